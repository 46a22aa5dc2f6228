/*
 * Wraps a single name string; Lombok's @Data adds accessors, equals, hashCode and toString around
 * the two constructors.
 */
package com.uh.rdsp.bean.homebean.searchbean;

import lombok.Data;

@Data
public class SearchByDiseaseMainLeftLetterBean {

    private String name;

    public SearchByDiseaseMainLeftLetterBean(){

    }

    public SearchByDiseaseMainLeftLetterBean(String name){
        this.name = name;
    }
}
