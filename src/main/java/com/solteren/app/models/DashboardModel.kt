/*
 * Carries one dashboard payload, made of three strings and five optional lists of room records, so
 * it can be passed between Android components as a Parcel. The outer writeToParcel writes the
 * strings and then each list through writeList. The Parcel constructor reads the same fields back
 * in the same order through readList, so the two must change together. Each list element is one of
 * five nested Parcelable data classes; four of them share one field layout, and HappeningNow uses
 * that layout without date.
 */
package com.solteren.app.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults allow an empty instance with blank strings and null lists; a null list and an empty
 * list stay distinct after a Parcel round trip.
 */
class DashboardModel(


    var sxsw_title:String="",
    var sxsw_desc:String="",
    var is_ambassador:String="",

    var happening_now: ArrayList<HappeningNow>? = null,
    var upcomming: ArrayList<upcommingroom>? = null,
    var upcomming_sxsw: ArrayList<upcommingsxsw>? = null,
    var past_rooms: ArrayList<pastrooms>? = null,
    var podcast: ArrayList<podcastroom>? = null

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Passing upcommingroom and the
     * other bare class names works because each nested class's companion object is named CREATOR
     * and is the Creator; HappeningNow.CREATOR names the same kind of object explicitly.
     * readString()!! throws if a null string was written, which writeToParcel cannot produce
     * because these fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        readList(parcel, HappeningNow.CREATOR),
        readList(parcel, upcommingroom),
        readList(parcel, upcommingsxsw),
        readList(parcel, pastrooms),
        readList(parcel, podcastroom)
    ) {
    }

    companion object {
        /**
         * Makes CREATOR a plain static field on DashboardModel, which is where Android's
         * Parcelable machinery looks it up; without it, Kotlin would hide the value behind a
         * companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardModel> = object : Parcelable.Creator<DashboardModel> {
            override fun createFromParcel(parcel: Parcel): DashboardModel {
                // Delegates to the secondary constructor, which consumes this object's fields from
                // the Parcel's current position.
                return DashboardModel(parcel)
            }

            override fun newArray(size: Int): Array<DashboardModel?> {
                // Returns an all-null array of the requested length for callers that need a typed
                // DashboardModel array.
                return arrayOfNulls(size)
            }
        }

        // A list is stored as a presence flag (0 = null), then its size, then each element.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            // writeList only ever writes 0 or 1, so any nonzero flag means a list follows.
            if (parcel.readInt() == 0) {
                return null
            }
            // For a list of two HappeningNow items the stream holds 1, 2, then two full records; a
            // null list is a single 0, and an empty list is 1, 0.
            val size = parcel.readInt()
            // The size is only used as initial capacity here; a misaligned Parcel that yields a
            // negative size makes this constructor throw.
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                // Each createFromParcel consumes exactly one element's fields, leaving the Parcel
                // positioned at the next element or at the next list.
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }

        /**
         * Mirror of readList: writes the presence flag, then the size and elements only when the
         * list exists.
         */
        private fun <T : Parcelable> writeList(parcel: Parcel, list: ArrayList<T>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (item in list) {
                    // Forwards the caller's flags unchanged so each element is written under the
                    // same write context as the parent.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel contents include no file descriptors.
        return 0
    }

    /**
     * Adding, removing or reordering a field here requires the same change in the Parcel
     * constructor, or every later read lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sxsw_title)
        parcel.writeString(sxsw_desc)
        parcel.writeString(is_ambassador)
        // The five lists go out in the same order as the five readList calls in the constructor.
        writeList(parcel, happening_now, flags)
        writeList(parcel, upcomming, flags)
        writeList(parcel, upcomming_sxsw, flags)
        writeList(parcel, past_rooms, flags)
        writeList(parcel, podcast, flags)
    }


    /**
     * One room record: seven strings, three ints and two booleans, with no date field, unlike the
     * other four nested classes.
     */
    data class HappeningNow(
        var _id: String = "",
        var name: String = "",
        var creators_name: String = "",
        var user_id: String = "",
        var image_url: String = "",
        var desc: String = "",
        var tags: String = "",
        var room_members: Int = 0,
        var group_comments: Int = 0,
        var is_public: Int = 0,
        var is_followed: Boolean = false,
        var is_ambassador: Boolean = false
    ) : Parcelable {
        /**
         * Booleans come back as true for any nonzero int, matching the 1/0 written by
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        /**
         * Write order must match the constructor's read order: the seven strings, then
         * room_members, group_comments, is_public, then the two flags.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeString(creators_name)
            parcel.writeString(user_id)
            parcel.writeString(image_url)
            parcel.writeString(desc)
            parcel.writeString(tags)
            parcel.writeInt(room_members)
            parcel.writeInt(group_comments)
            parcel.writeInt(is_public)
            // Booleans are stored as ints, 1 for true and 0 for false, because the constructor
            // reads them with readInt.
            parcel.writeInt(if (is_followed) 1 else 0)
            parcel.writeInt(if (is_ambassador) 1 else 0)
        }

        override fun describeContents(): Int {
            // Zero: no file descriptors are written.
            return 0
        }

        /**
         * A companion named CREATOR becomes a static field called CREATOR on HappeningNow, which
         * lets Android find it and lets the class name stand for the Creator.
         */
        companion object CREATOR : Parcelable.Creator<HappeningNow> {
            override fun createFromParcel(parcel: Parcel): HappeningNow {
                return HappeningNow(parcel)
            }

            /**
             * Supplies an all-null typed array of the requested size.
             */
            override fun newArray(size: Int): Array<HappeningNow?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Same fields as HappeningNow plus date, which sits after is_public in both the read order and
     * the write order.
     */
    data class upcommingroom(
        var _id: String = "",
        var name: String = "",
        var creators_name: String = "",
        var user_id: String = "",
        var image_url: String = "",
        var desc: String = "",
        var tags: String = "",
        var room_members: Int = 0,
        var group_comments: Int = 0,
        var is_public: Int = 0,
        var date: String = "",
        var is_followed: Boolean = false,
        var is_ambassador: Boolean = false

    ) : Parcelable {
        /**
         * date is the eleventh value read, between the three ints and the two boolean flags.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeString(creators_name)
            parcel.writeString(user_id)
            parcel.writeString(image_url)
            parcel.writeString(desc)
            parcel.writeString(tags)
            parcel.writeInt(room_members)
            parcel.writeInt(group_comments)
            parcel.writeInt(is_public)
            // date is written here, after is_public, to match the constructor's eleventh read.
            parcel.writeString(date)
            parcel.writeInt(if (is_followed) 1 else 0)
            parcel.writeInt(if (is_ambassador) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so DashboardModel can pass upcommingroom directly to readList.
         */
        companion object CREATOR : Parcelable.Creator<upcommingroom> {
            override fun createFromParcel(parcel: Parcel): upcommingroom {
                return upcommingroom(parcel)
            }

            override fun newArray(size: Int): Array<upcommingroom?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Field layout is identical to upcommingroom; changes to one class do not carry over to the
     * others, so each must be edited on its own.
     */
    data class upcommingsxsw(
        var _id: String = "",
        var name: String = "",
        var creators_name: String = "",
        var user_id: String = "",
        var image_url: String = "",
        var desc: String = "",
        var tags: String = "",
        var room_members: Int = 0,
        var group_comments: Int = 0,
        var is_public: Int = 0,
        var date: String = "",
        var is_followed: Boolean = false,
        var is_ambassador: Boolean = false

    ) : Parcelable {
        /**
         * Reads the same thirteen values in the same order as upcommingroom.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeString(creators_name)
            parcel.writeString(user_id)
            parcel.writeString(image_url)
            parcel.writeString(desc)
            parcel.writeString(tags)
            parcel.writeInt(room_members)
            parcel.writeInt(group_comments)
            parcel.writeInt(is_public)
            // Written after is_public, matching the constructor's position for date.
            parcel.writeString(date)
            parcel.writeInt(if (is_followed) 1 else 0)
            parcel.writeInt(if (is_ambassador) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by readList when DashboardModel rebuilds upcomming_sxsw.
         */
        companion object CREATOR : Parcelable.Creator<upcommingsxsw> {
            override fun createFromParcel(parcel: Parcel): upcommingsxsw {
                return upcommingsxsw(parcel)
            }

            override fun newArray(size: Int): Array<upcommingsxsw?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Same thirteen-field layout as upcommingroom; it holds the entries of past_rooms.
     */
    data class pastrooms(
        var _id: String = "",
        var name: String = "",
        var creators_name: String = "",
        var user_id: String = "",
        var image_url: String = "",
        var desc: String = "",
        var tags: String = "",
        var room_members: Int = 0,
        var group_comments: Int = 0,
        var is_public: Int = 0,
        var date: String = "",
        var is_followed: Boolean = false,
        var is_ambassador: Boolean = false

    ) : Parcelable {
        /**
         * Any change to the read order here must be mirrored in writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeString(creators_name)
            parcel.writeString(user_id)
            parcel.writeString(image_url)
            parcel.writeString(desc)
            parcel.writeString(tags)
            parcel.writeInt(room_members)
            parcel.writeInt(group_comments)
            parcel.writeInt(is_public)
            // date follows is_public here, as in the constructor.
            parcel.writeString(date)
            parcel.writeInt(if (is_followed) 1 else 0)
            parcel.writeInt(if (is_ambassador) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Passed as pastrooms to readList for the past_rooms list.
         */
        companion object CREATOR : Parcelable.Creator<pastrooms> {
            override fun createFromParcel(parcel: Parcel): pastrooms {
                return pastrooms(parcel)
            }

            override fun newArray(size: Int): Array<pastrooms?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Same thirteen-field layout as upcommingroom; it holds the entries of the podcast list.
     */
    data class podcastroom(
        var _id: String = "",
        var name: String = "",
        var creators_name: String = "",
        var user_id: String = "",
        var image_url: String = "",
        var desc: String = "",
        var tags: String = "",
        var room_members: Int = 0,
        var group_comments: Int = 0,
        var is_public: Int = 0,
        var date: String = "",
        var is_followed: Boolean = false,
        var is_ambassador: Boolean = false

    ) : Parcelable {
        /**
         * The boolean flags are the last two ints, and any nonzero value reads as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(name)
            parcel.writeString(creators_name)
            parcel.writeString(user_id)
            parcel.writeString(image_url)
            parcel.writeString(desc)
            parcel.writeString(tags)
            parcel.writeInt(room_members)
            parcel.writeInt(group_comments)
            parcel.writeInt(is_public)
            // Keeps date in the eleventh position so the constructor reads it back correctly.
            parcel.writeString(date)
            parcel.writeInt(if (is_followed) 1 else 0)
            parcel.writeInt(if (is_ambassador) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Passed as podcastroom to readList, which builds the podcast list last because it is
         * written last.
         */
        companion object CREATOR : Parcelable.Creator<podcastroom> {
            override fun createFromParcel(parcel: Parcel): podcastroom {
                return podcastroom(parcel)
            }

            override fun newArray(size: Int): Array<podcastroom?> {
                return arrayOfNulls(size)
            }
        }
    }


}
