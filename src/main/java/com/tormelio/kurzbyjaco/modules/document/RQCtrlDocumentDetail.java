/*
 * Shows one document full screen under its own toolbar. onCreate reads the document model and
 * module id from the launch intent, adds the detail fragment, styles the toolbar and starts a
 * download behind a non-cancelable progress dialog. That dialog is the hand-off point: when it is
 * dismissed, onDismiss looks up the local file and passes it to the fragment in the frame, or
 * shows an error dialog. A Share menu item opens a chooser whose only entry is email, which passes
 * the document source string to RQEmail. The toolbar's back arrow calls DownloadHelper.removeFile
 * for the model's file before finishing.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.DownloadHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.share.RQEmail;
import com.tormelio.kurzbyjaco.share.ShareHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RQCtrlDocumentDetail extends AppCompatActivity implements DialogInterface.OnDismissListener {

    public static final String TAG = RQCtrlDocumentDetail.class.getSimpleName();

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate, so it is null
     * before that call.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set once in init from the "RC:MDE" extra; the null checks in downloadPdf and onDismiss cover
     * an extra that holds null.
     */
    private ModelDocument mModel;

    /**
     * Dialog of the current download; its dismissal runs onDismiss, which loads the document.
     */
    private ProgressDialog mDialog;

    /**
     * Null until onDismiss sets it from DownloadHelper.getFile; then handed to the fragment.
     */
    private File documentFile;

    /**
     * -1 marks the id as not read yet; getModuleId caches the intent value here, and an extra of
     * -1 is simply read again on each call.
     */
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks up the toolbar
        // in it and throws when it is missing.
        this.setContentView(R.layout.view_document_detail);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        Bundle bundle = this.getIntent().getExtras();
        // A missing bundle or missing "RC:MDE" key stops the start with an exception instead of
        // showing an empty screen.
        if (bundle == null || !bundle.containsKey("RC:MDE")) {
            throw new IllegalArgumentException("Missing required module data at " + TAG);
        } else {
            mModel = bundle.getParcelable("RC:MDE");
        }
        // On recreation the FragmentManager restores the fragment, so only a fresh start adds it.
        if (savedState == null) {
            setFragment();
        }
        setToolbar();
        // Every create starts the download, so that this instance's dialog loads the document.
        downloadPdf();
    }

    private void setFragment() {
        // getModuleId throws when "RC:MID" is absent, so a fresh start needs both extras.
        FragDocumentDetail frag = FragDocumentDetail.newInstance(getModuleId());
        // replace keeps a single fragment in the frame, which loadPdfFragment later finds by the
        // frame's id.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.document_detail_frame, frag)
                .commit();
    }

    private void setToolbar() {
        String title = mModel.getName();
        // A name that fails RQUtils.isStringValid becomes an empty title, so the toolbar is never
        // given a null title.
        if (!RQUtils.isStringValid(title)) {
            title = "";
        }
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);

        mToolbar.setBackgroundColor(ColorDelegate.getToolbarBgWithOpacity());
        mToolbar.setTitleTextColor(ColorDelegate.getToolbarFg());
        mToolbar.setNavigationIcon(AppBarIconDelegate.getBackArrowIcon(this));
        // Only this arrow removes the downloaded copy; the activity has no other call to
        // DownloadHelper.removeFile.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadHelper.removeFile(RQCtrlDocumentDetail.this, mModel.getFile());
                RQCtrlDocumentDetail.this.finish();
            }
        });

        // On Lollipop and above, paint the window background with the status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarColor = ApplicationDelegate.getStatusbarColor();
            Window window = getWindow();
            View decor = window.getDecorView();
            decor.getRootView().setBackgroundColor(statusbarColor);
            decor.setBackgroundColor(statusbarColor);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value onOptionsItemSelected switches on; SHOW_AS_ACTION_IF_ROOM puts it
        // in the toolbar when space allows.
        menu.add(Menu.NONE, 1, Menu.NONE, "Share")
                .setIcon(AppBarIconDelegate.getShareIcon(this))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                share();
                break;
        }
        // Every item, Share included, still goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void share() {

        // Demo builds get a notice dialog instead of the chooser.
        if (ApplicationDelegate.isDemoApplication(this)) {
            MessageDelegate.showDemoDialog(this);
        }
        else {

            // The chooser lists these labels in provider order, so index which in the click
            // handler maps back to the same label.
            final String[] shareProviderAsString = ShareHelper.getStringArrayVariationOfProviders(getImageModuleShareProviders());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(TormeLio.getString("share_choose_app"));

            // Channel Selection
            builder.setItems(shareProviderAsString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The label is lowercased and compared with RQShareProvider.EMAIL.value(); any
                    // other label does nothing.
                    String share = shareProviderAsString[which].toLowerCase(Locale.ROOT);
                    Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
                    String appname = instance.getName();
                    if (share.toLowerCase().equals(RQShareProvider.EMAIL.value())) {
                        // Email goes out only when the model has a source and its doc string
                        // passes isStringValid; otherwise the tap ends silently. The subject is
                        // filled with the app name and the document name, or "document" when the
                        // name is null or empty.
                        if (RQUtils.isObjectValid(mModel.getSrc())) {
                            if (RQUtils.isStringValid(mModel.getSrc().getDoc())) {
                                RQEmail email = new RQEmail(RQCtrlDocumentDetail.this);
                                email.sendEmail(null,
                                        TormeLio.getString("documents_share_email_subject", new String[]{
                                                appname,
                                                (mModel.getName() != null && !mModel.getName().isEmpty()) ? mModel.getName() : "document"
                                        }),
                                        mModel.getSrc().getDoc(),
                                        TormeLio.getString("documents_share_email_body",appname));
                            }
                        }
                    }
                }
            });

            // Cancel
            builder.setNegativeButton(TormeLio.getString("general_action_share_cancel"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Email is the only provider, so the chooser always shows exactly one entry.
     */
    private List<RQShareProvider> getImageModuleShareProviders() {
        List<RQShareProvider> shareProviders = new ArrayList<RQShareProvider>();
        shareProviders.add(RQShareProvider.EMAIL);
        return shareProviders;
    }

    private void downloadPdf() {
        if (mModel != null) {
            // The dialog is built first because DownloadHelper receives it; its dismissal is what
            // leads to loading the file.
            initProgressDialog();
            DownloadHelper.downloadFile(this, mModel.getSrc().getDoc(), mModel.getFile(), mDialog);
        }
    }

    private void initProgressDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(TormeLio.getString("documents_downloading_progress_alert_text"));
        // Indeterminate with the horizontal style, the bar animates without a percentage;
        // setCancelable(false) stops the back key and outside taps from closing it and firing
        // onDismiss.
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCancelable(false);
        // The activity is the listener, so any dismissal of this dialog runs onDismiss.
        mDialog.setOnDismissListener(this);
    }

    private void loadPdfFragment() {
        // Finds the fragment added by setFragment, or restored by the FragmentManager, and hands
        // it the file found in onDismiss.
        FragDocumentDetail frag = (FragDocumentDetail) getSupportFragmentManager().findFragmentById(R.id.document_detail_frame);
        frag.loadDocument(documentFile);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mModel != null) {
            // The file is looked up by the model's file name; a null result means no local copy,
            // so the file_not_found error is shown instead of loading.
            documentFile = DownloadHelper.getFile(this, mModel.getFile());
            if (documentFile == null) {
                MessageDelegate.showErrorDialog(this, TormeLio.getString("file_not_found"));
            } else {
                loadPdfFragment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            // Clearing the listener first keeps the dismissal here from running onDismiss and
            // loading into an activity that is being destroyed.
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    protected int getModuleId() {
        // Reads the "RC:MID" int once and caches it; throws when the bundle or key is absent.
        if (moduleId == -1) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle == null || !bundle.containsKey("RC:MID")) {
                throw new IllegalArgumentException("Module ID required at " + TAG);
            } else {
                moduleId = this.getIntent().getExtras().getInt("RC:MID");
            }
        }
        return moduleId;
    }
}
