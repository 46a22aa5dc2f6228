/*
 * Holds a package record as strings, an int status and a flag, and carries it between Android
 * components as a Parcelable. The parcel constructor and writeToParcel mirror each other field by
 * field, so their order must stay in step. Some values are derived rather than stored: isShowCheck
 * and getB_price compute their results from signStatu, fwblx, fwbje and fwbjfdw, and isFlag
 * overrides the stored flag when fwblx is "1".
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamPackage implements Parcelable{
    private String id;
    private String fwbjfdw;
    private String fwbmc;
    private String fwbsm;
    private String fwbje;
    private String fwblx;
    private int signStatu;
    private boolean showCheck;
    private boolean flag;
    private String b_price;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a mismatch would shift every
     * later value. The flag byte counts as true for any nonzero value, and showCheck is not read
     * because isShowCheck never consults it.
     */
    protected TeamPackage(Parcel in) {
        id = in.readString();
        fwbjfdw = in.readString();
        fwbmc = in.readString();
        fwbsm = in.readString();
        fwbje = in.readString();
        fwblx = in.readString();
        signStatu = in.readInt();
        flag = in.readByte() != 0;
        b_price = in.readString();
    }

    public static final Creator<TeamPackage> CREATOR = new Creator<TeamPackage>() {
        @Override
        public TeamPackage createFromParcel(Parcel in) {
            return new TeamPackage(in);
        }

        @Override
        public TeamPackage[] newArray(int size) {
            return new TeamPackage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFwbjfdw() {
        return fwbjfdw;
    }

    public void setFwbjfdw(String fwbjfdw) {
        this.fwbjfdw = fwbjfdw;
    }

    public String getFwbmc() {
        return fwbmc;
    }

    public void setFwbmc(String fwbmc) {
        this.fwbmc = fwbmc;
    }

    public String getFwbsm() {
        return fwbsm;
    }

    public void setFwbsm(String fwbsm) {
        this.fwbsm = fwbsm;
    }

    public String getFwbje() {
        return fwbje;
    }

    public void setFwbje(String fwbje) {
        this.fwbje = fwbje;
    }

    public String getFwblx() {
        return fwblx;
    }

    public void setFwblx(String fwblx) {
        this.fwblx = fwblx;
    }

    public int getSignStatu() {
        return signStatu;
    }

    public void setSignStatu(int signStatu) {
        this.signStatu = signStatu;
    }

    public boolean isShowCheck() {

        // The constant is the receiver of equals, so a null fwblx gives false. Example: signStatu
        // 5 with fwblx "2" gives true, and signStatu 2 with fwblx "1" gives false.
        return (signStatu == 2 || signStatu == 5) && "2".equals(fwblx);
    }

    public boolean isFlag() {
        // Type "1" forces true whatever setFlag stored; fwblx is the receiver of equals here, so
        // it must be non-null before this is called.
        if (fwblx.equals("1")){
            return true;
        }
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getB_price(){
        // Built on each call from the amount and the unit code. For example, fwbje "100" with
        // fwbjfdw "2" gives "100元/月", and a null fwbje appears as the text "null".
        return fwbje + "元/" + unitName(fwbjfdw);

    }

    private String unitName(String fwbjfdw) {
         if ("1".equals(fwbjfdw)){
            return "日";
        }else if ("2".equals(fwbjfdw)){
            return "月";
        }else if ("3".equals(fwbjfdw)){
            return "季";
        }else if ("4".equals(fwbjfdw)){
            return "年";
        }else {
             // Any code other than "1" to "3", including "4", null or an unknown value, yields 年.
             return "年";
         }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fwbjfdw);
        dest.writeString(fwbmc);
        dest.writeString(fwbsm);
        dest.writeString(fwbje);
        dest.writeString(fwblx);
        dest.writeInt(signStatu);
        // Booleans travel as a single byte, 1 or 0, which the != 0 check in the constructor reads
        // back.
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeString(b_price);
    }
}
