// Stand-in for the Google Mobile Ads SDK (not served here): the status source for "only this SDK, ready".
package q5;

public class xg {
}
