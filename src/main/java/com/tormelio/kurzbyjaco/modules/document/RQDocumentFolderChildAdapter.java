/*
 * Feeds a grid of document tiles from a list of ModelDocument. getView inflates document_grid_item
 * only when there is no view to recycle, keeps a ViewHolder in the view's tag and refills it with
 * the thumbnail, name and description for each position. Each tile's image height is fixed to a
 * size computed once in the constructor from the screen width and the document_grid column count.
 * The holder sets its text and background colors from ColorDelegate when it is created, so
 * recycled views keep them.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RQDocumentFolderChildAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Image height shared by every tile; set by initSize and applied in setImage.
     */
    private int size;

    private RQOnDocSelectedListener mListener;

    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private List<ModelDocument> mItems;

    public RQDocumentFolderChildAdapter(Context context, List<ModelDocument> items) {
        mContext = context;
        mItems = items;
        mInflater = LayoutInflater.from(mContext);
        initSize();
    }

    /**
     * Column width is the screen width divided by the document_grid integer; the height adds a
     * third of that and rounds up. Example: width 1000 and 3 columns give 333.33, plus 111.11 is
     * 444.44, so size is 445.
     */
    private void initSize() {
        double width = DeviceDelegate.getScreenWidth(mContext);
        width = width / mContext.getResources().getInteger(R.integer.document_grid);
        size = (int)Math.ceil(width+(width/3));
    }

    public void setListener(RQOnDocSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ModelDocument getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // With no view to recycle, a new item is inflated and its holder stored in the tag so
        // later calls reuse it.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.document_grid_item, parent, false);
            // The holder keeps the position it was created for; reusing the view for other
            // positions does not update it.
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ModelDocument document = mItems.get(position);
        // Every item must have a non-null source, since its thumbnail is read here with no check.
        holder.setImage(document.getSrc().getThumb());
        holder.setTitle(document.getName());
        holder.setDescription(document.getDescription());

        return convertView;
    }

    /**
     * Inner, not static, so setImage can reach the adapter's context, size and items.
     */
    public class ViewHolder {

        @Bind(R.id.document_item_image)
        ImageView image;

        @Bind(R.id.document_item_overlay)
        View overlay;

        @Bind(R.id.document_item_title)
        TextView mTitle;

        @Bind(R.id.document_item_description)
        TextView mDescription;

        private int mPosition;

        View mView;

        public ViewHolder(View view, int position) {
            this.mView = view;
            mPosition = position;
            ButterKnife.bind(this, mView);
            initColors();
        }

        private void initColors() {
            mTitle.setTextColor(ColorDelegate.getElementTitle());
            mDescription.setTextColor(ColorDelegate.getElementBody());
            // Pressed uses the element background; focused and default both use the highlight
            // color. StateListDrawable takes the first matching state, so the empty default set
            // must come last.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(ColorDelegate.getElementBackground()));
            states.addState(new int[]{android.R.attr.state_focused},
                    new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            states.addState(new int[]{}, new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            mView.findViewById(R.id.document_item_content_wrapper).setBackgroundDrawable(states);
        }

        public void setImage(String url) {
            // Picasso scales the image to fit and center-crops it; the height is then set to size
            // so all tiles line up.
            Picasso.with(mContext)
                    .load(url)
                    .fit()
                    .centerCrop()
                    .into(image);
            image.setTag(mItems);
            image.getLayoutParams().height = size;
            image.setBackgroundColor(ColorDelegate.getFixedGrey());
        }

        public void setTitle(String title) {
            // A null title clears the text, so a recycled view does not keep the previous
            // document's title.
            if (title == null) {
                mTitle.setText("");
            } else {
                mTitle.setText(title);
            }
        }

        public void setDescription(String description) {
            // Same null handling as setTitle, for the description.
            if (description == null) {
                mDescription.setText("");
            } else {
                mDescription.setText(description);
            }
        }
    }
}
