/*
 * Holds one category entry (typeid, typename, type, typepicture, isrecommendedhome, language) and
 * can be passed through an Android Parcel. writeToParcel and the Parcel constructor move the six
 * fields in the same fixed order. CREATOR lets the platform call that constructor to rebuild an
 * instance or to allocate arrays.
 */
package com.alvenia.b2c.user;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCategory_item  implements Parcelable {

    private int typeid;
    private String typename;
    private int type;
    private String typepicture;
    private  int isrecommendedhome;
    private int language;

    /**
     * Takes language first, unlike the field and parcel order. language and typeid are both ints,
     * so swapped arguments still compile.
     */
    public BaseCategory_item(int language,int typeid, String typename, int type, String typepicture,int isrecommendedhome) {
        this.language=language;
        this.typeid = typeid;
        this.typename = typename;
        this.type = type;
        this.typepicture = typepicture;
        this.isrecommendedhome = isrecommendedhome;

    }
    /**
     * The reads must follow writeToParcel's order exactly, because a Parcel carries no field
     * names. Adding a field means inserting it at the same position in both methods; otherwise
     * every later value shifts into the wrong field.
     */
    protected BaseCategory_item(Parcel in) {


        typeid = in.readInt();
        typename = in.readString();
        type=in.readInt();
        typepicture=in.readString();
        isrecommendedhome = in.readInt();
        language= in.readInt();
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this class, so the
     * name and the modifiers must stay as they are.
     */
    public static final Creator<BaseCategory_item> CREATOR = new Creator<BaseCategory_item>() {
        @Override
        public BaseCategory_item createFromParcel(Parcel in) {
            return new BaseCategory_item(in);
        }

        @Override
        public BaseCategory_item[] newArray(int size) {
            return new BaseCategory_item[size];
        }
    };

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypepicture() {
        return typepicture;
    }

    public void setTypepicture(String typepicture) {
        this.typepicture = typepicture;
    }

    public int getIsrecommendedhome() {
        return isrecommendedhome;
    }

    public void setIsrecommendedhome(int isrecommendedhome) {
        this.isrecommendedhome = isrecommendedhome;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "BaseCategory_item{" +
                "typeid=" + typeid +
                ", typename='" + typename + '\'' +
                ", type=" + type +
                ", typepicture='" + typepicture + '\'' +
                ", isrecommendedhome=" + isrecommendedhome +
                ", language=" + language +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeInt(typeid);
        dest.writeString(typename);
        dest.writeInt(type);
        dest.writeString(typepicture);
        dest.writeInt(isrecommendedhome);
        dest.writeInt(language);
    }


}
