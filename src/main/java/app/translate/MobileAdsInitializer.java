/*
 * Handles an initialization-status callback through one shared instance, turning the status into a
 * map keyed by adapter name and walking its entries without acting on them. The branch on
 * statusImpl.n decides where the map comes from.
 */
package app.translate;

import com.google.android.gms.internal.ads.ie;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import q5.vg;
import q5.xg;

public final class MobileAdsInitializer implements v4.c_2 {
    /**
     * Holds no state, so this single instance can serve every callback.
     */
    public static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    @Override
    public final void a(v4.b_2 status) {
        Map map;
        ie statusImpl = (ie) status;
        // When n is 6, a fresh map with one entry, keyed by the MobileAds class name, takes the
        // place of o; any other n casts o to a Map, which throws ClassCastException if o is not
        // one.
        switch (statusImpl.n) {
            case 6:
                xg source = (xg) statusImpl.o;
                HashMap hashMap = new HashMap();
                map = hashMap;
                hashMap.put("com.google.android.gms.ads.MobileAds", new vg());
                break;
            default:
                map = (Map) statusImpl.o;
                break;
        }
        // Adapter statuses are read but not used
        for (String adapterName : (Set<String>) map.keySet()) {
            v4.a_2 adapterStatus = (v4.a_2) map.get(adapterName);
        }
    }
}
