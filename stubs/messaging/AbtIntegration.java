// Stand-in for Firebase In-App Messaging's A/B testing link.
package messaging;

import abtesting.AbTestingClient;

public class AbtIntegration {
    public final AbTestingClient abTesting;

    public AbtIntegration(AbTestingClient abTesting) {
        this.abTesting = abTesting;
    }
}
