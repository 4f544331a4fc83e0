/*
 * Lists a video module's folders, each holding only its videos whose status equals the DONE value,
 * and passes video taps to the hosting activity. The model comes from newInstance, from saved
 * state, or from a queryContent request whose result arrives in onResponse. Because onCreate and
 * view creation can finish in either order, the dataReady and uiReady flags make loadContent run
 * once the later of the two has happened. Each loadContent rebuilds the adapter from the current
 * model.
 */
package com.tormelio.kurzbyjaco.modules.video;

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

public class FragVideoFolders extends RQFragment
        implements Callback<VideoRootModel>, RQOnVideoSelectedListener {

    /**
     * Saved-state key for the per-folder expanded list; the model is saved under MODEL_TAG and the
     * module id under the shared "RC:MID" key.
     */
    private static final String FOLDER_EXPANDED_TAG
            = "FVF:FET";
    private static final String MODEL_TAG
            = "FVF:MTT";

    /**
     * The hosting activity, set in init; the adapter receives it directly, and videoSelected
     * forwards to it.
     */
    private RQOnVideoSelectedListener mListener;

    @Bind(R.id.video_expand_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.video_folder_no_content)
    View noContentView;

    private VideoFolderAdapter mAdapter;

    private int moduleId = -1;
    /**
     * dataReady means a model may be used, uiReady that views are bound; whichever of onCreate and
     * init runs second calls loadContent.
     */
    private boolean dataReady = false;
    private boolean uiReady = false;

    private View rootView;
    private VideoRootModel model;
    /**
     * One entry per folder, reset to 0 by each loadContent and carried through saved state.
     */
    private ArrayList<Integer> childExpanded;

    public FragVideoFolders() {
    }

    /**
     * Only the module id goes into the arguments; the model is set on the instance, so after
     * recreation it must come from saved state.
     */
    public static FragVideoFolders newInstance(int moduleId, VideoRootModel model) {
        Bundle args = new Bundle();
        args.putInt("RC:MID", moduleId);
        FragVideoFolders ret = new FragVideoFolders();
        ret.setArguments(args);
        ret.setModel(model);

        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the model field across configuration changes; only the view
        // hierarchy is rebuilt.
        setRetainInstance(true);
        initArguments();

        dataReady = true;
        if(uiReady) loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_video_folder_frag, container, false);
        ButterKnife.bind(this, rootView);

        init(savedInstanceState);

        return rootView;
    }

    public void setModel(VideoRootModel model) {
        this.model = model;
    }

    private void init(Bundle bundle) {
        // Throws ClassCastException unless the activity implements RQOnVideoSelectedListener, so
        // every host must provide it.
        if(!(getActivity() instanceof RQOnVideoSelectedListener))
            throw new ClassCastException(getActivity().toString()
                + " must implement RQOnVideoSelectedListener");
        else
            mListener = (RQOnVideoSelectedListener)getActivity();

        // A saved bundle means the view is being recreated; model, module id and expanded list
        // replace the current values and content loads at once.
        if(bundle != null) {
            dataReady = true;
            model = bundle.getParcelable(MODEL_TAG);
            moduleId = bundle.getInt("RC:MID");
            childExpanded = bundle.getIntegerArrayList(FOLDER_EXPANDED_TAG);
        }

        if(dataReady) loadContent();
        else uiReady = true;
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.containsKey("RC:MID")) moduleId = bundle.getInt("RC:MID");
        }
    }

    private void setNoContentTag(boolean hasContent) {
        // noContentView must be a CardView holding a TextView with id no_content_title; it is
        // recoloured and refilled each time it is shown.
        if(!hasContent) {
            ((CardView)noContentView).setCardBackgroundColor(ColorDelegate.getElementBackground());
            noContentView.setVisibility(View.VISIBLE);
            TextView canSetColor = (TextView) noContentView.findViewById(R.id.no_content_title);
            canSetColor.setText(TormeLio.getString("general_label_no_content"));
            canSetColor.setTextColor(ColorDelegate.getElementTitle());
        }else noContentView.setVisibility(View.GONE);
    }

    /**
     * Looks up the module in Realm by id and uses the YouTube endpoint only when its partner,
     * lowercased, equals the YOUTUBE value; a missing module or empty partner falls through to the
     * generic endpoint. The result arrives in onResponse or onFailure.
     */
    protected void queryContent() {
        VideoService iService = TormeLio.getRetrofit().create(VideoService.class);
        com.tormelio.kurzbyjaco.api.module.Module module = TormeLio.appRealm
                .where(com.tormelio.kurzbyjaco.api.module.Module.class).equalTo("id", moduleId).findFirst();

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

    private void loadContent() {
        List<ModelVideoFolder> folders = new ArrayList<>(model.getFolders());
        childExpanded = new ArrayList<>();

        // One 0 per folder; three folders give [0, 0, 0].
        for(int x = 0, s = folders.size(); x < s; x++) {
            childExpanded.add(x, 0);
        }

        List<VideoFolder> data = new ArrayList<>();

        for(ModelVideoFolder folder : folders) {
            List<ModelVideo> videos = folder.getVideos();
            List<ModelVideo> frVideos = new ArrayList<>();
            // A folder whose video list is null is left out, while a folder with no DONE video
            // still appears with an empty list. For folders A (null videos) and B (two videos, one
            // DONE), data holds only B with that one video.
            if(videos != null) {
                for(ModelVideo video : videos) {
                    if(video.getStatus() != null &&
                            video.getStatus().equals(VideoStatusType.DONE.get())) {
                        frVideos.add(video);
                    }
                }

                data.add(new VideoFolder(folder.getName(), folder.getDescription(), frVideos));
            }
        }

        // The no-content card appears only when no folder survived, not when folders merely hold
        // no videos.
        setNoContentTag(data.size() != 0);

        mAdapter = new VideoFolderAdapter(getActivity(), data);
        mAdapter.setListener(mListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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

    @Override
    public void onResponse(Response<VideoRootModel> response) {
        // onDestroyView's unbind nulls recyclerView, so without views dataReady lets the next init
        // load the new model; a non-success response shows a snackbar on the last root view.
        if(response.isSuccess()) {
            model = response.body();
            if(recyclerView != null) {
                loadContent();
            }
            else {
                dataReady = true;
            }
        }
        else {
            MessageDelegate.getErrorSnackbar(rootView, "Error loading folders").show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Called when no response was received, such as a network error; shows a dialog.
        MessageDelegate.showErrorDialog(getActivity(),
                "Could not fetch video content. Please ensure internet is enabled and try again.");
    }

    @Override
    public void videoSelected(ModelVideo video) {
        if(mListener != null) mListener.videoSelected(video);
    }
}
