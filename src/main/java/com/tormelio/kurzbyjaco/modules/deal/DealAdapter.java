/*
 * Shows deals in a RecyclerView, where each row has an image, a title, a price or credit cost and
 * a countdown to the deal's end. onBindViewHolder pushes one Deal into a DealHolder, whose setters
 * choose texts by the adapter's deal type: home rows show a money price and a credit count, and
 * other rows show only a credit price. A java.util.Timer started in the constructor posts
 * notifyDataSetChanged to the UI thread every second, so each visible row is rebound and its
 * countdown moves on. pause stops the timer, resume starts a new one, and clicks report the deal
 * and its type to the optional listener.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DealAdapter extends RecyclerView.Adapter<DealAdapter.DealHolder> {

    /**
     * Held by reference without copying; the constructor and updateDeals turn a null list into an
     * empty one.
     */
    private List<Deal> mItems;
    private Context mContext;
    /**
     * Replaced on each resume, because a cancelled Timer cannot schedule tasks again.
     */
    private Timer mTimer;
    private OnDealClickListener mListener;
    private RQCtrlDealDetail.DealType mDealType;

    /**
     * Inner rather than static, so its setters read the adapter's mContext and mDealType. Within
     * one setRemainingTime call, mDays carries the whole days found by getDifference over to
     * setDays.
     */
    public class DealHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.deal_list_item_image)
        ImageView mImageView;
        @Bind(R.id.deal_list_item_title)
        TextView mTitle;
        @Bind(R.id.deal_timer_widget)
        View mTimerWidget;
        @Bind(R.id.deal_list_item_price)
        TextView mPrice;
        @Bind(R.id.deal_list_item_credits)
        TextView mCredits;
        @Bind(R.id.deal_list_item_arrow)
        RQIconView arrowIcon;

        private View mView;
        private TextView mTimerView;
        private TextView mDaysView;
        private int mDays = 0;

        public DealHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, mView);

            initColors();
        }

        /**
         * Colors are read from ColorDelegate once, when the holder is created. The pressed and
         * focused states come before the empty state set, because a StateListDrawable uses the
         * first entry that matches and the empty set matches every state.
         */
        private void initColors() {
            mCredits.setTextColor(ColorDelegate.getElementBody());
            mPrice.setTextColor(ColorDelegate.getElementTitle());
            mTitle.setTextColor(ColorDelegate.getElementTitle());
            arrowIcon.setTextColor(ColorDelegate.getElementTitle());

            // States
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            states.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(ColorDelegate.getElementBackgroundHighlight()));
            states.addState(new int[] { }, new ColorDrawable(ColorDelegate.getElementBackground()));
	        mView.setBackgroundDrawable(states);
        }

        public void setImage(String image) {


            // A recycled row may still have a load pending for an earlier deal. Cancelling that
            // load and clearing the drawable keeps the old picture off a deal that has no image.
            if (image == null || image.isEmpty()) {
                Picasso.with(mContext).cancelRequest(mImageView);
                mImageView.setImageDrawable(null);
            }
            else {
                // fit scales the image to the view's measured size, and centerCrop fills the view
                // and cuts off what overflows.
                Picasso.with(mContext).load(image).fit().centerCrop().into(mImageView);
            }

            mImageView.setBackgroundColor(ColorDelegate.getFixedGrey());

        }

        public void setTitle(String title) {
            String text = title == null ? "" : title;
            mTitle.setText(text);
        }

        /**
         * Writes mPrice only for HOME rows; for other types setCredits fills mPrice, and
         * onBindViewHolder calls setPrice first. Credits below 0 count as 0, so a home deal that
         * DealRootModel marked with -1 and that has price 0 shows the free text.
         */
        public void setPrice(double price, int credits) {

            if (credits < 0)
                credits = 0;

            if(mDealType == RQCtrlDealDetail.DealType.HOME) {

                if (price == 0 && credits == 0) {

                    mPrice.setText(TormeLio.getString("home_deal_amount_free_text"));

                } else {

                    // The euro sign stands in while no PaymentSettings row is stored.
                    String currencySymbol = RQUtils.getCurrencySymbol();

                    // "0.##" keeps at most two decimals and drops trailing zeros. With symbol "$":
                    // 12.0 becomes "$ 12", 12.5 becomes "$ 12.5", 3.456 becomes "$ 3.46".
                    String formattedPrice = currencySymbol + " " + (new DecimalFormat("0.##")).format(price);

                    mPrice.setText(formattedPrice);
                }
            }
        }

        /**
         * In HOME rows it shows the credit count next to the price: 1 uses the single key, and 3
         * uses the multiple key with "3". At 0 or less the view is hidden. For other types it
         * hides mCredits and sets mPrice to the credit price, or to the free text when credits are
         * 0 or less.
         */
        public void setCredits(int credits) {

            if(mDealType == RQCtrlDealDetail.DealType.HOME) {

                if (credits > 0) {
                    String dictKeyTag;
                    if (credits == 1)
                        dictKeyTag = "home_deal_amount_credits_single";
                    else
                        dictKeyTag = "home_deal_amount_credits_multiple";

                    mCredits.setText(TormeLio.getString(dictKeyTag, Integer.toString(credits)));
                    mCredits.setVisibility(View.VISIBLE);

                } else {
                    mCredits.setText("");
                    mCredits.setVisibility(View.GONE);
                }
            }
            else {
                mCredits.setText("");
                mCredits.setVisibility(View.GONE);

                if (credits < 0)
                    credits = 0;

                if (credits == 0) {
                    mPrice.setText(TormeLio.getString("home_deal_amount_free_text"));
                } else {
                    String priceKey;
                    if (credits == 1)
                        priceKey = "home_deal_amount_credits_price_single";
                    else
                        priceKey = "home_deal_amount_credits_price_multiple";

                    mPrice.setText(TormeLio.getString(priceKey, Integer.toString(credits)));
                }
            }
        }

        /**
         * Parses endTime as yyyy-MM-dd HH:mm:ss in the device's default time zone; text that does
         * not parse leaves the clock empty and the days at 0. Each timer tick rebinds the row, so
         * the time is worked out again from now every second.
         */
        public void setRemainingTime(String endTime) {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String remainingTime = "";

            try {

                Date now = new Date();
                Date endDate = simpleDateFormat.parse(endTime);

                remainingTime = getDifference(now, endDate);

            } catch (ParseException e) {
                mDays = 0;
                e.printStackTrace();
            }

            mTimerView = (TextView) mTimerWidget.findViewById(R.id.deal_timer_time);
            mTimerView.setText(remainingTime);
            mTimerView.setTextColor(ColorDelegate.getElementBackground());

            // The cast needs the layout to give the timer text a GradientDrawable background. The
            // colors are inverted against the row: the text uses the background color and the
            // shape uses the title color.
            GradientDrawable drawable = (GradientDrawable)mTimerView.getBackground();
            drawable.setColor(ColorDelegate.getElementTitle());

            // Must run after the clock text is set, because setDays puts the day count in front of
            // the text already shown.
            setDays();
        }

        private void setDays() {

            // An end time in the past gives a day count of zero or less, which is clamped so no
            // day text appears.
            mDays = mDays < 0 ? 0 : mDays;

            if(mDays > 0) {

                String daysKey;
                if(mDays == 1)
                    daysKey = "home_deal_number_days_single";
                else
                    daysKey = "home_deal_number_days_multiple";

                // With mDays 2, the days text for "2" goes in front of the clock, separated by one
                // space.
                mTimerView.setText(String.format("%s %s", (TormeLio.getString(daysKey, Integer.toString(mDays))), mTimerView.getText().toString()));
            }
        }

        public View getView() {
            return mView;
        }

        /**
         * Splits the gap between the dates into whole days, then the hours, minutes and seconds of
         * what remains. For 93,784,000 ms this gives 1 day, 2 h, 3 min and 4 s, so the result is
         * "02:03:04" and mDays is 1. Because the days are taken out first, a future end never
         * shows more than 23 hours.
         */
        public String getDifference(Date startDate, Date endDate) {

            long different = endDate.getTime() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;
            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;
            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;
            long elapsedSeconds = different / secondsInMilli;

            String hrs, min, sec;

            // An end time in the past shows 00:00:00.
            if(endDate.before(startDate)) {

                hrs = min = sec = "00";

            } else {

                if (elapsedHours <= 9)
                    hrs = "0" + elapsedHours;
                else
                    hrs = "" + elapsedHours;

                if (elapsedMinutes <= 9)
                    min = "0" + elapsedMinutes;
                else
                    min = "" + elapsedMinutes;

                if (elapsedSeconds <= 9)
                    sec = "0" + elapsedSeconds;
                else
                    sec = "" + elapsedSeconds;
            }

             // Set even when the end is past, where the value is zero or negative; setDays clamps
             // it.
             mDays = (int) elapsedDays;

            return hrs + ":" + min + ":" + sec;
        }
    }

    /**
     * A null listener means clicks do nothing. Building the adapter starts the refresh timer at
     * once, and context must be an Activity because each tick casts it to reach the UI thread.
     */
    public DealAdapter(@NonNull Context context, @Nullable OnDealClickListener listener, @Nullable List<Deal> items,
                       @NonNull RQCtrlDealDetail.DealType dealType) {

        mDealType = dealType;
        mContext = context;

        if (listener != null) {
            mListener = listener;
        }

        if (items == null) {
            mItems = new ArrayList<Deal>();
        }
        else {
            mItems = items;
        }

        init();
    }

    private void init() {

        mTimer = new Timer();
        resume();
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void updateDeals(List<Deal> deals) {

        if (deals == null) {
            mItems = new ArrayList<Deal>();
        }
        else {
            mItems = deals;
        }

        notifyDataSetChanged();
    }

    public void pause() {
        if (mTimer != null) {
            // cancel stops further ticks, and purge removes the cancelled task from the timer's
            // queue.
            mTimer.cancel();
            mTimer.purge();
        }
    }

    /**
     * Cancels the running timer first, so two timers never tick together. The new timer first runs
     * after one second and then once every second.
     */
    public void resume() {

        // Cancel existing timer
        pause();

        // Start new timer
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    public DealAdapter.DealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.deal_item, parent, false);
        DealHolder holder = new DealHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DealHolder holder, int position) {

        // final, so the click listener below can pass this same deal object to mListener.
        final Deal deal = mItems.get(position);

        if (deal.getSrc() != null) {
            holder.setImage(deal.getSrc().getImage());
        }
        else {
            holder.setImage(null);
        }

        holder.setTitle(deal.getName());
        holder.setPrice(deal.getPrice(), deal.getCredits());
        holder.setCredits(deal.getCredits());
        holder.setRemainingTime(deal.getEnd());

        View view = holder.getView();
        view.setTag(deal);
        view.setClickable(true);
        // A new listener is set on every bind, so a recycled row reports the deal it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.dealClicked(mDealType, deal);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mItems == null ? 0 : mItems.size());
    }
}
