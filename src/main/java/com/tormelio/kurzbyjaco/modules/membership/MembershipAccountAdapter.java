/*
 * Shows a list of account items in a RecyclerView, one row per item with a title and an optional
 * icon glyph. The adapter inflates membership_account_item rows, each holder binds its views
 * through ButterKnife in its constructor, and onBindViewHolder passes the item's title and icon id
 * to that holder. Text and icon colour come from a single value read at construction, so a later
 * ColorDelegate change only shows in a new adapter. Icon ids equal to the three
 * FragMembershipAccount tags map to fixed glyph strings; any other id is looked up in the app's
 * Realm Icon table.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

public class MembershipAccountAdapter extends RecyclerView.Adapter<MembershipAccountAdapter.MembershipAccountHolder> {

	private Context mContext;
	private List<AccountItem> userProperties;
	private int mTextColor;

	public MembershipAccountAdapter(@NonNull Context context, @Nullable List<AccountItem> userProperties) {
		mContext = context;
		// A null list becomes an empty list so get and size never meet null; a non-null list is
		// stored by reference, not copied.
		this.userProperties = userProperties == null ? new ArrayList<>() : userProperties;
		mTextColor = ColorDelegate.getFixedForegroundTitle();
	}

	@Override
	public MembershipAccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.membership_account_item, parent, false);
		return new MembershipAccountHolder(v);
	}

	@Override
	public void onBindViewHolder(MembershipAccountHolder holder, int position) {
		AccountItem userProperty = userProperties.get(position);
		holder.setText(userProperty.getTitle());
		holder.setIcon(userProperty.getIconId());
	}

	@Override
	public int getItemCount() {
		return userProperties == null ? 0 : userProperties.size();
	}

	public class MembershipAccountHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.membership_item_text) TextView textView;
		@Bind(R.id.membership_item_icon) RQIconView iconView;

		private View view;

		public  MembershipAccountHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, view);
			// Clearing the row background lets whatever lies behind the list show through each
			// row.
			view.setBackgroundColor(Color.TRANSPARENT);
		}

		public void setText(@NonNull String text) {
			textView.setText(text);
			textView.setTextColor(mTextColor);
		}

		public void setIcon(int iconId) {
			// The three fixed tags are tested before the Realm lookup, so an Icon record whose id
			// equals one of the tags is never used.
			if(iconId == FragMembershipAccount.USERNAME_ICON_TAG) {
				iconView.setVisibility(View.VISIBLE);
				iconView.setTextColor(mTextColor);
				iconView.setText(mContext.getResources().getString(R.string.icon_user));
			} else if(iconId == FragMembershipAccount.EMAIL_ICON_TAG) {
				iconView.setVisibility(View.VISIBLE);
				iconView.setTextColor(mTextColor);
				iconView.setText(mContext.getResources().getString(R.string.icon_email));
			} else if(iconId == FragMembershipAccount.CREDITS_ICON_TAG) {
				iconView.setVisibility(View.VISIBLE);
				iconView.setTextColor(mTextColor);
				iconView.setText(mContext.getResources().getString(R.string.icon_radio_unchecked));
			} else {
				// Queries the shared Realm for the first Icon whose id equals iconId; when none
				// exists or its icon string fails isStringValid, the view is hidden so a reused
				// row does not keep an earlier glyph.
				Icon icon = TormeLio.appRealm.where(Icon.class).equalTo("id", iconId).findFirst();
				if (icon != null && RQUtils.isStringValid(icon.getIcon())) {
					iconView.setText(icon.getIcon());
					iconView.setVisibility(View.VISIBLE);
					iconView.setTextColor(mTextColor);
				} else {
					iconView.setVisibility(View.GONE);
				}
			}
		}
	}
}
