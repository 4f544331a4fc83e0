/*
 * Hosts a video module screen: onCreate sends one request for the module, and only a successful
 * response builds the tabs, so before it viewPagerItems is null and the pager has no adapter. Each
 * tab is a TabPair whose fragment gets the same fetched model and module id, and pager positions
 * index viewPagerItems directly in onPageSelected and refreshContent. The activity is also the
 * RQOnVideoSelectedListener the list fragments require, routing a chosen video either to the
 * detail pane or to RQCtrlVideoDetail.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.TabPair;
import com.tormelio.kurzbyjaco.navigation.TabsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

/**
 * Activity for a video module: fetches the module, then builds a videos tab and, if the module has
 * folders, a folders tab. In dual-pane mode the first selection adds the detail fragment to the
 * right-hand pane and later ones swap the video in place.
 */
public class RQCtrlVideo extends RootController
        implements retrofit.Callback<VideoRootModel>, ViewPager.OnPageChangeListener,
        RQOnVideoSelectedListener {

    @Bind(R.id.video_viewpager)
    ViewPager viewpager;

    private int moduleId = -1;
    /**
     * Fixed once in initToolbarBehavior; decides where the tabs live and how a selected video is
     * shown.
     */
    private boolean dualPane = false;
    /**
     * Null until the first successful response; refreshContent returns early while it is null.
     */
    private List<TabPair> viewPagerItems;
    private VideoRootModel model = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so these toolbar settings are made before the base class's
        // onCreate runs.
        initToolbarBehavior();
        super.onCreate(savedInstanceState);

        queryContent();
    }

    private void initToolbarBehavior() {
        dualPane = ApplicationDelegate.isDualPane(this);
        useScrollingToolbar(true);
        if(!dualPane) {
            // Single pane puts the tabs in the toolbar; dual pane uses a TabLayout from the
            // layout, as initToolbar shows.
            useToolbarTabs(true, false);
        }
    }

    protected void initToolbar() {
        TabLayout tabLayout;
        if(dualPane) tabLayout = (TabLayout) findViewById(R.id.tabs);
        else tabLayout = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);

        // Builds the tab list from the fetched model, so model must be set before this runs.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getTabs(), getModuleId());

        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabTextColors(ColorDelegate.getTabFg(), ColorDelegate.getTabActiveFg());
        tabLayout.setBackgroundColor(ColorDelegate.getTabBg());
        tabLayout.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());
        viewpager.addOnPageChangeListener(this);
        //trigger initial module init
        onPageSelected(0);
    }

    /**
     * The videos tab is always first; the folders tab is added only when the model has folders, so
     * no folders gives one tab and any folders give two. Both fragments share the same model
     * instance.
     */
    private List<TabPair> getTabs() {
        viewPagerItems = new ArrayList<>();

        TabPair item = new TabPair(
                TormeLio.getString("video_tab_videos"),
                FragVideoList.newInstance(moduleId, model));
        viewPagerItems.add(item);

        if(model.getFolders().size() > 0) {
            item = new TabPair(
                    TormeLio.getString("video_tab_folders"),
                    FragVideoFolders.newInstance(moduleId, model));
            viewPagerItems.add(item);
        }

        return viewPagerItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is what onOptionsItemSelected matches to reload.
        MenuItem item = menu.add(Menu.NONE, 1, Menu.NONE, "Reload")
                .setIcon(AppBarIconDelegate.getReloadIcon(this));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case 1:
                refreshContent();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshContent() {
        if(viewPagerItems == null) return;
        // Only the visible tab's fragment re-fetches and updates itself through its own
        // onResponse; the activity's model and the other tab keep their data.
        Fragment fragment = viewPagerItems.get(viewpager.getCurrentItem()).getFragment();
        if(fragment instanceof  FragVideoList)
            ((FragVideoList)fragment).queryContent();
        else if(fragment instanceof FragVideoFolders)
            ((FragVideoFolders)fragment).queryContent();
    }

    protected void queryContent() {
        VideoService iService = TormeLio.getRetrofit().create(VideoService.class);
        // getModuleId here also fills moduleId from the intent, which the service calls below then
        // read directly; endpoint choice follows the same partner rule as the fragments.
        com.tormelio.kurzbyjaco.api.module.Module module = TormeLio.appRealm
                .where(com.tormelio.kurzbyjaco.api.module.Module.class).equalTo("id", getModuleId()).findFirst();

        if(module != null){
            String partner = module.getPartner();
            if(partner != null && !partner.isEmpty()){
                if(partner.toLowerCase().equals(VideoModulePartner.YOUTUBE.get())){
                    Call<VideoRootModel> call = iService.getYoutubeModule(moduleId);
                    call.enqueue(this);
                    return;
                }
            }
        }

        Call<VideoRootModel> call = iService.getModule(moduleId);
        call.enqueue(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every tab fragment must be an RQFragment; it receives the module id whenever its page
        // becomes current.
        RQFragment iFrag = (RQFragment)viewPagerItems.get(position).getFragment();
        iFrag.initModule(getModuleId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void videoSelected(ModelVideo video) {
        com.tormelio.kurzbyjaco.api.module.Module mModule = TormeLio.appRealm
                .where(com.tormelio.kurzbyjaco.api.module.Module.class)
                .equalTo("id", getModuleId()).findFirst();
        if(mModule != null && mModule.getPartner() != null) mModule.getPartner();

        if(dualPane) {
            FragVideoDetail mFrag = (FragVideoDetail) getSupportFragmentManager().
                    findFragmentById(R.id.video_detail);

            if(mFrag != null) mFrag.loadContent(video);
            else {
                // The video joins the argument bundle newInstance created, under the same "RC:MDE"
                // key the single-pane intent uses, before the transaction commits.
                mFrag = FragVideoDetail.newInstance(getModuleId());
                mFrag.getArguments().putParcelable("RC:MDE", video);
                getSupportFragmentManager().beginTransaction().replace(R.id.video_detail, mFrag).commit();
            }
        }
        else {
            // Single pane opens RQCtrlVideoDetail with the module id and the video as extras.
            Intent intent = new Intent(this, RQCtrlVideoDetail.class);
            intent.putExtra("RC:MID", getModuleId());
            intent.putExtra("RC:MDE", video);

            startActivity(intent);
        }
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_video;
    }

    @Override
    protected int getModuleId() {
        // Reads the extra only while moduleId is -1, so once a value such as 42 is read, later
        // calls return 42 without touching the intent; with no extra, missingModuleId is called
        // and moduleId stays -1, so the next call checks again.
        if(moduleId == -1) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null && bundle.containsKey("RC:MID"))
                moduleId = getIntent().getExtras().getInt("RC:MID");
            else missingModuleId(RQCtrlVideo.class.getSimpleName());
        }

        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }

    @Override
    public void onResponse(Response<VideoRootModel> response) {
        if(response.isSuccess()) {
            // Stores the model and builds the tabs; a non-success response shows a snackbar and
            // builds no tabs.
            model = response.body();
            initToolbar();
        }
        else {
            MessageDelegate.getErrorSnackbar(getView(), "Error loading folders").show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failures without a response show a dialog instead, and no tabs are built.
        MessageDelegate.showErrorDialog(this,
                "Could not fetch video content. Please ensure internet is enabled and try again.");
    }
}
