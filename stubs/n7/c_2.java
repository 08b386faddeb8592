// Stand-in for Play Core (not served here): a task's success listener.
package n7;

public interface c_2 {
    void b(Object result);
}
