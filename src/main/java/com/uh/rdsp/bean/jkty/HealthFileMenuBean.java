package com.uh.rdsp.bean.jkty;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of the health file menu: a local item (id 100 to 107 with an icon resource) or an item
 * sent by the server (id 0, opened by its url).
 */
@Data
@NoArgsConstructor
public class HealthFileMenuBean {
    private int id;
    private String menuname;
    private String url;
    private String iconurl;
    /**
     * Stays 0 for server items, which carry iconurl instead.
     */
    private int resourceId;

    /**
     * For local items only: url and iconurl stay null, and the icon comes from resourceId.
     */
    public HealthFileMenuBean(int id, String menuname, int resourceId) {
        this.id = id;
        this.menuname = menuname;
        this.resourceId = resourceId;
    }
}
