/*
 * Changes the list tag, CSS list-style-type and start number of the selected list items at one
 * indent level, and on undo puts back the values recorded while applying. doOperation and
 * undoOperation both rebuild a list model from the document, run applyListType on it, then write
 * the model back. Because applyListType records the originals, undo depends on doOperation having
 * run first on the same instance. The transform methods fit this operation's range around
 * concurrent operations: two overlapping list-type changes are settled by trimming, moving or
 * splitting ranges, and other list operations are handed this operation's recorded originals.
 */
package com.lorvoria.editlive.java2.editor.operation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.lists.model.ListItem;
import com.lorvoria.editlive.java2.editor.lists.model.ListModel;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.SaxUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

import org.xml.sax.helpers.AttributesImpl;

public class SetListTypeOperation extends ListOperation {
    private static final Log logger2 = LogFactory.getLog(SetListTypeOperation.class);

    private String listType;
    private String listStart;

    /**
     * Creates a SetListTypeOperation object, given the specified parameters.
     *
     * @param rangeStart is the start position of the range
     * @param rangeEnd is the end position of the range
     * @param indentLevel is the indent level (depth from the content item) - should point to a ListItem
     * @param listTag the list tag to apply
     * @param listType a valid CSS list-type style
     * @param listStart represents the item that starts the numbering at a particular number - only used in ordered lists.
     */
    public SetListTypeOperation(int rangeStart, int rangeEnd, int indentLevel, HTML.Tag listTag, String listType, String listStart) {
        super();
        setStartOffset(rangeStart);
        endOffset = rangeEnd;
        setDepthFromContent(indentLevel);
        this.targetListType = listTag;
        this.listType = listType;
        this.listStart = listStart;
    }

    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        try {
            ListModel listModel1 = buildListModel(document);
            applyListType(document, listModel1, targetListType, listType, listStart);
            listModel1.updateDocument();
        } catch (IOException e) {
            // An IOException from building or writing the model is logged and swallowed, so
            // callers only ever see BadLocationException.
            SetListTypeOperation.logger2.error("Failed to change list type.", e);
        }
    }

    public void undoOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        try {
            ListModel listModel1 = buildListModel(document);
            applyListType(document, listModel1, originalListTag, originalListType, originalListStart);
            listModel1.updateDocument();
        } catch (IOException e) {
            SetListTypeOperation.logger2.error("Failed to change list type.", e);
        }
    }

    void applyListType(LorvoriaHTMLDocument document, ListModel listModel, HTML.Tag targetListTag, String listType, String listStart) {
        // -1 means no level chosen yet; the first selected item fixes the level every later item
        // must match.
        int requiredIndentLevel = -1;

        Collection selectedItems = getSelectedItems(document, listModel);
        Iterator i = selectedItems.iterator();
        while (i.hasNext()) {
            ListItem item = (ListItem) i.next();
            if (requiredIndentLevel == -1) {
                requiredIndentLevel = item.getIndentLevel();
            }
            // Items at any other depth are left untouched. For example, a sub-item at level 2
            // inside a level-1 selection keeps its type.
            if (requiredIndentLevel == item.getIndentLevel()) {
                // Each matching item overwrites the recorded originals, so after the loop they
                // hold only the last matching item's values. Undo then applies those values to
                // every item.
                setOriginalListTag(item.getListType());
                // When an item has no list attributes, the recorded type and start are cleared.
                if (item.getListAttributes() != null) {
                    setOriginalListType((String) item.getListAttributes().getAttribute(CSS.Attribute.LIST_STYLE_TYPE));
                    setOriginalListStart((String) item.getListAttributes().getAttribute(HTML.Attribute.START));
                } else {
                    setOriginalListType(null);
                    setOriginalListStart(null);
                }
                item.setListType(targetListTag, listType, listStart);
            }
        }
    }

    public Collection transformInclude(LorvoriaHTMLDocument doc, InternalOperation ets, boolean untransformed, Collection futureOps) throws BadLocationException {
        // Only another SetListTypeOperation that overlaps this one and is neither skipped nor
        // excluded gets the overlap handling; everything else goes to the parent class.
        if (ets instanceof SetListTypeOperation && overlaps(ets) && !isSkipped(ets) && !isExcluded(ets)) {
            return transformOverlap(ets);
        }
        return super.transformInclude(doc, ets, untransformed, futureOps);
    }

    private Collection transformOverlap(Operation ets) {
        // encompassing set list item...:
        if (ets.getStartAffectedRange() <= getStartAffectedRange() && ets.getEndAffectedRange() >= getEndAffectedRange()) {
            // we move forward
            setStartOffset(ets.getStartAffectedRange());
            // When ets covers this range, this takes over ets's whole range. Example: this 10..20
            // inside ets 5..25 gives start 5 and length 20.
            setLength(ets.getEndAffectedRange() - ets.getStartAffectedRange());
            return Collections.singleton(this);
        }

        Collection ops = createResultCollection(ets);

        if (overlapsStartOf(ets)) {
            final SetListTypeOperation et = (SetListTypeOperation) ets;
            // ets is cut back to end where this starts. Example: ets 5..15 and this 10..20 give
            // ets length 5, so ets covers 5..10.
            et.setLength(getStartAffectedRange() - ets.getStartAffectedRange());
        } else if (overlapsEndOf(ets)) {
            ((SetListTypeOperation) ets).setLength(ets.getEndAffectedRange() - getEndAffectedRange());
            ((SetListTypeOperation) ets).setStartOffset(getEndAffectedRange());
        } else if (ets.getEndAffectedRange() == getEndAffectedRange()) {
            // Same end, with ets starting later: this is cut back to end where ets starts.
            // Example: this 10..20 and ets 15..20 give this 10..15.
            setLength(ets.getStartAffectedRange() - getStartAffectedRange());
        } else if (ets.getStartAffectedRange() != getStartAffectedRange()) {
            // break this operation up in to 2 - one before the other
            // operation and one after.
            ListOperation newSO = createSubOperation(getStartAffectedRange(), ets.getStartAffectedRange());
            // Example: this 10..30 and ets 15..20 give a sub-operation for 10..15, and this then
            // starts at 20.
            ops.add(newSO);
            setStartOffset(ets.getEndAffectedRange());
        } else {
            // Same start, with ets ending earlier: this now starts where ets ends.
            setStartOffset(ets.getEndAffectedRange());
        }

        return ops;
    }

    protected Collection transformOperation(LorvoriaHTMLDocument doc, InternalOperation ets, Collection futureOps) throws BadLocationException {
        if (!isExcluded(ets) && !isSkipped(ets) && ets instanceof ListOperation) {
            Collection ops = createResultCollection(ets);
            ListOperation lo = (ListOperation) ets;
            // Every list operation that reaches here is given this operation's originals before
            // any range test. Its undo therefore restores the state this operation recorded.
            lo.setOriginalListTag(getOriginalListTag());
            lo.setOriginalListType(getOriginalListType());
            lo.setOriginalListStart(getOriginalListStart());
            if (coversSameRange(lo)) {
                // When both ranges are equal, this operation is dropped from the result and only
                // lo remains.
                ops.remove(this);
            } else if (coversStartOf(lo)) {
                moveStartToEnd(lo);
            } else if (coversEndOf(lo)) {
                adjustLength(lo);
            } else if (liesWithin(lo)) {
                // Example: this 0..30 and lo 10..20 give a sub-operation for 20..30, and this is
                // cut to 0..10.
                final ListOperation subOp = createSubOperation(lo.getEndAffectedRange(), getEndAffectedRange());
                ops.add(subOp);
                adjustLength(lo);
            } else if (surrounds(lo)) {
                // lo is split into three and a new list is returned that leaves this operation
                // out. Example: lo 0..30 and this 10..20 give 0..10, 10..20 and 20..30.
                final ListOperation subOp1 = lo.createSubOperation(
                        lo.getStartAffectedRange(), getStartAffectedRange());

                final ListOperation subOp2 = lo.createSubOperation(
                        getEndAffectedRange(), lo.getEndAffectedRange());

                lo.setStartOffset(getStartAffectedRange());
                lo.setLength(getEndAffectedRange() - getStartAffectedRange());

                ops = new LinkedList();
                ops.add(subOp1);
                ops.add(lo);
                ops.add(subOp2);

                return ops;
            } else if (overlapsStartOf(lo)) {
                final ListOperation subOp = lo.createSubOperation(
                        lo.getStartAffectedRange(), getStartAffectedRange());
                // The length is set before the start because lo's end is computed from its old
                // start. Example: lo 0..20 and this 10..30 give a sub-operation for 0..10, lo
                // 10..20, and this moved to start at 20.
                lo.setLength(lo.getEndAffectedRange() - getStartAffectedRange());
                lo.setStartOffset(getStartAffectedRange());
                moveStartToEnd(lo);
                ops.add(subOp);
            } else if (overlapsEndOf(lo)) {
                final ListOperation subOp = lo.createSubOperation(
                        getEndAffectedRange(), lo.getEndAffectedRange());
                // Example: lo 10..30 and this 0..20 give a sub-operation for 20..30, lo 10..20,
                // and this cut to 0..10.
                lo.setLength(getEndAffectedRange() - lo.getStartAffectedRange());
                adjustLength(lo);
                ops.add(subOp);
            }
            return ops;
        } else {
            return super.transformOperation(doc, ets, futureOps);
        }
    }

    private void adjustLength(ListOperation lo) {
        setLength(lo.getStartAffectedRange() - getStartAffectedRange());
    }

    private void moveStartToEnd(ListOperation lo) {
        setStartOffset(lo.getEndAffectedRange());
    }

    protected ListOperation createSubOperation(int start, int end) {
        // Each piece keeps this operation's depth, tag, type and start, so every piece applies the
        // same change to its own range.
        SetListTypeOperation so = new SetListTypeOperation(start, end, getDepthFromContent(), targetListType, listType, listStart);
        so.setOriginalListStart(getOriginalListStart());
        copyListStateTo(so);
        return so;
    }

    AttributesImpl getAttributes() {
        AttributesImpl atts = super.getAttributes();

        // The original start is written only when one was recorded; a null value leaves the
        // attribute out.
        if (getOriginalListStart() != null) {
            SaxUtils.addAttribute(atts, "originalStartValue", getOriginalListStart());
        }

        return atts;
    }

    public String getDescription() {
        return Languages.getString(1521);
    }

    public String getElementName() {
        return "setListType";
    }

    public String toString() {
        return "Set List Type (" + getStartAffectedRange() + "," + getEndAffectedRange() + ")";
    }
}
