/*
 * Shows a scrolling list whose first row is a search field and whose other rows each show one
 * entry with image, title and subtitle. The constructor and setList both insert a blank entry at
 * index 0, so position 0 is the search header and position n holds the caller's entry n-1. Each
 * holder carries both the entry views and the search view, and shows one set or the other on bind.
 * One shared text watcher stores typed text in mSearchQuery and reports it to the query listener;
 * setSearchQuery pushes text the other way by rebinding row 0.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ListElementHolder> {

    private Context mContext;
    private ArrayList<ListItem> mElements;
    private LayoutInflater mInflater;
    private RQOnListitemClickListener mListener;
    /**
     * Passed to each holder's setImage; when true, images get padding and are cropped to a circle.
     */
    private boolean rounded = false;
    private int imageBgWhite;
    /**
     * Read by getPlaceholderImage: the value "list" selects one placeholder image, and any other
     * value selects the other.
     */
    private String listType = "list";

    private int colorFg;
    private int colorFgSecondary;
    private int colorBg;
    private String mSearchIcon;
    private String mSearchHint;
    private int mSearchTextColor;
    private int mSearchHintColor;
    private int mSearchBgColor;
    /**
     * Current search text, written by the text watcher and by setSearchQuery and read when row 0
     * is bound; null until either of them sets it.
     */
    private String mSearchQuery;
    private int totalCount = 0;
    private OnListSearchQueryChangedListener mSearchListener;
    /**
     * Copies the entries into a new list sized for one extra element and prepends a blank header
     * entry, so the caller's list is left as it was. Colours, the search icon and the hint are
     * read once here and later applied to every holder.
     */
    public ListItemAdapter(Context context, ArrayList<ListItem> elements, @Nullable RQOnListitemClickListener listener) {
        mContext = context;
        mElements = new ArrayList<>(elements.size() + 1);
        mElements.addAll(elements);
        mElements.add(0, new ListItem());

        mInflater = LayoutInflater.from(context);
        mListener = listener;

        colorBg = ColorDelegate.getFixedGrey();
        colorFg = ColorDelegate.getFixedBlack();
        colorFgSecondary = ColorDelegate.getElementBody();
        imageBgWhite = ColorDelegate.getFixedWhite();

        mSearchTextColor = ColorDelegate.getFixedEntryFieldForeground();
        mSearchBgColor = ColorDelegate.getFixedEntryFieldBackground();
        mSearchHintColor = ColorDelegate.getFixedGrey();

        mSearchIcon = context.getResources().getString(R.string.icon_search);
        mSearchHint = TormeLio.getString("catalog_order_label_search");
    }

    @Override
    public ListElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, because that layout holds both the
        // entry views and the search view.
        View view = mInflater.inflate(R.layout.listoverview_item, parent, false);
        return new ListElementHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(ListElementHolder holder, int position) {

        ListItem listItem = mElements.get(position);

        // Row 0 is the search header. Its blank entry is never read, and its click listener is
        // cleared so a recycled entry row does not keep its old one.
        if(position == 0) {
            holder.makeSearchVisible(true);
            holder.setSearchText(mSearchQuery, totalCount);
            holder.mView.setBackgroundColor(colorBg);
            holder.mView.setOnClickListener(null);
        } else {
            holder.makeSearchVisible(false);
            List<ListItemImage> images = listItem.getImages();

            String image;

            // Uses the thumbnail of the first image; a null or empty image list falls back to a
            // placeholder URL.
            if(images != null && images.size() > 0) {
                image = images.get(0).getSrc().getThumb();
            } else {
                image = getPlaceholderImage();
            }

            holder.mView.setBackgroundColor(imageBgWhite);
            holder.setImage(image, rounded);
            holder.setTitle(listItem.getTitle());
            holder.setSubtitle(listItem.getSubtitle());
            // A new listener is set on every bind, so a recycled holder reports the entry it shows
            // now; a tap does nothing when no click listener was given.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.elementClicked(listItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mElements == null ? 0 : mElements.size();
    }

    public void setOnSearchQueryChangedListener(@Nullable OnListSearchQueryChangedListener listener) {
        mSearchListener = listener;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    private String getPlaceholderImage() {
        return listType.equals("list") ?
                "https://cdn.placeholder-host.example/static/placeholders/list/placeholderpersonwhite.png" :
                "https://cdn.placeholder-host.example/static/placeholders/list/placeholderpicturewhite.png";
    }

    public void setType(String type) {
        this.listType = type;
    }

    public void setTotalCount(int count) {
        this.totalCount = count;
    }

    /**
     * Keeps the given list without copying it and inserts the blank header at its index 0, so the
     * caller's list grows by one; then all rows are redrawn.
     */
    public void setList(ArrayList<ListItem> list) {
        this.mElements = list;

        mElements.add(0, new ListItem());

        this.notifyDataSetChanged();
    }


    @Nullable
    public String getSearchQuery() {
        return mSearchQuery;
    }

    /**
     * Only row 0 is rebound. Its setSearchText writes the text with the watcher detached, so this
     * call does not reach the query listener.
     */
    public void setSearchQuery(@Nullable String searchQuery) {
        this.mSearchQuery = searchQuery;
        this.notifyItemChanged(0);
    }

    /**
     * Holds the entry views and the search views of one row; the search field and icon are found
     * inside the bound search container.
     */
    public class ListElementHolder extends RecyclerView.ViewHolder {

        private View mView;
        @Bind(R.id.listoverview_item_image) ImageView image;
        @Bind(R.id.listoverview_item_title) TextView title;
        @Bind(R.id.listoverview_item_subtitle) TextView subtitle;
        @Bind(R.id.listoverview_search) View search;
        private RQIconView searchIcon;
        private EditText searchText;
        private Context context;


        /**
         * ButterKnife.bind has to run first, because the lines below use search. The search
         * background must be a GradientDrawable for the cast to succeed. The shared watcher is
         * attached once for each holder.
         */
        public ListElementHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);

            mView = itemView;
            mView.setBackgroundColor(imageBgWhite);

            searchText = (EditText) search.findViewById(R.id.rq_search_query);
            searchIcon = (RQIconView) search.findViewById(R.id.rq_search_icon);

            searchIcon.setText(mSearchIcon);
            searchIcon.setTextColor(mSearchHintColor);

            searchText.setHintTextColor(mSearchHintColor);
            searchText.setTextColor(mSearchTextColor);
            searchText.setHint(mSearchHint);

            GradientDrawable drawable = (GradientDrawable) search.getBackground();
            drawable.setColor(mSearchBgColor);

            searchText.addTextChangedListener(mSearchQueryWatcher);
        }

        /**
         * Passing true shows only the search view and hides image, title and subtitle; passing
         * false does the reverse.
         */
        public void makeSearchVisible(boolean state) {
            int visibility = state ? View.GONE : View.VISIBLE;
            image.setVisibility(visibility);
            title.setVisibility(visibility);
            subtitle.setVisibility(visibility);

            search.setVisibility(state ? View.VISIBLE : View.GONE);
        }

        public void setSearchText(String query, int count) {
            searchText.removeTextChangedListener(mSearchQueryWatcher);

            searchText.setText(query);
            if (query != null) {
                searchText.requestFocus();
            }

            // The click and focus listeners turn the cursor back on after the enter-key handler
            // below has hidden it.
            View.OnClickListener editTextClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v.getId() == searchText.getId()) {
                    searchText.setCursorVisible(true);
                    }
                }
            };
            searchText.setOnClickListener(editTextClickListener);

            searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(v.getId() == searchText.getId() && hasFocus) {
                        searchText.setCursorVisible(true);
                    }
                }
            });

            searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only a non-null key event for the enter key hides the keyboard, hides the
                    // cursor and clears focus. Editor actions that arrive with a null event are
                    // ignored. Returning false leaves the default handling in place.
                    if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        InputMethodManager in = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(searchText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        searchText.setCursorVisible(false);
                        searchText.clearFocus();
                    }
                    return false;
                }
            });

            searchText.setSelection(searchText.getText().length());

            // Re-attach the watcher after the programmatic text change has been processed
            searchText.post(new Runnable() {
                @Override
                public void run() {
                    searchText.addTextChangedListener(mSearchQueryWatcher);
                }
            });

        }


        /**
         * A null title becomes an empty string, so a recycled row does not keep the previous
         * title.
         */
        public void setTitle(@Nullable String title) {
            title = title == null ? "" : title;
            this.title.setText(title);
            this.title.setTextColor(colorFg);
        }

        /**
         * In rounded mode the image gets 25 pixels of padding on each side and is circle-cropped
         * after fit and centre crop. A null or empty URL cancels any pending load for this view,
         * so an older request cannot fill the recycled row, and then clears the image.
         */
        public void setImage(@Nullable String url, boolean rounded) {
            if (url != null && !url.isEmpty()) {
                if(rounded) {
                    image.setPadding(25, 25, 25, 25);

                    Picasso.with(mContext)
                            .load(url)
                            .fit()
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(image);
                } else {
                    Picasso.with(mContext).load(url).fit().centerCrop().into(image);
                }
            } else {
                Picasso.with(mContext).cancelRequest(image);
                image.setImageDrawable(null);
            }

            image.setBackgroundColor(imageBgWhite);
        }

        public void setSubtitle(@Nullable String description) {
            description = description == null ? "" : description;
            this.subtitle.setText(description);
            this.subtitle.setTextColor(colorFg);
        }
    }


    private TextWatcher mSearchQueryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores and reports nothing when the text already equals mSearchQuery, so rebinding
            // with the same text causes no callback.
            if (!TextUtils.equals(s, mSearchQuery)) {
                mSearchQuery = s.toString();
                if (mSearchListener != null) {
                    mSearchListener.onListSearchQueryChanged(mSearchQuery);
                }
            }

        }
    };
}
