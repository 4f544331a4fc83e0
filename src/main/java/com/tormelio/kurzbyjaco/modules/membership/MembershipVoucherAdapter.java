/*
 * Shows a user's vouchers in a RecyclerView, one card per voucher with deal title, description,
 * purchase date and thumbnail. Colours and the two date formats are read once in the constructor
 * and shared by every holder, and each holder applies the colours and the date label when it is
 * created. onBindViewHolder reformats the voucher's created time, then fills title, description,
 * click handling and image only when the voucher has a deal. updateVouchers swaps in a whole new
 * list and refreshes all rows, and taps go to the optional OnVoucherClickListener.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Voucher;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MembershipVoucherAdapter extends RecyclerView.Adapter<MembershipVoucherAdapter.MembershipVoucherHolder> {

	private Context mContext;
	private List<Voucher> voucherList;

	private OnVoucherClickListener mListener;

	private int backgroundColor;
	private int titleColor;
	private int textColor;
	private int imageBgColor;

	/**
	 * formatFromServer parses values in the form year-month-day hour:minute:second, and
	 * formatForUser reprints them as day-month-year with dashes, dropping the time.
	 */
	private SimpleDateFormat formatFromServer;
	private SimpleDateFormat formatForUser;

	public MembershipVoucherAdapter(@NonNull Context context, @Nullable List<Voucher> voucherList, @Nullable OnVoucherClickListener listener) {
		mContext = context;
		this.voucherList = voucherList == null ? new ArrayList<>() : voucherList;
		mListener = listener;
		formatForUser = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
		formatFromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		backgroundColor = ColorDelegate.getElementBackground();
		titleColor = ColorDelegate.getElementTitle();
		textColor = ColorDelegate.getElementBody();
		imageBgColor = ColorDelegate.getFixedGrey();
	}

	@Override
	public MembershipVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.view_membership_voucher_item, parent, false);
		return new MembershipVoucherHolder(v);
	}

	@Override
	public void onBindViewHolder(MembershipVoucherHolder holder, int position) {
		final Voucher voucher = voucherList.get(position);
		// Set date
		try {
			// A created value that does not match the server pattern throws ParseException; it is
			// only printed and the date view is not updated for this row.
			String date = formatForUser.format(formatFromServer.parse(voucher.getCreated()));
			holder.setDatePurchased(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Title, description, click listener and image are set only for vouchers that carry a
		// deal.
		if(RQUtils.isObjectValid(voucher.getDeal())) {
			// Set title, description
			holder.setTitle(voucher.getDeal().getName());
			holder.setDescription(voucher.getDeal().getDescription());

			View view = holder.getView();
			// The voucher captured here is the one bound at this position; mListener is read at
			// tap time, so a null listener makes the tap do nothing.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.voucherClicked(voucher);
					}
				}
			});

			String imageUrl = null;
			// A thumbnail URL is passed only when the deal has a src with a valid thumb; otherwise
			// setImage gets null and shows just the fixed background colour.
			if (RQUtils.isObjectValid(voucher.getDeal()) && RQUtils.isObjectValid(voucher.getDeal().getSrc())
					&& RQUtils.isStringValid(voucher.getDeal().getSrc().getThumb())) {
				imageUrl = voucher.getDeal().getSrc().getThumb();
			}
			holder.setImage(imageUrl);
		}
	}

	@Override
	public int getItemCount() {
		return voucherList.size();
	}

	/**
	 * A null argument becomes an empty list; the new list is stored by reference, and
	 * notifyDataSetChanged redraws every row because no per-item change is worked out.
	 */
	public void updateVouchers(@Nullable List<Voucher> vouchers) {
		if(vouchers == null) {
			voucherList = new ArrayList<>();
		} else {
			voucherList = vouchers;
		}
		notifyDataSetChanged();
	}

	public class MembershipVoucherHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.membership_voucher_item_title) TextView title;
		@Bind(R.id.membership_voucher_item_date_purchased) TextView datePurchased;
		@Bind(R.id.membership_voucher_item_date_title) TextView dateTitle;
		@Bind(R.id.membership_voucher_item_description) TextView description;
		@Bind(R.id.membership_voucher_item_image) ImageView image;
		@Bind(R.id.membership_voucher_item_background) LinearLayout background;

		private View mView;

		public MembershipVoucherHolder(View itemView) {
			super(itemView);
			mView = itemView;
			ButterKnife.bind(this, mView);
			// The date label does not depend on the voucher, so it is set once per holder rather
			// than on every bind.
			dateTitle.setText(TormeLio.getString("account_vouchers_overview_label_date_purchased"));
			setColors();
		}

		public void setTitle(@Nullable String title) {
			String text = title == null ? "" : title;
			this.title.setText(text);
		}

		public void setDatePurchased(@Nullable String datePurchased) {
			String text = datePurchased == null ? "" : datePurchased;
			this.datePurchased.setText(text);
		}

		public void setDescription(@Nullable String description) {
			String text = description == null ? "" : description;
			this.description.setText(text);
		}

		public void setImage(@Nullable String url) {
			// Null and empty URLs both take the else branch.
			if(url != null && url.isEmpty() == false) {
				// Picasso refuses fit() with a Target, so the image view is loaded directly.
				Picasso.with(mContext).load(url).fit().centerCrop().noFade().into(image, new Callback() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onError() {
						// On a failed load the image view gets the fixed background colour.
						image.setBackgroundColor(imageBgColor);
					}
				});
			} else {
				// Cancelling first stops an earlier request for this reused view from filling it
				// after it has been cleared.
				Picasso.with(mContext).cancelRequest(image);
				image.setImageDrawable(null);
				image.setBackgroundColor(imageBgColor);
			}
		}

		public View getView() {
			return mView;
		}

		private void setColors() {
			mView.setBackgroundColor(backgroundColor);
			// Relies on the layout giving the image a GradientDrawable background, or this cast
			// fails; it gets a RQUtils.dpToPx(1) stroke in imageBgColor and is set back on the
			// view.
			GradientDrawable background = (GradientDrawable) image.getBackground();
			background.setStroke(RQUtils.dpToPx(1), imageBgColor);
			image.setBackgroundDrawable(background);
			title.setTextColor(titleColor);
			dateTitle.setTextColor(textColor);
			datePurchased.setTextColor(textColor);
			description.setTextColor(textColor);
		}

	}
}
