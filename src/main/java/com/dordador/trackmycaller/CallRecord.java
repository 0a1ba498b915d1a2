/*
 * Plain data holder for one contact entry that keeps name, number, operator, location, time and
 * duration as strings. It also has a shared comparator for sorting lists of records.
 */
package com.dordador.trackmycaller;

import java.util.Comparator;

public class CallRecord {
    /**
     * Orders records by number, ignoring case; see CallRecordNameComparator.
     */
    public static Comparator nameComparator = new CallRecordNameComparator();
    /**
     * All fields start as null until set, and ContactsAdapter treats null or blank values as
     * absent.
     */
    private String name;
    private String number;
    private String operator;
    private String location;
    private String time;
    private String duration;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
