/*
 * onCreate puts the shared root layout in place, inflates the subclass layout into its frame,
 * binds views, then styles the toolbar and sets up the drawer for the module id. The layout flags
 * set by useScrollingToolbar and useToolbarTabs are read only while onCreate runs. The home button
 * either toggles the drawer or acts as back, chosen once in initDrawer. Picking a module in the
 * drawer starts that module's screen with its id as an extra and finishes this one.
 */
package com.tormelio.kurzbyjaco.modules;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.model.NavigationType;
import com.tormelio.kurzbyjaco.navigation.OnMenuItemClickListener;
import com.tormelio.kurzbyjaco.navigation.drawer.DrawerMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every module screen. It wraps the subclass's layout (getChildLayoutId) in the app bar
 * (toolbar and optional tabs) and, for top-level module screens with drawer navigation, the
 * navigation drawer listing the instance's modules. The module id comes from the "RC:MID" extra.
 */
public abstract class RootController extends AppCompatActivity implements OnMenuItemClickListener {

    private static final String TAG = RootController.class.getSimpleName();
    /**
     * Key under which menuItemClicked passes the chosen module's id to the next screen;
     * missingModuleId names it in its log line.
     */
    private static final String MODULE_ID_EXTRA = "RC:MID";

    /**
     * The app bar: the toolbar and the TabLayout R.id.toolbar_tabs, shown by useToolbarTabs.
     */
    protected AppBarLayout toolbarGroup;

    private View mRootView;
    private FrameLayout mTargetView;
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;

    /**
     * These four flags are read only in initToolbar during onCreate, so changing them afterwards
     * does not touch the views.
     */
    private boolean mScrollingToolbar = false;
    private boolean mToolbarTabs = false;
    private boolean mScrollableTabs = false;
    /**
     * Set by initDrawer; decides whether the home button opens the drawer or goes back.
     */
    private boolean mDrawerEnabled = false;

    /**
     * Whether this screen shows the navigation drawer (top-level module screens) or a back arrow.
     */
    protected abstract boolean isDrawerRequired();

    @LayoutRes
    protected abstract int getChildLayoutId();

    /**
     * The module shown; 0 or -1 (settings) for screens that belong to no module.
     */
    protected abstract int getModuleId();

    protected abstract boolean isToolbarRequired();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root layout must contain the drawer, coordinator, app bar, toolbar and target frame,
        // since the lookups below are used without null checks.
        setContentView(R.layout.view_root_controller);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.root_drawer);
        mRootView = findViewById(R.id.root_coordinator);
        toolbarGroup = (AppBarLayout) findViewById(R.id.root_toolbar_group);
        mToolbar = (Toolbar) findViewById(R.id.root_toolbar);
        mTargetView = (FrameLayout) findViewById(R.id.root_target);

        // The child layout is inflated into the frame before ButterKnife.bind, so the subclass's
        // bound views already exist when they are bound.
        getLayoutInflater().inflate(getChildLayoutId(), mTargetView, true);
        ButterKnife.bind(this);

        // Called inside onCreate, before any code a subclass runs after super.onCreate, so its
        // answer cannot depend on fields the subclass sets there.
        int moduleId = getModuleId();

        // initToolbar must run first: it calls setSupportActionBar, and initDrawer uses
        // getSupportActionBar, which would be null before that.
        initToolbar(moduleId);
        initDrawer(moduleId);
    }

    private void initToolbar(int moduleId) {
        mToolbar.setBackgroundColor(ColorDelegate.getToolbarBg());
        mToolbar.setTitleTextColor(ColorDelegate.getToolbarFg());
        setSupportActionBar(mToolbar);

        // setStatusBarColor exists only from Lollipop (API 21); older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ApplicationDelegate.getStatusbarColor());
        }

        setToolbarTitle(ModuleDelegate.getModuleName(moduleId));

        // A hidden toolbar is still the support action bar, so the title set above and the home
        // button settings in initDrawer still apply.
        mToolbar.setVisibility(isToolbarRequired() ? View.VISIBLE : View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
        // Scroll plus enter-always lets the toolbar slide off with the content and return on any
        // upward scroll; 0 pins it in place.
        params.setScrollFlags(mScrollingToolbar
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : 0);
        mToolbar.setLayoutParams(params);

        TabLayout tabs = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);
        tabs.setVisibility(mToolbarTabs ? View.VISIBLE : View.GONE);
        // Fixed mode spreads the tabs across the width; scrollable mode lets a long row of tabs
        // scroll sideways.
        tabs.setTabMode(mScrollableTabs ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    private void initDrawer(int moduleId) {
        // The drawer needs both the screen's request and drawer navigation for the instance; with
        // a grid menu even top-level screens get a back arrow.
        mDrawerEnabled = isDrawerRequired() && NavigationDelegate.getNavigationType() == NavigationType.DRAWER;

        ActionBar actionBar = getSupportActionBar();
        // The home button is always shown; its icon and what it does both follow mDrawerEnabled.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The app bar icons are tinted from the colour scheme; without one the default icon stays.
        boolean hasColorscheme = ApplicationDelegate.getColorscheme() != null;

        if (mDrawerEnabled) {
            List<Module> modules = ModuleDelegate.getModules();
            RecyclerView drawerList = (RecyclerView) findViewById(R.id.root_drawer_list);
            drawerList.setLayoutManager(new LinearLayoutManager(this));
            // A null module list becomes an empty one so the adapter always gets a list; the
            // current module id goes to the adapter with it.
            drawerList.setAdapter(new DrawerMenuAdapter(this, modules == null ? new ArrayList<Module>() : modules, moduleId));
            drawerList.setBackgroundColor(ColorDelegate.getDrawerBg());

            if (hasColorscheme) {
                actionBar.setHomeAsUpIndicator(AppBarIconDelegate.getBurgerIcon(this));
            }
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            if (hasColorscheme) {
                actionBar.setHomeAsUpIndicator(AppBarIconDelegate.getBackArrowIcon(this));
            }
            // Locked closed keeps the drawer from being swiped open on screens that show a back
            // arrow.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Lets the app bar scroll away with the content. Call before super.onCreate.
     */
    protected void useScrollingToolbar(boolean scrolling) {
        mScrollingToolbar = scrolling;
    }

    /**
     * Shows the app bar's TabLayout (R.id.toolbar_tabs), fixed or scrollable. Call before
     * super.onCreate.
     */
    protected void useToolbarTabs(boolean tabs, boolean scrollable) {
        mToolbarTabs = tabs;
        mScrollableTabs = scrollable;
    }

    /**
     * The null check covers calls made before setSupportActionBar has run.
     */
    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * The frame that holds the child layout.
     */
    protected View getTargetView() {
        return mTargetView;
    }

    /**
     * The screen's root view, to anchor snackbars.
     */
    protected View getView() {
        return mRootView;
    }

    protected void missingModuleId(String tag) {
        Log.e(TAG, tag + " was started without the module id extra " + MODULE_ID_EXTRA);
    }

    protected void missingRequiredContent(String tag) {
        Log.e(TAG, tag + " was started without its required content");
    }

    /**
     * Opens the module's screen (as the module type maps to a controller) and closes this one.
     */
    @Override
    public void menuItemClicked(Module module) {
        // mDrawerLayout is null only if this runs before onCreate has looked it up.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }

        // A module without a type cannot be mapped to a screen, so the click is logged and the
        // current screen stays open.
        if (module == null || module.getType() == null || module.getType().isEmpty()) {
            Log.e(TAG, "menuItemClicked: no module to open");
            return;
        }

        // The type is lower-cased before lookup, so a value such as "Contact" is looked up as
        // "contact", the form ModuleType uses.
        Class moduleClass = ModuleDelegate.getClassFromModuleType(this, module.getType().toLowerCase());
        if (moduleClass == null) {
            Log.e(TAG, "menuItemClicked: no controller for module type " + module.getType());
            return;
        }
        moduleClass = ModuleDelegate.filterRequired(moduleClass, module);

        Intent intent = new Intent(this, moduleClass);
        intent.putExtra(MODULE_ID_EXTRA, module.getId());
        // CLEAR_TOP closes any activities above an existing instance of the target; with finish()
        // below, back does not return to the module just left.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the options menu shown; subclasses can add their items after
        // calling this.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's leading button: the burger in drawer mode, otherwise
        // the back arrow.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerEnabled) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
