/*
 * Declares persisted goal-list access; the shared-preferences implementation reloads and resaves
 * the whole list on each add or replace.
 */
package de.ixribex.lifegoals.model.repository;

import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.Goal;

public interface GoalListRepository {

    GoalList getGoalList();

    void replaceGoal(int id, Goal goal);

    void saveGoalList(GoalList goalListItems);

    void addTopGoal(Goal goal);

    void addSubGoal(int parentId, Goal goal);
}
