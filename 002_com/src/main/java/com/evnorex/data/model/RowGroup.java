package com.evnorex.data.model;

import com.evnorex.model.Item;

import java.util.Vector;

import unnamed.StringDecryptor;

/**
 * Pairs one Item header with a Vector of values, both stored at construction and never changed.
 * The getters return the stored references themselves, and toString writes both after labelled
 * prefixes.
 */
public final class RowGroup
{
    private Item header;
    private Vector values;

    public Item getHeader()
    {
        return header;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt("")).append(header);
        sb.append(StringDecryptor.decrypt("")).append(values);
        return sb.toString();
    }

    public RowGroup(Item _group, Vector _rows)
    {
        header = _group;
        values = _rows;
    }

    public Vector getValues()
    {
        return values;
    }
}
