// Stands in for BaseIndexPinyinBean (SuspensionIndexBar, com.mcxtzhang.indexlib): an item of an
// indexed list. IndexBar sets its index tag (the first letter of getTarget() in pinyin) unless
// isNeedToPinyin() is false; SuspensionDecoration shows the tag as a group header.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {
    private String baseIndexTag;

    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
