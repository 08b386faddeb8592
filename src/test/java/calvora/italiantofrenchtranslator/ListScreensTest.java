/*
 * Drives the History and Favourites list screens and the translation screen they open under
 * Robolectric, through real views, adapters, dialogs and the SQLite table. Each list test seeds
 * rows through TranslationDatabase, builds the screen, then reads rows back through the adapter
 * and checks both the static lists on TranslationState and the table after each delete. Dialogs
 * only show, and clicks only take effect, once the main looper is drained, so every step ends with
 * idle(). The TTS test fires the engines' init listeners by hand, because the shadow engine never
 * calls them itself.
 */
package calvora.italiantofrenchtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import app.translate.HistoryEntry;
import app.translate.TranslationState;

// History, Favourites and the translation screen they open, through their real views and listeners.
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Building a screen fills the static lists on TranslationState, and they outlive the test;
     * clearing them keeps one test's rows out of the next.
     */
    @After
    public void reset() {
        TranslationState.historyItems = null;
        TranslationState.favoriteItems = null;
    }

    @Test
    public void historyListsOpensDeletesAndClears() {
        // "0" is the flag history rows carry, as store() shows.
        listScreen(HistoryActivity.class, "0");
    }

    @Test
    public void favouritesListOpensDeletesAndClears() {
        // "1" is the flag favourite rows carry; any flag other than "0" goes through addFavorite.
        listScreen(Favoritectivity.class, "1");
    }

    // Two rows with the screen's flag and one with the other flag, stored as MainActivity and
    // ActionClickListener store them; then every step of the screen through its real views.
    private void listScreen(Class<? extends ListScreenActivity> screen, String flag) {
        TranslationDatabase db = new TranslationDatabase(RuntimeEnvironment.getApplication());
        db.open();
        store(db, flag, "Bonjour", "Buon giorno", "fr", "it");
        // The opposite flag is found by swapping "0" and "1", so on the favourites screen this row
        // lands in history and on the history screen in favourites.
        store(db, flag.equals("0") ? "1" : "0", "Merci", "Grazie", "fr", "it");
        store(db, flag, "Il gatto mangia il pesce", "Le chat mange le poisson", "it", "fr");
        // Closes the test's own connection before the screen opens the table itself.
        db.database.close();

        ListScreenActivity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs what the screen posted to the main looper during setup, so the list and the shared
        // list are filled before they are read.
        idle();
        ArrayList<HistoryEntry> shared = flag.equals("0") ? TranslationState.historyItems : TranslationState.favoriteItems;
        // Only the screen's rows, newest first, in the shared list's order.
        assertEquals("[Il gatto mangia il pesce, Bonjour]", rows(activity).toString());
        // Newest first means the row stored first sits last: "Bonjour" went in first, so it is at
        // index 1 after "Il gatto mangia il pesce".
        assertEquals("Bonjour", shared.get(1).inputText);

        // The older row opens TranslateActivity with its own extras, and the loaded interstitial shows.
        shadowOf(activity.listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        // "Bonjour" was the first row inserted into the fresh table, so its ID is "1" on both
        // screens.
        assertEquals("1", intent.getStringExtra("ID"));
        assertEquals("Bonjour", intent.getStringExtra("strLang1"));
        assertEquals("Buon giorno", intent.getStringExtra("strLang2"));
        assertEquals("fr", intent.getStringExtra("tagLang1"));
        assertEquals("it", intent.getStringExtra("tagLang2"));
        assertEquals(flag, intent.getStringExtra("Fav"));
        // The click both starts TranslateActivity and shows the interstitial loaded during setup,
        // once.
        assertEquals(1, activity.interstitialAd.shown);

        // Delete icon: the banner hides and the dialog gets the native ad; NO keeps the row.
        AlertDialog dialog = deleteDialog(activity, 0);
        assertEquals("Do you want to delete?", shadowOf(dialog).getTitle().toString());
        FrameLayout placeholder = dialog.findViewById(R.id.fl_adplaceholder);
        assertEquals(activity.getString(R.string.admob_native),
                ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        button(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(2, rows(activity).size());

        // YES deletes only that row (the other screen's row stays in the table).
        button(deleteDialog(activity, 0), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals("[Bonjour]", rows(activity).toString());
        db.open();
        // The row stored under the other flag is still there, so the delete removed only this
        // screen's row.
        assertEquals(1, db.read(flag.equals("0") ? "1" : "0").size());
        db.database.close();

        // "Clear all": NO keeps the list and restores the banner, YES empties it (the other
        // screen's row stays in the table).
        button(clearDialog(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(1, rows(activity).size());
        // The second dialog is fetched fresh; the NO dialog above was already dismissed by
        // button().
        button(clearDialog(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(0, rows(activity).size());
        db.open();
        assertEquals(1, db.read(flag.equals("0") ? "1" : "0").size());
        db.database.close();
    }

    @Test
    public void translateScreenSpeaksBothSides() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("ID", "3").putExtra("strLang1", "Il gatto mangia il pesce")
                .putExtra("strLang2", "Le chat mange le poisson").putExtra("tagLang1", "it")
                .putExtra("tagLang2", "fr").putExtra("Fav", "0");
        ActivityController<TranslateActivity> screen = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        TranslateActivity activity = screen.get();
        assertEquals("Il gatto mangia il pesce", activity.inputText.getText().toString());
        assertEquals("Le chat mange le poisson", activity.outputText.getText().toString());

        // French not available: a toast and nothing spoken; an engine that failed to start is silent.
        activity.findViewById(R.id.btn_speak_output).performClick();
        // An engine that failed to start produces no toast and no speech.
        shadowOf(activity.outputTts).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A successful start without French available gives the "not supported" toast and still
        // speaks nothing.
        shadowOf(activity.outputTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(activity.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.outputTts).getLastSpokenText());

        // With both locales available the next init of each engine can speak in its own language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ITALIAN);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        activity.findViewById(R.id.btn_speak_output).performClick();
        speaks(activity.outputTts, "Le chat mange le poisson", Locale.FRENCH);
        activity.findViewById(R.id.btn_speak_input).performClick();
        speaks(activity.inputTts, "Il gatto mangia il pesce", Locale.ITALIAN);

        // Destroying the screen must shut down both engines.
        screen.destroy();
        assertTrue(shadowOf(activity.inputTts).isShutdown());
        assertTrue(shadowOf(activity.outputTts).isShutdown());
    }

    /**
     * Fires the engine's init listener with SUCCESS, then checks that the click's text was spoken
     * and in which locale.
     */
    private static void speaks(TextToSpeech tts, String text, Locale locale) {
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(text, shadowOf(tts).getLastSpokenText());
        assertEquals(locale, shadowOf(tts).getCurrentLanguage());
    }

    /**
     * History rows go through addHistory; favourites through addFavorite with "1" as the favourite
     * marker.
     */
    private static void store(TranslationDatabase db, String flag, String in, String out, String lan1, String lan2) {
        if (flag.equals("0")) {
            db.addHistory(in, out, lan1, lan2);
        } else {
            db.addFavorite(in, out, lan1, lan2, "1");
        }
    }

    /**
     * Builds the row fresh from the adapter, with no recycled view, and taps its delete icon; the
     * banner must hide at once, before the looper runs, and idling then lets the dialog show.
     */
    private static AlertDialog deleteDialog(ListScreenActivity activity, int position) {
        View row = activity.listView.getAdapter().getView(position, null, activity.listView);
        row.findViewById(R.id.row_delete).performClick();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Taps "Clear all"; the banner must hide as soon as the button is clicked.
     */
    private static AlertDialog clearDialog(ListScreenActivity activity) {
        activity.findViewById(R.id.btn_clear_all).performClick();
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses one dialog button, lets its handler run, and requires the dialog to be gone.
     */
    private static void button(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    // The inputs the list shows, read through its adapter's row views.
    private static ArrayList<String> rows(ListScreenActivity activity) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.listView.getCount(); i++) {
            View row = activity.listView.getAdapter().getView(i, null, activity.listView);
            texts.add(((TextView) row.findViewById(R.id.row_input)).getText().toString());
        }
        return texts;
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
