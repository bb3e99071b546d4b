/*
 * Keeps two sets of four counters, chosen by a boolean flag and addressed by codes 20, 22, 23 and
 * 25; any other code throws StatusException. Each successful setValue also adds the value to a
 * running total, which setTotal overwrites. Every counter starts at 1, total at 0 and the last
 * update at null.
 */
package com.evnorex.config2;

import java.util.Date;

import unnamed.StringDecryptor;

public final class Counters {

    /**
     * A true flag writes the first set and a false flag writes the second, where code 25 maps to
     * errorCount. For example, setValue(22, 5, true) sets pageCount to 5 and adds 5 to total,
     * while an unknown code throws before total changes.
     */
    public final void setValue(int i, int i1, boolean flag)
        throws StatusException {

        if(flag)
            switch(i) {
            case 20:
                queryCount = i1;
                break;

            case 22:
                pageCount = i1;
                break;

            case 23:
                updateCount = i1;
                break;

            case 25:
                rowCount = i1;
                break;

            default:
                throw new StatusException(i);
            }
        else
            switch(i) {
            case 20:
                savedQueryCount = i1;
                break;

            case 22:
                savedPageCount = i1;
                break;

            case 23:
                savedUpdateCount = i1;
                break;

            case 25:
                errorCount = i1;
                break;

            default:
                throw new StatusException(i);
            }
        // Adds the new value instead of the change, so setting the same counter to 5 twice adds
        // 10; int overflow wraps without error.
        total += i1;
        // Logs the whole toString text at debug level after each change.
        if(log.isDebugEnabled())
            log.debug(this);
    }

    /**
     * Uses the same code and flag mapping as setValue, so each getter pairs with its setter.
     */
    public final int getValue(int i, boolean flag) throws StatusException  {

        if(flag)
            switch(i) {
            case 20:
                return queryCount;

            case 22:
                return pageCount;

            case 23:
                return updateCount;

            case 25:
                return rowCount;

            default:
                throw new StatusException(i);
            }
        else
            switch(i) {
            case 20:
                return savedQueryCount;

            case 22:
                return savedPageCount;

            case 23:
                return savedUpdateCount;

            case 25:
                return errorCount;

            default:
                throw new StatusException(i);
            }
    }


    /**
     * The literal 1 matches DEFAULT_COUNT; total is left at the int default of 0.
     */
    public Counters() {
        super();
        updateCount = 1;
        queryCount = 1;
        pageCount = 1;
        rowCount = 1;
        savedUpdateCount = 1;
        savedQueryCount = 1;
        savedPageCount = 1;
        errorCount = 1;
        lastUpdate = null;

    }

    /**
     * Takes milliseconds since the epoch, as the Date constructor does.
     */
    public final void setLastUpdate(long l) {
        lastUpdate = new Date(l);
    }

    /**
     * A null string is ignored; the text is parsed as base 10, so "12" stores 12 and non-numeric
     * text throws NumberFormatException.
     */
    public final void setValue(int i, String s, boolean flag)
        throws StatusException {
        if(s != null) {
            int j = Integer.parseInt(s, 10);
            setValue(i, j, flag);
        }
    }

    /**
     * Replaces the total, unlike setValue, which adds to it.
     */
    public final void setTotal(int i) {
        total = i;
    }

    /**
     * A null string leaves the total unchanged; other text is parsed as base 10.
     */
    public final void setTotal(String s) {
        if (s != null) {
            int i = Integer.parseInt(s,10);
            setTotal(i);
        }
    }


    public final Date getLastUpdate() {
        return lastUpdate;
    }

    public final int getTotal() {
        return total;
    }

    /**
     * Prints only the total and the first set's four counters; the second set and lastUpdate are
     * left out.
     */
    public String toString() {
        StringBuilder sb;
        (sb = new StringBuilder()).append(StringDecryptor.decrypt("")).append(total).append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt("")).append(updateCount).append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt("")).append(queryCount).append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt("")).append(pageCount).append(StringDecryptor.decrypt(""));
        sb.append(StringDecryptor.decrypt("")).append(rowCount).append(StringDecryptor.decrypt(""));
        return sb.toString();
    }

    public static final int DEFAULT_COUNT = 1;
    private int updateCount;
    private int queryCount;
    private int pageCount;
    private int rowCount;
    private int total;
    private int savedUpdateCount;
    private int savedQueryCount;
    private int savedPageCount;
    private int errorCount;
    private Date lastUpdate;
    public static final int UNSET = -1;
    /**
     * Each instance looks up its own logger; setValue uses it for debug output.
     */
    private org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(Counters.class);
}
