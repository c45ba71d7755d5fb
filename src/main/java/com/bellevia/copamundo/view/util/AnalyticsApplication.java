/*
 * Application subclass that lazily creates one Google Analytics tracker and returns that same
 * instance on every call; synchronized keeps concurrent first calls from creating two trackers.
 */
package com.bellevia.copamundo.view.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    private static final String ID_RASTREAMENTO = "UA-XXXXXXXX-X";

    private Tracker tracker;

    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(ID_RASTREAMENTO);
        }
        return tracker;
    }
}
