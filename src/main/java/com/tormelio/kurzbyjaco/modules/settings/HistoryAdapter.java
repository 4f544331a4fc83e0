/*
 * Shows a list of Notification records as rows in a RecyclerView and passes swipe dismissals on to
 * a listener. The adapter holds the list reference, which update replaces; the constructor and
 * update both swap a null list for an empty one. onCreateViewHolder inflates a row,
 * HistoryViewHolder paints its background with the color read once in the constructor, and
 * onBindViewHolder fills it with the notification's timestamp, message and read state.
 * deleteNotification asks the server to delete one notification and removes the local Realm copy
 * only after the server reports success.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> implements ItemTouchHelperAdapter {

    private static final String TAG = HistoryAdapter.class.getSimpleName();

    /**
     * The list passed in is kept as the same object, not copied, so later changes made to it by
     * the caller are seen on the next bind.
     */
    private List<Notification> mNotifications;

    /**
     * May be null, in which case a dismissal is reported to no one.
     */
    private NotificationRemovedListener mListener;

    private Context mContext;
    /**
     * textColor and bgColor are read from ColorDelegate once per adapter, so every row this
     * adapter creates uses the colors that were current when it was constructed.
     */
    private int textColor;
    private int bgColor;

    public HistoryAdapter(Context context, @Nullable NotificationRemovedListener listener, List<Notification> notifications) {
        mContext = context;
        mNotifications = notifications == null ? new ArrayList<Notification>() : notifications;
        mListener = listener;

        textColor = ColorDelegate.getFixedForegroundTitle();
        bgColor = ColorDelegate.getFixedBackground();
    }

    public void update(List<Notification> notifications) {
        mNotifications = notifications;
        if (mNotifications == null) {
            mNotifications = new ArrayList<>();
        }
        // Rebinds every visible row from the new list, because no finer change information is
        // given.
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false: the row takes its layout params from parent, and the RecyclerView
        // attaches it itself.
        View view = inflater.inflate(R.layout.view_settings_history_item, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        // position must lie within mNotifications; getItemCount reports the size of the same list.
        Notification notification = mNotifications.get(position);
        String time = notification.getCreated();
        String message = notification.getMessage();

        holder.setTime(time);
        // The read flag only decides whether the message text is drawn bold.
        holder.setMessage(message, notification.isRead());

    }

    @Override
    public int getItemCount() {
        return mNotifications == null ? 0 : mNotifications.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    @Override
    public void onItemDismiss(int position) {

        // Nothing is removed from mNotifications here; the listener receives both the object and
        // its position and decides what happens next.
        Notification notification = mNotifications.get(position);
        if (mListener != null) {
            mListener.notificationRemoved(notification, position);
        }
    }

    /**
     * An inner, non-static class, so each holder can read the enclosing adapter's bgColor and
     * textColor.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.settings_history_item_date)
        TextView date;
        @Bind(R.id.settings_history_item_time)
        TextView time;
        @Bind(R.id.settings_history_item_description)
        TextView message;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(bgColor);
            // Fills date, time and message by their ids. They stay null until this call, so
            // setTime and setMessage can only run after construction.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects a timestamp in the form yyyy-MM-dd HH:mm:ss. If RQUtils.isStringValid rejects
         * the string, or parsing fails, both the date and time views are hidden.
         */
        public void setTime(@Nullable String timeStr) {
            if (!RQUtils.isStringValid(timeStr)) {
                time.setVisibility(View.GONE);
                date.setVisibility(View.GONE);
            } else {
                // Both views are shown again here because rows are recycled, and an earlier bind
                // may have hidden them.
                time.setVisibility(View.VISIBLE);
                date.setVisibility(View.VISIBLE);

                // A new formatter is created on each call, using the device's default locale and
                // time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dtime;
                try {
                    dtime = formatter.parse(timeStr);

                    // The date shows as a two-digit day, the full month name in the device
                    // language and a four-digit year.
                    date.setText(String.format("%s %s %s",
                            DateFormat.format("dd", dtime),
                            DateFormat.format("MMMM", dtime),
                            DateFormat.format("yyyy", dtime)
                    ));

                    // Seconds are dropped; a stored time of 09:05:30 shows as 09:05.
                    time.setText(String.format("%s:%s",
                            DateFormat.format("HH", dtime),
                            DateFormat.format("mm", dtime)
                    ));
                } catch (ParseException e) {
                    // A timestamp that cannot be parsed hides the row's date and time and is
                    // logged to the server as an error, while the rest of the row still shows.
                    date.setVisibility(View.GONE);
                    time.setVisibility(View.GONE);

                    ServerLogger.create(HistoryAdapter.class)
                            .type(ServerLogType.ERROR)
                            .throwable(e)
                            .title("Exception parsing notification timestamp string")
                            .save();
                }
            }
        }

        public void setMessage(@Nullable String messageStr, boolean isRead) {
            // A null message becomes empty text, so a recycled row never keeps the previous row's
            // message.
            messageStr = messageStr == null ? "" : messageStr;
            message.setText(messageStr);
            message.setTextColor(textColor);
            if (!isRead) {
                // Unread messages get bold on top of the current typeface.
                message.setTypeface(message.getTypeface(), Typeface.BOLD);
            } else {
                // Typeface.create with NORMAL derives a non-bold variant of the current typeface,
                // which removes the bold a recycled row may carry from an unread notification.
                message.setTypeface(Typeface.create(message.getTypeface(), Typeface.NORMAL));
            }
        }
    }

    /**
     * Looks the notification up by id in the user Realm and sends a delete request for that id.
     * The local record is removed only in the success callback, so a failed request leaves it
     * stored.
     */
    private void deleteNotification(Notification notification) {
        Log.d(TAG, "deleteNotification(Notification notifcation)");

        final Realm realm = TormeLio.userRealm;
        final Notification notificationToDelete =
                realm.where(Notification.class).equalTo("id", notification.getId()).findFirst();

        // If no local record has that id, no request is sent.
        if (notificationToDelete != null) {

            try {
                int id = notificationToDelete.getId();

                SettingsService service = TormeLio.getRetrofit().create(SettingsService.class);
                Call<JsonElement> call = service.deleteNotification(id);
                call.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Response<JsonElement> response) {

                        // Only a successful HTTP status removes the record. The removal runs
                        // inside a Realm transaction because Realm rejects writes made outside
                        // one.
                        if (response.isSuccess()) {

                            realm.beginTransaction();
                            notificationToDelete.removeFromRealm();
                            realm.commitTransaction();

                        } else {
                            // When the error response can be read as an ApiError, the server's
                            // error is shown; otherwise a generic error dialog appears.
                            ApiError error = MessageDelegate.extractApiError(response);
                            if (error != null) {
                                MessageDelegate.showApiErrorDialog(mContext, response);
                            } else {
                                MessageDelegate.showErrorDialog(mContext);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A device without network access gets the internet-required dialog, and
                        // any other failure gets the generic one; both cases are logged to the
                        // server.
                        if (!NetworkHelper.hasAccess(mContext)) {
                            MessageDelegate.showInternetRequiredDialog(mContext);
                        } else {
                            MessageDelegate.showErrorDialog(mContext);
                        }
                        ServerLogger.create(HistoryAdapter.class)
                                .throwable(t)
                                .title("Could not delete notification")
                                .type(ServerLogType.ERROR)
                                .save();
                    }
                });

            } catch (IllegalArgumentException ex) {

                // An IllegalArgumentException thrown inside the try block is logged to the server
                // and printed, and the deletion is dropped.
                ServerLogger.create(HistoryAdapter.class)
                        .throwable(ex)
                        .title("Could not delete notification")
                        .type(ServerLogType.ERROR)
                        .save();

                ex.printStackTrace();
            }
        }
    }
}
