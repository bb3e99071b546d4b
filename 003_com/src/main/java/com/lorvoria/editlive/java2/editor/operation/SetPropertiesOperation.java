package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.languages.Languages;

import java.util.Collection;
import java.util.Enumeration;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

/**
 * Changes attributes over a range given by its start plus rangeLength. It never changes the
 * document's length.
 */
public abstract class SetPropertiesOperation extends AbstractOperation {


    /**
     * The length of the range of text that this operation affects.
     */
    protected int rangeLength;

    /**
     * The names of any attributes that are to be removed.
     */
    protected Collection removedNames;

    /**
     * All attributes that have been added with this set properties operation.
     */
    protected MutableAttributeSet addedAttributes;

    /**
     * Construct the set property operation with the attributes to add and the names to remove.
     *
     */
    public SetPropertiesOperation(AttributeSet attribs, Collection removedNames) {
        // SimpleAttributeSet copies attribs, so later changes to addedAttributes leave the
        // caller's set untouched.
        addedAttributes = new SimpleAttributeSet(attribs);
        this.removedNames = removedNames;
    }

    protected Collection transform(LorvoriaHTMLDocument doc, InternalOperation ets, Collection futureOps) throws BadLocationException {
        // Every transform goes through transformOperation.
        return transformOperation(doc, ets, futureOps);
    }

    /**
     * Adjusts the range length when the other operation starts inside the range.
     */
    protected Collection transformOperation(LorvoriaHTMLDocument doc, InternalOperation ets, Collection futureOps) throws BadLocationException {
        //update length
        if (ets.getStartAffectedRange() < getEndAffectedRange()) {
            // Any operation that starts before this range ends resizes it, including one that
            // starts before its start. Example: range 10..20 with 3 characters inserted at 15
            // gives 10..23.
            rangeLength += ets.getLengthDelta();
        }
        return createResultCollection(ets);
    }

    protected Collection transformLengthChange(LorvoriaHTMLDocument doc, InternalOperation ets, Collection futureOps) throws BadLocationException {
        //update length
        rangeLength += ets.getLengthDelta();
        // Length changes are applied whatever their position.
        return createResultCollection(ets);

    }

    public String getDescription() {
        return Languages.getString(1501);
    }

    public boolean isBackgroundColorPainted() {
        return true;
    }

    /**
     * @see com.lorvoria.editlive.java2.editor.operation.Operation#getLengthDelta()
     */
    public int getLengthDelta() {
        // Setting properties never adds or removes text.
        return 0;
    }

    /**
     * @see com.lorvoria.editlive.java2.editor.operation.Operation#getEndAffectedRange()
     */
    public int getEndAffectedRange() {
        return getStartAffectedRange() + rangeLength;
    }

    protected void setLength(int length) {
        rangeLength = length;
    }

    public String toString() {
        return "Set properties [" + getStartAffectedRange() + "," + getEndAffectedRange() + "]" + " add: " + attributesToString(addedAttributes) + " remove: " + removedNames;
    }

    /**
     * Uses nested formatting if any value is itself an AttributeSet. Otherwise the set's own
     * toString is used.
     */
    String attributesToString(AttributeSet aset) {
        //This is a round about way to test for nested attribute sets
        Enumeration enumerator = aset.getAttributeNames();
        while (enumerator.hasMoreElements()) {
            Object key = enumerator.nextElement();
            Object value = aset.getAttribute(key);
            if (value instanceof AttributeSet) {
                return nestedAttributesToString(aset);
            }
        }
        return aset.toString();
    }

    String nestedAttributesToString(AttributeSet aset) {
        String rval = "";
        for (Enumeration enumerator = aset.getAttributeNames(); enumerator.hasMoreElements();) {
            Object key = enumerator.nextElement();
            Object value = aset.getAttribute(key);
            if (value instanceof AttributeSet) {
                // Nested sets are written in brackets, recursively. Example: "a=1 b=[c=2 ] ".
                rval += key + "=[" + nestedAttributesToString((AttributeSet) value) + "] ";
            } else {
                rval += key + "=" + value + " ";
            }
        }
        return rval;
    }

}
