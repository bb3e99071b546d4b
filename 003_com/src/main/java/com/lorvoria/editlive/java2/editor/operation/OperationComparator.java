package com.lorvoria.editlive.java2.editor.operation;

import java.util.Comparator;

/**
 * Orders changes by where they start in the document, then by where they end, then in the order
 * they were made.
 */
public class OperationComparator implements Comparator {

    public static final OperationComparator INSTANCE = new OperationComparator();

    public int compare(Object o1, Object o2) {
        Operation a = (Operation) o1;
        Operation b = (Operation) o2;
        if (a.getStartAffectedRange() != b.getStartAffectedRange()) {
            return a.getStartAffectedRange() < b.getStartAffectedRange() ? -1 : 1;
        }
        if (a.getEndAffectedRange() != b.getEndAffectedRange()) {
            return a.getEndAffectedRange() < b.getEndAffectedRange() ? -1 : 1;
        }
        if (a.getLocalId() != b.getLocalId()) {
            return a.getLocalId() < b.getLocalId() ? -1 : 1;
        }
        return 0;
    }
}
