package com.tormelio.kurzbyjaco.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * Stores the stub server's first instance and the dictionary the way the start does, and reads
 * what the list screens show.
 */
final class ListTestData {

    private ListTestData() {
    }

    static void loadInstance(Context context) throws Exception {
        StubServer.ensureStarted();
        InstanceService service = TormeLio.getRetrofit().create(InstanceService.class);
        Company company = service.getInstances(ClientDelegate.getClientIdentifier(context)).execute().body();
        Model model = service.getInstance(company.getInstances().get(0).getId()).execute().body();

        TormeLio.appRealm.close();
        Realm.deleteRealm(RealmConfigs.getApplicationConfig(context));
        TormeLio.initAppRealm(context);
        TormeLio.appRealm.beginTransaction();
        TormeLio.appRealm.copyToRealm(model);
        TormeLio.appRealm.commitTransaction();

        JsonElement dictionary = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("en", "casual").execute().body();
        TormeLio.mDictionary.setNewDictionary(dictionary.getAsJsonObject().getAsJsonObject("dictionary"));
        TormeLio.dictionaryUpdated();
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
