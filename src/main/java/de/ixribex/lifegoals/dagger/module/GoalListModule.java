/*
 * Supplies a GoalColorProvider built from the Application context, rejecting a null context before
 * construction through the Kotlin parameter check.
 */
package de.ixribex.lifegoals.dagger.module;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import de.ixribex.lifegoals.model.goalList.color.GoalColorProvider;

public final class GoalListModule {
    public final GoalColorProvider provideGoalColorProvider(Application context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new GoalColorProvider(context);
    }
}
