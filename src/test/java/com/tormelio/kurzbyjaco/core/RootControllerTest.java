/*
 * Opens the document module's screen with that module's id and drains the main looper. It then
 * checks that the action bar title equals the module's name. It also checks that the tab layout
 * becomes visible with the dictionary's files label on the first tab.
 */
package com.tormelio.kurzbyjaco.core;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.module.Module;
import com.tormelio.kurzbyjaco.modules.document.RQCtrlDocument;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A module screen shows its module's name as title and the module's tabs in the app bar.
 */
@RunWith(RobolectricTestRunner.class)
public class RootControllerTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.loadInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsModuleTitleAndTabs() throws Exception {
        Module documents = CoreTestData.moduleOfType("document");
        RQCtrlDocument activity = Robolectric.buildActivity(RQCtrlDocument.class,
                new Intent().putExtra("RC:MID", documents.getId())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // getTitle returns a CharSequence, so it is turned into a String before the comparison.
        assertEquals(documents.getName(), activity.getSupportActionBar().getTitle().toString());

        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.toolbar_tabs);
        // Tabs can be added after setup, so the test waits up to 10 seconds for at least one; if
        // the count is still zero at the timeout, the test fails.
        assertTrue(TestUtil.waitFor(() -> tabs.getTabCount() > 0, 10000));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The expected label is looked up through TormeLio's dictionary, the same way the screen
        // gets it, rather than written out.
        assertEquals(TormeLio.getString("documents_tab_files"), tabs.getTabAt(0).getText().toString());
    }
}
