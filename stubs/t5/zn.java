// Stand-in for the ads SDK's native ad loader builder.
package t5;

import android.os.RemoteException;

public final class zn {
    public final eq registrations = new eq();

    public zn(String adUnitId) {
    }

    public void j3(p20 loaded) throws RemoteException {
        registrations.loaded = loaded;
    }

    public void T2(em listener) throws RemoteException {
        registrations.listener = listener;
    }

    public void A0(lt options) throws RemoteException {
    }

    public dq b() throws RemoteException {
        return new dq(registrations);
    }
}
