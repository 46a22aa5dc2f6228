package com.uh.rdsp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/** A row of the find-doctor tag list: a group header (type 1) or a tag of group parent (type 2). */
@Data
public class SearchTag implements MultiItemEntity {

    private int itemType;
    private String id;
    private String name;
    private String parent;

    /**
     * Headers use this constructor, and parent stays null. There is no no-argument constructor.
     */
    public SearchTag(int itemType, String id, String name) {
        this.itemType = itemType;
        this.id = id;
        this.name = name;
    }

    public SearchTag(int itemType, String id, String name, String parent) {
        this(itemType, id, name);
        this.parent = parent;
    }
}
