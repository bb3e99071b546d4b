package com.lorvoria.editlive.java2.editor.hyperlink;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.editorActions.SelectWordAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Contains useful utility methods for hyperlinks.
 */
public class HyperLinkUtils {
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.hyperlink.HyperLinkUtils");

    /**
     * Performs the hyperlink action.
     * @param modifier the DocumentModifier
     * @param htmlPane The HTMLPane to perform the hyperlink action on.
     * @param edCommand The EditorCommandHandler passed to the hyperlink dialog.
     * @param parent The parent component. Used to calculate the frame to start the hyperlink dialog from.
     * @return <code>true</code> if the hyperlink was actually set, <code>false</code> otherwise.
     */
    public static boolean doHyperlinkAction(final DocumentModifier modifier, final HTMLPane htmlPane, final EditorCommandHandler edCommand, final JComponent parent) {
        final HyperLinkDialog hyperlinkDialog = new HyperLinkDialog(JOptionPane.getFrameForComponent(parent), modifier, htmlPane, edCommand);
        //If there's an entire link at the cursor, select it
        //So it can be edited by the link dialog.
        HyperLinkUtils.selectHyperlinkAtCursor(htmlPane);
        hyperlinkDialog.setDisplayText(htmlPane.getSelectedText());
        // The dialog receives a copy, so its reads cannot touch the pane's input attributes.
        HyperLinkUtils.populateDialogAttributes(hyperlinkDialog, new SimpleAttributeSet(htmlPane.getCharacterAttributes()));
        hyperlinkDialog.setVisible(true);

        // Any other option changes nothing in the document, but the selection made above stays
        // expanded.
        if (hyperlinkDialog.getOption() == JOptionPane.OK_OPTION) {
            final Map dialogMap = hyperlinkDialog.getAttributeMap();
            final String displayText = hyperlinkDialog.getDisplayText();
            HyperLinkUtils.applyHyperlink(modifier, htmlPane, dialogMap, displayText);
            return true;
        } else {
            return false;
        }
    }

    static void applyHyperlink(final DocumentModifier modifier, final HTMLPane htmlPane, final Map dialogMap, final String displayText) {
        final int start = htmlPane.getSelectionStart();
        int last = htmlPane.getSelectionEnd();
        final Vector removeAttrs = new Vector();
        final SimpleAttributeSet valueSet = new SimpleAttributeSet();
        final SimpleAttributeSet finalSet = new SimpleAttributeSet();
        // The existing A attribute is removed before the new one is set, so old link attributes do
        // not mix with the new ones.
        removeAttrs.add(HTML.Tag.A);

        final String textValue = htmlPane.getSelectedText();
        // The selected text is replaced only when it differs from the display text and holds no
        // newline, so a multi-line selection keeps its text. A null selection inserts displayText
        // at the caret. displayText must not be null.
        if(!displayText.equals(textValue) && (textValue == null || textValue.indexOf("\n") < 0)){
            //The text to be linked isn't the same as the display text
            //So, overwrite the text to be linked with the new display text.
            htmlPane.setSelectionStart(start);
            htmlPane.setSelectionEnd(last);
            htmlPane.replaceSelection(displayText);
            // The end moves to cover the new text. For example, start 10 with "Home" gives last
            // 14.
            last = start + displayText.length();
        }

        final Iterator i = dialogMap.keySet().iterator();
        while (i.hasNext()) {
            final String s = (String) i.next();
            copyMapAttribute(valueSet, dialogMap, s);
        }

        finalSet.addAttribute(HTML.Tag.A, valueSet);

        // With an empty range no link is applied, and the method returns after any text change.
        if (start != last) {
            htmlPane.setSelectionStart(start);
            htmlPane.setSelectionEnd(last);

            try {
                modifier.adjustCharacterAttributes(start, last, finalSet, removeAttrs);
            } catch (final BadLocationException e) {
                HyperLinkUtils.log.error("Failed to insert hyperlink.", e);
            }

            // The selection is set again to the linked range after the attributes change.
            htmlPane.setSelectionStart(start);
            htmlPane.setSelectionEnd(last);
        }
    }

    /**
     * A name HTML knows, such as "href", becomes its HTML.Attribute key. Any other name stays as a
     * plain string key.
     */
    static void copyMapAttribute(final SimpleAttributeSet valueSet, final Map attributes, final String attributeStringName) {
        Object attributeKey = HTML.getAttributeKey(attributeStringName);
        
        if (attributeKey == null) {
            attributeKey = attributeStringName;
        }

        valueSet.addAttribute(attributeKey, attributes.get(attributeStringName));
    }

    //Helper method for putting hyperlink data into the dialog
    public static void populateDialogAttributes(final HyperLinkDialog hyperlinkDialog, final AttributeSet attSet) {
        if (attSet.getAttribute(HTML.Tag.A) != null) {
            final AttributeSet attSet2 = (AttributeSet) attSet.getAttribute(HTML.Tag.A);

            if (attSet2.getAttribute(HTML.Attribute.HREF) != null) {
                hyperlinkDialog.setHyperLink(attSet2.getAttribute(HTML.Attribute.HREF).toString());
            } else {
                // An anchor without href, such as a bookmark, leaves the hyperlink field empty.
                hyperlinkDialog.setHyperLink(null);
            }

            if (attSet2.getAttribute(HTML.Attribute.TITLE) != null) {
                hyperlinkDialog.setScreenTip(attSet2.getAttribute(HTML.Attribute.TITLE).toString());
            }

            if (attSet2.getAttribute(HTML.Attribute.TARGET) != null) {
                hyperlinkDialog.setTarget(attSet2.getAttribute(HTML.Attribute.TARGET).toString());                
            }

            final HashMap map = new HashMap();
            final Enumeration enumerator = attSet2.getAttributeNames();

            while (enumerator.hasMoreElements()) {
                final Object o = enumerator.nextElement();
                // Keys and values are both flattened to strings for the dialog.
                map.put(o.toString(), attSet2.getAttribute(o).toString());
            }

            hyperlinkDialog.setAttributeMap(map);
        } else {
            hyperlinkDialog.setHyperLink(null);
        }
    } 

    /**
     * Get all the {@link javax.swing.text.Element}s that make up a hyperlink at the current selection.
     * @param htmlPane the {@link javax.swing.JTextPane} being edited
     * @return the {@link javax.swing.text.Element}s that compose a hyperlink at the selection,
     * or the empty list if there is no hyperlink at the selection.
     */
    public static List getHyperLinkElements(final JTextPane htmlPane) {
        final List elements = new LinkedList();
        final HTMLDocument htmlDoc = (HTMLDocument) htmlPane.getDocument();
        final int selStart = htmlPane.getSelectionStart();
        // The end is inclusive here. A selection 5..8 checks characters 5 to 7, and a caret at 5
        // checks only character 5.
        final int selEnd = Math.max(htmlPane.getSelectionEnd( ) - 1, selStart);
        int pos = selStart;
        AttributeSet attrs = null;

        while (pos <= selEnd) {
            final Element aEl = htmlDoc.getCharacterElement(pos);
            final AttributeSet anchor = (AttributeSet) aEl.getAttributes().getAttribute(HTML.Tag.A);

            if (anchor == null) {
                // there is a character at the pos which is not a hyperlink.
                // therefore there are no hyperlinks at the selection.
                elements.clear();
                return elements;
            } else {
                if (attrs == null) {
                    attrs = anchor;
                } else if (!attrs.isEqual(anchor)) {
                    // this means we have two different hyperlinks in the selection,
                    // return the empty list.
                    elements.clear();
                    return elements;
                }

                elements.add(aEl);
            }

            // This jumps to the run's end, so each character element is added once.
            pos = aEl.getEndOffset();
        }

        return elements;
    }

    /**
     * Tests whether the given attribute set is part of a bookmark or not.
     * @param attrs the attrs.
     * @return true if the attrs are a named anchor without an href, false otherwise.
     */
    public static boolean isBookmark(final AttributeSet attrs) {
        AttributeSet attributeSet = attrs;
        // This accepts either character attributes that hold an A set, or the anchor set itself.
        if (attributeSet.getAttribute(HTML.Tag.A) != null) {
            attributeSet = (AttributeSet) attributeSet.getAttribute(HTML.Tag.A);
        }
        
        if (attributeSet.getAttribute(HTML.Attribute.HREF) != null) {
            return false;
        }

        if (attributeSet.getAttribute(HTML.Attribute.NAME) != null) {
            // this is the bookmark case where the anchor is
            // a named anchor that contains no href.
            return true;
        }

        return false;
    }

    /**
     * Removes the hyperlink (if any) at the current selection. This may actually be applied to more than one
     * {@link javax.swing.text.Element} if the hyperlink extends outside the selection or if there is no
     * selection.
     * @param modifier allows the attributes to be altered.
     * @param htmlPane the {@link javax.swing.JTextPane} being edited.
     */
    public static void removeHyperlink(final DocumentModifier modifier, final HTMLPane htmlPane) {
        // With only a caret, the range widens to the whole link around it. For example, elements
        // 10..14 and 14..20 give the selection 10..20.
        if (htmlPane.getSelectionStart() == htmlPane.getSelectionEnd()) {
            final List els = HyperLinkUtils.getHyperLinkElements(htmlPane);

            if (els.size() == 0) {
                log.debug("Attempting to remove hyperlink when no hyperlink present.");
                return;
            }
            int min = Integer.MAX_VALUE;
            int max = -1;

            for (final Iterator i = els.iterator(); i.hasNext();) {
                final Element el = (Element) i.next();
                min = Math.min(min, el.getStartOffset());
                max = Math.max(max, el.getEndOffset());
            }

            final HTMLDocument doc = (HTMLDocument) htmlPane.getDocument();
            final AttributeSet anchor = (AttributeSet) ((Element) els.get(0)).getAttributes().getAttribute(HTML.Tag.A);
            while (min > 0 && sameAnchor(doc, min - 1, anchor)) {
                min = doc.getCharacterElement(min - 1).getStartOffset();
            }
            while (max < doc.getLength() && sameAnchor(doc, max, anchor)) {
                max = doc.getCharacterElement(max).getEndOffset();
            }

            htmlPane.setSelectionStart(min);
            htmlPane.setSelectionEnd(max);
        }

        final Collection remove = new ArrayList();
        remove.add(HTML.Tag.A);

        try {
            modifier.adjustCharacterAttributes(htmlPane.getSelectionStart(), htmlPane.getSelectionEnd(), new SimpleAttributeSet(), remove);
            htmlPane.requestFocus();
        } catch (final BadLocationException ex) {
            log.error("Failed to remove hyperlink.", ex);
        }
    }

    /**
     * Modifies the current selection so that it completely selects any hyperlink that may be partially or fully
     * selected. If there is no hyperlink at the current selection and nothing is selected, the word at the
     * cursor is selected instead.
     * @param htmlPane The editor pane to modify the selection in.
     */
    public static void selectHyperlinkAtCursor(final JTextPane htmlPane) {  
        expandSelectionToHyperlink(htmlPane);
    }
    
    /**
     * Modifies the current selection so that it completely selects the bookmark at the cursor,
     * in the same way as {@link #selectHyperlinkAtCursor(JTextPane)}.
     * @param htmlPane The editor pane to modify the selection in.
     */
    public static void selectBookmarkAtCursor(final JTextPane htmlPane) {

        // need to do the same as selectHyperLinkAtCursor.
        expandSelectionToHyperlink(htmlPane);
    }
    
    private static void expandSelectionToHyperlink(final JTextPane htmlPane) {
                
        final int oldStart = htmlPane.getSelectionStart();
        final int oldEnd = htmlPane.getSelectionEnd();
        // This collapses any selection to a caret at its start. The selection is rebuilt from
        // start and last at the end, and the caret moves throughout the scans.
        htmlPane.setCaretPosition(oldStart);

        SimpleAttributeSet attSet = new SimpleAttributeSet(htmlPane.getCharacterAttributes());
        int current = htmlPane.getCaretPosition();
        int start = current;
        int last = current;

        //Scan forwards to find where the anchor ends.
        String hrefValue = "";
        boolean finish = false;
        htmlPane.setCaretPosition(current);
        attSet = new SimpleAttributeSet(htmlPane.getCharacterAttributes());
        final AttributeSet anchorSet = (AttributeSet)attSet.getAttribute(HTML.Tag.A);
        while (!finish) {
            final int illegalStateCheck = current;
            
            htmlPane.setCaretPosition(current);
            attSet = new SimpleAttributeSet(htmlPane.getCharacterAttributes());
            final AttributeSet attSet2 = (AttributeSet)attSet.getAttribute(HTML.Tag.A);
            // Only the very same anchor attribute-set instance extends the link forwards. An
            // adjacent anchor, even with an equal href, is a separate instance and ends the scan.
            if (attSet2 != null && attSet2 == anchorSet) {
                if (hasHrefOrName(attSet2)) {
                    final Object attribute = getHrefOrName(attSet2);
                    if (hrefValue.equals("")) {
                        hrefValue = attribute.toString();
                    }
                    if (attribute != null && attribute.toString().equals(hrefValue)) {
                        current++;
                    }
                } else {
                    //anchor with neither href nor name.
                    current++;
                }
            } else {
                finish = true;
                last = current;
            }
            // If a pass neither advanced nor finished, another pass would loop forever at the same
            // position, so the loop throws instead.
            if (illegalStateCheck == current && !finish) {
                log.error("oldStart = "+oldStart+", oldEnd = "+oldEnd);
                throw new IllegalStateException("current not incremented and not finished, terminating infinite loop");
            }
        }
        htmlPane.setCaretPosition(oldStart);
        attSet = new SimpleAttributeSet(htmlPane.getCharacterAttributes());
        current = htmlPane.getCaretPosition();
        finish = false;

        final Element body = getBodyElement(htmlPane.getDocument().getDefaultRootElement());
        int bodyStart = 0;
        
        if (body != null) {
            bodyStart = body.getStartOffset();
        }
        
        //Scan backwards to find where the anchor starts.
        int previous = current - 1;
        if (oldStart != oldEnd) {
            previous++;
        }
        while (!finish) {
            
            // The scan never goes before the body start, or 0 when there is no HTML/BODY root, so
            // head content is never taken into the link.
            if (previous < bodyStart) {
                current = bodyStart;
                start = current;
                break;
            }
            
            htmlPane.setCaretPosition(previous);
            attSet = new SimpleAttributeSet(htmlPane.getCharacterAttributes());
            if (attSet.getAttribute(HTML.Tag.A) != null) {
                final AttributeSet attSet2 = (AttributeSet)attSet.getAttribute(HTML.Tag.A);

                if (hasHrefOrName(attSet2)) {
                    final Object attribute = getHrefOrName(attSet2);
                    // hrefValue is still empty when the forward scan found no anchor. The first
                    // href or name met going backwards then becomes the one to match.
                    if (hrefValue.equals("")) {
                        hrefValue = attribute.toString();
                    }

                    if (attribute != null) {
                        // attribute is a String from getHrefOrName, so here any anchor with equal
                        // text is accepted, unlike the forward scan, which needs the same
                        // instance.
                        if (attribute.equals(hrefValue)) {
                            current = previous;
                        } else {
                            start = current;
                            finish = true;
                        }
                    }
                } else {
                    if (attSet2 == anchorSet) {
                        //same anchor without href or name, keep going.
                        current = previous;
                    } else {
                        //a different anchor.
                        start = current;
                        finish = true;
                    }
                }
            } else {
                start = current;
                finish = true;
            }

            previous--;
        }

        //no anchor found, fall back to the original selection.
        if (start == last) {            
            start = oldStart;
            last = oldEnd;
        }
        // This branch only runs when there is still no selection. The word found is kept only if
        // it has non-whitespace text; otherwise the range stays empty.
        if (start == last) {            
            //nothing selected, so select the word at the cursor.
            htmlPane.setSelectionStart(start);
            htmlPane.setSelectionEnd(last);
            
            new SelectWordAction().actionPerformed(new ActionEvent(htmlPane, 1, "selectWordAction"));            
            String tmp = htmlPane.getSelectedText();
            if (tmp != null) {
                tmp = tmp.trim();
            }
        
            if (tmp != null && !tmp.equals("")) {
                start = htmlPane.getSelectionStart();
                last = htmlPane.getSelectionEnd();
            }
        }
        
        
        //if the selection includes any trailing BRs then remove them.
        while (last > start && ElementUtils.getTag(((LorvoriaHTMLDocument)htmlPane.getDocument()).getCharacterElement(last-1)) == HTML.Tag.BR) {
            last--;
        }
        
        htmlPane.setSelectionStart(start);
        htmlPane.setSelectionEnd(last);        
    }
    
    private static boolean sameAnchor(final HTMLDocument doc, final int pos, final AttributeSet anchor) {
        final Object other = doc.getCharacterElement(pos).getAttributes().getAttribute(HTML.Tag.A);
        return other instanceof AttributeSet && anchor.isEqual((AttributeSet) other);
    }

    private static Element getBodyElement(final Element root) {
        Element body = null;
        // Only direct children of an HTML root are searched. The result is null otherwise.
        if (root != null && root.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.HTML) {
            int i = 0;
            while (i < root.getElementCount()) {
                final Element e = root.getElement(i++);
                
                if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.BODY) {
                    body = e;
                    break;
                }
            }
        }
        return body;
    }
    
    /**
     * Callers must check hasHrefOrName first. With neither attribute set, the NAME lookup is null
     * and toString fails.
     */
    private static Object getHrefOrName(final AttributeSet attributeSet) {       
        final Object result;
        // isDefined looks only at this set, while getAttribute may also resolve through a parent.
        if (attributeSet.isDefined(HTML.Attribute.HREF)) {
            result = attributeSet.getAttribute(HTML.Attribute.HREF).toString();
        } else {
            result = attributeSet.getAttribute(HTML.Attribute.NAME).toString();
        }
        return result;
    }
    
    private static boolean hasHrefOrName(final AttributeSet attributeSet) {
        return attributeSet.getAttribute(HTML.Attribute.NAME) != null ||
                attributeSet.getAttribute(HTML.Attribute.HREF) != null;
    }

    /**
     * Ensures that the linkAttrs has a NAME and an ID.
     * <p>
     * If only one of name and id is defined, its value is copied to the other.
     * The {@link HTML.Attribute} keys are checked first, then the plain string keys
     * "id" and "name". If both are defined, nothing is changed.
     * </p>
     * @param linkAttrs the set of html attributes
     * @return the set of html attributes with name and ID set if appropriate.
     */
    public static SimpleAttributeSet ensureNameAndID(final SimpleAttributeSet linkAttrs) {
        final HTML.Attribute nameAttribute = HTML.Attribute.NAME;
        final HTML.Attribute idAttribute = HTML.Attribute.ID;

        //Plain string keys, as distinct from the HTML.Attribute keys.
        final String idString = "id";
        final String nameString = "name";
        // Order matters, because only the first matching branch runs. The HTML.Attribute keys win
        // over the plain strings. For example, NAME "top" with no ID gives ID "top".
        if (isDefinedWithout(linkAttrs, nameAttribute, idAttribute)) {
            copyAttribute(linkAttrs, idAttribute, nameAttribute);
        } else if (isDefinedWithout(linkAttrs, idAttribute, nameAttribute)) {
            copyAttribute(linkAttrs, nameAttribute, idAttribute);
        } else if (isDefinedWithout(linkAttrs, idString, nameAttribute)) {
            copyAttribute(linkAttrs, nameAttribute, idString);
        } else if (isDefinedWithout(linkAttrs, nameString, idAttribute)) {
            copyAttribute(linkAttrs, idAttribute, nameString);
        }
        return linkAttrs;
    }


    private static boolean isDefinedWithout(final SimpleAttributeSet linkAttrs, final Object exists, final Object doesNotExist) {
        return linkAttrs.isDefined(exists) && !linkAttrs.isDefined(doesNotExist);
    }


    private static void copyAttribute(final SimpleAttributeSet linkAttrs, final Object addAttribute, final Object addValueOf) {
        // The same value object is stored under the new key.
        linkAttrs.addAttribute(addAttribute, linkAttrs.getAttribute(addValueOf));
    }
}
