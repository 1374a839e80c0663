/*
 * Patient record that can be passed through an Android Parcel: writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.eltavel.module.onlineoutser.data

import android.os.Parcel
import android.os.Parcelable

data class PatientInfo(
    var patientName: String? ="",
    var patientId: String? ="",
    var gender: Int? = null,
    var age: Int? = null,
    var portrait: String? ="",
    var patientUserId: String? = null,
    var idcard: String? ="",
    var cardNo: String? =""
) : Parcelable {
    // nullable ints are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings are written directly, nulls included; for example, gender = 2 and age = null writes
     * 1, 2, then 0, so the reader restores no age value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientName)
        parcel.writeString(patientId)
        if(gender!=null) {
            parcel.writeInt(1)
            parcel.writeInt(gender!!)
        } else {
            parcel.writeInt(0)
        }
        if(age!=null) {
            parcel.writeInt(1)
            parcel.writeInt(age!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(portrait)
        parcel.writeString(patientUserId)
        parcel.writeString(idcard)
        parcel.writeString(cardNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PatientInfo> {
        override fun createFromParcel(parcel: Parcel): PatientInfo {
            return PatientInfo(parcel)
        }

        override fun newArray(size: Int): Array<PatientInfo?> {
            return arrayOfNulls(size)
        }
    }

}
