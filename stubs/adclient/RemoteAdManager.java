// Stand-in for the ads SDK's remote banner manager: destroy releases the banner.
package adclient;

import android.os.RemoteException;

public class RemoteAdManager {
    public boolean destroyed;

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
