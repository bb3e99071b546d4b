/*
 * Describes one cached row: the context map supplies the row's key and its values, and the
 * registry entry found for that key supplies the column list. Values are read from the record by
 * 1-based position, escaped per column, and returned as arrays or as one name=value text.
 */
package com.evnorex.cache.servlet2;

import java.util.Vector;

import com.evnorex.connection.Clause;
import com.evnorex.connection.QueryRegistry;
import com.evnorex.connection.QuotedValue;
import com.evnorex.connection.Vertex;
import com.evnorex.cache.jdbc.ElementGroup;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;

import unnamed.StringDecryptor;

public final class RowDescriptor
{
    /**
     * A Clause entry yields its labels and an ElementGroup the entries of one named child; any
     * other or missing entry yields an empty list, so the array methods return empty arrays.
     */
    private Vector getColumns()
    {
        String key = this.getKey();
        
        Vertex entry = resolver.getEntry(key);
        if (entry instanceof Clause)
            return ((Clause) entry).getLabels();
        else
            if (entry instanceof ElementGroup)
            {
                return ((ElementGroup) entry).getChild(StringDecryptor.decrypt("")).getEntries();
            }
        return new Vector();
    }
    
    private QueryRegistry resolver;
    
    public String[] getValueArray()
    {
        Vector columns = getColumns();
        String[] values = new String[columns.size()];
        MapValue record = (MapValue) context.get(StringDecryptor.decrypt(""));
        // Column i maps to the record entry whose label ends in i+1, so the first column reads
        // suffix 1; every column must be a QuotedValue or the cast fails.
        for (int i=0;i<columns.size();i++)
        {
            QuotedValue col = (QuotedValue) columns.elementAt(i);
            String label = StringDecryptor.decrypt("") + Integer.toString(i+1);
            Node2 element  = record.get(label);
            String value = col.escape(element.toString(), StringDecryptor.decrypt(""));
            values[i] = value;
        }
        return values;
    }
    
    public StringBuilder createPrefix()
    {
        return new StringBuilder(StringDecryptor.decrypt("") + this.getKey());
    }
    
    /**
     * Builds the prefix plus key, then for each column a separator (the first differs from the
     * rest), the column name, '=', the escaped value and a trailing space; with two columns:
     * prefix, first separator, a=1 , second separator, b=2 .
     */
    public StringBuilder describe()
        {
            StringBuilder bal = this.createPrefix();
            MapValue record = (MapValue) context.get(StringDecryptor.decrypt(""));
            Vector columns = getColumns();
            for (int i=0;i<columns.size();i++)
            {
                QuotedValue col = (QuotedValue) columns.elementAt(i);
                String colName = col.getValue();
                String label = StringDecryptor.decrypt("") + Integer.toString(i+1);
                Node2 element  = record.get(label);
                String value = col.escape(element.toString(), StringDecryptor.decrypt(""));
                String sep = i == 0 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                bal.append(sep);
                bal.append(colName);
                bal.append('=').append(value).append(' ');
            }
            return bal;
        }

    public String getDescription()
    {
        return this.describe().toString();
    }
    
    public String getKey()
    {
        return ((StringValue) context.get(StringDecryptor.decrypt(""))).toString();
    }
    
    
    private MapValue context;
    
    public RowDescriptor(MapValue context1, QueryRegistry resolver)
    {
        context = context1;
        this.resolver = resolver;
    }
    
    /**
     * Same order as getValueArray, so labels[i] names values[i].
     */
    public String[] getLabelArray()
    {
        Vector columns = getColumns();
        String[] labels = new String[columns.size()];
        for (int i=0;i<columns.size();i++)
        {
            QuotedValue col = (QuotedValue) columns.elementAt(i);
            labels[i] = col.getValue();
        }
        return labels;
    }
    
}
