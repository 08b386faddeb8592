// Stand-in for Firebase A/B Testing: one experiment, kept in its string map form.
package abtesting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * fromMap here only checks that each required key maps to a non-null string and keeps every value
 * unparsed, unlike Firebase's class, which converts the times to numbers.
 */
public class ExperimentInfo {
    public static final String[] REQUIRED_KEYS = {"experimentId", "variantId", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis"};

    // The start time in milliseconds.
    public final Map<String, String> values = new HashMap<>();

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        values.put("experimentId", experimentId);
        values.put("variantId", variantId);
        values.put("triggerEvent", triggerEvent);
        values.put("experimentStartTime", String.valueOf(startTime.getTime()));
        values.put("triggerTimeoutMillis", String.valueOf(triggerTimeoutMillis));
        values.put("timeToLiveMillis", String.valueOf(timeToLiveMillis));
    }

    private ExperimentInfo(Map<String, String> map) {
        values.putAll(map);
    }

    public Map<String, String> toStringMap() {
        return new HashMap<>(values);
    }

    public static void validate(Map<String, String> map) throws AbTestingException {
        for (String key : REQUIRED_KEYS) {
            if (map.get(key) == null) {
                throw new AbTestingException("The experiment is missing " + key);
            }
        }
    }

    public static ExperimentInfo fromMap(Map<String, String> map) throws AbTestingException {
        validate(map);
        return new ExperimentInfo(map);
    }
}
