// Stand-in for the ads SDK's banner client: holds the remote manager once a banner is loaded.
package adclient;

public class AdClient {
    public RemoteAdManager remoteManager;
}
