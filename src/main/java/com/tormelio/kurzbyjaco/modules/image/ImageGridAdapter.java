/*
 * Feeds a RecyclerView with one square thumbnail per image. Cells are sized so that a row spans
 * the screen width, or a third of it in dual pane. The adapter never holds a null list: the
 * constructor turns null into an empty list and setImages ignores null. Each bound cell carries
 * its ModelImage as the view tag and reports taps with the whole list and the bound position.
 */
package com.tormelio.kurzbyjaco.modules.image;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridHolder> {

	private Context mContext;
	private List<ModelImage> mItems;
	private RQOnImageSelectedListener mListener;

	public ImageGridAdapter(@NonNull Context context, @Nullable List<ModelImage> items) {
		mContext = context;
		if (items == null) {
			mItems = new ArrayList<>();
		} else {
			mItems = items;
		}
	}

	public void setListener(RQOnImageSelectedListener listener) {
		mListener = listener;
	}

	public void setImages(@Nullable List<ModelImage> items) {
		if (items != null) {
			mItems = items;
			// Only the list reference changes, so every cell is rebound.
			notifyDataSetChanged();
		}
	}

	@Override
	public ImageGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.image_grid_item, parent, false);
		return new ImageGridHolder(view);
	}

	@Override
	public void onBindViewHolder(ImageGridHolder holder, final int position) {
		ModelImage image = mItems.get(position);
		holder.setImage(image.getSrc().getThumb());
		View view = holder.getView();
		view.setTag(image);
		view.setClickable(true);
		// The position captured here is the one at bind time; the notifyDataSetChanged in
		// setImages rebinds every cell, which refreshes it.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.imageSelected(mItems, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	public class ImageGridHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.image_grid_item)
		ImageView image;

		private View view;

		public ImageGridHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, view);
		}

		public View getView() {
			return view;
		}

		public void setImage(String imageUrl) {
			// Example: a 1080 px screen in dual pane becomes 360, and with 4 columns the cell is
			// 90 px square. Fractional sizes round up, so 1080 over 7 columns, about 154.29, gives
			// 155.
			double width = DeviceDelegate.getScreenWidth(image.getContext());
			if (ApplicationDelegate.isDualPane(mContext)) {
				width = Math.ceil(width / 3);
			}
			double cellSize = width / mContext.getResources().getInteger(R.integer.image_grid);
			image.getLayoutParams().width = (int) Math.ceil(cellSize);
			image.getLayoutParams().height = (int) Math.ceil(cellSize);
			Picasso.with(mContext).load(imageUrl).fit().centerCrop().into(image);
			// The image is left non-clickable so that taps reach the item view's listener; the
			// grey background shows until Picasso fills the view.
			image.setClickable(false);
			image.setBackgroundColor(ColorDelegate.getFixedGrey());
		}
	}

}
