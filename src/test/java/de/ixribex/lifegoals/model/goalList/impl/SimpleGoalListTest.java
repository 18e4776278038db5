/*
 * Unit tests of SimpleGoalList without an Android runtime. Lists are built from compact
 * "depth:msg" specs and compared through two strings. visible() gives what iteration yields, which
 * is only the shown goals. all() gives the complete list with each depth before the message. The
 * tests cover visibility, leaves, reach, inserting, position mapping, subtree swaps, delete and
 * restore, and copying.
 */
package de.ixribex.lifegoals.model.goalList.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.ixribex.lifegoals.model.goalList.GoalList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SimpleGoalListTest {

    /** Items named by their message; "depth:msg", with a trailing "+" for collapsed and "x" for finished. */
    static SimpleGoalList goals(String... specs) {
        List<GoalListItem> items = new ArrayList<>();
        for (String spec : specs) {
            String[] parts = spec.split(":");
            // One trailing marker is stripped from the message; for example "1:ex" becomes depth
            // 1, message "e", finished and not collapsed.
            String msg = parts[1].replaceAll("[+x]$", "");
            // Each item's id is its index in the list being built, so ids run 0, 1, 2 in order.
            items.add(new GoalListItem(Integer.parseInt(parts[0]), parts[1].endsWith("+"),
                    new Goal(msg, null, parts[1].endsWith("x"), 0), items.size()));
        }
        return new SimpleGoalList(items);
    }

    static String visible(GoalList list) {
        StringBuilder sb = new StringBuilder();
        // Iterating a GoalList yields only visible items, unlike getCompleteList.
        for (GoalListItem item : list) {
            sb.append(item.getGoal().getMsg()).append(' ');
        }
        return sb.toString().trim();
    }

    static String all(GoalList list) {
        StringBuilder sb = new StringBuilder();
        for (GoalListItem item : list.getCompleteList()) {
            sb.append(item.getDepth()).append(item.getGoal().getMsg()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void visibleListLeavesOutFinishedItemsAndWhatACollapsedItemHides() {
        SimpleGoalList list = goals("0:a+", "1:b", "2:c", "0:d", "1:ex", "1:f");
        // "a" is collapsed, so b and c are hidden, and e is finished, so it is hidden too; that
        // leaves a, d and f, three in all.
        assertEquals("a d f", visible(list));
        assertEquals(3, list.getNumberOfVisibleElements());
        list.openElement(0);
        assertEquals("a b c d f", visible(list));
        // Closing b hides its child c while a stays open.
        list.closeElement(1);
        assertEquals("a b d f", visible(list));
    }

    @Test
    public void leavesAreItemsWithoutUnfinishedChildren() {
        SimpleGoalList list = goals("0:a", "1:b", "0:c", "1:dx", "1:ex", "0:f");
        // a has the unfinished child b, so it is not a leaf; c's only children are finished, so c
        // counts as a leaf.
        assertFalse(list.isLeave(0));
        assertTrue(list.isLeave(1));
        assertTrue(list.isLeave(2));
        assertTrue(list.isLeave(5));
    }

    @Test
    public void reachCoversTheItemAndItsDeeperFollowers() {
        SimpleGoalList list = goals("0:a", "1:b", "2:c", "1:d", "0:e");
        // Reach is the item plus the following items that are deeper than it: a covers a, b, c and
        // d (4), b covers b and c (2), and d and e cover only themselves.
        assertEquals(4, list.calculateReach(0));
        assertEquals(2, list.calculateReach(1));
        assertEquals(1, list.calculateReach(3));
        assertEquals(1, list.calculateReach(4));
    }

    @Test
    public void subElementGoesAfterTheParentsSubtreeWithANewId() {
        SimpleGoalList list = goals("0:a", "1:b", "2:c", "0:d");
        list.addSubElement(0, new Goal("n", null, false, 0));
        // n is placed after a's whole subtree (b, c) at depth 1 and gets id 4, the next number
        // after ids 0 to 3.
        assertEquals("0a 1b 2c 1n 0d", all(list));
        assertEquals(4, list.getElement(3).getId());
        // A top element is added at the end at depth 0.
        list.addTopElement(new Goal("t", null, false, 0));
        assertEquals("0a 1b 2c 1n 0d 0t", all(list));
    }

    @Test
    public void absolutePositionOfAVisiblePositionAndOfMinusOne() {
        SimpleGoalList list = goals("0:a+", "1:b", "0:cx", "0:d");
        // Visible position 1 is d, because b is hidden under collapsed a and c is finished, so its
        // complete index is 3; -1 maps to 4, one past the last item.
        assertEquals(3, list.getAbsolutePosition(1));
        assertEquals(4, list.getAbsolutePosition(-1));
    }

    @Test
    public void swapMovesWholeSubtreesBothWays() {
        SimpleGoalList list = goals("0:a", "1:a1", "0:b", "0:c", "1:c1", "2:c2");
        // The swap exchanges a's whole subtree (a, a1) with c's (c, c1, c2), even though they
        // differ in size.
        assertTrue(list.swap(0, 3));
        assertEquals("0c 1c1 2c2 0b 0a 1a1", all(list));
        // Index 4 is now a, after c, c1, c2 and b, so this swap takes the subtrees back, with the
        // arguments given in the other order.
        assertTrue(list.swap(4, 0));
        assertEquals("0a 1a1 0b 0c 1c1 2c2", all(list));
        assertEquals("a a1 b c c1 c2", visible(list));
    }

    @Test
    public void swapRefusesOtherDepthsAndOtherTopGoals() {
        SimpleGoalList list = goals("0:a", "1:a1", "1:a2", "0:b", "1:b1");
        // a (depth 0) and a1 (depth 1) differ in depth, so the swap is refused and nothing moves.
        assertFalse(list.swap(0, 1));
        // a2 and b1 share a depth but sit under different top goals, so they cannot be swapped.
        assertFalse(list.canSwap(2, 4));
        assertFalse(list.swap(2, 4));
        // a2 and a1 are siblings under a, so they swap; the higher index may come first.
        assertTrue(list.swap(2, 1));
        assertEquals("0a 1a2 1a1 0b 1b1", all(list));
    }

    @Test
    public void restoreUndoesDelete() {
        SimpleGoalList list = goals("0:a", "0:b");
        list.deleteSubElement(0);
        assertEquals("b", visible(list));
        // Restoring at index 0 puts a back where it was deleted.
        list.restoreSubElement(0);
        assertEquals("a b", visible(list));
    }

    @Test
    public void copyIsIndependentOfTheOriginal() {
        SimpleGoalList list = goals("0:a", "1:b");
        // Closing, editing a goal's message and adding all happen on the original afterwards; the
        // copy shows none of them, so its goals are not shared with the original.
        GoalList copy = list.copy();
        list.closeElement(0);
        list.getElement(1).getGoal().setMsg("changed");
        list.addTopElement(new Goal("t", null, false, 0));
        assertEquals("a b", visible(copy));
        assertEquals("0a 1b", all(copy));
    }
}
