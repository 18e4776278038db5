/*
 * Shows the settings screen from the activity_my_settings layout and lets only two fragment
 * classes be loaded into it. One of them fills itself from the pref_general XML.
 */
package de.ixribex.lifegoals.features.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import kotlin.jvm.internal.Intrinsics;

import com.norbertkozsir.goals.R;

import java.util.HashMap;

public final class MySettingsActivity extends AppCompatPreferenceActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        Intrinsics.checkParameterIsNotNull(fragmentName, "fragmentName");

        // Returns true only for the exact class names of PreferenceFragment and
        // GeneralPreferenceFragment; any other name, including a subclass of either, gives false.
        return Intrinsics.areEqual(PreferenceFragment.class.getName(), fragmentName)
                || Intrinsics.areEqual(GeneralPreferenceFragment.class.getName(), fragmentName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_settings);
    }


    public static final class GeneralPreferenceFragment extends PreferenceFragment {

        // Cache of looked-up views, emptied when the view is destroyed
        private HashMap viewCache;

        public void clearCache() {
            // Does nothing while viewCache is null.
            if (viewCache != null) {
                viewCache.clear();
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The cache is emptied after the view hierarchy is gone, so no entries outlive it.
            clearCache();
        }
    }
}
