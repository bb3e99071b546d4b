/*
 * Pairs a Tag2 target with a text label. The constructor sets both through the setters, either can
 * be replaced later, and null is accepted for either.
 */
package com.evnorex.c.d.d.binding;

import com.evnorex.db.pool.Tag2;

public final class Binding {
    private Tag2 target = null;
   
	private String label = null;

    public Binding(Tag2 target, String label) {
        this.setTarget(target);
        this.setLabel(label);
    }

    public void setTarget(Tag2 target) {
        this.target = target;
    }
    
    public String getLabel() {
        return label;
    }

    public Tag2 getTarget() {
        return this.target;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
