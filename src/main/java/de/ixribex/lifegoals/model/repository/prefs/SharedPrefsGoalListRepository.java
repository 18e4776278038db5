/*
 * Persists the goal list as a JSON array of GoalListItem through a DataManager, using Gson with
 * the list type captured once at construction. Nothing is cached: every read parses the stored
 * string into a new SimpleGoalList. Each add or replace loads, edits and saves the whole list.
 */
package de.ixribex.lifegoals.model.repository.prefs;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.Goal;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;
import de.ixribex.lifegoals.model.goalList.impl.SimpleGoalList;
import de.ixribex.lifegoals.model.repository.DataManager;
import de.ixribex.lifegoals.model.repository.GoalListRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsGoalListRepository implements GoalListRepository {

    private final Gson gson;
    private final DataManager dataManager;
    private final Type goalListType;

    public SharedPrefsGoalListRepository(Gson gson, DataManager dataManager) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");

        this.gson = gson;
        this.dataManager = dataManager;

        goalListType = new GoalListTypeToken().getType();
    }

    @Override
    public GoalList getGoalList() {
        String s = dataManager.load();

        Log.d("lol", "loading " + s);

        // Gson returns null for an empty string, which is what load gives when nothing was saved,
        // so the null branch below starts an empty list.
        List<GoalListItem> items = gson.fromJson(s, goalListType);

        List<GoalListItem> actualItems;

        if (items == null) {
            actualItems = new ArrayList<>();
        } else {
            actualItems = items;
        }

        return new SimpleGoalList(actualItems);
    }

    @Override
    public void replaceGoal(int id, Goal goal) {
        Intrinsics.checkParameterIsNotNull(goal, "goal");

        GoalList goalList = getGoalList();

        // Changes the goal on a freshly loaded copy, so the edit persists only because the list is
        // saved right after.
        goalList.getElement(id).setGoal(goal);

        saveGoalList(goalList);
    }

    @Override
    public void saveGoalList(GoalList goalListItems) {
        Intrinsics.checkParameterIsNotNull(goalListItems, "goalListItems");

        // Serializes the full list from getCompleteList with the explicit type, so Gson writes
        // each item as a GoalListItem; getGoalList reads it back with the same type.
        String s = gson.toJson(goalListItems.getCompleteList(), goalListType);

        Log.d("lol", "saving " + s);

        Intrinsics.checkExpressionValueIsNotNull(s, "s");
        dataManager.save(s);
    }

    @Override
    public void addTopGoal(Goal goal) {
        Intrinsics.checkParameterIsNotNull(goal, "goal");

        GoalList goalList = getGoalList();
        goalList.addTopElement(goal);
        saveGoalList(goalList);
    }

    @Override
    public void addSubGoal(int parentId, Goal goal) {
        Intrinsics.checkParameterIsNotNull(goal, "goal");

        GoalList goalList = getGoalList();
        goalList.addSubElement(parentId, goal);
        saveGoalList(goalList);
    }
}
