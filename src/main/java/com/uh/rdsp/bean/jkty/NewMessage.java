/*
 * Holds one int per notification category, such as system, payment, inspection result, friends,
 * health reminders and family doctor reminders. Every field starts at 0, and the accessors read or
 * write it with no checks, no shared state and no required call order.
 */
package com.uh.rdsp.bean.jkty;

/*
* 消息通知封装Bean
*
* */

public class NewMessage {

    private int sysnotice;  // 系统消息

    private int paynotice;   // 付款消息

    private int inspectnotice;  // 检验结果

    private int recordnotice;


    private int friendsnotice;  //好友消息

    private int healthnotice; // 健康提醒

    private int familydocnotice; //家庭医生提醒

    private int healthedunotice; // 健康知识更新提醒

    private int healthedunotice_o;

    private int healthedunotice_t;




    public int getSysnotice() {
        return sysnotice;
    }

    public void setSysnotice(int sysnotice) {
        this.sysnotice = sysnotice;
    }

    public int getPaynotice() {
        return paynotice;
    }

    public void setPaynotice(int paynotice) {
        this.paynotice = paynotice;
    }


    /**
     * inspectnotice has no setter, and neither do healthnotice and familydocnotice, so this
     * class's own methods cannot move them off their default 0.
     */
    public int getInspectnotice() {
        return inspectnotice;
    }


    public int getRecordnotice() {
        return recordnotice;
    }

    /**
     * The boxed Integer is unboxed into the int field, so passing null throws a
     * NullPointerException instead of storing 0.
     */
    public void setRecordnotice(Integer recordnotice) {
        this.recordnotice = recordnotice;
    }


    public int getFriendsnotice() {
        return friendsnotice;
    }

    public void setFriendsnotice(int friendsnotice) {
        this.friendsnotice = friendsnotice;
    }

    public void setHealthedunotice(int healthedunotice) {
        this.healthedunotice = healthedunotice;
    }

    public int getHealthedunotice() {
        return healthedunotice;
    }

    public int getHealthedunotice_o() {
        return healthedunotice_o;
    }

    public void setHealthedunotice_o(int healthedunotice_o) {
        this.healthedunotice_o = healthedunotice_o;
    }

    public int getHealthedunotice_t() {
        return healthedunotice_t;
    }

    public void setHealthedunotice_t(int healthedunotice_t) {
        this.healthedunotice_t = healthedunotice_t;
    }

    public int getHealthnotice() {
        return healthnotice;
    }

    public int getFamilydocnotice() {
        return familydocnotice;
    }
}
