/*
 * Holds one card entry from a JSON payload: Gson maps each named key onto a field, and Lombok
 * generates accessors, equals, hashCode, toString and both constructors.
 */
package com.uh.rdsp.bean.mycenterbean;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MedcialCardItemBean {
    /**
     * Each key is written in the annotation, so renaming a Java field keeps the JSON key
     * unchanged.
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("username")
    private String username;
    @SerializedName("userid")
    private String userid;
    @SerializedName("createdate")
    private String createdate;
    @SerializedName("ssn")
    private String ssn;
    @SerializedName("hospitalname")
    private String hospitalname;
    /**
     * ptype and cstate are primitive int, so a key missing from the JSON leaves them at 0 rather
     * than null.
     */
    @SerializedName("ptype")
    private int ptype;
    /**
     * These last four fields are public, so callers can assign them directly as well as through
     * the generated setters.
     */
    @SerializedName("hospitaluid")
    public String hospitaluid;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("logourl")
    public String logourl;
    @SerializedName("cstate")
    public int cstate;
}
