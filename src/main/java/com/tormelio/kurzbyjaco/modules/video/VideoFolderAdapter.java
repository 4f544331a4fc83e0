/*
 * Shows video folders as an expandable list in a RecyclerView: each VideoFolder becomes a header
 * row and its ModelVideo children become video rows beneath it. The adapter reads its three colors
 * once from ColorDelegate at construction, and the inner non-static view holders read those fields
 * when they style their views. Binding copies a folder's title, description, count and thumbnail
 * into the header holder, and each video's name, description and thumbnail into a child holder.
 * Taps on a child's overlay icon go to the optional RQOnVideoSelectedListener, and expanding a
 * folder first collapses all folders so at most one stays open.
 */
package com.tormelio.kurzbyjaco.modules.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoFolderAdapter extends ExpandableRecyclerAdapter<VideoFolderAdapter.VideoParentViewHolder, VideoFolderAdapter.VideoChildViewHolder>
{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read once in the constructor and shared by every holder this adapter creates, so rows keep
     * these colors for the adapter's lifetime.
     */
    private int mPrimaryColor, mSecondaryColor, mBackgroundColor;
    /**
     * Null until setListener is called; taps are dropped while it is null.
     */
    private RQOnVideoSelectedListener mListener;

    public VideoFolderAdapter(Context context, List<? extends ParentListItem> parentItemList)
    {
        // Hands the folder list to ExpandableRecyclerAdapter, which calls back into the create and
        // bind methods below for header and child rows.
        super(parentItemList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

        mBackgroundColor = ColorDelegate.getElementBackground();
        mPrimaryColor = ColorDelegate.getElementTitle();
        mSecondaryColor = ColorDelegate.getElementBody();
    }

    /**
     * Set the listener that will propagate video selection
     *
     * @param listener, may be null to reset
     */
    public void setListener(@Nullable RQOnVideoSelectedListener listener) {
        mListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VideoParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.video_folder_header_item, parentViewGroup, false);
        return new VideoParentViewHolder(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VideoChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup)
    {
        View view = mInflater.inflate(R.layout.video_list_item, childViewGroup, false);
        return new VideoChildViewHolder(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindParentViewHolder(VideoParentViewHolder holder, int position, ParentListItem parentItem)
    {
        // The cast holds only if every parent item given to the constructor is a VideoFolder; any
        // other ParentListItem throws ClassCastException here.
        VideoFolder folder = (VideoFolder)parentItem;
        holder.setTitle(folder.getTitle());
        holder.setDescription(folder.getDescription());
        holder.setCounter(folder.getVideoCount());
        holder.setImage(folder.getImage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindChildViewHolder(VideoChildViewHolder childViewHolder, int position, final Object childListItem)
    {
        // Children come from VideoFolder.getChildItemList, which holds ModelVideo items, so this
        // cast matches them.
        final ModelVideo video = (ModelVideo)childListItem;
        childViewHolder.setTitle(video.getName());
        childViewHolder.setSubTitle(video.getDescription());
        childViewHolder.setImage(video.getSrc().getThumb());
        // A new listener is set on every bind so a recycled holder reports the video it shows now,
        // not one from an earlier binding.
        childViewHolder.getClickableView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checked at tap time, so clearing the listener later also silences rows bound
                // before.
                if (mListener != null) {
                    mListener.videoSelected(video);
                }
            }
        });
    }

    /**
     * Keeps only one folder open at a time
     */
    @Override
    public void onParentListItemExpanded(int position)
    {
        // The folder is taken from its row first because collapsing shifts rows: with folder A
        // open showing 3 videos, folder B sits at row 4, but after the collapse it sits at row 1,
        // so expanding by the old position would hit the wrong row.
        ParentWrapper wrapper = (ParentWrapper)mItemList.get(position);
        collapseAllParents();
        ParentListItem item = wrapper.getParentListItem();
        // Expanding by item rather than position finds the folder at its new row after the
        // collapse.
        expandParent(item);
    }

    /**
     * ViewHolder used to represent the folders within a content-collection
     */
    public class VideoParentViewHolder extends ParentViewHolder
    {

        @Bind(R.id.video_folder_header_content)
        RelativeLayout mBackground;

        @Bind(R.id.video_folder_header_image)
        ImageView mImage;

        @Bind(R.id.video_folder_header_title)
        TextView mTitle;

        @Bind(R.id.video_folder_header_description)
        TextView mDescription;

        @Bind(R.id.video_folder_header_counter)
        TextView mCounter;

        @Bind(R.id.video_folder_header_counter_icon)
        RQIconView mCounterIcon;

        @Bind(R.id.video_folder_header_icon)
        RQIconView mArrowIcon;

        private View mView;
        /**
         * Arrow angle in degrees: 0 while the folder is collapsed, 180 while it is expanded.
         */
        private final float INITIAL_POSITION = 0.0f;
        private final float ROTATED_POSITION = 180f;
        /**
         * View.setRotation exists only from API 11 (Honeycomb), so on older devices the arrow
         * keeps its original angle.
         */
        private final boolean HONEYCOMB_AND_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

        public VideoParentViewHolder(View itemView)
        {
            super(itemView);

            mView = itemView;
            // Must run before init, which uses the bound background and arrow views.
            ButterKnife.bind(this, mView);
            init();
        }

        private void init()
        {
            // Takes the background straight from ColorDelegate, while the title, description and
            // counter use the colors stored in the adapter.
            mBackground.setBackgroundColor(ColorDelegate.getElementBackground());
            mArrowIcon.setTextColor(mPrimaryColor);
        }

        public void setTitle(String title)
        {
            mTitle.setText(title);
            mTitle.setTextColor(mPrimaryColor);
        }

        public void setDescription(String description)
        {
            mDescription.setText(description);
            mDescription.setTextColor(mSecondaryColor);
        }

        public void setCounter(int count)
        {
            // Picks the single key for exactly one video and the multiple key otherwise, passing
            // the count as text: 1 gives the single key with "1", while 0 or 5 give the multiple
            // key with "0" or "5".
            String counterString = TormeLio.getString(count == 1 ? "video_folders_amount_single" : "video_folders_amount_multiple", Integer.toString(count));

            mCounter.setText(counterString);
            mCounter.setTextColor(mSecondaryColor);
            mCounterIcon.setTextColor(mSecondaryColor);
        }

        public void setImage(String imageUrl)
        {

            // Error handling
            if (imageUrl == null || imageUrl.isEmpty()) {

                // Cancels any load still pending for this recycled view, so an image requested for
                // an earlier folder cannot arrive after the view is cleared.
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
                // A grey fill stands in for the missing thumbnail.
                mImage.setBackgroundColor(ColorDelegate.getFixedGrey());
            } else {
                // fit scales the image to the view's measured size and centerCrop fills the view,
                // cropping whatever overflows.
                Picasso.with(mContext).load(imageUrl).fit().centerCrop().into(mImage);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void setExpanded(boolean expanded)
        {
            // The superclass records the new state first; the arrow then follows it.
            super.setExpanded(expanded);
            if (HONEYCOMB_AND_ABOVE) {
                if (expanded) {
                    mArrowIcon.setRotation(ROTATED_POSITION);
                } else {
                    mArrowIcon.setRotation(INITIAL_POSITION);
                }
            }
        }

    }

    /**
     * ViewHolder used to represent the video elements within a grouped collection of videos
     */
    public class VideoChildViewHolder extends ChildViewHolder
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

        public VideoChildViewHolder(View itemView)
        {
            super(itemView);

            mView = itemView;
            ButterKnife.bind(this, itemView);

            init();
        }

        private void init()
        {
            background.setBackgroundColor(mBackgroundColor);
        }

        public void setTitle(String title)
        {
            title = title == null ? "" : title;
            this.title.setText(title);
            this.title.setTextColor(mPrimaryColor);
        }

        public void setSubTitle(String subtitle)
        {
            subtitle = subtitle == null ? "" : subtitle;
            this.subtitle.setText(subtitle);
            this.subtitle.setTextColor(mSecondaryColor);
        }

        public void setImage(String imageUrl)
        {
            if (imageUrl != null && !imageUrl.isEmpty()) {

                Picasso.with(mContext)
                        .load(imageUrl)
                        .fit()
                        .centerCrop()
                        .into(image);

            } else {
                Picasso.with(mContext).cancelRequest(image);
                image.setImageDrawable(null);
            }
            // Set in both branches, so grey shows behind the thumbnail while it loads and fills
            // the view when there is none.
            image.setBackgroundColor(ColorDelegate.getFixedGrey());
        }

        /**
         * Only the overlay icon gets the click listener, so taps elsewhere on the row do not
         * select the video.
         */
        public View getClickableView() {
            return icon;
        }

        public View getView()
        {
            return mView;
        }
    }

}
