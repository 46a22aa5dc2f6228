// Stand-in for the old Umeng social SDK (before 6.x) share entity passed to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
