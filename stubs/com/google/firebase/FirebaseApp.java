// Stand-in for the Firebase app object: the process's default app, made on first use.
package com.google.firebase;

public final class FirebaseApp {
    private static volatile FirebaseApp defaultApp;

    public static FirebaseApp getInstance() {
        if (defaultApp == null) {
            synchronized (FirebaseApp.class) {
                if (defaultApp == null) {
                    // This is made on demand; Firebase throws when the default app is not
                    // initialized.
                    defaultApp = new FirebaseApp();
                }
            }
        }
        return defaultApp;
    }
}
