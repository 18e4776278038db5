/*
 * Tests that a goal-list repository built through DataModule writes goal trees to shared
 * preferences and reads them back. Each repository() call builds a new repository over the same
 * preferences object, so every read goes through a different instance from the earlier writes.
 */
package de.ixribex.lifegoals.model.repository.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.ixribex.lifegoals.dagger.app.DataModule;
import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.Goal;
import de.ixribex.lifegoals.model.repository.GoalListRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsGoalListRepositoryTest {

    final DataModule module = new DataModule();
    final SharedPreferences prefs = module.provideSharedPreferences((Application) RuntimeEnvironment.getApplication());

    GoalListRepository repository() {
        return module.provideDataManager(new Gson(), module.provideLocalDataManager(prefs));
    }

    @Test
    public void emptyStorageGivesAnEmptyList() {
        assertEquals(0, repository().getGoalList().getCompleteList().size());
    }

    @Test
    public void treeRoundTripsThroughTheListPreference() {
        GoalList list = repository().getGoalList();
        list.addTopElement(new Goal("a", null, false, 7));
        list.addSubElement(0, new Goal("b", null, true, 8));
        list.closeElement(0);
        repository().saveGoalList(list);

        // The raw "list" string must hold a "msg" value of "b", so the sub-goal is written to
        // storage even though its parent was closed.
        assertEquals(true, prefs.getString("list", "").contains("\"msg\":\"b\""));
        GoalList loaded = repository().getGoalList();
        assertEquals(list.getCompleteList(), loaded.getCompleteList());
    }

    @Test
    public void changesAreWrittenBack() {
        repository().addTopGoal(new Goal("a", null, false, 1));
        repository().addTopGoal(new Goal("b", null, false, 2));
        // Adding a1 under index 0 gives the order a, a1, b, so b moves to index 2.
        repository().addSubGoal(0, new Goal("a1", null, false, 3));
        repository().replaceGoal(2, new Goal("b2", null, false, 2));

        GoalList loaded = repository().getGoalList();
        assertEquals("a", loaded.getElement(0).getGoal().getMsg());
        assertEquals("a1", loaded.getElement(1).getGoal().getMsg());
        // a1 sits one level below a, so its depth must survive the write and reload.
        assertEquals(1, loaded.getElement(1).getDepth());
        assertEquals("b2", loaded.getElement(2).getGoal().getMsg());
    }
}
