/*
 * Wraps one hospital's details reply: code and msg around a HospitalResultBean whose branch
 * hospitals sit in childlist. The inner bean is Parcelable. It writes its seven strings and then
 * the typed list, and reads them back in the same order through CREATOR.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.uh.rdsp.bean.Hospital;

import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

/** Reply of one hospital's details with its branches. */
@Data
public class HospitalResult {

    private String code;
    private String msg;
    private HospitalResultBean result;

    /** Parcelable: the introduction fragment gets it in its arguments. */
    @Data
    @NoArgsConstructor
    public static class HospitalResultBean implements Parcelable {
        private String id;
        private String hospitalname;
        private String pictureurl;
        private String address;
        private String telephoneno;
        private String trafficlines;
        private String info;
        private ArrayList<Hospital> childlist;

        protected HospitalResultBean(Parcel in) {
            id = in.readString();
            hospitalname = in.readString();
            pictureurl = in.readString();
            address = in.readString();
            telephoneno = in.readString();
            trafficlines = in.readString();
            info = in.readString();
            // Needs Hospital to supply a Parcelable CREATOR. A null childlist written by
            // writeTypedList comes back as null, not as an empty list.
            childlist = in.createTypedArrayList(Hospital.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(hospitalname);
            dest.writeString(pictureurl);
            dest.writeString(address);
            dest.writeString(telephoneno);
            dest.writeString(trafficlines);
            dest.writeString(info);
            dest.writeTypedList(childlist);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HospitalResultBean> CREATOR = new Creator<HospitalResultBean>() {
            @Override
            public HospitalResultBean createFromParcel(Parcel in) {
                return new HospitalResultBean(in);
            }

            @Override
            public HospitalResultBean[] newArray(int size) {
                return new HospitalResultBean[size];
            }
        };
    }
}
