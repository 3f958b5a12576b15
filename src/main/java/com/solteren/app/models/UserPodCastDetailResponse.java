package com.solteren.app.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user's podcasts. Java, so podCastData is read as a platform type: callers both assign a
 * nullable list to it and call isEmpty() on it after a null check.
 */
public class UserPodCastDetailResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<PodCastData> podCastData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PodCastData> getPodCastData() {
        return podCastData;
    }

    public void setPodCastData(List<PodCastData> podCastData) {
        this.podCastData = podCastData;
    }
}
