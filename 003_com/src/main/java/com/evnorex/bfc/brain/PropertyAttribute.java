package com.evnorex.bfc.brain;

/**
 * One attribute of a thought property: a value and the SQL type code it was read as.
 */
public interface PropertyAttribute {

    int getType();

    Object getValue();
}
