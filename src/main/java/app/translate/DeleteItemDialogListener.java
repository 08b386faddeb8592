/*
 * Performs the delete once the user confirms with YES in the dialog from DeleteItemClickListener.
 * It shows the activity's ad container again, opens the database helper, parses the stored row's
 * translationId to an int, deletes that record and reloads the list the owner displays.
 */
package app.translate;

import android.content.DialogInterface;
import android.view.View;

import calvora.italiantofrenchtranslator.Favoritectivity.FavoriteList;
import calvora.italiantofrenchtranslator.HistoryActivity.HistoryAdapter;

public final class DeleteItemDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;

    public DeleteItemDialogListener(FavoriteList favoriteList, int i) {
        this.kind = 0;
        this.target = favoriteList;
        this.position = i;
    }

    public DeleteItemDialogListener(HistoryAdapter historyAdapter, int i) {
        this.kind = 1;
        this.target = historyAdapter;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                FavoriteList favoriteList = (FavoriteList) this.target;
                int i2 = this.position;
                favoriteList.activity.adContainer.setVisibility(View.VISIBLE);
                favoriteList.activity.dbHelper.open();
                try {
                    // The id is held as a string; if it is not a valid integer the exception is
                    // printed and neither delete nor reload runs, though the ad container is
                    // already visible and the helper already opened.
                    int parseInt = Integer.parseInt(favoriteList.items.get(i2).translationId);
                    favoriteList.activity.dbHelper.delete(parseInt);
                    // Reloading right after the delete rebuilds the displayed favourites so the
                    // removed record disappears.
                    favoriteList.activity.loadFavorites();
                    return;
                } catch (NumberFormatException e) {
                    System.out.println("Could not parse " + e);
                    return;
                }
            default:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                int i3 = this.position;
                // Same as the favourites case, except that the helper is opened before the ad
                // container is shown and loadHistory does the refresh.
                historyAdapter.activity.dbHelper.open();
                historyAdapter.activity.adContainer.setVisibility(View.VISIBLE);
                try {
                    int parseInt2 = Integer.parseInt(historyAdapter.items.get(i3).translationId);
                    historyAdapter.activity.dbHelper.delete(parseInt2);
                    historyAdapter.activity.loadHistory();
                    return;
                } catch (NumberFormatException e2) {
                    System.out.println("Could not parse " + e2);
                    return;
                }
        }
    }
}
