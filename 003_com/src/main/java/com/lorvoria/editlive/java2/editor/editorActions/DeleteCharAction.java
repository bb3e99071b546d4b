/*
 * Handles the Swing delete and backspace keys for an HTML editor. actionPerformed removes the
 * selection if there is one, otherwise the character before or after the caret, as long as the
 * deletion stays inside a single table (or stays outside every table). Every removal goes through
 * deleteRange, which hands the range to the shared DocumentModifier and places the caret. If the
 * removed text held a newline, deleteRange then rewrites nearby paragraphs between implied and
 * explicit P elements. The static predicates that choose each conversion are package-visible.
 */
package com.lorvoria.editlive.java2.editor.editorActions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.html.HTML;

/**
 * Deletes the selection, or the character before (backspace) or after the caret,
 * cf. {@link DocumentModifier#remove(int, int)}.
 */
public class DeleteCharAction extends TextAction {

    private static final Log log = LogFactory.getLog(DeleteCharAction.class);
    private DocumentModifier documentModifier;
    /**
     * Chooses the direction of a single-character delete, and deleteRange also uses it to decide
     * where the caret ends up.
     */
    private boolean backspace;

    public DeleteCharAction(boolean backspace, DocumentModifier documentModifier) {
        // Both directions register under the same action name, so only this flag tells them apart.
        super("delete-next");
        this.documentModifier = documentModifier;
        this.backspace = backspace;
    }

    public void actionPerformed(ActionEvent e) {
        // Any path that deletes nothing leaves beep true, including a null or read-only target, a
        // refused move across a boundary and a thrown exception, and the look and feel then gives
        // error feedback.
        JTextComponent target = getTextComponent(e);
        boolean beep = true;
        if ((target != null) && (target.isEditable())) {
            Caret caret = target.getCaret();
            try {
                LorvoriaHTMLDocument doc = (LorvoriaHTMLDocument) target.getDocument();
                int dot = target.getSelectionStart();
                int mark = target.getSelectionEnd();
                // A non-empty selection is removed regardless of direction or table boundaries.
                if (dot != mark) {
                    deleteRange(doc, caret, dot, mark);
                    beep = false;
                } else if (backspace && canDeleteBefore(doc, dot)) {
                    deleteBackward(doc, caret, dot);
                    beep = false;
                } else if (!backspace && canDeleteAfter(doc, dot)) {
                    deleteForward(doc, caret, dot);
                    beep = false;
                }
            } catch (Exception exception) {
                log.error("Failed to delete character.", exception);
            }
        }
        if (beep)
            UIManager.getLookAndFeel().provideErrorFeedback(target);
    }

    /*
     * We cannot delete before if we are at the beginning of the body, or if the
     * character we are being asked to delete lies in a different table.
     */
    private boolean canDeleteBefore(LorvoriaHTMLDocument doc, int dot) {
        // Returns false when the caret sits at the body's start offset; otherwise it checks
        // whether the offset one before the caret lies in the same table.
        return dot !=  ElementUtils.getBodyElement(doc).getStartOffset() && inSameTable(doc, dot, dot - 1);
    }
    
    /*
     * We cannot delete after the end of the document, or if the character
     * after the one being deleted lies in a different table.
     */
    private boolean canDeleteAfter(LorvoriaHTMLDocument doc, int dot) {
        // At or past the document length there is no character to remove.
        if (dot >= doc.getLength()) {
            return false;
        }
        return inSameTable(doc, dot, dot + 1);
    }


    /*
     * See if both offsets lie within the same table (or both outside any table).
     */
    private boolean inSameTable(LorvoriaHTMLDocument doc, int dot, int otherOffset) {
        Element dotParagraph = doc.getParagraphElement(dot);
        Element nextParagraph = doc.getParagraphElement(otherOffset);
        // The table ancestors are compared by identity, so two paragraphs with no table ancestor
        // count as being in the same table.
        if (ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, dotParagraph) !=
                ElementUtils.getAncestorWithTag(HTML.Tag.TABLE, nextParagraph)) {
            return false;
        }
        return true;
    }

    private void deleteBackward(LorvoriaHTMLDocument doc, Caret caret, int dot) throws BadLocationException {
        // Checks for a pair at dot - 2, which covers the two characters just before the caret. For
        // example, with dot = 10 it reads offsets 8 and 9, and if they form a pair it removes 8 to
        // 10 instead of 9 to 10.
        int delChars = getDeleteLength(doc, dot - 2);
        deleteRange(doc, caret, dot - delChars, dot);
    }

    private void deleteForward(LorvoriaHTMLDocument doc, Caret caret, int dot) throws BadLocationException {
        int delChars = getDeleteLength(doc, dot);
        deleteRange(doc, caret, dot, dot + delChars);
    }

    /*
     * Returns 2 if a surrogate pair starts at the given offset, otherwise 1.
     */
    private int getDeleteLength(LorvoriaHTMLDocument doc, int startRetrieveText)
            throws BadLocationException {
        int delChars = 1;
        // Outside this offset range the text is never read and the length stays 1, which also
        // keeps the two-character read inside the document.
        if (startRetrieveText > 1 && startRetrieveText < doc.getLength() - 1 ) {
            String dotChars = doc.getText(startRetrieveText, 2);
            if (isSurrogatePair(dotChars.charAt(0), dotChars.charAt(1))) {
                delChars = 2;
            }
        }
        return delChars;
    }

    private boolean isSurrogatePair(char c0, char c1) {
        // The first char must be a high surrogate (D800 to DBFF) and the second a low surrogate
        // (DC00 to DFFF), so a valid pair is removed as one code point.
        return (c0 >= 0xd800 && c0 <= 0xdbff && c1 >= 0xdc00 && c1 <= 0xdfff);
    }


    private void deleteRange(LorvoriaHTMLDocument doc, Caret caret, int offset1, int offset2)
            throws BadLocationException {
        // Callers may pass the two ends in either order, for example from selection start and end,
        // so they are sorted here first.
        int endOffset = Math.max(offset1, offset2);
        int startOffset = Math.min(offset1, offset2);
        // The text is captured before removal because the newline check below needs to see what
        // was deleted.
        String removedText = doc.getText(startOffset, endOffset - startOffset);
        boolean changesApplied = documentModifier.remove(startOffset, endOffset);
        changeParagraphsToImpliedIfIncludesNewline(doc, startOffset, removedText);
        // Backspace always leaves the caret at the start of the removed range, and so does a forward
        // delete that removed something (a join of two blocks does not move the caret). Forward
        // delete moves the caret to the end only when the modifier reports that no changes were applied.
        if (backspace || changesApplied) {
            caret.setDot(startOffset);
        } else if (!changesApplied) {
            caret.setDot(endOffset);
        }
    }

    /**
     * If the delete contained a paragraph break we need to convert paragraphs
     * between implied and real <code>&lt;p&gt;</code>s.
     */
    public static void changeParagraphsToImpliedIfIncludesNewline(LorvoriaHTMLDocument doc,
            int startOffset, String removedText) {
        // Joining blocks only changes paragraph structure when a newline is removed; other deletes
        // leave paragraphs alone.
        if (containsNewline(removedText)) {
            convertContainerParagraphs(doc, startOffset);
        }
    }

    /*
     * Convert the paragraphs of every container below the parent of the paragraph
     * at the start of the delete.
     */
    private static void convertContainerParagraphs(LorvoriaHTMLDocument doc, int startOffset) {
        Element paragraphElementAtStartOfDelete = doc.getParagraphElement(startOffset);
        Element parent = paragraphElementAtStartOfDelete.getParentElement();
        // ElementIterator returns the root first and then walks its descendants depth-first, so
        // this covers the parent and everything beneath it.
        ElementIterator iterator = new ElementIterator(parent);
        while (iterator.next() != null) {
            Element child = iterator.current();
            HTML.Tag name = ElementUtils.getTag(child);
            // BODY is skipped even though it can hold paragraphs, so its direct children are never
            // converted here.
            if ( ElementUtils.canContainParagraphs(name) && name != HTML.Tag.BODY) {
                convertChildParagraphs(doc, child);
            } 
        }
    }

    private static boolean containsNewline(String text) {
        return text.indexOf('\n') != -1;
    }

    private static void convertChildParagraphs(LorvoriaHTMLDocument doc, Element parent) {
        // Each child is judged by its index among its current siblings, and the conversion helpers
        // may change the structure during this loop.
        for (int i = 0; i < parent.getElementCount(); i++) {
            Element paragraph = parent.getElement(i);
            if (shouldConvertToImplied(paragraph, parent, i)) {
                ElementUtils.convertParagraphToImplied(doc, paragraph);
            } else if (shouldConvertToParagraph(paragraph, parent, i)) {
                ElementUtils.convertImpliedToParagraph(doc, paragraph);
            }
        }
    }

    static boolean shouldConvertToImplied(Element paragraph, Element parent, int i) {
        // A plain P, with exactly one attribute, becomes implied only when it has no P siblings on
        // either side and its container is not a FORM.
        return isBareParagraph(paragraph)
                && ElementUtils.noPreviousP(parent, i)
                && ElementUtils.noSubsequentP(parent, i)
                && ElementUtils.getTag(parent) != HTML.Tag.FORM;
    }

    private static boolean isBareParagraph(Element paragraph) {
        return ElementUtils.getTag(paragraph) == HTML.Tag.P
                && paragraph.getAttributes().getAttributeCount() == 1;
    }

    static boolean shouldConvertToParagraph(Element paragraph, Element parent, int i) {
        // An implied element becomes a real P when a neighbour on either side is implied (not an
        // HR) or is a P, so that sibling blocks stay consistent.
        if (isImpliedParagraphCandidate(paragraph, parent)) {
            if (isNotFirst(i)) {
                Element previousElement = parent.getElement(i - 1);
                if (isCompatibleSibling(paragraph, previousElement)) {
                    return true;
                }
            }
            // When i is the last index this lookup yields null, which the next line checks.
            Element subsequentElement = parent.getElement(i + 1);
            if (subsequentElement != null && isCompatibleSibling(paragraph, subsequentElement)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isNotFirst(int i) {
        return i > 0;
    }

    private static boolean isImpliedParagraphCandidate(Element paragraph, Element parent) {
        // A lone child never qualifies, since with no siblings there is nothing to match.
        return hasMultipleChildren(parent)
                && ElementUtils.isImpliedNotHR(paragraph)
                && isNotLoneInlineElement(paragraph);
    }

    private static boolean isCompatibleSibling(Element paragraph, Element sibling) {
        HTML.Tag paragraphTag = ElementUtils.getTag(paragraph);
        HTML.Tag neighboringTag = ElementUtils.getTag(sibling);
        return ElementUtils.isImpliedNotHR(sibling) || neighboringTag == HTML.Tag.P
                || bothImplied(paragraphTag, neighboringTag);
    }

    private static boolean bothImplied(HTML.Tag paragraphTag, HTML.Tag neighboringTag) {
        return paragraphTag == HTML.Tag.IMPLIED && neighboringTag == HTML.Tag.IMPLIED;
    }

    private static boolean hasMultipleChildren(Element parent) {
        return parent.getElementCount() > 1;
    }

    private static boolean isNotLoneInlineElement(Element paragraph) {
        // Two children, an IMG, BR or A followed by a one-character leaf (for example, an image
        // then its trailing newline), make a lone inline element that is left implied.
        if (paragraph.getElementCount() == 2) {
            Element firstElement = paragraph.getElement(0);
            Element lastElement = paragraph.getElement(1);
            HTML.Tag firstTag = ElementUtils.getTag(firstElement);
            if (isInlineLeaf(firstTag) && isSingleCharElement(lastElement)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isSingleCharElement(Element lastElement) {
        // The element spans exactly one character when its end offset is one past its start.
        return lastElement.getStartOffset() + 1 == lastElement.getEndOffset();
    }

    private static boolean isInlineLeaf(HTML.Tag tag) {
        return tag == HTML.Tag.IMG || tag == HTML.Tag.BR || tag == HTML.Tag.A;
    }
}
