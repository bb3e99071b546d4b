package com.lorvoria.editlive.java2.editor.operation;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;

/**
 * Operation for inserting a plain string. It is also used for the second part
 * when an InsertOperation is split.
 */
public class InsertStringOperation extends InsertOperation
{

    private SimpleAttributeSet attr;
    private String content;

    public InsertStringOperation(int pos, AttributeSet attr, String content)
    {
        // setStart must come before setLength, which measures from the current start.
        setStart(pos);
        this.attr = new SimpleAttributeSet(attr);
        this.content = content;
        setLength(content.length());
    }

    public void doOperation(LorvoriaHTMLDocument doc) throws BadLocationException
    {
        // Set before inserting, so it stays set even when the insert throws.
        setApplied(true);

        // An offset one past the document length can't take insertString, so the content is added
        // as a new P paragraph at the end instead, and the body's last child element is then
        // removed.
        if (getStartAffectedRange() == doc.getLength() + 1)
        {
            int insertOffset = doc.getLength();

            //get all elements from required insert element and up to the body
            int depth = doc.getDepthFromBody(insertOffset);

            //pop and push elements
            ElementSpecRulesEngine ers = new ElementSpecRulesEngine(doc, depth, 0);
            ers.generateSpecsForPopAndPush(insertOffset);

            //generate specs for a paragraph holding the content
            ers.openTag(HTML.Tag.P, new SimpleAttributeSet());
            ers.insertText(attr, content.toCharArray(), 0, content.length(), false);
            ers.closeTag(HTML.Tag.P);
            ers.flush(insertOffset, false, false, false);

            //remove the last element of the body
            Element bodyElement = doc.getBodyElement();
            // Looked up after flush, so this is the last child once the new specs are in.
            Element element = bodyElement.getElement(bodyElement.getElementCount() - 1);

            //update document
            doc.removeElementAtEndOfDocument(element);
        }
        else
        {
            doc.insertString(getStartAffectedRange(), content, attr);
        }
    }

    public String toString()
    {
        return new StringBuffer()
            .append("InsertStringOperation(")
            .append(getStartAffectedRange())
            .append(", ")
            .append(getEndAffectedRange())
            .append(")")
            .toString();
    }

}
