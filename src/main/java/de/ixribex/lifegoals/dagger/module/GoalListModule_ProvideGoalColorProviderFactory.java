/*
 * Builds GoalColorProvider instances on demand by passing the Application from its provider into
 * GoalListModule, and refuses a null result. No instance is kept, so each get call runs the module
 * method again and yields a new provider.
 */
package de.ixribex.lifegoals.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import javax.inject.Provider;

import de.ixribex.lifegoals.model.goalList.color.GoalColorProvider;

public final class GoalListModule_ProvideGoalColorProviderFactory implements Factory<GoalColorProvider> {
    private final GoalListModule module;
    private final Provider<Application> applicationProvider;

    public GoalListModule_ProvideGoalColorProviderFactory(GoalListModule module, Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GoalColorProvider get() {
        return provideGoalColorProvider();
    }

    /**
     * Throws NullPointerException with the given message if the module returns null; otherwise
     * returns the module's result unchanged.
     */
    public GoalColorProvider provideGoalColorProvider() {
        return Preconditions.checkNotNull(
                module.provideGoalColorProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoalColorProvider> create(GoalListModule module, Provider<Application> applicationProvider) {
        return new GoalListModule_ProvideGoalColorProviderFactory(module, applicationProvider);
    }
}
