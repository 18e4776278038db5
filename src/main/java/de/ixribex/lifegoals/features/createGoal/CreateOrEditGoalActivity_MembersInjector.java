/*
 * Fills the goal repository and color provider fields of a CreateOrEditGoalActivity from two
 * providers. The constructor or create takes the providers once; injectMembers then forwards to
 * injectActivity, which fetches a value from each provider on every call and writes it straight
 * into the activity's fields, so those fields must be visible from this package.
 */
package de.ixribex.lifegoals.features.createGoal;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.ixribex.lifegoals.model.goalList.color.GoalColorProvider;
import de.ixribex.lifegoals.model.repository.GoalListRepository;

public final class CreateOrEditGoalActivity_MembersInjector implements MembersInjector<CreateOrEditGoalActivity> {
    private final Provider<GoalListRepository> repositoryProvider;

    private final Provider<GoalColorProvider> colorGeneratorProvider;

    public CreateOrEditGoalActivity_MembersInjector(Provider<GoalListRepository> repositoryProvider, Provider<GoalColorProvider> colorGeneratorProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert colorGeneratorProvider != null;
        this.colorGeneratorProvider = colorGeneratorProvider;
    }

    /**
     * A null activity is rejected with NullPointerException before either provider is asked, so no
     * provider is touched on failure.
     */
    public void injectActivity(CreateOrEditGoalActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.goalRepository = this.repositoryProvider.get();
            instance.colorGenerator = this.colorGeneratorProvider.get();
        }
    }

    public static MembersInjector<CreateOrEditGoalActivity> create(Provider<GoalListRepository> repositoryProvider, Provider<GoalColorProvider> colorGeneratorProvider) {
        return new CreateOrEditGoalActivity_MembersInjector(repositoryProvider, colorGeneratorProvider);
    }

    @Override
    public void injectMembers(CreateOrEditGoalActivity instance) {
        this.injectActivity(instance);
    }
}
