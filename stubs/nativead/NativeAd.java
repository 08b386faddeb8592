// Stand-in for the Google Mobile Ads SDK (not served here): a loaded native ad.
package nativead;

public interface NativeAd {
    String getHeadline();
    String getBody();
    String getCallToAction();
    String getPrice();
    String getStore();
    String getAdvertiser();
    Double getStarRating();

    interface OnLoadListener {
        void populateNativeAd(NativeAd nativeAd);
    }
}
