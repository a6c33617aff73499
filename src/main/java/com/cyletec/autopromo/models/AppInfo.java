/*
 * Holds one promoted app as Gson reads it from the promo endpoint's JSON, each field filled from
 * the key in its annotation; it has only getters, so its values come from parsing alone.
 */
package com.cyletec.autopromo.models;

import com.google.gson.annotations.SerializedName;

/**
 * One promoted app, as the promo server describes it.
 */
public class AppInfo {
    /**
     * The JSON key "package" is a Java keyword, so the field takes another name.
     */
    @SerializedName("package")
    private String packageName;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String imageURL;
    @SerializedName("url")
    private String promoURL;

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPromoURL() {
        return promoURL;
    }
}
