package com.evnorex.common.model.details;

/** The details of an entry as ItemStore.loadEntryDetails reads them. */
public final class EntryDetails {
    public String text;
    public String detail;
    public int kind;
    public int state;
    public int rank;
}
