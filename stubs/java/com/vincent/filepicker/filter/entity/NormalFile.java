/*
 * Stand-in for com.vincent.filepicker.filter.entity.NormalFile (the MultiType-FilePicker library,
 * not served from Maven Central). Only what the app reads: getPath(), the readable path of the
 * picked file. Parcelable, since it travels in the result Intent.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalFile implements Parcelable {

    private final String path;

    public NormalFile(String path) {
        this.path = path;
    }

    protected NormalFile(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is parcelled here, whereas the library class also parcels fields such as
        // name and size.
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
