package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An app review post. Gson fills the fields from the JSON keys shown; the app's parameters come
 * from the post's custom fields. isAd has no key, so it keeps whatever the constructor set.
 */
public class Post implements Parcelable {
    @SerializedName("id")
    private int postId;
    @SerializedName("date")
    private String date;
    @SerializedName("title")
    private Rendered title;
    @SerializedName("content")
    private Rendered content;
    @SerializedName("link")
    private String link;
    @SerializedName("custom_fields")
    private AppCustomParams appCustomParams;

    private boolean isAd;

    public boolean isAd() {
        return isAd;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    public AppCustomParams getAppCustomParams() {
        return appCustomParams;
    }

    /**
     * Gson also uses this constructor, so parsed posts start with isAd false.
     */
    public Post() {
        this.isAd = false;
    }

    public Post(boolean isAd) {
        this.isAd = isAd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.postId);
        dest.writeString(this.date);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.content, flags);
        dest.writeString(this.link);
        dest.writeParcelable(this.appCustomParams, flags);
        dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
    }

    protected Post(Parcel in) {
        this.postId = in.readInt();
        this.date = in.readString();
        this.title = in.readParcelable(Rendered.class.getClassLoader());
        this.content = in.readParcelable(Rendered.class.getClassLoader());
        this.link = in.readString();
        this.appCustomParams = in.readParcelable(AppCustomParams.class.getClassLoader());
        this.isAd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
