/*
 * Stand-in for the QR scan kit (com.huawei.hms), which no registry here serves. Only the members
 * the app calls: a scan result, carried in an Intent.
 */
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {
    /**
     * The only code type the stand-in reads and writes.
     */
    public static final int QRCODE_SCAN_TYPE = 1;

    /**
     * The text the code holds.
     */
    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
