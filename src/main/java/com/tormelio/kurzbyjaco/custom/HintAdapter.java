/*
 * Drives a spinner whose item at position 0 is a prompt. isEnabled blocks picking it, and both the
 * closed view and each drop-down row pass through tint, which greys the prompt and paints every
 * other row black.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter whose first item is the hint: shown grey and not selectable.
 */
public class HintAdapter extends ArrayAdapter<String> {

    private static final int HINT_POSITION = 0;

    public HintAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public boolean isEnabled(int position) {
        // Only position 0 is disabled; the spinner still shows it as its first selection until the
        // user picks another row.
        return position != HINT_POSITION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return tint(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return tint(super.getDropDownView(position, convertView, parent), position);
    }

    private View tint(View view, int position) {
        // Views that are not TextViews come back untouched. The colour is set on every call
        // because a recycled view may still carry the other colour.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == HINT_POSITION ? Color.GRAY : Color.BLACK);
        }
        return view;
    }
}
