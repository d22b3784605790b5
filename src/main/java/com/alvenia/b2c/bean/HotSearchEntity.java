/*
 * Carries one hot-search entry (an id, display text and a language code) and makes it Parcelable
 * so it can be passed between Android components. writeToParcel and CREATOR must handle the three
 * fields in the same order.
 */
package com.alvenia.b2c.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotSearchEntity implements Parcelable {

    /**
     * hotsearchid : 3
     * hotsearchname : 啊啊啊啊
     * language : 1
     */

    private int hotsearchid;
    private String hotsearchname;
    private int language;


    public int getHotsearchid() {
        return hotsearchid;
    }

    public void setHotsearchid(int hotsearchid) {
        this.hotsearchid = hotsearchid;
    }

    public String getHotsearchname() {
        return hotsearchname;
    }

    public void setHotsearchname(String hotsearchname) {
        this.hotsearchname = hotsearchname;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is int, String, int; createFromParcel reads in exactly this order, so adding
        // a field means adding it at the same position in both.
        dest.writeInt(this.hotsearchid);
        dest.writeString(this.hotsearchname);
        dest.writeInt(this.language);
    }


    @Override
    public String toString() {
        return "HotSearchEntity{" +
                "hotsearchid=" + hotsearchid +
                ", hotsearchname='" + hotsearchname + '\'' +
                ", language=" + language +
                '}';
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<HotSearchEntity> CREATOR = new Creator<HotSearchEntity>() {
        @Override
        public HotSearchEntity createFromParcel(Parcel source) {
           // Fields are set directly on a no-arg instance, mirroring the order used by
           // writeToParcel.
           HotSearchEntity item=new HotSearchEntity();
            item.hotsearchid=source.readInt();
            item.hotsearchname=source.readString();
            item.language=source.readInt();
            return item;
        }

        @Override
        public HotSearchEntity[] newArray(int size) {
            // Used by Android when unparceling arrays; the slots start out null.
            return new HotSearchEntity[size];
        }
    };
}
