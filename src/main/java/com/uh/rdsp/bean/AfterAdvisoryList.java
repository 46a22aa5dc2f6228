/*
 * Holds a list of Mydoctor entries, which starts as an empty ArrayList, and one Alldoctor value,
 * which starts as null. Plain accessors read and replace both.
 */
package com.uh.rdsp.bean;

import java.util.ArrayList;
import java.util.List;

public class AfterAdvisoryList {
    private List<Mydoctor> mydoctor=new ArrayList<>();
    private Alldoctor alldoctor;

    public List<Mydoctor> getMydoctor() {
        return mydoctor;
    }

    /**
     * The list reference is stored as given, not copied. Passing null makes getMydoctor return
     * null.
     */
    public void setMydoctor(List<Mydoctor> mydoctor) {
        this.mydoctor = mydoctor;
    }

    public Alldoctor getAlldoctor() {
        return alldoctor;
    }

    public void setAlldoctor(Alldoctor alldoctor) {
        this.alldoctor = alldoctor;
    }
}
