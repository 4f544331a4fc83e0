/*
 * Shows a flat list of documents as RecyclerView cards with thumbnail, title and description, and
 * reports a tapped card's document to RQOnDocSelectedListener. The listener is first taken from
 * the context, which must implement it, and setListener can replace it later. The thumbnail height
 * is computed once from the screen width and the column count, then applied to every cell.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DocumentListGridAdapter extends RecyclerView.Adapter<DocumentListGridAdapter.DocumentGridHolder> {

    private Context mContext;
    private List<ModelDocument> mItems;
    private RQOnDocSelectedListener mListener;
    /**
     * Thumbnail height in pixels, set by initSize and shared by all holders.
     */
    private int size;

    public DocumentListGridAdapter(@NonNull Context context, @Nullable List<ModelDocument> items) {
        mContext = context;
        // If the context does not implement the listener, construction fails with
        // IllegalArgumentException.
        if (!(context instanceof RQOnDocSelectedListener)) {
            throw new IllegalArgumentException("RQOnDocSelectedListener is required for this adapter!");
        }
        mListener = (RQOnDocSelectedListener) context;
        // A null list becomes an empty one, so binding and counting start from a valid list.
        if (items == null) {
            mItems = new ArrayList<>();
        } else {
            mItems = items;
        }
        initSize();
    }

    /**
     * Height is the column width plus a third, rounded up. For example, a 1080 px screen with 3
     * columns gives a width of 360 and a height of 360 + 120 = 480 px.
     */
    private void initSize() {
        double width = DeviceDelegate.getScreenWidth(mContext);
        width = width / mContext.getResources().getInteger(R.integer.document_grid);
        size = (int) Math.ceil(width + width / 3);
    }

    public void setListener(RQOnDocSelectedListener listener) {
        mListener = listener;
    }

    public void setDocuments(@Nullable List<ModelDocument> items) {
        // A null argument keeps the current list and skips the refresh.
        if (items != null) {
            mItems = items;
            // Rebinds every cell; no per-item change is reported.
            notifyDataSetChanged();
        }
    }

    @Override
    public DocumentGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.document_grid_item, parent, false);
        return new DocumentGridHolder(view);
    }

    @Override
    public void onBindViewHolder(DocumentGridHolder holder, int position) {
        // Final so that the click listener captures this bind's document rather than a position
        // that may later change.
        final ModelDocument document = mItems.get(position);
        holder.setImage(document.getSrc().getThumb());
        holder.setTitle(document.getName());
        holder.setDescription(document.getDescription());
        holder.getView().setTag(document);
        holder.getView().setClickable(true);
        // Each bind sets a new listener, replacing the one left from the holder's previous
        // document.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at tap time, so a later setListener also applies to cells
                // already on screen.
                if (mListener != null) {
                    mListener.documentSelected(document);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public class DocumentGridHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.document_item_image) ImageView mImage;
        @Bind(R.id.document_item_title) TextView mTitle;
        @Bind(R.id.document_item_description) TextView mDescription;
        @Bind(R.id.document_item_content_wrapper) LinearLayout mContentWrapper;

        private CardView mView;

        public DocumentGridHolder(View itemView) {
            super(itemView);
            // The root of document_grid_item must be a CardView, or this cast fails.
            mView = (CardView) itemView;
            ButterKnife.bind(this, mView);
            initColors();
        }

        private void initColors() {
            mContentWrapper.setBackgroundColor(ColorDelegate.getElementBackground());
            mTitle.setTextColor(ColorDelegate.getElementTitle());
            mDescription.setTextColor(ColorDelegate.getElementBody());
            // StateListDrawable uses the first state that matches. The empty state set matches
            // everything, so it has to come after the pressed and focused highlights.
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_pressed},
                    new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            states.addState(new int[] {android.R.attr.state_focused},
                    new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            states.addState(new int[] {},
                    new ColorDrawable(ColorDelegate.getElementBackground()));
            mContentWrapper.setBackgroundDrawable(states);
        }

        public void setImage(String image) {
            // fit() waits until the ImageView is laid out, so the height set below still applies
            // to this load.
            Picasso.with(mContext).load(image).fit().centerCrop().into(mImage);
            // The image is not clickable, so taps reach the card's click listener.
            mImage.setClickable(false);
            mImage.getLayoutParams().height = size;
            // The grey shows behind the image until a thumbnail is drawn.
            mImage.setBackgroundColor(ColorDelegate.getFixedGrey());
        }

        public void setTitle(String title) {
            // A null title is shown as empty text.
            if (title == null) {
                mTitle.setText("");
            } else {
                mTitle.setText(title);
            }
        }

        public void setDescription(String description) {
            if (description == null) {
                mDescription.setText("");
            } else {
                mDescription.setText(description);
            }
        }

        public View getView() {
            return mView;
        }
    }
}
