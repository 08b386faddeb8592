// Stand-in for Firebase Remote Config (not served here): one set of config values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class b_2 {
    // The fetch time of values that were never fetched (the defaults).
    public static final Date f = new Date(0L);

    public JSONObject a;
    public Date b;
    public JSONArray c;
    public JSONObject d;

    public b_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        // A copy, so later changes to the caller's object do not reach these values.
        a = new JSONObject(configs.toString());
        b = fetchTime;
        c = experiments;
        d = personalization;
    }
}
