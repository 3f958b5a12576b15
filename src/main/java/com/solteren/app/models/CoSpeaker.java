/*
 * Gson fills the fields from the listed JSON keys and creates each instance through the public
 * no-argument constructor. To pass co-hosts between components, writeToParcel writes the seven
 * fields and the Parcel constructor, reached through CREATOR, reads them back. Serializable offers
 * the other route, through Java serialization of the same fields.
 */
package com.solteren.app.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A co-host of a room ("multiple_co_host"). offerStatus 1 means the offer was accepted. userType is
 * set by the live room. Java, because callers use both getProfileUrl() / getFullname() and the
 * property form. Parcelable and Serializable, as MainActivity puts the list both ways.
 */
public class CoSpeaker implements Parcelable, Serializable {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("profile_url")
    private String profileUrl;

    @SerializedName("is_ambassador")
    private Integer isAmbassador;

    @SerializedName("offer_status")
    private Integer offerStatus;

    @SerializedName("user_type")
    private String userType;

    public CoSpeaker() {
    }

    // Reads fields in exactly the order writeToParcel writes them.
    protected CoSpeaker(Parcel in) {
        userId = in.readString();
        username = in.readString();
        fullname = in.readString();
        profileUrl = in.readString();
        // The two Integers go through readValue and writeValue, which keep a type tag and so can
        // carry null; readInt could not represent a missing value.
        isAmbassador = (Integer) in.readValue(Integer.class.getClassLoader());
        offerStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        userType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(fullname);
        dest.writeString(profileUrl);
        dest.writeValue(isAmbassador);
        dest.writeValue(offerStatus);
        dest.writeString(userType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must be a public static field named CREATOR, because Android looks it up by reflection
     * when it rebuilds a CoSpeaker from a Parcel, for example a list read back from an Intent.
     */
    public static final Creator<CoSpeaker> CREATOR = new Creator<CoSpeaker>() {
        @Override
        public CoSpeaker createFromParcel(Parcel in) {
            return new CoSpeaker(in);
        }

        @Override
        public CoSpeaker[] newArray(int size) {
            // Only sizes the array; every slot stays null until the caller fills it.
            return new CoSpeaker[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public Integer getIsAmbassador() {
        return isAmbassador;
    }

    public Integer getOfferStatus() {
        return offerStatus;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Changes only this object; a copy already written to a Parcel or serialized keeps the earlier
     * value.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
