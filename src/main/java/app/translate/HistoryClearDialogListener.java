package app.translate;

import android.content.DialogInterface;
import android.view.View;

import calvora.italiantofrenchtranslator.HistoryActivity;

// YES = clear all, NO = cancel — distinguished by kind (0 = clear all).
public final class HistoryClearDialogListener implements DialogInterface.OnClickListener {

	public final HistoryActivity	activity;
	public final int				kind;

	public HistoryClearDialogListener(HistoryActivity activity, int kind) {
		this.activity = activity;
		this.kind     = kind;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Kind 0 must be passed for YES; any other value cancels.
		if (kind == 0) {
			// Delete ALL history entries; favourites stay in the shared table.
			HistoryActivity parent = activity;
			parent.adContainer.setVisibility(View.VISIBLE);
			parent.dbHelper.open();
			parent.dbHelper.database.delete(
					"translator",
					"favourite = ?",
					new String[]{"0"});
			try {
				// Reloading shows the empty list; exceptions are printed and otherwise ignored.
				parent.loadHistory();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Cancel — restore ad and close dialog.
			activity.adContainer.setVisibility(View.VISIBLE);
			dialog.cancel();
		}
	}
}
