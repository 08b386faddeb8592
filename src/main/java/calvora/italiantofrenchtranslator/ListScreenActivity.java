/*
 * Builds the screen that both list activities share and leaves them three hooks: titleRes,
 * clearListener and load. onCreate sets the title and creates the database helper. It then adds a
 * banner sized to the screen width and starts loading an interstitial into interstitialAd. It
 * wires the clear-all button to a confirm dialog and only then calls load to fill the list.
 * populateNativeAd and showText fill a native ad's asset views, and RowAdapter binds one
 * HistoryEntry to each row.
 */
package calvora.italiantofrenchtranslator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.translate.HistoryEntry;
import internal.NativeAdImpl;
import nativead.NativeAd;
import r4.g_2;

/**
 * What the Favourites and History screens share: the list, the bottom banner, the interstitial,
 * the native ad of the delete dialogs and the "clear all" dialog.
 */
public abstract class ListScreenActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public TranslationDatabase dbHelper;
    /**
     * Stays null until the interstitial load succeeds, and a failed load sets it back to null, so
     * any reader has to check it before use.
     */
    public z4.a_2 interstitialAd;
    public ListView listView;

    // The screen's title string.
    public abstract int titleRes();

    // The "clear all" dialog's listener: kind 0 for YES, 1 for NO.
    public abstract DialogInterface.OnClickListener clearListener(int kind);

    // Reads the stored rows into the list.
    public abstract void load();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((TextView) findViewById(R.id.list_title)).setText(titleRes());
        listView = findViewById(R.id.list);
        // Must exist before load() runs at the end of onCreate, because both subclasses' load
        // methods open it.
        dbHelper = new TranslationDatabase(this);

        adContainer = findViewById(R.id.ad_view_container);
        g_2 bannerAdView = new g_2(this);
        bannerAdView.setAdUnitId(getString(R.string.ads_bannerid));
        adContainer.addView(bannerAdView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adaptive size takes the width in dp, which is pixels divided by density. For
        // example, 1080 px at density 3.0 gives 360.
        bannerAdView.setAdSize(r4.e_2.a(this, (int) (metrics.widthPixels / metrics.density)));
        bannerAdView.a(new r4.d_2(new r4.d_2.a_2()));

        // Loaded now so ItemClickListener can show it when a row is opened.
        z4.a_2.a(this, getString(R.string.ads_interid), new r4.d_2(new r4.d_2.a_2()), new z4.b_2() {
            @Override
            public void a(com.google.android.gms.ads.e_2 error) {
                interstitialAd = null;
            }

            @Override
            public void b(Object ad) {
                interstitialAd = (z4.a_2) ad;
            }
        });

        findViewById(R.id.btn_clear_all).setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.delete_dialog_title);
            builder.setIcon(R.drawable.ic_delete_forever_black_36dp);
            // Closed only by YES or NO, whose listeners show the banner again.
            builder.setCancelable(false);
            builder.setPositiveButton("YES", clearListener(0));
            builder.setNegativeButton("NO", clearListener(1));
            adContainer.setVisibility(View.GONE);
            builder.show();
        });
        // Runs last, after listView and dbHelper are set, because each subclass's load uses both.
        load();
    }

    // Fills the asset views of a delete dialog's ad; assets the ad lacks are hidden.
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Each asset view is registered with the ad view first, so the getters used below return
        // these same views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        showText(adView.getBodyView(), nativeAd.getBody());
        showText(adView.getCallToActionView(), nativeAd.getCallToAction());
        showText(adView.getPriceView(), nativeAd.getPrice());
        showText(adView.getStoreView(), nativeAd.getStore());
        showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        // A missing icon uses GONE so the layout closes the gap.
        NativeAdImpl ad = (NativeAdImpl) nativeAd;
        if (ad.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // A missing rating uses INVISIBLE, which keeps its space, while the icon uses GONE.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view has its content.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Null text hides the view but keeps its space. Otherwise the view is shown, and because of
     * the cast it must be a TextView.
     */
    public static void showText(View view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }

    // A list row shows the input and output text; the delete icon's listener comes from the screen.
    public abstract static class RowAdapter extends BaseAdapter {
        public final Context context;
        /**
         * The adapter keeps the list it is given, which is the same object the subclasses store in
         * TranslationState.
         */
        public final ArrayList<HistoryEntry> items;

        public RowAdapter(Context context, ArrayList<HistoryEntry> items) {
            this.context = context;
            this.items = items;
        }

        public abstract View.OnClickListener deleteListener(int position);

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id. The database id stays in
            // HistoryEntry.translationId.
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // A recycled row is reused as it is. Both texts and the delete listener are set again
            // on every call, so nothing from the row's previous position remains.
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
            }
            ((TextView) row.findViewById(R.id.row_input)).setText(items.get(position).inputText);
            ((TextView) row.findViewById(R.id.row_output)).setText(items.get(position).outputText);
            // A new listener on every bind ties the icon to the position the row shows now.
            row.findViewById(R.id.row_delete).setOnClickListener(deleteListener(position));
            return row;
        }
    }
}
