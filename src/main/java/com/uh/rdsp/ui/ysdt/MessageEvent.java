/*
 * Event carrying a page number, a flag and an optional payload; each constructor leaves the fields
 * it omits at their defaults, flag false and data null. FragmentDynamic reads page and flag.
 */
package com.uh.rdsp.ui.ysdt;

public class MessageEvent<T> {
    public int page;
    public boolean flag;
    public T data;

    public MessageEvent(int page) {
        this.page = page;
    }

    public MessageEvent(int page, boolean flag) {
        this.page = page;
        this.flag = flag;
    }

    public MessageEvent(int page, T data) {
        this.page = page;
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
