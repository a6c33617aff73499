/*
 * Models a post that Gson reads, adds an ad flag, and turns the post's first tag id into display
 * resources. getType and getTypeColor read only tags[0] and test it against the same three id
 * groups in the same order, so a tip's label and background always come from the same category.
 * The class also round-trips through a Parcel, nesting its two Rendered values as Parcelables.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallania.ligar.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Tip implements Parcelable {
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
    @SerializedName("tags")
    private ArrayList<Integer> tags;

    /**
     * Has no SerializedName annotation; the no-argument constructor leaves it false, and
     * Tip(boolean) sets it directly.
     */
    private boolean isAd;

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public Rendered getContent() {
        return content;
    }

    public void setContent(Rendered content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Integer> tags) {
        this.tags = tags;
    }

    public Rendered getTitle() {
        return title;
    }

    public void setTitle(Rendered title) {
        this.title = title;
    }

    /**
     * Returns a string resource id, and only the first tag decides it, so tags [25, 12] give
     * advice_type even though 12 is a technique id. A null or empty list, or a first id outside
     * all three groups, gives unknown_type.
     */
    public int getType() {
        int ret;
        if (tags != null && tags.size() > 0) {
            int typeId = tags.get(0);
            // The checks run technique, then advice, then trick; since the groups share no id, the
            // order matters only if they are edited to overlap.
            if (isTechnique(typeId)) {
                ret = R.string.techniques_type;
            } else if (isAdvice(typeId)) {
                ret = R.string.advice_type;
            } else if (isTrick(typeId)) {
                ret = R.string.tricks_type;
            } else {
                ret = R.string.unknown_type;
            }
        } else {
            ret = R.string.unknown_type;
        }
        return ret;
    }

    /**
     * Uses the same selection as getType but returns a drawable resource, so tags [27] give
     * technique_rounded_background; keeping both methods' groups in step keeps label and colour
     * consistent.
     */
    public int getTypeColor() {
        int ret;
        if (tags != null && tags.size() > 0) {
            int typeId = tags.get(0);
            if (isTechnique(typeId)) {
                ret = R.drawable.technique_rounded_background;
            } else if (isAdvice(typeId)) {
                ret = R.drawable.advice_rounded_background;
            } else if (isTrick(typeId)) {
                ret = R.drawable.trick_rounded_background;
            } else {
                ret = R.drawable.other_rounded_background;
            }
        } else {
            ret = R.drawable.other_rounded_background;
        }
        return ret;
    }

    // Tag ids used by the server for each tip category
    private boolean isTechnique(int typeId) {
        return typeId == 12 || typeId == 27 || typeId == 23;
    }

    private boolean isAdvice(int typeId) {
        return typeId == 13 || typeId == 25 || typeId == 22;
    }

    private boolean isTrick(int typeId) {
        return typeId == 14 || typeId == 26 || typeId == 24;
    }

    public Tip() {
        this.isAd = false;
    }

    public Tip(boolean isAd) {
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
        // writeParcelable records each Rendered value's class, which is why the reader passes
        // Rendered's class loader to readParcelable.
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.content, flags);
        dest.writeString(this.link);
        dest.writeList(this.tags);
        dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
    }

    protected Tip(Parcel in) {
        this.postId = in.readInt();
        this.date = in.readString();
        this.title = in.readParcelable(Rendered.class.getClassLoader());
        this.content = in.readParcelable(Rendered.class.getClassLoader());
        this.link = in.readString();
        // A fresh list is always created before reading, so tags is never null after unparcelling,
        // even if it was null when written; getType still gives unknown_type for both.
        this.tags = new ArrayList<Integer>();
        in.readList(this.tags, Integer.class.getClassLoader());
        this.isAd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Tip> CREATOR = new Parcelable.Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel source) {
            return new Tip(source);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
