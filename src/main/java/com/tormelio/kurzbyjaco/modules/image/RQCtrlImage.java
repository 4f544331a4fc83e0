/*
 * Top-level screen of the image module, which fetches the module's root model over the network and
 * shows it as tabs in a ViewPager. onCreate picks the toolbar behaviour, lets the base class build
 * the screen, then starts queryContent. Only a successful onResponse stores the model and calls
 * init, which builds the tab list and wires the TabLayout and page listener. Each page change
 * calls initModule on that page's fragment, and the Reload item re-queries only the current page's
 * fragment. Choosing an image starts RQCtrlImageDetail with the module id, the position and a copy
 * of the image list.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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
import retrofit.Callback;
import retrofit.Response;

/**
 * RQCtrlImage.java
 *
 * The frame controller for the image module
 *
 * @package Images
 */

public class RQCtrlImage extends RootController
    implements Callback<ImageRootModel>, OnPageChangeListener, RQOnImageSelectedListener
{

    // "onSelect" intent constants
    private static final String DATA_TAG = "CTI:DT";

    /**
     * Cached module id, where -1 means the RC:MID extra has not been read yet (see getModuleId).
     */
    private int moduleId = -1;
    private boolean dualPane = false;

    @Bind(R.id.viewpager) ViewPager viewpager;
    /**
     * Tabs in pager order, so a ViewPager index can be used directly in this list; stays null
     * until init runs after a successful response.
     */
    private List<TabPair> viewPagerItems;
    private TabLayout mTabLayout;

    // root model for this module
    private ImageRootModel model = null;

    // implementations **********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        initToolbarBehavior();
        super.onCreate(savedInstanceState);
        queryContent();
    }
    private void initToolbarBehavior()
    {
        dualPane = ApplicationDelegate.isDualPane(this);

        useScrollingToolbar(true);
        // Toolbar tabs are requested only on a single pane, matching init, which in dual pane
        // takes the TabLayout from the layout's R.id.tabs instead.
        if (!dualPane)
        {
            useToolbarTabs(true, false);
        }
    }

    protected void init()
    {

        if (dualPane)
        {
            mTabLayout = (TabLayout) findViewById(R.id.tabs);
        }
        else
        {
            mTabLayout = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);
        }

        // Setup adapter and view pager
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getTabs(), getModuleId());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);

        // tab styling
        mTabLayout.setTabTextColors(
                ColorDelegate.getTabFg(),
                ColorDelegate.getTabActiveFg()
        );
        mTabLayout.setBackgroundColor(ColorDelegate.getTabBg());
        mTabLayout.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());

        // register paging listeners
        viewpager.addOnPageChangeListener(this);

        // ensure first paged content is loaded
        onPageSelected(0);
    }

    private List<TabPair> getTabs()
    {
        viewPagerItems = new ArrayList<>();

        // images
        TabPair imageTab = new TabPair(
                TormeLio.getString("graphics_tab_graphics"),
                FragImageList.newInstance(
                        this.moduleId,
                        model
                )
        );
        viewPagerItems.add(imageTab);

        // folders tab is only added when the model has folders
        if(model.getFolders().size() > 0){
            // Folders become a second tab only when the model has at least one folder; with none
            // the pager has one page, the FragImageList at position 0.
            TabPair tab = new TabPair(
                    TormeLio.getString("graphics_tab_folders"),
                    FragImageFolders.newInstance(
                            this.moduleId,
                            model
                    )
            );
            viewPagerItems.add(tab);
        }

        return viewPagerItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Item id 1 is the id onOptionsItemSelected matches to call refreshContent.
        menu.add(0, 1, 0, "Reload")
                .setIcon(AppBarIconDelegate.getReloadIcon(this))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case 1:
                refreshContent();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void refreshContent()
    {
        // Before a successful response there are no tabs, so a reload tap does nothing.
        if (viewPagerItems == null)
        {
            return;
        }
        // Only the fragment on the current page is asked to reload; the other page keeps its
        // content.
        Fragment f = viewPagerItems.get(viewpager.getCurrentItem()).getFragment();
        if(f instanceof FragImageList){
            ((FragImageList)f).queryContent();
        }
        else if(f instanceof FragImageFolders){
            ((FragImageFolders)f).queryContent();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on every page change and once from init for page 0, because the listener is not called
     * for the page already shown when it is added.
     */
    @Override
    public void onPageSelected(int position)
    {
        ((RQFragment)viewPagerItems.get(position).getFragment()).initModule(getModuleId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void imageSelected(List<ModelImage> images, int position)
    {
        Intent i = new Intent(this, RQCtrlImageDetail.class);
        i.putExtra("RC:MID", this.getModuleId());
        i.putExtra(RQCtrlImageDetail.IMAGE_POSITION, position);
        // The images are copied into an ArrayList so the extra holds a concrete list type; RC:MID
        // is the key that RQCtrlImageDetail.getModuleId reads back.
        i.putExtra("RC:MDE", new ArrayList<ModelImage>(images));
        startActivity(i);
    }

    @Override
    protected boolean isDrawerRequired()
    {
        return true;
    }

    @Override
    protected int getChildLayoutId()
    {
        return R.layout.view_image;
    }

    @Override
    protected int getModuleId()
    {
        // If the extra is missing, missingModuleId is called and the field keeps -1, so the lookup
        // is tried again on the next call.
        if (this.moduleId == -1)
        {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("RC:MID"))
            {
                this.moduleId = getIntent().getExtras().getInt("RC:MID");
            }
            else
            {
                missingModuleId(RQCtrlImage.class.getSimpleName());
            }
        }

        return this.moduleId;
    }

    protected void queryContent()
    {
        ImageService iService = TormeLio.getRetrofit().create(ImageService.class);
        // Calling getModuleId here also fills this.moduleId, which both service calls below read
        // directly, so this lookup must come first.
        com.tormelio.kurzbyjaco.api.module.Module module = TormeLio.appRealm.where(com.tormelio.kurzbyjaco.api.module.Module.class).equalTo("id", getModuleId()).findFirst();

        if (module != null)
        {
            String partner = module.getPartner();

            // A lower-cased partner equal to the Facebook partner value picks the Facebook
            // endpoint; a missing module, a null or empty partner, or any other partner falls
            // through to getModule.
            if (partner != null && !partner.isEmpty() && partner.toLowerCase().equals(ImageModulePartner.FACEBOOK.get()))
            {
                Call<ImageRootModel> call = iService.getFacebookModule(this.moduleId);
                call.enqueue(this);
                return;
            }
        }
        Call<ImageRootModel> call = iService.getModule(this.moduleId);
        call.enqueue(this);

    }

    @Override
    public void onResponse(Response<ImageRootModel> response)
    {
        if (response.isSuccess())
        {
            model = response.body();

            // init reads model, so it may only run here, after the body is stored.
            init();
        }
        else
        {
            // An unsuccessful response leaves the model null and the tabs unbuilt.
            MessageDelegate.getErrorSnackbar(getView(), "Error loading folders").show();
        }
    }
    @Override
    public void onFailure(Throwable t)
    {
        MessageDelegate.showErrorDialog(this, "Could not fetch image content. Please ensure internet is enabled and try again.");
    }

    @Override
    protected boolean isToolbarRequired() {
        return true;
    }
}
