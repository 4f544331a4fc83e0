/*
 * Shows a webshop category as a RecyclerView list whose first row is a search field and whose
 * other rows are products. The adapter keeps its own element list with an empty ItemElement
 * placeholder at index 0. onBindViewHolder turns that row into the search box, and every later row
 * into an image, title, summary and price with a click callback. Typing goes through one shared
 * TextWatcher that stores the query and forwards it to the OnSearchQueryChangedListener.
 * setSearchQuery rebinds row 0 so the field shows a query set from outside without echoing it
 * back.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.webshop.ElementType;
import com.tormelio.kurzbyjaco.modules.webshop.OnSearchQueryChangedListener;
import com.tormelio.kurzbyjaco.modules.webshop.RQOnElementClickListener;
import com.tormelio.kurzbyjaco.modules.webshop.model.Image;
import com.tormelio.kurzbyjaco.modules.webshop.model.ItemElement;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class WebshopItemAdapter extends RecyclerView.Adapter<WebshopItemAdapter.ItemElementHolder> {

	private Context mContext;

	/**
	 * Both the constructor and setList put the search placeholder at index 0, so product rows
	 * start at index 1.
	 */
	private ArrayList<ItemElement> mElements;

	private LayoutInflater mInflater;

	private RQOnElementClickListener mListener;

	private int colorBg;

	private int colorFg;

	private int colorFgSecondary;

	private int imageBgGrey;

	/**
	 * Last query seen, either typed by the user or passed to setSearchQuery; it is null until one
	 * of those happens.
	 */
	private String mSearchQuery;

	private TextWatcher mSearchQueryWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Intentionally empty
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Intentionally empty
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Repeats are skipped, so the listener fires only when the text really differs from
			// the stored query.
			if (TextUtils.equals(s, mSearchQuery)) return;
			mSearchQuery = s.toString();
			if (mSearchListener != null) mSearchListener.onSearchQueryChanged(mSearchQuery);
		}
	};

	private OnSearchQueryChangedListener mSearchListener;

	private int mSearchTextColor;

	private int mSearchBgColor;

	private int mSearchHintColor;

	private String mSearchIcon;

	private String mSearchHint;

	public WebshopItemAdapter(Context context, ArrayList<ItemElement> elements, @Nullable RQOnElementClickListener listener) {
		mContext = context;
		// The elements are copied into a new list one larger, so inserting the placeholder at
		// index 0 leaves the caller's list untouched.
		mElements = new ArrayList<>(elements.size() + 1);
		mElements.addAll(elements);
		mElements.add(0, new ItemElement());
		mInflater = LayoutInflater.from(context);
		mListener = listener;

		colorBg = ColorDelegate.getElementBackground();
		colorFg = ColorDelegate.getElementTitle();
		colorFgSecondary = ColorDelegate.getElementBody();
		imageBgGrey = ColorDelegate.getFixedGrey();

		mSearchTextColor = ColorDelegate.getFixedEntryFieldForeground();
		mSearchBgColor = ColorDelegate.getFixedEntryFieldBackground();
		mSearchHintColor= ColorDelegate.getFixedGrey();

		mSearchIcon = context.getResources().getString(R.string.icon_search);
		mSearchHint = TormeLio.getString("catalog_order_label_search");
	}

	@Override
	public ItemElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.webshop_product_item, parent, false);

		return new ItemElementHolder(view);
	}

	@Override
	public void onBindViewHolder(ItemElementHolder holder, int position) {
		final ItemElement itemElement = mElements.get(position);

		// Row 0 is the search placeholder. Its click listener is cleared because a recycled holder
		// may still carry a product's listener.
		if (position == 0) {
			holder.makeSearchVisible(true);
			holder.setSearchText(mSearchQuery);
			holder.mView.setOnClickListener(null);
		} else {
			holder.makeSearchVisible(false);
			String image = null;
			List<Image> images = itemElement.getImages();
			// Only the first image's thumbnail is shown. A null or empty image list leaves image
			// null, which setImage treats as no picture.
			if (images != null && images.size() > 0) {
				image = images.get(0).getThumb();
			}

			holder.setImage(image);
			holder.setTitle(itemElement.getName());
			holder.setDescription(itemElement.getSummary());
			holder.setPrice(itemElement.getTag());

			holder.mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.elementClicked(ElementType.ITEM, itemElement);
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return (mElements == null) ? 0 : mElements.size();
	}

	public void setOnSearchQueryChangedListener(@Nullable OnSearchQueryChangedListener listener) {
		mSearchListener = listener;
	}

	/**
	 * Unlike the constructor, this keeps the given list itself and inserts the placeholder into
	 * it, so the caller's list also grows by one at index 0.
	 */
	public void setList(ArrayList<ItemElement> list) {
		mElements = list;
		mElements.add(0, new ItemElement());
		notifyDataSetChanged();
	}

	@Nullable
	public String getSearchQuery() {
		return mSearchQuery;
	}

	/**
	 * Only row 0 is rebound, which runs setSearchText with the new query. The watcher is detached
	 * meanwhile, so this does not call the search listener.
	 */
	public void setSearchQuery(@Nullable String query) {
		mSearchQuery = query;
		notifyItemChanged(0);
	}

	public class ItemElementHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.webshop_item_image)
		ImageView image;

		@Bind(R.id.webshop_item_title)
		TextView title;

		@Bind(R.id.webshop_item_description)
		TextView description;

		@Bind(R.id.webshop_item_price)
		TextView price;

		@Bind(R.id.webshop_category_search)
		View search;

		private View mView;

		private EditText searchText;

		private RQIconView searchIcon;

		public ItemElementHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);

			mView = itemView;
			mView.setBackgroundColor(colorBg);

			// These children are reached through the bound search view, so ButterKnife.bind must
			// run before these lookups.
			searchText = (EditText) search.findViewById(R.id.rq_search_query);
			searchIcon = (RQIconView) search.findViewById(R.id.rq_search_icon);

			searchIcon.setText(mSearchIcon);
			searchIcon.setTextColor(mSearchHintColor);

			searchText.setHintTextColor(mSearchHintColor);
			searchText.setTextColor(mSearchTextColor);
			searchText.setHint(mSearchHint);

			// The search container's background must be a GradientDrawable for this cast; its fill
			// becomes the entry-field background color.
			GradientDrawable drawable = (GradientDrawable) search.getBackground();
			drawable.setColor(mSearchBgColor);

			searchText.addTextChangedListener(mSearchQueryWatcher);
		}

		public void makeSearchVisible(boolean state) {
			// A state of true shows only the search view and hides the product views, and false
			// does the opposite. GONE is used so that hidden views take no space.
			int visibility = state ? View.GONE : View.VISIBLE;
			image.setVisibility(visibility);
			title.setVisibility(visibility);
			description.setVisibility(visibility);
			price.setVisibility(visibility);

			visibility = state ? View.VISIBLE : View.GONE;
			search.setVisibility(visibility);
		}

		public void setSearchText(String query) {
			// The watcher is detached while the text is set, so that setText does not report the
			// query back through afterTextChanged.
			searchText.removeTextChangedListener(mSearchQueryWatcher);
			searchText.setText(query);
			// Focus is requested only when the list has more than three entries. That count
			// includes the placeholder, so it means at least three products.
			if (mElements.size() > 3) {
				searchText.requestFocus();
			}
			searchText.setSelection(searchText.getText().length());
			// The watcher is reattached in a posted Runnable, on a later pass of the UI thread's
			// message queue, after setText and setSelection have already run.
			searchText.post(new Runnable() {

				@Override
				public void run() {
					ItemElementHolder.this.searchText.addTextChangedListener(mSearchQueryWatcher);
				}
			});
		}

		public void setTitle(@Nullable String title) {
			String s = (title == null) ? "" : title;
			this.title.setText(s);
			this.title.setTextColor(colorFg);
		}

		public void setImage(@Nullable String image) {
			if (image != null && !image.isEmpty()) {
				Picasso.with(mContext)
					.load(image)
					.fit()
					.centerCrop()
					.into(this.image);
			} else {
				// Cancelling the pending Picasso request stops an earlier load for this recycled
				// view from landing after the image was cleared.
				Picasso.with(mContext).cancelRequest(this.image);
				this.image.setImageDrawable(null);
			}
			this.image.setBackgroundColor(imageBgGrey);
		}

		public void setPrice(String price) {
			// The price text comes from the element's tag. When RQUtils.isStringValid rejects it,
			// the price view is removed from the layout.
			if (RQUtils.isStringValid(price)) {
				this.price.setVisibility(View.VISIBLE);
				this.price.setText(price);
				this.price.setTextColor(colorFg);
			} else {
				this.price.setVisibility(View.GONE);
			}
		}

		public void setDescription(@Nullable String description) {
			String s = (description == null) ? "" : description;
			this.description.setText(s);
			this.description.setTextColor(colorFgSecondary);
		}
	}
}
