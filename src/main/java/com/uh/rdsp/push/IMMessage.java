/*
 * Carries one chat message between components as a Parcelable and orders messages by their time
 * text. The private Parcel constructor, used by CREATOR, rebuilds a message from the fields that
 * writeToParcel wrote.
 */
package com.uh.rdsp.push;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A chat message: msgType 1 is one the user sent, 0 one received; time is
 * "yyyy-MM-dd HH:mm:ss SSS", and messages sort by it.
 */
@Data
public class IMMessage implements Parcelable, Comparable<IMMessage> {

    private int msgType;
    private int is_send;
    private String fromSubJid;
    private String msg_to;
    private String name;
    private String content;
    private String time;
    private String img_head;

    public IMMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with each int and string in
     * the same slot; adding, removing or reordering a field in one method without the other shifts
     * every later value.
     */
    private IMMessage(Parcel in) {
        msgType = in.readInt();
        is_send = in.readInt();
        fromSubJid = in.readString();
        msg_to = in.readString();
        name = in.readString();
        content = in.readString();
        time = in.readString();
        img_head = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(msgType);
        out.writeInt(is_send);
        out.writeString(fromSubJid);
        out.writeString(msg_to);
        out.writeString(name);
        out.writeString(content);
        out.writeString(time);
        out.writeString(img_head);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(IMMessage other) {
        // Plain string comparison gives time order only because the format has fixed-width fields,
        // largest unit first. String.valueOf turns a null time into the text "null", which avoids
        // a NullPointerException; since 'n' comes after every digit, messages without a time sort
        // after all dated ones.
        return String.valueOf(time).compareTo(String.valueOf(other.time));
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };
}
