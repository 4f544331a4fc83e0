/*
 * Checks the grid navigation screen. setUp loads the instance and stores "grid" as the menu before
 * GridMenu is built. It then drains the main looper and keeps the grid's RecyclerView. One test
 * compares the grid's titles, in order, with ModuleDelegate.getModules and taps the video module.
 * The other test runs with no stored user, taps the membership module and expects the registration
 * screen.
 */
package com.tormelio.kurzbyjaco.core;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.account.RQCtrlRegistration;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.api.user.User;
import com.tormelio.kurzbyjaco.delegates.ModuleDelegate;
import com.tormelio.kurzbyjaco.modules.video.RQCtrlVideo;
import com.tormelio.kurzbyjaco.navigation.grid.GridMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * With grid navigation, GridMenu shows the stored instance's modules, and a tap opens the
 * module's controller (through filterRequired: membership without a user opens registration).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GridMenuTest {

    private GridMenu mActivity;
    private RecyclerView mGrid;

    @Before
    public void setUp() throws Exception {
        TestUtil.loadInstance(RuntimeEnvironment.getApplication());
        // Must come before buildActivity so the activity reads grid navigation when it is created.
        CoreTestData.setMenu("grid");
        mActivity = Robolectric.buildActivity(GridMenu.class).setup().get();
        // Runs work posted to the main thread during setup, so the grid's rows exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        mGrid = (RecyclerView) mActivity.findViewById(R.id.grid_menu_grid);
    }

    @Test
    public void listsModulesAndOpensTappedModule() {
        List<String> expected = new ArrayList<>();
        for (Module m : ModuleDelegate.getModules()) {
            expected.add(m.getName());
        }
        // The lists are compared in order, not only by content, and every row must fit on the
        // w360dp-h1400dp screen for titles to see it.
        assertEquals(expected, CoreTestData.titles(mGrid, R.id.menu_item_text));

        Module videos = CoreTestData.moduleOfType("video");
        TestUtil.rowWithTitle(mGrid, R.id.menu_item_text, videos.getName()).performClick();

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RQCtrlVideo.class.getName(), started.getComponent().getClassName());
        // The module id travels as the int extra "RC:MID"; 0 is the default, so a missing extra
        // fails unless the module's id is 0.
        assertEquals(videos.getId(), started.getIntExtra("RC:MID", 0));
    }

    @Test
    public void membershipWithoutUserOpensRegistration() {
        // Precondition: the loaded instance stores no user, and that is what sends the membership
        // tap to registration instead of the membership module.
        assertNull(TormeLio.userRealm.where(User.class).findFirst());
        Module membership = CoreTestData.moduleOfType("membership");
        TestUtil.rowWithTitle(mGrid, R.id.menu_item_text, membership.getName()).performClick();

        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(RQCtrlRegistration.class.getName(), started.getComponent().getClassName());
    }
}
