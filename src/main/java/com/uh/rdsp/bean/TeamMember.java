package com.uh.rdsp.bean;

import lombok.Data;

/**
 * One doctor of a family-doctor team (a member or an adviser).
 */
@Data
public class TeamMember {
    private String docid;
    private String doctorname;
    /**
     * The key here is docrank, not doctorrank as in the other doctor beans.
     */
    private String docrank;
    private String pictureurl;
}
