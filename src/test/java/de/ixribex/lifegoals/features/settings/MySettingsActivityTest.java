/*
 * Checks which fragment class names the settings activity accepts through isValidFragment: the
 * base PreferenceFragment and its GeneralPreferenceFragment are accepted, and another name is
 * refused.
 */
package de.ixribex.lifegoals.features.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySettingsActivityTest {

    @Test
    public void onlyTheListedFragmentsAreValid() {
        // Only get() is called, so the activity is created without running its lifecycle, which is
        // enough to ask isValidFragment.
        MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class).get();
        assertTrue(activity.isValidFragment(PreferenceFragment.class.getName()));
        assertTrue(activity.isValidFragment(MySettingsActivity.GeneralPreferenceFragment.class.getName()));
        // This name starts like an accepted one but names another class, so the check is not a
        // prefix match.
        assertFalse(activity.isValidFragment("android.preference.PreferenceFragment$Other"));
    }
}
