package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.lists.model.ListItem;
import com.lorvoria.editlive.java2.editor.lists.model.ListModel;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.SaxUtils;

import java.io.IOException;
import java.util.Iterator;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Indents (a positive amount) or outdents (a negative amount) the list items of a range by a
 * number of levels. Items that become list items take the given list tag.
 */
public class ChangeListItemIndentOperation extends ListOperation {

    private static final Log logger = LogFactory.getLog(ChangeListItemIndentOperation.class);

    private final int indentAmount;

    public ChangeListItemIndentOperation(int rangeStart, int rangeEnd, int depthFromContent, int indentAmount,
            HTML.Tag targetListTag) {
        setStartOffset(rangeStart);
        endOffset = rangeEnd;
        setDepthFromContent(depthFromContent);
        this.indentAmount = indentAmount;
        this.targetListType = targetListTag;
        setOriginalListTag(targetListTag);
    }

    public int getIndentAmount() {
        return indentAmount;
    }

    public void doOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        changeIndent(document, indentAmount);
    }

    /** Moves the items back by the same number of levels. */
    public void undoOperation(LorvoriaHTMLDocument document) throws BadLocationException {
        changeIndent(document, -indentAmount);
    }

    private void changeIndent(LorvoriaHTMLDocument document, int amount) throws BadLocationException {
        try {
            ListModel listModel = buildListModel(document);
            for (Iterator i = getSelectedItems(document, listModel).iterator(); i.hasNext();) {
                ListItem item = (ListItem) i.next();
                for (int n = 0; n < Math.abs(amount); n++) {
                    if (amount > 0) {
                        item.indent();
                    } else {
                        item.outdent();
                    }
                }
                if (item.getIndentLevel() > 0 && item.getListType() == null && targetListType != null) {
                    item.setListType(targetListType);
                }
            }
            listModel.updateDocument();
        } catch (IOException e) {
            logger.error("Failed to change list item indent.", e);
        }
    }

    protected ListOperation createSubOperation(int newStartOffset, int newEndOffset) {
        ChangeListItemIndentOperation op = new ChangeListItemIndentOperation(newStartOffset, newEndOffset,
                getDepthFromContent(), indentAmount, targetListType);
        copyListStateTo(op);
        return op;
    }

    AttributesImpl getAttributes() {
        AttributesImpl attrs = super.getAttributes();
        SaxUtils.addAttribute(attrs, "indentAmount", String.valueOf(indentAmount));
        return attrs;
    }

    public String getElementName() {
        return "changeListItemIndent";
    }

    public String getDescription() {
        return Languages.getString(1522);
    }

    public String toString() {
        return "Change List Item Indent (" + getStartAffectedRange() + "," + getEndAffectedRange() + ") by " + indentAmount;
    }
}
