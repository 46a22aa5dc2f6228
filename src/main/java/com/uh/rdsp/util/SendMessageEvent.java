/*
 * Generic event that pairs a payload t with an integer type and, through the second constructor, a
 * string id.
 */
package com.uh.rdsp.util;

public class SendMessageEvent<T> {

    public int type;
    public String id;
    public T t;

    public SendMessageEvent(T t,int type){
        this.t = t;
        this.type = type;
    }

    public SendMessageEvent(String id,T t,int type){
        this.id = id;
        this.t = t;
        this.type = type;
    }

}
