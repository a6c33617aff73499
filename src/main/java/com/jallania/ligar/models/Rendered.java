/*
 * Parcelable wrapper around the single rendered string of a WordPress field; Gson fills it through
 * the no-argument constructor, and Post writes it inside its own parcel.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A WordPress field as the API renders it, e.g. {"rendered": "<p>Hi</p>"}.
 */
public class Rendered implements Parcelable {
    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }

    public Rendered() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rendered(Parcel) reads back in this same order, so any new field must be written and
        // read at matching positions.
        dest.writeString(this.rendered);
    }

    protected Rendered(Parcel in) {
        this.rendered = in.readString();
    }

    public static final Parcelable.Creator<Rendered> CREATOR = new Parcelable.Creator<Rendered>() {
        @Override
        public Rendered createFromParcel(Parcel source) {
            return new Rendered(source);
        }

        @Override
        public Rendered[] newArray(int size) {
            return new Rendered[size];
        }
    };
}
