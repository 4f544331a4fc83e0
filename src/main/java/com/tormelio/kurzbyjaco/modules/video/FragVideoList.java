/*
 * Shows every finished video of a video module in one flat list: root-level videos whose status
 * equals the DONE value, followed by the matching videos of each folder in folder order. The model
 * comes from newInstance, from saved state, or from a queryContent request answered in onResponse.
 * init, run from onCreateView, builds an empty adapter for each new view, and loadContent only
 * hands it the filtered list, gated by the dataReady and uiReady flags so it runs after both
 * onCreate and view creation. Taps go to the hosting activity.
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
import java.util.Iterator;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class FragVideoList extends RQFragment
        implements RQOnVideoSelectedListener, Callback<VideoRootModel> {

    /**
     * Saved-state key for the model; the module id uses the shared "RC:MID" key.
     */
    private static final String DATA_TAG = "FVL:DT";

    private RQOnVideoSelectedListener mListener;

    @Bind(R.id.video_list_recycler)
    RecyclerView listView;
    @Bind(R.id.video_list_no_content)
    View noContentView;

    private VideoListAdapter mAdapter;
    private int moduleId = -1;

    /**
     * dataReady means a model may be used, uiReady that views exist; whichever of onCreate and
     * init runs second triggers loadContent.
     */
    private boolean dataReady = false;
    private boolean uiReady = false;

    private View rootView;
    private VideoRootModel model;

    public FragVideoList() {
        super();
    }

    /**
     * Only the module id is stored in the arguments; the model lives on the instance and is
     * carried across recreation by saved state.
     */
    public static FragVideoList newInstance(int moduleId, VideoRootModel model) {
        Bundle args = new Bundle();
        args.putInt("RC:MID", moduleId);
        FragVideoList ret = new FragVideoList();
        ret.setArguments(args);
        ret.setModel(model);

        return ret;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        initArguments();

        dataReady = true;
        if(uiReady) loadContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        rootView = inflater.inflate(R.layout.view_video_list_frag, container, false);
        ButterKnife.bind(this, rootView);

        init(savedBundle);

        return rootView;
    }

    public void setModel(VideoRootModel model) {
        this.model = model;
    }

    private void init(Bundle existingBundle) {
        // Throws ClassCastException unless the host activity implements RQOnVideoSelectedListener.
        if(!(getActivity() instanceof RQOnVideoSelectedListener))
            throw new ClassCastException(getActivity().toString()
                    + " must implement RQOnVideoSelectedListener");
        else
            mListener = (RQOnVideoSelectedListener)getActivity();

        // A non-null bundle means recreation: module id and model come from onSaveInstanceState
        // and content loads below.
        if(existingBundle != null) {
            dataReady = true;
            moduleId = existingBundle.getInt("RC:MID");
            model = existingBundle.getParcelable(DATA_TAG);
        }

        // The adapter is created without videos so the list exists before any model is ready;
        // loadContent supplies them through setVideos.
        mAdapter = new VideoListAdapter(getActivity(), null);
        mAdapter.setListener(mListener);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(mAdapter);

        if(dataReady) loadContent();
        else uiReady = true;
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            if(bundle.containsKey("RC:MID"))
                moduleId = bundle.getInt("RC:MID");
        }
    }

    private void setNoContentTag(boolean hasContent) {
        // noContentView must be a CardView holding a TextView with id no_content_title.
        if(!hasContent) {
            ((CardView)noContentView).setCardBackgroundColor(ColorDelegate.getElementBackground());
            noContentView.setVisibility(View.VISIBLE);
            TextView canSetColor = (TextView) noContentView.findViewById(R.id.no_content_title);
            canSetColor.setText(TormeLio.getString("general_label_no_content"));
            canSetColor.setTextColor(ColorDelegate.getElementTitle());
        }else noContentView.setVisibility(View.GONE);
    }

    /**
     * Uses the YouTube endpoint only when the Realm module's partner, lowercased, equals the
     * YOUTUBE value; a missing module or empty partner uses the generic endpoint. Results come
     * back to onResponse or onFailure.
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
        // Works on a copy so the model's list is untouched; iterator.remove avoids
        // ConcurrentModificationException while dropping videos whose status is null or not DONE.
        List<ModelVideo> videos = new ArrayList<>(model.getVideos());
        Iterator<ModelVideo> iterator = videos.iterator();
        while(iterator.hasNext()) {
            ModelVideo mVideo = iterator.next();
            String status = mVideo.getStatus();
            if(status == null || !status.equals(VideoStatusType.DONE.get())) iterator.remove();
        }

        // videos inside folders are appended after the root videos
        List<ModelVideoFolder> folders = new ArrayList<>(model.getFolders());
        // Null folders are skipped; a non-null folder must return a non-null video list.
        for(int x = 0, s = folders.size(); x < s; x++) {
            ModelVideoFolder folder = folders.get(x);
            if(folder != null) {
                List<ModelVideo> fVideos = folder.getVideos();
                List<ModelVideo> frVideos = new ArrayList<>();

                for(int b = 0, fs = fVideos.size(); b < fs; b++) {
                    ModelVideo video = fVideos.get(b);
                    // Null entries and non-DONE videos are dropped. Root [v1 DONE, v2 other
                    // status] plus folder F [v3 DONE, null] give [v1, v3].
                    if(video != null && video.getStatus() != null
                            && video.getStatus().equals(VideoStatusType.DONE.get())) {
                        frVideos.add(video);
                    }
                }
                videos.addAll(frVideos);
            }
        }

        // The no-content card shows only when no finished video exists anywhere in the module.
        setNoContentTag(videos.size() != 0);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setVideos(videos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(DATA_TAG, model);
        outState.putInt("RC:MID", moduleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResponse(Response<VideoRootModel> response) {
        // listView is null after onDestroyView unbinds it, so dataReady lets the next init load
        // the new model; a non-success response shows a snackbar on the last root view.
        if(response.isSuccess()) {
            model = response.body();
            if(listView != null) loadContent();
            else dataReady = true;
        }
        else {
            MessageDelegate.getErrorSnackbar(rootView, "Could not load videos").show();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Runs when no response was received, for example a network error.
        MessageDelegate.showErrorDialog(getActivity(),
                "Could not fetch video content. Please ensure internet is enabled and try again.");
    }

    @Override
    public void videoSelected(ModelVideo video) {
        if(mListener != null) mListener.videoSelected(video);
    }
}
