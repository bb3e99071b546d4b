/*
 * Keeps the range an insert occupies, from the inherited start to endOffset, and reshapes it as
 * other operations are transformed against it; subclasses such as InsertStringOperation perform
 * the insert itself. setStart carries endOffset along with the start, so only setLength changes
 * the length. transformIncludeOther picks a rule by operation kind: applied removes shrink or
 * shift the range, unapplied overlapping removes queue a deferred remove, list changes inside it
 * are absorbed, and others resize it by their delta.
 */
package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.SaxUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Operation generated when new content is inserted.
 */
public abstract class InsertOperation extends AbstractOperation
{

    // End offset of the inserted content.
    protected int endOffset;

    /**
     * Overridden so that remove and list operations will always be merged.
     */
    public Collection transformInclude(final LorvoriaHTMLDocument document, InternalOperation other,
        final boolean defer, Collection deferredOperations) throws BadLocationException
    {
        // A remove or list operation forces merge to true whatever defer says; every other kind
        // keeps the caller's defer value.
        boolean merge = defer;

        if (other instanceof RemoveOperation || other instanceof ListOperation)
        {
            merge = true;
        }

        return super.transformInclude(document, other, merge, deferredOperations);
    }

    protected boolean canMergeWith(Operation other)
    {
        return false;
    }

    protected Collection transformIncludeOther(LorvoriaHTMLDocument document, InternalOperation other,
        Collection deferredOperations) throws BadLocationException
    {
        int offsetInThisInsert = other.getStartAffectedRange() - getStartAffectedRange();
        if (other instanceof RemoveOperation)
        {
            if (other.isApplied())
            {
                return transformRemoveOperation(other, offsetInThisInsert);
            }
            else
            {
                return transformUnappliedRemove(document, other, offsetInThisInsert, deferredOperations);
            }
        }
        else if (other instanceof ListOperation)
        {
            return transformListOperation(document, other, deferredOperations);
        }
        else
        {
            return resizeByDelta(other.getLengthDelta());
        }
    }

    /**
     * A remove operation that has already been applied, so we have the oppurtunity to adjust ourself to
     * take into account the content that was removed.
     *
     * @param other The Applied remove operation.
     * @param offsetInThisInsert The start of the other operation relative to the start of this one.
     * @return A Collection of Operations that are the result of this transformation.
     */
    private Collection transformRemoveOperation(Operation other, int offsetInThisInsert)
    {
        int otherEndOffset = other.getStartAffectedRange() + Math.abs(other.getLengthDelta());
        // other operation is fully inside of current
        if (other.getStartAffectedRange() >= getStartAffectedRange()
            && otherEndOffset <= getEndAffectedRange())
        {
            // Remove deltas are negative, so the absolute value above gives the removed length:
            // insert 10..20 and a remove from 12 with delta -3 end at 15, and the length becomes
            // 10 - 3 = 7, so the range is 10..17.
            return resizeByDelta(other.getLengthDelta());
        }
        // other operation is fully before current
        else if (otherEndOffset <= getStartAffectedRange())
        {
            // setStart moves endOffset by the same amount, so a remove 2..7 (delta -5) shifts
            // insert 10..20 to 5..15 with its length kept.
            setStart(getStartAffectedRange() + other.getLengthDelta());

            return wrapInCollection(other);
        }
        // other operation is intersected current
        else if (other.getStartAffectedRange() < getStartAffectedRange())
        {
            Collection coll = new LinkedList();
            coll.add(other);
            // Only the part of the remove inside this insert shrinks it: insert 10..20 and remove
            // 8..13 give offset -2, so the length drops by 5 - 2 = 3 to 7; the start then moves to
            // the remove's end with the length kept.
            coll.addAll(resizeByDelta(other.getLengthDelta() - offsetInThisInsert));
            setStart(other.getEndAffectedRange());
            return coll;
        }
        else if (other.getStartAffectedRange() < getEndAffectedRange())
        {
            Collection coll = new LinkedList();
            // The remove starts inside and runs past the end, so the tail is cut: insert 10..20
            // and a remove from 15 give -5, leaving 10..15.
            int amountOfInsertRemoved = other.getStartAffectedRange() - getEndAffectedRange();
            coll.addAll(resizeByDelta(amountOfInsertRemoved));
            coll.add(other);
            return coll;
        }
        return wrapInCollection(other);
    }

    protected Collection transformListOperation(final LorvoriaHTMLDocument document, InternalOperation other,
        Collection dOps) throws BadLocationException
    {
        int otherEnd = other.getEndAffectedRange();

        // Ignore a trailing newline at the end of the list operation.
        if (document.getText(otherEnd - 1, 1).charAt(0) == '\n')
        {
            otherEnd--;
        }

        // A list change lying wholly inside this insert is dropped and only this insert is
        // returned; one reaching outside it is passed on.
        if (other.getStartAffectedRange() >= getStartAffectedRange() && otherEnd <= getEndAffectedRange())
        {
            return Collections.singleton(this);
        }
        else
        {
            return wrapInCollection(other);
        }
    }

    private Collection transformUnappliedRemove(LorvoriaHTMLDocument doc, Operation other,
        int offsetInThisInsert, Collection deferredOperations) throws BadLocationException
    {
        // The overlap of the two ranges, e.g. insert 10..20 and remove 15..30 give 15..20; only
        // that part is queued as a deferred remove, carrying the other remove's custom tags.
        int startOffset = Math.max(other.getStartAffectedRange(), getStartAffectedRange());
        int endOffset = Math.min(other.getEndAffectedRange(), getEndAffectedRange());
        if (startOffset < endOffset)
        {
            deferredOperations.add(new RemoveOperation(
                startOffset,
                endOffset,
                ((RemoveOperation) other).getCustomTags()
                ));
        }
        return wrapInCollection(other);
    }

    private Collection resizeByDelta(int lengthDelta)
    {
        int newLength = (getEndAffectedRange() - getStartAffectedRange()) + lengthDelta;

        // Zero or negative length means the insert was removed entirely, so an empty set is
        // returned and this operation vanishes from the result.
        if (newLength <= 0)
        {
            return Collections.EMPTY_SET;
        }
        else
        {
            setLength(newLength);
            return Collections.singleton(this);
        }
    }

    public Collection split(LorvoriaHTMLDocument doc, int newOffset)
    {
        if (newOffset == getStartAffectedRange() || newOffset == getEndAffectedRange())
        {
            return Collections.singleton(this);
        }

        // The new operation covers the tail from newOffset to the end, with this operation's
        // author and applied state; e.g. 10..20 split at 14 gives this 10..14 and the new one
        // 14..20.
        InsertOperation op = new InsertStringOperation(newOffset, new SimpleAttributeSet(), "");
        op.setLength(getEndAffectedRange() - newOffset);
        op.setAuthor(getAuthor());
        op.setApplied(isApplied());

        setLength(newOffset - getStartAffectedRange());
        return wrapInCollection(op);
    }

    public int getLengthDelta()
    {
        return getEndAffectedRange() - getStartAffectedRange();
    }

    public String getDescription()
    {
        return Languages.getString(1485);
    }

    /**
     * @return True, changes of this operation are shown underlined.
     */
    public boolean isUnderline()
    {
        return true;
    }

    public void serialize(ContentHandler saxListener) throws SAXException
    {
        AttributesImpl attrs = getAttributes();
        SaxUtils.addElement(saxListener, "insert", attrs);
    }

    public int getEndAffectedRange()
    {
        return endOffset;
    }

    protected void setLength(int length)
    {
        endOffset = getStartAffectedRange() + length;
    }

    protected void setStart(int startOffset)
    {
        // The old start must be read before super.setStart changes it: moving 10..20 to start 15
        // shifts the end by 5 to 25, keeping the length.
        endOffset += (startOffset - getStartAffectedRange());
        super.setStart(startOffset);
    }

    /**
     * Removes the text inserted by this operation.
     */
    public void undoOperation(LorvoriaHTMLDocument doc) throws BadLocationException
    {
        // Clearing the flag first means a second undo does nothing; the remove may delete table
        // cells and carries no custom tags.
        if (isApplied())
        {
            setApplied(false);
            final RemoveOperation removeOp = new RemoveOperation(getStartAffectedRange(),
                getEndAffectedRange(),
                Collections.EMPTY_MAP);
            removeOp.setAllowRemoveCell(true);
            removeOp.applyChanges(doc);
        }
    }

}
