/*
 * Adapter that feeds a list of ModelImage items to a grid of square thumbnails. getView inflates
 * image_grid_item only when no recycled view is offered and keeps a ViewHolder in the view's tag.
 * On every call it asks the holder to show the thumbnail URL of the image at that position. The
 * holder loads the URL with Picasso and sizes the ImageView from the screen width.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * RQFolderChildAdapter.java
 *
 */

public class RQFolderChildAdapter extends BaseAdapter
{
    private Context mContext;			// Context for the controller this adapter lives in
    private LayoutInflater mInflater;
    private List<ModelImage> mImages;

    public RQFolderChildAdapter(Context context, List<ModelImage> images)
    {
        super();
        mContext = context;
        mImages = images;
        mInflater = LayoutInflater.from(mContext);
    }

    public int getCount()
    {
        return mImages.size();
    }

    public ModelImage getItem(int i)
    {
        return mImages.get(i);
    }

    /**
     * Every item reports id 0, so items cannot be told apart by id.
     */
    public long getItemId(int i)
    {
        return 0;
    }

    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        RQFolderChildAdapter.ViewHolder vh;

        if(convertView == null)
        {
            convertView = mInflater.inflate(R.layout.image_grid_item, null);

            vh = new RQFolderChildAdapter.ViewHolder(convertView, position);
            convertView.setTag(vh);
        }
        else
        {
            // A recycled view already carries its holder, so only the image and its size are
            // refreshed below.
            vh = (RQFolderChildAdapter.ViewHolder) convertView.getTag();
        }

        vh.setImage(mImages.get(position).getSrc().getThumb());

        return convertView;
    }

    public class ViewHolder
    {
        View mView;
        private int mPosition;
        @Bind(R.id.image_grid_item) ImageView image;
        @Bind(R.id.image_grid_item_overlay) View overlay;

        public ViewHolder(View v, int position)
        {
            mView = v;
            mPosition = position;
            ButterKnife.bind(this, mView);
        }

        public void setImage(String url)
        {
            Picasso.with(mContext)
                    .load(url)
                    .fit().centerCrop()
                    .into(this.image);

            // Cell side is the screen width, cut to a third in dual pane, divided by the
            // image_grid integer; for example 1080 px with image_grid 3 gives 360 px, or 120 px in
            // dual pane.
            int width = DeviceDelegate.getScreenWidth(mContext);

            if(ApplicationDelegate.isDualPane(mContext)){
                width = width / 3;
            }

            int num = width / mContext.getResources().getInteger(R.integer.image_grid);
            this.image.getLayoutParams().width = num;
            this.image.getLayoutParams().height = num;

            this.image.setTag(mImages);
        }
    }

}
