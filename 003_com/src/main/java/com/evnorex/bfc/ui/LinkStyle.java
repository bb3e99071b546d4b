/*
 * Styles links by greying those whose two ends come from different stores, and describes a link as
 * a list of its properties.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.LinkProperties;
import com.evnorex.bfc.view.LinkRep;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

public class LinkStyle extends LinkProperties{

    private static Hashtable linkColorCache = new Hashtable();

    private static int linkCounter = 0;
    private String description = null;

    /**
     * When both end ids are CompositeId, their "Store" parts are compared; if they differ the link
     * is grey, and otherwise the inherited colour is kept.
     */
    public Color getLinkColor() {
        Color col = super.getLinkColor();
        LinkRep linkRep = super.getLinkRep();
        ThoughtId ida = linkRep.getSource().getThought().getId();
        ThoughtId idb = linkRep.getDest().getThought().getId();
        if (ida instanceof CompositeId && idb instanceof CompositeId ) {
            CompositeId idCompA = (CompositeId) ida;
            CompositeId idCompB = (CompositeId) idb;
            ThoughtId storeIda = idCompA.getPart("Store");
            ThoughtId storeIdb = idCompB.getPart("Store");
            if (!storeIda.equals(storeIdb)) {
                col = Color.gray;
            }
        }
        return col;
    }

    /**
     * Builds a fresh string on each call, adding " [name = value] " for each property, so
     * properties a=1 and b=2 give " [a = 1]  [b = 2] ".
     */
    public String getLinkDescription(){

        description = new String();
        LinkRep linkRep = rep;
        Link link = linkRep.getLink();
        Enumeration names = link.getPropertyNames();
        while (names.hasMoreElements()) {
            String name = (String)names.nextElement();
            String val = link.getProperty(name).toString();
            description = description+" ["+name+" = "+val+"] ";
        }
        return description;
    }
}
