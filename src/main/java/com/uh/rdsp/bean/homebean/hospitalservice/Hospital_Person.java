/*
 * Wraps an inpatient-person response: a code, a msg and a nested ResultEntity holding the person's
 * record. Lombok generates accessors, equals, hashCode, toString and both constructors, so the
 * all-args constructor takes fields in declaration order and reordering them changes its parameter
 * order.
 */
package com.uh.rdsp.bean.homebean.hospitalservice;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * describe: 住院人 信息
 **/
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class Hospital_Person {

    private ResultEntity result;

    private String code;
    private String msg;

    @NoArgsConstructor
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @Data
    public static class ResultEntity {
        private String adnumber;//住院号
        private String age;//年龄
        private String debnum;//卡号
        private String deptid;//科室id
        private String deptname;//科室名称
        private String deptuid;//科室编号
        private String doctorid;//医生id
        private String doctorname;//医生名称
        private String hospdate;//就诊日期
        private String hospitalname;//医院名称
        private String hospitaluid;//医院id
        /**
         * Primitive int like state below, so either reads 0 when never set.
         */
        private int id;//序号
        private String idcard;//身份证
        private String mtype;//医保类型
        private String phone;//手机号
        private String sex;//性别
        private int state;//状态
        private String username;//用户名
    }
}
