package com.evnorex.database.schema;

/**
 * Marks the classes that store a brain's thoughts in the brain database. No caller reaches them
 * through this type, so it declares no members.
 */
public interface ThoughtStore {
}
