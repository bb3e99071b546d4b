package com.evnorex.bfc.util;

import java.util.Calendar;
import java.util.Vector;

/**
 * The filters a document query carries: the dates it spans and the file types it takes. A null
 * value leaves that filter out.
 */
public class ResolverConfig {

    private Calendar startDate = null;

    private Calendar endDate = null;

    private Vector fileTypes = null;

    public ResolverConfig() {
    }

    public ResolverConfig(Calendar startDate, Calendar endDate, Vector fileTypes) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.fileTypes = fileTypes;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    /** The file extensions (such as "pdf") the query keeps. */
    public Vector getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(Vector fileTypes) {
        this.fileTypes = fileTypes;
    }
}
