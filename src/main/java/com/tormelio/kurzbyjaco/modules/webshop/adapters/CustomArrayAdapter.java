/*
 * Adapts a list of SpinnerItem to a spinner whose first entry is a hint, drawn in the hint color
 * with its subtitle hidden. newInstance wraps plain strings as items with no subtitle.
 * fillDropDown puts the hint title in front of the caller's list, tints the wrapper background and
 * caret, installs the adapter, selects a row and sets the listener. Each row is built fresh, and
 * its views are bound into the adapter's own fields before they are filled, so those fields always
 * point at the row built last.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.modules.webshop.model.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<SpinnerItem>
{

    private static final String TAG = "CustomArrayAdapter";

    /**
     * The same list given to the superclass; titles and subtitles are read from it by position.
     */
    private List<SpinnerItem> mObjects;
    /**
     * Layout inflated for every row, both collapsed and in the dropdown; it is kept apart from the
     * resource id passed to the superclass.
     */
    private int mLayoutResource;
    private int mTextColor;
    private int mHintColor;

    /**
     * Set by ButterKnife.bind in getCustomView each time a row is built, so these refer to the
     * most recently inflated row.
     */
    @Bind(R.id.rq_dropdown_layout) ViewGroup mWrapper;
    @Bind(R.id.rq_dropdown_title) TextView mTitle;
    @Bind(R.id.rq_dropdown_subtitle) TextView mSubtitle;

    public CustomArrayAdapter(Context context, int layoutResource, int resource, List<SpinnerItem> objects, int textColor, int hintColor)
    {
        super(context, resource, objects );
        this.mObjects = objects;
        this.mLayoutResource = layoutResource;
        this.mTextColor = textColor;
        this.mHintColor = hintColor;
    }

    /**
     * Each string becomes a SpinnerItem with a null subtitle, in the same order; three strings
     * give three items.
     */
    public static CustomArrayAdapter newInstance(Context context, int layoutResource, int resource, List<String> objects, int textColor, int hintColor)
    {
        List<SpinnerItem> spinnerList = new ArrayList<>(objects.size());

        for(String s : objects)
        {
            spinnerList.add(new SpinnerItem(s, null));
        }

        return new CustomArrayAdapter(context, layoutResource, resource, spinnerList, textColor, hintColor);
    }

    /**
     * Dropdown rows and the collapsed selection share one row builder, so the selected entry looks
     * like its list entry.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {

        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside mObjects.
     */
    public String getItemTitle(int position)
    {
        return mObjects.get(position).getTitle();
    }

    public View getCustomView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater  = (LayoutInflater) parent.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a new row is inflated on every call and none is reused.
        View row                 = inflater.inflate(mLayoutResource, parent, false);

        // Binding must come before the setText calls, because it is what points mTitle and
        // mSubtitle at this row.
        ButterKnife.bind(this, row);

        mTitle.setText(mObjects.get(position).getTitle());

        mSubtitle.setText(mObjects.get(position).getSubtitle());

        // Position 0 holds the hint inserted by fillDropDown, so it gets the hint color and loses
        // its subtitle.
        if(position == 0)
        {
            mTitle.setTextColor(mHintColor);
            mSubtitle.setVisibility(View.GONE);

        }
        else
        {
            // Every other row shows both texts in the normal text color with the subtitle visible.
            mTitle.setTextColor(mTextColor);
            mSubtitle.setTextColor(mTextColor);
            mSubtitle.setVisibility(View.VISIBLE);

        }

        return row;
    }




    /**
     * Fills a dropdown/spinner with data from the given list of strings. Additionally a selection listener
     * can be added. The passed hint title will be added as first element to the list.
     * @param context             The context used to create the adapter
     * @param view                The view that holds the spinner
     * @param data                List of strings used for spinner
     * @param clickListener       Set a selection listener for the spinner
     * @param hintTitle           Title that is added as first element in the spinner
     * @param color               Background color of the spinner
     */
    public static void fillDropDown(Context context, @NonNull View view, @NonNull List<String> data, @Nullable AdapterView.OnItemSelectedListener clickListener,
                                    @NonNull String hintTitle, int color, int textColor, int hintTextColor, int position)
    {
        // This changes the caller's list: afterwards data holds the hint at index 0 and is one
        // item longer. The list must accept insertion.
        data.add(0, hintTitle);

        ViewGroup      wrapper         = (ViewGroup)       view.findViewById(R.id.webshop_inputfield_dropdown_wrapper);
        AppCompatSpinner mDropDown     = (AppCompatSpinner) view.findViewById(R.id.webshop_input_field_dropdown);
        RQIconView     mDropDownCaret  = (RQIconView)      view.findViewById(R.id.rq_dropdown_caret);

        // The wrapper's background must be a GradientDrawable or this cast throws
        // ClassCastException.
        GradientDrawable backgroundDrawable            = (GradientDrawable) wrapper.getBackground();

        backgroundDrawable.setColor(color);
        mDropDownCaret.setTextColor(textColor);

        // The hint color goes to the adapter so that position 0 is drawn as the hint.
        CustomArrayAdapter spinnerAdapter = CustomArrayAdapter.newInstance(context, R.layout.webshop_dropdown_item, R.id.rq_dropdown_title, data, textColor, hintTextColor);

        mDropDown.setAdapter(spinnerAdapter);

        // position counts the hint: 0 selects the hint and 1 selects the first caller string. With
        // three strings, data.size() is 4, so a position of 4 or more leaves the default
        // selection.
        if(position < data.size()) mDropDown.setSelection(position);
        mDropDown.setOnItemSelectedListener(clickListener);
    }
}
