package com.tormelio.kurzbyjaco.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.modules.RootController;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android would: starts an activity, runs the main looper (letting the fake
 * clock move on so the splash's delays pass) and starts each activity the app asks for.
 */
public class AppRun {

    /** Something to wait for. */
    public interface Condition {
        boolean holds(AppRun run);
    }

    private Activity activity;
    private boolean follow = true;

    public static AppRun launch(Class<? extends Activity> first, Intent intent) {
        AppRun run = new AppRun();
        run.activity = Robolectric.buildActivity(first, intent).setup().get();
        return run;
    }

    /** Whether started activities are started (true) or left queued for the test to see. */
    public void follow(boolean follow) {
        this.follow = follow;
    }

    public Activity activity() {
        return activity;
    }

    /** The dialog shown last, if it is still showing. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** True once a module screen (or the grid menu) is on top. */
    public boolean showsModule() {
        return activity instanceof RootController || activity instanceof GridMenu;
    }

    /** Loops until the condition holds or the timeout (real time) passes; returns the condition. */
    public boolean runUntil(Condition condition, long timeoutMillis) throws InterruptedException {
        long end = System.nanoTime() + timeoutMillis * 1000000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = follow ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
            // Intents for other apps (permission requests, mail, maps) are left unstarted.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                activity = startActivity(next);
                continue;
            }
            if (condition.holds(this)) return true;
            if (System.nanoTime() > end) return false;
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a view tree: buttons as [text], empty fields as &lt;hint&gt;. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.add(e.getText().length() > 0 ? e.getText().toString() : "<" + e.getHint() + ">");
        } else if (v instanceof Button) {
            out.add("[" + ((Button) v).getText() + "]");
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
