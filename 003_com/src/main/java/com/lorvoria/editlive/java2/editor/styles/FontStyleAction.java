/*
 * Applies one chosen style action to the selection or caret in an HTML pane. applyStyle stores the
 * modifier, pane and document it is given, builds a class attribute from the style, and branches
 * on the style type. Paragraph styles rename and restyle whole paragraphs, inline styles wrap
 * character runs in a tag, and the remaining two types restyle an enclosing tagged element or
 * table cells. The helpers read the stored fields and the style field, so they rely on applyStyle
 * having set them. Most branches handle a table-cell selection cell by cell.
 */
package com.lorvoria.editlive.java2.editor.styles;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

public class FontStyleAction {

    private static final Log log = LogFactory.getLog(FontStyleAction.class);
    private JTextPane pane;
    private LorvoriaHTMLDocument document;
    private DocumentModifier modifier;
    String styleValue;
    UpdatingStyleAction style;

    /**
     * Passed as the third argument of setElementAttributes when restyling a paragraph, where the
     * other calls pass an empty set; it lists the class attribute and the element name.
     */
    private static final List structuralAttributes = Arrays.asList(
        new Object[] {
            HTML.Attribute.CLASS,
            AttributeSet.NameAttribute
        }
    );

    public void applyStyle(DocumentModifier modifier, HTMLPane parentPane, UpdatingStyleAction inStyle, boolean isXML) {
        this.modifier = modifier;
        pane = parentPane;
        document = parentPane.getLorvoriaDocument();

        style = inStyle;
        // XML style values keep their case; HTML values are lowercased.
        if (isXML) {
            styleValue = inStyle.getValue("value").toString();
        } else {
            styleValue = inStyle.getValue("value").toString().toLowerCase();
        }
        
        ECaret caret = (ECaret)pane.getCaret();

        String sClass = style.getStyleClass();
        SimpleAttributeSet newSettings = new SimpleAttributeSet();
        // A style without a class yields empty settings, apart from any tag added below.
        if (sClass != null) {
            newSettings.addAttribute(HTML.Attribute.CLASS, sClass);
        }

        // Assumes the caret reports at least one selected element; the result is only used by the
        // table-cell branch outside cell mode.
        Element firstSelectedElement = (Element)caret.getSelectedElements().get(0);

        switch (style.getStyleType()) {
            case 0: {
                // A tagged paragraph style renames the paragraph to that tag. ADDRESS instead goes
                // through the document's paragraph-attribute call and skips applyParagraphStyle.
                if (style.getTag() != null) {
                    if (style.getTag() == HTML.Tag.ADDRESS) {
                        applyAddressStyle(caret, newSettings);
                        break;
                    } else {
                        newSettings.addAttribute(AttributeSet.NameAttribute, style.getTag());
                    }
                }
                applyParagraphStyle(newSettings, caret);
                break;
            }
            
            case 1: {
                ECaret.CaretState caretState = null;
                SimpleAttributeSet sas = new SimpleAttributeSet();
                HTML.Tag applyTag = style.getTag();
                // Untagged inline styles are applied as SPAN.
                if (applyTag == null) applyTag = HTML.Tag.SPAN;
                
                AttributeSet characterAttributes = pane.getCharacterAttributes();
                // For links, the caret state is saved and the whole link under the caret is
                // selected; the state is restored at the end. The link's existing attributes, read
                // before that selection, are kept, with the new class merged over them.
                if (applyTag == HTML.Tag.A) {
                    caretState = caret.getCaretState();
                    HyperLinkUtils.selectHyperlinkAtCursor(pane);
                    
                    AttributeSet currentLinkAttributes = (AttributeSet)characterAttributes.getAttribute(HTML.Tag.A);
                    if (currentLinkAttributes != null) {
                        SimpleAttributeSet linkStyles = new SimpleAttributeSet(currentLinkAttributes);
                        linkStyles.addAttributes(newSettings);
                        newSettings = linkStyles;
                    }
                } 

                // If the current character attributes already carry this tag, the settings are
                // applied flat; otherwise they are nested under the tag as the key.
                if (ElementUtils.getTag(characterAttributes) == applyTag) {
                    sas = newSettings;
                } else {
                    sas.addAttribute(applyTag, newSettings);
                }
                Collection empty = Collections.EMPTY_SET;
                // There are three targets: each selected table cell in full, a non-empty
                // selection, or, with a collapsed caret, the input attributes that Swing uses for
                // text typed next.
                if (caret.isTableCellMode()) {
                    for(Iterator iter = caret.getSelectedCells().iterator(); iter.hasNext();){
                        Element td = (Element) iter.next();
                        try {
                            modifier.adjustCharacterAttributes(td.getStartOffset(), td.getEndOffset(), sas, empty);
                        } catch (BadLocationException e) {
                            log.error("Failed to apply inline style.", e);
                        }
                    }
                } else if (pane.getSelectionStart() != pane.getSelectionEnd()) {
                    try {
                        modifier.adjustCharacterAttributes(pane.getSelectionStart(), pane.getSelectionEnd(), sas, empty);
                    } catch (BadLocationException e) {
                        log.debug("Failed to apply inline style.", e);
                    }
                } else {
                    MutableAttributeSet mas = pane.getInputAttributes();
                    mas.addAttributes(sas);
                }

                if (caretState != null) {
                    caret.restoreCaretState(caretState);
                }
                
                break;
            }
                
            case 2: {
                // Each selected element is mapped to an ancestor with the style's tag, as found by
                // ElementUtils. The set drops duplicates so a shared ancestor is set once, and
                // elements without such an ancestor are skipped.
                Collection targetElements = collectTargetElements(caret.getSelectedElements());
                for (Iterator iter = targetElements.iterator(); iter.hasNext();) {
                    Element targetElement = (Element) iter.next();
                    modifier.setElementAttributes(targetElement, newSettings, Collections.EMPTY_SET);
                }
                break;
            }
                
            case 3: {
                // Outside cell mode, only the cell holding the first selected element is changed.
                if (caret.isTableCellMode()) {
                    applySettingsToCells(modifier, newSettings, caret.getSelectedCells());
                } else {
                    Collection cell = Collections.singletonList(ElementUtils.getTableCellAncestor(firstSelectedElement));
                    applySettingsToCells(modifier, newSettings, cell);
                }
                break;
            }
        }
        
    }

    private Collection collectTargetElements(List selectedElements) {
        Set elements = new HashSet();
        for (Iterator i = selectedElements.iterator(); i.hasNext();) {
            Element selected = (Element)i.next();
            Element targetElement = ElementUtils.getAncestorWithTag(style.getTag(), selected);
            if (targetElement != null) {
                elements.add(targetElement);
            }
        }
        return elements;
    }

    /**
     * Applies the settings to each cell, retagging cells whose tag differs
     * from the style's tag.
     */
    private void applySettingsToCells(DocumentModifier modifier, AttributeSet newSettings, Collection selectedCells) {
        for (Iterator iterator = selectedCells.iterator(); iterator.hasNext();) {
            Element td = (Element)iterator.next();
            
            HTML.Tag cellType = ElementUtils.getTag(td);
            SimpleAttributeSet cellSettings = new SimpleAttributeSet(newSettings);
            // Example: a TD cell given a TH style is renamed to TH. Each cell works on its own
            // copy, so the shared settings stay unchanged.
            if (cellType != style.getTag()) {
                cellSettings.addAttribute(StyleConstants.NameAttribute, style.getTag());
            }
            modifier.setElementAttributes(td, cellSettings, Collections.EMPTY_SET);
        }
    }

    private void applyAddressStyle(ECaret caret, SimpleAttributeSet newSettings) {
        if (caret.isTableCellMode()) {
            for (Iterator iterator = caret.getSelectedCells().iterator(); iterator.hasNext();) {
                Element e = (Element)iterator.next();
                // The range leaves out the cell's last character.
                applyAddressRange(newSettings, e.getStartOffset(), e.getEndOffset()- 1);
            }
        } else {
            applyAddressRange(newSettings, pane.getSelectionStart(), pane.getSelectionEnd());
        }
   }

    private void applyAddressRange(SimpleAttributeSet newSettings, int start, int end) {
        // The name is added to the caller's settings object itself, so later ranges reuse it; the
        // document call takes a start and a length, not an end.
        newSettings.addAttribute(AttributeSet.NameAttribute, HTML.Tag.ADDRESS);
        document.setStyleParagraphAttributes(start, end - start, newSettings);
    }

    private void applyParagraphStyle(SimpleAttributeSet newSettings, ECaret caret) {
        if (caret.isTableCellMode()) {
            // Iterates a copy of the selected cells rather than the caret's own collection while
            // the cells are modified.
            for (Iterator iterator = copySelectedCells(caret).iterator(); iterator.hasNext();) {
                Element e = (Element)iterator.next();
                // Cell ranges drop the last character and use the cell start as the fallback
                // position.
                applyParagraphRange(newSettings, e.getStartOffset(), e.getEndOffset() - 1, e.getStartOffset());
            }
        } else {
            applyParagraphRange(newSettings, pane.getSelectionStart(), pane.getSelectionEnd(), caret.getDot());
        }
    }

    private ArrayList copySelectedCells(ECaret caret) {
        ArrayList selectedCells = new ArrayList();
        Collection cells = caret.getSelectedCells();
        selectedCells.addAll(cells);
        return selectedCells;
    }

    private void applyParagraphRange(SimpleAttributeSet newSettings, int start, int end, int importantPos) {
        Element paragraph;
        int lastEnd = Integer.MAX_VALUE;
        // Ranges of zero or one character restyle only the paragraph at importantPos, which is the
        // caret dot outside cell mode.
        if (end - start <= 1) {  // selection is typically a dummy selection between 0 and 1 chars
            paragraph = document.getParagraphElement(importantPos);
            applyToParagraph(newSettings, paragraph);
        } else {
            // Steps from paragraph to paragraph through lastEnd. If the same paragraph comes back,
            // for example past the document's end, lastEnd is bumped by one so pos still advances
            // and the loop ends.
            for (int pos = start; pos <= end; pos = lastEnd) {
                paragraph = document.getParagraphElement(pos);
                if (lastEnd == paragraph.getEndOffset()) lastEnd++;
                else lastEnd = paragraph.getEndOffset();
                // Skips paragraphs that only touch the selection's edges. Example: with paragraphs
                // [0,10) and [10,20) and selection 5..10, the first paragraph is restyled, while
                // the second starts at 10, the selection end, and is skipped; pos then moves to 20
                // and the loop ends.
                if (paragraph.getStartOffset() != end && paragraph.getEndOffset() - 1 != start) {
                    applyToParagraph(newSettings, paragraph);
                }
            }
        }
    }

    private void applyToParagraph(SimpleAttributeSet newSettings, Element paragraph) {
        SimpleAttributeSet attr = new SimpleAttributeSet(newSettings);    
        Object name = ElementUtils.getTag(newSettings);
        // With no tag in the settings, an IMPLIED paragraph hands the attributes to its parent. An
        // IMPLIED tag in the settings is turned into P.
        if (name == null && ElementUtils.getTag(paragraph.getAttributes()) == HTML.Tag.IMPLIED) {
            paragraph = paragraph.getParentElement(); 
        } else if (name == HTML.Tag.IMPLIED) {
            name = HTML.Tag.P;
            attr.removeAttribute(AttributeSet.NameAttribute);
            attr.addAttribute(AttributeSet.NameAttribute, name);
        }

        modifier.setElementAttributes(paragraph,
                                      attr, structuralAttributes);
    }
}
