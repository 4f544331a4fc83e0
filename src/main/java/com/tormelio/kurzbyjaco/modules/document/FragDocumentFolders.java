/*
 * Shows a module's document folders as a vertical list, with one adapter entry per folder. The
 * DocumentRootModel comes from newInstance or from the saved-state bundle. onCreateView binds the
 * views, and init takes the hosting activity as the selection listener. loadContent then turns the
 * model's folders into DocumentFolder entries for a DocumentFolderAdapter. The instance is
 * retained across configuration changes, and onSaveInstanceState stores the model, expansion list
 * and module id under the same keys init reads back. A successful Retrofit response replaces the
 * model, and an error response shows a snackbar.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Fragment listing the document folders of a module.
 */
public class FragDocumentFolders extends RQFragment implements Callback<DocumentRootModel>, RQOnDocSelectedListener {

    /**
     * Content Views
     */
    @Bind(R.id.document_expand_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.document_folder_no_content)
    View noContentView;

    /**
     * Adapters & Listeners
     */
    private DocumentFolderAdapter mAdapter;

    /**
     *  Local Variables
     */
    private static final String FOLDER_EXPANDED_TAG = "FDF:FET";
    private static final String MODEL_TAG = "FDF:MT";
    /**
     * Hosting activity, cast and checked in init. loadContent hands it to the adapter, and
     * documentSelected forwards selections to it.
     */
    private RQOnDocSelectedListener mListener;
    /**
     * Holds one entry per folder. loadContent fills it with zeros, and it is saved and restored
     * under FOLDER_EXPANDED_TAG.
     */
    private ArrayList<Integer> childExpanded;
    private DocumentRootModel model;
    /**
     * Stays -1 until the arguments or the saved state supply a module id.
     */
    private int moduleId = -1;
    private View rootView;
    /**
     * Set to true on restore, or when a response arrives while uiReady is false.
     */
    private boolean dataReady = false;
    /**
     * onResponse checks this to decide whether to rebuild the list at once.
     */
    private boolean uiReady = false;

    public static FragDocumentFolders newInstance(int moduleId, DocumentRootModel model) {
        Bundle bd = new Bundle();
        bd.putInt("RC:MID", moduleId);
        FragDocumentFolders fragment = new FragDocumentFolders();
        fragment.setArguments(bd);
        // The model goes into the field, not the Bundle. A fragment rebuilt from its arguments
        // alone therefore gets the model only through the retained instance or through init's
        // saved-state restore.
        fragment.model = model;
        return fragment;
    }

    // ------------------------------------------------------------------------
    //                      L I F E C Y C L E
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, including its model field, across configuration changes.
        setRetainInstance(true);
        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_document_folder_frag, container, false);
        ButterKnife.bind(this, rootView);

        // init must run before loadContent. It sets mListener, which loadContent passes to the
        // adapter, and it may restore model before loadContent reads it.
        init(savedInstanceState);
        loadContent();

        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        // The adapter reports selections to the activity, so an activity that cannot receive them
        // fails here with a ClassCastException.
        if (!(getActivity() instanceof RQOnDocSelectedListener))
            throw new ClassCastException(getActivity().toString() + " must implement RQOnDocSelectedListener");
        mListener = (RQOnDocSelectedListener) getActivity();

        // Restored values override the model and module id given by newInstance and the arguments.
        if (savedInstanceState != null) {
            dataReady = true;
            model = savedInstanceState.getParcelable(MODEL_TAG);
            moduleId = savedInstanceState.getInt("RC:MID");
            childExpanded = savedInstanceState.getIntegerArrayList(FOLDER_EXPANDED_TAG);
        }
    }

    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("RC:MID")) {
                moduleId = args.getInt("RC:MID");
            }
        }
    }

    private void queryContent() {
        // Builds a DocumentService from the shared Retrofit instance and requests the module for
        // moduleId.
        DocumentService iService = TormeLio.getRetrofit().create(DocumentService.class);
        Call<DocumentRootModel> call = iService.getModule(moduleId);
        // The request runs asynchronously and reports back to onResponse or onFailure on this
        // fragment.
        call.enqueue(this);
    }

    private void loadContent() {
        List<ModelDocumentFolder> folders = new ArrayList<>(model.getFolders());
        childExpanded = new ArrayList<>();
        int folderCount = folders.size();
        for (int i = 0; i < folderCount; i++) {
            // add(i, 0) at index i, which equals the current size, appends. A model with 3 folders
            // therefore yields [0, 0, 0], and this new list replaces any list init restored.
            childExpanded.add(i, 0);
        }

        List<DocumentFolder> expFolders = new ArrayList<>();
        for (ModelDocumentFolder modelFolder : folders) {
            // Each DocumentFolder wraps a one-element list holding only its own folder, so 3
            // folders give 3 adapter entries.
            List<ModelDocumentFolder> curFolder = new ArrayList<>();
            curFolder.add(modelFolder);
            expFolders.add(new DocumentFolder(curFolder));
        }
        // The no-content card appears only when the model has no folders.
        setNoContentTag((expFolders.size() != 0));
        mAdapter = new DocumentFolderAdapter(getActivity(), expFolders);
        mAdapter.setListener(mListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setNoContentTag(boolean hasContent) {
        if (!hasContent) {
            // The cast requires the layout to use a CardView for document_folder_no_content.
            CardView card = (CardView) noContentView;
            card.setCardBackgroundColor(ColorDelegate.getElementBackground());
            noContentView.setVisibility(View.VISIBLE);

            TextView noContentTitle = (TextView) noContentView.findViewById(R.id.no_content_title);
            noContentTitle.setText(TormeLio.getString("general_label_no_content"));
            noContentTitle.setTextColor(ColorDelegate.getElementTitle());
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(MODEL_TAG, model);
        outState.putIntegerArrayList(FOLDER_EXPANDED_TAG, childExpanded);
        outState.putInt("RC:MID", moduleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // ------------------------------------------------------------------------
    //                       S Y N C   C A L L B A C K S
    // ------------------------------------------------------------------------

    @Override
    public void onResponse(Response<DocumentRootModel> response) {
        // Only a successful HTTP response replaces model. Any other status shows the error
        // snackbar on rootView.
        if (response.isSuccess()) {
            model = response.body();
            if (uiReady) {
                loadContent();
            } else {
                dataReady = true;
            }
        } else {
            MessageDelegate.getErrorSnackbar(rootView, "Error loading folders").show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Network failures are only logged, and the list keeps showing the current model.
        t.printStackTrace();
    }

    // ------------------------------------------------------------------------
    //                     I N T E R F A C E S
    // ------------------------------------------------------------------------

    @Override
    public void documentSelected(ModelDocument document) {
        // Passes the selection on to the activity that init stored, if one is set.
        if (mListener != null) mListener.documentSelected(document);
    }
}
