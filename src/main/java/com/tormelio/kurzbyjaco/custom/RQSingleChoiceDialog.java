/*
 * Dialog fragment that lists single-choice options in a RecyclerView, with a title, a description,
 * a close icon and a purchase button. getInstance puts the options, texts and an extra Parcelable
 * model into the arguments and sets the listener directly on the instance. onCreateDialog builds
 * the dialog from its layout, binds the views and calls init. init reads the same four keys from
 * the saved state when the fragment is recreated, or from the arguments otherwise, and hands the
 * options and model to RQSingleChoiceDialogAdapter. The purchase button reports the adapter's
 * selected option to the listener, and both buttons then dismiss the dialog.
 */
package com.tormelio.kurzbyjaco.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;

public class RQSingleChoiceDialog extends DialogFragment {
    /**
     * These keys serve for both the arguments and the saved state, so both paths in init read the
     * same names.
     */
    public static final String DIALOG_TITLE = "RQSCD:DT";
    public static final String DIALOG_DESCRIPTION = "RQSCD:DD";
    public static final String OPTIONS_TAG = "RQSCD:OT";
    public static final String DIALOG_MODEL = "RQSCD:DM";

    @Bind(R.id.dialog_close)
    RQIconView mClose;

    @Bind(R.id.dialog_title)
    TextView mTitle;

    @Bind(R.id.dialog_description)
    TextView mDescription;

    @Bind(R.id.dialog_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.dialog_button)
    RQButton mButton;

    /**
     * Indexes match adapter positions; clicked relies on this to map the selected position back to
     * an option.
     */
    private RQSingleOptionModel[] mOptions;

    private RQSingleChoiceDialogAdapter mAdapter;

    /**
     * Kept only in memory and never written to a Bundle, so after recreation it stays null until
     * setListener is called again.
     */
    private RQOnDialogItemSelected mListener;

    private String title;

    private String description;

    /**
     * Passed through to the adapter untouched; this class never inspects it.
     */
    private Parcelable model;

    /**
     * Returns an instance of RQSingleChoiceDialog including all the needed parameters
     *
     * @param listener
     * @param options
     * @param titleText
     * @param description
     */
    public static RQSingleChoiceDialog getInstance(RQOnDialogItemSelected listener,
                                                   RQSingleOptionModel[] options,
                                                   String titleText,
                                                   String description, Parcelable object) {
        RQSingleChoiceDialog dialog = new RQSingleChoiceDialog();

        // A listener cannot be stored in the Bundle, so it is set directly on this instance.
        dialog.setListener(listener);

        Bundle bundle = new Bundle();

        bundle.putParcelableArray(OPTIONS_TAG, options);
        bundle.putString(DIALOG_TITLE, titleText);
        bundle.putString(DIALOG_DESCRIPTION, description);
        bundle.putParcelable(DIALOG_MODEL, object);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.SingleOptionDialog);
        dialog.setContentView(R.layout.singlechoice_dialog);

        // Views are bound against the dialog's decor view, because this fragment builds its own
        // Dialog instead of returning a view from onCreateView.
        ButterKnife.bind(this, dialog.getWindow().getDecorView());

        init(savedInstanceState);

        return dialog;
    }

    private void init(Bundle bundle) {
        // A null bundle means a first creation, so values come from the arguments; otherwise they
        // come from the saved state written by onSaveInstanceState.
        if (bundle == null) {
            Bundle arguments = getArguments();

            title = arguments.getString(DIALOG_TITLE);
            description = arguments.getString(DIALOG_DESCRIPTION);
            model = arguments.getParcelable(DIALOG_MODEL);
            // Bundles hand back parcelable arrays as Parcelable[], even when they were stored as
            // RQSingleOptionModel[], so the array is converted.
            mOptions = toOptions(arguments.getParcelableArray(OPTIONS_TAG));
        } else {
            title = bundle.getString(DIALOG_TITLE);
            description = bundle.getString(DIALOG_DESCRIPTION);
            model = bundle.getParcelable(DIALOG_MODEL);
            mOptions = toOptions(bundle.getParcelableArray(OPTIONS_TAG));
        }

        setTitle(title);
        setDescription(description);

        setButton();

        mAdapter = new RQSingleChoiceDialogAdapter(getContext(), mOptions, model);
        mAdapter.setRecyclerView(mRecyclerView);

        // Tells RecyclerView that adapter content changes will not alter its own size, which
        // spares extra layout passes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Arrays.copyOf with a target class builds a new RQSingleOptionModel[] holding the same
     * elements, and throws ArrayStoreException if an element has another type. A null input gives
     * null, for example when no options were put into the arguments.
     */
    private static RQSingleOptionModel[] toOptions(Parcelable[] parcelables) {
        if (parcelables == null) {
            return null;
        }
        return Arrays.copyOf(parcelables, parcelables.length, RQSingleOptionModel[].class);
    }

    public void setListener(RQOnDialogItemSelected listener) {
        mListener = listener;
    }

    private void setTitle(@Nullable String title) {
        // A null title clears the text view rather than leaving its layout text.
        String s = (title == null ? "" : title);

        mTitle.setText(s);
    }

    private void setDescription(@Nullable String description) {
        String s = (description == null ? "" : description);

        mDescription.setText(s);
    }

    private void setButton() {
        mButton.setTextButton(TormeLio.getString("home_deal_detail_button_purchase"));
    }

    /**
     * Wraps show; the tag is what the fragment manager later uses to find this dialog.
     */
    public void start(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(DIALOG_TITLE, title);
        outState.putString(DIALOG_DESCRIPTION, description);
        outState.putParcelable(DIALOG_MODEL, model);
        // All four values are written back under their argument keys, so init restores them
        // unchanged after recreation.
        outState.putParcelableArray(OPTIONS_TAG, mOptions);
    }

    @OnClick({R.id.dialog_close, R.id.dialog_button})
    protected void clicked(View view) {
        // The close case does nothing itself; every path falls through to dismiss below.
        switch (view.getId()) {
            case R.id.dialog_close:

                break;
            case R.id.dialog_button:
                // A position of -1 or a missing listener skips the report, but the dialog still
                // closes. For example, position 2 reports mOptions[2]'s payment option together
                // with 2.
                int position = mAdapter.getSelectedPosition();

                if (position != -1 && mListener != null) {
                    mListener.paymentOptionSelected(mOptions[position].getPaymentOption(), position);
                }

                break;
        }

        dismiss();
    }
}
