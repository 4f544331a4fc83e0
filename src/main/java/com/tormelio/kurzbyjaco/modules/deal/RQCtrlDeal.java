/*
 * Fetches the deal module model from the server through Retrofit and shows it either as a pager of
 * up to two pages, home deals and loyalty deals, or, when neither list has entries, as a
 * background image. onCreate sets toolbar options, then init restores the model from saved state
 * or enqueues a request whose callbacks land in onResponse and onFailure. loadContent turns mModel
 * into views: validateHasDeals copies the lists, setTabs rebuilds the pager from them, and each
 * page fragment receives its list. The reload menu item repeats the request and this whole path.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQDealBackground;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.ModuleType;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.TabPair;
import com.tormelio.kurzbyjaco.navigation.TabsAdapter;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class RQCtrlDeal extends RootController implements ViewPager.OnPageChangeListener, Callback<DealRootModel> {
    @Bind(R.id.deal_viewpager)
    ViewPager viewpager;

    /**
     * Last model received or restored; null before any response, and written to the saved state
     * under MODEL_TAG so a recreated screen can skip the request.
     */
    private DealRootModel mModel;
    /**
     * -1 means not yet read; getModuleId fills it from the intent extras on first use.
     */
    private int moduleId = -1;
    private static final String MODEL_TAG = "RQCD:MT";
    private static final String TAG = RQCtrlDeal.class.getSimpleName();
    private TabLayout tabLayout;
    private List<TabPair> viewPagerItems;

    private RelativeLayout currRootView;

    /**
     * Pager positions of the home and loyalty pages, -1 while that page is absent; getTabs resets
     * and recomputes both on each call.
     */
    private int homeTabId = -1;
    private int loyaltyTabId = -1;

    private List<Deal> deals = new ArrayList<>();
    private List<Deal> loyaltyDeals = new ArrayList<>();
    private boolean callSet = false;
    private boolean hasMembershipModule = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Toolbar options are set before super.onCreate, while init, which looks up views and may
        // start the request, runs after it.
        initToolbarBehavior();
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    private void initToolbarBehavior() {
        //for deal module, we want the toolbar to be a scrolling toolbar
        useScrollingToolbar(true);

        //add tabs
        useToolbarTabs(true, false);
    }

    private void init(Bundle bundle) {
        // When the target view is absent, currRootView stays null and background images are
        // skipped.
        FrameLayout framelayout = (FrameLayout) getTargetView();

        if (framelayout != null) {
            currRootView = (RelativeLayout) framelayout.findViewById(R.id.deal_root);
        }

        // A null bundle means a fresh start, so the model is requested; a saved model is reused
        // without a request, and a bundle without it is logged and requested again.
        if (bundle == null) {
            queryContent();
        } else {
            if (bundle.containsKey(MODEL_TAG)) {
                mModel = bundle.getParcelable(MODEL_TAG);
                loadContent();
            } else {
                ServerLogger.create(RQCtrlDeal.class).method("init(Bundle bundle)")
                        .type(ServerLogType.WARNING)
                        .title("Failed to restore model after controller was re-initialized")
                        .message("The model could not b retrieved after the controller was re-initialized. The request will be made again.")
                        .save();
                queryContent();
            }
        }
    }

    private void setTabs() {
        // The pages of an earlier load would be found again by their tags and shown instead of
        // the new ones.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragDeal || fragment instanceof FragDealLoyalty) {
                transaction.remove(fragment);
            }
        }
        // commitNow finishes the removal before the new adapter creates its pages, so no old page
        // can be found in place of a new one.
        transaction.commitNow();
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getTabs(), getModuleId());
        viewpager.setAdapter(adapter);
        // Removing first keeps this controller registered only once even when setTabs runs again
        // after a reload.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);

        // Tabs are bound and coloured only when a membership module exists; without it the pager
        // still pages but the tab strip stays hidden.
        if (hasMembershipModule()) {
            tabLayout.setupWithViewPager(viewpager);
            tabLayout.setTabTextColors(ColorDelegate.getTabFg(), ColorDelegate.getTabActiveFg());
            tabLayout.setBackgroundColor(ColorDelegate.getTabBg());
            tabLayout.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        // The listener is not called for the page shown first, so page 0 is initialized by hand;
        // setTabs is only reached when at least one page exists.
        onPageSelected(0);
    }

    private void showDealModuleBackground(@Nullable String imageUrl) {
        if (RQUtils.isStringValid(imageUrl)) {
            Log.d(TAG, "DealBackground: " + imageUrl);
        } else {
            Log.d(TAG, "DealBackground: null");
        }
        RQDealBackground mDealBackground = RQDealBackground.getCustomLayout(this, imageUrl);

        if (currRootView != null) {
            // An earlier background at index 0 is removed before the new one is added there, so
            // repeated loads replace backgrounds behind the pager rather than stacking them.
            if (currRootView.getChildAt(0) instanceof RQDealBackground) {
                currRootView.removeViewAt(0);
            }
            currRootView.addView(mDealBackground, 0);
        }
    }

    private void queryContent() {
        DealService dService = TormeLio.getRetrofit().create(DealService.class);
        // The call is asynchronous; its result arrives in onResponse or onFailure on this
        // controller.
        dService.getModule(getModuleId()).enqueue(this);
    }

    /**
     * Builds the page list in fixed order. With home and loyalty deals both present, home gets
     * position 0 and loyalty 1; with only loyalty deals, loyalty gets 0 and homeTabId stays -1;
     * with neither, the list is empty.
     */
    private List<TabPair> getTabs() {
        int defaultTabIndex = 0;
        homeTabId = -1;
        loyaltyTabId = -1;
        viewPagerItems = new ArrayList<>();
        if (deals != null && deals.size() > 0) {
            viewPagerItems.add(new TabPair(TormeLio.getString("home_deal_tab_deal"), FragDeal.newInstance(moduleId)));
            homeTabId = defaultTabIndex;
        }

        if (loyaltyDeals != null && loyaltyDeals.size() > 0) {
            viewPagerItems.add(new TabPair(TormeLio.getString("home_deal_tab_loyalty"), FragDealLoyalty.newInstance(moduleId)));
            loyaltyTabId = homeTabId != -1 ? defaultTabIndex + 1 : 0;
        }

        return viewPagerItems;
    }

    /**
     * The membership result is computed on the first call and cached for the controller's
     * lifetime, including later reloads.
     */
    private boolean hasMembershipModule(){
        if(!callSet) {
            callSet = true;
            hasMembershipModule = ModuleDelegate.hasModule(ModuleType.MEMBERSHIP);
        }
        return hasMembershipModule;
    }

    private void loadContent() {
        if (mModel != null) {
            tabLayout = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);
            // validateHasDeals must run before setTabs because it fills the lists that getTabs
            // reads.
            if (validateHasDeals()) {
                setTabs();
                // The home page, when present, is always at position 0; the loyalty page's
                // position depends on whether home exists.
                if (homeTabId > -1) {
                    ((FragDeal) viewPagerItems.get(0).getFragment()).updateModel(mModel.getHomeDeals());
                }

                if (loyaltyTabId > -1) {
                    ((FragDealLoyalty) viewPagerItems.get(loyaltyTabId).getFragment()).updateModel(mModel.getLoyaltyDeals());
                }

                toggleViewpagerVisibility(true);
                // Returning skips the hiding below, which is reached by a model without deals,
                // shown with its portrait as background, and by a null model, shown with the
                // default background.
                return;
            }

            showDealModuleBackground(mModel.getPortrait());

        } else {
            showDealModuleBackground(null);
        }

        toggleViewpagerVisibility(false);
    }

    /**
     * Showing the tab strip also requires the membership module, matching setTabs; hiding hides
     * the pager and, when it was found, the strip.
     */
    private void toggleViewpagerVisibility(boolean show) {
        if (show) {
            if (tabLayout != null && hasMembershipModule()) {
                tabLayout.setVisibility(View.VISIBLE);
            }
            viewpager.setVisibility(View.VISIBLE);
        } else {
            if (tabLayout != null) {
                tabLayout.setVisibility(View.GONE);
            }
            viewpager.setVisibility(View.GONE);
        }
    }

    /**
     * Besides answering, this replaces deals and loyaltyDeals with the model's lists. Example:
     * zero home deals and two loyalty deals gives true, and only the loyalty page is built.
     */
    private boolean validateHasDeals() {
        if (mModel != null) {
            deals = mModel.getHomeDeals();
            loyaltyDeals = mModel.getLoyaltyDeals();

            if (deals != null && deals.size() > 0 || loyaltyDeals != null && loyaltyDeals.size() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before any response mModel is null and is still stored under the key, so a restore takes
        // the loadContent path with a null model and shows the default background.
        outState.putParcelable(MODEL_TAG, mModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "Reload")
                .setIcon(AppBarIconDelegate.getReloadIcon(this))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reloads the deal module content when the reload item is clicked.
     *
     * @param item a clicked menu item
     * @return the callback of root controller
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1, the reload item added in onCreateOptionsMenu, starts a new request whose response
        // rebuilds the pages; the item is still passed on to the root controller.
        switch (item.getItemId()) {
            case 1:
                queryContent();
                break;
            default:break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Response<DealRootModel> response) {
        // Only a successful status reaches loadContent; any other status hides the pager, shows
        // the default background, logs the status code as critical and shows an error dialog.
        if (response.isSuccess()) {
            mModel = response.body();
            loadContent();
        } else {
            toggleViewpagerVisibility(false);
            showDealModuleBackground(null);
            ServerLogger.create(RQCtrlDeal.class)
                    .method("onResponse(Response<DealRootModel> response)")
                    .type(ServerLogType.CRITICAL)
                    .title("Failed to fetch deal module model from server (" + response.code() + ")")
                    .message("Server responded with http " + response.code() + " while trying to fetch the deal module model")
                    .save();
            MessageDelegate.showErrorDialog(this);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        toggleViewpagerVisibility(false);
        showDealModuleBackground(null);
        ServerLogger.create(RQCtrlDeal.class)
                .method("onFailure(Throwable t)")
                .type(ServerLogType.WARNING)
                .title("Failed to fetch deal module model from server")
                .message("Could not fetch deal module data, which is likely due to internet state being off.")
                .throwable(t).save();

        // With network access the failure is shown as an error dialog, otherwise as the
        // internet-required snackbar.
        if (NetworkHelper.hasAccess(this))
            MessageDelegate.showErrorDialog(this);
        else
            MessageDelegate.showInternetRequiredSnackbar(getView());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each time a page is selected its fragment is initialized with the module id, so returning to
     * a page initializes it again.
     */
    @Override
    public void onPageSelected(int position) {
        ((RQFragment) viewPagerItems.get(position).getFragment()).initModule(getModuleId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_deal;
    }

    @Override
    protected int getModuleId() {
        // If the extras lack RC:MID, the absence is reported and moduleId stays -1, so each later
        // call checks the intent again.
        if (moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlDeal.class.getSimpleName());
            }
        }
        return moduleId;
    }

    /**
     * Follows the cached membership check, the same one that decides whether tabs are shown.
     */
    @Override
    protected boolean isToolbarRequired() {
        return hasMembershipModule();
    }
}
