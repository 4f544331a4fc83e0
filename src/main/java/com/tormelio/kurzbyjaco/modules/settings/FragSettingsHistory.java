/*
 * Runs the notification settings screen: a switch for whether the current device gets
 * notifications, and a history list. onCreate starts the notification query and onCreateView
 * builds the views, and either can finish first. dataReady and uiReady let whichever finishes
 * second call setNotificationHistory. Showing the history sends one server request per unread
 * notification to mark it read, and stores each returned copy in the user Realm. Toggling the
 * switch saves the Device locally, then sends it to the server and reverts the switch if that
 * fails. A row reported through notificationRemoved is deleted on the server first, and only then
 * from Realm and the list.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.DeviceService;
import com.tormelio.kurzbyjaco.api.user.SaveDeviceModel;
import com.tormelio.kurzbyjaco.api.user.UpdateDeviceBody;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

/**
 * This fragment represents the "Notifications" menu item of the
 * settings menu.
 */
public class FragSettingsHistory extends RQFragment implements CompoundButton.OnCheckedChangeListener, NotificationRemovedListener{

    @Bind(R.id.settings_history_list) RecyclerView recyclerview;
    @Bind(R.id.settings_notifications) LinearLayout notificationSwitchWrapper;
    @Bind(R.id.settings_notifications_switch) SwitchCompat notificationSwitch;
    @Bind(R.id.settings_notifications_text) TextView notificationsText;
    @Bind(R.id.settings_history_title) TextView historyText;
    @Bind(R.id.settings_settings_text) TextView settingsText;
    @Bind(R.id.settings_history_no_content) TextView noNotifications;
    private View mView;
    private HistoryAdapter mAdapter;
    /**
     * The list handed to the adapter. It stays null until queryContent's callbacks or a restored
     * init fill it, and checkList treats null the same as empty.
     */
    private List<Notification> mNotifications;
    /**
     * Set once the notification query has settled, whether it succeeded or failed, or at once when
     * no Device is stored.
     */
    private boolean dataReady = false;
    /**
     * Set at the end of init, once the views and adapter exist. setNotificationHistory needs both
     * flags, so whichever side finishes last triggers it.
     */
    private boolean uiReady = false;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance survives configuration changes, so onCreate and its network query
        // run once. onCreateView, and with it init, runs again for each new view; dataReady is
        // already true by then, so the history is shown straight away.
        setRetainInstance(true);
        // This starts before any view exists, so its callbacks check uiReady before they touch the
        // list.
        queryContent();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState){
        mView = inflater.inflate(R.layout.view_settings_history_frag, container, false);
        // Binding has to come before init, because init uses every bound field.
        ButterKnife.bind(this, mView);

        mView.setBackgroundColor(ColorDelegate.getFixedGrey());

        init(savedState);

        return mView;
    }

    /**
     * sets up the adapter, layout manager and dividers of the history list
     */
    private void prefixRecyclerview(){
        // mAdapter is created before any data arrives. setNotificationHistory and
        // notificationRemoved later fill it through update.
        mAdapter = new HistoryAdapter(getActivity(), this, null);
        recyclerview.setAdapter(mAdapter);

        recyclerview.setLayoutManager(
                new LinearLayoutManager(getActivity())
        );

        recyclerview.setHasFixedSize(true);

        recyclerview.addItemDecoration(
                new VerticalDividerItemDecoration(getActivity(), R.dimen.settings_notif_item_list_separator_height)
        );
    }

    private void init(Bundle savedBundle){
        // With saved state, the list is rebuilt from the Notification rows in the user Realm,
        // which hold what queryContent last stored. If the Realm has no rows, any list already
        // held is kept, or an empty one is made.
        if(savedBundle != null){
            RealmResults<Notification> notifications = TormeLio.userRealm.where(Notification.class).findAll();
            if(notifications != null && notifications.size() > 0){
                mNotifications = new ArrayList<>(notifications);
            }
            if(mNotifications == null){
                mNotifications = new ArrayList<>();
            }
        }

        initText();
        setNotificationSwitch();
        prefixRecyclerview();
        // uiReady is set only after the adapter exists, because setNotificationHistory calls
        // mAdapter.update.
        uiReady = true;

        // If the query has already finished, as on a retained instance getting a new view, the
        // history is shown now. Otherwise queryContent's callback shows it.
        if(dataReady){
            setNotificationHistory();
        }
    }

    private void initText(){
        int fgColor = ColorDelegate.getFixedForegroundTitle();

        // Labels are looked up by key through TormeLio.getString, not from Android string
        // resources.
        settingsText.setText(TormeLio.getString("settings_notifications_subheader_label_settings"));
        settingsText.setTextColor(fgColor);
        settingsText.setBackgroundColor(Color.TRANSPARENT);

        notificationSwitchWrapper.setBackgroundColor(ColorDelegate.getFixedBackground());
        notificationsText.setText(TormeLio.getString("settings_notifications_label_notifications"));
        notificationsText.setTextColor(fgColor);
        historyText.setText(TormeLio.getString("settings_notifications_subheader_history"));
        historyText.setBackgroundColor(Color.TRANSPARENT);

        recyclerview.setBackgroundColor(ColorDelegate.getFixedGrey());

        noNotifications.setText(TormeLio.getString("settings_notifications_label_empty"));
        noNotifications.setTextColor(ColorDelegate.getFixedForegroundTitle());
        noNotifications.setBackgroundColor(ColorDelegate.getFixedBackground());
    }

    /**
     * filling the set switch wheel with the actual state of the user
     * if the device carries an enabled notification state (default state) the wheel
     * will turn after calling <code>setChecked</code>
     */
    private void setNotificationSwitch(){
        Device device = TormeLio.userRealm.where(Device.class).findFirst();
        if(device != null){
            notificationSwitch.setChecked(device.isNotifications());
        }else{
            notificationSwitch.setChecked(true);
        }

        // The listener is attached after setChecked, so loading the stored state does not count as
        // a user change and send an update.
        notificationSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * setting the notification history statically or dynamically depending on data availability
     * within <code>mNotifications</code>
     */
    private void setNotificationHistory(){
        // The touch helper and read-marking run only when there is something to show. checkList
        // runs in both cases to choose between the list and the empty text.
        if(mNotifications != null && mNotifications.size() > 0){
            mAdapter.update(mNotifications);

            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            // Each call attaches a new helper to the current RecyclerView, so each new view shown
            // with data gets its own.
            touchHelper.attachToRecyclerView(recyclerview);

            setAllNotificationsToRead();
        }

        checkList();
    }

    /**
     * sets the necessary views visible and hidden
     * because of no list or empty list found
     */
    private void checkList(){
        if(mNotifications != null && mNotifications.size() > 0){
            recyclerview.setVisibility(View.VISIBLE);
            noNotifications.setVisibility(View.GONE);
        }else{
            recyclerview.setVisibility(View.GONE);
            noNotifications.setVisibility(View.VISIBLE);
        }
    }

    private void setAllNotificationsToRead(){
        Realm notifRealm = TormeLio.userRealm;

        // Unread rows come from the Realm, not from mNotifications, so every stored unread row is
        // included. For example, three unread rows give three separate update requests, each
        // finishing on its own.
        RealmResults<Notification> notifications = notifRealm.where(Notification.class).equalTo("read", false).findAll();

        if(notifications != null && notifications.size() > 0){
            SettingsService service = TormeLio.getRetrofit().create(SettingsService.class);
            for(Notification notification : notifications){

                Call<JsonElement> call = service.updateNotifications(notification.getId(), new UpdateNotification(true));
                call.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Response<JsonElement> response) {
                        if(response.isSuccess()){
                            // A separate Realm instance is opened here and closed after the
                            // commit. The shared TormeLio.userRealm is left open.
                            Realm realm = Realm.getInstance(RealmConfigs.getUserConfig(getActivity()));
                            realm.beginTransaction();
                            JsonElement element = response.body();

                            JsonObject jsonNotification = element.getAsJsonObject().getAsJsonObject("notification");
                            int id = jsonNotification.get("id").getAsInt();
                            boolean read = jsonNotification.get("read").getAsBoolean();
                            boolean removed = jsonNotification.get("removed").getAsBoolean();
                            String created = jsonNotification.get("created").getAsString();
                            String message = jsonNotification.get("message").getAsString();

                            // The row is rebuilt from the server's "notification" object, so every
                            // stored field takes the server's value, not only read.
                            Notification updatedNotification = new Notification();
                            updatedNotification.setId(id);
                            updatedNotification.setRead(read);
                            updatedNotification.setRemoved(removed);
                            updatedNotification.setCreated(created);
                            updatedNotification.setMessage(message);

                            realm.copyToRealmOrUpdate(updatedNotification);

                            realm.commitTransaction();
                            realm.close();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // After a failed request the local row still has read set to false; the
                        // failure is only logged and printed.
                        ServerLogger.create(FragSettingsHistory.class)
                                .type(ServerLogType.ERROR)
                                .throwable(t)
                                .title("Failed to update notification to read.")
                                .save();
                        t.printStackTrace();
                    }
                });
            }
        }
    }

    private void queryContent(){
        // Without a stored Device there is nothing to query, so an empty list counts as ready data
        // at once.
        Device device = TormeLio.userRealm.where(Device.class).findFirst();

        if(device != null) {
            SettingsService hService = TormeLio.getRetrofit().create(SettingsService.class);
            hService.getNotifications(device.getId()).enqueue(new Callback<Notifications>() {
                @Override
                public void onResponse(Response<Notifications> response) {

                    if (response.isSuccess()) {
                        Notifications notifs = response.body();
                        RealmList<Notification> notif = notifs.getNotifications();
                        mNotifications = new ArrayList<>();
                        // Entries flagged removed are dropped. For example, five returned with two
                        // removed leaves three in mNotifications, and after the transaction
                        // exactly those three Notification rows in the Realm.
                        for (Notification currNotification : notif) {
                            if(!currNotification.isRemoved()){
                                mNotifications.add(currNotification);
                            }
                        }

                        Realm realm = TormeLio.userRealm;
                        realm.beginTransaction();
                        // All stored rows are cleared first in the same transaction, so rows the
                        // server no longer lists, or lists as removed, disappear locally too.
                        realm.where(Notification.class).findAll().clear();

                        if(mNotifications.size() > 0) {
                            realm.copyToRealmOrUpdate(mNotifications);
                        }

                        realm.commitTransaction();
                    }
                    // A non-success response leaves mNotifications as it was. Only when nothing
                    // was loaded before does it become an empty list, so the screen still shows
                    // its empty text.
                    if(mNotifications == null){
                        mNotifications = new RealmList<>();
                    }

                    dataReady = true;
                    if(uiReady) {
                        setNotificationHistory();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // On a network failure any list loaded earlier is kept; otherwise the screen
                    // falls back to the empty text.
                    if(mNotifications == null){
                        mNotifications = new RealmList<>();
                    }

                    dataReady = true;
                    if(uiReady) {
                        setNotificationHistory();
                    }
                }
            });
        }else{
            mNotifications = new RealmList<>();
            dataReady = true;
            if(uiReady) {
                setNotificationHistory();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new state is committed locally before the server is told. If the request fails,
        // updateNotificationStateFailed writes the old state back.
        Realm realm = TormeLio.userRealm;
        final Device device = realm.where(Device.class).findFirst();
        if(device == null) {
            // With no Device there is nothing to update, so the change is reverted at once and an
            // error dialog is shown.
            updateNotificationStateFailed();
        }else {
            realm.beginTransaction();
            device.setNotifications(isChecked);
            realm.copyToRealmOrUpdate(device);
            realm.commitTransaction();
            DeviceService service = TormeLio.getRetrofit().create(DeviceService.class);
            service.updateDevice(
                    device.getId(),
                    new UpdateDeviceBody(device)
            ).enqueue(new Callback<SaveDeviceModel>() {
                @Override
                public void onResponse(Response<SaveDeviceModel> response) {
                    // Any non-success HTTP status reverts the switch and logs the status code. A
                    // network failure (onFailure) reverts without logging.
                    if(!response.isSuccess()){
                        updateNotificationStateFailed();
                        ServerLogger.create(FragSettings.class)
                                .type(ServerLogType.ERROR)
                                .message("Could not update device after having changed the state of notifications for the current device.")
                                .method("onResponse(Response<SaveDeviceModel> response)")
                                .title("Error updating device after user changed notification state (HTTP: " + response.code() + ")")
                                .save();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    updateNotificationStateFailed();
                }
            });
        }
    }

    private void updateNotificationStateFailed(){
        // toggle() flips the switch relative to its current state, which is the state the user
        // just chose. The listener is off meanwhile, so the revert is not sent again; the stored
        // Device takes the reverted state.
        notificationSwitch.setOnCheckedChangeListener(null);
        notificationSwitch.toggle();
        notificationSwitch.setOnCheckedChangeListener(this);
        // The Device is read again so that the Realm matches the switch after the revert.
        Device device = TormeLio.userRealm.where(Device.class).findFirst();
        if(device != null){
            TormeLio.userRealm.beginTransaction();
            device.setNotifications(notificationSwitch.isChecked());
            TormeLio.userRealm.commitTransaction();
        }
        // The dialog comes last, once the switch and the Realm agree again.
        MessageDelegate.showErrorDialog(getActivity());
    }

    @Override
    public void notificationRemoved(final Notification notification, int position) {
        SettingsService service = TormeLio.getRetrofit().create(SettingsService.class);

        // The local row is removed only after the server confirms the delete. Until then both the
        // Realm and mNotifications keep it.
        service.deleteNotification(notification.getId()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Response<JsonElement> response) {
                if(response.isSuccess()){
                    MessageDelegate.getSuccessSnackbar(mView, "Notification deleted").show();

                    Realm realm = TormeLio.userRealm;

                    realm.beginTransaction();
                    Notification notif = realm.where(Notification.class).equalTo("id", notification.getId()).findFirst();
                    notif.removeFromRealm();
                    realm.commitTransaction();

                    if(mAdapter != null){
                        // The list is rebuilt from the Realm rows whose removed flag is false,
                        // instead of dropping one item from mNotifications, so list and Realm
                        // match afterwards. checkList then shows the empty text if the last row is
                        // gone.
                        RealmResults<Notification> notifications = realm.where(Notification.class).equalTo("removed", false).findAll();
                        mNotifications = null;
                        mNotifications = new ArrayList<>(notifications);

                        mAdapter.update(mNotifications);
                        checkList();
                    }
                }else{
                    MessageDelegate.getErrorSnackbar(mView).show();

                    // On an error status the unchanged mNotifications goes back to the adapter,
                    // since the row is still stored.
                    if(mAdapter != null){
                        mAdapter.update(mNotifications);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The snackbar separates a lost connection from other failures by checking network
                // access when the failure arrives.
                if(NetworkHelper.hasAccess(getActivity())){
                    MessageDelegate.getErrorSnackbar(mView).show();
                }else{
                    MessageDelegate.showInternetRequiredSnackbar(mView);
                }

                if(mAdapter != null){
                    mAdapter.update(mNotifications);
                }
            }
        });
    }
}
