/*
 * Holds one app's redirect record, filled by Gson from the JSON keys package, online and
 * newPackage, and passed between Android components as a Parcel.
 */
package net.jaltarex.appsredirects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppRedirectInfo implements Parcelable {
    @SerializedName("package")
    private String packageName;
    @SerializedName("online")
    private int online;
    @SerializedName("newPackage")
    private String newPackageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Only the exact value 1 counts as online, so 0, 2 or -1 all give false.
     */
    public boolean isOnline() {
        return online == 1;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getNewPackageName() {
        return newPackageName;
    }

    public void setNewPackageName(String newPackageName) {
        this.newPackageName = newPackageName;
    }

    public AppRedirectInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or values land in
        // the wrong fields.
        dest.writeString(this.packageName);
        dest.writeInt(this.online);
        dest.writeString(this.newPackageName);
    }

    /**
     * Rebuilds an instance by reading the three values in the same order that writeToParcel wrote
     * them.
     */
    protected AppRedirectInfo(Parcel in) {
        this.packageName = in.readString();
        this.online = in.readInt();
        this.newPackageName = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppRedirectInfo> CREATOR = new Parcelable.Creator<AppRedirectInfo>() {
        @Override
        public AppRedirectInfo createFromParcel(Parcel source) {
            return new AppRedirectInfo(source);
        }

        @Override
        public AppRedirectInfo[] newArray(int size) {
            return new AppRedirectInfo[size];
        }
    };
}
