// Stand-in for Firebase A/B Testing: its error.
package abtesting;

public class AbTestingException extends Exception {
    public AbTestingException(String message) {
        super(message);
    }
}
