// Stand-in for Google Analytics' hit builders (not served here): a hit is a map of its fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {
        /**
         * Unlike the Google Analytics builder, which marks the hit as a screen view, this stub
         * returns an empty map.
         */
        public Map<String, String> build() {
            return new HashMap<>();
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String categoria) {
            hit.put("category", categoria);
            return this;
        }

        public EventBuilder setAction(String acao) {
            hit.put("action", acao);
            return this;
        }

        public EventBuilder setLabel(String rotulo) {
            hit.put("label", rotulo);
            return this;
        }

        public EventBuilder setValue(long valor) {
            hit.put("value", Long.toString(valor));
            return this;
        }

        public EventBuilder setNonInteraction(boolean naoInteracao) {
            hit.put("nonInteraction", Boolean.toString(naoInteracao));
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
