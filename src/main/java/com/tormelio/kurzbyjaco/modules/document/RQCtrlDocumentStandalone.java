/*
 * Runs the same document display flow as the detail activity, but on RootController, answering its
 * hooks with the view_document_standalone layout, a required drawer and no toolbar. onCreate reads
 * the document model and module id from the intent extras, adds the detail fragment on a fresh
 * start and starts a download behind a non-cancelable progress dialog. That dialog's dismissal
 * runs onDismiss, which finds the local file and passes it to the fragment or shows an error. A
 * Share menu item offers email only, passing the document source string to RQEmail.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.delegates.AppBarIconDelegate;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.DownloadHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.RQShareProvider;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.share.RQEmail;
import com.tormelio.kurzbyjaco.share.ShareHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RQCtrlDocumentStandalone extends RootController implements DialogInterface.OnDismissListener {

    public static final String TAG = RQCtrlDocumentStandalone.class.getSimpleName();

    /**
     * Set once in init from the "RC:MDE" extra; downloadPdf and onDismiss skip their work when it
     * is null.
     */
    private ModelDocument mModel;

    /**
     * Dialog of the current download; its dismissal runs onDismiss.
     */
    private ProgressDialog mDialog;

    /**
     * Null until onDismiss finds the local file; then passed to the fragment.
     */
    private File documentFile;

    /**
     * -1 means not read yet; getModuleId caches the intent value here.
     */
    private int moduleId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    private void init(Bundle savedState) {
        Bundle bundle = this.getIntent().getExtras();
        // Without a bundle holding "RC:MDE" the start fails with an exception.
        if (bundle == null || !bundle.containsKey("RC:MDE")) {
            throw new IllegalArgumentException("Missing required module data at " + TAG);
        } else {
            mModel = bundle.getParcelable("RC:MDE");
        }
        // On recreation the FragmentManager restores the fragment, so only a fresh start adds it.
        if (savedState == null) {
            setFragment();
        }
        // Every create starts the download, so that this instance's dialog loads the document.
        downloadPdf();
    }

    private void setFragment() {
        // getModuleId throws when "RC:MID" is missing, so a fresh start needs both extras.
        FragDocumentDetail frag = FragDocumentDetail.newInstance(getModuleId());
        // replace keeps one fragment in document_detail_frame, where loadPdfFragment looks it up.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.document_detail_frame, frag)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 ties this item to the case in onOptionsItemSelected.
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
        // Every selection, Share included, still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void share() {

        // Demo builds show a notice instead of the chooser.
        if (ApplicationDelegate.isDemoApplication(this)) {
            MessageDelegate.showDemoDialog(this);
        }
        else {

            // Labels keep provider order, so which indexes back into this array.
            final String[] shareProviderAsString = ShareHelper.getStringArrayVariationOfProviders(getImageModuleShareProviders());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(TormeLio.getString("share_choose_app"));

            // Channel Selection
            builder.setItems(shareProviderAsString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only a label equal to RQShareProvider.EMAIL.value() after lowercasing leads
                    // anywhere; others do nothing.
                    String share = shareProviderAsString[which].toLowerCase(Locale.ROOT);
                    Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
                    String appname = instance.getName();
                    if (share.toLowerCase().equals(RQShareProvider.EMAIL.value())) {
                        // Sends only when the source exists and its doc string passes
                        // isStringValid; the subject uses the app name and the document name, or
                        // "document" when the name is null or empty.
                        if (RQUtils.isObjectValid(mModel.getSrc())) {
                            if (RQUtils.isStringValid(mModel.getSrc().getDoc())) {
                                RQEmail email = new RQEmail(RQCtrlDocumentStandalone.this);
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
     * Email is the sole provider, so the chooser has a single entry.
     */
    private List<RQShareProvider> getImageModuleShareProviders() {
        List<RQShareProvider> shareProviders = new ArrayList<RQShareProvider>();
        shareProviders.add(RQShareProvider.EMAIL);
        return shareProviders;
    }

    private void downloadPdf() {
        if (mModel != null) {
            // The dialog must exist before the download starts because DownloadHelper receives it.
            initProgressDialog();
            DownloadHelper.downloadFile(this, mModel.getSrc().getDoc(), mModel.getFile(), mDialog);
        }
    }

    private void initProgressDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(TormeLio.getString("documents_downloading_progress_alert_text"));
        // The horizontal bar runs without a percentage; with setCancelable(false) the user cannot
        // close it and trigger onDismiss early.
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setCancelable(false);
        // Any dismissal of this dialog runs onDismiss in this activity.
        mDialog.setOnDismissListener(this);
    }

    private void loadPdfFragment() {
        // Takes the fragment in document_detail_frame, added by setFragment or restored on
        // recreation, and passes it the found file.
        FragDocumentDetail frag = (FragDocumentDetail) getSupportFragmentManager().findFragmentById(R.id.document_detail_frame);
        frag.loadDocument(documentFile);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mModel != null) {
            // A null file from DownloadHelper.getFile means no local copy, so the error dialog
            // replaces loading.
            documentFile = DownloadHelper.getFile(this, mModel.getFile());
            if (documentFile == null) {
                MessageDelegate.showErrorDialog(this, TormeLio.getString("file_not_found"));
            } else {
                loadPdfFragment();
            }
        }
    }

    @Override
    protected boolean isDrawerRequired() {
        return true;
    }

    @Override
    protected boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.view_document_standalone;
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            // Removing the listener first stops this dismissal from running onDismiss while the
            // activity is being destroyed.
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getModuleId() {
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
