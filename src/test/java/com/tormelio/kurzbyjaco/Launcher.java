/*
 * Launches the app's launcher activity under Robolectric against the stub server, waits until a
 * first screen is showing, prints the texts of that screen and of any open dialog, and saves a
 * picture of both. start drives the whole run and hands the final activity and dialog to
 * screenshot. screenshot lays the activity's decor view out at the display size, draws it into a
 * bitmap, draws the dialog centred on top, and writes the bitmap as a PNG.
 */
package com.tormelio.kurzbyjaco;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tormelio.kurzbyjaco.demo.RQCtrlDemo;
import com.tormelio.kurzbyjaco.splash.RQCtrlInstances;
import com.tormelio.kurzbyjaco.start.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * Starts the app (not part of the test run; see README "Start the app"): the stub server, then
 * the launcher activity under Robolectric, until the first module (or the demo form, the instance
 * list or a dialog) shows; prints what the screen shows and writes target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        // Started before the launch so that the requests the app makes on start find a server.
        StubServer.ensureStarted();
        // Built like a home-screen launch, with ACTION_MAIN and CATEGORY_LAUNCHER, aimed at
        // RQCtrlDemo.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RQCtrlDemo.class);
        AppRun run = AppRun.launch(RQCtrlDemo.class, launch);
        run.runUntil(new AppRun.Condition() {
            @Override
            public boolean holds(AppRun r) {
                Activity a = r.activity();
                // Stops on whichever comes first: a module shown, a dialog open, the instance
                // list, or the demo form's root view; the wait is bounded by 60000 ms.
                return r.showsModule() || r.dialog() != null || a instanceof RQCtrlInstances
                        || a.findViewById(R.id.demo_root) != null;
            }
        }, 60000);
        // Lets the first screen load its content.
        run.runUntil(new AppRun.Condition() {
            // Counts calls to holds, so the condition first holds on the 51st check, giving 50
            // checks of running or 10 s at most.
            int rounds;
            @Override
            public boolean holds(AppRun r) {
                return ++rounds > 50;
            }
        }, 10000);

        Activity a = run.activity();
        System.out.println("=== Screen: " + a.getClass().getName() + " (" + a.getTitle() + ")");
        for (String t : AppRun.texts(a.getWindow().getDecorView())) System.out.println("  " + t);
        Dialog d = run.dialog();
        if (d != null) {
            System.out.println("=== Dialog");
            for (String t : AppRun.texts(d.getWindow().getDecorView())) System.out.println("  " + t);
        }
        File png = new File("target/launcher.png");
        screenshot(a, d, png);
        System.out.println("=== Screenshot: " + png.getAbsolutePath());
    }

    private static void screenshot(Activity a, Dialog d, File file) throws Exception {
        View decor = a.getWindow().getDecorView();
        // With this class's qualifiers, 360dp by 640dp at xhdpi (2x), this gives 720 by 1280
        // pixels.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY forces the decor view to the full screen size, and the layout call sets the
        // bounds that draw uses.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // The dialog is 90% of the screen width (720 * 9 / 10 = 648) and no taller than the
            // screen.
            dv.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            // Centres the dialog: a 648 by 400 dialog on 720 by 1280 is shifted by (36, 440).
            canvas.translate((w - dv.getMeasuredWidth()) / 2f, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
        }
        // Creates the target directory if it is missing, so the stream can open the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
