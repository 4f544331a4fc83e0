/*
 * Entry activity for demo builds. Other builds go straight to RQCtrlSplash with no extras. For a
 * demo build it first loads the dictionary. Only on success does it inflate view_demo, bind the
 * fields and fill the texts, so the bound fields stay null until then. The login button posts the
 * username and password to demo/login. A 2xx reply stores the returned DemoModel in
 * TormeLio.demoRealm and starts the splash with the client and instance ids as extras. Dictionary
 * failures and a missing network lead to a dialog whose only button retries the load.
 */
package com.tormelio.kurzbyjaco.demo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.model.ApiError;
import com.tormelio.kurzbyjaco.splash.ApiCallListener;
import com.tormelio.kurzbyjaco.splash.RQCtrlSplash;
import com.tormelio.kurzbyjaco.splash.RQGetDictionary;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class RQCtrlDemo extends AppCompatActivity
        implements View.OnClickListener, Callback<DemoRootModel>, ApiCallListener {

    /**
     * Intent extra keys read with the ids by the splash. They are only put when startApplication
     * gets true.
     */
    public static final String DEMO_INSTANCE = "RQ:DEMO:KEY";
    public static final String DEMO_CLIENT = "RQ:DEMO:ID";

    /**
     * Assigned by ButterKnife.bind in success(). They are null before the dictionary has loaded.
     */
    @Bind(R.id.demo_root) View root;
    @Bind(R.id.demo_button) Button button;
    @Bind(R.id.demo_textview) TextView textView;
    @Bind(R.id.demo_username) EditText username;
    @Bind(R.id.demo_password) EditText password;
    @Bind(R.id.demo_image) ImageView image;

    /**
     * Handle on the last dictionary request, kept so a retry can cancel it before starting
     * another.
     */
    private RQGetDictionary getDictionary;
    /**
     * Copied from the server's DemoModel in onResponse and passed on by startApplication(true).
     */
    private int clientId;
    private int instanceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any layout exists, because the content view is only set once the dictionary
        // arrives.
        getWindow().getDecorView().setBackgroundColor(ColorDelegate.getSplashBg(this));

        if(!ApplicationDelegate.isDemoApplication(this)) {
            startApplication(false);
        } else {
            getDictionary();
        }
    }

    /**
     * With network access, requests the dictionary for the device locale in its "formal" form; the
     * outcome arrives in success, clientError or serverError. Without access, the dialog's OK
     * calls this method again, so the user stays here until a connection exists.
     */
    private void getDictionary() {
        if(NetworkHelper.hasAccess(this)) {
            String locale = DeviceDelegate.getDeviceLocale(this);

            getDictionary = RQGetDictionary.call(locale, "formal", this);
        } else {
            new AlertDialog.Builder(RQCtrlDemo.this)
                    .setTitle("_Error")
                    .setMessage("_Failed. Try again?")
                    .setPositiveButton("_OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancels any earlier request so that at most one dictionary load is
                            // running when the retry starts.
                            if (getDictionary != null) getDictionary.cancel(true);
                            getDictionary();
                        }
                    })
                    .show();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound button and text fields. It swaps
     * the splash background for the demo colour.
     */
    private void initView() {
        button.setOnClickListener(this);
        initText();
        View decor = getWindow().getDecorView();
        decor.setBackgroundColor(getResources().getColor(R.color.demo_btn_bg));
    }

    private void initText() {
        // Reads from the dictionary that success() has just marked as updated.
        textView.setText(TormeLio.getString("demo_intro_label_text"));
        username.setHint(TormeLio.getString("demo_intro_input_username"));
        password.setHint(TormeLio.getString("demo_intro_input_password"));
        button.setText(TormeLio.getString("demo_intro_button_text"));
    }

    /**
     * finish() removes this activity, so Back from the splash does not return to the login form.
     */
    private void startApplication(boolean withModel) {
        Intent intent = new Intent(this, RQCtrlSplash.class);
        if(withModel) {
            intent.putExtra(DEMO_INSTANCE, instanceId);
            intent.putExtra(DEMO_CLIENT, clientId);
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the username is trimmed; for example "  demo " becomes "demo", while spaces in the
        // password are sent as typed.
        String uName = username.getText().toString().trim();
        String pWord = password.getText().toString();

        // A blank username or an empty password is rejected here and not sent to the server.
        if(uName.isEmpty() || pWord.isEmpty()) {
            new AlertDialog.Builder(RQCtrlDemo.this)
                    .setTitle(TormeLio.getString("general_alert_errorserver_title"))
                    .setMessage(TormeLio.getString("demo_alert_intro_missing_code_title"))
                    .setPositiveButton(TormeLio.getString("general_button_ok"), null)
                    .show();
        } else if(!NetworkHelper.hasAccess(this)) {
            MessageDelegate.showErrorDialog(RQCtrlDemo.this, TormeLio.getString("general_alert_noconnection_text"));
        } else {
            // The map becomes the POST body, with the keys username and password.
            DemoService service = TormeLio.getRetrofit().create(DemoService.class);
            Map<String, Object> map = new HashMap<>();
            map.put("username", uName);
            map.put("password", pWord);

            Call<DemoRootModel> call = service.getInstances(map);
            // Asynchronous; the result comes back to this activity's onResponse or onFailure.
            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Response<DemoRootModel> response) {
        // Any non-2xx status takes the else branch and is shown as an incorrect code.
        if(response.isSuccess()) {
            DemoModel demo = response.body().getPreview();

            // The ids are saved before the write, so startApplication(true) can put them as
            // extras.
            this.clientId = demo.getClientId();
            this.instanceId = demo.getInstanceId();

            Realm realm = TormeLio.demoRealm;
            realm.beginTransaction();
            // Replaces the stored row with the same primary key instead of adding another.
            realm.copyToRealmOrUpdate(demo);
            realm.commitTransaction();

            startApplication(true);
        } else {
            new AlertDialog.Builder(RQCtrlDemo.this)
                    .setTitle(TormeLio.getString("general_alert_errorserver_title"))
                    .setMessage(TormeLio.getString("demo_alert_intro_incorrect_code_title"))
                    .setPositiveButton("_OK", null)
                    .show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        new AlertDialog.Builder(RQCtrlDemo.this)
                .setTitle("_Error")
                .setMessage("_An unknown error occurred while trying to process your demo code. Please try.")
                .setPositiveButton("_OK", null)
                .show();
    }

    /**
     * The order matters: the dictionary must be marked updated before initText reads strings, and
     * the layout must be set before binding, which must come before initView touches the fields.
     */
    @Override
    public void success(String message, int code) {
        TormeLio.dictionaryUpdated();

        setContentView(R.layout.view_demo);
        ButterKnife.bind(RQCtrlDemo.this);

        initView();
    }

    @Override
    public void clientError(ApiError error) {
        new AlertDialog.Builder(RQCtrlDemo.this)
                .setTitle("_Error")
                .setMessage("_Failed. Try again?")
                .setPositiveButton("_OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getDictionary != null)
                            getDictionary.cancel(true);
                        getDictionary();
                    }
                })
                .show();
    }

    @Override
    public void serverError() {
        new AlertDialog.Builder(RQCtrlDemo.this)
                .setTitle("_Error")
                .setMessage("_Failed. Try again?")
                .setPositiveButton("_OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (getDictionary != null)
                            getDictionary.cancel(true);
                        getDictionary();
                    }
                })
                .show();
    }
}
