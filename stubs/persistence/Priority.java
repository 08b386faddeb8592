// Stand-in for Play Core (not served here): the listener the review flow's task gets; nothing is left to do when it ends.
package persistence;

import playtasks.OnCompleteListener;
import playtasks.Task;

public enum Priority implements OnCompleteListener {
    DEFAULT;

    @Override
    public void onReviewComplete(Task task) {
    }
}
