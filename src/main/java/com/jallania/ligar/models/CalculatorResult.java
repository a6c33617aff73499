/*
 * Groups two name strings with four integer results so the group can pass between Android
 * components as a Parcelable. Setters fill the values, writeToParcel flattens them, and CREATOR
 * calls the Parcel constructor to rebuild a copy. The write and read sequences must therefore list
 * the fields in the same order.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculatorResult implements Parcelable {

    private String name1;

    private String name2;

    /**
     * Kept as an int, not text; the class only stores and transports the number without
     * interpreting it.
     */
    private int resultText;

    private int result;

    private int mentalResult;

    private int physicalResult;

    public int getMentalResult() {
        return mentalResult;
    }

    public void setMentalResult(int mentalResult) {
        this.mentalResult = mentalResult;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public int getPhysicalResult() {
        return physicalResult;
    }

    public void setPhysicalResult(int physicalResult) {
        this.physicalResult = physicalResult;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResultText() {
        return resultText;
    }

    public void setResultText(int resultText) {
        this.resultText = resultText;
    }

    public CalculatorResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeInt(this.resultText);
        dest.writeInt(this.result);
        dest.writeInt(this.mentalResult);
        dest.writeInt(this.physicalResult);
    }

    protected CalculatorResult(Parcel in) {
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.resultText = in.readInt();
        this.result = in.readInt();
        this.mentalResult = in.readInt();
        this.physicalResult = in.readInt();
    }

    public static final Parcelable.Creator<CalculatorResult> CREATOR = new Parcelable.Creator<CalculatorResult>() {
        @Override
        public CalculatorResult createFromParcel(Parcel source) {
            return new CalculatorResult(source);
        }

        @Override
        public CalculatorResult[] newArray(int size) {
            return new CalculatorResult[size];
        }
    };
}
