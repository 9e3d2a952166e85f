package com.sellevo.shoppingguide.model.db;

/**
 * A goods category of the home pager.
 */
public class Today_Classify {

    /**
     * No setters: the categories reply fills these fields by their JSON keys, cid and name.
     */
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
