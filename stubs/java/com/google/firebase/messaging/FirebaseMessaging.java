// Stand-in for Firebase Cloud Messaging (not served here): keeps the topics subscribed.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {

    public static final Set<String> topicos = new CopyOnWriteArraySet<>();

    private static final FirebaseMessaging instancia = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instancia;
    }

    public void subscribeToTopic(String topico) {
        topicos.add(topico);
    }
}
