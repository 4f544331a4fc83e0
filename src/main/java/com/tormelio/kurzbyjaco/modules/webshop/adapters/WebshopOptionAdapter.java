/*
 * Lists a product's options as checkboxes and keeps each option's checked state in an
 * OptionCheckbox wrapper. getView inflates or recycles a WebshopOptionHolder, gives it its
 * position and registers the adapter as its checkbox listener. onCheckboxToggle reads that
 * position back from the view's tag, updates the wrapper and tells the OnUserEventListener. The
 * selection can be saved and restored as a boolean array in list order through
 * getSelectedOptionsMap and applySelectionMap.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.webshop.OnUserEventListener;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.holders.WebshopOptionHolder;
import com.tormelio.kurzbyjaco.modules.webshop.model.Option;
import com.tormelio.kurzbyjaco.modules.webshop.model.OptionCheckbox;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import java.util.ArrayList;
import java.util.List;

public class WebshopOptionAdapter extends BaseAdapter
		implements WebshopOptionHolder.OnCheckboxListener {

	private static final String TAG = WebshopOptionAdapter.class.getSimpleName();

	/**
	 * This list is null when the constructor got no options. getCount and the selection query
	 * methods check for that, and getCount then returns 0.
	 */
	private List<OptionCheckbox> mOptions;

	private OnUserEventListener mListener;

	private int mTextColor;

	private int mCheckSignColor;

	public WebshopOptionAdapter(@Nullable List<Option> options) {
		// Every option starts unchecked; a null or empty list leaves mOptions null.
		if (options != null && options.size() != 0) {
			mOptions = new ArrayList<>();
			for (Option option : options) {
				mOptions.add(new OptionCheckbox(option, false));
			}
		}
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	public void setCheckSignColor(int color) {
		mCheckSignColor = color;
	}

	public void setOnUserEventListener(@Nullable OnUserEventListener listener) {
		mListener = listener;
	}

	public void applySelectionMap(@Nullable boolean[] map) {
		// A map whose length differs from the option count is ignored as a whole, because its
		// positions would not line up. For example, a map of length 3 against 4 options changes
		// nothing.
		if (map == null || mOptions == null || map.length != mOptions.size()) {
			return;
		}

		for (int i = 0; i < mOptions.size(); i++) {
			mOptions.get(i).setChecked(map[i]);
		}
	}

	@NonNull
	public ArrayList<Option> getSelectedOptionList() {
		ArrayList<Option> list = new ArrayList<>();
		if (mOptions != null && mOptions.size() != 0) {
			for (OptionCheckbox checkbox : mOptions) {
				if (checkbox.isChecked()) list.add(checkbox.getOption());
			}
		}

		return list;
	}

	public int getSelectedOptionCount() {
		int counter = 0;
		if (mOptions != null && mOptions.size() != 0) {
			for (OptionCheckbox checkbox : mOptions) {
				if (checkbox.isChecked()) {
					++counter;
				}
			}
		}

		return counter;
	}

	public boolean isOptionSelected(String uid) {
		boolean result = false;

		if (mOptions == null || mOptions.size() == 0) {
			return false;
		}

		for (OptionCheckbox checkbox : mOptions) {
			if (checkbox.isChecked()) {
				//null-safe
				if (TextUtils.equals(uid, checkbox.getOption().getUid())) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	@Nullable
	public boolean[] getSelectedOptionsMap() {
		// This stays null when there are no options, so callers get null rather than an empty
		// array.
		boolean toReturn[] = null;

		if (mOptions != null && mOptions.size() != 0) {
			toReturn = new boolean[mOptions.size()];

			for (int i = 0; i < mOptions.size(); i++) {
				toReturn[i] = mOptions.get(i).isChecked();
			}
		}

		return toReturn;
	}

	@Override
	public int getCount() {
		return (mOptions == null) ? 0 : mOptions.size();
	}

	@Override
	public OptionCheckbox getItem(int position) {
		return mOptions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the first position whose element equals the one at position.
		return mOptions.indexOf(mOptions.get(position));
	}

	@Override
	public void onCheckboxToggle(View view, boolean newState) {
		// Without a listener the toggle is ignored entirely, and the stored checked state is not
		// updated either.
		if (mListener == null) {
			//null-safe
			return;
		}

		// The view's tag must be an Integer row position; getView hands the position to
		// holder.setTag for this.
		final int position = (Integer)view.getTag();

		switch (view.getId()) {
			case R.id.webshop_input_field_checkbox: {
				mOptions.get(position).setChecked(newState);

				mListener.onItemSelected(mOptions.get(position).getOption(), newState);
				break;
			}
		}
	}

	@Override
	@NonNull
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		WebshopOptionHolder holder;

		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.webshop_checkbox_input, null);

			holder = new WebshopOptionHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WebshopOptionHolder)convertView.getTag();
		}

		// Position and listener are set on every bind, because a recycled row may have belonged to
		// another position.
		holder.setTag(position);
		holder.setOnUserEventListener(this);

		bindCheckbox(holder, mOptions.get(position));

		return convertView;
	}

	private void bindCheckbox(@NonNull WebshopOptionHolder holder,
			@NonNull OptionCheckbox optionCheckbox) {
		// The label is the option name followed by its price, formatted with FORMAT_PRICE_OPTIONS.
		holder.setCheckbox(optionCheckbox.getOption().getName() + getOptionPrice(optionCheckbox.getOption()), mTextColor, mCheckSignColor);
		holder.setChecked(optionCheckbox.isChecked());
	}

	@NonNull
	private String getOptionPrice(@NonNull Option option) {
		return String.format(WebshopStringUtils.FORMAT_PRICE_OPTIONS, Double.valueOf(option.getPrice()));
	}
}
