// Stand-in for the Google Mobile Ads SDK (not served here): an ad load error.
package com.google.android.gms.ads;

public class e_2 {
}
