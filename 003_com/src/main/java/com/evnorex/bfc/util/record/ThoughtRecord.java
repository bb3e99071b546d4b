package com.evnorex.bfc.util.record;

/**
 * One thought a search found, with the thoughts it hangs under. Nothing reads a record back.
 */
public interface ThoughtRecord {
}
