package com.evnorex.database.schema;

import java.util.Vector;

/**
 * Collects the differences found while checking the brain database; finish() starts a new check.
 */
public class DifferenceChecker {

    private final Vector<String> differences = new Vector<String>();

    public synchronized void finish() {
        differences.clear();
    }

    /** Records a difference found, and logs it. */
    public synchronized void add(String difference) {
        differences.add(difference);
        System.out.println("Difference: " + difference);
    }

    public synchronized boolean isEmpty() {
        return differences.isEmpty();
    }
}
