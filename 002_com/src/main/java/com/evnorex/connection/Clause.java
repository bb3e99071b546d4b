/*
 * Represents a vertex that carries a list of labels without duplicates, plus up to three separate
 * role labels (primary, secondary and tertiary) that start as null. Callers read the role labels
 * through the getters, and read or extend the list through getLabels and addLabel.
 */
package com.evnorex.connection;

import java.util.Vector;

import unnamed.StringDecryptor;

public final class Clause extends Vertex
{
    private QuotedValue middle;
    
    private QuotedValue head;
    
    private Vector elements;
    
    public static final String leftText = StringDecryptor.decrypt("");
    
    private QuotedValue tail;
    
    public static final String rightText = StringDecryptor.decrypt("");

    @Override
    public void addLabel(QuotedValue label)
    {
        // Vector.contains compares with equals, so a label equal to one already in the list is
        // skipped and the list keeps each label once.
        if(!this.elements.contains(label))
        {
            this.elements.addElement(label);
        }

    }

    public Clause(String name, QuotedValue label)
    {
        
        this.elements = new Vector();
        this.head = null;
        this.middle = null;
        this.tail = null;
        this.setName(name);
        // The first label is added without a duplicate check because the list is still empty at
        // this point.
        this.elements.addElement(label);
    }

    @Override
    public QuotedValue getTertiaryLabel()
    {
        return this.tail;
    }

    @Override
    public Vector getLabels()
    {
        return this.elements;
    }

    @Override
    public QuotedValue getPrimaryLabel()
    {
        return this.head;
    }

    /**
     * The three role labels are stored apart from the label list, so a role label need not appear
     * in getLabels.
     */
    public Clause(String name, QuotedValue label, QuotedValue primary, QuotedValue secondary, QuotedValue tertiary)
    {
        this(name, label);
        this.head = primary;
        this.middle = secondary;
        this.tail = tertiary;
    }

    @Override
    public QuotedValue getSecondaryLabel()
    {
        return this.middle;
    }


}
