// Stand-in for In-App Messaging's campaign content: whether it is a test campaign, and its triggers.
package pa;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final boolean testCampaign;
    private final List<i9.h_2> triggers;

    public c_2(boolean testCampaign, List<i9.h_2> triggers) {
        this.testCampaign = testCampaign;
        this.triggers = new ArrayList<>(triggers);
    }

    /** Whether it is a test campaign. */
    public boolean A() {
        return testCampaign;
    }

    /** Its triggering conditions. */
    public List<i9.h_2> D() {
        return triggers;
    }
}
