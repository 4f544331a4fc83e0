package com.tormelio.kurzbyjaco.modules.webshop;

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
import com.tormelio.kurzbyjaco.modules.webshop.model.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one page per Image, each page showing that image's thumb.
 */
public class WebshopPagerAdapter extends PagerAdapter {

    private final static String TAG = WebshopPagerAdapter.class.getSimpleName() ;
    private LayoutInflater mInflator;
    private Context mContext;
    private List<Image> mImages;
    private View.OnClickListener mListener;

    public WebshopPagerAdapter(Context context, @Nullable List<Image> images,
                               @Nullable View.OnClickListener listener) {

        // If there is no list an empty one is used to draw a void pager
        images = (images == null) ? new ArrayList<Image>() : images;

        mListener = listener;
        // A null list is replaced by an empty one, so the pager shows no pages instead of failing.
        mImages = images;
        mContext = context;
        mInflator = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // After the constructor mImages is never null, so this returns the list size.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, because instantiateItem returns itemView.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Creamos el layout que se desea usar
        View itemView = mInflator.inflate(R.layout.webshop_detail_item, null);

        // Holder que liga la vista de la imagen
        final ViewHolder holder = new ViewHolder(itemView);

        // Sets the image of the page
        holder.setImage(mImages.get(position).getThumb());

        // Adds the page view to the container
        container.addView(itemView);

        // A null listener makes page clicks do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Forwards the click to the listener, if any
                    if( mListener != null ) {
                        mListener.onClick(view);
                    }
            }
        });
        // This view is the key that isViewFromObject compares and destroyItem removes.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    /**
     * Not static, so setImage can use the adapter's mContext for Picasso.
     */
    public class ViewHolder {

        /** Atributos para la vista de la tarjeta */
        @Bind(R.id.webshop_detail_item_image)
        ImageView image;

        /** Atributo del objeto de la vista ligada a esta clase para cuando se le necesite */
        private View mView;

        /**
         * Constructor del ayudante del viewHolder, inicia los atributos y los enlaza
         * @param view vista que la usa
         */
        public ViewHolder(View view) {
            // Asignación de la vista
            mView = view;

            // Butter knife para ligar las variables de la clase con las de la vista
            ButterKnife.bind(this, mView);

        }

        public void setImage(String image) {
            // Picasso is only given a non-empty path. Otherwise the image is cleared.
            if(image != null && !image.isEmpty() ) {
                                // fit() sizes the load to the ImageView bounds, and centerCrop
                                // fills it without distortion.
                                Picasso.with(mContext)
                                        .load(image)
                                        .fit()
                                        .centerCrop()
                                        .into(this.image);
                            } else {
                this.image.setImageDrawable(null);
            }
        }
    }

}
