/*
 * Feeds a RecyclerView with webshop category rows, with position 0 given to a search box instead
 * of a category. The constructor and setList both put an empty CategoryElement at index 0 as a
 * placeholder, so each category sits one position after its index in the caller's list. Typed text
 * reaches mSearchQuery through one shared TextWatcher, which forwards changes to the optional
 * OnSearchQueryChangedListener. setSearchQuery works in the other direction by rebinding row 0,
 * and the watcher is detached meanwhile so that text set from code is not reported back. Category
 * rows show a title and a Picasso thumbnail and report clicks to the optional element listener.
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
import com.tormelio.kurzbyjaco.modules.webshop.ElementType;
import com.tormelio.kurzbyjaco.modules.webshop.OnSearchQueryChangedListener;
import com.tormelio.kurzbyjaco.modules.webshop.RQOnElementClickListener;
import com.tormelio.kurzbyjaco.modules.webshop.model.CategoryElement;
import com.tormelio.kurzbyjaco.modules.webshop.model.Image;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WebshopCategoryAdapter extends RecyclerView.Adapter<WebshopCategoryAdapter.ElementHolder> {
    private final static String TAG = WebshopCategoryAdapter.class.getSimpleName();

    private Context mContext;
    private ArrayList<CategoryElement> mElements;
    private RQOnElementClickListener mListener;

    private LayoutInflater mInflater;
    private int elementFgColor;
    private int elementBgColor;
    private int fixedColorGrey;

    // Search View
    private int mSearchTextColor;
    private int mSearchBgColor;
    private int mSearchHintColor;

    private String mSearchIcon;
    private String mSearchHint;
    private String mSearchQuery;

    private OnSearchQueryChangedListener mSearchListener;

    public WebshopCategoryAdapter(Context context, ArrayList<CategoryElement> elements,
                                  @Nullable RQOnElementClickListener listener) {
        mContext = context;
        // The caller's list is copied with room for the placeholder, so inserting at index 0
        // leaves the caller's list as it was. For example, 4 categories give 5 items, and category
        // i appears at position i+1.
        mElements = new ArrayList<>(elements.size() + 1);
        mElements.addAll(elements);
        mElements.add(0, new CategoryElement());
        mInflater = LayoutInflater.from(context);
        mListener = listener;

        // Colors are read once and stored, and the holder constructor and setters use these stored
        // values.
        elementFgColor = ColorDelegate.getElementTitle();
        elementBgColor = ColorDelegate.getElementBackgroundOpacity();
        fixedColorGrey = ColorDelegate.getFixedGrey();

        mSearchTextColor = ColorDelegate.getFixedEntryFieldForeground();
        mSearchBgColor = ColorDelegate.getFixedEntryFieldBackground();
        mSearchHintColor = ColorDelegate.getFixedGrey();

        // Assign searchIcon
        mSearchIcon = context.getResources().getString(R.string.icon_search);
        mSearchHint = TormeLio.getString("catalog_order_label_search");
    }

    @Override
    public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, the search row included, uses this one layout, and bind switches which part
        // of it is visible.
        View view = mInflater.inflate(R.layout.webshop_element_category_item, parent, false);
        return new ElementHolder(view);
    }

    @Override
    public void onBindViewHolder(ElementHolder holder, int position) {
        final CategoryElement element = mElements.get(position);

        // The placeholder element at row 0 is ignored. The stored query goes into the box, and the
        // click listener is cleared because a recycled holder can still carry a category click
        // handler.
        if (position == 0) {
            holder.makeSearchVisible(true);
            holder.setSearchText(mSearchQuery);
            holder.mView.setOnClickListener(null);
            return;

        } else {
            holder.makeSearchVisible(false);

            // A missing Image object leaves image null, and setImage treats that as having no
            // picture.
            String image = null;
            Image imageObj = element.getImage();
            if (imageObj != null) {
                image = imageObj.getThumb();
            }

            holder.setTitle(element.getName());
            holder.setImage(image);
            // Each bind makes a new listener that captures this row's element. A null mListener
            // makes clicks do nothing.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.elementClicked(ElementType.CATEGORY, element);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mElements == null ? 0 : mElements.size();
    }

    public void setOnSearchQueryChangedListener(@Nullable OnSearchQueryChangedListener listener) {
        mSearchListener = listener;
    }

    /**
     * Unlike the constructor, this method keeps the given list itself and inserts the placeholder
     * into it, so the caller's list gains an extra first element.
     */
    public void setList(ArrayList<CategoryElement> list) {
        mElements = list;
        mElements.add(0, new CategoryElement());
        notifyDataSetChanged();
    }

    @Nullable
    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Only row 0 is rebound, and setSearchText writes the query into the box without notifying
     * mSearchListener.
     */
    public void setSearchQuery(@Nullable String query) {
        mSearchQuery = query;
        notifyItemChanged(0);
    }

    /**
     * One watcher instance is shared by the search box of every holder.
     */
    private TextWatcher mSearchQueryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.equals compares contents and accepts nulls, so text equal to the stored
            // query does not update it or call the listener again.
            if (!TextUtils.equals(s, mSearchQuery)) {
                mSearchQuery = s.toString();
                if (mSearchListener != null) {
                    mSearchListener.onSearchQueryChanged(mSearchQuery);
                }
            }
        }
    };

    /**
     * As an inner class, the holder reads the adapter's colors, icon, hint, watcher and element
     * list directly.
     */
    public class ElementHolder extends RecyclerView.ViewHolder {
        private View mView;

        @Bind(R.id.webshop_item_title)
        TextView title;

        @Bind(R.id.webshop_item_image)
        ImageView image;

        @Bind(R.id.webshop_category_search)
        View search;

        @Bind(R.id.webshop_category_overlay)
        View overlay;

        private EditText searchText;
        private RQIconView searchIcon;

        /**
         * Each holder styles its search box once here, because any holder may later be bound as
         * row 0.
         */
        public ElementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;

            searchText = (EditText) search.findViewById(R.id.rq_search_query);
            searchIcon = (RQIconView) search.findViewById(R.id.rq_search_icon);

            searchIcon.setText(mSearchIcon);
            searchIcon.setTextColor(mSearchHintColor);

            searchText.setHintTextColor(mSearchHintColor);
            searchText.setTextColor(mSearchTextColor);
            searchText.setHint(mSearchHint);

            // The search view's background must be a GradientDrawable, or this cast throws.
            // setColor changes its fill color.
            GradientDrawable drawable = (GradientDrawable) search.getBackground();
            drawable.setColor(mSearchBgColor);

            // The watcher is attached here, and setSearchText detaches it and adds it again around
            // its own setText.
            searchText.addTextChangedListener(mSearchQueryWatcher);
        }

        public void makeSearchVisible(boolean state) {
            // true shows only the search box and hides image, title and overlay; false does the
            // reverse.
            int visibility = state ? View.GONE : View.VISIBLE;
            image.setVisibility(visibility);
            title.setVisibility(visibility);
            overlay.setVisibility(visibility);

            search.setVisibility(state ? View.VISIBLE : View.GONE);
        }

        public void setSearchText(String query) {
            // The watcher is removed first, so this setText does not update mSearchQuery or call
            // the listener.
            searchText.removeTextChangedListener(mSearchQueryWatcher);
            searchText.setText(query);

            // Only take focus when the list has more than three entries
            if (mElements.size() > 3) {
                searchText.requestFocus();
            }

            // This puts the cursor at the end of the inserted text.
            searchText.setSelection(searchText.getText().length());
            // The watcher is added again in a runnable posted to the view, so it runs on a later
            // pass of the UI thread instead of straight after setText.
            searchText.post(new Runnable() {
                @Override
                public void run() {
                    searchText.addTextChangedListener(mSearchQueryWatcher);
                }
            });
        }

        public void setTitle(@Nullable String title) {
            // A null title is shown as empty text, which replaces whatever a recycled holder
            // showed before.
            String s = title == null ? "" : title;

            this.title.setText(s);
            this.title.setBackgroundColor(elementBgColor);
            this.title.setTextColor(elementFgColor);
        }

        public void setImage(@Nullable String image) {
            // With no URL, any pending Picasso load for this ImageView is cancelled, so a recycled
            // row does not later receive another category's picture.
            if (image == null || image.isEmpty()) {
                Picasso.with(mContext).cancelRequest(this.image);
                this.image.setImageDrawable(null);
            } else {
                // fit() sizes the image to the ImageView's measured bounds, and centerCrop fills
                // them and crops the overflow.
                Picasso.with(mContext).load(image).fit().centerCrop().into(this.image);
            }

            // The grey background shows while no image is displayed.
            this.image.setBackgroundColor(fixedColorGrey);
        }
    }
}
