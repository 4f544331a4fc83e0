package com.tormelio.kurzbyjaco.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.module.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the stub server's first instance and the dictionary the way the start does, and reads
 * what the list screens show.
 */
final class ListTestData {

    private ListTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        TestUtil.loadInstance(context);
        TestUtil.loadDictionary();
    }

    /** The first list module whose cast id is (or is not) the map cast 69. */
    static int moduleId(boolean map) {
        for (Module m : TormeLio.appRealm.where(Module.class).equalTo("type", "list").findAll()) {
            if ((m.getCastId() == 69) == map) {
                return m.getId();
            }
        }
        throw new AssertionError("no list module, map=" + map);
    }

    /** The texts of the given TextView in each shown row (rows without it are skipped). */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(textId);
            if (text != null && text.isShown()) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
