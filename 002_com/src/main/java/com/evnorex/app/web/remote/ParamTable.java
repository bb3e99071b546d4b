package com.evnorex.app.web.remote;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Serializable table of indexed params with a command code.
 */
public final class ParamTable implements Serializable {
    /**
     * Data table
     */
    private Hashtable table = null;

    public boolean isEmpty() {
        if(table != null)
            return table.isEmpty();
        return false;
    }

    /**
     * Set Command code
     */
    public void setCode(short code) {
        table.put(unnamed.z.c(""), new Integer(code));
    }

    /**
     * Get String representation of ParamTable.
     * @return  String
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(30);
        buffer.append(new StringBuilder(unnamed.z.c("")).
               append(((Integer) table.get(unnamed.z.c(""))).intValue()).
               append(unnamed.z.c("")).toString());
        if(table != null) {
            for(Enumeration en = table.elements(); en.hasMoreElements();) {
                buffer.append(en.nextElement().getClass().getName());
            }
        }
        buffer.append(unnamed.z.c(""));
        return buffer.toString();
    }

    /**
     * Constructor
     */
    public ParamTable(short code) {
        table = new Hashtable();
        table.put(unnamed.z.c(""), new Integer(code));
        table.put(unnamed.z.c(""), new Integer(0));
    }

    /**
     * Get param
     * @param  idx  Index of param in param table
     */
    public Object getItem(int idx)
           throws IndexOutOfBoundsException {
        return table.get(new String(new StringBuilder().append(idx).toString()));
    }

    /**
     * Add data to table
     */
    public void add(Object value) {
        int size = ((Integer) table.get(unnamed.z.c(""))).intValue();
        table.put(new String(new StringBuilder().append(size++).toString()), value);
        table.put(unnamed.z.c(""), new Integer(size));
    }

    /**
     * Number of entries in table
     */
    public int size() {
        return table.size();
    }

    /**
     * Get Command code
     */
    public short getCode() {
        return (short)((Integer) table.get(unnamed.z.c(""))).intValue();
    }

    public ParamTable() {
        table = new Hashtable();
    }
}
