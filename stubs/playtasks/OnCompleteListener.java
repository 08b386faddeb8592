// Stand-in for the Play Core tasks library (not served here): a task's completion listener.
package playtasks;

public interface OnCompleteListener {
    void onReviewComplete(Task task);
}
