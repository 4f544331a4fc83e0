/*
 * Shows image folders as an expandable list. Each parent row is a header with title, description,
 * count and cover image, and each folder's child row is a single grid of its images. The
 * expandable base adapter calls the create and bind methods below. Expanding one folder first
 * collapses all the others. Grid taps go to the listener from setListener, with the folder's image
 * list and the tapped index.
 */
package com.tormelio.kurzbyjaco.modules.image;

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

public class ImageFolderAdapter extends ExpandableRecyclerAdapter<ImageFolderAdapter.ImageParentViewHolder, ImageFolderAdapter.ImageChildViewHolder> {

	/**
	 * Used to inflate rows, read the grid column count and drive Picasso in both inner holders.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * May be null; grid taps are then ignored.
	 */
	private RQOnImageSelectedListener mListener;

	public ImageFolderAdapter(Context context, List<? extends ParentListItem> parentItemList) {
		super(parentItemList);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setListener(@Nullable RQOnImageSelectedListener listener) {
		mListener = listener;
	}

	@Override
	public ImageParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
		View view = mInflater.inflate(R.layout.image_folder_header_item, parentViewGroup, false);
		return new ImageParentViewHolder(view);
	}

	@Override
	public ImageChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
		View view = mInflater.inflate(R.layout.image_folder_item, childViewGroup, false);
		return new ImageChildViewHolder(view);
	}

	@Override
	public void onBindParentViewHolder(ImageParentViewHolder holder, int position, ParentListItem parentItem) {
		// Each parent item must be an ImageFolder and each child a ModelImageFolder, or these
		// casts throw ClassCastException.
		ImageFolder folder = (ImageFolder) parentItem;
		holder.setTitle(folder.getTitle());
		holder.setDescription(folder.getDescription());
		holder.setCounter(folder.getViewCount());
		holder.setImage(folder.getImage());
	}

	@Override
	public void onBindChildViewHolder(ImageChildViewHolder childViewHolder, final int position, Object childListItem) {
		final ModelImageFolder folderItems = (ModelImageFolder) childListItem;
		// Taps on grid cells report the index within the image list.
		childViewHolder.setImages(folderItems.getImages());
	}

	// Only one folder stays expanded at a time.
	@Override
	public void onParentListItemExpanded(int position) {
		// The cast assumes the entry at this position wraps a parent.
		Object parent = mItemList.get(position);
		// Collapsing everything before expanding the tapped parent keeps exactly one folder open;
		// expanding first would let collapseAllParents close it again.
		collapseAllParents();
		expandParent(((ParentWrapper) parent).getParentListItem());
	}

	/**
	 * Returns the pixel height that shows every cell without scrolling: rows rounded up, times a
	 * square cell size. Example: with 3 columns, a 1080 px screen and 7 cells, cellSize is 360 and
	 * rows is 2 plus 1 for the remainder, giving 1080.
	 */
	private int getGridHeight(int cellCount) {
		int columnCount = mContext.getResources().getInteger(R.integer.image_grid);
		int screenWidth = DeviceDelegate.getScreenWidth(mContext);
		if (ApplicationDelegate.isDualPane(mContext)) {
			screenWidth = screenWidth / 3;
		}
		int cellSize = 0;
		// A width of 0 or less leaves cellSize at 0, so the height comes out 0.
		if (screenWidth > 0) {
			cellSize = screenWidth / columnCount;
		}
		int rows = cellCount / columnCount;
		if (cellCount % columnCount > 0) {
			rows = rows + 1;
		}
		return rows * cellSize;
	}

	public class ImageParentViewHolder extends ParentViewHolder {

		@Bind(R.id.image_folder_header_counter_icon)
		RQIconView mCounterIcon;
		@Bind(R.id.image_folder_header_icon)
		RQIconView  mArrowIcon;
		@Bind(R.id.image_folder_header_title)
		TextView mTitle;
		@Bind(R.id.image_folder_header_description)
		TextView mDescription;
		@Bind(R.id.image_folder_header_counter)
		TextView mCounter;
		@Bind(R.id.image_folder_header_image)
		ImageView mImage;
		@Bind(R.id.image_folder_header_content)
		RelativeLayout background;

		/**
		 * Arrow angles in degrees: turned upside down while expanded, upright while collapsed.
		 */
		private final float INITIAL_POSITION = 0.0f;
		private final float ROTATED_POSITION = 180f;
		/**
		 * View.setRotation exists only from Honeycomb on, so on older devices the arrow is never
		 * rotated.
		 */
		private final boolean HONEYCOMB_AND_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

		private View mView;

		public ImageParentViewHolder(View itemView) {
			super(itemView);
			mView = itemView;
			ButterKnife.bind(this, mView);
			init();
		}

		private void init() {
			mArrowIcon.setTextColor(ColorDelegate.getElementTitle());
			background.setBackgroundColor(ColorDelegate.getElementBackground());
		}

		public void setTitle(String title) {
			mTitle.setText(title);
			mTitle.setTextColor(ColorDelegate.getElementTitle());
		}

		public void setDescription(String description) {
			mDescription.setText(description);
			mDescription.setTextColor(ColorDelegate.getElementBody());
		}

		public void setCounter(int count) {
			// A count of exactly 1 picks the singular key; any other count, including 0, picks the
			// plural one. The number is passed in as text.
			String counterString = TormeLio.getString(count == 1 ? "graphics_folders_amount_single" : "graphics_folders_amount_multiple", Integer.toString(count));
			mCounter.setText(counterString);
			mCounter.setTextColor(ColorDelegate.getElementBody());
			mCounterIcon.setTextColor(ColorDelegate.getElementBody());
		}

		/**
		 * imageUrl must not be null, since isEmpty is called on it directly.
		 */
		public void setImage(String imageUrl) {
			// An empty URL clears the image, so a recycled header does not keep another folder's.
			if (!imageUrl.isEmpty()) {
				Picasso.with(mContext).load(imageUrl).fit().centerCrop().into(mImage);
			} else {
				// Cancelling first stops an earlier load that is still in flight from filling the
				// cleared view afterwards.
				Picasso.with(mContext).cancelRequest(mImage);
				mImage.setImageDrawable(null);
			}
		}

		public View getView() {
			return mView;
		}

		@Override
		public void setExpanded(boolean expanded) {
			// The base holder's state is set first, and the arrow rotation then mirrors it.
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

	public class ImageChildViewHolder extends ChildViewHolder implements AdapterView.OnItemClickListener {

		private View mView;
		@Bind(R.id.child_grid)
		RQFolderChildGridView mGridView;
		/**
		 * Kept so that a tap reports the same list the grid was built from.
		 */
		private List<ModelImage> mImages;

		public ImageChildViewHolder(View itemView) {
			super(itemView);
			mView = itemView;
			ButterKnife.bind(this, mView);
		}

		/**
		 * Runs on every child bind, so each recycled row gets a new grid adapter and this holder
		 * as click listener. It also gets its own height from getGridHeight, with a null list
		 * counting as 0 cells.
		 */
		public void setImages(List<ModelImage> images) {
			mImages = images;
			mGridView.setNumColumns(mContext.getResources().getInteger(R.integer.image_grid));
			mGridView.setHorizontalSpacing(RQUtils.dpToPx(1));
			mGridView.setVerticalSpacing(RQUtils.dpToPx(1));
			RQFolderChildAdapter adapter = new RQFolderChildAdapter(mContext, mImages);
			mGridView.setAdapter(adapter);
			mGridView.setHeight(getGridHeight(mImages == null ? 0 : mImages.size()));
			mGridView.setOnItemClickListener(this);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mListener != null) {
				mListener.imageSelected(mImages, position);
			}
		}

		public View getView() {
			return mView;
		}

	}

}
