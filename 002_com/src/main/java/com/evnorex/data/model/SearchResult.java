package com.evnorex.data.model;

import java.io.Serializable;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Serializable holder for a Vector of entries, a label and an integer total, each replaceable
 * through its setter. The no-argument constructor starts with an empty Vector and a total of zero.
 * The two-argument constructor chains to it, then replaces the entries and sets the label, which
 * leaves the total at zero. toString writes entries, label and total after labelled prefixes.
 */
public final class SearchResult implements Serializable
{
    private String label;
    private Vector entries;
    private int total;

    public void setTotal(int _totalProperties)
    {
        total = _totalProperties;
    }

    public Vector getEntries()
    {
        return entries;
    }

    public void setEntries(Vector _values)
    {
        entries = _values;
    }

    public SearchResult(Vector _values, String _label)
    {
        this();
        setEntries(_values);
        setLabel(_label);
    }

    public SearchResult()
    {
        total = 0;
        entries = new Vector();
    }

    public void setLabel(String _title)
    {
        label = _title;
    }

    public String getLabel()
    {
        return label;
    }

    public int getTotal()
    {
        return total;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(100);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(entries);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(label);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(total);
        return sb.toString();
    }
}
