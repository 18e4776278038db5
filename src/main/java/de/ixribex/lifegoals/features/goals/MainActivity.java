/*
 * Hosts the main goal screen: it sets up a white-titled toolbar, inflates the toolbar menu and
 * routes its actions, either to the GoalViewModel for creating a goal or to the settings activity.
 * The view model is obtained lazily through ViewModelProviders on first use and is asked to save
 * whenever the activity pauses.
 */
package de.ixribex.lifegoals.features.goals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.norbertkozsir.goals.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import de.ixribex.lifegoals.ResourceIds;
import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity;
import de.ixribex.lifegoals.features.settings.MySettingsActivity;
import de.ixribex.lifegoals.logging.UiUtilsKt;

public final class MainActivity extends AppCompatActivity {
    /**
     * Holds a Kotlin Lazy whose initializer runs on the first getViewModel call, so the
     * ViewModelProviders lookup happens after the activity exists rather than during construction.
     */
    private final Lazy<GoalViewModel> viewModelDelegate;

    public final GoalViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((Toolbar) this.findViewById(ResourceIds.Id.toolbar)).setTitleTextColor(Color.WHITE);
        this.setSupportActionBar((Toolbar) this.findViewById(ResourceIds.Id.toolbar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.main_activity_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_add:
                // Passes -1 instead of a list position together with the create key, unlike the
                // list rows, which pass an absolute position.
                this.getViewModel().openCreateOrEditGoalActivity(-1, CreateOrEditGoalActivity.Companion.getCreateGoalKey());
                handled = true;
                break;
            case R.id.action_settings:
                this.startActivity(new Intent(this, MySettingsActivity.class));
                handled = true;
                break;
            default:
                // Unhandled items go to the superclass so its default menu handling still applies.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        UiUtilsKt.logDebug("REAL PAUSE");
        // Saving on every pause persists changes before the activity may be stopped or destroyed.
        this.getViewModel().save();
    }

    public MainActivity() {
        this.viewModelDelegate = LazyKt.lazy(new GoalViewModelInitializer());
    }

    final class GoalViewModelInitializer extends Lambda<GoalViewModel> implements Function0<GoalViewModel> {
        GoalViewModelInitializer() {
            super(0);
        }

        @Override
        public final GoalViewModel invoke() {
            return ViewModelProviders.of(MainActivity.this).get(GoalViewModel.class);
        }
    }
}
