/*
 * Shows document folders as an expandable list. Each parent row is a DocumentFolder header with
 * title, description, document count and thumbnail, and each child row is a grid of that folder's
 * documents. Both holder types are inner classes that share the adapter's context, inflater and
 * listener. A tap on a grid cell goes from the child holder to the optional
 * RQOnDocSelectedListener with the tapped document. Expanding one folder first collapses all the
 * others.
 */
package com.tormelio.kurzbyjaco.modules.document;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DocumentFolderAdapter extends ExpandableRecyclerAdapter<DocumentFolderAdapter.DocumentParentViewHolder, DocumentFolderAdapter.DocumentChildViewHolder> {

    /**
     * Used for inflating rows, reading resources and loading thumbnails with Picasso.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May stay null, and taps on grid cells are then ignored.
     */
    private RQOnDocSelectedListener mListener;

    /**
     * Items must be DocumentFolder instances, because onBindParentViewHolder casts them to that
     * type.
     */
    public DocumentFolderAdapter(Context context, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setListener(@Nullable RQOnDocSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public DocumentParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.document_folder_header_item, parentViewGroup, false);
        return new DocumentParentViewHolder(view);
    }

    @Override
    public DocumentChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.document_folder_item, childViewGroup, false);
        return new DocumentChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(DocumentParentViewHolder holder, int position, ParentListItem parentItem) {
        // Throws ClassCastException if the list holds any other ParentListItem type.
        DocumentFolder folder = (DocumentFolder) parentItem;
        holder.setTitle(folder.getTitle());
        holder.setDescription(folder.getDescription());
        holder.setCounter(folder.getViewCount());
        holder.setImage(folder.getImage());
    }

    @Override
    public void onBindChildViewHolder(DocumentChildViewHolder childViewHolder, final int position, Object childListItem) {
        final ModelDocumentFolder folderItems = (ModelDocumentFolder) childListItem;
        // Taps on grid cells report the document within the folder.
        childViewHolder.setImages(folderItems.getDocuments());
    }

    @Override
    public void onParentListItemExpanded(int position) {
        // Only one folder stays open at a time
        ParentWrapper wrapper = (ParentWrapper) mItemList.get(position);
        // This also collapses the folder that was just tapped, so expandParent reopens it once the
        // others are closed.
        collapseAllParents();
        expandParent(wrapper.getParentListItem());
    }

    public class DocumentParentViewHolder extends ParentViewHolder {

        /**
         * Arrow rotation in degrees: 0 when collapsed, 180 when expanded.
         */
        private final float INITIAL_POSITION = 0.0f;

        private final float ROTATED_POSITION = 180f;

        /**
         * View.setRotation exists only from API 11, so on older devices the arrow stays unrotated.
         */
        private final boolean HONEYCOMB_AND_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

        private View mView;

        @Bind(R.id.document_folder_header_title) TextView  mTitle;
        @Bind(R.id.document_folder_header_counter_icon) RQIconView mCounterIcon;
        @Bind(R.id.document_folder_header_icon) RQIconView mArrowIcon;
        @Bind(R.id.document_folder_header_description) TextView mDescription;
        @Bind(R.id.document_folder_header_counter) TextView mCounter;
        @Bind(R.id.document_folder_header_image) ImageView mImage;
        @Bind(R.id.document_folder_header_content) RelativeLayout background;

        public DocumentParentViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // The fields must be bound before init() colors them.
            ButterKnife.bind(this, mView);
            init();
        }

        private void init() {
            // Title and arrow use the title color, while description, counter and counter icon use
            // the body color.
            int primaryColor = ColorDelegate.getElementTitle();
            int secondaryColor = ColorDelegate.getElementBody();
            mTitle.setTextColor(primaryColor);
            mDescription.setTextColor(secondaryColor);
            mCounter.setTextColor(secondaryColor);
            mCounterIcon.setTextColor(secondaryColor);
            background.setBackgroundColor(ColorDelegate.getElementBackground());
            mArrowIcon.setTextColor(primaryColor);
        }

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        public void setDescription(String description) {
            mDescription.setText(description);
        }

        public void setCounter(int count) {
            // Exactly 1 selects the singular key; any other count, including 0, selects the plural
            // one. For example, 3 gives the multiple key with the argument "3".
            String key = count == 1 ? "documents_folders_amount_single" : "documents_folders_amount_multiple";
            mCounter.setText(TormeLio.getString(key, new String[]{Integer.toString(count)}));

        }

        public void setImage(String imageUrl) {
            // A reused holder may still have a pending Picasso load. Cancelling it keeps an
            // earlier folder's thumbnail from landing in this row, and a grey background then
            // shows instead.
            if (imageUrl == null || imageUrl.isEmpty()) {
                Picasso.with(mContext).cancelRequest(mImage);
                mImage.setImageDrawable(null);
                mImage.setBackgroundColor(ColorDelegate.getFixedGrey());
            } else {
                // fit() sizes the image to the ImageView's measured bounds, and centerCrop fills
                // them by cropping.
                Picasso.with(mContext).load(imageUrl)
                        .fit().centerCrop().into(mImage);
            }
        }

        @Override
        @SuppressLint("NewApi")
        public void setExpanded(boolean expanded) {
            // super keeps the library's expanded state; the rotation below only changes how the
            // arrow looks.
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

    public class DocumentChildViewHolder extends ChildViewHolder implements AdapterView.OnItemClickListener {

        @Bind(R.id.document_child_grid) NonScrollableGridView mGridView;

        private View mView;
        /**
         * The documents shown in the grid; onItemClick looks up the tapped document here by cell
         * position.
         */
        private List<ModelDocument> mItems;

        public DocumentChildViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, mView);
        }

        /**
         * Runs on every bind, so columns, spacing, padding, adapter and click listener are set
         * again each time a holder is reused.
         */
        public void setImages(List<ModelDocument> items) {
            mItems = items;
            // The column count comes from the document_grid integer resource, which can differ by
            // configuration.
            mGridView.setNumColumns(mContext.getResources().getInteger(R.integer.document_grid));
            mGridView.setHorizontalSpacing(RQUtils.dpToPx(8));
            mGridView.setVerticalSpacing(RQUtils.dpToPx(8));
            mGridView.setPadding(RQUtils.dpToPx(10), RQUtils.dpToPx(10), RQUtils.dpToPx(10), RQUtils.dpToPx(10));
            RQDocumentFolderChildAdapter adapter = new RQDocumentFolderChildAdapter(mContext, mItems);
            mGridView.setAdapter(adapter);
            mGridView.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mListener != null) {
                // The grid's adapter gets this same list, so the cell position is also the index
                // in mItems.
                mListener.documentSelected(mItems.get(position));
            }
        }

        public View getView() {
            return mView;
        }
    }

    /**
     * Estimates the pixel height of a grid with cellCount cells. Each cell's height is the column
     * width plus a third, and the row count is rounded up. For example, a 1080 px screen with 3
     * columns and 7 cells gives a cell of 360 + 120 = 480, 2 + 1 = 3 rows, and a height of 1440.
     */
    private int getGridHeight(int cellCount) {
        int columns = mContext.getResources().getInteger(R.integer.document_grid);
        int maxContentWidth = DeviceDelegate.getScreenWidth(mContext);

        // In dual pane the content width is taken as a third of the screen.
        if (ApplicationDelegate.isDualPane(mContext)) {
            maxContentWidth = maxContentWidth / 3;
        }

        // A zero or negative width gives a cell size of 0, and so a height of 0.
        int cellSize = maxContentWidth > 0 ? maxContentWidth / columns : 0;
        cellSize = cellSize + cellSize / 3;

        int rows = cellCount / columns;
        if ((cellCount % columns) > 0) {
            rows = 1 + rows;
        }

        return rows * cellSize;
    }
}
