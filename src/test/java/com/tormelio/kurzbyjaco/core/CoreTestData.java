/*
 * Static helpers for the core tests, all working on TormeLio.appRealm, so an instance must be
 * loaded first. setMenu rewrites the menu value of the first stored Features record inside a Realm
 * write transaction. moduleOfType returns the first stored module of a type. titles reads one
 * TextView from each attached child of a RecyclerView.
 */
package com.tormelio.kurzbyjaco.core;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.api.module.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes the stored menu, finds modules, and reads what a RecyclerView shows.
 */
final class CoreTestData {

    private CoreTestData() {
    }

    static void setMenu(String menu) {
        Features features = TormeLio.appRealm.where(Features.class).findFirst();
        TormeLio.appRealm.beginTransaction();
        features.setMenu(menu);
        TormeLio.appRealm.commitTransaction();
    }

    static Module moduleOfType(String type) {
        return TormeLio.appRealm.where(Module.class).equalTo("type", type).findFirst();
    }

    static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are left out; the tests use
        // a tall screen qualifier so that every row is attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }
}
