/*
 * Starts MainActivity under Robolectric, runs what is queued on the main looper, then prints the
 * toolbar title and one checkbox-style line per goal row. It asserts nothing; the printed screen
 * is its result.
 */
package de.ixribex.lifegoals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.norbertkozsir.goals.R;

import de.ixribex.lifegoals.features.goals.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the launcher MainActivity (with the manifest's MyApp) in Robolectric
 * and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start, resume and making it visible before
        // any view is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks already posted to the main looper, so work queued during startup takes
        // effect before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((Toolbar) activity.findViewById(ResourceIds.Id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView only has children for rows it has laid out, so goals beyond the visible
        // area are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  [ ] " + ((TextView) list.getChildAt(i).findViewById(R.id.goal_textView)).getText());
        }
    }
}
