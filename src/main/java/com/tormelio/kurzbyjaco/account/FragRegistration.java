/*
 * Shows a form that creates or edits the stored user account: name and email fields, a profile
 * image from the camera or gallery, and extra input rows whose definitions the server sends for
 * the current instance. init either rebuilds the rows from saved state or requests them, and fills
 * the form from a User stored in userRealm. The save button validates, builds a SaveUserModel from
 * the views and sends a create or an edit, depending on whether a User is stored. The chosen image
 * travels as a Uri kept in circleImage's tag.
 */
package com.tormelio.kurzbyjaco.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.Device;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.delegates.ShareDelegate;
import com.tormelio.kurzbyjaco.helpers.BitmapHelper;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.membership.Filebin;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit.Callback;
import retrofit.Response;

/**
 * <h1>FragRegistration</h1>
 * This is the fragment that is used for registration.
 * The fragment is used in both edit and registration mode: when a user is already stored, his or her data is shown.
 * Otherwise the form is completely blank.
 */
public class FragRegistration extends RQFragment implements Callback<RootUserField>, View.OnClickListener {

    // CONST
    private static final String TAG = FragRegistration.class.getSimpleName();
    /**
     * Request codes for startActivityForResult. They must differ from each other and from
     * RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE, used by recover().
     */
    public static final int PHOTO_TAKE_CODE = 12;
    public static final int PHOTO_PICK_CODE = 13;
    /**
     * A fixed file name, so each camera capture overwrites the previous one in files/RQ/images.
     */
    private static final String PHOTO_NAME = "RQ_Profile_Image.png";

    // ATTR GEN
    private List<RQRegistrationInputField> inputFields;
    /**
     * Holds the module that fragmentFinish opens when this screen is the task root. It is set
     * through initModule and stays 0 until then.
     */
    private int moduleId = 0;
    private View view;
    /**
     * Starts true and turns false when the field-definition request returns a non-success
     * response. While it is false, register refuses to submit and logs a server error instead.
     */
    private boolean isDynamicFieldCallSuccess = true;
    /**
     * Progress dialog of the current save request. register and editUser share it and dismiss it
     * from their callbacks.
     */
    private Dialog dialog;
    /**
     * Prefix of the saved-state key for each dynamic row's value. For example, a row with instance
     * id 7 is saved under "RQInputField_id:7".
     */
    private String uniqueKeyBase = "RQInputField_id:";

    // ATTR DATA
    private List<InstanceField> instanceFields;
    /**
     * Set only when the camera option is chosen, before the camera starts. onActivityResult reads
     * the photo back from it.
     */
    public Uri imageUri;
    /**
     * Id of the first Instance in appRealm. It is read once in init and then used for field
     * requests and as the instance id of a saved user.
     */
    private int instanceId;

    // BIND
    @Bind(R.id.registration_field_holder)
    LinearLayout insertFields;
    @Bind(R.id.registration_firstname)
    EditText firstName;
    @Bind(R.id.registration_lastname)
    EditText lastName;
    @Bind(R.id.registration_email)
    EditText email;
    @Bind(R.id.registration_image)
    CircleImageView circleImage;
    @Bind(R.id.registration_image_icon)
    RQIconView imageIcon;
    @Bind(R.id.registration_image_text)
    TextView imageText;
    @Bind(R.id.registration_login_textview)
    TextView loginText;
    @Bind(R.id.registration_register_button)
    RQButton registerButton;

    // RESTORE STATE
    private static final String RESTORE_INSTANCE_FIELDS = "RQ:REQ:INSTANCE_FIELDS";


    /**
     * Binding must come before init, which reads the bound views. The inflated root is kept in
     * view for the background color and for snackbars.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_registration_frag, container, false);
        ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    /**
     * Wires the three click targets to onClick, then either restores or loads fresh.
     */
    private void init(Bundle savedState)
    {
        setColors();
        circleImage.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginText.setOnClickListener(this);
        instanceId = getInstanceId();

        // Is this a restore, or are we creating?
        if(savedState != null)
        {
            // Retrieve dynamic fields and re-add them.
            instanceFields = savedState.getParcelableArrayList(RESTORE_INSTANCE_FIELDS);
            // Rows are rebuilt first, so that the saved values below have views to go into. If the
            // saved list is null or empty, no rows are created and inputFields may stay null.
            addDynamicFields();
            if(inputFields != null)
            {
                for(RQRegistrationInputField field: inputFields)
                {
                    // Keys match those written in onSaveInstanceState. A row whose value was null
                    // had no key saved and stays blank.
                    String key = uniqueKeyBase + field.getInstanceId();
                    if(savedState.containsKey(key))
                    {
                        String value = savedState.getString(key);
                        field.setValue(value);
                    }
                }
            }

        }
        else {
            // The field request is asynchronous. Its rows appear in onResponse, which fills them
            // from the stored user again.
            getDataFromServer();
            // The fixed fields are filled by loadUser after its one-second delay. Dynamic rows
            // that do not exist yet are filled by the second loadUser call that onResponse makes.
            if (userExists()) {
                loadUser();
                changeLayoutToEdit();
            }
        }

        // initText runs last, so in both modes the button shows the save label.
        initText();
    }

    /**
     * One GradientDrawable, taken from firstName's background, gets a 1 dp stroke and a fill color
     * and is then set on all three text fields, so they share that one drawable object. The cast
     * requires the layout to give firstName a GradientDrawable background.
     */
    private void setColors()
    {
        view.setBackgroundColor(ColorDelegate.getFixedBackground());
        loginText.setTextColor(ColorDelegate.getFixedLinkColor());
        imageIcon.setTextColor(ColorDelegate.getFixedForegroundTitle());
        imageText.setTextColor(ColorDelegate.getFixedForegroundTitle());

        GradientDrawable drawable = (GradientDrawable) firstName.getBackground();
        drawable.setStroke(RQUtils.dpToPx(1), ColorDelegate.getFixedGrey());
        drawable.setColor(ColorDelegate.getFixedEntryFieldBackground());
        firstName.setBackgroundDrawable(drawable);
        firstName.setHintTextColor(ColorDelegate.getFixedGrey());
        firstName.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        lastName.setBackgroundDrawable(drawable);
        lastName.setHintTextColor(ColorDelegate.getFixedGrey());
        lastName.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        email.setBackgroundDrawable(drawable);
        email.setHintTextColor(ColorDelegate.getFixedGrey());
        email.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
    }

    /**
     * All visible texts come from TormeLio.getString lookups by key, not from layout text.
     */
    private void initText()
    {
        imageText.setText(TormeLio.getString("settings_account_create_label_image_upload"));
        firstName.setHint(TormeLio.getString("settings_account_label_firstname_title_required"));
        lastName.setHint(TormeLio.getString("settings_account_label_lastname_title_required"));
        email.setHint(TormeLio.getString("settings_account_label_email_title_required"));
        registerButton.setTextButton(TormeLio.getString("general_button_save"));
        loginText.setText(TormeLio.getString("settings_account_create_link_get_account"));
    }

    /**
     * Each call makes a new AccountService from the shared Retrofit. Because the fragment is the
     * Callback, the reply arrives in this class's onResponse or onFailure.
     */
    private void getDataFromServer()
    {
        AccountService service = TormeLio.getRetrofit().create(AccountService.class);
        service.getUserFields(instanceId).enqueue(this);
    }

    /**
     * Requires at least one Instance in appRealm. findFirst gives null when none is stored, and
     * getId would then throw.
     */
    private int getInstanceId()
    {
        return TormeLio.appRealm.where(Instance.class).findFirst().getId();
    }

    /**
     * Create versus edit mode depends on this check alone: any User row in userRealm means an
     * account exists.
     */
    private boolean userExists()
    {
        return TormeLio.userRealm.where(User.class).findFirst() != null;
    }

    /**
     * Reads the first stored User now and fills the form one second later, on a Handler bound to
     * the calling thread's looper. init, onResponse and reload all call it, so it can run more
     * than once. Each run writes the same user's values over the same views.
     */
    private void loadUser()
    {
        final User user = TormeLio.userRealm.where(User.class).findFirst();

        // Fill in the form after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fill that comes due after the screen is gone is dropped.
                if (getActivity() == null)
                    return;

                firstName.setText(user.getFirstname());
                lastName.setText(user.getLastname());
                email.setText(user.getEmail());

                // The thumbnail is loaded only when both the image object and its thumb string are
                // valid. Otherwise the circle keeps its current drawable, and the icon and text
                // overlay stay visible.
                if (RQUtils.isObjectValid(user.getImage()) && RQUtils.isStringValid(user.getImage().getThumb()))
                    Picasso.with(getActivity())
                            .load(user.getImage().getThumb())
                            .fit()
                            .centerCrop()
                            .noFade()
                            .into(circleImage);

                // Before any rows exist, the dynamic values are skipped here. The later call from
                // onResponse fills them.
                if(inputFields != null) {
                    for (UserField field : user.getUserfields()) {
                        // Get the field and locate the field in the dynamic list.
                        int instanceId = field.getInstancefieldId();
                        int fieldId = field.getFieldtypeId();
                        for (int i = 0; i < inputFields.size(); i++) {
                            RQRegistrationInputField input = inputFields.get(i);
                            if (input.isCorrectField(instanceId, fieldId)) {
                                String value = field.getValue();
                                input.setValue(value);
                                break;
                            }
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * Hides the recover-account link, leaving save as the only action for an existing user.
     */
    private void changeLayoutToEdit()
    {
        loginText.setVisibility(View.GONE);
        registerButton.setTextButton(TormeLio.getString("general_button_save"));
    }

    /**
     * Builds one input row for each InstanceField, in list order, and adds it to insertFields, so
     * inputFields has the same order as the holder's children. On a null or empty list nothing
     * changes, and the old rows and old inputFields remain.
     */
    private void addDynamicFields()
    {
        if(instanceFields != null && !instanceFields.isEmpty())
        {
            // Clearing first keeps a second call, after a restore, reload or repeated response,
            // from stacking duplicate rows.
            insertFields.removeAllViews();
            inputFields = new ArrayList<>();
            for(InstanceField field: instanceFields)
            {
                RQRegistrationInputField input = new RQRegistrationInputField(getContext());
                inputFields.add(input);
                input.setLayout(field);
                insertFields.addView(input);
            }
        }
    }

    /**
     * A success replaces instanceFields with the body's list, rebuilds the rows and refills them
     * from the stored user. A non-success reply sets isDynamicFieldCallSuccess to false, which
     * later blocks register, and shows the API error.
     */
    @Override
    public void onResponse(Response<RootUserField> response) {
        if(response.isSuccess())
        {
            RootUserField model = response.body();
            instanceFields = model.getInstancefields();
            addDynamicFields();
            // The stored user's values go into the new fields, which may arrive after
            // loadUser's first fill.
            if (userExists())
                loadUser();
        }
        else
        {
            isDynamicFieldCallSuccess = false;
            MessageDelegate.showApiErrorDialog(getContext(), response);
        }
    }

    /**
     * A transport failure shows the no-internet snackbar when the device has no network access,
     * and a server error dialog otherwise.
     */
    @Override
    public void onFailure(Throwable t) {
        if(!NetworkHelper.hasAccess(getContext()))
        {
            MessageDelegate.showInternetRequiredSnackbar(view);
        }
        else
        {
            MessageDelegate.showServerErrorDialog(getActivity());
        }
        t.printStackTrace();
    }

    /**
     * In a demo application every tap shows the demo dialog and nothing else runs. Otherwise the
     * view id picks the action. The button sends a create when no User is stored and an edit when
     * one is, but only after the network check passes.
     */
    @Override
    public void onClick(View v) {

        if(!ApplicationDelegate.isDemoApplication(getActivity())) {

            switch (v.getId()) {
                case R.id.registration_register_button:

                    if(NetworkHelper.hasAccess(getContext(), true)) {

                        if (!userExists()) {
                            register(v);
                        } else {
                            editUser();
                        }

                    }
                    else
                    {
                        // Make sure you have Internet access, please
                        MessageDelegate.showInternetRequiredDialog(getActivity());
                    }

                    break;
                case R.id.registration_image:
                    openCameraOrGallery();
                    break;
                case R.id.registration_login_textview:
                    recover();
                    break;
                default:
                    break;
            }
        } else {

            // This is a demo app. Show the demo dialog.
            MessageDelegate.showDemoDialog(getActivity());
        }
    }

    /**
     * Offers two choices in a list dialog. Each one starts an activity whose result comes back to
     * onActivityResult under PHOTO_TAKE_CODE or PHOTO_PICK_CODE. Cancel has no listener and only
     * closes the dialog.
     */
    private void openCameraOrGallery()
    {
        // Builder: With buttons
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());


        String[] items = new String[] {
                TormeLio.getString("settings_account_create_action_button_take"),
                TormeLio.getString("settings_account_create_action_button_choose")
        };

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0)
                {
                    // Take picture: the camera writes it to PHOTO_NAME, shared through the
                    // FileProvider, since many camera apps return no Uri in the result.
                    File storage = new File(getContext().getFilesDir(), "RQ/images");
                    // mkdirs creates the folder on first use and just returns false when it
                    // already exists. The FileProvider registered under
                    // ShareDelegate.FILE_PROVIDER must cover this path, or getUriForFile throws.
                    storage.mkdirs();
                    imageUri = FileProvider.getUriForFile(getContext(), ShareDelegate.FILE_PROVIDER, new File(storage, PHOTO_NAME));
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Grants the camera app write access to the content Uri, so it can save the
                    // photo there.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(intent, PHOTO_TAKE_CODE);

                } else if(which == 1)
                {
                    // Choose picture
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, TormeLio.getString("settings_account_create_action_title")), PHOTO_PICK_CODE);
                } else {
                    dialog.dismiss();
                }

            }
        });
        builder.setNegativeButton(TormeLio.getString("general_button_cancel"), null);

        // Get the dialog and show it
        builder.create().show();
    }

    /**
     * Saves only when rows exist. Each non-null row value is stored under uniqueKeyBase plus the
     * row's instance id. The definitions list is stored too, so init can rebuild the rows before
     * putting the values back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(inputFields != null)
        {
            // Save the value from the input, so they can be restored in the init state.
            for(RQRegistrationInputField field: inputFields) {
                String value = field.getValue();
                if(value != null)
                {
                    String key = uniqueKeyBase + field.getInstanceId();
                    outState.putString(key, field.getValue());
                }
            }
            // Save the entire instance fields as well.
            outState.putParcelableArrayList(RESTORE_INSTANCE_FIELDS, (ArrayList) instanceFields);
        }
    }

    /**
     * Routes three request codes: camera, gallery and account recovery. For an image, success
     * shows the bitmap and hides the icon and text overlay. It also stores the image's Uri in
     * circleImage's tag, which getUserModelFromFields later submits. A cancelled result changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "Recovery fragment done");
        if(requestCode == PHOTO_TAKE_CODE)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                // The photo is at imageUri, given to the camera when it was started. When that is
                // gone, the tag is cleared, and the earlier preview stays but is not submitted.
                if(imageUri != null)
                {
                    Bitmap bitmap = BitmapHelper.getBitmapFromUri(getContext(), imageUri);
                    circleImage.setImageBitmap(bitmap);
                    circleImage.setTag(imageUri);
                    hideImageOverlay();
                }
                else
                {
                    // Otherwise, cancel the operation.
                    circleImage.setTag(null);
                }
            }
        }
        else if(requestCode == PHOTO_PICK_CODE)
        {
            if(resultCode == Activity.RESULT_OK)
            {
                // Capture the bitmap first. When this works, I want to hide the overlay.
                Bitmap bitmap = BitmapHelper.getBitmapFromUri(getContext(), data.getData());
                // A Uri that cannot be decoded clears the tag so that no image is sent. An earlier
                // preview may still be shown.
                if(bitmap != null) {
                    circleImage.setImageBitmap(bitmap);
                    circleImage.setTag(data.getData());
                    hideImageOverlay();
                }
                else
                {
                    circleImage.setTag(null);
                }
            }
        }
        else if(requestCode == RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE) {
            // A successful recovery closes this screen the same way a finished save does.
            if(resultCode == Activity.RESULT_OK)
            {
                Log.d(TAG, "RESULT_OK");
                fragmentFinish();
            }
        }
    }

    /**
     * Both callers run it only after a bitmap is placed in the circle. Nothing in this class makes
     * the overlay visible again.
     */
    private void hideImageOverlay()
    {
        imageIcon.setVisibility(View.GONE);
        imageText.setVisibility(View.GONE);
    }

    /**
     * Creates a new account. The progress dialog appears before validation and is dismissed again
     * when validation fails; isDataCompleteAndValid shows its own snackbar in that case. The
     * request body comes from getUserModelFromFields.
     */
    private void register(View v)
    {

        hideKeyboard(view);
        if(isDynamicFieldCallSuccess) {

            // Show the dialog.
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_dialog_loading);
            dialog.show();

            if (isDataCompleteAndValid()) {

                AccountService service = TormeLio.getRetrofit().create(AccountService.class);
                service.saveUser(getUserModelFromFields()).enqueue(new Callback<UserRootModel>() {
                    @Override
                    public void onResponse(final Response<UserRootModel> response) {
                        if(response.isSuccess())
                        {
                            dialog.dismiss();
                            UserRootModel rootModel = response.body();
                            User user = rootModel.getUser();
                            Log.d(TAG, "user-id: " + user.getId());

                            // Save in realm.
                            Realm realm = TormeLio.userRealm;
                            // The write must happen inside a transaction. copyToRealmOrUpdate
                            // replaces a stored User with the same primary key. From then on
                            // userExists is true, so the button sends edits.
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(user);
                            realm.commitTransaction();

                            Snackbar snackbar = MessageDelegate.getSuccessSnackbar(view,
                                    TormeLio.getString("settings_account_register_successful_text")
                            );
                            // fragmentFinish waits until the snackbar goes away, by timeout or
                            // otherwise, so the message is visible before the screen closes.
                            snackbar.setCallback(new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    super.onDismissed(snackbar, event);
                                    fragmentFinish();
                                }
                            });
                            snackbar.setDuration(Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }
                        else
                        {

                            dialog.dismiss();
                            MessageDelegate.showApiErrorDialog(getContext(), response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.d(TAG, "Unknown error");
                        dialog.dismiss();

                        if(!NetworkHelper.hasAccess(getContext()))
                        {
                            MessageDelegate.showInternetRequiredSnackbar(view);
                        }
                        else
                        {
                            MessageDelegate.getErrorSnackbar(view).show();
                        }
                        t.printStackTrace();
                    }
                });

            }
            else {
                dialog.dismiss();
            }
        } else {

            // Without field definitions the form is not submitted. The user sees a server error,
            // and an ERROR entry goes to ServerLogger. Its message says whether the device had
            // network access at that moment.
            MessageDelegate.showServerErrorDialog(getActivity());

            // Something is off. Log it.
            boolean hasInternet = NetworkHelper.hasAccess(getActivity());
            String message;
            if(hasInternet) message = "The user is trying to register, but the app has detected that the dynamic fields could not be fetched from our servers. The user has internet enabled.";
            else message = "The user is trying to register, but the app has detected that the dynamic fields could not be fetched from our servers. Likely due to the user not having internet enabled in this view (net-access = "+ hasInternet + ").";


            // Create the log
            ServerLogger.create(FragRegistration.class)
                    .title("Failed to fetch dynamic fields")
                    .type(ServerLogType.ERROR)
                    .message(message)
                    .method("register(View v)")
                    .save();
        }

    }

    /**
     * Builds the request body for both create and edit. Names and email are trimmed. Each child of
     * insertFields becomes a FieldTypeWrapper of instance id, field-type id, value and name, in
     * view order, so the holder must contain only RQRegistrationInputField views. The device id is
     * added only when a Device is stored.
     */
    private SaveUserModel getUserModelFromFields()
    {
        String mFirstname = firstName.getText().toString().trim();
        String mLastname = lastName.getText().toString().trim();
        String mEmail = email.getText().toString().trim();

        List<FieldTypeWrapper> fieldtypes = new ArrayList<>();
        for(int i = 0; i < insertFields.getChildCount(); i++)
        {
            RQRegistrationInputField field = (RQRegistrationInputField) insertFields.getChildAt(i);
            fieldtypes.add(new FieldTypeWrapper(
                    field.getInstanceId(),
                    field.getFieldtypeId(),
                    field.getValue(),
                    field.getName()));
        }

        SaveUserModel model = new SaveUserModel();
        model.setFirstname(mFirstname);
        model.setLastname(mLastname);
        model.setEmail(mEmail);
        model.setInstanceId(instanceId);
        model.setUserfields(fieldtypes);

        // An image is sent only when circleImage's tag holds a Uri. The bitmap is read again from
        // that Uri, compressed to JPEG at quality 85, and Base64-encoded with NO_WRAP so the
        // string has no line breaks. The file name is a random 36-character UUID string followed
        // by ".jpg".
        if (circleImage.getTag() != null)
        {
            Log.d(TAG, "submitting image");
            Uri uri = (Uri) circleImage.getTag();
            Bitmap bitmap = BitmapHelper.getBitmapFromUri(getContext(), uri);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            byte[] b = baos.toByteArray();

            String encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
            UUID generatedNameUuid = UUID.randomUUID();
            String randomName = generatedNameUuid + ".jpg";
            model.setFilebin(new Filebin(randomName, encodedImage));
        }

        Device device = TormeLio.userRealm.where(Device.class).findFirst();

        if(device != null)
        {
            model.setDeviceId(device.getId());
        }

        return model;
    }

    /**
     * Updates the stored user. Here validation runs before the progress dialog appears. The user
     * id sent with the request comes from the first stored User, which onClick has just found.
     */
    private void editUser()
    {
        if (isDataCompleteAndValid()) {

            // Show the dialog.
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_dialog_loading);
            dialog.show();

            // Get model and api object
            SaveUserModel model = getUserModelFromFields();
            int userId = TormeLio.userRealm.where(User.class).findFirst().getId();
            AccountService service = TormeLio.getRetrofit().create(AccountService.class);

            // Enqueue call
            service.editUser(model, userId).enqueue(new Callback<UserRootModel>() {
                @Override
                public void onResponse(Response<UserRootModel> response) {

                    // The dialog is dismissed first for every response. On success, the returned
                    // User is stored and the realm is refreshed, so later queries see the update;
                    // the screen closes after the snackbar.
                    dialog.dismiss();
                    if(response.isSuccess())
                    {
                        UserRootModel rootModel = response.body();
                        User user = rootModel.getUser();

                        // Save in realm.
                        Realm realm = TormeLio.userRealm;
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(user);
                        realm.commitTransaction();
                        realm.refresh();

                        // Display success message
                        Snackbar snackbar = MessageDelegate.getSuccessSnackbar(view,
                                TormeLio.getString("settings_account_update_successful_text")
                        );
                        snackbar.setDuration(Snackbar.LENGTH_SHORT);
                        snackbar.setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                fragmentFinish();
                            }
                        });
                        snackbar.show();
                    }
                    else
                    {
                        MessageDelegate.showApiErrorDialog(getContext(), response);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dialog.dismiss();
                    // Errors on this path show dialogs, where register's failure path shows
                    // snackbars.
                    if(!NetworkHelper.hasAccess(getContext()))
                    {
                        MessageDelegate.showErrorDialog(getContext(),
                                TormeLio.getString("general_alert_noconnection_action_text"));
                    }
                    else {
                        MessageDelegate.showErrorDialog(getContext());
                    }

                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, showing one snackbar: first name,
     * last name, email, then each row in view order. A row fails when it is required and its value
     * is null or empty. A DATETIME row also fails when its non-null value does not parse as
     * dd/MM/yyyy. The email is only checked for being empty.
     */
    private boolean isDataCompleteAndValid()
    {
        if(firstName.getText().toString().isEmpty()) {
            showMissingDataSnackbar();
            return false;
        }

        if(lastName.getText().toString().isEmpty()) {
            showMissingDataSnackbar();
            return false;
        }

        if(email.getText().toString().isEmpty()) {
            showMissingDataSnackbar();
            return false;
        }

        for(int i = 0; i < insertFields.getChildCount(); i++) {
            RQRegistrationInputField field = (RQRegistrationInputField) insertFields.getChildAt(i);
            String value = field.getValue();
            if(field.isRequired() && (value == null || value.isEmpty()))
            {
                showMissingDataSnackbar();
                return false;
            }

            // If this is a filled-in date, verify that it's in correct format.
            if(value != null && field.getType() == RQRegistrationInputField.InputType.DATETIME)
            {
                if(!verifyDateField(value))
                {
                    Snackbar snackbar = MessageDelegate.getErrorSnackbar(view,
                            TormeLio.getString("user_incorrect_date_format_toast")
                    );
                    snackbar.setDuration(Snackbar.LENGTH_SHORT);
                    snackbar.setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                        }
                    });
                    snackbar.show();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Strict parse against dd/MM/yyyy. With leniency off, 31/02/2021 is rejected instead of
     * rolling into March, while 05/03/2021 passes. parse reads from the start of the string, so
     * text after a valid date is not checked.
     */
    private boolean verifyDateField(String datefield)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        formatter.setLenient(false);
        try
        {
            formatter.parse(datefield);
            return true;
        }
        catch(ParseException e)
        {
            return false;
        }
    }

    /**
     * One shared message covers every missing-value case, so it does not name the empty field. The
     * callback only runs the default dismissal handling.
     */
    private void showMissingDataSnackbar()
    {
        Snackbar snackbar = MessageDelegate.getErrorSnackbar(view,
                TormeLio.getString("general_form_alert_missing_fields_text"));
        snackbar.setDuration(Snackbar.LENGTH_SHORT);
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }
        });
        snackbar.show();
    }

    /**
     * Opens RQCtrlRecoverAccount. A RESULT_OK from it reaches onActivityResult and closes this
     * screen.
     */
    private void recover()
    {
        Intent intent = new Intent(getContext(), RQCtrlRecoverAccount.class);
        startActivityForResult(intent, RQCtrlRegistration.REQUEST_RECOVER_ACCOUNT_CODE);
    }

    /**
     * Public entry point that fetches the row definitions again and refills the form from the
     * stored user. Unlike init, it does not switch the layout to edit mode.
     */
    public void reload()
    {
        getDataFromServer();
        if (userExists()) {
            loadUser();
        }
    }

    /**
     * Only stores the id for later use by fragmentFinish.
     */
    @Override
    public void initModule(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Leaves the screen after a successful save or recovery. When the activity is the task root,
     * there is no caller to return to. The module with id moduleId is then opened through the
     * hosting activity, which must be a RootController. Otherwise the activity returns RESULT_OK
     * to the activity that started it and finishes.
     */
    private void fragmentFinish() {

        Log.d(TAG, "fragmentFinish");
        if(getActivity().isTaskRoot())
        {
            // Start the module based on its id.
            Log.d(TAG, "Starting module based on id");
            Log.d(TAG, "module id: " + moduleId);
            Module module = TormeLio.appRealm.where(Module.class)
                    .equalTo("id", moduleId)
                    .findFirst();
            ((RootController) getActivity()).menuItemClicked(module);
        }
        else
        {
            Log.d(TAG, "Finishing result");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

    }

}
