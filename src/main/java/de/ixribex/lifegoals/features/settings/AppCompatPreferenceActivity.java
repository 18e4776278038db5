package de.ixribex.lifegoals.features.settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.f;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.b.g;

/**
 * Routes content views, menu inflation, the title and lifecycle events of a PreferenceActivity
 * through a delegate from f.a.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    private f mDelegate;

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        g.b(view, "view");
        g.b(params, "params");

        getDelegate().b(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        MenuInflater inflater = getDelegate().b();
        g.a(inflater, "delegate.menuInflater");
        return inflater;
    }

    /**
     * The delegate is created on the first call and reused after that, so every override shares
     * one delegate, including those that run before onCreate.
     */
    private final f getDelegate() {

        if (mDelegate == null) {
            mDelegate = f.a((Activity) this, null);
        }

        f delegate = mDelegate;

        if (delegate == null) {
            g.a();
        }

        return delegate;
    }


    @Override
    public void invalidateOptionsMenu() {
        getDelegate().f();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        g.b(newConfig, "newConfig");

        super.onConfigurationChanged(newConfig);

        getDelegate().a(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both delegate calls run before super.onCreate, while the other lifecycle overrides call
        // super first.
        getDelegate().i();
        getDelegate().a(savedInstanceState);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getDelegate().g();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().b(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        getDelegate().e();
    }

    @Override
    protected void onStop() {
        super.onStop();

        getDelegate().d();
    }


    @Override
    protected void onTitleChanged(final CharSequence title, final int color) {
        g.b(title, "title");

        // The title goes both to the platform and to the delegate.
        super.onTitleChanged(title, color);

        getDelegate().a(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // No setContentView overload calls super, so content is installed only through the
        // delegate.
        getDelegate().b(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        g.b(view, "view");

        getDelegate().a(view);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        g.b(view, "view");
        g.b(params, "params");

        getDelegate().a(view, params);
    }
}
