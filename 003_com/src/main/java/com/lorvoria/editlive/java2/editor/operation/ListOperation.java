/*
 * Base for list changes over a range from the inherited start to endOffset in a
 * LorvoriaHTMLDocument; subclasses supply the serialized element name and build sub-operations for
 * a split. Affected elements are found at a stored depth between the range ends, or between the
 * markers while they are set, and a ListModel turns them into list items that both marker
 * insertion and splitting work on. The transform methods keep the range in step with other
 * operations: list operations are merged, a remove covering the list replaces it, and an operation
 * starting inside moves the end by its delta. The original list tag and type travel with copies
 * and serialization.
 */
package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.lists.model.ListItem;
import com.lorvoria.editlive.java2.editor.lists.model.ListModel;
import com.lorvoria.editlive.util.SaxUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.html.HTML;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public abstract class ListOperation extends AbstractOperation
{
    private static final Log logger = LogFactory.getLog(ListOperation.class);
    /**
     * Depth below the content at which getElementsInRange looks up the start element; set through
     * setDepthFromContent.
     */
    protected int depth;
    protected HTML.Tag targetListType;

    protected int endOffset;
    /**
     * The tag of the list this operation was originally applied to.
     */
    protected HTML.Tag originalListTag;

    protected String originalListType;

    protected String originalListStart;

    public void insertMarkers(LorvoriaHTMLDocument doc) throws BadLocationException
    {
        try
        {
            // Both the model and the selected items are built from getElementsInRange, which reads
            // the markers while they are still set.
            ListModel listModel = buildListModel(doc);
            Collection selectedItems = getSelectedItems(doc, listModel);

            for (Iterator it = selectedItems.iterator(); it.hasNext();)
            {
                ListItem nextItem = (ListItem) it.next();
                Element e = doc.getParagraphElement(nextItem.getStartOffset());
                if(ElementUtils.getTag(e) == HTML.Tag.IMPLIED)
                {
                    // use the parent of the implied paragraph
                    e = e.getParentElement();
                }

                insertMarker(e);
            }            
        } catch (IOException e) {
            logger.error("Failed to insert markers for list operation.", e);
        }       

        // Clearing the markers makes later calls to getElementsInRange fall back to this
        // operation's own start and end.
        markers = null;
    }

    AttributesImpl getAttributes()
    {
        AttributesImpl attr = super.getAttributes();
        // The list type is written only when set; the list tag is always written.
        SaxUtils.addAttribute(attr, "originalListTag", getOriginalListTag().toString());
        if (getOriginalListType() != null)
        {
            SaxUtils.addAttribute(attr, "originalListType", getOriginalListType());
        }
        return attr;
    }

    public void serialize(ContentHandler saxListener) throws SAXException
    {
        SaxUtils.addElement(saxListener, getElementName(), getAttributes());
    }

    protected ListModel buildListModel(LorvoriaHTMLDocument doc) throws BadLocationException, IOException
    {
        Collection elements = getElementsInRange(doc);
        return new ListModel(elements, null);
    }

    /**
     * The list of elements in the document which we will operate on.
     */
    Collection getElementsInRange(LorvoriaHTMLDocument doc)
    {
        int startOffset = getStartAffectedRange();
        int endOffset = getEndAffectedRange();

        if (this.markers != null)
        {
            // use the marker positions when markers are set
            startOffset = markers[0].getOffset();
            endOffset = markers[1].getOffset();
        }

        // The element at the stored depth under the start offset fixes the depth whose elements
        // are collected across the whole range.
        Element lastElement = ElementUtils.getElementAtDepth(doc, startOffset, getDepthFromContent());
        int depth = ECaret.getDepthOfElement(lastElement);

        if (startOffset == endOffset)
        {
            // An empty range, e.g. 15..15, becomes 14..15 so the element before the caret is still
            // collected.
            startOffset--;
        }

        Collection elements = ECaret.getElementsAtDepth(
            doc,
            startOffset,
            endOffset,
            Position.Bias.Forward,
            Position.Bias.Backward,
            depth);
        return elements;
    }

    public HTML.Tag getTargetListType()
    {
        return targetListType;
    }

    public int getDepthFromContent()
    {
        return depth;
    }

    protected void copyListStateTo(AbstractOperation copyTo)
    {
        // The caller must pass a ListOperation, since the cast is unchecked; the original list tag
        // and type are copied before the superclass state.
        ListOperation target = (ListOperation) copyTo;
        target.setOriginalListTag(getOriginalListTag());
        target.setOriginalListType(getOriginalListType());
        super.copyListStateTo(target);
    }

    public boolean transformExclude(LorvoriaHTMLDocument tmpDoc, Operation appliedOperation)
    {
        // Excluding an applied operation that lies inside this range takes its delta out of the
        // length: list 10..30 and an applied insert 15..18 with delta 3 give length 17, so 10..27.
        if ((appliedOperation.getStartAffectedRange() >= getStartAffectedRange())
            && (appliedOperation.getEndAffectedRange() < getEndAffectedRange()))
        {
            setLength(getEndAffectedRange() - getStartAffectedRange() - appliedOperation.getLengthDelta());
            return true;
        }
        else
        {
            return super.transformExclude(tmpDoc, appliedOperation);
        }
    }

    public Collection transformInclude(final LorvoriaHTMLDocument document,
        InternalOperation other, boolean merge, Collection deferredOperations)
        throws BadLocationException
    {
        if (other instanceof ListOperation)
        {
            // Another list operation only turns merging on and then goes to the superclass
            // transform at the end.
            merge = true;
        }
        else if (coversRemoval(other) ||
                    other.getConsumingOperation() != null && coversRemoval(other.getConsumingOperation()) )
        {
            // The whole list is removed: undo this operation and keep only the other one.
            if (!other.isApplied())
            {
                undoOperation(document);
            }
            return Collections.singleton(other);
        }
        else if (getStartAffectedRange() <= other.getStartAffectedRange() &&
            other.getStartAffectedRange() < getEndAffectedRange())
        {
            // The end moves by the other's delta but never before the other's start: list 10..30
            // and a remove at 20 with delta -15 give max(15, 20) = 20, so 10..20; an insert at 20
            // adding 5 gives 10..35.
            int newEnd = Math.max(getEndAffectedRange() + other.getLengthDelta(), other.getStartAffectedRange());
            setLength(newEnd - getStartAffectedRange());
            return wrapInCollection(other);
        }
        else if (getEndAffectedRange() == other.getStartAffectedRange())
        {
            // An operation starting right at the end of this one leaves it unchanged.
            return wrapInCollection(other);
        }
        return super.transformInclude(document, other, merge, deferredOperations);
    }

    protected boolean canMergeWith(Operation target)
    {
        return false;
    }

    protected Collection transformIncludeOther(LorvoriaHTMLDocument doc, InternalOperation other, Collection deferredOperations)
        throws BadLocationException
    {
        // Inserts and removes leave this range alone here; other kinds shift the start by their
        // delta, but not before their own start, and setLength then moves the end by that same
        // delta.
        if (!isInsertOperation(other) && !isRemoveOperation(other))
        {
            setStart(Math.max(getStartAffectedRange() + other.getLengthDelta(), other.getStartAffectedRange()));
            int affectedLength = getEndAffectedRange() - getStartAffectedRange();
            setLength(affectedLength + other.getLengthDelta());
        }
        return wrapInCollection(other);
    }

    protected Collection getSelectedItems(
        LorvoriaHTMLDocument doc,
        ListModel listModel)
    {
        Collection elementsInRange = getElementsInRange(doc);

        return listModel.getItemsFromElements(elementsInRange);
    }

    public abstract String getElementName();

    public void setDepthFromContent(int depth)
    {
        this.depth = depth;
    }

    /**
     * Splits this operation at the start or end of the list item containing the given offset.
     *
     * @return The operations that result from the split.
     */
    public Collection split(final LorvoriaHTMLDocument doc, final int newOffset)
    {
        if (newOffset == getStartAffectedRange() || newOffset == getEndAffectedRange())
        {
            return Collections.singleton(this);
        }

        try
        {
            final ListModel listModel = buildListModel(doc);
            final Collection affectedItems = getSelectedItems(doc, listModel);

            // Stays -1 when no selected item contains newOffset, which the later range check turns
            // into no split.
            int actualSplitPoint = -1;
            for (Iterator it = affectedItems.iterator(); it.hasNext();)
            {
                ListItem nextItem = (ListItem) it.next();
                // Both item ends count, so an offset on a boundary matches the first item ending
                // there. With op 10..40 and items 10..20, 20..30, 30..40, offset 25 picks 20..30
                // and splits at 20; offset 15 picks 10..20, whose start equals the op's start, so
                // it splits at 20 instead.
                if (nextItem.getStartOffset() <= newOffset && nextItem.getEndOffset() >= newOffset)
                {
                    actualSplitPoint = nextItem.getStartOffset();
                    if (actualSplitPoint == getStartAffectedRange())
                    {
                        actualSplitPoint = nextItem.getEndOffset();
                    }
                    break;
                }
            }

            // A split point on or outside the range edges would leave an empty part, so this
            // operation is returned whole.
            if ((actualSplitPoint <= getStartAffectedRange()) || (actualSplitPoint >= getEndAffectedRange()))
            {
                return Collections.singleton(this);
            }
            else
            {
                // The new sub-operation takes the tail from the split point to the end, and this
                // one keeps the head.
                Operation opToAdd = createSubOperation(actualSplitPoint, getEndAffectedRange());
                setLength(actualSplitPoint - getStartAffectedRange());
                return wrapInCollection(opToAdd);
            }
        }
        catch (Exception e)
        {
            // Any failure while building the model or items leaves the operation unsplit.
            logger.error("Failed to split list operation.", e);
            return Collections.singleton(this);
        }
    }

    public int getEndAffectedRange()
    {
        return endOffset;
    }

    public int getLengthDelta()
    {
        // Lists never report a length change, so transforms that shift other ranges by this delta
        // leave them in place.
        return 0;
    }

    protected void shiftEnd(int shiftBy)
    {
        super.shiftEnd(shiftBy);
        // endOffset is this class's own field, so it is moved here as well as in the superclass.
        endOffset += shiftBy;
    }

    protected void setLength(int length)
    {
        endOffset = getStartAffectedRange() + length;
    }

    protected abstract ListOperation createSubOperation(int newStartOffset, int newEndOffset);

    // Setters and getters required for parsing when transforming and recording.

    public void setOriginalListTag(HTML.Tag originalListTag)
    {
        this.originalListTag = originalListTag;
    }

    public HTML.Tag getOriginalListTag()
    {
        return originalListTag;
    }

    public void setOriginalListType(String originalListType)
    {
        // Single-character HTML type values become CSS list style names, e.g. "I" becomes
        // "upper-roman"; longer values, null or any other character are stored unchanged.
        if (originalListType != null && originalListType.length() == 1)
        {
            switch (originalListType.charAt(0))
            {
                case 'a' :
                    originalListType = "lower-alpha";
                    break;
                case 'A' :
                    originalListType = "upper-alpha";
                    break;
                case 'i' :
                    originalListType = "lower-roman";
                    break;
                case 'I' :
                    originalListType = "upper-roman";
                    break;
                case '1' :
                    originalListType = "decimal";
                    break;
            }
        }
        this.originalListType = originalListType;
    }

    public String getOriginalListType()
    {
        return originalListType;
    }

    public String getOriginalListStart()
    {
        return originalListStart;
    }

    public void setOriginalListStart(String originalListStart)
    {
        this.originalListStart = originalListStart;
    }

    protected boolean coversRemoval(Operation other)
    {
        // Only remove operations can cover this list; anything else gives false at once.
        boolean ret = other instanceof RemoveOperation;

        if (ret)
        {
            // Beyond the superclass test, a remove counts as covering when it starts at least one
            // before this start and getEndOf gives no less than one before this end: list 10..20
            // and a remove from 9 ending at 19 give 9 <= 9 and 19 >= 19.
            ret = super.coversRemoval(other);

            // Also handle exact ranges.
            ret = ret || ((other.getStartAffectedRange() <= getStartAffectedRange() - 1) &&
                            (getEndOf(other) >= getEndAffectedRange() - 1));
        }

        return ret;
    }

}
