/*
 * Lists a product's variations as dropdowns, one for each run of consecutive variations that share
 * the same attribute labels. The constructor groups the variations into VariationSpinner objects.
 * getView binds each group to a recycled WebshopVariationHolder whose first entry is a hint.
 * onItemSelected maps a dropdown position back to a variation and reports it to the
 * OnUserEventListener. Selections can be saved and restored as a byte array with one entry per
 * dropdown, where 0 means nothing is chosen and k means the k-th variation of that group.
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
import com.tormelio.kurzbyjaco.modules.webshop.adapters.holders.WebshopVariationHolder;
import com.tormelio.kurzbyjaco.modules.webshop.model.SpinnerItem;
import com.tormelio.kurzbyjaco.modules.webshop.model.Variation;
import com.tormelio.kurzbyjaco.modules.webshop.model.VariationAttribute;
import com.tormelio.kurzbyjaco.modules.webshop.model.VariationSpinner;
import com.tormelio.kurzbyjaco.modules.webshop.utils.WebshopStringUtils;

import java.util.ArrayList;
import java.util.List;

public class WebshopVariationAdapter extends BaseAdapter
		implements WebshopVariationHolder.OnItemSelectedListener {

	private static final String TAG = WebshopVariationAdapter.class.getSimpleName();

	/**
	 * This list is null when the constructor got no variations.
	 */
	private List<VariationSpinner> mVariationSpinners;

	private OnUserEventListener mListener;

	private int mHintColor;

	private int mSpinnerBackgroundColor;

	private int mTextColor;

	public WebshopVariationAdapter(@Nullable List<Variation> variations) {
		if (variations != null && variations.size() != 0) {
			mVariationSpinners = new ArrayList<>();

			//convert duplicates to multi-choice items;
			parseVariations(variations);
		}
	}

	public void setHintTextColor(int color) {
		mHintColor = color;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	public void setSpinnerBackgroundColor(int color) {
		mSpinnerBackgroundColor = color;
	}

	public void setOnUserEventListener(@Nullable OnUserEventListener listener) {
		mListener = listener;
	}

	public void applySelectionMap(@Nullable byte[] map) {
		if (map == null || mVariationSpinners == null || map.length != mVariationSpinners.size()) {
			return;
		}

		for (int i = 0; i < mVariationSpinners.size(); i++) {
			// An entry of 0 clears the dropdown; any other value k selects variation k-1. For
			// example, map {0, 2} clears the first dropdown and picks the second variation of the
			// second group.
			final Variation selectedVariation = (map[i] == 0) ? null : mVariationSpinners.get(i).getVariations().get(map[i] - 1);
			mVariationSpinners.get(i).setSelectedVariation(selectedVariation);
		}
	}

	@NonNull
	public ArrayList<Variation> getSelectedVariationList() {
		ArrayList<Variation> list = new ArrayList<>();

		for (VariationSpinner variationSpinner : mVariationSpinners) {
			if (variationSpinner.getSelectedVariation() != null) {
				list.add(variationSpinner.getSelectedVariation());
			}
		}

		return list;
	}

	public int getSelectedVariationCount() {
		int counter = 0;

		for (VariationSpinner variationSpinner : mVariationSpinners) {
			if (variationSpinner.getSelectedVariation() != null) {
				++counter;
			}
		}

		return counter;
	}

	public boolean isVariationSelected(String uid) {
		boolean result = false;
		for (VariationSpinner variationSpinner : mVariationSpinners) {
			if (variationSpinner.getSelectedVariation() != null) {
				//null-safe
				if (TextUtils.equals(uid, variationSpinner.getSelectedVariation().getUid())) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	@Nullable
	public byte[] getSelectedVariationsMap() {
		byte toReturn[] = null;

		if (mVariationSpinners != null && mVariationSpinners.size() != 0) {
			// Array entries start at 0. A dropdown whose selected variation has no uid match in
			// its group therefore also reads as nothing selected.
			toReturn = new byte[mVariationSpinners.size()];

			for (int i = 0; i < mVariationSpinners.size(); i++) {
				final Variation selectedVariation = mVariationSpinners.get(i).getSelectedVariation();

				if (selectedVariation != null) {
					// The first variation whose uid equals the selected one is stored 1-based; for
					// example, a match at j = 1 is written as 2.
					for (byte j = 0; j < mVariationSpinners.get(i).getVariations().size(); j++) {
						if (TextUtils.equals(selectedVariation.getUid(), mVariationSpinners.get(i).getVariations().get(j).getUid())) {
							toReturn[i] = (byte) (j + 1);
							break;
						}
					}
				} else {
					toReturn[i] = (byte) 0;
				}
			}
		}

		return toReturn;
	}

	@Override
	public int getCount() {
		return (mVariationSpinners == null) ? 0 : mVariationSpinners.size();
	}

	@Override
	public VariationSpinner getItem(int position) {
		return mVariationSpinners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mVariationSpinners.indexOf(mVariationSpinners.get(position));
	}

	@Override
	public void onItemSelected(View view, int selectedPosition) {
		if (mListener == null) {
			//null-safe
			return;
		}

		// The view's tag must be an Integer dropdown index, handed to holder.setTag by getView.
		final int spinnerIndex = (Integer)view.getTag();

		switch (view.getId()) {
			case R.id.webshop_input_field_dropdown: {
				Variation selectedVariation = null;

				// Position 0 is the hint, so it means no selection. Position p picks variation p-1
				// of that dropdown's group.
				if (selectedPosition > 0) {
					selectedVariation = mVariationSpinners.get(spinnerIndex).getVariations().get(selectedPosition - 1);
				}

				mVariationSpinners.get(spinnerIndex).setSelectedVariation(selectedVariation);
				// The second argument tells the listener whether a variation is now selected or
				// has been cleared.
				mListener.onItemSelected(selectedVariation, selectedVariation != null);
				break;
			}
		}
	}

	@Override
	@NonNull
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		WebshopVariationHolder holder;

		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.webshop_dropdown_input, null);

			holder = new WebshopVariationHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (WebshopVariationHolder)convertView.getTag();
		}

		// Position and listener are reset on every bind, because recycled rows can come from
		// another position.
		holder.setTag(position);
		holder.setOnUserEventListener(this);

		bindSpinner(holder, mVariationSpinners.get(position));

		return convertView;
	}

	private void bindSpinner(@NonNull WebshopVariationHolder holder,
			@NonNull VariationSpinner spinner) {
		// Builds the dropdown entries: the hint first, then one entry per variation with its
		// attribute values and formatted price.
		final List<SpinnerItem> values = new ArrayList<>(spinner.getItemCount());

		values.add(new SpinnerItem(spinner.getHint(), null));

		int i = 0;

		//initialized to the invalid state; if user skips spinner, nothing will be selected
		int selectedPosition = 0;

		// For example, with variations S, M and L and with M selected, values becomes hint, S, M,
		// L and selectedPosition ends as 2.
		for (Variation variation : spinner.getVariations()) {
			//if variation selected, get its position (the hint occupies position 0)
			if (spinner.getSelectedVariation() != null && TextUtils.equals(variation.getUid(), spinner.getSelectedVariation().getUid())) {
				selectedPosition = i + 1;
			}

			final String name = getVariationValue(variation.getAttributes());
			final String price = getVariationPrice(variation);

			values.add(new SpinnerItem(name, price));

			++i;
		}

		holder.setSpinner(values, mTextColor, mHintColor, selectedPosition, mSpinnerBackgroundColor);
	}

	private void parseVariations(@NonNull List<Variation> variations) {
		//consecutive variations with the same attribute labels share one spinner
		String variationLabel = null;
		VariationSpinner variationSpinner = null;

		for (Variation variation : variations) {
			if (variation.getAttributes() == null || variation.getAttributes().size() == 0) {
				//inconsistent entry; stop parsing
				return;
			}

			if (variationLabel == null) {
				//first entry
				variationLabel = getVariationLabel(variation.getAttributes());
				variationSpinner = new VariationSpinner(variationLabel);
			} else {
				// A label change closes the current group and starts a new one, so labels A, A, B,
				// A give three dropdowns, not two.
				if (!TextUtils.equals(variationLabel, getVariationLabel(variation.getAttributes()))) {
					variationLabel = getVariationLabel(variation.getAttributes());
					mVariationSpinners.add(variationSpinner);
					variationSpinner = new VariationSpinner(variationLabel);
				}
			}

			variationSpinner.addVariation(variation);
		}

		// The last open group is added here. A return from the attribute check skips this step, so
		// that group and any variations after it are dropped, and an inconsistent first entry
		// leaves the list empty.
		mVariationSpinners.add(variationSpinner);
	}

	@NonNull
	private String getVariationLabel(@NonNull List<VariationAttribute> attributes) {
		// Labels of all attributes are joined with ", ", so attributes Size and Color give the
		// group label "Size, Color".
		List<String> toReturn = new ArrayList<>();
		for (int i = 0; i < attributes.size(); i++) {
			toReturn.add(attributes.get(i).getLabel());
		}

		return TextUtils.join(", ", toReturn);
	}

	@NonNull
	private String getVariationValue(@NonNull List<VariationAttribute> attributes) {
		// This does the same joining as getVariationLabel but on attribute values, giving dropdown
		// text such as "M, Red".
		List<String> toReturn = new ArrayList<>();
		for (int i = 0; i < attributes.size(); i++) {
			toReturn.add(attributes.get(i).getValue());
		}

		return TextUtils.join(", ", toReturn);
	}

	@NonNull
	private String getVariationPrice(@NonNull Variation variation) {
		// The price is formatted with FORMAT_PRICE_VARIATIONS and passed with the name as the
		// entry's second value.
		return String.format(WebshopStringUtils.FORMAT_PRICE_VARIATIONS, Double.valueOf(variation.getPrice()));
	}
}
