/*
 * Subclasses TypeToken so Gson can recover the generic type List<GoalListItem> at runtime.
 */
package de.ixribex.lifegoals.model.repository.prefs;

import com.google.gson.reflect.TypeToken;

import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;

import java.util.List;

public final class GoalListTypeToken extends TypeToken<List<GoalListItem>> {
    GoalListTypeToken() {}
}
