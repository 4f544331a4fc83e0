package com.tormelio.kurzbyjaco.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.Model;
import com.tormelio.kurzbyjaco.api.company.Company;
import com.tormelio.kurzbyjaco.api.instance.InstanceService;
import com.tormelio.kurzbyjaco.api.instance.features.Features;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.helpers.RealmConfigs;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import stubserver.StubServer;

/**
 * Stores the stub server's first instance of the client's company in appRealm, the way
 * RQGetInstance does at the start, and reads what a RecyclerView shows.
 */
final class CoreTestData {

    private CoreTestData() {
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
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    static View rowWithTitle(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(titleId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row titled " + title);
    }
}
