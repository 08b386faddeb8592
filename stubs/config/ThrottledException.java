// Stand-in for Firebase Remote Config (not served here): the fetch was refused as too frequent.
package config;

public class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
