package com.uh.rdsp.bean;

import lombok.Data;

/** A city or district offered by the doctor filter. */
@Data
public class City {
    private String areaid;
    private String areaname;
}
