/*
 * Checks language switching from the settings overview and from the language screen. setUp loads
 * the instance and installs the German dictionary, so labels start in German. Each switching test
 * picks the second language offered, waits for the English texts to appear and checks the single
 * Language row in the user Realm. A third test recreates the language screen and checks that its
 * list still fills.
 */
package com.tormelio.kurzbyjaco.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TestUtil;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.language.Language;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettings;
import com.tormelio.kurzbyjaco.modules.settings.RQCtrlSettingsLanguage;
import com.tormelio.kurzbyjaco.splash.DictionaryService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The language row offers the instance's languages in a single-choice dialog; choosing one loads
 * its dictionary (utilities/dictionary/getapp), stores the language and the texts change. The
 * language screen does the same from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    @Before
    public void setUp() throws Exception {
        SettingsTestData.loadInstance(RuntimeEnvironment.getApplication());
        // The start loads the dictionary of the instance's default locale (de_DE).
        JsonElement german = TormeLio.getRetrofit().create(DictionaryService.class)
                .getDictionary("de_DE", "casual").execute().body();
        // Installing the dictionary and then calling dictionaryUpdated makes getString and newly
        // built screens return the German labels.
        TormeLio.mDictionary.setNewDictionary(german.getAsJsonObject().getAsJsonObject("dictionary"));
        TormeLio.dictionaryUpdated();
    }

    @Test
    public void choosingEnglishLoadsItsTexts() throws Exception {
        final RQCtrlSettings activity = Robolectric.buildActivity(RQCtrlSettings.class).setup().get();
        assertEquals("Sprache", text(activity, R.id.settings_lang_text));
        // The value column shows the two-letter code, while the user Realm keeps the full locale,
        // as the checks further down show.
        assertEquals("de", text(activity, R.id.settings_lang_value));

        activity.findViewById(R.id.settings_lang).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // The dialog offers two languages, listed with their German names, German first and
        // English second.
        assertEquals(2, choices.getAdapter().getCount());
        assertEquals("Deutsch", choices.getAdapter().getItem(0).toString());
        assertEquals("Englisch", choices.getAdapter().getItem(1).toString());

        // Marks English in the single-choice list, then confirms it with the positive button.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The English dictionary arrives over the network, so the test waits for the label to
        // change before checking the other rows.
        assertTrue(TestUtil.runUntil(() -> "Language".equals(text(activity, R.id.settings_lang_text)), 10000));
        assertEquals("en", text(activity, R.id.settings_lang_value));
        assertEquals("Feedback", text(activity, R.id.settings_feedback_text));
        assertEquals("Terms and conditions", text(activity, R.id.settings_terms_text));
        // Only one Language row remains in the user Realm: the chosen one, stored with its full
        // locale.
        assertEquals(1, TormeLio.userRealm.where(Language.class).findAll().size());
        assertEquals("en_GB", TormeLio.userRealm.where(Language.class).findFirst().getLocale());
    }

    @Test
    public void languageScreenListsAndLoadsTheTappedLanguage() throws Exception {
        final Activity screen = Robolectric.buildActivity(RQCtrlSettingsLanguage.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.settings_language_list);
        // The list fills asynchronously; two rows means both instance languages are shown.
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 10000));
        TextView english = (TextView) list.getChildAt(1).findViewById(R.id.settings_language_item_title);
        assertEquals("Englisch", english.getText().toString());

        list.getChildAt(1).performClick();
        // Tapping a row loads the dictionary and closes the screen, so isFinishing is what the
        // test waits for before checking the texts and the stored locale.
        assertTrue(TestUtil.runUntil(screen::isFinishing, 10000));
        assertEquals("Language", TormeLio.getString("settings_overview_label_language"));
        assertEquals("en_GB", TormeLio.userRealm.where(Language.class).findFirst().getLocale());
    }

    @Test
    public void languageScreenListsAfterRotation() throws Exception {
        ActivityController<RQCtrlSettingsLanguage> controller = Robolectric.buildActivity(RQCtrlSettingsLanguage.class).setup();
        // recreate() destroys and rebuilds the activity the way a configuration change does; the
        // new instance must still fill its list.
        controller.recreate();
        final RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.settings_language_list);
        assertTrue(TestUtil.runUntil(() -> list.getChildCount() == 2, 10000));
    }

    /**
     * Reads the text of a TextView in the given settings activity.
     */
    private static String text(RQCtrlSettings activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
