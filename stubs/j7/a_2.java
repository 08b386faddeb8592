// Stand-in for Play Core in-app update (not served here): an install-state listener.
package j7;

public interface a_2 {
    void a(Object state);
}
