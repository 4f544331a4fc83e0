/*
 * An activity for a document module that fetches the module's DocumentRootModel through Retrofit.
 * onCreate settles the toolbar mode before super.onCreate, then init enqueues the request, and
 * onResponse picks the path. A module with only one document opens it in the standalone viewer.
 * Otherwise initToolbar puts getTabs' fragments into a TabsAdapter on the view pager and links the
 * tab layout to it. Selections from those fragments reach documentSelected, which starts the
 * detail activity with the module id and the document as extras.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.DownloadHelper;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.TabPair;
import com.tormelio.kurzbyjaco.navigation.TabsAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Response;

/**
 * This class shows a list of documents
 */
public class RQCtrlDocument extends RootController implements ViewPager.OnPageChangeListener, RQOnDocSelectedListener, retrofit.Callback<DocumentRootModel> {
    // ------------------------------------------------------------------------
    //                V A R I A B L E S
    // ------------------------------------------------------------------------

    /**
     * UI Bindings
     */

    @Bind(R.id.document_viewpager)
    ViewPager viewpager;

    /**
     * Local Variables
     */
    private int moduleId = -1;
    /**
     * When set, onDestroy removes this file through DownloadHelper and then clears the field.
     */
    private File fileDownloadedFile;
    /**
     * Built by getTabs and indexed by onPageSelected, so the list order must match the pager's
     * page order.
     */
    private List<TabPair> viewPagerItems;
    private DocumentRootModel model;
    /**
     * Set from ApplicationDelegate in initToolbarBehavior. It decides whether the tabs come from
     * the activity layout or from the toolbar.
     */
    private boolean dualPane = false;

    // ------------------------------------------------------------------------
    //                   L I F E C Y C L E
    // ------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so dualPane and the toolbar choices are set before the
        // parent's onCreate runs.
        initToolbarBehavior();

        super.onCreate(savedInstanceState);

        // Starts the request only after super.onCreate, so the layout the response handlers use is
        // in place.
        init();
    }

    private void initToolbarBehavior() {
        // Determine if the device supports dual pane nominate group
        dualPane = ApplicationDelegate.isDualPane(this);

        // We always use the collapsing toolbar
        useScrollingToolbar(true);

        // Initialize tabs if device isn't able to do dual pane
        if (!dualPane) useToolbarTabs(true, false);
    }

    protected void init() {
        DocumentService iService = TormeLio.getRetrofit().create(DocumentService.class);
        // getModuleId reads the id from the intent extras on first use and caches it in moduleId.
        Call<DocumentRootModel> call = iService.getModule(getModuleId());
        call.enqueue(this);
    }

    protected void initToolbar() {
        // Initialize tabs layout
        TabLayout tabs;
        // In dual-pane mode the tabs come from the activity layout. Otherwise they are the toolbar
        // tabs enabled in initToolbarBehavior.
        if (dualPane) {
            tabs = (TabLayout) findViewById(R.id.tabs);
        } else {
            tabs = (TabLayout) toolbarGroup.findViewById(R.id.toolbar_tabs);
        }

        // Assign our adapter and pager to the layout
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager(), getTabs(), moduleId);
        viewpager.setAdapter(adapter);

        // Link tabs to pager
        tabs.setupWithViewPager(viewpager);

        // Assign color scheme
        tabs.setTabTextColors(ColorDelegate.getTabFg(), ColorDelegate.getTabActiveFg());
        tabs.setBackgroundColor(ColorDelegate.getTabBg());
        tabs.setSelectedTabIndicatorColor(ColorDelegate.getTabActiveFg());

        // Assign listener
        viewpager.addOnPageChangeListener(this);
        // Called directly so the first page gets its module id, because the page-change listener
        // fires only on later selections.
        onPageSelected(0);
    }

    private List<TabPair> getTabs() {
        viewPagerItems = new ArrayList<>();
        viewPagerItems.add(new TabPair(TormeLio.getString("documents_tab_files"),
                FragDocumentList.newInstance(moduleId, model)));
        // The folders tab is added only when the model has at least one folder, so a module
        // without folders shows just the files tab.
        if (model.getFolders().size() > 0) {
            viewPagerItems.add(new TabPair(TormeLio.getString("documents_tab_folders"),
                    FragDocumentFolders.newInstance(moduleId, model)));
        }
        return viewPagerItems;
    }

    // ------------------------------------------------------------------------
    //                      O V E R R I D E S
    // ------------------------------------------------------------------------

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Casts the selected tab's fragment to RQFragment and gives it the module id. position must be
     * a valid index into viewPagerItems.
     */
    @Override
    public void onPageSelected(int position) {
        // Pass the module to the fragment of the selected page
        ((RQFragment) viewPagerItems.get(position).getFragment()).initModule(getModuleId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void documentSelected(ModelDocument document) {
        Intent intent = new Intent(this, RQCtrlDocumentDetail.class);
        intent.putExtra("RC:MID", this.getModuleId());
        intent.putExtra("RC:MDE", document);
        startActivity(intent);
    }

    private void documentSelectedInstantly(ModelDocument document) {
        Intent intent = new Intent(this, RQCtrlDocumentStandalone.class);
        // A new Intent has no flags, so this adds only FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("RC:MID", this.getModuleId());
        intent.putExtra("RC:MDE", document);
        startActivity(intent);

        // Finish this activity, so the user cannot return to this screen
        finish();
    }

    private void deleteFile() {
        // Clearing the field after removal makes any further call do nothing.
        if (fileDownloadedFile != null) {
            DownloadHelper.removeFile(this, fileDownloadedFile.getName());
            fileDownloadedFile = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteFile();
    }

    // ------------------------------------------------------------------------
    //                        G E T T E R S
    // ------------------------------------------------------------------------

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_document;
    }

    @Override
    protected int getModuleId() {
        // -1 means the id has not been read yet. If the extras lack RC:MID, missingModuleId
        // receives this class's simple name and the method returns -1.
        if (moduleId == -1) {
            Bundle extra = getIntent().getExtras();
            if (extra != null && extra.containsKey("RC:MID")) {
                moduleId = getIntent().getExtras().getInt("RC:MID");
            } else {
                missingModuleId(RQCtrlDocument.class.getSimpleName());
            }
        }
        return moduleId;
    }

    @Override
    protected boolean isToolbarRequired() {
        // Returning false tells the parent not to provide a toolbar, because this activity sets up
        // its own in initToolbarBehavior.
        return false; // we manage our own toolbar
    }

    /**
     * *******************************************************************************
     * Retrofit Response Delegates
     * ********************************************************************************
     */

    @Override
    public void onResponse(Response<DocumentRootModel> response) {
        if (response.isSuccess()) {
            model = response.body();
            // A module with no folders and exactly one document skips the tabs: that document
            // opens standalone and this activity finishes. Any other mix, such as 0 folders with 2
            // documents, builds the tabs.
            if (model.getFolders().size() == 0 && model.getDocuments().size() == 1) {
                documentSelectedInstantly(model.getDocuments().get(0));
            } else {
                initToolbar();
            }
        } else {
            // A non-success HTTP status leaves the pager without an adapter and shows an error
            // snackbar.
            MessageDelegate.getErrorSnackbar(getView(), "Could not load documents").show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A network failure shows the same snackbar as a failed response and also logs the stack
        // trace.
        MessageDelegate.getErrorSnackbar(getView(), "Could not load documents").show();
        t.printStackTrace();
    }
}
