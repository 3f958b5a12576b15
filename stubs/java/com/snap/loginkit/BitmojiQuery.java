// Stand-in for Snap Login Kit's com.snap.loginkit.BitmojiQuery (Snapchat sign-in), which no registry
// here serves: which Bitmoji fields a user-data fetch asks for.
package com.snap.loginkit;

public class BitmojiQuery {
    final boolean twoDAvatarUrl;

    private BitmojiQuery(Builder builder) {
        this.twoDAvatarUrl = builder.twoDAvatarUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean twoDAvatarUrl;

        private Builder() {
        }

        /** Asked for by the app; the stand-in's accounts have no avatar id, and nothing reads one. */
        public Builder withAvatarId() {
            return this;
        }

        public Builder withTwoDAvatarUrl() {
            twoDAvatarUrl = true;
            return this;
        }

        public BitmojiQuery build() {
            return new BitmojiQuery(this);
        }
    }
}
