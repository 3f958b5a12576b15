package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One reaction on a recorded room or an episode. Callers only count them, so no field is read.
 */
class UserReactionsItem() : Parcelable {
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReactionsItem> {
        override fun createFromParcel(parcel: Parcel): UserReactionsItem {
            return UserReactionsItem(parcel)
        }

        override fun newArray(size: Int): Array<UserReactionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
