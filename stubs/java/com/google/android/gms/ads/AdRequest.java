// Stand-in for Google Mobile Ads (not served here): a request that no ad ever answers.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public Builder addTestDevice(String dispositivo) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
