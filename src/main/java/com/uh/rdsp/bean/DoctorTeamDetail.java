/*
 * Holds a doctor team's detail as plain mutable fields: an int id, descriptive and hospital
 * strings, and three lists. teamadviser and teammember share the TeamMember element type but are
 * separate lists, and teampackages holds TeamPackage items. Unlike DoctorTeamBean, this class is
 * not Parcelable. Each getter returns the stored list itself, so lists stay null until set, and
 * changes made through a getter reach this object.
 */
package com.uh.rdsp.bean;

import java.util.List;

public class DoctorTeamDetail {

    private int id;
    private String teamname;
    private String teamintro;
    private String teamspecil;
    /**
     * hospid and hospuid are both Strings stored separately, and nothing here relates one to the
     * other.
     */
    private String hospid;
    private String hospuid;
    private List<TeamMember> teamadviser;
    private List<TeamMember> teammember;
    private List<TeamPackage> teampackages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTeamintro() {
        return teamintro;
    }

    public void setTeamintro(String teamintro) {
        this.teamintro = teamintro;
    }

    public String getTeamspecil() {
        return teamspecil;
    }

    public void setTeamspecil(String teamspecil) {
        this.teamspecil = teamspecil;
    }

    public String getHospid() {
        return hospid;
    }

    public void setHospid(String hospid) {
        this.hospid = hospid;
    }

    public String getHospuid() {
        return hospuid;
    }

    public void setHospuid(String hospuid) {
        this.hospuid = hospuid;
    }

    public List<TeamMember> getTeamadviser() {
        return teamadviser;
    }

    public void setTeamadviser(List<TeamMember> teamadviser) {
        this.teamadviser = teamadviser;
    }

    public List<TeamMember> getTeammember() {
        return teammember;
    }

    public void setTeammember(List<TeamMember> teammember) {
        this.teammember = teammember;
    }

    public List<TeamPackage> getTeampackages() {
        return teampackages;
    }

    public void setTeampackages(List<TeamPackage> teampackages) {
        this.teampackages = teampackages;
    }

}
