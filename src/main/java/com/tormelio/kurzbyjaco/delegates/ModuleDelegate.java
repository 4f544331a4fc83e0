/*
 * Static lookups over the Module records kept in TormeLio.appRealm, and mapping from module type
 * names to controller classes. getClassFromModuleType resolves a name to a controller class by
 * reflection under the client package. filterRequired then swaps that class for registration or
 * map variants, depending on the stored user and the module's cast id. The query helpers read
 * modules ordered by position or nativePriority and return null, an empty string or false when
 * nothing matches.
 */
package com.tormelio.kurzbyjaco.delegates;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.helpers.ClientDelegate;
import com.tormelio.kurzbyjaco.model.ModuleType;
import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.modules.deal.DealService;
import com.tormelio.kurzbyjaco.modules.deal.PurchaseDeal;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlList;
import com.tormelio.kurzbyjaco.modules.list.RQCtrlListMap;
import com.tormelio.kurzbyjaco.modules.membership.RQCtrlMembership;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( {"unchecked", "unused"})
public class ModuleDelegate {

    private static final String TAG = ModuleDelegate.class.getSimpleName();

    private static final int LIST_CASTID_MAP = 69;
    private static final String MODULES_TAG = "modules";
    private static final String CONTROLLER_TAG = "RQCtrl";


    // "settings" and "demo" map to fixed classes. Any other name is capitalised and prefixed, so
    // "news" becomes "RQCtrlNews", loaded from <client package>.modules.news.RQCtrlNews. Returns
    // null when no such class exists. The name must be non-empty, or the substring call throws.
    public static Class getClassFromModuleType(Context context, String module) {
        Class c;
        String className;
        if(module.equals("settings")){
            c = RQCtrlSettings.class;
        } else if (module.equals("demo")) {
            c = RQCtrlDemo.class;
        } else{
            className = module.substring(0, 1).toUpperCase() + module.substring(1);
            className = CONTROLLER_TAG + className;
            String path = ClientDelegate.getClientPackage(context);
            path += "." + MODULES_TAG;
            try {
                c = Class.forName(path + "." + module + "." + className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                c = null;
            }
        }
        return c;
    }

    // The context must be an AppCompatActivity for the cast to succeed.
    public static boolean isCurrentActivityRootTask(Context baseContext) {
        return ((AppCompatActivity) baseContext).isTaskRoot();
    }

    public static Object getModelByPosition(int position) {
        return null;
    }

    // Modules are read by ascending position, and any with nativePriority above 0 are pushed to
    // the front. For positions A(0, priority 0), B(1, priority 2) and C(2, priority 1), the list
    // builds as [A], [B, A], [C, B, A]. Prioritised modules therefore end up first in descending
    // position order, not ordered by priority value.
    @Nullable
    public static List<Module> getModules() {

        List<Module> output = new ArrayList<>();
        RealmResults<Module> results =
                TormeLio.appRealm.where(Module.class)
                .findAllSorted("position");

        if(results == null)
            output = null;
        else
            for (Module m : results) {
                if(m.getNativePriority() > 0)
                    output.add(0, m);
                else
                    output.add(m);
            }

        return output;
    }

    // Picks the module with the highest nativePriority when that priority is positive. Otherwise
    // it falls back to the module at position 0, which may be null if none exists.
    @Nullable public static Module getStartingModule() {
        RealmResults<Module> results = TormeLio.appRealm.where(Module.class).findAllSorted("nativePriority", Sort.DESCENDING);
        return !results.isEmpty() && results.first().getNativePriority() > 0
                ? results.first()
                : TormeLio.appRealm.where(Module.class).equalTo("position", 0).findFirst();
    }

    public static String getModuleName(int id) {
        Module mod = TormeLio.appRealm
                .where(Module.class)
                .equalTo("id", id)
                .findFirst();

        // Returns an empty string both for an unknown id and for a module without a name.
        return mod != null && mod.getName() != null
                ? mod.getName()
                : "";
    }

    public static boolean hasModule(ModuleType type) {

        boolean result = false;
        RealmResults<Module> results =
                TormeLio.appRealm.where(Module.class)
                        .findAllSorted("position");

        if(results != null)
            for(Module m : results) {
                // Matches the module's type string against the value that ModuleType.get()
                // returns; the loop stops at the first match.
                if(m != null && m.getType().equals(type.get())) {
                    result = true;
                    break;
                }
            }

        return result;
    }

    // Membership redirects to registration when userRealm holds no User. A list module whose cast
    // id equals LIST_CASTID_MAP uses the map controller instead. Any other class is returned
    // unchanged.
    public static Class filterRequired(Class<? extends RootController> toClass, Module module) {

        if(toClass == RQCtrlMembership.class) {
            if(TormeLio.userRealm.where(User.class).findFirst() == null)
                toClass = RQCtrlRegistration.class;
        }
        else if (toClass == RQCtrlList.class) {
            if(module.getCastId() == LIST_CASTID_MAP) {
                toClass = RQCtrlListMap.class;
            }
        }

        return toClass;
    }

    public static PurchaseDeal getPurchaseDeal(DealService.DealType type, int userId) {
        // The deal type sent is the enum constant's name in lower case.
        String dealType = type.name().toLowerCase();
        return new PurchaseDeal(dealType, userId);
    }
}
