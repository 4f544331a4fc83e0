/*
 * Checks drawer navigation from a module screen. It opens the image module's screen with that
 * module's id and rebuilds the expected drawer order from the stored modules. Then it compares
 * that order with the drawer's titles and taps the video entry. The tap must start the video
 * controller with the video module's id and finish the screen it was tapped from.
 */
package com.tormelio.kurzbyjaco.core;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.delegates.NavigationDelegate;
import com.tormelio.kurzbyjaco.model.NavigationType;
import com.tormelio.kurzbyjaco.modules.image.RQCtrlImage;
import com.tormelio.kurzbyjaco.modules.video.RQCtrlVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.realm.Sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With drawer navigation, a module screen's drawer lists the stored instance's modules, and a
 * tap opens the module's controller with its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class NavigationTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void drawerListsModulesAndOpensTappedModule() {
        // The expected order below only holds for drawer navigation, so the loaded instance's type
        // is checked first.
        assertEquals(NavigationType.DRAWER, NavigationDelegate.getNavigationType());
        Module gallery = CoreTestData.moduleOfType("image");
        Module videos = CoreTestData.moduleOfType("video");

        RQCtrlImage activity = Robolectric.buildActivity(RQCtrlImage.class,
                new Intent().putExtra("RC:MID", gallery.getId())).setup().get();
        // Runs the drawer setup posted during creation before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Enabled native modules, those with a native priority first, the others by position;
        // then the Settings entry.
        List<String> expected = new ArrayList<>();
        // Modules are walked in ascending position, which fixes the order of the non-priority
        // entries.
        for (Module m : TormeLio.appRealm.where(Module.class).findAllSorted("position", Sort.ASCENDING)) {
            if (!m.isEnabled() || !m.isNativeModule()) {
                continue;
            }
            if (m.getNativePriority() > 0) {
                // Each module with a priority is inserted at index 0, so the last one found comes
                // first. For example, priorities on positions 2 and 5 give [position 5, position
                // 2, then the others by position].
                expected.add(0, m.getName());
            } else {
                expected.add(m.getName());
            }
        }
        // Settings is not a stored module; its label comes from the dictionary and always closes
        // the list.
        expected.add(TormeLio.getString("drawer_label_settings"));
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.root_drawer_list);
        assertEquals(expected, CoreTestData.titles(drawer, R.id.drawer_item_title));

        TestUtil.rowWithTitle(drawer, R.id.drawer_item_title, videos.getName()).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RQCtrlVideo.class.getName(), started.getComponent().getClassName());
        assertEquals(videos.getId(), started.getIntExtra("RC:MID", 0));
        // The drawer replaces the current screen rather than stacking the new one on top of it.
        assertTrue(activity.isFinishing());
    }
}
