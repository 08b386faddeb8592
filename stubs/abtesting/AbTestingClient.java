// Stand-in for Firebase A/B Testing: keeps the active experiments; it needs Analytics, absent unless the caller says so.
package abtesting;

import java.util.ArrayList;
import java.util.List;

public class AbTestingClient {
    public final boolean analyticsAvailable;
    public final List<ExperimentInfo> experiments = new ArrayList<>();

    public AbTestingClient(boolean analyticsAvailable) {
        this.analyticsAvailable = analyticsAvailable;
    }

    public void ensureAnalyticsAvailable() throws AbTestingException {
        if (!analyticsAvailable) {
            throw new AbTestingException("The Analytics SDK is not available.");
        }
    }

    public void addExperiments(List<ExperimentInfo> list) throws AbTestingException {
        ensureAnalyticsAvailable();
        experiments.addAll(list);
    }
}
