// Stand-in for the Google Mobile Ads SDK (not served here): the ad client factory.
package q5;

public class ds0 {
}
