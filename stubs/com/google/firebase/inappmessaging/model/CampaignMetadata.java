// Stand-in for In-App Messaging's campaign metadata: id and whether it is a test message.
package com.google.firebase.inappmessaging.model;

public class CampaignMetadata {
    public String campaignId;
    public boolean isTestMessage;
}
