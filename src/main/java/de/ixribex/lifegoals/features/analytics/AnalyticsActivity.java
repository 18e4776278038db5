/*
 * Shows a line graph of five fixed points on the analytics screen, looking up the graph view
 * through a lazily built per-id view cache.
 */
package de.ixribex.lifegoals.features.analytics;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.norbertkozsir.goals.R;

import de.ixribex.lifegoals.ResourceIds;

import java.util.HashMap;

public final class AnalyticsActivity extends AppCompatActivity {
    private HashMap<Integer, View> viewCache;

    /**
     * Creates the map on first call; a cached null reads the same as a missing entry, so an id not
     * found in the layout is looked up again on each call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics);
        // Hard-coded sample data: x runs 0 to 4 with y values 1, 5, 3, 2 and 6.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(new DataPoint[]{new DataPoint(0, 1),
                new DataPoint(1, 5),
                new DataPoint(2, 3),
                new DataPoint(3, 2),
                new DataPoint(4, 6)
        });
        GraphView graph = (GraphView) findViewCached(ResourceIds.Id.graph);
        graph.addSeries(series);
    }
}
