// Stand-in for Play Core (not served here): receives the review dialog's end and completes the flow's task.
package playcore;

import android.os.Bundle;
import android.os.Handler;

import playtasks.TaskCompletionSource;

public class ResultReceiver extends android.os.ResultReceiver {
    public final TaskCompletionSource source;

    public ResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    // The flow never tells whether a review was left: any end completes the task.
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.task.setResult(null);
    }
}
