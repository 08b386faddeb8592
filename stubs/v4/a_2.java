// Stand-in for the Google Mobile Ads SDK (not served here): an adapter's status.
package v4;

public interface a_2 {
}
