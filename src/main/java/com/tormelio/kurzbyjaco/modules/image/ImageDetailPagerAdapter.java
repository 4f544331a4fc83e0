package com.tormelio.kurzbyjaco.modules.image;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Each page's key object is its inflated view itself, which is why isViewFromObject compares by
 * identity.
 */
public class ImageDetailPagerAdapter extends PagerAdapter {

    private Context mContext;

    private LayoutInflater mInflator;
    private ArrayList<ModelImage> mImages;

    private RQImageDetailEvent mListener;

    private HashMap<View, ViewHolder> mHolders = new HashMap<View, ViewHolder>();

    /**
     * The list is held by reference, not copied. Changes to it need notifyDataSetChanged.
     */
    public ImageDetailPagerAdapter(Context context, ArrayList<ModelImage> images) {
        // generic
        mContext = context;
        // images to show
        mImages = images;
        // get the layout inflator
        mInflator = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return (mImages != null) ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (object == view);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // layout view
        View view = mInflator.inflate(R.layout.image_detail_item, null);
        // create the view holder
        ViewHolder viewHolder = new ViewHolder(view);
        // add the image
        viewHolder.setImage(mImages.get(position).getSrc().getImage());
        mHolders.put(view, viewHolder);

        // add the view
        container.addView(view);
        //return the view
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem.
        container.removeView((View) object);
        ViewHolder holder = mHolders.remove(object);
        if (holder != null && holder.mAttacher != null) {
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.mAttacher.cleanup();
        }
    }

    /**
     * Add an image detail listener
     *
     * @param listener listener to call on events
     */
    public void setListener(RQImageDetailEvent listener) {
        // Optional. Every callback checks for null before notifying.
        mListener = listener;
    }

    /**
     * A fresh holder is created per instantiated page. Holders are not recycled.
     */
    public class ViewHolder implements Callback, PhotoViewAttacher.OnPhotoTapListener {
        @Bind(R.id.image_detail_item_image)
        ImageView image;

        private PhotoViewAttacher mAttacher;

        private View mView;

        public ViewHolder(View view) {
            // generic
            mView = view;
            // load views
            ButterKnife.bind(this, mView);
        }

        /**
         * Set the url of this image
         *
         * @param url url of the image
         */
        public void setImage(String url) {
            // attach zoom handling to the image
            mAttacher = new PhotoViewAttacher(image);
            // set the tag at the position.
            image.setTag(getItemPosition(this));
            // set the on tap
            mAttacher.setOnPhotoTapListener(this);
            // load the image (Picasso refuses an empty path; null loads nothing)
            Picasso.with(mContext)
                    .load(url == null || url.isEmpty() ? null : url)
                    .skipMemoryCache()
                    .into(image, this);
        }

        // @region -- callback methods

        @Override
        public void onSuccess() {
            // update() re-syncs the zoom attacher with the newly loaded drawable.
            if (mListener != null) mListener.newImageDisplayed();
            mAttacher.update();
        }

        @Override
        public void onError() {
            // Updates the attacher even on failure so that it reflects the current drawable.
            if (mListener != null) mListener.newImageFailedToDisplay();
            mAttacher.update();
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // notify the view has been tapped
            if (mListener != null) mListener.imageTapped();
        }

        // @endregion
    }
}
