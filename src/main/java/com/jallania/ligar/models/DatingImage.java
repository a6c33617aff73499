/*
 * Describes one image entry with an id, a url, a text and a custom-background flag, and
 * RetrofitPhrasesService returns lists of these. Gson maps JSON keys that match the field names
 * directly. The class also travels between Android components as a Parcelable.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DatingImage implements Parcelable {

  /**
   * Holds the id field's name as text, matching the field the id is stored in.
   */
  public static final String PRIMARY_KEY_FIELD = "id";

  private int id;

  private String url;

  private String text;

  private boolean customBackground;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isCustomBackground() {
    return customBackground;
  }

  public void setCustomBackground(boolean customBackground) {
    this.customBackground = customBackground;
  }

  /**
   * Leaves out text and customBackground, so two entries that differ only in those print the same.
   */
  @Override public String toString() {
    return "DatingImage{" + "id=" + id + "\nurl=" + url + '}';
  }

  public DatingImage(){  }

  public DatingImage(int id, String url, String text) {
    this.id = id;
    this.text = text;
    this.url = url;
    // Entries built with this constructor always start without a custom background, whatever the
    // caller had in mind.
    this.customBackground = false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.url);
    dest.writeString(this.text);
    // The flag is written as one byte, 1 for true and 0 for false, and the Parcel constructor
    // treats any nonzero byte as true.
    dest.writeByte(this.customBackground ? (byte) 1 : (byte) 0);
  }

  protected DatingImage(Parcel in) {
    this.id = in.readInt();
    this.url = in.readString();
    this.text = in.readString();
    this.customBackground = in.readByte() != 0;
  }

  public static final Parcelable.Creator<DatingImage> CREATOR = new Parcelable.Creator<DatingImage>() {
    @Override
    public DatingImage createFromParcel(Parcel source) {
      return new DatingImage(source);
    }

    @Override
    public DatingImage[] newArray(int size) {
      return new DatingImage[size];
    }
  };
}
