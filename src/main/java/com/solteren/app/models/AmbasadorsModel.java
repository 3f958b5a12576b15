/*
 * Gson fills each private field from the JSON key in its @SerializedName, and the getters return
 * the fields unchanged. A key the response lacks leaves its field null. setFollowing is the only
 * setter, so the follow state is the one value a caller can change after parsing.
 */
package com.solteren.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A suggested or most active user. Java, because callers use both isFollowing() / setFollowing()
 * and the property form isFollowing.
 */
public class AmbasadorsModel {

    @SerializedName("_id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("tags")
    private String tags;

    /**
     * A Boolean rather than a boolean, so a missing key reads as null, not false.
     */
    @SerializedName("is_following")
    private Boolean following;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTags() {
        return tags;
    }

    public Boolean isFollowing() {
        return following;
    }

    public void setFollowing(Boolean following) {
        this.following = following;
    }
}
