/*
 * Holds three nullable Integer fields, sysnotice, recordnotice and friendsnotice, each with a
 * plain getter and setter; any field that is never set stays null.
 */
package com.uh.rdsp.area;

public class New_MessageBean {
	private Integer sysnotice;
	private Integer recordnotice;
	private Integer friendsnotice;
	
	public Integer getSysnotice() {
		return sysnotice;
	}

	public void setSysnotice(Integer sysnotice) {
		this.sysnotice = sysnotice;
	}

	public Integer getRecordnotice() {
		return recordnotice;
	}

	public void setRecordnotice(Integer recordnotice) {
		this.recordnotice = recordnotice;
	}

	public Integer getFriendsnotice() {
		return friendsnotice;
	}

	public void setFriendsnotice(Integer friendsnotice) {
		this.friendsnotice = friendsnotice;
	}
}
