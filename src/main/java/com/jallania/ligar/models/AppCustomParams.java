/*
 * Carries three values that Gson reads from the JSON keys gplayurl, rating and gplayimage. It can
 * also pass between Android components as a Parcelable, with CREATOR rebuilding it from a Parcel
 * in the same field order that writeToParcel uses.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppCustomParams implements Parcelable {

    /**
     * Bound to the JSON key gplayurl, which differs from the field name, so the annotation value
     * alone decides what gets parsed here.
     */
    @SerializedName("gplayurl")
    private String googlePlayPackage;

    @SerializedName("rating")
    private int rating;

    @SerializedName("gplayimage")
    private String googlePlayImage;

    public String getGooglePlayPackage() {
        return googlePlayPackage;
    }

    public void setGooglePlayPackage(String googlePlayPackage) {
        this.googlePlayPackage = googlePlayPackage;
    }

    // Returns half of the raw rating value
    public int getRating() {
        // Integer division truncates: a stored 9 yields 4, and a stored 10 yields 5.
        return rating /2;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getGooglePlayImage() {
        return googlePlayImage;
    }

    public void setGooglePlayImage(String googlePlayImage) {
        this.googlePlayImage = googlePlayImage;
    }

    public AppCustomParams() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.googlePlayPackage);
        // The raw stored rating is written rather than the halved getter value, so a round trip
        // keeps the original number.
        dest.writeInt(this.rating);
        dest.writeString(this.googlePlayImage);
    }

    protected AppCustomParams(Parcel in) {
        this.googlePlayPackage = in.readString();
        this.rating = in.readInt();
        this.googlePlayImage = in.readString();
    }

    public static final Parcelable.Creator<AppCustomParams> CREATOR = new Parcelable.Creator<AppCustomParams>() {
        @Override
        public AppCustomParams createFromParcel(Parcel source) {
            return new AppCustomParams(source);
        }

        @Override
        public AppCustomParams[] newArray(int size) {
            return new AppCustomParams[size];
        }
    };
}
