package com.solteren.app.models;

import com.google.gson.annotations.SerializedName;

/**
 * A room whose creator offers the user to co-host it (dashboard "cohost_offer"). Java, because
 * callers use the getter calls and the property form.
 */
public class CoHostOffers {

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("tags")
    private String tags;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("creators_name")
    private String creatorsName;

    @SerializedName("is_ambassador")
    private Integer isAmbassador;

    public String getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTags() {
        return tags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreatorsName() {
        return creatorsName;
    }

    public Integer isAmbassador() {
        return isAmbassador;
    }
}
