// Stand-in for Google Mobile Ads' banner manager (not served here): holds the banner's loaded ad.
package c.b.b.a.g.a;

import android.os.RemoteException;

public final class it {
    // The loaded ad, null until the view loads a request.
    public Ad i;

    // A loaded banner ad: records destroy, pause and resume.
    public static final class Ad {
        public boolean destroyed, paused;

        public void c() throws RemoteException {
            destroyed = true;
        }

        public void d() throws RemoteException {
            paused = true;
        }

        public void g() throws RemoteException {
            paused = false;
        }
    }
}
