// Stand-in for Firebase Instance ID (not served here): one token per install, made on first request.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instancia = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return instancia;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID() + ":" + UUID.randomUUID();
        }
        return token;
    }
}
