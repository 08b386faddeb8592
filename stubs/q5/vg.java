// Stand-in for the Google Mobile Ads SDK (not served here): one adapter's status.
package q5;

public class vg implements v4.a_2 {
}
