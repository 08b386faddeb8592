/*
 * Lists the rows stored with favourite flag "1" by filling in the three hooks of
 * ListScreenActivity: the title, the listener for the clear-all dialog and the loading step.
 * loadFavorites reads the rows into TranslationState.favoriteItems and gives that same list to a
 * FavoriteList adapter. Each row's delete icon gets a DeleteItemClickListener for its position.
 */
package calvora.italiantofrenchtranslator;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import app.translate.DeleteItemClickListener;
import app.translate.FavoriteClearDialogListener;
import app.translate.HistoryEntry;
import app.translate.ItemClickListener;
import app.translate.TranslationState;

/**
 * The stored favourites, newest first; a row opens TranslateActivity, its icon deletes it.
 */
public class Favoritectivity extends ListScreenActivity {

    @Override
    public int titleRes() {
        return R.string.nav_favorites;
    }

    @Override
    public DialogInterface.OnClickListener clearListener(int kind) {
        return new FavoriteClearDialogListener(this, kind);
    }

    @Override
    public void load() {
        loadFavorites();
    }

    // The shared list and the adapter hold the same rows, so ItemClickListener's position matches.
    public void loadFavorites() {
        // open() must run first, because getFavorites queries the database field that open() sets.
        // The handle is closed again right after the read.
        dbHelper.open();
        TranslationState.favoriteItems = dbHelper.getFavorites();
        dbHelper.database.close();
        listView.setAdapter(new FavoriteList(this, TranslationState.favoriteItems));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Keeps the screen with its own type, Favoritectivity, next to the plain Context that
     * RowAdapter stores.
     */
    public static class FavoriteList extends RowAdapter {
        public final Favoritectivity activity;

        public FavoriteList(Favoritectivity activity, ArrayList<HistoryEntry> items) {
            super(activity, items);
            this.activity = activity;
        }

        @Override
        public View.OnClickListener deleteListener(int position) {
            return new DeleteItemClickListener(this, position);
        }
    }
}
