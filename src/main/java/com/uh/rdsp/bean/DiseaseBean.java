/*
 * Holds twelve independent text sections of one disease entry as string fields with getters and
 * setters and no logic. Each field starts null until it is set.
 */
package com.uh.rdsp.bean;

public class DiseaseBean {
    private String complication;
    private String disconcept;
    private String labscheck;
    private String prevention;
    private String disreason;
    private String diagnosis;
    private String prognosis;

    public String getDisconcept() {
        return disconcept;
    }

    public void setDisconcept(String disconcept) {
        this.disconcept = disconcept;
    }

    /**
     * Returns clinical, which is declared further down; Java lets members use fields declared
     * anywhere in the class body.
     */
    public String getClinical() {
        return clinical;
    }

    public void setClinical(String clinical) {
        this.clinical = clinical;
    }

    public String getDisreason() {
        return disreason;
    }

    public void setDisreason(String disreason) {
        this.disreason = disreason;
    }

    public String getFitreason() {
        return fitreason;
    }

    public void setFitreason(String fitreason) {
        this.fitreason = fitreason;
    }

    /**
     * Declared between methods; the position of a field has no effect on behaviour.
     */
    private String clinical;

    private String fitreason;

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getPrognosis() {
        return prognosis;
    }

    public void setPrognosis(String prognosis) {
        this.prognosis = prognosis;
    }

    public String getComplication() {
        return complication;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public String getLabscheck() {
        return labscheck;
    }

    public void setLabscheck(String labscheck) {
        this.labscheck = labscheck;
    }

    public String getOthercheck() {
        return othercheck;
    }

    public void setOthercheck(String othercheck) {
        this.othercheck = othercheck;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * idiagnosis and diagnosis are separate fields; setting one leaves the other unchanged.
     */
    public String getIdiagnosis() {
        return idiagnosis;
    }

    public void setIdiagnosis(String idiagnosis) {
        this.idiagnosis = idiagnosis;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    /**
     * These three are declared last but are already used by the accessors above.
     */
    private String othercheck;
    private String idiagnosis;
    private String treatment;
}
