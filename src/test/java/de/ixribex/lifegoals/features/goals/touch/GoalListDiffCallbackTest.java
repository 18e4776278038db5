/*
 * Runs DiffUtil with GoalListDiffCallback over a before and an after goal list. It records every
 * update sent to a ListUpdateCallback as a short word, such as "insert 1+1", so each test compares
 * the exact notifications an adapter would get. The fixture is a parent "a" with child "b" and a
 * top goal "c", with "a" either open or collapsed.
 */
package de.ixribex.lifegoals.features.goals.touch;

import static org.junit.Assert.assertEquals;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.Goal;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;
import de.ixribex.lifegoals.model.goalList.impl.SimpleGoalList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GoalListDiffCallbackTest {

    /**
     * Each call builds new items, so the before and after lists share no objects and changes to
     * one leave the other alone.
     */
    static SimpleGoalList list(boolean collapsed) {
        return new SimpleGoalList(new ArrayList<>(Arrays.asList(
                new GoalListItem(0, collapsed, new Goal("a", null, false, 1), 0),
                new GoalListItem(1, false, new Goal("b", null, false, 1), 1),
                new GoalListItem(0, false, new Goal("c", null, false, 2), 2))));
    }

    /** The updates that the adapter would get, one word each. */
    static String updates(GoalList before, GoalList after) {
        final List<String> updates = new ArrayList<>();
        DiffUtil.calculateDiff(new GoalListDiffCallback(before, after)).dispatchUpdatesTo(new ListUpdateCallback() {
            // Inserts, removes and changes are written as position+count, and moves as from>to.
            public void onInserted(int position, int count) { updates.add("insert " + position + "+" + count); }
            public void onRemoved(int position, int count) { updates.add("remove " + position + "+" + count); }
            public void onMoved(int from, int to) { updates.add("move " + from + ">" + to); }
            public void onChanged(int position, int count, Object payload) { updates.add("change " + position + "+" + count); }
        });
        return updates.toString();
    }

    @Test
    public void openingAGoalInsertsItsRows() {
        // Opening "a" shows "b" at row 1, and row 0 is also reported as changed because its own
        // collapsed state differs between the lists.
        assertEquals("[insert 1+1, change 0+1]", updates(list(true), list(false)));
    }

    @Test
    public void aGoalThatGainsAChildIsChanged() {
        SimpleGoalList before = list(false);
        SimpleGoalList after = list(false);
        // Adding "d" under "c" at index 2 inserts it at 3, and "c" itself is reported as changed
        // because it gained a child.
        after.addSubElement(2, new Goal("d", null, false, 2));
        assertEquals("[insert 3+1, change 2+1]", updates(before, after));
    }
}
