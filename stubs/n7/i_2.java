// Stand-in for Play Core (not served here): a task completion source.
package n7;

public class i_2<T> {
    public final l_2<T> a = new l_2<>();
}
