/*
 * Serializable holder for a payment result's fields. Lombok generates the all-args constructor,
 * getters, setters, equals, hashCode and toString.
 */
package com.uh.rdsp.common.event;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@AllArgsConstructor
@ToString
@Data
public class WechatPayResultEvent implements Serializable {
   private int errCode;
   private String errStr;
   private String transaction;
   private String openId;
   private int type;
}
