/*
 * A plain record of a message's content, ids, user name, state, creation-time string, order id and
 * type that can be passed between Android components as a Parcel and sorted by creation time. The
 * setters and getters only store and return fields. writeToParcel and the CREATOR's readFromParcel
 * move the same eight fields in one fixed order. compareTo parses createdate through DateUtil so
 * that earlier messages sort first.
 */
package com.uh.rdsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.uh.rdsp.util.DateUtil;

import java.util.Date;

public class LeaveMessage implements Parcelable, Comparable<LeaveMessage> {
    private String content;
    private int id;
    private String username;
    private int sn1;
    private int state;
    private String createdate;
    private String orderid;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSn1(int sn1) {
        this.sn1 = sn1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public int getSn1() {
        return sn1;
    }

    public int getState() {
        return state;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getType() {
        return type;
    }

    @Override
    public int compareTo(LeaveMessage another) {
        // If either createdate is null, the two messages compare as equal (0).
        if (getCreatedate() != null && another.getCreatedate() != null) {
            String pre, next;
            String pattern = null;
            // The millisecond pattern is used only when both strings are exactly 23 characters
            // long. For example, lengths 23 and 23 are parsed whole, while lengths 23 and 19 fall
            // to the else branch and lose their milliseconds.
            if (getCreatedate().length() == another.getCreatedate().length() &&
                    getCreatedate().length() == 23) {
                pre = getCreatedate();
                next = another.getCreatedate();
                pattern = "yyyy-MM-dd HH:mm:ss SSS";
            } else {
                // compare only up to seconds when the dates carry no matching millisecond part
                int dateInd = 19;
                // Both strings are cut to their first 19 characters and parsed with a null
                // pattern, which leaves the format to DateUtil. A string shorter than 19
                // characters makes substring throw StringIndexOutOfBoundsException.
                pre = getCreatedate().substring(0, dateInd);
                next = another.getCreatedate().substring(0, dateInd);
            }
            Date preDate = DateUtil.str2Date(pre, pattern);
            Date nextDate = DateUtil.str2Date(next, pattern);
            // Equal instants pass both checks and reach the final return 0.
            if (preDate.before(nextDate)) return -1;
            if (nextDate.before(preDate)) return 1;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match readFromParcel exactly, because Parcel values are read back
        // by position, not by name. A new field has to be added at the same place in both methods.
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeString(this.username);
        dest.writeInt(this.sn1);
        dest.writeInt(this.state);
        dest.writeString(this.createdate);
        dest.writeString(this.orderid);
        dest.writeInt(this.type);
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel and newArray only delegate to the two helpers below.
     */
    public static final Creator<LeaveMessage> CREATOR =
            new Creator<LeaveMessage>() {

                @Override
                public LeaveMessage createFromParcel(Parcel source) {
                    return readFromParcel(source);
                }

                @Override
                public LeaveMessage[] newArray(int size) {
                    return newLeaveMessageArray(size);
                }

                public LeaveMessage readFromParcel(Parcel source) {
                    LeaveMessage leaveMessage = new LeaveMessage();
                    leaveMessage.setContent(source.readString());
                    leaveMessage.setId(source.readInt());
                    leaveMessage.setUsername(source.readString());
                    leaveMessage.setSn1(source.readInt());
                    leaveMessage.setState(source.readInt());
                    leaveMessage.setCreatedate(source.readString());
                    leaveMessage.setOrderid(source.readString());
                    leaveMessage.setType(source.readInt());
                    return leaveMessage;
                }

                public LeaveMessage[] newLeaveMessageArray(int size) {
                    return new LeaveMessage[size];
                }
            };
}
