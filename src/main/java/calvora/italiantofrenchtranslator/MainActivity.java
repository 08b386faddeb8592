/*
 * Runs the translator's main screen. onCreate restores the saved language labels, colors and font
 * size, wires the navigation drawer, loads Remote Config defaults from XML and starts a fetch, and
 * places two banner ads. It also starts app update checks and in-app review prompts, and gives
 * each button an ActionClickListener with its own index. A translation runs on a worker thread,
 * and its outcome reaches one of four main-thread Handlers through the static
 * TranslationState.translatedText. Three of those Handlers start the next attempt when the text is
 * empty or the message is 1; resultHandler shows the final text or a not-available message. Every
 * text that is shown is also added to TranslationDatabase history.
 */
package calvora.italiantofrenchtranslator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.q9_2;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.t6_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import d7.t0_2;

import app.callbacks.DispatchRunnable;
import app.callbacks.TaskDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import k7.f_2;

import n4.p_2;

import n7.i_2;
import n7.l_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import q5.ds0;
import q5.lg;
import q5.mg;
import q5.ro;
import q5.sg;
import q5.tg;
import q5.zf;

import r4.g_2;

import t8.q0_2;

import app.translate.TranslationState;
import app.translate.ExitDialogListener;
import app.translate.ActionClickListener;
import app.translate.InstallStateListener;
import app.translate.TranslateTask;
import app.translate.AppPreferences;
import app.translate.AppUpdateResultListener;
import app.translate.MobileAdsInitializer;

/**
 * Implements the drawer's item listener so that onCreate can register the activity itself with
 * navigationView.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    public Context appContext;
    public Bundle savedState;
    /**
     * Set in onCreate from the Firebase app's component container. It is read for the two image
     * links shown in the drawer header and the toolbar.
     */
    public com.google.firebase.remoteconfig.a_2 remoteConfig;

    public FrameLayout bannerContainer;
    public ImageView favoriteImage;
    public TextView footerSpinner;
    public TextView headerSpinner;
    public EditText inputEditText;

    public TextView langOneLabel;
    public TextView langTwoLabel;
    /**
     * Created in onCreate through the c7.d_2 singleton. onResume queries it again, and onDestroy
     * unregisters installStateListener from it if it was ever created.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    public l_2 appUpdateInfoTask;
    public ProgressBar progressBar;
    public TextView outputText;


    /**
     * Neither engine is created in the code shown here, but onDestroy stops and shuts down
     * whichever one is non-null.
     */
    public TextToSpeech speechOne;
    public TextToSpeech speechTwo;
    /**
     * Holds the NOT_RATE_APP flag; review requests are skipped when that flag reads "TRUE".
     */
    public AppPreferences rateAppStore;
    /**
     * Registered as a field initializer because AndroidX allows registerForActivityResult only
     * before the activity reaches STARTED. The callback writes straight into inputEditText.
     */
    public ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only the first recognition match is put into the input. If
                // there are no results, the input is left as it was.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    ArrayList<String> matches = null;
                    if (data != null) {
                        matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    }
                    if (matches != null) {
                        // The recognizer returns its candidates in order, and only the one at
                        // index 0 is used.
                        String user_text = matches.get(0);
                        inputEditText.setText(user_text);
                    }
                }
            });

    /**
     * The "MyApp_Settings" file. It holds the language codes lan1/lan2, the speech codes
     * speaklan1/speaklan2 and the display names str1/str2; the history rows record lan1 and lan2.
     */
    public SharedPreferences appSettings;

    /**
     * Returns false when there is no active network at all, and also when a network exists but is
     * not yet connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_main);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept so that other code can see whether the activity was recreated; it is null on a
        // fresh start.
        savedState = savedInstanceState;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        appSettings = getSharedPreferences("MyApp_Settings", MODE_PRIVATE);

        // The first-run flag lives in its own "firstRun" file, separate from appSettings. The
        // language defaults are therefore written only once per install, and the flag is flipped
        // after they are applied.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("firstRun", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (preferences.getBoolean("firstRun", true)) {
            SharedPreferences.Editor settingsEditor = appSettings.edit();
            settingsEditor.putString("lan1", "fr");
            settingsEditor.putString("lan2", "it");
            settingsEditor.putString("speaklan1", "fr");
            settingsEditor.putString("speaklan2", "it-IT");
            settingsEditor.putString("str1", "Italian");
            settingsEditor.putString("str2", "French");
            settingsEditor.apply();

            editor.putBoolean("firstRun", false);
            editor.apply();
        }

        // The history store. Each handler opens it before adding a row and closes its database
        // right after.
        historyDb = new TranslationDatabase(this);
        appContext = getApplicationContext();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // syncState must run after the listener is added so that the hamburger icon matches the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        rateAppStore = new AppPreferences(getApplicationContext());

        // The rating bookkeeping stops completely once "dontshowagain" is true in the "apprater"
        // file. Until then every launch increments launch_count and records the first-launch time
        // once.
        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        if (!prefs.getBoolean("dontshowagain", false)) {

            SharedPreferences.Editor editor1 = prefs.edit();

            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor1.putLong("launch_count", launch_count);
            long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

            // A stored value of 0 means no launch has been recorded yet, so the current time
            // becomes the first-launch time.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor1.putLong("date_firstlaunch", date_firstLaunch);
            }
            // On every third launch a review is requested. For example, launch 6 gives 6 % 3 = 0
            // and requests one, unless NOT_RATE_APP is "TRUE".
            if(launch_count%3==0){
                if (!rateAppStore.getValue("NOT_RATE_APP").equals("TRUE")) {
                    requestReview();
                }
            } else {
            // On other launches a review is requested once two days (2*24*60*60*1000 = 172,800,000
            // ms) have passed since the first launch. For example, launch 4 on day 3 gives 4 % 3 =
            // 1, so it takes this branch and requests a review.
            if (System.currentTimeMillis() >= date_firstLaunch + (2 * 24 * 60 * 60 * 1000)) {
                if (!rateAppStore.getValue("NOT_RATE_APP").equals("TRUE")) {
                    requestReview();
                }
            }

        }
            // Both the count and the first-launch time are applied only after the checks, so the
            // checks above use the values computed for this launch.
            editor1.apply();
        }

        NavigationView navigationView = findViewById(R.id.nav_view);


        v7.c_2 firebaseApp = v7.c_2.b();
        firebaseApp.a();
        // Remote config is taken from the Firebase app's component container d as the f9.i_2
        // component, after a() is called on that app.
        remoteConfig = firebaseApp.d.a(f9.i_2.class).c();

        // The builder's a field is set to 36000 and wrapped in f9.f_2 settings, which z5.j_2.b
        // then schedules on remoteConfig.c together with the config.
        f9.f_2.b_2 builder = new f9.f_2.b_2();
        builder.a = 36000L;
        com.google.firebase.remoteconfig.a_2 settingsConfig = remoteConfig;
        f9.f_2 configSettings = new f9.f_2(builder, null);
        z5.j_2.b(settingsConfig.c, new q0_2(settingsConfig, configSettings));

        // read the in-app defaults from res/xml/remote_config_defaults
        com.google.firebase.remoteconfig.a_2 defaultsConfig = remoteConfig;
        Context configContext = defaultsConfig.a;
        // Filled with one key/value pair per <entry> that has both a <key> and a <value> child.
        // For example, <entry><key>k</key><value>v</value></entry> yields k → v.
        HashMap<String, String> defaults = new HashMap<>();
        parseDefaults:
        {
            Exception parseError;
            try {
                Resources resources = configContext.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                    // With no resources the block is left early, which skips the parse-error log
                    // at its end; defaults stays empty.
                    break parseDefaults;
                }
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // A pull-parser walk that remembers the name of the last opened tag. Text events
                // are read only while that name is set, so text such as whitespace between closing
                // and opening tags is ignored.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry either stores the pair or logs a warning. key and value
                        // are then reset so that a half-filled entry cannot leak into the next
                        // one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Every closing tag clears the current tag name, so text after </key> is
                        // not taken as part of the key.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                // Text inside any tag other than key or value is logged and
                                // ignored; the entry itself can still be stored.
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                // Leaving the block on success skips the error log below, which is reached only
                // after one of the two caught exceptions.
                break parseDefaults;
            } catch (XmlPullParserException e) {
                parseError = e;
            } catch (IOException e) {
                parseError = e;
            }
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }

        applyDefaults:
        {
            com.google.firebase.remoteconfig.internal.b_2 defaultsContainer;
            try {
                // The string map becomes a JSONObject for the defaults container. If that
                // conversion throws, no defaults are applied and z5.j_2.d(null) is called instead.
                defaultsContainer = new com.google.firebase.remoteconfig.internal.b_2(new JSONObject(defaults), com.google.firebase.remoteconfig.internal.b_2.f, new JSONArray(), new JSONObject());
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                z5.j_2.d(null);
                break applyDefaults;
            }
            defaultsConfig.f.c(defaultsContainer).n(n4.i_2.q);
        }

        // fetch the remote values
        com.google.firebase.remoteconfig.a_2 firebaseRemoteConfig = remoteConfig;
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = firebaseRemoteConfig.g;
        // The interval comes from the fetch handler's stored settings under
        // "minimum_fetch_interval_in_seconds", falling back to c_2.i when no value is stored.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.c_2.i);
        // The fetch is chained on fetchHandler.c with the interval and then continued on
        // remoteConfig.c through f9.a_2.
        fetchHandler.e_4.b().g(fetchHandler.c, new n4.n_2(fetchHandler, minimumFetchInterval)).n(p_2.n)
                .m(firebaseRemoteConfig.c, new f9.a_2(firebaseRemoteConfig, 0));


        // The nav header is the navigation view's first header. The lookups below for its image and
        // color strip depend on it.
        final View navheader = navigationView.getHeaderView(0);
        // The activity is registered before the header views are used, so drawer taps reach
        // onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);



        ImageView iv = navheader.findViewById(R.id.imageView);
        // The string read under "other_menudrawer_link" is handed to Glide as the image source for
        // the header image; tapping the image runs ActionClickListener index 0.
        String menuLink = remoteConfig.a("other_menudrawer_link");
        Glide.with(this).load(menuLink).into(iv);
        iv.setOnClickListener(new ActionClickListener(this, 0));

        ImageView appIcon = findViewById(R.id.appicon);
        // The app icon works the same way, using the "other_appicon_link" value and
        // ActionClickListener index 4.
        String iconLink = remoteConfig.a("other_appicon_link");
        Glide.with(this).load(iconLink).into(appIcon);
        appIcon.setOnClickListener(new ActionClickListener(this, 4));


         favoriteImage = findViewById(R.id.favimage);
        swapButton = findViewById(R.id.btnSwap);

        favoriteImage.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);
         // Must be set before the color and font reads further down, which all go through
         // defaultPrefs.
         defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);



        // The mobile ads SDK is initialized before either banner view is created and asked to
        // load.
        MobileAds.initialize(this, MobileAdsInitializer.INSTANCE);
        FrameLayout frameLayout = findViewById(R.id.ad_top_view_container);

        // Top banner: the view is created, given its unit id, added to its container, sized from
        // the screen width by getAdSize, and then passed a request built from a fresh r4.d_2
        // builder.
        topBannerAdView = new g_2(this);
        topBannerAdView.setAdUnitId(getResources().getString(R.string.ads_top_bannerid));
        frameLayout.addView(topBannerAdView);
        r4.d_2.a_2 builder3 = new r4.d_2.a_2();
        r4.d_2 b2 = new r4.d_2(builder3);
        r4.e_2 adSize = getAdSize();

        g_2 adView = topBannerAdView;
        adView.setAdSize(adSize);
        adView.a(b2);


         bannerContainer = findViewById(R.id.ad_view_container);

        // The bottom banner follows the same steps. Its container is the one that onBackPressed
        // hides when the exit dialog opens.
        bannerAdView = new g_2(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.ads_bannerid));
        bannerContainer.addView(bannerAdView);
        r4.d_2.a_2 builder2 = new r4.d_2.a_2();
        r4.d_2 request = new r4.d_2(builder2);
        r4.e_2 adSize1 = getAdSize();

        g_2 adView1 = bannerAdView;
        adView1.setAdSize(adSize1);
        adView1.a(request);

        headerSpinner = findViewById(R.id.headerspinner);
        footerSpinner = findViewById(R.id.footerspinner);
        langOneLabel = (TextView) findViewById(R.id.tvlang1);
        langTwoLabel = (TextView) findViewById(R.id.tvlang2);
        pasteButton = (LinearLayout) findViewById(R.id.paste);
        clearButton = (LinearLayout) findViewById(R.id.clear);
        micButton = (LinearLayout) findViewById(R.id.mic);
        headerHearingLayout = (LinearLayout) findViewById(R.id.header_hearing);
        copyButton = (LinearLayout) findViewById(R.id.copy);
        shareButton = (LinearLayout) findViewById(R.id.share);
        favoriteButton = (LinearLayout) findViewById(R.id.favorite);
        footerHearingLayout = (LinearLayout) findViewById(R.id.footer_hearing);
        searchButton = findViewById(R.id.btnSearch);

        // The header label and its spinner text show str2, and the footer pair shows str1. The
        // default "1" appears only if those keys were never written.
        langOneLabel.setText(appSettings.getString("str2", "1"));
        headerSpinner.setText(appSettings.getString("str2", "1"));
        langTwoLabel.setText(appSettings.getString("str1", "1"));
        footerSpinner.setText(appSettings.getString("str1", "1"));


        t0_2 updateComponent;
        // A lazily created singleton shared across the process, guarded by the class lock so that
        // two threads cannot both create it. The application context is preferred, with this
        // activity as the fallback.
        synchronized (c7.d_2.class) {
            if (c7.d_2.a == null) {
                Context applicationContext = getApplicationContext();
                c7.d_2.a = new t0_2(new c7.i_2(applicationContext == null ? this : applicationContext));
            }
            updateComponent = c7.d_2.a;
        }
        appUpdateManager = updateComponent.t.zza();
        // The update-info task from onCreate gets AppUpdateResultListener mode 2, while onResume
        // issues its own requests with modes 0 and 1.
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        installStateListener = new InstallStateListener(MainActivity.this);
        // Registered here and unregistered in onDestroy, so the listener's reference to this
        // activity does not outlive it.
        appUpdateManager.registerListener(installStateListener);
        try {
            AppUpdateResultListener updateResultListener = new AppUpdateResultListener(MainActivity.this, 2);
            // Exceptions while attaching the listener are printed and swallowed, so a failed
            // update check never stops onCreate.
            appUpdateInfoTask.b(n7.e_2.a, updateResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }



        searchButton.setOnClickListener(new ActionClickListener(this, 5));
        inputEditText = findViewById(R.id.edittInput);
        progressBar = findViewById(R.id.progressBar1);
        outputText = findViewById(R.id.tvOutput);


        // Colors are stored as ARGB ints. Only the six color digits are kept as hex text, which
        // drops alpha, for example 0xffff9800 becomes "#ff9800", and 0x0aff9800 too.
        int output_text = defaultPrefs.getInt(getString(R.string.sp_key_translated_language_color), 0xffff9800);
        String outputHex = String.format("%06x", output_text & 0xffffff);
        TranslationState.outputTextColor = "#" + outputHex;
        outputText.setTextColor(Color.parseColor(TranslationState.outputTextColor));

        // The input color defaults to opaque black. Like the other colors, its alpha is dropped
        // before parsing.
        int edit_text = defaultPrefs.getInt(getString(R.string.sp_key_change_your_text_color), 0xff000000);
        String hexInput = String.format("%06x", edit_text & 0xffffff);
        TranslationState.inputTextColor = "#" + hexInput;
        inputEditText.setTextColor(Color.parseColor(TranslationState.inputTextColor));


        // One theme color tints the status bar, navigation bar, toolbar, drawer header strip,
        // search button, input underline and progress bar.
        int themeColor = defaultPrefs.getInt(getString(R.string.sp_key_themecolor), 0xffff9800);
        String themeHex = String.format("%06x", themeColor & 0xffffff);
        TranslationState.themeColor = "#" + themeHex;
        getWindow().setNavigationBarColor(Color.parseColor(TranslationState.themeColor));
        getWindow().setStatusBarColor(Color.parseColor(TranslationState.themeColor));
        toolbar.setBackgroundColor(Color.parseColor(TranslationState.themeColor));
        navheader.findViewById(R.id.headercolor).setBackgroundColor(Color.parseColor(TranslationState.themeColor));
        searchButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(TranslationState.themeColor)));


        // mutate() gives this EditText its own copy of the background drawable, so the color
        // filter does not tint other views that share that drawable.
        inputEditText.getBackground().mutate().setColorFilter(Color.parseColor(TranslationState.themeColor), PorterDuff.Mode.SRC_ATOP);

        // The progress bar uses the raw stored int, alpha included, with MULTIPLY, unlike the
        // other views, which use the alpha-free hex.
        progressBar.getIndeterminateDrawable().setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY);


        String fontSize = defaultPrefs.getString(getString(R.string.sp_key_fontsize), "20");
        try {
            // If the stored size is not numeric, the previous TranslationState.fontSize stays in
            // use.
            TranslationState.fontSize = Integer.parseInt(fontSize);
        } catch (NumberFormatException e) {
            // A malformed stored font size is printed and otherwise ignored.
            System.out.println("Could not parse " + e);
        }


        // Sizes in sp, so the font size follows the user's text scaling.
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslationState.fontSize);
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslationState.fontSize);

        // Every button shares ActionClickListener and is told apart only by its index: 6 paste, 7
        // clear, 8 mic, 9 and 2 the two hearing layouts, 10 copy, 11 share, 1 favorite, 3 swap and
        // 5 search.
        pasteButton.setOnClickListener(new ActionClickListener(this, 6));

        clearButton.setOnClickListener(new ActionClickListener(this, 7));

        micButton.setOnClickListener(new ActionClickListener(this, 8));

        headerHearingLayout.setOnClickListener(new ActionClickListener(this, 9));

        copyButton.setOnClickListener(new ActionClickListener(this, 10));

        shareButton.setOnClickListener(new ActionClickListener(this, 11));


        favoriteButton.setOnClickListener(new ActionClickListener(this, 1));
        
        footerHearingLayout.setOnClickListener(new ActionClickListener(this, 2));
        
        swapButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    /**
     * Counts calls in TranslationState.actionCount. When the counter reaches 6 it becomes 7 and an
     * interstitial load starts, so an ad is ready on the next call. At 7 the counter resets to 1
     * and the loaded ad is shown. Any other value just increments.
     */
    public final void showInterstitialIfDue() {
        // For example, counts 1 to 5 only increment. Count 6 becomes 7 and starts a load. At count
        // 7 with no ad loaded yet, the counter still resets to 1 but the code falls through to
        // another load instead of showing anything.
        int count = TranslationState.actionCount;
        if (count == 7) {
            TranslationState.actionCount = 1;
            // The field is read into a local so that the null check and the show call use the same
            // object, even if a load callback replaces the field meanwhile.
            z4.a_2 adManager = interstitialAd;
            if (adManager != null) {
                adManager.d(MainActivity.this);
                return;
            }
        } else {
            if (count != 6) {
                TranslationState.actionCount = count + 1;
                return;
            }
            TranslationState.actionCount = count + 1;
        }
        loadInterstitialAd();
    }

    /**
     * Builds a review manager around the application context (or this activity when that is null)
     * and then obtains a task for the review flow. Whichever way the task is made, its result goes
     * to a TaskDispatcher holding the same manager.
     */
    public final void requestReview() {
        Context context = getApplicationContext();
        if (context == null) context = this;
        b1.a_2 reviewManager = new b1.a_2(new f_2(context));
        f_2 reviewService = (f_2) reviewManager.n;
        q2.d_2 logger = f_2.c;
        logger.d("requestInAppReview (%s)", reviewService.b);
        l_2 reviewFlow;
        // When the service has no a field, the task is created directly from d7.a_2(-1, 2) through
        // n7.f_2.b without calling the service; the Play Store message is logged first.
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            reviewFlow = n7.f_2.b(new d7.a_2(-1, 2));
        } else {
            i_2 taskSource = new i_2<>();
            // Otherwise the service's a field runs a d7.g_2 request that completes taskSource, and
            // reviewFlow becomes that source's task.
            reviewService.a.b(new d7.g_2(reviewService, taskSource, taskSource), taskSource);
            reviewFlow = taskSource.a;
        }
        reviewFlow.a(new TaskDispatcher(this, reviewManager));
    }


    public final void loadInterstitialAd() {
        // Each call starts a new load with the interstitial unit id and a fresh request; the
        // callbacks below are its only way to update interstitialAd.
        z4.a_2.a(this,
                getResources().getString(R.string.ads_interid),
                new r4.d_2(new r4.d_2.a_2()),
                new z4.b_2() {
                    @Override
                    public void a(com.google.android.gms.ads.e_2 interstitialAdLoadCallback) {
                        // This callback empties the field, so showInterstitialIfDue will load
                        // again instead of showing anything.
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object interstitialAd) {
                        // The loaded object is cast and stored on the activity. The outer field
                        // must be named explicitly here because the parameter shadows it.
                        z4.a_2 adManager = (z4.a_2) interstitialAd;
                        MainActivity.this.interstitialAd = adManager;
                    }
                });
    }


    /**
     * Null until a load succeeds and after a failed load; showInterstitialIfDue checks it before
     * showing.
     */
    public z4.a_2 interstitialAd;


    public g_2 topBannerAdView;

    public g_2 bannerAdView;



    public LinearLayout pasteButton;
    public LinearLayout clearButton;
    public LinearLayout micButton;
    public LinearLayout headerHearingLayout;
    public LinearLayout copyButton;
    public LinearLayout shareButton;
    public LinearLayout favoriteButton;
    public LinearLayout footerHearingLayout;
    public FloatingActionButton searchButton;


    public ImageView swapButton;

    public SharedPreferences defaultPrefs;

    /**
     * Opened and closed around each single history insert instead of being held open.
     */
    public TranslationDatabase historyDb;


    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it, and no exit dialog appears.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
            dialogBuilder.setTitle("Are you sure you want to exit ?");

            LayoutInflater li = getLayoutInflater();
            final View dialogView = li.inflate(R.layout.layout_custom_dialog, null);
            dialogBuilder.setView(dialogView);
            // The dialog cannot be dismissed by Back or by an outside tap; it closes only through
            // ExitDialogListener index 0 (Cancel) or index 1 (Exit).
            dialogBuilder.setCancelable(false);
            // The bottom banner is hidden while the dialog is up.
            bannerContainer.setVisibility(View.GONE);


            String admob_id = getResources().getString(R.string.admob_native);

            // Asserts that this context is non-null before the native ad loader is built with the
            // admob_native unit id.
            com.google.android.gms.common.internal.f_2.h(this, "context cannot be null");
            ds0 clientFactory = mg.f.b;
            q9_2 adapterCreator = new q9_2();
            b5_2 adLoaderBuilder = (b5_2) new lg(clientFactory, this, admob_id, adapterCreator).d(this, false);


            try {
                // The listener passes dialogView to TaskDispatcher, so the native ad result is
                // tied to the dialog's inflated layout. A RemoteException is only logged, and the
                // dialog still opens.
                adLoaderBuilder.W0(new ro(new TaskDispatcher(this, dialogView)));
            } catch (RemoteException e) {
                c7.d_2.t("Failed to add google native ad listener", e);
            }
            r4.c_2 adLoader;
            try {
                // If building the loader fails, a loader around an empty s6_2/t6_2 pair is used
                // instead, so the load call below always has an object to call.
                adLoader = new r4.c_2(this, adLoaderBuilder.b(), zf.a);
            } catch (RemoteException e) {
                c7.d_2.q("Failed to build AdLoader.", e);
                t6_2 emptyLoader = new t6_2();
                adLoader = new r4.c_2(this, new s6_2(emptyLoader), zf.a);
            }
            sg requestBuilder = new sg();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            tg adRequest = new tg(requestBuilder);
            try {
                // A failed load is only logged, so the exit dialog is shown either way.
                adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e3) {
                c7.d_2.q("Failed to load ad.", e3);
            }


            dialogBuilder.setNegativeButton("Cancel", new ExitDialogListener(this, 0));
            dialogBuilder.setPositiveButton("Exit", new ExitDialogListener(this, 1));
            AlertDialog dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer's three entries open their screens; the drawer closes after each.
        switch (item.getItemId()) {
            case R.id.nav_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.nav_favorites:
                startActivity(new Intent(this, Favoritectivity.class));
                break;
            case R.id.nav_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        // Returning true marks the item as handled, including for ids that none of the cases
        // match.
        return true;
    }

    @Override
    public void onResume() {
        // Two fresh update-info requests run on every resume, one with AppUpdateResultListener
        // mode 0 and one with mode 1. Any exception is printed so that resuming still completes.
        try {
            l_2 updateInfoTask = appUpdateManager.getAppUpdateInfo();
            AppUpdateResultListener updateListener = new AppUpdateResultListener(this, 0);
            updateInfoTask.b(n7.e_2.a, updateListener);
            l_2 updateInfoTask2 = appUpdateManager.getAppUpdateInfo();
            AppUpdateResultListener updateListener2 = new AppUpdateResultListener(this, 1);
            updateInfoTask2.b(n7.e_2.a, updateListener2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 999 is the only one handled. RESULT_OK shows the start toast; any code
            // other than OK or CANCELED shows the canceled toast, and RESULT_CANCELED itself shows
            // nothing.
            case 999:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "App download starts...", Toast.LENGTH_LONG).show();
                } else if (resultCode != RESULT_CANCELED) {
                    Toast.makeText(this, "App download canceled.", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The TTS engines are stopped before shutdown so that speech in progress ends, and their
        // service connections are released before the activity goes away.
        if (speechOne != null) {
            speechOne.stop();
            speechOne.shutdown();
        }

        if (speechTwo != null) {
            speechTwo.stop();
            speechTwo.shutdown();
        }

        if (appUpdateManager != null) {
            // The listener registered in onCreate is removed here; the null check covers an
            // onCreate that ended before appUpdateManager was set.
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onDestroy();
    }

    /**
     * Looper.myLooper() is read when the field is initialized during activity construction, which
     * ties this handler to the main looper; only there may it touch views.
     */
    public final Handler myMemoryHandler = new Handler(Looper.myLooper()) {  // handles translations

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // The spinner is hidden first, then shown again if another attempt starts.
                    progressBar.setVisibility(View.GONE);


                    // An empty result is taken as a failed TranslateTask mode 1 attempt. It clears
                    // the shared result and tries the same trimmed input once with DispatchRunnable
                    // kind 5. The result is not written to history.
                    if (TranslationState.translatedText == null || TextUtils.isEmpty(TranslationState.translatedText)) {

                        try {
                            TranslationState.translatedText = "";
                            // The retry reads the input box at the moment the message arrives, so
                            // any edit made during the failed attempt is what gets sent next.
                            String searchTerm = inputEditText.getText().toString().trim();


                            progressBar.setVisibility(View.VISIBLE); // show the progressbar while searching
                            Thread searchThread = new Thread(new DispatchRunnable(MainActivity.this, searchTerm));
                            searchThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A non-empty result is shown and stored with the trimmed input, the
                        // trimmed result and the current lan1/lan2 codes. The database is opened
                        // just for this insert and closed right after.
                        outputText.setText(TranslationState.translatedText);
                        historyDb.open();
                        historyDb.addHistory(inputEditText.getText().toString().trim(),
                                TranslationState.translatedText.trim(), appSettings.getString("lan1", "1"),
                                appSettings.getString("lan2", "1"));
                        historyDb.database.close();
                    }
                    break;

                // What 1 means here is decided by TranslateTask mode 1. The handler always goes on
                // to kind 5 with the current input.
                case 1:

                    try {
                        // Clearing the shared text first keeps a stale result from being read if
                        // the next attempt reports without writing anything.
                        TranslationState.translatedText = "";
                        String searchTerm = inputEditText.getText().toString().trim();


                        progressBar.setVisibility(View.VISIBLE); // show the progressbar while searching
                        Thread searchThread = new Thread(new DispatchRunnable(MainActivity.this, searchTerm));
                        searchThread.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * The first handler in the chain. It starts TranslateTask mode 0 when the result is empty
     * (what 0) or when a failure is reported (what 1).
     */
    public final Handler googleTranslateHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);


                    // Same empty-result fallback as myMemoryHandler, but the next attempt uses
                    // TranslateTask mode 0 instead of DispatchRunnable kind 5.
                    if (TranslationState.translatedText == null || TextUtils.isEmpty(TranslationState.translatedText)) {

                        TranslationState.translatedText = "";
                        String searchTerm = inputEditText.getText().toString().trim();


                        progressBar.setVisibility(View.VISIBLE); // show the progressbar while searching
                        Thread searchThread = new Thread(
                                new TranslateTask(MainActivity.this, searchTerm, 0));
                        searchThread.start();


                    } else {

                        outputText.setText(TranslationState.translatedText);
                        historyDb.open();
                        historyDb.addHistory(inputEditText.getText().toString().trim(),
                                TranslationState.translatedText.trim(),
                                appSettings.getString("lan1", "1"),
                                appSettings.getString("lan2", "1"));
                        historyDb.database.close();


                    }
                    break;
                case 1:
                    // The spinner is hidden and then shown again straight away, so it stays
                    // visible across the retry.
                    progressBar.setVisibility(View.GONE);
                    TranslationState.translatedText = "";
                    String searchTerm = inputEditText.getText().toString().trim();


                    progressBar.setVisibility(View.VISIBLE); // show the progressbar while searching
                    Thread searchThread = new Thread(
                            new TranslateTask(MainActivity.this, searchTerm, 0));
                    searchThread.start();
                    break;
            }

        }

    };

    /**
     * The retry starts TranslateTask mode 1 on an empty result or on what 1; unlike the other
     * retries, the spinner stays hidden while that attempt runs.
     */
    public final Handler googleApiHandler = new Handler(Looper.myLooper())
    {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);


                    if (TranslationState.translatedText == null || TextUtils.isEmpty(TranslationState.translatedText)) {

                        TranslationState.translatedText = "";
                        String searchTerm = inputEditText.getText().toString().trim();


                        Thread searchThread = new Thread(new TranslateTask(MainActivity.this, searchTerm, 1));
                        searchThread.start();


                    } else {

                        // Same display-and-history step as the other handlers. The text is trimmed
                        // only in the stored row; the view shows it untrimmed.
                        outputText.setText(TranslationState.translatedText);
                        historyDb.open();
                        historyDb.addHistory(inputEditText.getText().toString().trim(),
                                TranslationState.translatedText.trim(), appSettings.getString("lan1", "1"),
                                appSettings.getString("lan2", "1"));
                        historyDb.database.close();


                    }
                    break;
                case 1:
                    progressBar.setVisibility(View.GONE);
                    TranslationState.translatedText = "";
                    String searchTerm = inputEditText.getText().toString().trim();


                    Thread searchThread = new Thread(new TranslateTask(MainActivity.this, searchTerm, 1));
                    searchThread.start();
                    break;
            }

        }
    };



    /**
     * Starts a mode 2 translation of the given text off the main thread. Its outcome goes to
     * googleTranslateHandler; each failed endpoint hands on to the next (mode 0, mode 1, then
     * DispatchRunnable kind 5), whose outcome resultHandler shows without retrying.
     */
    public final void startTranslation(String str) {
        // The spinner is shown here and stays on through the retries until a handler hides it.
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new TranslateTask(this, str, 2)).start();
    }


    /**
     * The end of the chain. It never starts another attempt: a non-empty result is shown and
     * saved, and anything else shows the language_not string.
     */
    public final Handler resultHandler = new Handler(Looper.myLooper()) {  // handles translations

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);


                    // The null check comes before isEmpty. TextUtils.isEmpty would also accept
                    // null, so this check is mainly defensive.
                    if (TranslationState.translatedText != null && !TextUtils.isEmpty(TranslationState.translatedText)) {

                        outputText.setText(TranslationState.translatedText);
                        historyDb.open();
                        historyDb.addHistory(inputEditText.getText().toString().trim(),
                                TranslationState.translatedText.trim(), appSettings.getString("lan1", "1"),
                                appSettings.getString("lan2", "1"));
                        historyDb.database.close();


                    } else {
                        outputText.setText(getResources().getString(R.string.language_not));
                    }
                    break;

                // what 1 skips the text check and goes straight to the not-available message, and
                // nothing is written to history.
                case 1:
                    progressBar.setVisibility(View.GONE);
                    outputText.setText(getResources().getString(R.string.language_not));
                    break;
            }
        }
    };


    /**
     * Gives the anchored adaptive banner size for the full screen width in dp, which both banners
     * use.
     */
    public final r4.e_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // so 392 dp is requested.
        float scaleFactor = widthPixels / outMetrics.density;
        int adWidth = (int) scaleFactor;

        return r4.e_2.a(this, adWidth);
    }


    public final void showUpdateSnackbar() {
        try {
            // LENGTH_INDEFINITE keeps the snackbar until its action is tapped or it is dismissed,
            // so the restart prompt cannot time out.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_INDEFINITE);
            // Tapping INSTALL runs ActionClickListener index 12.
            ActionClickListener installClick = new ActionClickListener(this, 12);
            snackbar.setAction("INSTALL", installClick);
            int rateColor = getResources().getColor(R.color.rate_active_color);
            snackbar.setActionTextColor(rateColor);
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
