/*
 * Lets a preference screen use AppCompat widgets and styling by keeping one lazily made delegate
 * per activity and forwarding content-view, menu and title calls to it. Lifecycle overrides call
 * both the framework method and the delegate. onCreate calls the delegate first; the others call
 * it after super.
 */
package de.ixribex.lifegoals.features.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes content views, menu inflation, the title and lifecycle events of a PreferenceActivity
 * through a delegate from AppCompatDelegate.create.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Null until getDelegate first runs; after that the same instance serves for the activity's
     * lifetime.
     */
    private AppCompatDelegate mDelegate;

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(params, "params");

        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        MenuInflater inflater = getDelegate().getMenuInflater();
        Intrinsics.checkExpressionValueIsNotNull(inflater, "delegate.menuInflater");
        return inflater;
    }

    /**
     * Creates the delegate on first use with no AppCompatCallback; the later null check cannot
     * fire once creation has succeeded.
     */
    private final AppCompatDelegate getDelegate() {

        if (mDelegate == null) {
            mDelegate = AppCompatDelegate.create(this, null);
        }

        AppCompatDelegate delegate = mDelegate;

        if (delegate == null) {
            Intrinsics.throwNpe();
        }

        return delegate;
    }


    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");

        super.onConfigurationChanged(newConfig);

        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view factory and the delegate's onCreate run before super.onCreate so AppCompat's
        // setup is in place before any layout of this screen is inflated.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down only after the framework's onDestroy has run.
        super.onDestroy();

        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        getDelegate().onStop();
    }


    @Override
    protected void onTitleChanged(final CharSequence title, final int color) {
        Intrinsics.checkParameterIsNotNull(title, "title");

        super.onTitleChanged(title, color);

        // The color goes only to the framework; the delegate receives just the text.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content is handed to the delegate instead of super, so the framework's own
        // setContentView is bypassed.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        getDelegate().setContentView(view);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(params, "params");

        getDelegate().setContentView(view, params);
    }
}
