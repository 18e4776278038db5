/*
 * Sets the repository and animation settings fields of a GoalViewModel from two providers supplied
 * at construction. Each injectMembers call asks both providers again and writes the results
 * directly into the view model's package-visible fields, repository first.
 */
package de.ixribex.lifegoals.features.goals;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.ixribex.lifegoals.features.settings.AnimationSettings;
import de.ixribex.lifegoals.model.repository.GoalListRepository;

public final class GoalViewModel_MembersInjector implements MembersInjector<GoalViewModel> {
    private final Provider<GoalListRepository> repositoryProvider;

    private final Provider<AnimationSettings> settingsProvider;

    /**
     * The null checks here are assert statements, so they take effect only when assertions are
     * enabled.
     */
    public GoalViewModel_MembersInjector(Provider<GoalListRepository> repositoryProvider, Provider<AnimationSettings> settingsProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(GoalViewModel instance) {
        // Null instances fail fast with NullPointerException; neither provider is queried in that
        // case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.repository = this.repositoryProvider.get();
            instance.settings = this.settingsProvider.get();
        }
    }

    public static MembersInjector<GoalViewModel> create(Provider<GoalListRepository> repositoryProvider, Provider<AnimationSettings> settingsProvider) {
        return new GoalViewModel_MembersInjector(repositoryProvider, settingsProvider);
    }
}
