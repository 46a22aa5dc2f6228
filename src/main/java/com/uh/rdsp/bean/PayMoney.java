package com.uh.rdsp.bean;

/**
 * One amount offered for a deposit or card top-up; flag 1 marks the chosen one.
 */
public class PayMoney {
    private String money;
    /**
     * The only field with a setter, so the UI can move the mark from one amount to another.
     */
    private int flag;

    public String getMoney() {
        return money;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
