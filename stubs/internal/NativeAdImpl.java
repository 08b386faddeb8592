// Stand-in for the Google Mobile Ads SDK (not served here): the plain native ad the loader hands out (headline only).
package internal;

import android.graphics.drawable.Drawable;

import nativead.NativeAd;

public class NativeAdImpl implements NativeAd {
    public static class Icon {
        public Drawable drawable;
    }

    public final String headline;
    public Icon icon;

    public NativeAdImpl(String headline) {
        this.headline = headline;
    }

    public String getHeadline() { return headline; }
    /**
     * Always null in this stub; the SDK returns the ad's own text.
     */
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public String getPrice() { return null; }
    public String getStore() { return null; }
    public String getAdvertiser() { return null; }
    public Double getStarRating() { return null; }
}
