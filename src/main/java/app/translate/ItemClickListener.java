/*
 * Opens TranslateActivity for a tapped row on the favourites or history screen. kind, set by the
 * constructor, picks the owner activity and whether the row comes from
 * TranslationState.favoriteItems or historyItems. The row's id, both texts, both language tags and
 * the favourite flag go into the Intent as extras. After the start call, the owner's interstitial
 * ad is shown if it exists.
 */
package app.translate;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import z4.a_2;

import calvora.italiantofrenchtranslator.Favoritectivity;
import calvora.italiantofrenchtranslator.HistoryActivity;
import calvora.italiantofrenchtranslator.TranslateActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Favoritectivity favoritectivity) {
        this.kind = 0;
        this.target = favoritectivity;
    }

    public ItemClickListener(HistoryActivity historyActivity) {
        this.kind = 1;
        this.target = historyActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                Favoritectivity resultActivity = (Favoritectivity) this.target;
                Objects.requireNonNull(resultActivity);
                Intent startNewActivity = new Intent(resultActivity, TranslateActivity.class);
                // Reads the shared static list at the clicked position, not the adapter, so
                // favoriteItems must hold rows in displayed order; a position past its end throws
                // IndexOutOfBoundsException.
                startNewActivity.putExtra("ID", TranslationState.favoriteItems.get(i).translationId);
                startNewActivity.putExtra("strLang1", TranslationState.favoriteItems.get(i).inputText);
                startNewActivity.putExtra("strLang2", TranslationState.favoriteItems.get(i).outputText);
                startNewActivity.putExtra("tagLang1", TranslationState.favoriteItems.get(i).sourceTag);
                startNewActivity.putExtra("tagLang2", TranslationState.favoriteItems.get(i).targetTag);
                startNewActivity.putExtra("Fav", TranslationState.favoriteItems.get(i).favorite);
                // setFlags replaces any flags already on the Intent; with CLEAR_TOP, Android
                // finishes any activities above an existing TranslateActivity in this task before
                // delivering the Intent.
                startNewActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultActivity.startActivity(startNewActivity);
                // Show the interstitial ad if one has been loaded.
                a_2 ad = resultActivity.interstitialAd;
                if (ad != null) ad.d(resultActivity);
                return;
            // History case mirrors the favourites one with historyItems as the source; any kind
            // other than 0 lands here.
            default:
                HistoryActivity resultActivity2 = (HistoryActivity) this.target;
                Objects.requireNonNull(resultActivity2);
                Intent startNewActivity2 = new Intent(resultActivity2, TranslateActivity.class);
                startNewActivity2.putExtra("ID", TranslationState.historyItems.get(i).translationId);
                startNewActivity2.putExtra("strLang1", TranslationState.historyItems.get(i).inputText);
                startNewActivity2.putExtra("strLang2", TranslationState.historyItems.get(i).outputText);
                startNewActivity2.putExtra("tagLang1", TranslationState.historyItems.get(i).sourceTag);
                startNewActivity2.putExtra("tagLang2", TranslationState.historyItems.get(i).targetTag);
                startNewActivity2.putExtra("Fav", TranslationState.historyItems.get(i).favorite);
                startNewActivity2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultActivity2.startActivity(startNewActivity2);
                // Show the interstitial ad if one has been loaded.
                a_2 adManager = resultActivity2.interstitialAd;
                if (adManager != null) adManager.d(resultActivity2);
                return;
        }
    }
}
