package com.tormelio.kurzbyjaco.modules.image;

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
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * This fragment shows folders of images
 */
public class FragImageFolders extends RQFragment implements Callback<ImageRootModel>, RQOnImageSelectedListener {

    /**
     * Key under which the model parcel is saved and restored across state saves.
     */
    private static final String MODEL_TAG = "FIF:MT";

    /**
     * Key for the folder expansion flags in the saved state.
     */
    private static final String FOLDER_EXPANDED_TAG = "FIF:FET";


    @Bind(R.id.image_expand_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.image_folder_no_content)
    View noContentView;

    private ImageFolderAdapter mAdapter;
    private RQOnImageSelectedListener mListener;
    private ImageRootModel model;
    /**
     * One flag per top-level folder, where 0 means collapsed. It is rebuilt on every loadContent.
     */
    private ArrayList<Integer> childExpanded;
    private View rootView;

    /**
     * -1 means no module id came in through the arguments or the saved state.
     */
    private int moduleId = -1;


    /**
     * The dataReady/uiReady pair is a handshake: whichever of data and views arrives second calls
     * loadContent, so content is never bound before both exist.
     */
    private boolean dataReady = false;
    private boolean uiReady = false;

    public FragImageFolders() {
        // required null constructor
    }

    /**
     * Create a new instance of this fragment
     *
     * @param moduleId the id of the image module
     * @param model    the image data to show
     * @return return this fragment
     */
    public static FragImageFolders newInstance(int moduleId, ImageRootModel model) {
        Bundle args = new Bundle();
        // "RC:MID" is the key for the module id in the arguments, in onSaveInstanceState and in
        // init. All three must stay in sync.
        args.putInt("RC:MID", moduleId);
        // create a new instance of the fragment
        FragImageFolders fragment = new FragImageFolders();
        fragment.setArguments(args);
        // The model is set on the instance, not in the arguments bundle. It is kept only by the
        // retained instance or by onSaveInstanceState.
        fragment.setModel(model);
        // --
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate runs before onCreateView, so dataReady is normally already true when init runs.
        // loadContent dereferences the model, so it must have been set by then.
        super.onCreate(savedInstanceState);
        // retain instance
        setRetainInstance(true);
        // init arguments
        initArguments();
        // data ready -- we don't need to query
        dataReady = true;
        // if ui ready
        if (uiReady)
            // load content
            loadContent();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // load root view
        rootView = inflater.inflate(R.layout.view_image_folder_frag, container, false);
        // enable butterknife
        ButterKnife.bind(this, rootView);
        // init fragment
        init(savedInstanceState);
        // --
        return rootView;
    }

    /**
     * This fucntion initializes the fragment
     */
    private void init(Bundle savedInstanceState) {
        // The hosting activity must implement RQOnImageSelectedListener. Otherwise view creation
        // throws ClassCastException.
        if (!(getActivity() instanceof RQOnImageSelectedListener))
            throw new ClassCastException(getActivity().toString() + " must implement RQOnImageSelectedListener");
        mListener = (RQOnImageSelectedListener) getActivity();
        // When restoring, the saved model and module id replace whatever newInstance supplied.
        if (savedInstanceState != null) {
            dataReady = true;
            model = savedInstanceState.getParcelable(MODEL_TAG);
            moduleId = savedInstanceState.getInt("RC:MID");
            childExpanded = savedInstanceState.getIntegerArrayList(FOLDER_EXPANDED_TAG);
        }
        // are we ready for data
        if (dataReady)
            loadContent();
            // not ready using content yet
        else
            uiReady = true;
    }

    /**
     * Set the pointer model
     *
     * @param model page pointer model
     */
    public void setModel(ImageRootModel model) {
        this.model = model;
    }


    /**
     * Initailize the arguments
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // is the module id tag available
            if (arguments.containsKey("RC:MID"))
                moduleId = arguments.getInt("RC:MID");
        }
    }

    /**
     * Set the no content tag
     *
     * @param content true if there is content to show (hides the tag), false otherwise
     */
    private void setNoContentTag(boolean content) {
        // show the no content view if there is no content
        if (!content) {
            // update the color

            ((CardView) noContentView).setCardBackgroundColor(ColorDelegate.getElementBackground());
            // update the view
            noContentView.setVisibility(View.VISIBLE);
            // content
            TextView text = (TextView) noContentView.findViewById(R.id.no_content_title);
            // The text is looked up by key through TormeLio rather than from Android resources.
            text.setText(TormeLio.getString("general_label_no_content"));
            text.setTextColor(ColorDelegate.getElementTitle());
        }
        // hide content view
        else noContentView.setVisibility(View.GONE);
    }

    /**
     * query the module for the data
     */
    protected void queryContent() {
        // get the adapter service
        ImageService iService = TormeLio.getRetrofit().create(ImageService.class);
        // call async api request
        Call<ImageRootModel> call;
        // check the module is partnered
        Module module = TormeLio.appRealm.where(Module.class).equalTo("id", this.moduleId).findFirst();
        // if we have the module
        if (module != null) {
            // get the partner
            String partner = module.getPartner();
            // do we have a module
            if (partner != null && !partner.isEmpty()) {
                // what parter do we have
                if (partner.toLowerCase().equals(ImageModulePartner.FACEBOOK.get())) {
                    // call facebook update service
                    call = iService.getFacebookModule(this.moduleId);
                    // async call
                    call.enqueue(this);
                    // -- done
                    return;
                }
            }
        }
        // call the service
        call = iService.getModule(this.moduleId);
        // async call
        call.enqueue(this);

    }

    /**
     * load the module payload
     */
    private void loadContent() {
        // copy the folders of the model

        List<ModelImageFolder> source = new ArrayList<>(model.getFolders());


        // expanded flags of the folders
        childExpanded = new ArrayList<>();
        // add a default expanded flag of false
        for (int ind = 0, indMax = source.size(); ind < indMax; ++ind)
            childExpanded.add(ind, 0);

        // create a list of folders
        List<ImageFolder> folders = new ArrayList<>();
        // add the folders
        for (ModelImageFolder source_item : source) {
            // current image fodler
            List<ModelImageFolder> curFolder = new ArrayList<>();
            // add the current source
            curFolder.add((source_item));
            // add the current folder
            folders.add(new ImageFolder(curFolder));
        }
        // do we have top level folders
        setNoContentTag(folders.size() != 0);
        // create the folder list
        mAdapter = new ImageFolderAdapter(getActivity(), folders);
        // set the event listener
        mAdapter.setListener(mListener);
        // add the data to the recycler view
        recyclerView.setAdapter(mAdapter);
        // add the layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Saves the model, the expansion flags and the module id under the same keys init reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle saveState) {
        // add the current model to the save state
        saveState.putParcelable(MODEL_TAG, this.model);
        // add the expanded flag

        saveState.putIntegerArrayList(FOLDER_EXPANDED_TAG, this.childExpanded);
        // save the module id
        saveState.putInt("RC:MID", this.moduleId);
        super.onSaveInstanceState(saveState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, recyclerView and noContentView are null, so nothing may touch them once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    // @region -- Async Query Content
    @Override
    public void onResponse(Response<ImageRootModel> response) {
        // If the view exists, content loads at once. Otherwise dataReady is set so that init loads
        // it later.
        int code = response.code();
        // Only HTTP 200 counts as success here. Any other code, including other 2xx codes, shows
        // the error snackbar.
        if (code == 200) {
            // load the page list into the adapter
            this.model = response.body();
            // load at once while the view exists
            if (recyclerView != null)
                loadContent();
            else
                dataReady = true;
        } else {
            MessageDelegate.getErrorSnackbar(rootView, "Error loading folders").show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A transport failure, where no HTTP response arrived, is reported with a dialog rather
        // than a snackbar.
        MessageDelegate.showErrorDialog(getActivity(), "Could not fetch image content. Please ensure internet is enabled and try again.");
    }

    // @region -- FolderListener
    @Override
    public void imageSelected(List<ModelImage> images, int index) {
        // Forwards the selection to the hosting activity. mListener stays null until init has run.
        if (mListener != null) mListener.imageSelected(images, index);
    }
}
