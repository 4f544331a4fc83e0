package com.tormelio.kurzbyjaco.modules.document;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import java.io.File;

/**
 * This class shows detail about a specific document
 */
public class FragDocumentDetail extends RQFragment implements OnLoadCompleteListener {
    // ------------------------------------------------------------------------
    //                    V A R I A B L E S
    // ------------------------------------------------------------------------

    /**
     * Local variables
     */
    private static final String FILE_DATA = "FDD:FD";
    /**
     * Shown by loadDocument and dismissed in loadComplete, on a load error, on a new load or when
     * the view is destroyed.
     */
    private ProgressDialog mDialog;
    private File mDocumentFile;
    private ModelDocument mDocumentModel;
    private int moduleId = -1;

    /**
     * UI Bindings
     */
    @Bind(R.id.document_detail_pdfview)
    PDFView mPdfView;

    // ------------------------------------------------------------------------
    //                    C O N S T R U C T O R
    // ------------------------------------------------------------------------

    public static FragDocumentDetail newInstance(int moduleId) {
        // The module id goes under "RC:MID", the same key used for saved state and intent extras.
        Bundle bd = new Bundle();
        bd.putInt("RC:MID", moduleId);
        FragDocumentDetail fragment = new FragDocumentDetail();
        fragment.setArguments(bd);
        return fragment;
    }

    // ------------------------------------------------------------------------
    //                    L I F E C Y C L E
    // ------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.view_document_detail_frag, container, false);
        ButterKnife.bind(this, root);

        init(savedInstanceState);

        return root;
    }

    /**
     * On restore, the saved file is loaded again. On a fresh start, only the model and module id
     * are taken from the activity's intent, and no document is loaded here. The intent must carry
     * extras, or getExtras() returns null.
     */
    private void init(Bundle savedInstanceState) {
        // check if we restored a previous state
        if (savedInstanceState != null) {
            mDocumentModel = savedInstanceState.getParcelable("RC:MDE");
            moduleId = savedInstanceState.getInt("RC:MID");
            mDocumentFile = (File) savedInstanceState.getSerializable(FILE_DATA);
            if (mDocumentFile != null) {
                loadDocument(mDocumentFile);
            }
        } else {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras.containsKey("RC:MDE")) {
                mDocumentModel = extras.getParcelable("RC:MDE");
            }
            if (extras.containsKey("RC:MID")) {
                moduleId = extras.getInt("RC:MID");
            }
        }
    }

    /**
     * Shows a spinner that cannot be cancelled, then renders the file with horizontal swipe from
     * page 0, with no annotations, password or scroll handle.
     */
    public void loadDocument(File file) {
        initProgressDialog();

        mPdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(this)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        mDialog.dismiss();
                    }
                })
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .load();

        // The last file loaded is kept for saved state.
        mDocumentFile = file;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in init.
        super.onSaveInstanceState(outState);
        outState.putParcelable("RC:MDE", mDocumentModel);
        outState.putInt("RC:MID", moduleId);
        outState.putSerializable(FILE_DATA, mDocumentFile);
    }

    @Override
    public void onDestroyView() {
        // The PDF view is recycled before unbinding, because unbind sets mPdfView to null.
        super.onDestroyView();

        if (mDialog != null) {
            mDialog.dismiss();
        }

        // release the PDFView so it doesn't leak
        mPdfView.recycle();

        // unbind the views
        ButterKnife.unbind(this);
    }

    // ------------------------------------------------------------------------
    //                    H E L P E R   M E T H O D S
    // ------------------------------------------------------------------------

    private void initProgressDialog() {
        // init progress dialog
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage(TormeLio.getString("documents_rendering_in_progress"));
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cannot be cancelled, so the spinner goes away only through the code that dismisses it.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    // ------------------------------------------------------------------------
    //                    L I S T E N E R S
    // ------------------------------------------------------------------------

    @Override
    public void loadComplete(int nbPages) {
        // Relies on initProgressDialog having run first, which loadDocument ensures.
        mDialog.dismiss();
    }
}
