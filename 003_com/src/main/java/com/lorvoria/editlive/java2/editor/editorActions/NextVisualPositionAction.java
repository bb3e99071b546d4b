/*
 * Moves an HTMLPane caret one visual step in a fixed compass direction, either moving the dot or
 * extending the selection. Swing's TextUI picks the next position. When not selecting, the code
 * then compares the enclosing divs and tables of the old and new paragraphs and may have the
 * DocumentModifierImpl insert a temporary paragraph, so the caret can land between adjacent
 * blocks. Before moving, it records the modifier's last temporary paragraph and tells the modifier
 * to ignore requests for it; afterwards it usually removes that paragraph. For NORTH and SOUTH
 * moves it keeps the caret's magic position so repeated vertical moves hold their x coordinate.
 */
package com.lorvoria.editlive.java2.editor.editorActions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifierImpl;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.css.ViewAttributeSet;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.TextAction;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

/**
 * Each instance is bound to one direction and one mode, so a separate instance is registered for
 * every arrow key, with and without selection.
 */
public class NextVisualPositionAction extends TextAction {
    private static final Log logger = LogFactory.getLog(NextVisualPositionAction.class);
    /**
     * When true the dot is moved with moveDot, which extends the selection, and no temporary
     * paragraphs are inserted.
     */
    private boolean select;
    /**
     * A SwingConstants compass value (NORTH, SOUTH, EAST or WEST) passed straight to
     * getNextVisualPositionFrom and used to choose where paragraphs go.
     */
    private int direction;
    /**
     * Inserts and removes temporary paragraphs and tracks the last one; it is shared with the rest
     * of the editor.
     */
    private DocumentModifierImpl documentModifier;

    public NextVisualPositionAction(String nm, boolean select, int direction, DocumentModifierImpl documentModifier) {
        super(nm);
        this.documentModifier = documentModifier;
        this.select = select;
        this.direction = direction;
    }

    public void actionPerformed(ActionEvent e) {
        HTMLPane target = (HTMLPane) getTextComponent(e);
        if (target != null) {
            ECaret caret = target.getECaret();
            int dot = caret.getDot();
            int oldDot = dot;
            Position.Bias[] bias = new Position.Bias[1];
            Point magicPosition;

            // Runs on every invocation, even when the depth check below ends the action without
            // moving the caret.
            caret.setMagicDepth(Integer.MAX_VALUE);
            // Outside content, reset the caret depth; if that changed it, stop here.
            if (caret.getDotElement().getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.CONTENT) {
                int origDepth = caret.getDepth();
                caret.setDepth(Integer.MAX_VALUE);
                // A changed depth means this key press only adjusted depth, so the caret offset
                // stays where it was.
                if (caret.getDepth() != origDepth) {
                    return;
                }
            }
            magicPosition = caret.getMagicCaretPosition();
            try {
                // So up / down arrows don't cause temporary paragraphs to remain visible in the views.
                // The actual caret movement in this action however requires them, so they are not removed.
                Element lastTemporaryParagraph = documentModifier.getLastTemporaryParagraph();
                documentModifier.ignoreRequestForLastTemporaryParagraph(true);
                performMove(target, caret, dot, oldDot, bias, magicPosition);
                // dot still holds the offset from before the move, so comparing it with
                // caret.getDot() below tells whether the caret actually moved.
                if (lastTemporaryParagraph != null) {
                    if (isOutsideBodyEnd(lastTemporaryParagraph)) {
                        // Not at end
                        Element body = ElementUtils.getAncestorWithTag(HTML.Tag.BODY, lastTemporaryParagraph);
                        // The paragraph is kept in two cases: it is a direct body child while the
                        // caret sat at the body's start and did not move, or it is zero length.
                        // Otherwise it is removed.
                        if ((lastTemporaryParagraph.getParentElement() != body
                             || dot != body.getStartOffset()
                             || dot != caret.getDot())
                            && lastTemporaryParagraph.getStartOffset() != lastTemporaryParagraph.getEndOffset()) {
                            documentModifier.removeElementAndForgetLastTemporaryParagraphRemovingIt(lastTemporaryParagraph);
                        }
                    }
                }
            } catch (BadLocationException ex) {
                logger.debug("Failed to determine next visual position.", ex);
            } finally {
                // In finally so the ignore flag is cleared even when the move throws, including
                // runtime exceptions that are not caught here.
                documentModifier.ignoreRequestForLastTemporaryParagraph(false);
            }
        }
    }

    /**
     * False only when the paragraph is a direct BODY child ending where the body ends, so a
     * trailing temporary paragraph at the end of the body is never removed.
     */
    private boolean isOutsideBodyEnd(Element lastTemporaryParagraph) {
        Element parent = lastTemporaryParagraph.getParentElement();
        return ElementUtils.getTag(parent) != HTML.Tag.BODY || parent.getEndOffset() != lastTemporaryParagraph.getEndOffset();
    }

    private void performMove(HTMLPane target, ECaret caret, int dot, int oldDot, Position.Bias[] bias,
            Point magicPosition) throws BadLocationException {
        TextUI ui = target.getUI();
        Position.Bias dotBias = caret.getDotBias();

        // Taken from the starting dot before the move, so a vertical move with no stored magic
        // position records the x and y it began from.
        if (needsMagicPosition(magicPosition)) {
            magicPosition = computeMagicPosition(target, dot, ui, dotBias);
        }
        // The UI fills bias[0] with the bias of the new position. It may leave it null, which
        // applyDot handles.
        dot = ui.getNextVisualPositionFrom(target, dot, dotBias, direction, bias);
        // Selection moves use the raw visual position; only plain caret moves may be redirected
        // into a temporary paragraph.
        if (!select) {
            dot = adjustDotForParagraphs(target, caret, dot, oldDot);
        }
        applyDot(caret, dot, bias);
        updateMagicPosition(target, magicPosition);
    }

    private Point computeMagicPosition(HTMLPane target, int dot, TextUI ui, Position.Bias dotBias) throws
            BadLocationException {
        // Only the top-left corner of the caret rectangle is kept as the magic point.
        Rectangle r = ui.modelToView(target, dot, dotBias);
        return new Point(r.x, r.y);
    }

    private void updateMagicPosition(HTMLPane target, Point magicPosition) {
        // Horizontal moves never store a magic position, so the next vertical move recomputes it
        // from wherever the caret then is.
        if (isMagicPositionUsable(magicPosition)) {
            target.getCaret().setMagicCaretPosition(magicPosition);
        }
    }

    private boolean needsMagicPosition(Point magicPosition) {
        return magicPosition == null
                && (direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH);
    }

    private boolean isMagicPositionUsable(Point magicPosition) {
        return magicPosition != null &&
                (direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH);
    }

    private void applyDot(ECaret caret, int dot, Position.Bias[] bias) {
        // Defaults to Forward when the UI gave no bias, so setDot and moveDot always receive a
        // non-null bias.
        if (bias[0] == null) {
            bias[0] = Position.Bias.Forward;
        }
        if (select) {
            caret.moveDot(dot, bias[0]);
        } else {
            caret.setDot(dot, bias[0]);
        }
    }

    private int adjustDotForParagraphs(HTMLPane target, ECaret caret, int dot, int oldDot) {
        // Kept to detect whether any branch below redirected the dot, which triggers the relayout
        // at the end.
        int dotBeforeModify = dot;
        try {
            LorvoriaHTMLDocument document = target.getLorvoriaDocument();
            Element originElement;
            Element destinationElement;
            // Paragraphs at the old and new offsets, then their nearest enclosing div or table.
            // Either may be null when a paragraph sits in neither.
            Element startParagraphElement = document.getParagraphElement(oldDot);
            Element endParagraphElement = document.getParagraphElement(dot);

            originElement = ElementUtils.getAncestorDivOrTable(startParagraphElement);
            destinationElement = ElementUtils.getAncestorDivOrTable(endParagraphElement);
            // A boundary crossing keeps the UI's position; no temporary paragraph is needed.
            if (isBoundaryCrossing(originElement, destinationElement, dot, oldDot, document)) {
                return dot;
            }
            if (isBetweenContentParagraphs(startParagraphElement, endParagraphElement)) {
                return dot;
            }
            // An empty start paragraph, with no temporary paragraph currently recorded and a
            // different destination paragraph among its peers, needs no new paragraph, so the UI's
            // dot stands.
            if (arePeerParagraphs(startParagraphElement, endParagraphElement)) {
                if (isEmptyParagraphWithoutTemporary(startParagraphElement)) {
                    if (startParagraphElement != endParagraphElement) {
                        return dot;
                    }
                }
            }
            // When the destination, or one of its enclosing divs or tables, is adjacent to the
            // origin, a paragraph is placed between them. Above the origin is used when moving
            // NORTH or WEST and below it otherwise.
            if (isAdjacentAlongAncestors(originElement, destinationElement)) {
                if (direction == SwingConstants.NORTH || direction == SwingConstants.WEST) {
                    return insertTemporaryAtStart(originElement, caret, document);
                } else {
                    return insertTemporaryAtEnd(originElement, caret, document);
                }
            }
            // Leaving a nested div or table: NORTH and WEST may need a paragraph before it, SOUTH
            // and EAST one after it.
            if (leavesOriginToParent(originElement, destinationElement, oldDot, dot)) {
                if (direction == SwingConstants.NORTH || direction == SwingConstants.WEST) {
                    return adjustForNoPreviousParagraph(originElement, destinationElement, caret, dot, document);
                } else {
                    return adjustForNoSubsequentParagraph(originElement, caret, dot, document);
                }
            }
            // Moving into a later row whose first cell starts with a table or div needs a
            // paragraph before that child when going down or right, or after it when going up or left.
            if (crossesRowBoundary(originElement, oldDot, dot)) {
                Element tableOrDivInNextRow = resolveNextRowChild(originElement, dot);
                if (direction == SwingConstants.NORTH || direction == SwingConstants.WEST) {
                    return insertTemporaryAtEnd(tableOrDivInNextRow, caret, document);
                } else {
                    return insertTemporaryAtStart(tableOrDivInNextRow, caret, document);
                }
            }
            // Set when the loop below climbs from the destination; it makes the later code treat
            // the move as entering the destination rather than leaving the origin.
            boolean clearOrigin = false;
            // Example: origin one level under the common parent and destination three levels under
            // gives 2. A null origin with a non-null destination gives 1; a null destination gives
            // -1 and skips the loop.
            int depthDifference = getDepthDifference(originElement, destinationElement);
            if (depthDifference >= 1) {
                Element parent;
                Element temp;

                // Climbs the destination's enclosing divs and tables until the origin or the top
                // is reached. destination is replaced only by an element whose own enclosing div
                // or table exists and is not the origin. If the loop runs even once, the origin is
                // cleared.
                temp = ElementUtils.getAncestorDivOrTable(destinationElement.getParentElement());
                // Zoom up the tree, to the common parent (of orig and dest), popping the destination element
                // to the nearest editor owned div or table.
                while (temp != null && temp != originElement) {
                    clearOrigin = true;
                    parent = ElementUtils.getAncestorDivOrTable(temp.getParentElement());
                    if (parent != null && parent != originElement) {
                        destinationElement = temp;
                    }
                    temp = parent;
                }
                if (clearOrigin) {
                    originElement = null;
                }
            }
            // Used to tell whether the origin sits flush against the start or end of its table or
            // body.
            Element enclosingTableOrBody = ElementUtils.getAncestorTableOrBody(startParagraphElement);
            if (originElement != null) {
                if (direction == SwingConstants.NORTH) {
                    // Moving up from inside the origin, a paragraph is added only when the
                    // preceding sibling is floated. At the origin's start, or when the origin
                    // opens its table or body, the previous-paragraph check always runs.
                    if (dot > originElement.getStartOffset()
                        && originElement.getStartOffset() != enclosingTableOrBody.getStartOffset()) {
                        Element previous = originElement.getParentElement().getElement(
                                ElementUtils.getIndexInParent(originElement) - 1);
                        if (isFloated(document, previous)) {
                            dot = adjustForNoPreviousParagraph(originElement, destinationElement, caret, dot, document);
                        }
                    } else {
                        dot = adjustForNoPreviousParagraph(originElement, destinationElement, caret, dot, document);
                    }
                } else if (direction == SwingConstants.SOUTH) {
                    int endOffset = originElement.getEndOffset();
                    // Example: origin spans 40 to 60 and the new dot is 50. The dot is kept unless
                    // the origin ends exactly where its table or body ends and the two divs or
                    // tables sit at equal depth.
                    if (dot < endOffset
                        && !(endOffset == enclosingTableOrBody.getEndOffset() && depthDifference == 0)) {
                        return dot;
                    }
                    if (VersionUtils.isJava4() && endOffset >= originElement.getDocument().getLength()) {
                        // On Java 1.4, at the very end of the document, insert a real paragraph
                        // and recompute the paragraph and ancestor elements.
                        documentModifier.insertHtml(endOffset, "<p></p>");
                        dot = endOffset;
                        startParagraphElement = document.getParagraphElement(oldDot);
                        endParagraphElement = document.getParagraphElement(dot);

                        originElement = ElementUtils.getAncestorDivOrTable(startParagraphElement);
                        destinationElement = ElementUtils.getAncestorDivOrTable(endParagraphElement);
                        if (originElement == null) {
                            return dot;
                        }
                    }
                    dot = adjustForNoSubsequentParagraph(originElement, caret, dot, document);
                }
            } else if (clearOrigin && destinationElement != null) {
                if (direction == SwingConstants.NORTH) {
                    dot = insertTemporaryAtEnd(destinationElement, caret, document);
                } else if (direction == SwingConstants.SOUTH) {
                    dot = insertTemporaryAtStart(destinationElement, caret, document);
                }
            } else {
                if (direction == SwingConstants.NORTH) {
                    // Check for an implied HR as previous sibling at the start of the enclosing table or body.
                    Element previousParagraph = ElementUtils.getPreviousSibling(startParagraphElement);
                    if (previousParagraph.getStartOffset() == enclosingTableOrBody.getStartOffset() &&
                        ElementUtils.isImpliedHR(previousParagraph)) {
                        dot = insertTemporaryAtStart(previousParagraph, caret, document);
                    }
                }
            }
        } catch (Exception exception) {
            logger.error("Unable to insert temporary paragraph", exception);
        }
        // A redirected dot means the document changed, so the view at the new offset is asked to
        // re-measure its width and height once the current event finishes.
        if (dotBeforeModify != dot) {
            final int newDot = dot;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    View changed = target.getViewAt(newDot);
                    changed.preferenceChanged(changed, true, true);
                }
            });
        }
        return dot;
    }

    private boolean isEmptyParagraphWithoutTemporary(Element element) {
        // Empty means at most one character in the element, as measured by hasContent.
        return !hasContent(element) && documentModifier.getLastTemporaryParagraph() == null;
    }

    /**
     * Between 2 different peer paragraphs that both have some content.
     */
    private boolean isBetweenContentParagraphs(Element startParagraphElement, Element endParagraphElement) {
        return arePeerParagraphs(startParagraphElement, endParagraphElement) &&
               hasContent(startParagraphElement) && hasContent(endParagraphElement) &&
               startParagraphElement != endParagraphElement;
    }

    /**
     * Can be a couple of levels deep, so long as the levels do not diverge.
     */
    private boolean arePeerParagraphs(Element startParagraphElement, Element endParagraphElement) {
        // Peer depth pairs from the common parent are (1,1), (1,2) and (2,1). Example: two
        // paragraphs that are both direct children of the same parent are (1,1).
        Element commonParent = ElementUtils.getCommonParent(startParagraphElement, endParagraphElement);

        int startDepth = ElementUtils.getDepthBetween(commonParent, startParagraphElement);
        int endDepth = ElementUtils.getDepthBetween(commonParent, endParagraphElement);
        if ((startDepth == 1 && endDepth == 1) || (startDepth == 2 && endDepth == 1) || (startDepth == 1 && endDepth ==
                                                                                                           2)) {
            return true;
        }
        return false;
    }

    private boolean hasContent(Element paragraphElement) {
        // Example: a paragraph spanning 10 to 11 holds a single character and counts as empty; one
        // spanning 10 to 12 has content.
        return paragraphElement.getEndOffset() - paragraphElement.getStartOffset() > 1;
    }

    /*
    * If the origin is in a row, and the destination is in a subsequent row,
    * make sure the destination's first cell child is a table or div.
    */
    private boolean crossesRowBoundary(Element originElement, int oldDot, int dot) {
        // A null origin or an unchanged dot never counts as a crossing. The same child of the
        // origin at both offsets means the move stayed in one row.
        if (originElement != null && dot != oldDot) {
            if (getChildAtOffset(originElement, oldDot) == getChildAtOffset(originElement, dot)) {
                return false;
            } else if (isOffsetInside(originElement, dot)) {
                Element firstCellChildInNextRow = resolveNextRowChild(originElement, dot);
                HTML.Tag tag = ElementUtils.getTag(firstCellChildInNextRow);
                return tag == HTML.Tag.TABLE || tag == HTML.Tag.DIV;
            }
        }
        return false;
    }

    /**
     * Descends three levels by offset: the origin's child at dot, that child's child at dot, and
     * that element's child at dot.
     */
    private Element resolveNextRowChild(Element element, int dot) {
        Element nextRow = getChildAtOffset(element, dot);
        Element cellInNextRow = getChildAtOffset(nextRow, dot);
        return getChildAtOffset(cellInNextRow, dot);
    }

    private Element getChildAtOffset(Element element, int dot) {
        // getElementIndex clamps to the nearest child, so an offset outside the element still
        // resolves to its first or last child.
        return element.getElement(element.getElementIndex(dot));
    }

    // True when the dot leaves the origin and the origin is nested in another div or table.
    private boolean leavesOriginToParent(Element originElement, Element destinationElement, int oldDot, int dot) {
        // Requires a null-free origin, a dot outside it, and an enclosing div or table above the
        // origin.
        if (originElement == null) {
            return false;
        }
        if (isOffsetOutside(originElement, dot)) {
            return ElementUtils.getAncestorDivOrTable(originElement.getParentElement()) != null;
        }
        return false;
    }

    private boolean isOffsetOutside(Element originElement, int dot) {
        // Half-open range. Example: an element spanning 20 to 35 contains 20 but not 35.
        return dot < originElement.getStartOffset() || originElement.getEndOffset() <= dot;
    }

    private boolean isOffsetInside(Element elementThatMightContainOffset, int dotAsOffset) {
        return !isOffsetOutside(elementThatMightContainOffset, dotAsOffset);
    }

    /**
     * Tests the destination and then each of its enclosing divs and tables in turn, stopping at
     * the first one adjacent to the origin.
     */
    private boolean isAdjacentAlongAncestors(Element originElement, Element destinationElement) {
        if (originElement == null) {
            return false;
        }
        while (destinationElement != null) {
            if (ElementUtils.areAdjacentElements(originElement, destinationElement)) {
                return true;
            }
            destinationElement = ElementUtils.getAncestorDivOrTable(destinationElement.getParentElement());
        }
        return false;
    }

    private boolean isBoundaryCrossing(Element originElement, Element destinationElement, int dot, int oldDot, LorvoriaHTMLDocument document) {
        // Equal elements include both being null, so a move between paragraphs that sit in no div
        // or table is left unchanged.
        if (originElement == destinationElement && dot != oldDot) {
            return true;
        }
        // A floated origin div is always treated as a crossing, so no paragraph is inserted around
        // it.
        if (ElementUtils.getTag(originElement) == HTML.Tag.DIV && isFloated(document, originElement)) {
            return true;
        }
        if (originElement != null && destinationElement != null) {
            Element commonDivParent = ElementUtils.getCommonParent(originElement, destinationElement);
            if (ListActions.isListElement(commonDivParent)) {
                return true;
            }
        }
        return false;
    }

    private boolean isFloated(LorvoriaHTMLDocument document, Element originElement) {
        // Reads the resolved CSS float of the element from the document's style sheet; only "left"
        // or "right" counts as floated.
        ViewAttributeSet styledAttributes = ((LorvoriaStyleSheet) document.getStyleSheet()).
                getStyleAttributesFor(originElement);
        Object floatValue = styledAttributes.getAttribute(CSS.Attribute.FLOAT);
        if (!"left".equals(floatValue) && !"right".equals(floatValue)) {
            return false;
        }
        return true;
    }

    private int getDepthDifference(Element originElement, Element destinationElement) {
        // The sign only marks which side is null; two non-null elements always give a non-negative
        // result.
        if (destinationElement == null) {
            return -1;
        } else if (originElement == null) {
            return 1;
        } else {
            Element commonParent = ElementUtils.getCommonParent(originElement, destinationElement);
            int originDepth = ElementUtils.getDepthBetween(commonParent, originElement);
            int destinationDepth = ElementUtils.getDepthBetween(commonParent, destinationElement);
            return Math.abs(originDepth - destinationDepth);
        }
    }

    private int adjustForNoPreviousParagraph(Element originElement, Element destinationElement, ECaret caret, int dot, LorvoriaHTMLDocument document) throws
            Exception {
        // A destination whose nearest enclosing div or table is the origin keeps the UI's dot.
        if (destinationElement != null && originElement == ElementUtils.getAncestorDivOrTable(destinationElement.getParentElement())) {
            // The destination lies directly inside the origin.
            return dot;
        }
        if (hasNoPreviousParagraph(originElement)) {
            return insertTemporaryAtStart(originElement, caret, document);
        }
        return dot;
    }

    /**
     * Looks among the siblings before the element in its parent for a paragraph.
     */
    private boolean hasNoPreviousParagraph(Element start) {
        int index = ElementUtils.getIndexInParent(start);
        return ElementUtils.noPreviousP(start.getParentElement(), index);
    }

    private int adjustForNoSubsequentParagraph(Element originElement, ECaret caret, int dot, LorvoriaHTMLDocument document) throws Exception {
        // Adds a paragraph after the origin only when no paragraph follows it among its siblings.
        if (hasNoSubsequentParagraph(originElement)) {
            return insertTemporaryAtEnd(originElement, caret, document);
        }
        return dot;
    }

    private boolean hasNoSubsequentParagraph(Element start) {
        int index = ElementUtils.getIndexInParent(start);
        return ElementUtils.noSubsequentP(start.getParentElement(), index);
    }

    private static SimpleAttributeSet impliedAttributes = new SimpleAttributeSet();

    static {
        impliedAttributes.addAttribute(StyleConstants.NameAttribute, HTML.Tag.IMPLIED);
    }

    private int insertTemporaryAtStart(Element start, ECaret caret, LorvoriaHTMLDocument document) throws Exception {
        // Set before the insertion, so the caret update caused by the insertion is marked
        // temporary; cleared after it, as an insertion after the caret does not move it.
        caret.setNextUpdateTemporary(true);
        // The caret ends at the old start offset of the element, which is where the new temporary
        // paragraph begins.
        int startOffset = start.getStartOffset();
        Element parentElement = start.getParentElement();
        documentModifier.insertTemporaryParagraph(startOffset, parentElement);
        caret.setNextUpdateTemporary(false);
        return startOffset;
    }

    /**
     * Same as insertTemporaryAtStart, but at the element's end offset, so the caret lands just
     * after the element.
     */
    private int insertTemporaryAtEnd(Element start, ECaret caret, LorvoriaHTMLDocument document) throws Exception {
        caret.setNextUpdateTemporary(true);
        int endOffset = start.getEndOffset();
        Element parentElement = start.getParentElement();
        documentModifier.insertTemporaryParagraph(endOffset, parentElement);
        caret.setNextUpdateTemporary(false);
        return endOffset;
    }
}
