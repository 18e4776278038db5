/*
 * Declares a goal list that is iterated as GoalListItem values and addressed by integer id, with
 * separate accessors for visible elements. SharedPrefsGoalListRepository edits one through
 * getElement, addTopElement and addSubElement, then saves what getCompleteList returns.
 */
package de.ixribex.lifegoals.model.goalList;

import de.ixribex.lifegoals.model.goalList.impl.Goal;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;

import java.util.List;

public interface GoalList extends Iterable<GoalListItem> {


    boolean isLeave(int id);

    GoalListItem getVisibleElement(int id);

    int getNumberOfVisibleElements();

    void addSubElement(int id, Goal goal);

    GoalListItem getElement(int id);

    void deleteSubElement(int id);

    void restoreSubElement(int id);

    int getAbsolutePosition(int id);

    void openElement(int id);

    void closeElement(int id);

    boolean swap(int firstId, int secondId);

    void addTopElement(Goal goal);

    List<GoalListItem> getCompleteList();

    GoalList copy();
}
