/*
 * Dialog fragment that fills the screen and shows a deal's disclaimer under a localized title,
 * with an icon that closes it. getInstance stores the Deal in the arguments. onCreateView inflates
 * the layout, binds the views and calls init, which reads the Deal from the saved state when the
 * fragment is recreated and from the arguments otherwise. onSaveInstanceState writes the Deal back
 * under the same key, so it survives recreation. onStart stretches the dialog window to match its
 * parent in both directions.
 */
package com.tormelio.kurzbyjaco.custom;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.deal.Deal;

public class RQFullscreenDialog extends AppCompatDialogFragment implements View.OnClickListener {
    @Bind(R.id.fullscreen_dialog_header_x)
    RQIconView mCloseIcon;

    @Bind(R.id.fullscreen_dialog_header_title)
    TextView mTitle;

    @Bind(R.id.fullscreen_dialog_description)
    TextView mDescription;

    /**
     * Null until init runs from onCreateView; setDescription depends on it being set first.
     */
    private Deal mDeal;

    /**
     * Return a RQFullscreenDialog instance
     *
     * @param deal - The {@link Deal} model
     */
    public static RQFullscreenDialog getInstance(@NonNull Deal deal) {
        // Explicit check because @NonNull is only an annotation and does not stop a null argument
        // at runtime.
        if (deal == null) {
            throw new IllegalArgumentException("Deal model must not be null!");
        }

        RQFullscreenDialog dialog = new RQFullscreenDialog();
        Bundle bundle = new Bundle();

        bundle.putParcelable("RC:MDE", deal);

        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set in onCreate, before the dialog is built, for the full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        View view = inflater.inflate(R.layout.custom_fullscreen_dialog, container, false);

        ButterKnife.bind(this, view);

        view.setBackgroundColor(ColorDelegate.getElementBackground());

        init(savedBundle);

        return view;
    }

    private void init(Bundle bundle) {
        // Arguments and saved state share one key, so either source yields the same Deal.
        if (bundle == null) {
            mDeal = getArguments().getParcelable("RC:MDE");
        } else {
            mDeal = bundle.getParcelable("RC:MDE");
        }

        setTitle();
        setDescription();

        mCloseIcon.setOnClickListener(this);
        mCloseIcon.setTextColor(ColorDelegate.getElementTitle());
    }

    private void setTitle() {
        mTitle.setText(TormeLio.getString("home_deal_detail_terms_detail_title"));
        mTitle.setTextColor(ColorDelegate.getElementTitle());
    }

    private void setDescription() {
        String description = mDeal.getDisclaimer();

        // A missing disclaimer is shown as empty text.
        if (description == null) {
            description = "";
        }

        mDescription.setText(description);
        mDescription.setTextColor(ColorDelegate.getElementBody());
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog d = getDialog();

        // getDialog is null when the fragment is shown as an embedded view instead of a dialog;
        // the window resize is then skipped.
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            d.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("RC:MDE", mDeal);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has this fragment as its click listener, so this is the single case
        // handled.
        switch (v.getId()) {
            case R.id.fullscreen_dialog_header_x:
                dismiss();
                break;
        }
    }
}
