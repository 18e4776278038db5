/*
 * Declares the injection points of the app graph, one method for each class that receives fields
 * from the component.
 */
package de.ixribex.lifegoals.dagger.app;

import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity;
import de.ixribex.lifegoals.features.goals.GoalViewModel;

public interface AppComponent {
    void inject(GoalViewModel target);

    void inject(CreateOrEditGoalActivity target);
}
