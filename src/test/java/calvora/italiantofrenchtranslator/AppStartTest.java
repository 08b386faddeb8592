/*
 * Starts MainActivity and SettingsActivity under Robolectric and checks what happens at start. It
 * covers when the review prompt or store page opens, the in-app update flow and its results, the
 * remote config defaults and fetch status, and how saved colours and font size change the screen.
 * Some static fields set by the tests, and TranslationState.fontSize, outlive a single test, so
 * reset restores them before and after each one. start() runs setup and idles the main looper so
 * posted work finishes before the asserts; next() then reads the address of the started intent.
 */
package calvora.italiantofrenchtranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.jaredrummler.android.colorpicker.AlphaColorPickerDialog;
import com.jaredrummler.android.colorpicker.AlphaSeekBarListener;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.callbacks.TaskDispatcher;
import app.translate.TranslationState;
import config.ThrottledException;
import gmstasks.ConfigTask;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Both addresses end in the package name. The web address is the one used when no app handles
     * market:.
     */
    static final String STORE = "market://details?id=calvora.italiantofrenchtranslator";
    static final String WEB = "https://play.google.com/store/apps/details?id=calvora.italiantofrenchtranslator";
    final Application app = RuntimeEnvironment.getApplication();

    // Also before: another class may leave these set.
    @Before
    @After
    public void reset() {
        c7.d_2.a = null;
        k7.f_2.store = null;
        TranslationState.fontSize = 20;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<MainActivity> start() {
        // setup() drives create, start, resume and visible. idle() then runs whatever those steps
        // posted to the main looper.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    SharedPreferences rater(long count) {
        // Mode 0 is MODE_PRIVATE. Clearing first drops dontshowagain and date_firstlaunch left
        // over from an earlier step.
        SharedPreferences p = app.getSharedPreferences("apprater", 0);
        p.edit().clear().putLong("launch_count", count).commit();
        return p;
    }

    // The address of the next started activity, null when none was started.
    String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // A started intent without data gives the string "null", because String.valueOf turns a
        // null Uri into that text.
        return i == null ? null : String.valueOf(i.getData());
    }

    @Test
    public void reviewPromptFollowsTheLaunchRule() {
        // A count of 2 makes this start the third launch, which opens the store page and saves the
        // count 3.
        rater(2);
        start();
        assertEquals(STORE, next());
        assertEquals(3, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        // The fourth launch, on the first day: nothing.
        start();
        assertNull(next());
        // Two days after the first launch, on a launch that is not a third one.
        rater(0).edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2L * 24 * 3600 * 1000 - 60_000).commit();
        start();
        assertEquals(STORE, next());
        // The user asked not to rate.
        rater(2);
        // With NOT_RATE_APP stored as TRUE, the third launch opens nothing. The file is cleared
        // afterwards so the later steps are not affected.
        app.getSharedPreferences("AppPreferences", 0).edit().putString("NOT_RATE_APP", "TRUE").commit();
        start();
        assertNull(next());
        app.getSharedPreferences("AppPreferences", 0).edit().clear().commit();
        // "dontshowagain" stops the counting and the prompt.
        rater(2).edit().putBoolean("dontshowagain", true).commit();
        start();
        assertNull(next());
        // The count stays at 2, so this start was not counted.
        assertEquals(2, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
        // No store app to take market: the web page opens.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        rater(2);
        start();
        assertEquals(WEB, next());
    }

    @Test
    public void reviewWithAStoreShowsTheStoreDialog() {
        // The pending intent that the fake review info carries. The test expects to find it in the
        // confirmation_intent extra of the started activity.
        PendingIntent confirmation = PendingIntent.getActivity(app, 0, new Intent("review"), PendingIntent.FLAG_IMMUTABLE);
        boolean[] noDialog = {false};
        k7.f_2.store = new k7.f_2.Store() {
            // The fake runs each request at once and answers with the confirmation intent and the
            // current noDialog flag.
            public void b(d7.g_2 request, n7.i_2 source) {
                request.run();
            }

            public ReviewInfo reviewInfo(String pkg) {
                return new ReviewInfo(confirmation, noDialog[0]);
            }
        };
        rater(2);
        start();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(confirmation, shown.getParcelableExtra("confirmation_intent"));
        // The store asks for no dialog: nothing opens, not even the fallback.
        noDialog[0] = true;
        rater(2);
        start();
        assertNull(next());
    }

    @Test
    public void availableUpdateStartsAndReportsItsResult() {
        // A fake with availability 2 makes the start launch the update flow for a result with
        // request code 999, exactly once.
        c7.d_2.a = new d7.t0_2(new c7.i_2(app));
        c7.d_2.a.t.manager.availability = 2;
        MainActivity a = start().get();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(999, started.requestCode);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        Intent flow = started.intent;
        // RESULT_OK shows the start toast, RESULT_CANCELED shows nothing, and RESULT_FIRST_USER
        // shows the cancel toast.
        shadowOf(a).receiveResult(flow, Activity.RESULT_OK, null);
        assertEquals("App download starts...", ShadowToast.getTextOfLatestToast());
        // Resetting here means the count below sees only toasts from the cancelled result.
        ShadowToast.reset();
        shadowOf(a).receiveResult(flow, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(a).receiveResult(flow, Activity.RESULT_FIRST_USER, null);
        assertEquals("App download canceled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateInProgressRestartsOnResume() {
        ActivityController<MainActivity> c = start();
        assertNull(shadowOf(c.get()).getNextStartedActivityForResult());
        // The value 3 is set after the first start, so only the resume sees it and starts the
        // flow.
        c.get().appUpdateManager.availability = 3;
        c.pause().resume();
        idle();
        assertEquals(999, shadowOf(c.get()).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        c7.d_2.a = new d7.t0_2(new c7.i_2(app));
        c7.d_2.a.t.manager.installStatus = 11;
        MainActivity a = start().get();
        // The INSTALL button is found by its text anywhere in the window.
        View install = find(a.getWindow().getDecorView(), "INSTALL");
        install.performClick();
        idle();
        // The click moves the fake's install status to 4.
        assertEquals(4, a.appUpdateManager.installStatus);
        // A download finished while running reaches the registered listener.
        ActivityController<MainActivity> c = start();
        MainActivity b = c.get();
        assertNull(find(b.getWindow().getDecorView(), "INSTALL"));
        assertTrue(b.appUpdateManager.listeners.contains(b.installStateListener));
        b.appUpdateManager.report(11);
        idle();
        assertNotNull(find(b.getWindow().getDecorView(), "INSTALL"));
        c.pause().stop().destroy();
        // Destroying the activity removed its listener from the manager.
        assertFalse(b.appUpdateManager.listeners.contains(b.installStateListener));
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given text
     * exactly, and returns null when there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void remoteConfigDefaultsAndFetchStatus() {
        MainActivity a = start().get();
        // Defaults come back for keys with no fetched value, and a key with no default reads as an
        // empty string.
        assertEquals("android.resource://calvora.italiantofrenchtranslator/drawable/ic_favorite_black_36dp", a.remoteConfig.a("other_menudrawer_link"));
        assertEquals("android.resource://calvora.italiantofrenchtranslator/drawable/ic_favorite_border_black_36dp", a.remoteConfig.a("other_appicon_link"));
        assertEquals("calvora.italiantofrenchtranslator", a.remoteConfig.a("other_pakage_name"));
        assertEquals("", a.remoteConfig.a("no_such_key"));
        SharedPreferences frc = app.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
        // 36000 seconds is ten hours.
        assertEquals(36000L, frc.getLong("minimum_fetch_interval_in_seconds", 0));
        assertEquals(1, frc.getInt("last_fetch_status", 0));
        com.google.firebase.remoteconfig.internal.c_2 handler = a.remoteConfig.g;
        Date when = new Date(1234567L);
        // A successful fetch: status -1 and its time.
        ConfigTask ok = new ConfigTask();
        ok.setResult(null);
        // The dispatcher, holding the fetch time, is attached to a task that already succeeded.
        // idle() runs it on the main executor.
        ok.g(ConfigTask.MAIN, new TaskDispatcher(handler, when));
        idle();
        assertEquals(-1, frc.getInt("last_fetch_status", 0));
        assertEquals(1234567L, frc.getLong("last_fetch_time_in_millis", 0));
        // Throttled: 2, the time kept.
        ConfigTask throttled = new ConfigTask();
        throttled.setException(new ThrottledException("too often"));
        throttled.g(ConfigTask.MAIN, new TaskDispatcher(handler, new Date()));
        idle();
        assertEquals(2, frc.getInt("last_fetch_status", 0));
        assertEquals(1234567L, frc.getLong("last_fetch_time_in_millis", 0));
        // Not successful and no exception: the status stays.
        new TaskDispatcher(handler, new Date()).onFetchComplete(new ConfigTask());
        assertEquals(2, frc.getInt("last_fetch_status", 0));
    }

    static float sp(Context c, int size) {
        // Converts sp to pixels with the display metrics, the same unit that getTextSize returns.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, c.getResources().getDisplayMetrics());
    }

    // The toolbar, status bar, search button and input line in rgb, and both texts at size sp.
    static void assertLook(MainActivity a, int rgb, int size) {
        assertEquals(rgb, ((ColorDrawable) a.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(rgb, a.getWindow().getStatusBarColor());
        assertEquals(rgb, a.searchButton.getBackgroundTintList().getDefaultColor());
        // The input line: the nine-patch the edit text's background shows.
        Drawable line = ((DrawableWrapper) a.inputEditText.getBackground()).getDrawable().getCurrent();
        assertEquals(rgb, ((PorterDuffColorFilter) ((NinePatchDrawable) line).getPaint().getColorFilter()).getColor());
        assertEquals(sp(a, size), a.inputEditText.getTextSize(), 0.01);
        assertEquals(sp(a, size), a.outputText.getTextSize(), 0.01);
    }

    @Test
    public void savedSettingsApplyAtStart() {
        SharedPreferences d = PreferenceManager.getDefaultSharedPreferences(app);
        // The saved colours have low alpha bytes such as 0x0a. The asserts below expect alpha 0xff
        // for each, so the start shows them fully opaque. The font size is saved as the string
        // "30".
        d.edit().putInt(app.getString(R.string.sp_key_themecolor), 0x0a2196f3)
                .putInt(app.getString(R.string.sp_key_translated_language_color), 0x800000ff)
                .putInt(app.getString(R.string.sp_key_change_your_text_color), 0x05008000)
                .putString(app.getString(R.string.sp_key_fontsize), "30").commit();
        MainActivity a = start().get();
        assertLook(a, 0xff2196f3, 30);
        assertEquals(0xff0000ff, a.outputText.getCurrentTextColor());
        assertEquals(0xff008000, a.inputEditText.getCurrentTextColor());
        // A size that is no number keeps the one in use.
        TranslationState.fontSize = 24;
        d.edit().putString(app.getString(R.string.sp_key_fontsize), "large").commit();
        a = start().get();
        assertEquals(24, TranslationState.fontSize);
        assertEquals(sp(a, 24), a.outputText.getTextSize(), 0.01);
    }

    @Test
    public void themeColourPickedAtHalfTransparencyShowsAtNextStart() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) s.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        RecyclerView list = f.getListView();
        assertNotNull(find(list, app.getString(R.string.pref_translated_language_color)));
        assertNotNull(find(list, app.getString(R.string.pref_change_your_text_color)));
        View row = find(list, app.getString(R.string.pref_theme_color));
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        idle();
        ColorPreferenceCompat theme = f.findPreference(app.getString(R.string.sp_key_themecolor));
        AlphaColorPickerDialog picker = (AlphaColorPickerDialog) s.getSupportFragmentManager().findFragmentByTag(theme.getFragmentTag());
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // Blue from the presets, then the transparency bar to 50 %.
        GridView grid = dialog.findViewById(R.id.gridView);
        // The preset cell at blue's index is built from the adapter, and clicking its panel picks
        // that colour.
        View blue = grid.getAdapter().getView(blueIndex(grid), null, grid);
        blue.findViewById(R.id.cpv_color_panel_view).performClick();
        SeekBar bar = dialog.findViewById(R.id.transparency_seekbar);
        assertTrue(shadowOf(bar).getOnSeekBarChangeListener() instanceof AlphaSeekBarListener);
        // Progress 128 reads as 50%. The saved colour's alpha is 0x7f, which equals 255 minus 128.
        bar.setProgress(128);
        assertEquals("50%", ((TextView) dialog.findViewById(R.id.transparency_text)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        SharedPreferences d = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(0x7f2196f3, d.getInt(app.getString(R.string.sp_key_themecolor), 0));
        // Font size 30 from the list.
        ((ListPreference) f.findPreference(app.getString(R.string.sp_key_fontsize))).setValue("30");
        // At the next start the half-transparent saved colour still shows fully opaque, together
        // with font size 30.
        assertLook(start().get(), 0xff2196f3, 30);
    }

    static int blueIndex(GridView grid) {
        // Returns the first preset index whose colour is opaque blue 0xff2196f3.
        for (int i = 0; ; i++) if ((int) grid.getAdapter().getItem(i) == 0xff2196f3) return i;
    }
}
