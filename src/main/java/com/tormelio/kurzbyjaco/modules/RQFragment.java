package com.tormelio.kurzbyjaco.modules;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the module fragments. Tabbed screens call initModule when a page is selected.
 */
public abstract class RQFragment extends Fragment {

    /**
     * Hands the module id to the fragment. Fragments that load content for a module override it.
     */
    public void initModule(int moduleId) {
    }

    protected void hideKeyboard(View v) {
        if (v == null || getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
