/*
 * Lists the rows stored with favourite flag "0" by filling in the three hooks of
 * ListScreenActivity: the title, the listener for the clear-all dialog and the loading step.
 * loadHistory reads the rows into TranslationState.historyItems and gives that same list to a
 * HistoryAdapter. Each row's delete icon gets a DeleteItemClickListener for its position.
 */
package calvora.italiantofrenchtranslator;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import app.translate.DeleteItemClickListener;
import app.translate.HistoryClearDialogListener;
import app.translate.HistoryEntry;
import app.translate.ItemClickListener;
import app.translate.TranslationState;

/**
 * The translation history, newest first; a row opens TranslateActivity, its icon deletes it.
 */
public class HistoryActivity extends ListScreenActivity {

    @Override
    public int titleRes() {
        return R.string.nav_history;
    }

    @Override
    public DialogInterface.OnClickListener clearListener(int kind) {
        return new HistoryClearDialogListener(this, kind);
    }

    @Override
    public void load() {
        loadHistory();
    }

    // The shared list and the adapter hold the same rows, so ItemClickListener's position matches.
    public void loadHistory() {
        // open() must run first, because getHistory queries the database field that open() sets.
        // The handle is closed again right after the read.
        dbHelper.open();
        TranslationState.historyItems = dbHelper.getHistory();
        dbHelper.database.close();
        listView.setAdapter(new HistoryAdapter(this, TranslationState.historyItems));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Keeps the screen with its own type, HistoryActivity, next to the plain Context that
     * RowAdapter stores.
     */
    public static class HistoryAdapter extends RowAdapter {
        public final HistoryActivity activity;

        public HistoryAdapter(HistoryActivity activity, ArrayList<HistoryEntry> items) {
            super(activity, items);
            this.activity = activity;
        }

        @Override
        public View.OnClickListener deleteListener(int position) {
            return new DeleteItemClickListener(this, position);
        }
    }
}
