/*
 * Lombok data holder carrying the paging and filter values for a family doctor list refresh; the
 * no-args constructor starts currPage at 1, while the all-args constructor takes whatever page is
 * passed.
 */
package com.uh.rdsp.ui.jkty.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class FamilyDoctorListRefreshEvent {
	private int currPage = 1;
	private String hospitaluid;
	private String addrcountryid;
	private String keyword;
	private String htype;
	private String skillid;
	private String doctorName;
}
