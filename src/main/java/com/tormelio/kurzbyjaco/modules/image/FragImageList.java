package com.tormelio.kurzbyjaco.modules.image;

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
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.custom.RQRelativeLayout;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenuItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * Simple list viewer for images
 */
public class FragImageList extends RQFragment implements RQOnImageSelectedListener, Callback<ImageRootModel> {
    /**
     * Cap used when topping up direct images with folder images. Direct images beyond the cap are
     * all kept, because the loop only adds while the count is below it.
     */
    private static final int MAX_FIRST_PAGE = 64;

    /**
     * Data tag
     */
    private static final String DATA_TAG = "FIL:DT";


    @Bind(R.id.image_list_background)
    RQRelativeLayout background;
    @Bind(R.id.recycler)
    RecyclerView listView;
    @Bind(R.id.image_list_no_content)
    View noContentView;

    /**
     * Set to dualpane mode -- auto select first image
     */
    private boolean dualPane = false;



    /**
     * Current root view
     */
    private View rootView;

    /**
     * Model representation
     */
    private ImageRootModel model;

    /**
     * Adapter to display titles and image
     */
    private ImageGridAdapter mAdapter;
    /**
     * Listener for this activity
     */
    private RQOnImageSelectedListener mListener;
    /**
     * ID of underlying module
     */
    private int moduleId = -1;

    /**
     * Same data/view handshake as in the folder fragment: whichever side is ready second triggers
     * loadContent.
     */
    private boolean dataReady = false;
    private boolean uiReady = false;

    public FragImageList() {
        // required null constructor
    }

    /**
     * Create a new instance of this fragment
     *
     * @return a new instance of FragImageList
     */
    public static FragImageList newInstance(int moduleId, ImageRootModel model) {
        Bundle args = new Bundle();
        // Same "RC:MID" key that init and onSaveInstanceState use.
        args.putInt("RC:MID", moduleId);
        // create a new instance of the fragment
        FragImageList fragment = new FragImageList();
        fragment.setArguments(args);
        // The model lives only on the instance. It is not put in the arguments bundle.
        fragment.setModel(model);
        // --
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The model comes from newInstance, so no query is needed and data counts as ready
        // immediately.
        super.onCreate(savedInstanceState);
        // retain instance
        setRetainInstance(true);
        // initialze the argument
        initArguments();
        // data ready -- we don't need to query -- don't disrupt page flow
        dataReady = true;
        // if ui ready
        if (uiReady)
            loadContent();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // required -- fragments in android always expect View ui model
        rootView = inflater.inflate(R.layout.view_image_list_frag, container, false);
        // bind view to root view
        ButterKnife.bind(this, rootView);
        // init the view
        init(savedInstanceState);
        // -- return reference to root view
        return rootView;
    }


    /**
     * Set the model of the image list fragment
     *
     * @param model model ovekject containing all core data
     */
    public void setModel(ImageRootModel model) {
        // Not persisted by itself. It survives through the retained instance or through
        // onSaveInstanceState.
        this.model = model;
    }

    /**
     * Initial methdo -- set adapter and click listeners
     */
    private void init(Bundle savedInstanceState) {
        // The activity must implement RQOnImageSelectedListener, or view creation throws.
        if (!(getActivity() instanceof RQOnImageSelectedListener))
            throw new ClassCastException(getActivity().toString() + " must implement RQOnImageSelectedListener");
        mListener = (RQOnImageSelectedListener) getActivity();
        // In dual-pane mode, loadContent auto-selects the first image, but only while the fragment
        // is resumed.
        dualPane = ApplicationDelegate.isDualPane(getActivity());
        // -- enabling saved item
        if (savedInstanceState != null) {
            // -- we already have saved data
            dataReady = true;
            // -- load module id
            moduleId = savedInstanceState.getInt("RC:MID");
            // -- restore model
            model = savedInstanceState.getParcelable(DATA_TAG);
        }
        // create the image adapater
        mAdapter = new ImageGridAdapter(getActivity(), null);
        // press events
        mAdapter.setListener(mListener);
        // add custom grid view
        listView.setAdapter(mAdapter);
        // are we ready for data
        if (dataReady)
            loadContent();
            // not ready using content yet
        else
            uiReady = true;
        // resize the bcakgroun
        background.getLayoutParams().width = DeviceDelegate.getScreenWidth(getActivity());
        // The background is sized to the full screen in pixels, independent of the container size.
        background.getLayoutParams().height = DeviceDelegate.getScreenHeight(getActivity());
    }

    /**
     * Load data arguments
     */
    private void initArguments() {
        // The arguments may be absent, in which case moduleId stays -1.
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
            // The label is resolved by key through TormeLio.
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
     * Attach data to this fragment
     */
    private void loadContent() {
        // load the images based on folder (as List) and direct links (as list)
        List<ModelImage> images = new ArrayList<>(model.getImages());
        // now we fill the list up to 64 images with the folder images, folder by folder

        // get the images from the folder
        List<ModelImageFolder> folders = new ArrayList<>(model.getFilledFolders());


        // get the image count
        int ind_img_max = images.size();
        // get the min / max folder pool
        int ind_fold = 0;
        // The fill loop stops at the cap, when the folders run out, or when the last folder is
        // exhausted. Example: 10 direct images plus folders of 30 and 40 gives 10 + 30 + 24 = 64.
        int ind_fold_max = folders.size();
        // get the min/max image content
        int ind_cont = 0;
        int ind_cont_max = MAX_FIRST_PAGE;
        // while images < 64
        while ((ind_img_max < ind_cont_max) && (ind_fold < ind_fold_max) && !((ind_fold == ind_fold_max - 1) && (ind_cont >= folders.get(ind_fold).getImages().size()))) {
            // get the folder from the images
            if (ind_cont >= folders.get(ind_fold).getImages().size()) {
                // The current folder is used up, so continue from the first image of the next
                // folder.
                ind_cont = 0;
                ind_fold++;
            }
            // add from the folder pool
            images.add(folders.get(ind_fold).getImages().get(ind_cont));
            // increment the content
            ind_cont++;
            // increment the image list
            ind_img_max++;
        }
        // do we have any images
        setNoContentTag(images.size() != 0);
        // Create Grid Layout -- grid based on the total number of added images
        int multiSize = getResources().getInteger(R.integer.image_grid);
        // The column count comes from the image_grid integer resource, the same value used by the
        // item decoration.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), multiSize));
        // Set the bottom margin and grid layout sizing, replacing the one of an earlier load
        if (listView.getItemDecorationCount() > 0) listView.removeItemDecorationAt(0);
        listView.addItemDecoration(new GridMenuItemDecoration(DeviceDelegate.dpToPx(1), multiSize, images.size()));
        // refresh view with new data
        mAdapter.setImages(images);
        // if dualpane enabled must select first image to load within fragment
        if (dualPane && (images.size() > 0) && isResumed())
            mListener.imageSelected(images, 0);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls listView, background and noContentView, so they must not be used after
        // this.
        super.onDestroyView();
        // unbind the injection
        ButterKnife.unbind(this);
    }


    /**
     * Only the model and the module id are saved here. This fragment keeps no expansion flags.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save the current model
        outState.putParcelable(DATA_TAG, model);
        // save the module id
        outState.putInt("RC:MID", this.moduleId);
        // -- continue the saving process
        super.onSaveInstanceState(outState);
    }


    // @region -- Async Query Content
    @Override
    public void onResponse(Response<ImageRootModel> response) {
        // valid response
        if (response.isSuccess()) {
            // populate page data list
            this.model = response.body();
            // load at once while the view exists
            if (listView != null)
                loadContent();
            else
                dataReady = true;
        }
        // general error catch
        else
            MessageDelegate.getErrorSnackbar(rootView, "Could not load images").show();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Shown when no HTTP response was received at all.
        MessageDelegate.showErrorDialog(getActivity(), "Could not fetch image content. Please ensure internet is enabled and try again.");
    }

    // @region -- ImageEvent
    @Override
    public void imageSelected(List<ModelImage> images, int index) {
        // Forwards to the activity. mListener is null before init.
        if (mListener != null) mListener.imageSelected(images, index);
    }
    // @endregion
}
