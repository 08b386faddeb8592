package app.translate;

import android.content.DialogInterface;
import android.view.View;

import calvora.italiantofrenchtranslator.Favoritectivity;

// Handles both buttons of the "clear all items" confirmation dialog.
// kind 0 is the positive (clear) button; any other kind is the cancel button.
public final class FavoriteClearDialogListener implements DialogInterface.OnClickListener {

	public final Favoritectivity	activity;

	/** 0 → positive button (clear all); otherwise cancel button */
	public final int				kind;

	public FavoriteClearDialogListener(Favoritectivity activity, int kind) {
		this.activity = activity;
		this.kind     = kind;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Callers must pass 0 for the clear button; any other value is treated as cancel.
		if (kind == 0) {
			// Delete all favourites; history rows stay in the shared table.
			Favoritectivity parent = activity;
			parent.adContainer.setVisibility(View.VISIBLE);
			parent.dbHelper.open();
			parent.dbHelper.database.delete(
					"translator",
					"favourite = ?",
					new String[]{"1"});
			try {
				// Reloading rebuilds the list, now without favourites; any failure is only
				// printed, so the dialog still closes.
				parent.loadFavorites();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Cancel — just restore ad and close dialog.
			activity.adContainer.setVisibility(View.VISIBLE);
			dialog.cancel();
		}
	}
}
