// Stand-in for Snap Login Kit's com.snap.loginkit.UserDataQuery (Snapchat sign-in), which no registry
// here serves: which user fields a user-data fetch asks for. Fields not asked for come back null.
package com.snap.loginkit;

public class UserDataQuery {
    final boolean displayName;
    final boolean externalId;
    final BitmojiQuery bitmoji;

    private UserDataQuery(Builder builder) {
        this.displayName = builder.displayName;
        this.externalId = builder.externalId;
        this.bitmoji = builder.bitmoji;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean displayName;
        private boolean externalId;
        private BitmojiQuery bitmoji;

        private Builder() {
        }

        public Builder withDisplayName() {
            displayName = true;
            return this;
        }

        public Builder withExternalId() {
            externalId = true;
            return this;
        }

        /** Asked for by the app; nothing reads an id token, so the stand-in's answers carry none. */
        public Builder withIdToken() {
            return this;
        }

        public Builder withBitmoji(BitmojiQuery bitmojiQuery) {
            bitmoji = bitmojiQuery;
            return this;
        }

        public UserDataQuery build() {
            return new UserDataQuery(this);
        }
    }
}
