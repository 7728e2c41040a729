// Stand-in for Firebase Perf's SessionManager (firebase-perf not served): the one shared instance, tracking nothing.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
