/*
 * Opens a delete confirmation when a row's delete control is tapped in either the favourites list
 * or the history list. Each constructor stores the list owner and the row position. onClick builds
 * a non-cancelable AlertDialog with the shared delete layout, hides the activity's ad container
 * and starts a native ad load that receives the inflated dialog view. It then wires YES to
 * DeleteItemDialogListener and NO to CancelDialogListener with the same owner, and both of those
 * show the ad container again.
 */
package app.translate;

import android.app.AlertDialog;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.q9_2;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.t6_2;

import java.util.Objects;

import q5.ds0;
import q5.lg;
import q5.mg;
import q5.ro;
import q5.sg;
import q5.tg;
import q5.zf;

import c7.d_2;
import androidx.appcompat.app.AppCompatActivity;
import r4.c_2;
import app.callbacks.TaskDispatcher;

import calvora.italiantofrenchtranslator.Favoritectivity.FavoriteList;
import calvora.italiantofrenchtranslator.HistoryActivity.HistoryAdapter;
import calvora.italiantofrenchtranslator.R;

public final class DeleteItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Row index captured when the listener was created; it is passed unchanged to
     * DeleteItemDialogListener, which uses it to find the record to delete.
     */
    public final int position;
    public final Object target;

    public DeleteItemClickListener(FavoriteList favoriteList, int i) {
        this.kind = 0;
        this.target = favoriteList;
        this.position = i;
    }

    public DeleteItemClickListener(HistoryAdapter historyAdapter, int i) {
        this.kind = 1;
        this.target = historyAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoriteList favoriteList = (FavoriteList) this.target;
                int i = this.position;
                // Fails here with NullPointerException if the owner is null, before any dialog or
                // ad work starts.
                Objects.requireNonNull(favoriteList);
                AlertDialog.Builder showDialogMessage = new AlertDialog.Builder(favoriteList.context);
                showDialogMessage.setTitle(favoriteList.context.getResources().getString(R.string.delete_dialog_title));
                showDialogMessage.setIcon(R.drawable.ic_delete_forever_black_36dp);
                // The same inflated view is both set as the dialog content and handed to
                // TaskDispatcher below, so both work on one instance.
                View dialog = favoriteList.activity.getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
                showDialogMessage.setView(dialog);
                // The dialog can only be closed with YES or NO.
                showDialogMessage.setCancelable(false);
                // Hidden while the dialog is open; the YES and NO listeners make it visible again,
                // so any new way out of this dialog must do the same.
                favoriteList.activity.adContainer.setVisibility(View.GONE);
                // Load a native ad into the dialog layout.
                AppCompatActivity baseActivity = favoriteList.activity;
                String string = baseActivity.getResources().getString(R.string.admob_native);
                ds0 client = mg.f.b;
                q9_2 adapterCreator = new q9_2();
                Objects.requireNonNull(client);
                b5_2 adLoaderBuilder = (b5_2) new lg(client, baseActivity, string, adapterCreator).d(baseActivity, false);
                // Receives the activity together with the exact dialog view passed to setView
                // above.
                TaskDispatcher listener = new TaskDispatcher(favoriteList.activity, dialog);
                // Each RemoteException in the ad steps is logged and swallowed, so an ad failure
                // never stops the confirmation dialog from being shown.
                try {
                    adLoaderBuilder.W0(new ro(listener));
                } catch (RemoteException e) {
                    d_2.t("Failed to add google native ad listener", e);
                }
                c_2 adLoader;
                try {
                    adLoader = new c_2(baseActivity, adLoaderBuilder.b(), zf.a);
                } catch (RemoteException e2) {
                    d_2.q("Failed to build AdLoader.", e2);
                    // On a build failure a replacement is constructed from a fresh t6_2, so
                    // adLoader is assigned on both paths and the load step below runs unchanged.
                    t6_2 fallbackDelegate = new t6_2();
                    adLoader = new c_2(baseActivity, new s6_2(fallbackDelegate), zf.a);
                }
                sg requestBuilder = new sg();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                tg adRequest = new tg(requestBuilder);
                try {
                    adLoader.c.h0(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException e3) {
                    d_2.q("Failed to load ad.", e3);
                }
                // YES gets the captured position so the delete handler can find the row; NO only
                // restores the ad container and cancels.
                showDialogMessage.setPositiveButton("YES", new DeleteItemDialogListener(favoriteList, i));
                showDialogMessage.setNegativeButton("NO", new CancelDialogListener(favoriteList));
                // show() returns at once; deletion happens later, and only if YES is pressed.
                showDialogMessage.show();
                return;
            // History case: the same steps with HistoryAdapter as owner and its context, activity
            // and ad container.
            default:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                int i2 = this.position;
                Objects.requireNonNull(historyAdapter);
                AlertDialog.Builder showDialogMessage2 = new AlertDialog.Builder(historyAdapter.context);
                showDialogMessage2.setTitle(historyAdapter.context.getResources().getString(R.string.delete_dialog_title));
                showDialogMessage2.setIcon(R.drawable.ic_delete_forever_black_36dp);
                View dialog2 = historyAdapter.activity.getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
                showDialogMessage2.setView(dialog2);
                showDialogMessage2.setCancelable(false);
                historyAdapter.activity.adContainer.setVisibility(View.GONE);
                // Load a native ad into the dialog layout.
                AppCompatActivity baseActivity2 = historyAdapter.activity;
                String string2 = baseActivity2.getResources().getString(R.string.admob_native);
                ds0 client2 = mg.f.b;
                q9_2 adapterCreator2 = new q9_2();
                Objects.requireNonNull(client2);
                b5_2 adLoaderBuilder2 = (b5_2) new lg(client2, baseActivity2, string2, adapterCreator2).d(baseActivity2, false);
                TaskDispatcher listener2 = new TaskDispatcher(historyAdapter.activity, dialog2);
                try {
                    adLoaderBuilder2.W0(new ro(listener2));
                } catch (RemoteException e4) {
                    d_2.t("Failed to add google native ad listener", e4);
                }
                c_2 adLoader2;
                try {
                    adLoader2 = new c_2(baseActivity2, adLoaderBuilder2.b(), zf.a);
                } catch (RemoteException e5) {
                    d_2.q("Failed to build AdLoader.", e5);
                    t6_2 fallbackDelegate2 = new t6_2();
                    adLoader2 = new c_2(baseActivity2, new s6_2(fallbackDelegate2), zf.a);
                }
                sg requestBuilder2 = new sg();
                requestBuilder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                tg adRequest2 = new tg(requestBuilder2);
                try {
                    adLoader2.c.h0(adLoader2.a.a(adLoader2.b, adRequest2));
                } catch (RemoteException e6) {
                    d_2.q("Failed to load ad.", e6);
                }
                showDialogMessage2.setPositiveButton("YES", new DeleteItemDialogListener(historyAdapter, i2));
                showDialogMessage2.setNegativeButton("NO", new CancelDialogListener(historyAdapter));
                showDialogMessage2.show();
                return;
        }
    }
}
