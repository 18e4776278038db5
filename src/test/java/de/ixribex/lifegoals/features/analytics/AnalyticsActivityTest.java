/*
 * Opens the analytics screen under Robolectric and checks what its GraphView draws. The test
 * expects exactly one series, a line series, and reads its points back as "x:y" text so that the
 * whole data set is compared in one assertion.
 */
package de.ixribex.lifegoals.features.analytics;

import static org.junit.Assert.assertEquals;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import de.ixribex.lifegoals.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsActivityTest {

    @Test
    public void graphShowsTheFivePointLineSeries() {
        AnalyticsActivity activity = Robolectric.buildActivity(AnalyticsActivity.class).setup().get();
        GraphView graph = (GraphView) activity.findViewCached(ResourceIds.Id.graph);

        assertEquals(1, graph.getSeries().size());
        LineGraphSeries<?> series = (LineGraphSeries<?>) graph.getSeries().get(0);
        List<String> points = new ArrayList<>();
        // getValues(0, 4) returns the points whose x lies from 0 to 4, here all five points in x
        // order.
        for (Iterator<?> it = series.getValues(0, 4); it.hasNext(); ) {
            DataPoint point = (DataPoint) it.next();
            // The cast to int drops any fraction, so the point (1.0, 5.0) is written as "1:5".
            points.add((int) point.getX() + ":" + (int) point.getY());
        }
        assertEquals("[0:1, 1:5, 2:3, 3:2, 4:6]", points.toString());
    }
}
