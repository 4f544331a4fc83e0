/*
 * Shows a flat list of videos in a RecyclerView, one row per ModelVideo with its name, description
 * and thumbnail. The adapter keeps the list reference it is given, reads its three colors from
 * ColorDelegate once at construction, and its inner VideoListHolder reads them when styling rows.
 * setVideos swaps in a new list and redraws every row, and a tap on a row's overlay icon is passed
 * to the optional RQOnVideoSelectedListener.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListHolder>
{

    private Context mContext;
    private List<ModelVideo> mItems;
    private int mBackgroundColor, mPrimaryColor, mSecondaryColor;
    private RQOnVideoSelectedListener mListener;

    public VideoListAdapter(@NonNull Context context, @Nullable List<ModelVideo> items)
    {
        mContext = context;

        // mItems is never null: a null list here becomes an empty one, and setVideos ignores null.
        if (items == null) {
            mItems = new ArrayList<>();
        } else {
            mItems = items;
        }

        mBackgroundColor = ColorDelegate.getElementBackground();
        mPrimaryColor = ColorDelegate.getElementTitle();
        mSecondaryColor = ColorDelegate.getElementBody();
    }

    /**
     * May be set or replaced at any time, since click handlers read the current value only when
     * tapped.
     */
    public void setListener(RQOnVideoSelectedListener listener)
    {
        mListener = listener;
    }

    public void setVideos(@Nullable List<ModelVideo> items)
    {
        // A null argument is ignored and the current list stays; pass an empty list to clear the
        // rows.
        if (items != null) {
            mItems = items;
            // Redraws all rows, since the new list may differ in size and content.
            notifyDataSetChanged();
        }
    }

    @Override
    public VideoListHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.video_list_item, parent, false);

        VideoListHolder holder = new VideoListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoListHolder holder, int position)
    {

        // The position must lie below getItemCount, which is the size of mItems.
        final ModelVideo model = mItems.get(position);

        // Set up the view
        holder.setTitle(model.getName());
        holder.setSubtitle(model.getDescription());
        holder.setImage(model.getSrc().getThumb());

        // Do the click handling
        View targetView = holder.getClickableView();
        // The model is also stored as the view's tag, replacing any tag from an earlier binding of
        // this recycled holder.
        targetView.setTag(model);
        // Replaced on each bind so a recycled row reports the video it shows now.
        targetView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checked at tap time; with no listener the tap is dropped.
                if (mListener != null) {
                    mListener.videoSelected(model);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mItems == null ? 0 : mItems.size();
    }


    public class VideoListHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.video_list_item_image)
        ImageView image;

        @Bind(R.id.video_list_item_title)
        TextView title;

        @Bind(R.id.video_list_item_subtitle)
        TextView subtitle;

        @Bind(R.id.video_list_item_overlay_icon)
        RQIconView icon;

        @Bind(R.id.video_list_item_element_wrapper)
        RelativeLayout background;

        private View mView;

        public VideoListHolder(View itemView)
        {
            super(itemView);

            mView = itemView;
            // Binding must come before init, which colors the bound background.
            ButterKnife.bind(this, mView);

            init();
        }

        private void init()
        {
            background.setBackgroundColor(mBackgroundColor);
        }

        /**
         * Only the overlay icon carries the click listener, not the whole row.
         */
        public View getClickableView() {
            return icon;
        }

        public void setImage(String imageUrl) {
            if (imageUrl == null || imageUrl.isEmpty()) {
                // Cancels any pending load for this recycled view so an image requested for an
                // earlier video cannot arrive after the view is cleared.
                Picasso.with(mContext).cancelRequest(image);
                image.setImageDrawable(null);
                return;
            }
            Picasso.with(mContext)
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .into(image);
        }

        public void setTitle(String title) {
            title = title == null ? "" : title;
            this.title.setText(title);
            this.title.setTextColor(mPrimaryColor);
        }

        public void setSubtitle(String subtitle) {
            subtitle = subtitle == null ? "" : subtitle;
            this.subtitle.setText(subtitle);
            this.subtitle.setTextColor(mSecondaryColor);
        }

    }

}
