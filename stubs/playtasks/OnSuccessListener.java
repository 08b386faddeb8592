// Stand-in for the Play Core tasks library (not served here): a task's success listener.
package playtasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
