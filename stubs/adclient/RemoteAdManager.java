// Stand-in for the ads SDK's remote banner manager: destroy releases the banner (a stand-in banner holds nothing).
package adclient;

import android.os.RemoteException;

public class RemoteAdManager {
    public void destroy() throws RemoteException {
    }
}
