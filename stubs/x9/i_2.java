// Stand-in for In-App Messaging's InAppMessage: its type and campaign metadata.
package x9;

import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.MessageType;

public class i_2 {
    public MessageType a;
    public CampaignMetadata b;
}
