// Stand-in for Google Play services Tasks (not served here): a continuation; its result becomes the next task's.
package gmstasks;

public interface Callback {
    Object onFetchComplete(ConfigTask task);
}
