// Stand-in for the Google Mobile Ads SDK (not served here): the holder of the ad client factory.
package q5;

public class mg {
    public static final mg f = new mg();
    public final ds0 b = new ds0();
}
