/*
 * Pages through an entry's images, one page per image, each showing that image's thumbnail.
 * instantiateItem inflates each page, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes the object
 * as a View. Taps on any page are passed on to the optional click listener.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListitemPagerAdapter extends PagerAdapter {

    private static final String TAG = ListitemPagerAdapter.class.getSimpleName();

    private Context mContext;
    private  List<ListItemImage> mImages;
    private LayoutInflater mInflator;
    private View.OnClickListener mListener;

    private int imageBgWhite;
    private boolean rounded = false;

    public ListitemPagerAdapter(Context context, @Nullable List<ListItemImage> images, @Nullable View.OnClickListener listener) {

        // A null list becomes an empty one, so getCount returns 0 and no page is built.
        images = images == null ? new ArrayList<ListItemImage>() : images;

        mListener = listener;
        mImages = images;
        mContext = context;

        mInflator = LayoutInflater.from(mContext);
        imageBgWhite = ColorDelegate.getFixedWhite();

    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    public void setRounded (boolean rounded){
        this.rounded = rounded;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflator.inflate(R.layout.webshop_detail_item, null);
        ViewHolder holder = new ViewHolder(view);

        // Each image needs a non-null source, because getThumb is called on it directly.
        holder.setImage(mImages.get(position).getSrc().getThumb(), rounded);
        container.addView(view);

        // The wrapper checks for a listener at tap time and passes the tapped page view on to it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(view);
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public class ViewHolder {

        @Bind(R.id.webshop_detail_item_image) ImageView image;

        private View mView;

        public ViewHolder(View view) {
            mView = view;
            ButterKnife.bind(this, mView);
        }

        /**
         * Rounded mode pads the image by 25 pixels and circle-crops it without fit or centre crop;
         * otherwise the image is fit and centre-cropped. The white background is set only when a
         * URL is present, and a null or empty URL just clears the drawable.
         */
        public void setImage(String url, boolean rounded) {
            if (url != null && !url.isEmpty()) {
                if(rounded) {
                    image.setPadding(25, 25, 25, 25);

                    Picasso.with(mContext)
                            .load(url)
                            .transform(new CircleTransform())
                            .into(image);
                } else {
                    Picasso.with(mContext).load(url).fit().centerCrop().into(image);
                }
                image.setBackgroundColor(imageBgWhite);
            } else {
                image.setImageDrawable(null);
            }
        }
    }
}
