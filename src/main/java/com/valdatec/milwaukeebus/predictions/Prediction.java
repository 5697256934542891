/*
 * Holds one arrival prediction read from the XML elements prdtm, tmstmp and the optional dly, and
 * carries it between Android components as a Parcelable. The XML mapping fills fields directly and
 * ignores unknown elements because strict is false. writeToParcel and the private Parcel
 * constructor must handle the same three values in the same order. equals and hashCode both cover
 * all three fields.
 */
package com.valdatec.milwaukeebus.predictions;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Default(DefaultType.FIELD)
@Root(strict = false)
public class Prediction implements Parcelable {

    /**
     * Android's Parcelable contract finds this static field by name and uses it to rebuild objects
     * and arrays from a parcel.
     */
    public static final Creator<Prediction> CREATOR = new Creator<Prediction>() {
        @Override
        public Prediction createFromParcel(Parcel source) {
            return new Prediction(source);
        }

        @Override
        public Prediction[] newArray(int size) {
            return new Prediction[size];
        }
    };

    @Element(name = "prdtm")
    private String prediction;

    @Element(name = "tmstmp")
    private String timestamp;

    /**
     * When dly is missing from the XML, the field keeps its initial value of false.
     */
    @Element(name = "dly", required = false)
    private boolean delayed = false;

    public Prediction() {
    }

    /**
     * Reads values in the order writeToParcel wrote them: prediction, then timestamp, then the
     * flag as a byte, where any nonzero value means true.
     */
    private Prediction(Parcel in) {
        prediction = in.readString();
        timestamp = in.readString();
        delayed = in.readByte() != 0;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Prediction)) return false;

        Prediction that = (Prediction) o;

        // Strings are compared null-safely, so two predictions with both strings null and the same
        // flag are equal.
        return delayed == that.delayed &&
                (prediction != null ? prediction.equals(that.prediction) : that.prediction == null) &&
                (timestamp != null ? timestamp.equals(that.timestamp) : that.timestamp == null);
    }

    @Override
    public int hashCode() {
        // Null strings contribute 0. The flag adds 1 or 0 in the last step, so two predictions
        // that differ only in delayed have hashes exactly 1 apart.
        int result = prediction != null ? prediction.hashCode() : 0;
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (delayed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Prediction{" +
                "prediction='" + prediction + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", delayed=" + delayed +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prediction);
        dest.writeString(timestamp);
        // The flag is stored as a single byte, 1 or 0, and the Parcel constructor reads it back
        // the same way.
        dest.writeByte(delayed ? (byte) 1 : 0);
    }
}
