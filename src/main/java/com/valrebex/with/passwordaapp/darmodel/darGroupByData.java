/*
 * Pairs one grouping label with the darNotesMaster records filed under it, both held as plain
 * get/set fields.
 */
package com.valrebex.with.passwordaapp.darmodel;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class darGroupByData {

    private String GroupByValue;
    /**
     * Starts as an empty list, so callers can add to it at once; the setter replaces the reference
     * rather than copying the list it is given.
     */
    private ArrayList<darNotesMaster> notesMasterArrayList = new ArrayList<darNotesMaster>();


    public ArrayList<darNotesMaster> getNotesMasterArrayList() {
        return notesMasterArrayList;
    }

    public void setNotesMasterArrayList(ArrayList<darNotesMaster> notesMasterArrayList) {
        this.notesMasterArrayList = notesMasterArrayList;
    }

    public String getGroupByValue() {
        return GroupByValue;
    }

    public void setGroupByValue(String groupByValue) {
        GroupByValue = groupByValue;
    }
}
