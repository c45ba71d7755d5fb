// Stand-in for Firebase Analytics (not served here): events are only logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
    }

    private static final FirebaseAnalytics instancia = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instancia;
    }

    /**
     * Only logs the event, while Firebase Analytics records it for upload.
     */
    public void logEvent(String nome, Bundle parametros) {
        Log.d("FirebaseAnalytics", nome + " " + parametros);
    }
}
