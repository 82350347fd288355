/*
 * Plain holder of six string fields with getters and setters and no checks. Every field starts
 * null, and memos leave paw and type unset.
 */
package com.selvito.mmzs.utils;

/**
 * One stored record: a password in one of the seven lists, or a memo in bwllist.
 */
public class Entity {

    /**
     * Null until StaticMe saves the record. The editor and the list screens find records by this
     * id.
     */
    private String id;
    private String name;
    private String acc;
    private String paw;
    private String bk;
    /**
     * For passwords, the list index 0 to 6 as a string, as set by CreateBkActivity.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getPaw() {
        return paw;
    }

    public void setPaw(String paw) {
        this.paw = paw;
    }

    public String getBk() {
        return bk;
    }

    public void setBk(String bk) {
        this.bk = bk;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
