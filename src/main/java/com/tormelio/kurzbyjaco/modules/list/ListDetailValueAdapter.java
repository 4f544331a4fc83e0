/*
 * Renders a list of DetailvalueItem rows, each with text, an optional icon glyph, a top padding
 * and an optional click action. onBindViewHolder pushes each item's values into the holder.
 * Because rows are reused, the holder resets text size, typeface, icon visibility and click
 * listener on every bind. The icon and text colors are read once in the constructor and shared by
 * all holders. A tap calls the adapter's listener with the item's action type and value.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.icon.Icon;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;

import java.util.List;

public class ListDetailValueAdapter extends RecyclerView.Adapter<ListDetailValueAdapter.ListDetailValueHolder> {

    private Context mContext;
    private List<DetailvalueItem> items;
    /**
     * Captured once at construction and applied to every row on each bind.
     */
    private int mIconColor;
    private int mTextColor;
    private OnDetailClickedActionListener listener;

    public ListDetailValueAdapter(@NonNull Context context, List<DetailvalueItem> items, OnDetailClickedActionListener listener) {
        mContext = context;
        this.items = items;
        mIconColor = ColorDelegate.getFixedForegroundTitle();
        mTextColor = ColorDelegate.getFixedBlack();
        this.listener = listener;
    }

    @Override
    public ListDetailValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listdetail_detailvalue_item, parent, false);
        return new ListDetailValueHolder(view);
    }

    @Override
    public void onBindViewHolder(ListDetailValueHolder holder, int position) {
        DetailvalueItem item = items.get(position);
        holder.setText(item.getValue(), item.isBold());
        holder.setIcon(item.getIconId());
        holder.setVerticalPadding(item.getPadding());
        // A null action type also passes this check, so its row becomes clickable with a null
        // action. A recycled row drops the listener of its earlier item.
        if (!"".equals(item.getActionType())) {
            holder.setClickListener(listener, item.getActionType(), item.getValue());
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ListDetailValueHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.listdetail_detailvalue_icon)
        RQIconView iconView;
        @Bind(R.id.listdetail_detailvalue_text)
        TextView textView;

        private View view;
        private OnDetailClickedActionListener listener;
        /**
         * Action type and value of the item last bound with a click listener; onClick passes them
         * on.
         */
        private String action;
        private String value;

        public ListDetailValueHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
            // The row background is made transparent once, here; binds never change it.
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        public void setVerticalPadding(int padding) {
            // Sets only the top padding and sets the other three sides to zero.
            view.setPadding(0, padding, 0, 0);
        }

        public String getValue() {
            return value;
        }

        public String getAction() {
            return action;
        }

        /**
         * Stores the listener and the row's data, and makes this holder the row's click handler.
         */
        public void setClickListener(OnDetailClickedActionListener listener, String action, String value) {
            view.setOnClickListener(this);
            this.listener = listener;
            this.action = action;
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            // Calls the listener passed to setClickListener. Rows bound with an empty action have
            // no click handler, so this is never reached for them.
            listener.detailClickedAction(action, value);
        }

        public void setText(@NonNull String text, boolean bold) {
            textView.setText(text);
            textView.setTextColor(mTextColor);
            if (bold) {
                // setTextSize takes sp here. Bold rows get 18 sp and a bold version of the current
                // typeface; other rows get 16 sp and the default typeface, so a reused row loses
                // any earlier bolding.
                textView.setTextSize(18);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            } else {
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }

        public void setIcon(int iconId) {
            // A recycled row may have been hidden by an earlier item.
            iconView.setVisibility(View.VISIBLE);
            // Id 0 leaves the icon view visible but empty, so it keeps its space in the row.
            if (iconId == 0) {
                iconView.setText("");
            } else {
                // Four fixed tags map to glyph strings from resources; any other nonzero id is
                // looked up in the Realm Icon table.
                iconView.setTextColor(mIconColor);
                if (iconId == DetailvalueItem.USERNAME_ICON_TAG) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setText(mContext.getResources().getString(R.string.icon_user));
                } else if (iconId == DetailvalueItem.EMAIL_ICON_TAG) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setText(mContext.getResources().getString(R.string.icon_email));
                } else if (iconId == DetailvalueItem.PHONE_ICON_TAG) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setText(mContext.getResources().getString(R.string.icon_phone));
                } else if (iconId == DetailvalueItem.LOCATION_ICON_TAG) {
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setText(mContext.getResources().getString(R.string.icon_position));
                } else {
                    // Takes the first stored Icon whose id matches. If there is none, or its glyph
                    // string fails RQUtils.isStringValid, the icon view is removed from the
                    // layout.
                    Icon icon = TormeLio.appRealm.where(Icon.class)
                            .equalTo("id", iconId).findFirst();

                    if (icon != null && RQUtils.isStringValid(icon.getIcon())) {
                        iconView.setText(icon.getIcon());
                        iconView.setVisibility(View.VISIBLE);
                    } else {
                        iconView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
