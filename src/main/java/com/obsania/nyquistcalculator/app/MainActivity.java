/*
 * Hosts the toolbar, the navigation drawer fragment and one content fragment. The drawer fragment
 * reports each selection through onNavigationDrawerItemSelected, which sets the title from the
 * section_titles array and swaps in the content fragment for that position. Back presses and the
 * options menu defer to the drawer fragment. onCreate hands the drawer layout to the drawer
 * fragment's setUp, which creates the toggle that setDrawerIndicatorEnabled and the drawer
 * fragment's later calls rely on.
 */
package com.obsania.nyquistcalculator.app;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.AboutFragment;
import fragments.ArrayIds;
import app.fragments.LayoutIds;
import app.fragments.NyquistFormFragment;
import app.fragments.TextLinksFragment;
import app.fragments.ViewIds;

public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private NavigationDrawerFragment navigationDrawerFragment;
    private CharSequence title;

    @Override
    public void onNavigationDrawerItemSelected(int position, boolean restored) {
        updateTitle(position);
        // A restored selection only refreshes the title and leaves the existing content fragment
        // in place.
        if (restored) return;
        Fragment fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Positions follow the drawer list order: 0 is the form, 1 the links and 2 the about page.
        // Any other position throws, so the drawer must not offer more entries than these.
        switch (position) {
            case 0: fragment = new NyquistFormFragment();
                break;
            case 1: fragment = new TextLinksFragment();
                break;
            case 2: fragment = new AboutFragment();
                break;
            default: throw new UnsupportedOperationException();
        }
        // Replace keeps a single tagged content fragment in the container, and the transaction is
        // not added to the back stack.
        fragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, fragment, "MainFragment").commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the back step, returnToTopLevel clears the whole back stack and turns the drawer
        // indicator back on.
        navigationDrawerFragment.returnToTopLevel();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        navigationDrawerFragment = (NavigationDrawerFragment)getSupportFragmentManager().findFragmentById(ViewIds.navigation_drawer);
        navigationDrawerFragment.setUp(ViewIds.navigation_drawer, findViewById(ViewIds.drawer_layout));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // While the drawer is closed, the title is shown and true is returned. While it is open,
        // the superclass decides.
        if (!navigationDrawerFragment.isDrawerOpen()) {
            restoreActionBar();
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        navigationDrawerFragment.setDrawerIndicatorEnabled(enabled);
    }

    public void updateTitle(final int position) {
        // The position indexes section_titles directly, so that array needs at least as many
        // entries as the drawer; position 2, for example, takes the third title.
        title = getResources().getStringArray(ArrayIds.section_titles)[position];
    }
}
