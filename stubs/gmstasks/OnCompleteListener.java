// Stand-in for Google Play services Tasks (not served here): told when a task has finished.
package gmstasks;

public interface OnCompleteListener {
    Object onFetchComplete(ConfigTask task);
}
