package com.uh.rdsp.rest.model;

/**
 * The envelope with its payload under "result".
 */
public class ResultBody<T> extends BaseBody {
    /**
     * This stays null when the reply carries no "result" field.
     */
    private T result;

    public T getResult() {
        return result;
    }
}
