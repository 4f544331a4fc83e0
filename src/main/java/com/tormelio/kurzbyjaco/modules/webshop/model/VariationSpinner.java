/*
 * Holds a hint text, a list of variations that starts empty, and at most one selected variation.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class VariationSpinner {

    private List<Variation> mVariations;
    private String mHint;

    private Variation mSelectedVariation;


    public VariationSpinner(final String hint) {
        mHint = hint;
        mVariations = new ArrayList<>();
    }

    /**
     * Returns the live list, so additions made through it also change getItemCount.
     */
    public List<Variation> getVariations() {
        return mVariations;
    }

    public void addVariation(Variation variation) {
        mVariations.add(variation);
    }

    public int getItemCount() {
        return mVariations.size();
    }

    public String getHint() {
        return mHint;
    }

    /**
     * The selection is not checked against the list, and passing null clears it.
     */
    public void setSelectedVariation(@Nullable Variation variation) {
        mSelectedVariation = variation;
    }

    @Nullable
    public Variation getSelectedVariation() {
        return mSelectedVariation;
    }
}
