// Stand-in for the Google Mobile Ads SDK (not served here): the ad loader's callback type.
package loading;

public interface AdLoader {
    interface Callback {
        void run();
    }
}
