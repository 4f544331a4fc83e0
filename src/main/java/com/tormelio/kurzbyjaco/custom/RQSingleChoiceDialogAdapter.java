/*
 * Shows an array of RQSingleOptionModel entries as rows of a radio button and a title, greyed out
 * when an entry is disabled. The chosen index lives in selectedPos. Every bind sets the row's
 * radio from it. Checking a row stores that row's position and then unchecks the other rows on
 * screen, found through the RecyclerView passed to setRecyclerView. Rows off screen take the state
 * when they are bound again, and callers read the choice through getSelectedPosition.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;

public class RQSingleChoiceDialogAdapter extends RecyclerView.Adapter<RQSingleChoiceDialogAdapter.SingleOptionViewHolder> {
    private Context mContext;
    private RQSingleOptionModel[] mOptions;
    private Parcelable mModel;
    /**
     * Only used to reach the visible rows. While it is null, a new check leaves rows checked
     * earlier on screen still checked.
     */
    private RecyclerView recyclerView;
    /**
     * -1 means nothing chosen yet; otherwise it is an index into mOptions.
     */
    private int selectedPos = -1;

    public RQSingleChoiceDialogAdapter(Context context, @NonNull RQSingleOptionModel[] options, Parcelable model) {
        this.mContext = context;
        this.mOptions = options;
        this.mModel = model;
    }

    public class SingleOptionViewHolder extends RecyclerView.ViewHolder {
        private View mView;

        @Bind(R.id.singleoption_item_radio)
        AppCompatRadioButton mRadio;
        @Bind(R.id.singleoption_item_title)
        TextView mTitle;

        public SingleOptionViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, mView);
        }

        /**
         * Disabled rows cannot be checked by touch and show a grey title; enabled rows get a black
         * one.
         */
        public void enabled(boolean enabled) {
            if (!enabled) {
                mRadio.setEnabled(false);
                mTitle.setTextColor(Color.GRAY);
            } else {
                mRadio.setEnabled(true);
                mTitle.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public SingleOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.singleoption_item, parent, false);
        SingleOptionViewHolder singleOptionViewHolder = new SingleOptionViewHolder(view);

        return singleOptionViewHolder;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(SingleOptionViewHolder holder, final int option) {
        RQSingleOptionModel model = mOptions[option];
        holder.mTitle.setText(model.getTitle());
        holder.enabled(model.isEnabled());
        // Every bind detaches the old listener first, so restoring the checked state from
        // selectedPos does not change selectedPos.
        holder.mRadio.setOnCheckedChangeListener(null);
        holder.mRadio.setChecked(option == selectedPos);

        // The listener keeps the position this row had when it was bound.
        holder.mRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a newly checked radio changes the selection
                if (isChecked) {
                    selectedPos = option;
                    updateOtherRadios();
                }
            }
        });
    }

    private void updateOtherRadios() {
        if (recyclerView != null) {
            int count = getItemCount();

            for (int i = 0; i < count; i++) {
                SingleOptionViewHolder holder = (SingleOptionViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                // Off-screen positions have no view holder
                if (holder != null && selectedPos != i) {
                    // Unchecking fires that row's listener with false, which the isChecked test
                    // ignores, so selectedPos stays put. Example: with row 0 checked, touching row
                    // 2 sets selectedPos to 2, then rows 0, 1, 3 and onward are unchecked.
                    holder.mRadio.setChecked(false);
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    @Override
    public int getItemCount() {
        // A null array counts as no rows.
        return (mOptions != null) ? mOptions.length : 0;
    }
}
