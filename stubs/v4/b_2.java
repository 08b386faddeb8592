// Stand-in for the Google Mobile Ads SDK (not served here): the initialization status.
package v4;

public interface b_2 {
}
