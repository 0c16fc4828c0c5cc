/*
 * Drives the side drawer. It builds the list of labelled icons, keeps the selected position across
 * restarts, and tells the host activity through NavigationDrawerCallbacks which section to show.
 * onCreateView makes the list, and the activity must then call setUp with the drawer container to
 * create the toggle that onConfigurationChanged, onOptionsItemSelected and
 * setDrawerIndicatorEnabled use. A stored preference flag makes the drawer open by itself on fresh
 * starts until the user has opened it once. returnToTopLevel empties the back stack and resets the
 * toolbar to show the drawer icon.
 */
package com.obsania.nyquistcalculator.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import fragments.ArrayIds;
import app.fragments.DrawableIds;
import app.fragments.LayoutIds;
import app.fragments.StringIds;
import app.fragments.ViewIds;

import app.adapters.ImageListAdapter;
import app.adapters.NavigationItem;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    private ListView drawerListView;
    private View fragmentContainerView;
    /**
     * Index into the drawer list. It starts at 0 and is saved under
     * selected_navigation_drawer_position.
     */
    private int currentSelectedPosition = 0;
    /**
     * Becomes true once the user has opened the drawer; it is kept in the default shared
     * preferences under navigation_drawer_learned.
     */
    private boolean userLearnedDrawer;
    /**
     * Set when onCreate finds saved state. It marks the first selection as restored and stops
     * setUp from opening the drawer.
     */
    private boolean fromSavedInstanceState;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationDrawerCallbacks callbacks;

    private void clearBackStack() {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, and the pop is carried out
        // asynchronously by the fragment manager.
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private ArrayList buildNavigationItems() {
        ArrayList navigationItems = new ArrayList();
        // The loop follows the label count. Icon i is read with -1 as the default when that slot
        // holds no resource.
        String[] textItems = getResources().getStringArray(ArrayIds.navigation_labels);
        TypedArray iconItems = getResources().obtainTypedArray(ArrayIds.navigation_icons);
        for (int i = 0; i < textItems.length; i++) {
            navigationItems.add(new NavigationItem(textItems[i], iconItems.getResourceId(i, -1)));
        }
        // recycle releases the TypedArray once all ids are read, so it must not be touched
        // afterwards.
        iconItems.recycle();
        return navigationItems;
    }

    private ActionBar getActionBarCompat() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        return activity.getSupportActionBar();
    }
    
    private void popBackStackIfNeeded() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // Pops a single entry, and only when one exists.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    private void updateActionBar() {
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            // Hides the up arrow so the toolbar shows the drawer icon again.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        // drawerToggle is still null when this runs from onCreate, before setUp.
        if (drawerToggle != null) drawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * The null checks let this run from onCreate, before the list view, drawer layout or toggle
     * exist; onCreateView later checks the stored position itself.
     */
    private void selectItem(int position, boolean restored) {
        currentSelectedPosition = position;

        if (drawerListView != null) {
            drawerListView.setItemChecked(position, true);
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }

        if (callbacks != null) {
            // A fresh selection first clears the back stack so the new section starts at the top
            // level; a restored one leaves the stack as it is.
            if (!restored) returnToTopLevel();
            callbacks.onNavigationDrawerItemSelected(position, restored);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate.
        outState.putInt("selected_navigation_drawer_position", currentSelectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so that onOptionsItemSelected receives toolbar item clicks and can pass them to
        // the toggle.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails early with a clear message if the host activity does not implement the callback
        // interface.
        try {
            callbacks = (NavigationDrawerCallbacks)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so a first run counts as a user who has not yet seen the drawer.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getBoolean("navigation_drawer_learned", false);
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedInstanceState = true;
        }
        // A new start selects item 0 as a fresh selection, while a restart replays the saved
        // position as restored; a saved 2, for example, reaches the activity as (2, true).
        selectItem(currentSelectedPosition, fromSavedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_navigation_drawer, container, false);
        drawerListView = rootView.findViewById(ViewIds.drawer_list);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                selectItem(position,false);
            }
        });
        ArrayList navigationItems = buildNavigationItems();
        ImageListAdapter imageListAdapter = new ImageListAdapter(requireActivity(), navigationItems);
        drawerListView.setAdapter(imageListAdapter);
        // Checks the row chosen in onCreate, because selectItem ran before the list existed.
        drawerListView.setItemChecked(currentSelectedPosition, true);
        return rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is set only in setUp, so this call, like those in onOptionsItemSelected and
        // setDrawerIndicatorEnabled, assumes setUp has run.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setDrawerIndicatorEnabled(Boolean enabled) {
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp, when no drawer layout exists yet.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * Called by selectItem for fresh choices and by the activity after a back press.
     */
    public void returnToTopLevel() {
        clearBackStack();
        updateActionBar();
    }

    /**
     * fragmentId must be the view holding this fragment. It is the view that gets opened and closed
     * as the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The container is looked up in the activity, so the activity's content view must already
        // be set.
        fragmentContainerView = requireActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerLayout.setDrawerShadow(DrawableIds.drawer_shadow, GravityCompat.START);
        // Passing the toolbar makes the toggle draw its icon on that toolbar and handle its
        // navigation clicks.
        drawerToggle = new ActionBarDrawerToggle(requireActivity(), this.drawerLayout, requireActivity().findViewById(ViewIds.toolbar), StringIds.navigation_drawer_open, StringIds.navigation_drawer_close) {
            // Drawer callback: remembers that the user has seen the drawer and refreshes the menu
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // These callbacks may arrive after the fragment is detached. requireActivity would
                // then throw, so they return early.
                if (!isAdded()) {
                    return;
                }
                // Writes the flag only the first time, using apply so the write happens in the
                // background.
                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    PreferenceManager.getDefaultSharedPreferences(requireActivity())
                            .edit()
                            .putBoolean("navigation_drawer_learned", true)
                            .apply();
                }
                // Rebuilds the menu so that the activity's onCreateOptionsMenu sees the new drawer
                // state.
                requireActivity().supportInvalidateOptionsMenu();
            }

            // Drawer callback: refreshes the menu
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (!isAdded()) {
                    return;
                }
                requireActivity().supportInvalidateOptionsMenu();
            }
        };
        // Opens the drawer by itself only for a user who has never opened it, and only on a fresh
        // start rather than a restart.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            this.drawerLayout.openDrawer(fragmentContainerView);
        }
        // syncState is posted so that it runs after the layout has restored its open or closed
        // state, keeping the icon in step.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
        this.drawerLayout.setDrawerListener(drawerToggle);
        // When the drawer icon is off, the toolbar's navigation button acts as up. It pops one
        // back stack entry and turns the drawer icon back on.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStackIfNeeded();
                updateActionBar();
            }
        });
    }

    /**
     * Implemented by the host activity. restored is true only for the selection replayed in
     * onCreate from saved state.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position, boolean restored);
    }
}
