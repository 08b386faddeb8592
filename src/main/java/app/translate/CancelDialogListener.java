/*
 * Handles the NO button of the delete confirmation built by DeleteItemClickListener: it shows the
 * owner activity's ad container again, which that dialog had hidden, and cancels the dialog. The
 * kind set by the constructor picks whether target is cast to FavoriteList (0) or HistoryAdapter
 * (1).
 */
package app.translate;

import android.content.DialogInterface;
import android.view.View;

import calvora.italiantofrenchtranslator.Favoritectivity.FavoriteList;
import calvora.italiantofrenchtranslator.HistoryActivity.HistoryAdapter;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelDialogListener(FavoriteList favoriteList) {
        this.kind = 0;
        this.target = favoriteList;
    }

    public CancelDialogListener(HistoryAdapter historyAdapter) {
        this.kind = 1;
        this.target = historyAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((FavoriteList) this.target).activity.adContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
            // Any kind other than 0 lands here; only the constructors set kind, to 0 or 1.
            default:
                ((HistoryAdapter) this.target).activity.adContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                return;
        }
    }
}
