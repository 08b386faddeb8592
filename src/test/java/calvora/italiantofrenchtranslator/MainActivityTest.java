/*
 * Tests each control of MainActivity under Robolectric: translating, swapping, pasting, voice
 * input, speech, copy, share, favourites, store links, the interstitial counter, the back key and
 * drawer navigation. Each test builds a fresh activity with start(), clicks real views with
 * click() and drains the main looper so posted work and dialogs take effect before anything is
 * asserted. Translation requests run on their own threads, so awaitTranslation polls the looper
 * until the progress bar hides and an output appears, for at most 60 seconds. Static state on
 * TranslationState and the shadow TTS language list persist between tests and are reset after each
 * one.
 */
package calvora.italiantofrenchtranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.translate.HistoryEntry;
import app.translate.TranslationState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The package name the store links must carry in their URIs.
     */
    static final String PKG = "calvora.italiantofrenchtranslator";

    @After
    public void resetStatics() {
        // 1 is the count the interstitial test also starts from; later tests would otherwise
        // inherit a half-used count.
        TranslationState.actionCount = 1;
        TranslationState.translatedText = "";
        // Clears the languages added with addLanguageAvailability, so a later test starts with
        // none available.
        ShadowTextToSpeech.reset();
    }

    @Test
    public void translateShowsTheResultAndStoresOneHistoryRow() throws Exception {
        MainActivity a = start();
        a.inputEditText.setText("Bonjour");
        click(a, R.id.btnSearch);
        awaitTranslation(a);
        assertEquals("Buon giorno", a.outputText.getText().toString());
        HistoryEntry row = only(history(a));
        // The fields are joined so one assertion checks the whole row; the trailing "0" is the
        // flag history rows carry.
        assertEquals("Bonjour|Buon giorno|fr|it|0", row.inputText + "|" + row.outputText + "|" + row.sourceTag + "|" + row.targetTag + "|" + row.favorite);
    }

    @Test
    public void translateErrorPaths() throws Exception {
        MainActivity a = start();
        // Empty input: a prompt, no request.
        click(a, R.id.btnSearch);
        assertEquals(a.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        // The bar staying GONE shows that no request was started.
        assertEquals(View.GONE, a.progressBar.getVisibility());

        // No network: a toast, no request.
        a.inputEditText.setText("Bonjour");
        // The current network is kept so it can be put back after the offline step.
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is what the click treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a, R.id.btnSearch);
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        // Restores the network so the refused-pair step can send requests.
        shadowOf(cm).setActiveNetworkInfo(network);

        // A pair the server refuses: every endpoint fails in turn and the last one shows the message.
        a.appSettings.edit().putString("lan1", "en").putString("lan2", "de").commit();
        click(a, R.id.btnSearch);
        awaitTranslation(a);
        assertEquals(a.getString(R.string.language_not), a.outputText.getText().toString());
        // A failed translation stores no history row.
        assertTrue(history(a).isEmpty());
    }

    @Test
    public void swapExchangesTheLanguagesAndRetranslates() throws Exception {
        MainActivity a = start();
        a.inputEditText.setText("Il gatto mangia il pesce");
        click(a, R.id.btnSwap);
        // Each language name appears twice, once as the label and once as the spinner text, in the
        // order langOne, header, langTwo, footer.
        assertEquals("Italian|Italian|French|French", labels(a));
        // The keys are str1, str2, lan1, lan2, speaklan1, speaklan2: after the swap the source tag
        // is "it" and its speech tag "it-IT", the target "fr" with speech tag "fr".
        assertEquals("French|Italian|it|fr|it-IT|fr", stored(a.appSettings));
        // A swap with input present also starts a translation.
        awaitTranslation(a);
        assertEquals("Le chat mange le poisson", a.outputText.getText().toString());
        // The history row records the swapped source tag.
        assertEquals("it", only(history(a)).sourceTag);

        // Without input it swaps back and only asks for text.
        click(a, R.id.clear);
        // Clearing first empties the input, so this swap only exchanges the languages back and
        // then prompts for text.
        click(a, R.id.btnSwap);
        assertEquals("French|French|Italian|Italian", labels(a));
        assertEquals("Italian|French|fr|it|fr|it-IT", stored(a.appSettings));
        assertEquals(a.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    @Test
    public void pasteTranslatesTheClipboardText() throws Exception {
        MainActivity a = start();
        click(a, R.id.paste);
        // An empty clipboard gives a prompt and leaves the input untouched.
        assertEquals(a.getString(R.string.please_copy_text), ShadowToast.getTextOfLatestToast());
        assertEquals("", a.inputEditText.getText().toString());

        // A plain-text clip; pasting it fills the input and also starts a translation.
        a.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", "Bonjour"));
        click(a, R.id.paste);
        assertEquals("Bonjour", a.inputEditText.getText().toString());
        awaitTranslation(a);
        assertEquals("Buon giorno", a.outputText.getText().toString());
    }

    @Test
    public void clearEmptiesBothFields() {
        MainActivity a = start();
        a.inputEditText.setText("Bonjour");
        a.outputText.setText("Buon giorno");
        click(a, R.id.clear);
        assertEquals("", a.inputEditText.getText().toString());
        assertEquals("", a.outputText.getText().toString());
    }

    @Test
    public void voiceInputPutsTheFirstMatchIntoTheInput() {
        MainActivity a = start();
        a.inputEditText.setText("old");
        click(a, R.id.mic);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
        // The recognizer is asked for the source language, "fr", and the old input is cleared
        // before any result arrives.
        assertEquals("fr", started.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("", a.inputEditText.getText().toString());
        // Two matches are returned; only the first goes into the input.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, matches("Bonjour", "Bonsoir"));
        idle();
        assertEquals("Bonjour", a.inputEditText.getText().toString());

        // A cancelled recognition leaves the input as it is.
        click(a, R.id.mic);
        a.inputEditText.setText("typed");
        // A cancelled result is ignored even though it carries matches.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, matches("Bonsoir"));
        idle();
        assertEquals("typed", a.inputEditText.getText().toString());
    }

    @Test
    public void speakReadsTheInputAndTheOutputInTheirLanguages() {
        MainActivity a = start();
        // No voice for French yet: a toast and nothing spoken.
        a.inputEditText.setText("Bonjour");
        click(a, R.id.header_hearing);
        // The header speaker uses speechOne; its init listener is fired by hand because the shadow
        // engine never calls it.
        shadowOf(a.speechOne).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(a.getString(R.string.language_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a.speechOne).getLastSpokenText());

        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        click(a, R.id.header_hearing);
        shadowOf(a.speechOne).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Once French is available the same click speaks the input.
        assertEquals("Bonjour", shadowOf(a.speechOne).getLastSpokenText());

        // The output side speaks Italian, stored as the tag "it-IT".
        ShadowTextToSpeech.addLanguageAvailability(Locale.ITALY);
        a.outputText.setText("Buon giorno");
        // The footer speaker uses speechTwo for the output text.
        click(a, R.id.footer_hearing);
        shadowOf(a.speechTwo).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Buon giorno", shadowOf(a.speechTwo).getLastSpokenText());
    }

    @Test
    public void copyPutsTheOutputOnTheClipboard() {
        MainActivity a = start();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        click(a, R.id.copy);
        // With an empty output nothing reaches the clipboard.
        assertEquals("No text to be copied", ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());

        a.outputText.setText("Buon giorno");
        click(a, R.id.copy);
        assertEquals("Buon giorno", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheOutputInAChooser() {
        MainActivity a = start();
        a.outputText.setText("Buon giorno");
        click(a, R.id.share);
        // The share click starts a chooser that wraps an ACTION_SEND intent carrying the output
        // text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Buon giorno", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteStoresTheTranslationOnlyWhenThereIsOne() {
        MainActivity a = start();
        a.inputEditText.setText("Bonjour");
        a.outputText.setText("Buon giorno");
        click(a, R.id.favorite);
        // A stored favourite turns the heart to the filled drawable, and the row carries the
        // favourite flag "1".
        assertEquals(R.drawable.ic_favorite_black_36dp, heart(a));
        HistoryEntry row = only(favourites(a));
        assertEquals("Bonjour|Buon giorno|fr|it|1", row.inputText + "|" + row.outputText + "|" + row.sourceTag + "|" + row.targetTag + "|" + row.favorite);

        a.outputText.setText("");
        // With no output the click shows the empty heart and a toast and adds no second row.
        click(a, R.id.favorite);
        assertEquals(R.drawable.ic_favorite_border_black_36dp, heart(a));
        assertEquals(a.getString(R.string.not_favorite_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites(a).size());
    }

    @Test
    public void storeLinksOpenTheMarketOrElseTheWebPage() {
        MainActivity a = start();
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Both the drawer header image and the app icon open the market link.
        nav.getHeaderView(0).findViewById(R.id.imageView).performClick();
        assertEquals("market://details?id=" + PKG, shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.appicon);
        assertEquals("market://details?id=" + PKG, shadowOf(a).getNextStartedActivity().getDataString());

        // No store app: only a browser can open the link.
        String web = "https://play.google.com/store/apps/details?id=" + PKG;
        // A browser entry that resolves only the web link; checkActivities(true) then makes
        // starting an intent nothing resolves fail, so the market link fails and the web link
        // opens.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(a.getApplication()).checkActivities(true);
        click(a, R.id.appicon);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSeventhActionShowsTheInterstitialOnce() {
        MainActivity a = start();
        // Set explicitly so the count of clicks below is exact.
        TranslationState.actionCount = 1;
        for (int i = 0; i < 5; i++) {
            click(a, R.id.clear);
        }
        // Five actions from a count of 1 load nothing yet.
        assertNull(a.interstitialAd);
        // The sixth action loads the ad, the seventh shows it.
        click(a, R.id.clear);
        assertNotNull(a.interstitialAd);
        assertEquals(0, a.interstitialAd.shown);
        click(a, R.id.clear);
        assertEquals(1, a.interstitialAd.shown);
        // Showing the ad brings the counter back to 1, so the cycle starts again.
        assertEquals(1, TranslationState.actionCount);
    }

    @Test
    public void backClosesTheDrawerOrAsksBeforeExiting() {
        MainActivity a = start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        a.onBackPressed();
        // The first back only closes the drawer: no exit dialog and no finish.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(a.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        a.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the exit dialog is up the banner is hidden.
        assertEquals(View.GONE, a.bannerContainer.getVisibility());
        // The native ad has only a headline: the empty assets are hidden.
        assertEquals(a.getString(R.string.admob_native), ((TextView) dialog.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_advertiser).getVisibility());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // NO dismisses the dialog, brings the banner back and keeps the activity running.
        assertEquals(View.VISIBLE, a.bannerContainer.getVisibility());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        idle();
        // A security manager that blocks System.exit lets the test see the exit status without
        // stopping the JVM running the tests; checkPermission allows every other permission.
        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit blocked by the test");
            }
        });
        try {
            // The exception thrown from checkExit comes out of performClick, which is why it is
            // caught here.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } catch (SecurityException expected) {
            // System.exit(0) was reached.
        } finally {
            // The previous manager is restored even if the click fails in another way.
            System.setSecurityManager(previous);
        }
        assertTrue(a.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // YES finishes the activity, kills the process and exits with status 0.
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity a = start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        NavigationView nav = a.findViewById(R.id.nav_view);
        // The two arrays are parallel: each menu item must open the screen at the same index.
        int[] items = {R.id.nav_history, R.id.nav_favorites, R.id.nav_settings};
        Class<?>[] screens = {HistoryActivity.class, Favoritectivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START, false);
            idle();
            // Triggers the menu item as a tap would, through the navigation listener.
            nav.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the drawer's closing slide to its end (a drawn frame would call computeScroll).
    private static void settle(DrawerLayout drawer) {
        // Advancing the looper clock by a second lets the closing slide run its course, and
        // computeScroll then applies the final position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    // The requests run on their own threads; the result reaches the screen through the main looper.
    // The bar is hidden for a while between two endpoints, so an output is awaited too.
    private static void awaitTranslation(MainActivity a) throws InterruptedException {
        // The loop also stops at the deadline; the assertion after it then fails if the bar is
        // still showing.
        long deadline = System.currentTimeMillis() + 60_000;
        do {
            Thread.sleep(100);
            idle();
        } while ((a.progressBar.getVisibility() != View.GONE || a.outputText.length() == 0)
                && System.currentTimeMillis() < deadline);
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }

    private static List<HistoryEntry> history(MainActivity a) {
        // Opens the activity's database before reading, since a read needs an open connection.
        a.historyDb.open();
        return a.historyDb.getHistory();
    }

    private static List<HistoryEntry> favourites(MainActivity a) {
        // Same as history(), but for rows flagged as favourites.
        a.historyDb.open();
        return a.historyDb.getFavorites();
    }

    private static HistoryEntry only(List<HistoryEntry> rows) {
        // Requires exactly one row and returns it.
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    private static String labels(MainActivity a) {
        return a.langOneLabel.getText() + "|" + a.headerSpinner.getText() + "|" + a.langTwoLabel.getText() + "|" + a.footerSpinner.getText();
    }

    /**
     * Joins the six language settings with "|", in a fixed key order; a missing key shows as
     * "null".
     */
    private static String stored(SharedPreferences p) {
        String s = "";
        for (String key : new String[]{"str1", "str2", "lan1", "lan2", "speaklan1", "speaklan2"}) {
            s += (s.isEmpty() ? "" : "|") + p.getString(key, null);
        }
        return s;
    }

    private static int heart(MainActivity a) {
        // The resource id the heart's background drawable was created from, which tells the filled
        // heart from the empty one.
        return shadowOf(a.favoriteImage.getBackground()).getCreatedFromResId();
    }

    private static Intent matches(String... texts) {
        // A recognition result with the given texts as its matches, in order.
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(texts)));
    }
}
