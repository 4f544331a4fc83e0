/*
 * Shows every document of a module in a grid, including the documents inside each folder.
 * newInstance hands over the DocumentRootModel directly. onCreateView binds the views, and init
 * attaches the hosting activity as listener to a DocumentListGridAdapter that starts with no
 * documents. loadContent then flattens the model into one list and gives it to the adapter. The
 * instance is retained across configuration changes, and the model and module id are saved into
 * and read back from the instance-state bundle.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQRelativeLayout;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenuItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing all documents of a module in a grid.
 */
public class FragDocumentList extends RQFragment implements RQOnDocSelectedListener {

    /**
     * Content Views
     */
    @Bind(R.id.document_list_background)
    RQRelativeLayout background;

    @Bind(R.id.document_recycler)
    RecyclerView listView;

    @Bind(R.id.document_list_no_content)
    View noContentView;

    /**
     * Adapters & Listeners
     */
    private DocumentListGridAdapter mAdapter;
    /**
     * The hosting activity, set in init. The adapter and documentSelected report selections to it.
     */
    private RQOnDocSelectedListener mListener;

    /**
     *  Local Variables
     */
    private static final String DATA_TAG = "FDL:DT";
    /**
     * Stays 0 until the arguments or the saved state supply a module id.
     */
    private int moduleId;
    private DocumentRootModel model;
    private View rootView;
    private boolean dataReady = false;
    private boolean uiReady = false;

    public static FragDocumentList newInstance(int moduleId, DocumentRootModel model) {
        Bundle bd = new Bundle();
        bd.putInt("RC:MID", moduleId);
        FragDocumentList fragment = new FragDocumentList();
        fragment.setArguments(bd);
        // The model is set on the field rather than in the arguments, so only the retained
        // instance or saved state carry it across recreation.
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
        rootView = inflater.inflate(R.layout.view_document_list_frag, container, false);
        ButterKnife.bind(this, rootView);

        // init creates mAdapter, which loadContent fills through setDocuments, so this order is
        // required.
        init(savedInstanceState);
        loadContent();

        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        // Selections go to the activity, so an activity without RQOnDocSelectedListener fails here
        // with a ClassCastException.
        if (!(getActivity() instanceof RQOnDocSelectedListener))
            throw new ClassCastException(getActivity().toString() + " must implement RQOnDocSelectedListener");
        mListener = (RQOnDocSelectedListener) getActivity();

        // A saved model and module id override those given by newInstance and the arguments.
        if (savedInstanceState != null) {
            dataReady = true;
            moduleId = savedInstanceState.getInt("RC:MID");
            model = savedInstanceState.getParcelable(DATA_TAG);
        }
        // Starts without documents, which loadContent supplies later through setDocuments.
        mAdapter = new DocumentListGridAdapter(getActivity(), null);
        mAdapter.setListener(mListener);
        listView.setAdapter(mAdapter);

        // Sizes the background to the full screen width and height that DeviceDelegate reports.
        background.getLayoutParams().width = DeviceDelegate.getScreenWidth(getActivity());
        background.getLayoutParams().height = DeviceDelegate.getScreenHeight(getActivity());
    }

    private void setNoContentTag(boolean hasContent) {
        if (!hasContent) {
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

    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("RC:MID")) {
                moduleId = args.getInt("RC:MID");
            }
        }
    }

    private void loadContent() {
        // Starts with the module's top-level documents and appends each folder's documents after
        // them. With 2 top-level documents and folders holding 3 and 1, the grid shows 6 items in
        // that order.
        List<ModelDocument> files = new ArrayList<>(model.getDocuments());
        List<ModelDocumentFolder> folders = new ArrayList<>(model.getFolders());

        // Add the documents of every folder to the list
        int folderCount = folders.size();
        for (int i = 0; i < folderCount; i++) {
            ModelDocumentFolder folder = folders.get(i);
            // Null folder entries are skipped and add no documents.
            if (folder != null) {
                files.addAll(folder.getDocuments());
            }
        }
        // The no-content card appears only when the flattened list is empty.
        setNoContentTag((files.size() != 0));

        // The column count comes from the document_grid integer resource, so it can differ between
        // device configurations.
        int itemCount = getResources().getInteger(R.integer.document_grid);
        listView.setLayoutManager(new GridLayoutManager(getActivity(), itemCount));
        // 8dp is converted to pixels and passed, with the column count and the file count, to
        // GridMenuItemDecoration.
        int offset = DeviceDelegate.dpToPx(8);
        listView.addItemDecoration(new GridMenuItemDecoration(offset, itemCount, files.size()));
        mAdapter.setDocuments(files);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the keys that init reads back on recreation.
        outState.putParcelable(DATA_TAG, model);
        outState.putInt("RC:MID", moduleId);
        super.onSaveInstanceState(outState);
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
