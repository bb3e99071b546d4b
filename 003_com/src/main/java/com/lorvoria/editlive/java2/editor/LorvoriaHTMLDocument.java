package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.PrivilegedAccessor;
import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;
import com.lorvoria.editlive.java2.editor.htmlreader.LorvoriaHTMLReader;
import com.lorvoria.editlive.java2.editor.htmlreader.PushAndPopCalculator;
import com.lorvoria.editlive.java2.editor.lists.ListActions;
import com.lorvoria.editlive.java2.editor.styles.TagStyleTypes;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.undo.UndoableEdit;

/**
 * Template for the HTML document used by the EditLive! Editor
 */
public class LorvoriaHTMLDocument extends HTMLDocument
{
    /** Commons logging Log. */
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument");

    /**Flag indicating whether editing is enabled for this document */
    private boolean editingEnabled = true;

    /**Reference to command handler allowing access to document base URL*/
    protected EditorCommandHandler _edCommand;

    private boolean defaultEditable = true;
    private boolean baseTagPresent = false;
    private ElementSpecListener operationListener;

    /**
     * Constructs the LorvoriaHTMLDocument for the given stylesheet
     *
     * @param styles the stylesheet to use
     */
    protected LorvoriaHTMLDocument(LorvoriaStyleSheet styles)
    {
        super(styles);
        setPreservesUnknownTags(true);
        // HTMLDocument's reader ignores a charset declared in the HTML when this property is true,
        // so loading does not stop on a charset change.
        putProperty("IgnoreCharsetDirective", new Boolean(true));
        // Replaces the inherited element buffer, so every structural edit uses LorvoriaElementBuffer.
        // mergeCharacterElements casts buffer to this type.
        buffer = new LorvoriaElementBuffer(createDefaultRoot());
    }


    /**
     * Constructs the LorvoriaHTMLDocument for the given stylesheet and command handler
     *
     * @param edCommand command handler with references to this document
     * @param styles the stylesheet to use
     */
    public LorvoriaHTMLDocument(EditorCommandHandler edCommand, LorvoriaStyleSheet styles)
    {
        this(styles);
        _edCommand = edCommand;

        Element defaultRoot = getDefaultRootElement();
        Element body = ElementUtils.getElementByTag(HTML.Tag.BODY, defaultRoot);
        Element firstP = ElementUtils.getElementByTag(HTML.Tag.P, body);
        // Removes the top margin of the first paragraph of the body in the initial document.
        applyElementAttributes(firstP, new SimpleAttributeSet(), Collections.singleton(CSS.Attribute.MARGIN_TOP));    
    }

    public void addDocumentListener(DocumentListener listener)
    {
        // Debug only: logs a stack trace when a second EPane registers as a listener.
        if (log.isDebugEnabled() && listener instanceof EPane)
        {
            EventListener[] listeners = getListeners(DocumentListener.class);

            for (int i = 0; i < listeners.length; i++)
            {
                if (listeners[i] instanceof EPane)
                {
                    log.debug("Added second epane document listener.", new Exception());
                }
            }
        }

        super.addDocumentListener(listener);
    }

    public void notifyOfStyleChanges()
    {
        fireChangedUpdate(new AbstractDocument.DefaultDocumentEvent(0, getLength(), DocumentEvent.EventType.CHANGE));
    }

    /**
     * Accessor for the baseTagPresent property
     *
     * @return true if there was a base tag in the loaded document
     */
    public boolean hasBaseTag()
    {
        return baseTagPresent;
    }

    /**
     * When a changed update has not been passed in, it creates a changed update with offset set to 0 and length set to be the length of the document
     *
     * @param e The DocumentEvent to pass along to firing methods, or null to have it created.
     */
    public void fireChangedUpdate(DocumentEvent e)
    {
        if (e == null)
        {
            e = new AbstractDocument.DefaultDocumentEvent(0, getLength(), DocumentEvent.EventType.CHANGE);
        }
        super.fireChangedUpdate(e);
    }

    /**
     * Setter for the baseTagPresent property
     *
     * @param hasBaseTag true if there was a base tag in the loaded document
     */
    public void setHasBaseTag(boolean hasBaseTag)
    {
        this.baseTagPresent = hasBaseTag;
    }

    public boolean isLeftToRight(int pos, int endPos)
    {
        // Without the i18n property every position counts as left to right.
        if (!getProperty("i18n").equals(Boolean.TRUE))
        {
            return true;
        }
        Element bidiRoot = getBidiRootElement();
        int index = bidiRoot.getElementIndex(pos);
        Element bidiElem = bidiRoot.getElement(index);
        // Only a range inside one bidi run is judged by that run's level. An even level means left
        // to right, and an odd level such as 1 means right to left.
        if (bidiElem.getEndOffset() >= endPos)
        {
            AttributeSet bidiAttrs = bidiElem.getAttributes();
            return ((StyleConstants.getBidiLevel(bidiAttrs) % 2) == 0);
        }

        return true;
    }

    /**
     * Locks the document
     */
    public void lockDocument()
    {
        writeLock();
    }

    /**
     * Unlocks the document
     */
    public void unlockDocument()
    {
        writeUnlock();
    }

    /**
     * Sets the attributes on the given element
     *
     * @param el the element to set the attributes on
     * @param add attributes to add
     * @param remove attributes to remove
     */
    public void setElementAttributes(Element el, AttributeSet add, Collection remove)
    {
        applyElementAttributes(el, add, remove);
    }

    private void applyElementAttributes(Element el, AttributeSet add, Collection remove)
    {
        if (!isEnabled()) return;
        // What redo puts back in place of all the element's attributes: those the change leaves
        // (filled in below), not only the added ones, which would drop the element's name.
        MutableAttributeSet copy = new SimpleAttributeSet();
        AbstractDocument.DefaultDocumentEvent changes;
        try
        {
            writeLock();

            changes = new AbstractDocument.DefaultDocumentEvent(el.getStartOffset(), el.getEndOffset() - el.getStartOffset(), DocumentEvent.EventType.CHANGE);

            // Must see the element before its attributes change, as it checks the element's name.
            maybeReloadContentView(el, add, changes);

            MutableAttributeSet attr = (MutableAttributeSet) el.getAttributes();
            // Created before the mutation so it captures the old attributes for undo.
            changes.addEdit(new DefaultStyledDocument.AttributeUndoableEdit(el, copy, true));
            if (remove != null)
            {
                for (java.util.Iterator i = remove.iterator(); i.hasNext();)
                {
                    attr.removeAttribute(i.next());
                }
            } else
            {
                // A null remove list clears every current attribute, making add a replacement.
                attr.removeAttributes(attr);
            }
            attr.addAttributes(add);
            copy.addAttributes(attr);
            changes.end();

            fireChangedUpdate(changes);
            fireChangedUpdate(changes);
            fireUndoableEditUpdate(new UndoableEditEvent(this, changes));
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        } finally
        {
            writeUnlock();
        }
    }

    /**
     * For content leaves, any added value that is an AttributeSet, such as nested tag attributes,
     * adds an ElementEdit replacing the element with itself. Views then rebuild instead of only
     * repainting.
     */
    void maybeReloadContentView(Element el, AttributeSet add, AbstractDocument.DefaultDocumentEvent changes)
    {
        // If this is a content element and the attributes are within a tag section we attempt to "reload" the view
        if (el.getAttributes().getAttribute(StyleConstants.NameAttribute) != HTML.Tag.CONTENT)
        {
            return;
        }

        boolean reloadView = false;
        for (Enumeration attributes = add.getAttributeNames(); attributes.hasMoreElements();)
        {
            Object value = add.getAttribute(attributes.nextElement());
            if (value instanceof AttributeSet)
            {
                reloadView = true;
                break;
            }
        }

        if (reloadView)
        {
            Element[] changed = new Element[]{el};
            AbstractDocument.ElementEdit ee = new AbstractDocument.ElementEdit(el.getParentElement(), ElementUtils.getOffsetInParent(el), changed, changed);
            changes.addEdit(ee);
        }
    }

    public void prepareForFormattingChanges(int startOffset, int endOffset)
    {
        if (!isEnabled()) return;
        AbstractDocument.DefaultDocumentEvent changes;
        try
        {
            writeLock();
            changes = new AbstractDocument.DefaultDocumentEvent(startOffset, endOffset - startOffset, DocumentEvent.EventType.CHANGE);

            // Splits the leaves at both ends of the range, so later formatting affects only the
            // range.
            buffer.change(startOffset, endOffset - startOffset, changes);
            changes.end();
            fireChangedUpdate(changes);
            fireUndoableEditUpdate(new UndoableEditEvent(this, changes));
        } catch (Exception e)
        {
            e.printStackTrace();
            return;
        } finally
        {
            writeUnlock();
        }
    }

    /**
     * Sets the style paragraph attributes for the given offset and length
     *
     * @param offset the offset to begin setting attributes at
     * @param length the length of characters to set them at
     * @param s the attributes to set
     */
    public void setStyleParagraphAttributes(int offset, int length, AttributeSet s)
    {
        if (!isEnabled()) return;
        try
        {
            writeLock();
            AbstractDocument.DefaultDocumentEvent changes;

            // The range is widened to whole paragraphs. Example: offset 12 and length 3 inside a
            // paragraph [10,40) give offset 10 and length 30.
            int end = Math.min(offset + length, getLength());

            Element e = getParagraphElement(offset);
            offset = e.getStartOffset();
            e = getParagraphElement(end);
            length = Math.max(0, e.getEndOffset() - offset);

            changes = new AbstractDocument.DefaultDocumentEvent(offset, length, DocumentEvent.EventType.CHANGE);

            AttributeSet sCopy = s.copyAttributes();

            // MAX_VALUE cannot equal any end offset, so the first pass always takes the
            // paragraph's real end.
            int lastEnd = Integer.MAX_VALUE;

            for (int pos = offset; pos <= end; pos = lastEnd)
            {
                Element paragraph = getParagraphElement(pos);
                //If the paragraph has a white-space attribute it is inside a pre, so use the parent instead
                if (paragraph.getAttributes().getAttribute(CSS.Attribute.WHITE_SPACE) != null)
                {
                    paragraph = paragraph.getParentElement();
                }
                //Remove any address attribute from the content children
                for (int i = 0; i < paragraph.getElementCount(); i++)
                {
                    if (paragraph.getElement(i).getName().equalsIgnoreCase("content"))
                    {
                        Element content = paragraph.getElement(i);
                        if (content.getAttributes().getAttribute(HTML.Tag.ADDRESS) != null)
                        {
                            ((MutableAttributeSet) content.getAttributes()).removeAttribute(HTML.Tag.ADDRESS);
                        }
                    }
                }

                // If the pre parent or implied parent leads back to the same end offset, stepping
                // one past it guarantees progress.
                if (lastEnd == paragraph.getEndOffset())
                {
                    lastEnd = lastEnd + 1; //Force loop termination
                } else
                {
                    lastEnd = paragraph.getEndOffset();
                }

                MutableAttributeSet attr = (MutableAttributeSet) paragraph.getAttributes();
                Object name = s.getAttribute(AttributeSet.NameAttribute);
                // With no name in the style, an implied paragraph's parent is styled instead. An
                // explicit implied name is turned into p.
                if (name == null && paragraph.getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.IMPLIED)
                {
                    paragraph = paragraph.getParentElement();
                    attr = (MutableAttributeSet) paragraph.getAttributes();
                } else if (name == HTML.Tag.IMPLIED)
                {
                    name = HTML.Tag.P;
                }
                if (name == null)
                {
                    name = attr.getAttribute(AttributeSet.NameAttribute);
                }
                // Recorded before the change for undo, as a merge rather than a replace.
                changes.addEdit(new DefaultStyledDocument.AttributeUndoableEdit(paragraph, sCopy, false));
                // The old class is removed, so the style's class, if any, does not combine with
                // it.
                attr.removeAttribute(HTML.Attribute.CLASS);
                attr.addAttributes(s);
                // The name is reset last, so the style can never overwrite the element's tag name.
                attr.removeAttribute(AttributeSet.NameAttribute);
                attr.addAttribute(AttributeSet.NameAttribute, name);
            }
            changes.end();

            fireChangedUpdate(changes);
            fireUndoableEditUpdate(new UndoableEditEvent(this, changes));
        } catch (Exception ex)
        {
            //If this calculation fails, just log it, this not a critical bit of the app!
            log.error("Caught exception while applying style attributes.", ex);
        } finally
        {
            writeUnlock();
        }
    }

    /**
     * Accessor for editingEnabled property
     *
     * @return value from editingEnabled property
     */
    public boolean isEnabled()
    {
        // When false, the mutating methods here return without effect. create() is not guarded,
        // and insertString still normalises the content name.
        return editingEnabled;
    }

    /**
     * Setter for editingEnabled property
     *
     * @param f boolean to set the property to
     */
    public void setEnabled(boolean f)
    {
        editingEnabled = f;
    }

    /**
     * Inserts an HTML fragment into the document
     *
     * @param offset offset to insert the HTML at
     * @param html the HTML fragment
     * @param parentTag tag represented by HTML
     * @param insertAfterImplied whether to insert after any implied tags
     * @param parentElement Element to set as the parent of the inserted HTML
     * @throws javax.swing.text.BadLocationException
     * @throws java.io.IOException
     */
    public void insertHTML(int offset, String html, HTML.Tag parentTag, boolean insertAfterImplied, Element parentElement) throws BadLocationException, IOException
    {
        if (!isEnabled()) return;

        // Calculate the pops and pushes needed to reach the parent element
        PushAndPopCalculator calc = new PushAndPopCalculator(this, parentElement, offset);

        HTMLEditorKit.ParserCallback reader = getReader(offset, calc.getPop(), calc.getPush(), parentTag, true, insertAfterImplied, false);
        HTMLEditorKit.Parser parser = getParser();
        parser.parse(new StringReader(html), reader, true);
        reader.flush();
    }

    /**
     * Sets the inner HTML of an element
     *
     * @param elem element to set the inner HTML of
     * @param htmlText new inner HTML for the element
     * @throws javax.swing.text.BadLocationException
     * @throws java.io.IOException
     */
    public void setInnerHTML(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (!isEnabled()) return;
        if (elem != null && elem.isLeaf())
        {
            throw new IllegalArgumentException("Can not set inner HTML of a leaf");
        } else if (elem != null && htmlText != null)
        {
            int oldCount = elem.getElementCount();
            insertParsedHtml(elem, elem.getStartOffset(), htmlText, true, false);
            // The new children are inserted before the old ones, so the old ones form the tail.
            // Example: 3 old and 5 after the insert removes 3 starting at index 2.
            if (elem.getElementCount() > oldCount)
            {
                //remove old elements
                removeElements(elem, elem.getElementCount() - oldCount, oldCount);
            }
        }
    }

    /**
     * Sets the outer HTML of an element
     *
     * @param elem element to set the outer HTML of
     * @param htmlText new outer HTML for the element
     * @throws javax.swing.text.BadLocationException
     * @throws java.io.IOException
     */
    public void setOuterHTML(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (isEnabled() && elem != null && elem.getParentElement() != null && htmlText != null)
        {
            int start = elem.getStartOffset();
            int end = elem.getEndOffset();
            int startLength = getLength();
            boolean wantsNewline = !elem.isLeaf();
            // A leaf ending in a newline, or reaching past the content length, has its replacement
            // end with a newline too.
            if (!wantsNewline && (end > startLength || getText(end - 1, 1).charAt(0) == '\n'))
            {
                wantsNewline = true;
            }

            Element parent = elem.getParentElement();

            int oldCount = parent.getElementCount();
            insertParsedHtml(parent, start, htmlText, wantsNewline, false);

            int newLength = getLength();
            if (oldCount != parent.getElementCount())
            {
                // The old element has moved right by the inserted length. Example: start 20,
                // lengths 100 then 130, gives the index of the child at offset 50.
                int removeIndex = parent.getElementIndex(start + newLength - startLength);
                // removeElements returns without acting while disabled, and editing stays enabled
                // afterwards.
                this.setEnabled(true);
                removeElements(parent, removeIndex, 1);
            }
        }
    }

    /**
     * Removes multiple elements - wrapped version of HTMLDocument  method
     *
     * @param e parent element
     * @param index index of the first child to remove
     * @param count number of children to remove
     * @throws BadLocationException
     */
    public void removeElements(Element e, int index, int count) throws BadLocationException
    {
        if (!isEnabled()) return;
        try
        {
            // HTMLDocument's removeElements is invoked reflectively. Any failure, including a
            // missing method, is only logged and nothing is removed.
            Class[] types = {Element.class, int.class, int.class};
            Method removeElements = PrivilegedAccessor.getMethod(HTMLDocument.class, "removeElements", types);
            Object[] args = {e, new Integer(index), new Integer(count)};
            removeElements.invoke(this, args);
        } catch (Exception ex)
        {
            log.error("Failed to remove elements.", ex);
        }
    }

    /**
     * Creates a branch element with the given values
     */
    public Element createBranchElement(Element parent, AttributeSet attributes)
    {
        return super.createBranchElement(parent, attributes);
    }

    /**
     * Creates a leaf element with the specified values
     */
    public Element createLeafElement(Element parent, AttributeSet attributes, int startOffset, int endOffset)
    {
        return super.createLeafElement(parent, attributes, startOffset, endOffset);
    }

    /**
     * Inserts a block of HTML into the document
     *
     * @param parent Element to insert at
     * @param offset where to insert the HTML
     * @param html the HTML fragment
     * @param wantsTrailingNewline should the inserted HTML always end with a new line
     * @param allowMergingOfElements should the defaults from HTMLReader be used to allow automatic merging of paragraph elements within the HTML fragment
     * @throws BadLocationException
     * @throws IOException
     */
    private void insertParsedHtml(Element parent, int offset, String html, boolean wantsTrailingNewline, boolean allowMergingOfElements) throws BadLocationException, IOException
    {
        if (!isEnabled() || (parent == null || html == null)) return;
        HTMLEditorKit.Parser parser = getParser();
        if (parser == null)
        {
            throw new IllegalStateException("No HTMLEditorKit.Parser");
        }
        PushAndPopCalculator calc = new PushAndPopCalculator(this, parent, offset);
        if (calc.isInsertPossible())
        {
            // This functionality means that insert point does not have to be a leaf (this is reqd. for when
            // setting outer html)
            boolean insertAfterImplied = true;
            HTML.Tag insertTag = null;
            boolean insertInsertTag = false;

            // With a null insert tag and insertInsertTag false, no wrapper tag is added around the
            // parsed HTML.
            HTMLEditorKit.ParserCallback reader = getReader(offset, calc.getPop(), calc.getPush(), insertTag, insertInsertTag, insertAfterImplied, wantsTrailingNewline, allowMergingOfElements);
            parser.parse(new StringReader(html), reader, true);
            reader.flush();
        }
    }

    /**
     * Inserts a set of ElementSpec objects into the document
     *
     * @param offset offset to insert at
     * @param data list of ElementSpecs
     * @throws javax.swing.text.BadLocationException
     */
    public void insert(int offset, DefaultStyledDocument.ElementSpec[] data) throws BadLocationException
    {
        if (isEnabled())
        {
            // The listener hears of the specs before they are applied.
            notifyInsertedSpecs(offset, data);
            super.insert(offset, data);
        }
    }
        
    /**
     * Notifies the ElementSpecListener that the specified ElementSpecs have been inserted into the document
     * @param offset offset where inserted
     * @param data list of ElementSpecs
     */
    private void notifyInsertedSpecs(int offset, DefaultStyledDocument.ElementSpec[] data)
    {
        if (operationListener != null)
        {
            operationListener.insertedSpecs(offset, data);
        }
    }

    /**
     * Records that a newline has been removed from the insertion spec
     */
    public void removedNewLineFromInsertedSpecs()
    {
        if (operationListener != null)
        {
            operationListener.removedNewLineFromSpecs();
        }
    }

    /**
     * Fills an empty document with the supplied ElementSpecs
     *
     * @param data the list of ElementSpecs
     */
    public void create(DefaultStyledDocument.ElementSpec[] data)
    {
        notifyInsertedSpecs(0, data);
        super.create(data);
    }

    /**
     * Inserts a block of HTML after the end of the given element
     *
     * @param elem element to insert after
     * @param htmlText HTML text to insert
     * @throws BadLocationException
     * @throws IOException
     */
    public void insertAfterEnd(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (isEnabled() && elem != null)
        {
            Element parent = elem.getParentElement();
            if (parent != null)
            {
                // The last element's end offset includes the implied final newline, so it is
                // stepped back into the content.
                int offset = elem.getEndOffset();
                if (offset > getLength())
                {
                    offset--;
                } else if (elem.isLeaf() && getText(offset - 1, 1).charAt(0) == '\n')
                {
                    offset--;
                }
                insertParsedHtml(parent, offset, htmlText, false, true);
            }
        }
    }

    /**
     * Inserts a block of HTML after the start of the given element
     *
     * @param elem element to insert after
     * @param htmlText HTML text to insert
     * @throws BadLocationException
     * @throws IOException
     */
    public void insertAfterStart(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (isEnabled())
        {
            super.insertAfterStart(elem, htmlText);
        }
    }

    /**
     * Inserts a block of HTML before the end of the given element
     *
     * @param elem element to insert before
     * @param htmlText HTML text to insert
     * @throws BadLocationException
     * @throws IOException
     */
    public void insertBeforeEnd(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (isEnabled())
        {
            super.insertBeforeEnd(elem, htmlText);
        }
    }

    /**
     * Inserts a block of HTML before the start of the given element
     *
     * @param elem element to insert before
     * @param htmlText HTML text to insert
     * @throws BadLocationException
     * @throws IOException
     */
    public void insertBeforeStart(Element elem, String htmlText) throws BadLocationException, IOException
    {
        if (isEnabled() && elem != null)
        {
            Element parent = elem.getParentElement();
            if (parent != null)
            {
                insertParsedHtml(parent, elem.getStartOffset(), htmlText, false, true);
            }
        }
    }

    /**
     * Sets the character attributes for the given offset and length
     *
     * @param offs the offset to begin setting attributes at
     * @param len the length of characters to set them on
     * @param s the attributes to set
     * @param replace should the new attributes replace the existing
     */
    public void setCharacterAttributes(int offs, int len, AttributeSet s, boolean replace)
    {
        if (isEnabled())
        {
            super.setCharacterAttributes(offs, len, s, replace);
        }
    }

    /**
     * Sets the paragraph attributes for the given offset and length
     *
     * @param offs the offset to begin setting attributes at
     * @param len the length of paragraphs to set them on
     * @param s the attributes to set
     * @param replace should the new attributes replace the existing
     */
    public void setParagraphAttributes(int offs, int len, AttributeSet s, boolean replace)
    {
        if (isEnabled())
        {
            super.setParagraphAttributes(offs, len, s, replace);
        }
    }

    /**
     * Inserts a String of text into the document
     *
     * @param offs offset to insert text at
     * @param str text to insert
     * @param a attributes to set
     * @throws BadLocationException
     */
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
        if (isEnabled())
        {
            if (previousIsHR(offs))
            {
                try
                {
                    insertAfterHR(offs, str, a);
                } catch (Exception e)
                {
                    log.error("Failed to insert after a HR.", e);
                }
            } else
            {
                super.insertString(offs, str, a);
            }
        }

        // Runs even when editing is disabled. It only normalises the name of the leaf at offs.
        fixContentNameAt(offs);
    }

    private void fixContentNameAt(int offs)
    {
        writeLock();

        try
        {
            Element characterElement = getCharacterElement(offs);

            MutableAttributeSet characterAttributes = (MutableAttributeSet) characterElement.getAttributes();
            Object attribute = characterAttributes.getAttribute(StyleConstants.NameAttribute);
            // Elsewhere the content tag is compared by identity, for example in
            // maybeReloadContentView, so a String name would not match.
            if ((attribute instanceof String) && attribute.equals("content"))
            {
                // replace the String name with the content tag
                characterAttributes.addAttribute(StyleConstants.NameAttribute, HTML.Tag.CONTENT);
            }
        } finally
        {
            writeUnlock();
        }
    }

    protected void insertAfterHR(int offs, String str, AttributeSet a) throws BadLocationException
    {
        // In this case, we're inserting a character/string directly after the hr, so we close the hr's paragraph first
        PushAndPopCalculator pushAndPopCalculator = new PushAndPopCalculator(this, getParagraphElement(offs), offs);
        int push = pushAndPopCalculator.getPush();
        int pop = pushAndPopCalculator.getPop();

        // Filled in order with pop end tags closing the hr's paragraph and the blocks it ends,
        // push - 1 start tags joining the following elements, one start tag and the content.
        int requiredSpecsForInsertion = push + pop + 1;
        DefaultStyledDocument.ElementSpec[] specs = new DefaultStyledDocument.ElementSpec[requiredSpecsForInsertion];

        int index = 0;
        for (int i = 0; i < pop; i++)
        {
            specs[index++] = new DefaultStyledDocument.ElementSpec(null, DefaultStyledDocument.ElementSpec.EndTagType);
        }

        MutableAttributeSet attrs = null;
        short direction = DefaultStyledDocument.ElementSpec.JoinNextDirection;
        index = fillPushSpecs(push, specs, index, direction);
        // A typed newline opens a new p. Its direction is neither JoinNext nor JoinFracture, so
        // insertElement's default case creates a new branch.
        if (str.equals("\n"))
        {
            attrs = new SimpleAttributeSet();
            attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.P);
            direction = 1;
        }
        // For other text the start tag has null attributes and joins the next element.
        specs[index] = new DefaultStyledDocument.ElementSpec(attrs, DefaultStyledDocument.ElementSpec.StartTagType);
        specs[index++].setDirection(direction);
        specs[index++] = new DefaultStyledDocument.ElementSpec(a, DefaultStyledDocument.ElementSpec.ContentType, str.toCharArray(), 0, str.length());

        insert(offs, specs);
    }

    private int fillPushSpecs(int push, DefaultStyledDocument.ElementSpec[] specs, int index, short direction)
    {
        for (int i = 0; i < push - 1; i++)
        {
            DefaultStyledDocument.ElementSpec spec = new DefaultStyledDocument.ElementSpec(null, DefaultStyledDocument.ElementSpec.StartTagType);
            spec.setDirection(direction);
            specs[index++] = spec;
        }
        return index;
    }

    boolean previousIsHR(int offs)
    {
        return getCharacterElement(offs - 1).getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.HR;
    }

    /**
     * Removes given range of characters from the document
     *
     * @param offs offset to begin removal from
     * @param len length of characters to remove
     * @throws BadLocationException
     */
    public void remove(int offs, int len) throws BadLocationException
    {
        if (isEnabled())
        {
            // Looks at the character just after the removed range, which decides whether the
            // removal ends at an hr.
            if (ElementUtils.getTag(getCharacterElement(offs + len)) == HTML.Tag.HR)
            {
                // the removal ends at the start of a hr
                boolean showError = true;
                Element hr = getCharacterElement(offs + len);
                // A single-character delete just before an hr removes the hr's whole paragraph.
                if (len == 1)
                {
                    removeElement(hr.getParentElement());
                    showError = false;
                } else
                {
                    // The removal stops one character before the hr, keeping the newline that ends
                    // the paragraph before it. Example: offs 10 with the hr at 15 removes 4
                    // characters.
                    len = hr.getStartOffset() - offs - 1;
                    if (len > 0)
                    {
                        super.remove(offs, len);
                        showError = false;
                    }
                }
                // A removal that would leave nothing outside the hr is skipped.
                if (showError) {log.debug("Ignoring remove at hr start.");};
            } else
            {
                super.remove(offs, len);
            }
        }
    }

    protected void styleChanged(Style style)
    {
        // Style changes reported off the event dispatch thread fire no event.
        if (SwingUtilities.isEventDispatchThread())
        {
            try
            {
                writeLock();
                AbstractDocument.DefaultDocumentEvent dde = new AbstractDocument.DefaultDocumentEvent(0, getLength(), DocumentEvent.EventType.CHANGE);
                dde.end();
                fireChangedUpdate(dde);
            } finally
            {
                writeUnlock();
            }
        }
    }

    /**
     * Returns a parser callback that inserts at the given position.
     *
     * @param pos        position to start from
     */
    public HTMLEditorKit.ParserCallback getReader(int pos)
    {
        Object desc = getProperty("stream");
        // A URL loaded from a stream becomes the base for resolving relative links.
        if (desc instanceof URL)
        {
            setBase((URL) desc);
        }
        return getReader(pos, 0, 0, null);
    }

    /**
     * Returns a parser callback that inserts at the given position.
     *
     * @param pos               position to start from
     * @param insertTag         The tag to insert
     */
    public HTMLEditorKit.ParserCallback getReader(int pos, int popDepth, int pushDepth, HTML.Tag insertTag)
    {
        // The insert tag is always added. Inserting after implied elements happens only when the
        // tag is content.
        return getReader(pos, popDepth, pushDepth, insertTag, true, insertTag == HTML.Tag.CONTENT, false);
    }

    /**
     * Returns a parser callback that inserts at the given position.
     *
     * @param pos                  position to start from
     * @param insertAfterImplied   whether to insert after any implied tags
     * @param wantsTrailingNewLine whether the inserted content always ends with a new line
     * @param insertTag            The tag to insert
     */
    public HTMLEditorKit.ParserCallback getReader(int pos, int popDepth, int pushDepth, HTML.Tag insertTag, boolean insertInsertTag, boolean insertAfterImplied, boolean wantsTrailingNewLine)
    {
        return getReader(pos, popDepth, pushDepth, insertTag, insertInsertTag, insertAfterImplied, wantsTrailingNewLine, true);
    }

    /**
     * Returns a parser callback that inserts at the given position.
     *
     * @param pos                       position to start from
     * @param insertAfterImplied        whether to insert after any implied tags
     * @param wantsTrailingNewLine      whether the inserted content always ends with a new line
     * @param insertTag                 The tag to insert
     * @param allowMergingElements      whether elements may be merged automatically
     */
    HTMLEditorKit.ParserCallback getReader(int pos, int popDepth, int pushDepth, HTML.Tag insertTag, boolean insertInsertTag, boolean insertAfterImplied, boolean wantsTrailingNewLine, boolean allowMergingElements)
    {
        ElementSpecRulesEngine specRules = new ElementSpecRulesEngine(this, popDepth, pushDepth);

        return new LorvoriaHTMLReader(specRules, this, pos, insertTag, insertAfterImplied, allowMergingElements, wantsTrailingNewLine);
    }

    public boolean isContentEditable(int pos)
    {
        try
        {
            AttributeSet definingAttributes = null;
            definingAttributes = findDefiningAttributes(pos);
            if (definingAttributes == null)
            {
                AttributeSet previousPosAttributes = null;
                if (pos > 0)
                {
                    // Positions outside any contenteditable span fall back to the span of the
                    // previous character. A caret at a span's end then follows that span.
                    previousPosAttributes = findSpanDefiningAttributes(pos - 1, getCharacterElement(pos - 1).getAttributes());
                    if (previousPosAttributes != null)
                    {
                        return isEditableAttribute(previousPosAttributes);
                    }
                }
                return isParagraphEditable(pos);
            } else
            {
                return isEditableAttribute(definingAttributes);
            }
        }
        catch (Exception e)
        {
            log.debug("Couldn't check for contenteditable.", e);
        }
        // Any failure while checking counts as not editable.
        return false;
    }

    private AttributeSet findDefiningAttributes(int pos)
    {
        AttributeSet characterAttributes = getCharacterElement(pos).getAttributes();
        AttributeSet definingAttributes;
        if(characterAttributes.isDefined("contenteditable")){
            definingAttributes = characterAttributes;
        }else{
            definingAttributes = findSpanDefiningAttributes(pos, characterAttributes);
        }
        return definingAttributes;
    }

    private AttributeSet findSpanDefiningAttributes(int pos, AttributeSet characterAttributes)
    {
        AttributeSet definingAttributes = null;

        Enumeration attrNames = characterAttributes.getAttributeNames();
        while (attrNames.hasMoreElements())
        {
            Object attrName = attrNames.nextElement();
            if(!(attrName instanceof HTML.Tag))
                continue;
            AttributeSet spanAttributes = (AttributeSet)characterAttributes.getAttribute(attrName);
            if(spanAttributes.isDefined("contenteditable")){
                definingAttributes = spanAttributes;
                break;
            }else if(pos - 1 < 0){
                continue;
            }
            spanAttributes = (AttributeSet) getCharacterElement(pos-1).getAttributes().getAttribute(attrName);
            if(spanAttributes!= null && spanAttributes.isDefined("contenteditable")){
                definingAttributes = spanAttributes;
                break;
            }
        }
        return definingAttributes;
    }

    private boolean isParagraphEditable(int pos)
    {
        boolean editable = isDefaultEditable();
        Element el = getParagraphElement(pos);
        AttributeSet characterAttributes = el.getAttributes();
        if(characterAttributes.getAttribute("contenteditable") != null){
            editable = isEditableAttribute(characterAttributes);
        }
        return editable;
    }

    private boolean isEditableAttribute(AttributeSet attributes)
    {
        // Only the value true, in any case, is editable. The attribute must be defined, which
        // callers check first.
        return "true".equalsIgnoreCase(attributes.getAttribute("contenteditable").toString());
    }

    public boolean isContentEditable(int start, int end)
    {
        if(start == end)
        {
            return isContentEditable(start);
        }
        int curr = start;
        while(curr < end)
        {
           // Positions at or beyond the content length count as editable. Otherwise the check
           // jumps a whole character run at a time.
           if(curr < getLength())
           {
               Element run = getCharacterElement(curr);
               if(isContentEditable(curr))
               {
                   curr = run.getEndOffset();
               }
               else
               {
                   return false;
               }
           }
            else
           {
               return true;
           }
        }
        return true;
    }

    public boolean isDefaultEditable(){
        return defaultEditable;
    }

    public URL getBase()
    {
        URL base = super.getBase();
        // Without a base tag the command handler's document base is used.
        if (base == null && _edCommand != null)
        {
            base = _edCommand.getDocumentBaseURL();
        }
        return base;
    }

    public void removeElements(Element[] range, int start, int end) throws BadLocationException
    {
        if (range.length == 0 || !isEnabled())
            return;

        writeLock();
        // The write lock is held across element and content changes so listeners see one
        // consistent remove event.
        try
        {
            Element parent = range[0].getParentElement();

            int offset = ElementUtils.getOffsetInParent(range[0]);
            // A parent that the removal empties before the document end gets its implied paragraph first, in front of
            // the removed elements, so no event or undo step ever shows it empty; the removal then follows one slot on, past
            // the text the paragraph brought (two characters after a rule, whose own leaf has no newline).
            if (parent.getElementCount() == range.length && parent.getEndOffset() < getLength() && ElementUtils.getTag(parent) != HTML.Tag.TR)
            {
                int lengthBefore = getLength();
                PushAndPopCalculator calculator = new PushAndPopCalculator(this, parent, start);
                HTMLEditorKit.ParserCallback reader = getReader(start, calculator.getPop(), calculator.getPush(), HTML.Tag.IMPLIED, true, false, true, false);
                reader.handleStartTag(HTML.Tag.IMPLIED, new SimpleAttributeSet(), 0);
                reader.handleEndTag(HTML.Tag.IMPLIED, 0);
                reader.flush();
                offset++;
                start += getLength() - lengthBefore;
                end += getLength() - lengthBefore;
            }
            AbstractDocument.DefaultDocumentEvent dde = new AbstractDocument.DefaultDocumentEvent(start, end-start, DocumentEvent.EventType.REMOVE);

            boolean needsNewline = removeElements(dde, parent, offset, range.length);

            int length = end - start;
            // Element end offsets can exceed the content length by the implied final newline, so
            // the content removal is clipped.
            if (end > getLength())
            {
                length = getLength() - start;
            }
            UndoableEdit edit = getContent().remove(start, length);
            if (edit != null)
            {
                dde.addEdit(edit);
            }
            // postRemoveUpdate must see the content removal before the event is ended and fired.
            postRemoveUpdate(dde);

            dde.end();
            fireRemoveUpdate(dde);
            fireUndoableEditUpdate(new UndoableEditEvent(this, dde));
            // The implied paragraph is parsed in at start to replace the emptied parent's content.
            // This must run after the removal is posted, so it lands at the right offset and is undone first.
            if (needsNewline)
            {
                PushAndPopCalculator calculator = new PushAndPopCalculator(this, parent, start);
                HTMLEditorKit.ParserCallback reader = getReader(start, calculator.getPop(), calculator.getPush(), HTML.Tag.IMPLIED, true, false, true, false);
                SimpleAttributeSet attrib = new SimpleAttributeSet();
                reader.handleStartTag(HTML.Tag.IMPLIED, attrib, 0);
                reader.handleEndTag(HTML.Tag.IMPLIED, 0);
                reader.flush();
            }
        }
        finally
        {
            writeUnlock();
        }
    }

    /**
     * Overrides DefaultStyledDocument.removeElement, which throws no checked exception, so a bad
     * location is passed on as an IllegalStateException.
     */
    public void removeElement(Element el)
    {
        try
        {
        // A last child of the body that reaches past the content length holds the final newline,
        // so it takes the end-of-document path.
        if (el.getEndOffset() > getLength() && isBodyElement(el.getParentElement()))
        {
            removeElementAtEndOfDocument(el);
        } else
        {
            Element[] elements = new Element[1];
            elements[0] = el;
            removeElements(elements, el.getStartOffset(), el.getEndOffset());
        }
        } catch (BadLocationException e)
        {
            throw new IllegalStateException("Failed to remove element " + el, e);
        }
    }

    private boolean isBodyElement(Element element)
    {
        return getBodyElement()==element;
    }

    // return true if the operation needs a new line to be added in
    public boolean removeElements(AbstractDocument.DefaultDocumentEvent dde, Element parent, int offset, int count) throws BadLocationException
    {
        boolean needsNewline = false;

        if (!isEnabled()) return needsNewline;

        if (offset < 0 || offset >= parent.getElementCount() || (offset + count) > parent.getElementCount())
        {
            throw new IndexOutOfBoundsException("Invalid range to remove from element: " + parent + " Offset: " + offset + " Length: " + count);
        }

        Element[] add;
        // Removing every child needs special handling, because an empty branch is not left behind.
        if (parent.getElementCount() - count == 0)
        {
            // An emptied parent before the document end, other than a table row, gets no
            // replacement here. The caller reinserts an implied paragraph instead.
            if (parent.getEndOffset() < getLength() && ElementUtils.getTag(parent) != HTML.Tag.TR)
            {
                needsNewline = true;
                add = new Element[0];
            } else
            {
                HTML.Tag parentName = ElementUtils.getTag(parent);
                if(isLeafTypeTag(parentName))
                {
                    Element first = parent.getElement(0);
                    // A leaf-type parent keeps a single one-character leaf just before its first
                    // child. Example: a first child starting at 40 gives a leaf [39,40).
                    add = new Element[]{createLeafElement(parent, first.getAttributes(), first.getStartOffset() - 1, first.getStartOffset())};
                } else
                {
                    if (ElementUtils.canContainParagraphs(parentName))
                    {
                        // At the very end of the document the caller inserts the newline paragraph
                        // instead of an implied element.
                        if(parent.getEndOffset() == getLength())
                        {
                            add = new Element[0];
                            needsNewline = true;
                        }
                        else
                        {
                            add = createImpliedElements(parent, parentName);
                        }
                    } else
                    {
                        // A parent that may not hold paragraphs is removed from its own parent
                        // instead, and that recursion decides the newline.
                        return removeElements(dde, parent.getParentElement(), ElementUtils.getOffsetInParent(parent), 1);
                    }
                }
            }
        } else
        {
            add = new Element[0];
        }
        Element[] removed = new Element[count];
        for (int i = 0; i < count; i++)
        {
            removed[i] = parent.getElement(offset + i);
        }

        dde.addEdit(new AbstractDocument.ElementEdit(parent, offset, removed, add));

        ((AbstractDocument.BranchElement) parent).replace(offset, removed.length, add);

        return needsNewline;
    }

    private Element[] createImpliedElements(Element parent, HTML.Tag parentName)
    {
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        HTML.Tag tagName = HTML.Tag.IMPLIED;
        if (parentName == HTML.Tag.BODY) tagName = HTML.Tag.P;
        attrs.addAttribute(AttributeSet.NameAttribute, tagName);
        AbstractDocument.BranchElement implied = (AbstractDocument.BranchElement)createBranchElement(parent, attrs);
        Element[] add = new Element[1];
        attrs = new SimpleAttributeSet();
        attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.CONTENT);
        // The implied element gets one content leaf over the parent's last character. Example: a
        // parent ending at 50 gives a leaf [49,50).
        add[0] = createLeafElement(implied, attrs, parent.getEndOffset() - 1, parent.getEndOffset());
        implied.replace(0,0,add);
        add = new Element[1];
        add[0] = implied;
        return add;
    }

    private boolean isLeafTypeTag(HTML.Tag parentName)
    {
        return TagStyleTypes.getElementType(parentName) == 0;
    }

    public void removeElementAtEndOfDocument(Element elementToRemove) throws BadLocationException
    {
        if (!isEnabled()) return;

        if (log.isDebugEnabled()) log.debug("Removing element from end of document: " + elementToRemove);
        // lockDocument and unlockDocument wrap the write lock and must be paired in finally.
        lockDocument();
        try
        {
            Element parent = elementToRemove.getParentElement();
            if (parent == null)
            {
                return;
            }
            // The parent's last child is removed, whatever element was passed.
            elementToRemove = parent.getElement(parent.getElementCount() - 1);
            // When the element starts where the first body starts, only its text is removed, so
            // the document keeps a body structure.
            if (startsAtFirstBody(elementToRemove))
            {
                // The text removal keeps the final newline, and the element is swapped for an
                // empty p unless it is already the last paragraph.
                boolean replaceElementWithP = elementToRemove != getParagraphElement(getLength());
                // Excludes the element's trailing newline. Example: start 0 and end 12 remove 11
                // characters.
                int length = elementToRemove.getEndOffset() - 1 - elementToRemove.getStartOffset();
                remove(elementToRemove.getStartOffset(), length);
                if (replaceElementWithP)
                {
                    replaceWithParagraph(elementToRemove, parent);
                }
            } else
            {
                AbstractDocument.DefaultDocumentEvent changeEvent = new AbstractDocument.DefaultDocumentEvent(elementToRemove.getStartOffset(), elementToRemove.getEndOffset() - elementToRemove.getStartOffset(), DocumentEvent.EventType.CHANGE);
                removeLastChild(parent, changeEvent);
                // After the last child goes, the last paragraph gets a leaf over the trailing
                // newline position so the content stays covered.
                appendContentToLastParagraph(changeEvent);
                changeEvent.end();
                fireChangedUpdate(changeEvent);
                fireUndoableEditUpdate(new UndoableEditEvent(this, changeEvent));
                // Starting one before the removed element deletes the newline that ended the
                // previous paragraph.
                replace(elementToRemove.getStartOffset() - 1, elementToRemove.getEndOffset() - elementToRemove.getStartOffset(), "", new SimpleAttributeSet());
            }
        } finally
        {
            unlockDocument();
        }
    }

    private void replaceWithParagraph(Element elementToRemove, Element parent)
    {
        AbstractDocument.DefaultDocumentEvent changeEvent = new AbstractDocument.DefaultDocumentEvent(elementToRemove.getStartOffset(), elementToRemove.getEndOffset() - elementToRemove.getStartOffset(), DocumentEvent.EventType.CHANGE);
        int index = ElementUtils.getOffsetInParent(elementToRemove);
        int length = 1;
        Element[] added = new Element[1];
        SimpleAttributeSet attrs = new SimpleAttributeSet();
        attrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.P);
        Element paragraphElement = createBranchElement(parent, attrs);
        added[0] = paragraphElement;
        addContentChild(paragraphElement);
        AbstractDocument.ElementEdit edit = new AbstractDocument.ElementEdit(parent, index, new Element[]{elementToRemove}, added);
        changeEvent.addEdit(edit);
        changeEvent.end();
        fireChangedUpdate(changeEvent);
        fireUndoableEditUpdate(new UndoableEditEvent(this, changeEvent));
        ((AbstractDocument.BranchElement) parent).replace(index, length, added);
    }

    private void addContentChild(Element paragraphElement)
    {
        SimpleAttributeSet contentAttrs = new SimpleAttributeSet();
        contentAttrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.CONTENT);
        // The leaf covers the single position at the document length, which is the implied final
        // newline.
        Element contentElement = createLeafElement(paragraphElement, contentAttrs, getLength(), getLength() + 1);
        Element[] contentElement1 = new Element[1];
        contentElement1[0] = contentElement;
        ((AbstractDocument.BranchElement) paragraphElement).replace(0, 0, contentElement1);
    }

    private boolean startsAtFirstBody(Element elementToRemove)
    {
        Element html = getDefaultRootElement();
        Element firstBody = null;
        for (int i = 0; i < html.getElementCount(); i++)
        {
            if (ElementUtils.getTag(html.getElement(i)) == HTML.Tag.BODY)
            {
                firstBody = html.getElement(i);
                break;
            }
        }
        // Compares start offsets only, so any element starting where the first body starts
        // matches.
        return firstBody.getStartOffset()==elementToRemove.getStartOffset();
    }

    public void fixEndOfDocument() throws BadLocationException
    {
        Element html = getDefaultRootElement();

        // Only a root ending in two body elements is changed; the trailing one is removed.
        if (html.getElementCount() < 2)
        {
            return;
        }
        Element elementToRemove = html.getElement(html.getElementCount() - 1);
        Element secondLast = html.getElement(html.getElementCount() - 2);

        if (ElementUtils.getTag(elementToRemove)==HTML.Tag.BODY && ElementUtils.getTag(secondLast)==HTML.Tag.BODY)
        {
            removeElementAtEndOfDocument(elementToRemove);
        }
    }

    private void removeLastChild(Element parent, AbstractDocument.DefaultDocumentEvent changeEvent)
    {
        int replaceIndex = parent.getElementCount() - 1;
        removeChildAt(parent, changeEvent, replaceIndex);
    }

    private void removeChildAt(Element parent, AbstractDocument.DefaultDocumentEvent changeEvent, int replaceIndex)
    {
        Element[] removed = new Element[]{parent.getElement(replaceIndex)};
        Element[] added = new Element[0];
        ((AbstractDocument.BranchElement) parent).replace(replaceIndex, 1, added);
        AbstractDocument.ElementEdit edit = new AbstractDocument.ElementEdit(parent, replaceIndex, removed, added);
        changeEvent.addEdit(edit);
    }

    private void appendContentToLastParagraph(AbstractDocument.DefaultDocumentEvent changeEvent)
    {
        Element lastParagraphElement = getParagraphElement(getLength() - 1);

        SimpleAttributeSet contentAttrs = new SimpleAttributeSet();
        contentAttrs.addAttribute(AttributeSet.NameAttribute, HTML.Tag.CONTENT);

        Element contentElement = createLeafElement(lastParagraphElement, contentAttrs, getLength(), getLength() + 1);
        Element[] added = new Element[]{contentElement};

        appendChildren(lastParagraphElement, added, changeEvent);
    }

    private void appendChildren(Element targetElement, Element[] add, AbstractDocument.DefaultDocumentEvent changeEvent)
    {
        int replaceIndex = targetElement.getElementCount();
        ((AbstractDocument.BranchElement) targetElement).replace(replaceIndex, 0, add);
        AbstractDocument.ElementEdit edit = new AbstractDocument.ElementEdit(targetElement, replaceIndex, new Element[0], add);
        changeEvent.addEdit(edit);
    }

    public void setOperationListener(ElementSpecListener listener)
    {
        operationListener = listener;
    }

    public int getDepthFromBody(int offset)
    {
        Element body = getBodyElement();
        return getDepthFromParent(body, offset);
    }

    public Element getBodyElement()
    {
        Element html = getDefaultRootElement();
        return ElementUtils.getElementByTag(HTML.Tag.BODY, html);
    }

    /**
     * Counts the levels from the paragraph at offset up to commonParent, so a paragraph directly
     * under it gives 1.
     */
    public int getDepthFromParent(Element commonParent, int offset)
    {
        Element beforeStart = getParagraphElement(offset);
        int count = 0;
        // commonParent must be an ancestor of the paragraph at offset. Each step up adds one.
        while (beforeStart != commonParent)
        {
            count++;
            beforeStart = beforeStart.getParentElement();
        }
        return count;
    }

    public void mergeElements(Element firstParagraph, Element secondParagraph, boolean replaceFirstParagraph) throws BadLocationException
    {

        lockDocument();
        try
        {
            Element[] children;

            // Index of the newline that ends the first element. It is removed so the two join on
            // one line. Taken before the merge moves up to the parent, which may still hold the
            // second element.
            int startRemove = firstParagraph.getEndOffset() - 1;

            if (replaceFirstParagraph)
            {
                // With replaceFirstParagraph the merge works one level up. The whole second
                // element is cloned in place of the first element's last child.
                firstParagraph = firstParagraph.getParentElement();
                children = new Element[]{cloneElement(firstParagraph, secondParagraph)};
            } else
            {
                children = new Element[secondParagraph.getElementCount()];
                for (int i = 0; i < secondParagraph.getElementCount(); i++)
                {
                    children[i] = cloneElement(firstParagraph, secondParagraph.getElement(i));
                }
            }

            Element secondParent = secondParagraph.getParentElement();
            // Ancestors that hold only the second element would be left empty, so the topmost of
            // them is removed instead.
            while (secondParent.getElementCount() == 1)
            {
                secondParagraph = secondParent;
                secondParent = secondParent.getParentElement();
            }

            AbstractDocument.DefaultDocumentEvent changeEvent = new AbstractDocument.DefaultDocumentEvent(firstParagraph.getEndOffset(), secondParagraph.getEndOffset(), DocumentEvent.EventType.CHANGE);

            int replaceIndex = ElementUtils.getOffsetInParent(secondParagraph);
            removeChildAt(secondParent, changeEvent, replaceIndex);

            replaceIndex = firstParagraph.getElementCount();
            Element removed[] = new Element[0];
            if (replaceFirstParagraph)
            {
                replaceIndex--;
                removed = new Element[]{firstParagraph.getElement(firstParagraph.getElementCount() - 1)};
            }
            
            boolean removeLineEnding = true;
            // If the first element ends in a branch, its newline belongs to that child and is
            // kept.
            if (!replaceFirstParagraph && !firstParagraph.getElement(firstParagraph.getElementCount() - 1).isLeaf())
            {
                removeLineEnding = false;
            }
            ((AbstractDocument.BranchElement) firstParagraph).replace(replaceIndex, firstParagraph.getElementCount() - replaceIndex, children);
            AbstractDocument.ElementEdit edit = new AbstractDocument.ElementEdit(firstParagraph, replaceIndex, removed, children);
            changeEvent.addEdit(edit);

            if (removeLineEnding)
            {
                changeEvent.addEdit(getContent().remove(startRemove, 1));
            }

            changeEvent.end();
            fireChangedUpdate(changeEvent);
            fireUndoableEditUpdate(new UndoableEditEvent(this, changeEvent));
        } finally
        {
            unlockDocument();
        }

        // After merging, a following list with equal attributes is merged into this one, and this
        // repeats through recursion.
        Element listElementAtStart = ElementUtils.getListElementAncestor(firstParagraph);
        if (listElementAtStart != null)
        {
            int indexOfList = ElementUtils.getOffsetInParent(listElementAtStart);
            Element parent = listElementAtStart.getParentElement();
            if (parent.getElementCount() > indexOfList + 1)
            {
                Element adjacentList = parent.getElement(indexOfList + 1);
                if (ListActions.isListElement(adjacentList) && adjacentList.getAttributes().isEqual(listElementAtStart.getAttributes()))
                {
                    mergeElements(listElementAtStart, adjacentList, false);
                }
            }
        }
    }

    public void mergeCharacterElements(Element firstCharacters, Element secondCharacters)
    {
        // Both must be adjacent leaves of the same paragraph. Example: [5,9) and [9,14) give one
        // leaf [5,14) with the first leaf's attributes.
        if (!firstCharacters.isLeaf() || !secondCharacters.isLeaf())
        {
            throw new IllegalArgumentException("Both elements must be leaf elements");
        }

        if (firstCharacters.getParentElement() != secondCharacters.getParentElement())
        {
            throw new IllegalArgumentException("Cannot merge between paragraphs");
        }

        if (firstCharacters.getEndOffset() != secondCharacters.getStartOffset())
        {
            throw new IllegalArgumentException("Character elements must be adjacent to merge");
        }

        lockDocument();
        try
        {
            Element paragraph = firstCharacters.getParentElement();

            int replaceIndex = ElementUtils.getOffsetInParent(firstCharacters);

            // The buffer join makes a single leaf from the first start to the second end, taking
            // the first leaf's attributes.
            Element newCharacters = ((LorvoriaElementBuffer) buffer).join(paragraph, firstCharacters, secondCharacters, firstCharacters.getEndOffset(), secondCharacters.getStartOffset());

            Element[] newChildren = new Element[]{newCharacters};
            Element[] removed = new Element[]{firstCharacters, secondCharacters};

            ((AbstractDocument.BranchElement) paragraph).replace(replaceIndex, 2, newChildren);

            AbstractDocument.ElementEdit edit = new AbstractDocument.ElementEdit(paragraph, replaceIndex, removed, newChildren);
            AbstractDocument.DefaultDocumentEvent changeEvent = new AbstractDocument.DefaultDocumentEvent(firstCharacters.getEndOffset(), firstCharacters.getEndOffset(), DocumentEvent.EventType.CHANGE);
            changeEvent.addEdit(edit);
            fireChangedUpdate(changeEvent);
        } finally
        {
            unlockDocument();
        }
    }

    private Element cloneElement(Element parent, Element clonee)
    {
        if (clonee.isLeaf())
        {
            return createLeafElement(parent, clonee.getAttributes(), clonee.getStartOffset(), clonee.getEndOffset());
        }
        Element e = createBranchElement(parent, clonee.getAttributes());
        final int n = clonee.getElementCount();
        Element[] children = new Element[n];
        for (int i = 0; i < n; i++)
        {
            children[i] = cloneElement(e, clonee.getElement(i));
        }
        ((AbstractDocument.BranchElement) e).replace(0, 0, children);
        return e;
    }

    /**
     * All structural edits of this document go through this buffer. Because it is an inner class,
     * the createLeafElement, createBranchElement and cloneElement calls below are the enclosing
     * document's.
     */
    public class LorvoriaElementBuffer extends DefaultStyledDocument.ElementBuffer implements Serializable
    {

        Element root;
        /**
         * Content offset where the next created leaf starts during an insert.
         */
        transient int pos;
        /**
         * The offset into the content where the insert/remove
         * operation is occurring.
         */
        transient int offset;
        /**
         * The length of the change.
         */
        transient int length;
        /**
         * offset + length. Leaves recreated after a fracture never start before it.
         */
        transient int endOffset;
        /**
         * A temporary place for holding change records before creating
         * an element change record.
         */
        transient Vector changes;
        /**
         * The stack representing the current path
         * in building the element representation.
         */
        transient Stack path;
        /**
         * True while an insert is in progress.
         */
        transient boolean insertOp;
        /**
         * Set when the leaf split at the insertion point extends past the inserted range, forcing
         * fracture() to rebuild the tail.
         */
        transient boolean recreateLeafs;
        /**
         * The path from the root to the leaf at the insertion offset.
         */
        transient ChangeRecord[] insertPath;
        /**
         * True once a fracture has been created during the current insert.
         */
        transient boolean createdFracture;
        /**
         * Used to track the parent that was fractured, in the case a structural
         * substitution is necessary, that parent will be used if a new child is
         * found.
         */
        transient Element fracturedParent;
        /**
         * Used to track the child that was fractured, in the case a structural
         * substitution is necessary, that child will be used if a new child is
         * found.
         */
        transient Element fracturedChild;
        /**
         * True when the insertion ends at the end of the existing leaf.
         */
        transient boolean offsetLastIndex;
        /**
         * True when the first inserted content completely replaces the existing leaf.
         */
        transient boolean offsetLastIndexOnReplace;

        public LorvoriaElementBuffer(Element root)
        {
            super(root);
            this.root = root;
            changes = new Vector();
            path = new Stack();
        }

        /**
         * Returns the root element being represented.
         */
        public Element getRootElement()
        {
            return root;
        }

        /**
         * Inserts new elements and content described by the given specs.
         */
        public void insert(int offset, int length, DefaultStyledDocument.ElementSpec[] data, AbstractDocument.DefaultDocumentEvent de)
        {
            // An empty insert does nothing, and the buffer state is left untouched.
            if (length == 0)
            {
                return;
            }
            insertOp = true;
            beginEdits(offset, length);
            insertUpdate(data);
            endEdits(de);
            insertOp = false;
        }

        /**
         * Removes the content of the range given.  After the content is
         * removed, empty branch elements are removed.
         */
        public void remove(int offset, int length, AbstractDocument.DefaultDocumentEvent de)
        {
            beginEdits(offset, length);
            removeUpdate();
            endEdits(de);
        }

        /**
         * Splits the leaves at both ends of the given range so that the
         * range is covered by its own leaves.
         */
        public void change(int offset, int length, AbstractDocument.DefaultDocumentEvent de)
        {
            beginEdits(offset, length);
            changeUpdate();
            endEdits(de);
        }

        // --- local methods ------------------------------------------------

        /**
         * Insert a new set of elements into the document.
         */
        protected void insertUpdate(DefaultStyledDocument.ElementSpec[] data)
        {
            Element elem = root;
            int index = elem.getElementIndex(offset);

            // Walk down to the leaf at the offset, recording the path
            while (!elem.isLeaf())
            {
                Element child = elem.getElement(index);
                // For a branch child the recorded index is the slot after that child, and for a
                // leaf it is the leaf's own slot. fractureFrom and the JoinNext content case rely
                // on this by reading cr.index - 1 on branch levels.
                push(elem, child.isLeaf() ? index : index + 1);
                elem = child;
                index = elem.getElementIndex(offset);
            }

            insertPath = new ChangeRecord[path.size()];
            path.copyInto(insertPath);

            createdFracture = false;
            recreateLeafs = false;
            int i = 0;
            // Leading content is fitted against the leaf at the offset and consumes data[0].
            // Otherwise the deepest leaf is split before the structural specs are applied.
            if (data[0].getType() == DefaultStyledDocument.ElementSpec.ContentType)
            {
                insertFirstContent(data);
                // pos is where the next leaf created by insertElement begins, so it moves past the
                // content just placed.
                pos += data[0].getLength();
                i++;
            } else
            {
                fractureDeepestLeaf(data);
            }

            // Insert elements found in the specs. If the content is going to
            // cause a structural change, then a fracture is created.  If a
            // fracture has already been completed because of inserting content,
            // all other content is appended to it.
            for (int n = data.length; i < n; i++)
            {
                insertElement(data[i]);
            }

            // Depth -1 never matches a record, so only levels that gained children can trigger the
            // split here.
            if (!createdFracture)
            {
                fracture(-1);
            }

            // Pop the remainder of the path
            while (path.size() != 0)
            {
                pop();
            }

            // We left the last leaf, if it got orphaned, we need to force an add
            if (offsetLastIndex && offsetLastIndexOnReplace)
            {
                // Both flags are set together only by insertFirstContent when the first content
                // replaces the whole existing leaf. Advancing the leaf-level index then leaves
                // that leaf in place instead of treating it as removed.
                insertPath[insertPath.length - 1].index++;
            }

            // Reset the root to point to the fractured elements, and update
            // the record to contain fractured element.
            for (int counter = insertPath.length - 1; counter >= 0; counter--)
            {
                ChangeRecord cRecord = insertPath[counter];
                // The fractured copy is added beside the original in the record of its parent.
                if (cRecord.element == fracturedParent)
                {
                    cRecord.added.addElement(fracturedChild);
                }
                if (cRecord.added.size() > 0 || cRecord.removed.size() > 0)
                {
                    // pop() may already have queued this record, and queuing it twice would apply
                    // its replace twice in endEdits.
                    if (!changes.contains(cRecord))
                    {
                        changes.addElement(cRecord);
                    }
                }
            }

            // Special case, if fracture is at 0, need to make sure
            // position of content moves.
            if (offset == 0 && fracturedParent != null)
            {
                if (data[0].getType() == DefaultStyledDocument.ElementSpec.EndTagType)
                {
                    int counter = 0;

                    while (counter < data.length && data[counter].getType() == DefaultStyledDocument.ElementSpec.EndTagType)
                    {
                        counter++;
                    }

                    // The record that loses its first child sits one level above the run of
                    // leading end tags. Example: an insertPath of length 4 with 2 leading end tags
                    // gives record index 4 - 2 - 1 = 1.
                    ChangeRecord cRecord = insertPath[insertPath.length - counter - 1];
                    // Pre-decrementing the index makes the child before the recorded slot the
                    // first removed element, so the edit starts at the fracture point when
                    // inserting at offset 0.
                    cRecord.removed.insertElementAt(cRecord.element.getElement(--cRecord.index), 0);
                }
            }
        }

        /**
         * Removes the elements within the range, joining the remaining
         * parts where possible.
         */
        protected void removeUpdate()
        {
            removeElements(root, offset, offset + length);
        }

        /**
         * Make the leaves on the given interval be structurally unique.
         */
        protected void changeUpdate()
        {
            // Split the first location. If the end of the range was not
            // split as well, split it separately.
            boolean didEnd = split(offset, length);
            // A false result means the end of the range was not split during the first pass. The
            // path is cleared and the end offset is split on its own.
            if (!didEnd)
            {
                // need to split the second location as well
                while (path.size() != 0)
                {
                    pop();
                }
                split(offset + length, 0);
            }

            // pop the path so that endEdits can do its thing.
            while (path.size() != 0)
            {
                pop();
            }
        }

        /**
         * Split at a given offset into the document.  If there is an
         * existing element boundary at the given location, nothing
         * gets split.  If the offset is in a leaf, the leaf gets split.
         * <p/>
         * This leaves the path set to the last place it looked at.
         *
         * @return true if the end of the range was split as well.
         */
        boolean split(int offs, int len)
        {
            boolean splitEnd = false;

            // Going from the root down, find the branch where the offset
            // is not on a boundary.
            Element e = root;
            int index = e.getElementIndex(offs);
            while (!e.isLeaf())
            {
                push(e, index);

                e = e.getElement(index);
                index = e.getElementIndex(offs);
            }

            ChangeRecord cr = (ChangeRecord) path.peek();
            Element leaf = cr.element.getElement(cr.index);
            if ((leaf.getStartOffset() < offs) && (offs < leaf.getEndOffset()))
            {
                // split the leaf
                final int index0 = cr.index;
                int index1 = index0;
                // The split end matters only for a non-empty range ending before this branch ends.
                if (((offs + len) < cr.element.getEndOffset()) && (len != 0))
                {
                    // the range ends inside this branch
                    index1 = cr.element.getElementIndex(offs + len);
                    // Start and end fall in the same leaf. Example: leaf [10,30) with offs 15 and
                    // len 5 becomes [10,15), [15,20) and [20,30).
                    if (index1 == index0)
                    {
                        // need three new leaf elements
                        cr.removed.addElement(leaf);
                        e = createLeafElement(cr.element, leaf.getAttributes(), leaf.getStartOffset(), offs);
                        cr.added.addElement(e);
                        e = createLeafElement(cr.element, leaf.getAttributes(), offs, offs + len);
                        cr.added.addElement(e);
                        e = createLeafElement(cr.element, leaf.getAttributes(), offs + len, leaf.getEndOffset());
                        cr.added.addElement(e);
                        return true;
                    } else
                    {
                        // new leaf elements will end up in different leaves.
                        leaf = cr.element.getElement(index1);
                        // If the range ends exactly where leaf index1 begins, that leaf needs no
                        // split.
                        if (offs + len == leaf.getStartOffset())
                        {
                            index1 = index0;
                        }
                        splitEnd = true;
                    }
                }
                pos = offs;
                leaf = cr.element.getElement(index0);
                cr.removed.addElement(leaf);
                e = createLeafElement(cr.element, leaf.getAttributes(), leaf.getStartOffset(), pos);
                cr.added.addElement(e);
                e = createLeafElement(cr.element, leaf.getAttributes(), pos, leaf.getEndOffset());
                cr.added.addElement(e);
                // add elements in the middle
                for (int i = index0 + 1; i < index1; i++)
                {
                    leaf = cr.element.getElement(i);
                    cr.removed.addElement(leaf);
                    cr.added.addElement(leaf);
                }
                // last new leaf element
                if (index1 != index0)
                {
                    leaf = cr.element.getElement(index1);
                    pos = offs + len;
                    cr.removed.addElement(leaf);
                    e = createLeafElement(cr.element, leaf.getAttributes(), leaf.getStartOffset(), pos);
                    cr.added.addElement(e);
                    e = createLeafElement(cr.element, leaf.getAttributes(), pos, leaf.getEndOffset());
                    cr.added.addElement(e);
                }
            }
            return splitEnd;
        }

        /**
         * Applies the recorded changes to the element structure and adds
         * them as edits to the given event.
         */
        void endEdits(AbstractDocument.DefaultDocumentEvent de)
        {
            // Records are applied in the order they were queued. Each becomes one replace on its
            // element and one ElementEdit on the event.
            int n = changes.size();

            // update document structure
            for (int i = 0; i < n; i++)
            {
                ChangeRecord cr = (ChangeRecord) changes.elementAt(i);
                Element[] removed = new Element[cr.removed.size()];
                cr.removed.copyInto(removed);
                Element[] added = new Element[cr.added.size()];
                cr.added.copyInto(added);
                int index = cr.index;
                ((AbstractDocument.BranchElement) cr.element).replace(index, removed.length, added);
                AbstractDocument.ElementEdit ee = new AbstractDocument.ElementEdit((AbstractDocument.BranchElement) cr.element, index, removed, added);
                de.addEdit(ee);
            }

            changes.removeAllElements();
            path.removeAllElements();
        }

        /**
         * Make sure that the data structures are initialized to do an editing operation.
         */
        void beginEdits(int offset, int length)
        {
            this.offset = offset;
            this.length = length;
            this.endOffset = offset + length;
            pos = offset;
            if (changes == null)
            {
                changes = new Vector();
            } else
            {
                changes.removeAllElements();
            }
            if (path == null)
            {
                path = new Stack();
            } else
            {
                path.removeAllElements();
            }
            fracturedParent = null;
            fracturedChild = null;
            // These flags are per operation and must be cleared, or a previous insert would steer
            // the next fracture.
            offsetLastIndexOnReplace = offsetLastIndex = false;
        }

        /**
         * Push a new element onto the stack that represents the
         * current path.
         */
        void push(Element e, int index, boolean isFracture)
        {
            ChangeRecord cr = new ChangeRecord(e, index, isFracture);
            path.push(cr);
        }

        /**
         * Push a new element onto the stack that represents the
         * current path. This will never be a fracture.
         */
        void push(Element e, int index)
        {
            push(e, index, false);
        }

        /**
         * Removes the top of the stack, keeping it if it has changes.
         * An empty element without changes is dropped from the added
         * children of the next record.
         */
        void pop()
        {
            ChangeRecord cr = (ChangeRecord) path.pop();
            if (cr.added.size() > 0 || cr.removed.size() > 0)
            {
                changes.addElement(cr);
            } else if (!path.isEmpty())
            {
                // If we drain an entire sub tree, we may never add
                // to an element, but we still need to remove it.
                Element e = cr.element;
                // A branch left with no children and no changes is taken back out of the parent's
                // added list, so it is not inserted empty.
                if (e.getElementCount() == 0)
                {
                    cr = (ChangeRecord) path.peek();
                    cr.added.removeElement(e);
                }
            }
        }

        /**
         * Applies a single ElementSpec at the current position in the path.
         */
        void insertElement(DefaultStyledDocument.ElementSpec spec)
        {
            ChangeRecord cr = (ChangeRecord) path.peek();
            switch (spec.getType())
            {
                case DefaultStyledDocument.ElementSpec.StartTagType:
                    switch (spec.getDirection())
                    {
                        case DefaultStyledDocument.ElementSpec.JoinNextDirection:
                        {
                            Element parent = cr.element.getElement(cr.index);
                            if (spec.getAttributes() != null)
                            {
                                // The spec's attributes are merged into the existing element
                                // through the document's setElementAttributes, which also fires
                                // its own change and undo events. The empty list means nothing is
                                // removed.
                                setElementAttributes(parent, new SimpleAttributeSet(spec.getAttributes()), new LinkedList());
                            }
                            // Joining into a leaf is impossible, so the next sibling is used.
                            // Without one the insert fails with a RuntimeException.
                            if (parent.isLeaf())
                            {
                                if (cr.index + 1 < cr.element.getElementCount())
                                {
                                    parent = cr.element.getElement(cr.index + 1);
                                } else
                                {
                                    throw new RuntimeException("Join next to leaf");
                                }
                            }
                            push(parent, 0, true);
                        }
                        return;
                        case DefaultStyledDocument.ElementSpec.JoinFractureDirection:
                            if (!createdFracture)
                            {
                                // The fracture is made at the current depth the first time it is
                                // needed. Later JoinFracture specs descend into the existing copy.
                                fracture(path.size() - 1);
                            }
                            if (!cr.isFracture)
                            {
                                // Outside a fracture, descend into the copy made by fracture().
                                // Inside one, descend into the first child of the current
                                // fractured element.
                                push(fracturedChild, 0, true);
                            } else
                            {
                                push(cr.element.getElement(0), 0, true);
                            }
                            return;

                        default:
                            Element belem = createBranchElement(cr.element, spec.getAttributes());
                            cr.added.addElement(belem);
                            push(belem, 0);
                            return;
                    }
                case DefaultStyledDocument.ElementSpec.EndTagType: // 2
                    pop();
                    break;
                case DefaultStyledDocument.ElementSpec.ContentType: // 3
                    int len = spec.getLength();

                    if (spec.getDirection() != DefaultStyledDocument.ElementSpec.JoinNextDirection)
                    {
                        // New Element (may be pushed in front)
                        Element leaf = createLeafElement(cr.element, spec.getAttributes(), pos, pos + len);
                        cr.added.addElement(leaf);
                    } else
                    {
                        // Join the content with the following leaf, taking its attributes
                        if (!cr.isFracture)
                        {
                            Element first = null;
                            if (insertPath != null)
                            {
                                // Branch records on the insert path already hold the index after
                                // the path child, so cr.index names the following element. For the
                                // leaf-level record and any other record the following element is
                                // at cr.index + 1.
                                for (int counter = insertPath.length - 1; counter >= 0; counter--)
                                {
                                    if (insertPath[counter] == cr)
                                    {
                                        if (counter != insertPath.length - 1)
                                        {
                                            // Don't make any adjustment if created
                                            // new branch
                                            first = cr.element.getElement(cr.index);
                                        }
                                        break;
                                    }
                                }
                            }
                            if (first == null)
                            {
                                first = cr.element.getElement(cr.index + 1);
                            }

                            // The following leaf is replaced by one that starts at pos and keeps
                            // that leaf's attributes and end.
                            Element leaf = createLeafElement(cr.element, first.getAttributes(), pos, first.getEndOffset());
                            cr.added.addElement(leaf);
                            cr.removed.addElement(first);
                        } else
                        {
                            Element first = cr.element.getElement(0);
                            Element leaf = createLeafElement(cr.element, first.getAttributes(), pos, first.getEndOffset());
                            cr.added.addElement(leaf);
                            cr.removed.addElement(first);

                        }
                    }
                    // Each content spec uses the next len characters, so leaves come out in spec
                    // order without gaps.
                    pos += len;
                    break;
            }
        }

        boolean removeElements(Element elem, int rmOffs0, int rmOffs1)
        {
            if (!elem.isLeaf())
            {
                int index0 = elem.getElementIndex(rmOffs0);
                int index1 = elem.getElementIndex(rmOffs1);
                push(elem, index0);
                ChangeRecord cr = (ChangeRecord) path.peek();

                if (index0 == index1)
                {
                    Element child0 = elem.getElement(index0);
                    if (rmOffs0 <= child0.getStartOffset() && rmOffs1 >= child0.getEndOffset())
                    {
                        cr.removed.addElement(child0);
                    } else
                    {
                        if (removeElements(child0, rmOffs0, rmOffs1))
                        {
                            cr.removed.addElement(child0);
                        }
                    }
                } else
                {
                    Element child0 = elem.getElement(index0);
                    Element child1 = elem.getElement(index1);
                    // False when the removal runs to or past this element's end. The right child
                    // is then removed entirely rather than joined.
                    boolean containsOffs1 = rmOffs1 < elem.getEndOffset();

                    // When both boundary children can be joined, every child from index0 to index1
                    // is replaced by one joined element.
                    if (containsOffs1 && canJoin(child0, child1))
                    {
                        for (int i = index0; i <= index1; i++)
                        {
                            cr.removed.addElement(elem.getElement(i));
                        }
                        Element e = join(elem, child0, child1, rmOffs0, rmOffs1);
                        cr.added.addElement(e);
                    } else
                    {
                        int rmIndex0 = index0 + 1;
                        int rmIndex1 = index1 - 1;

                        // Determine if child0 completely contained, if it, add
                        // it to the list of members to nuke, otherwise recurse.
                        if (child0.getStartOffset() == rmOffs0 || ((index0 == 0) && (child0.getStartOffset() > rmOffs0) && (child0.getEndOffset() <= rmOffs1)))
                        {
                            child0 = null;
                            rmIndex0 = index0;
                        }

                        // Check second child the same way.
                        if (!containsOffs1)
                        {
                            child1 = null;
                            // The range runs past this element, so the last child is removed whole
                            // and the upper bound widens to include it.
                            rmIndex1++;
                        } else if (child1.getStartOffset() == rmOffs1)
                        {
                            child1 = null;
                        }

                        if (rmIndex0 <= rmIndex1)
                        {
                            // The record index moves to the first wholly removed child, so
                            // endEdits replaces from there.
                            cr.index = rmIndex0;
                        }
                        for (int i = rmIndex0; i <= rmIndex1; i++)
                        {
                            cr.removed.addElement(elem.getElement(i));
                        }
                        if (child0 != null)
                        {
                            if (removeElements(child0, rmOffs0, rmOffs1))
                            {
                                // A partially covered left child that empties completely goes in
                                // front of the list, and the index moves back to it.
                                cr.removed.insertElementAt(child0, 0);
                                cr.index = index0;
                            }
                        }
                        if (child1 != null)
                        {
                            if (removeElements(child1, rmOffs0, rmOffs1))
                            {
                                cr.removed.addElement(child1);
                            }
                        }
                    }
                }
                pop();
                // If at this level, we will be completely removing an
                // element, return true after popping.
                if (elem.getElementCount() == cr.removed.size() - cr.added.size())
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true if an element can be created from a join.
         * Both children must be the same type.
         * If they are both leaves they must
         * have similar attributes to join them. If they are both branches the names must be the same,
         * or both be paragraph or heading names.
         */
        boolean canJoin(Element e0, Element e1)
        {
            if (e0 == null || e1 == null)
            {
                return false;
            }
            boolean leaf0 = e0.isLeaf();
            boolean leaf1 = e1.isLeaf();
            if (leaf0 != leaf1)
                return false;
            if (leaf0)
            {
                return e0.getAttributes().isEqual(e1.getAttributes());
            } else
            {
                String name0 = e0.getName();
                String name1 = e1.getName();

                if (canJoinNames(name0, name1))
                {
                    return true;
                }
                // Branches with equal names join, and two unnamed branches join. A single missing
                // name blocks the join unless canJoinNames accepted it.
                if (name0 != null)
                {
                    return name0.equals(name1);
                } else if (name1 != null)
                {
                    return name1.equals(name0);
                } else
                {
                    return true;
                }
            }
        }

        /**
         * p, p-implied and the six heading names count as interchangeable for joining. A paragraph
         * may therefore join a heading.
         */
        private boolean canJoinNames(String name0, String name1)
        {
            List canJoin = new ArrayList();
            canJoin.add("p");
            canJoin.add("p-implied");
            canJoin.add("h1");
            canJoin.add("h2");
            canJoin.add("h3");
            canJoin.add("h4");
            canJoin.add("h5");
            canJoin.add("h6");

            if (canJoin.contains(name0) && canJoin.contains(name1))
            {
                return true;
            }
            return false;
        }

        /**
         * Joins two elements returning the new element. Two leaves become
         * one leaf; two branches become one branch holding their remaining
         * children. A leaf can not be joined with a branch.
         */
        Element join(Element parent, Element left, Element right, int rmOffs0, int rmOffs1)
        {
            if (left.isLeaf() && right.isLeaf())
            {
                // Two leaves become one leaf spanning both, with the left leaf's attributes.
                return createLeafElement(parent, left.getAttributes(), left.getStartOffset(), right.getEndOffset());
            }
            if (!left.isLeaf() && !right.isLeaf())
            {
                AttributeSet toAttributes = joinAttributes(left, right, rmOffs0, rmOffs1);
                Element to = createBranchElement(parent, toAttributes);

                // Calculate the indexs to start adding at.
                int ljIndex = left.getElementIndex(rmOffs0);
                int rjIndex = right.getElementIndex(rmOffs1);
                // Drop the left child if it starts within the removed range
                Element lj = left.getElement(ljIndex);
                // A left child starting inside the removed range is not carried over.
                if (lj.getStartOffset() >= rmOffs0)
                {
                    lj = null;
                }
                Element rj = right.getElement(rjIndex);
                // Vector for the added children
                Vector children = new Vector();

                // Add the elements from the left parent upto the join element
                for (int i = 0; i < ljIndex; i++)
                {
                    children.addElement(clone(to, left.getElement(i)));
                }

                // Add the join elements
                if (canJoin(lj, rj))
                {
                    Element e = join(to, lj, rj, rmOffs0, rmOffs1);
                    children.addElement(e);
                } else
                {
                    if (lj != null)
                    {
                        children.addElement(cloneAsNecessary(to, lj, rmOffs0, rmOffs1));
                    }

                    if (rj != null)
                    {
                        children.addElement(cloneAsNecessary(to, rj, rmOffs0, rmOffs1));
                    }
                }
                // Add the remainder of the right points children.
                int n = right.getElementCount();
                // When rj was joined or cloned, copying resumes after it.
                for (int i = (rj == null) ? rjIndex : rjIndex + 1; i < n; i++)
                {
                    children.addElement(clone(to, right.getElement(i)));
                }
                // Update the parent to contain all the new elements
                Element[] c = new Element[children.size()];
                children.copyInto(c);
                ((AbstractDocument.BranchElement) to).replace(0, 0, c);

                return to;
            }
            throw new RuntimeException("No support to join leaf element" + " with non-leaf element");
        }

        private AttributeSet joinAttributes(Element left, Element right, int rmOffs0, int rmOffs1)
        {
            Element replacementSource;
            // When the removal starts inside the left element, the joined branch keeps the left
            // attributes. When it starts at or before the left element's start, the right element
            // supplies them.
            if (rmOffs0 > left.getStartOffset())
            {
                replacementSource = left;
            } else
            {
                replacementSource = right;
            }
            SimpleAttributeSet toAttributes = new SimpleAttributeSet(replacementSource.getAttributes());
            if(needsParagraphTag(left, right, rmOffs0, replacementSource))
            {
                toAttributes.addAttribute(StyleConstants.NameAttribute, HTML.Tag.P);
            }
            return toAttributes;
        }

        /**
         * A p name is forced only when the right element supplies the attributes and the two
         * differ in tag, outside the joinable names. The left element must also be longer than one
         * character, and the right must not be an implied paragraph.
         */
        private boolean needsParagraphTag(Element left, Element right, int rmOffs0, Element replacementSource)
        {
            if(rmOffs0 > left.getStartOffset())
            {
                return false;
            }
            if(ElementUtils.getTag(left) == ElementUtils.getTag(right))
            {
                return false;
            }
            if(canJoinNames(left.getName(), right.getName()))
            {
                return false;
            }
            if(left.getEndOffset() - left.getStartOffset() == 1)
            {
                return false;
            }
            if(ElementUtils.isImpliedP(replacementSource))
            {
                return false;
            }
            return true;
        }

        public Element clone(Element parent, Element clonee)
        {
            return cloneElement(parent, clonee);
        }

        // Clones the element, leaving out children that lie within the removed range
        Element cloneAsNecessary(Element parent, Element clonee, int rmOffs0, int rmOffs1)
        {
            if (clonee.isLeaf())
            {
                return createLeafElement(parent, clonee.getAttributes(), clonee.getStartOffset(), clonee.getEndOffset());
            }
            Element e = createBranchElement(parent, clonee.getAttributes());
            final int n = clonee.getElementCount();
            ArrayList childrenList = new ArrayList(n);
            for (int i = 0; i < n; i++)
            {
                Element elem = clonee.getElement(i);
                // Children lying wholly inside [rmOffs0, rmOffs1] are dropped. The rest are
                // cloned, recursively trimmed.
                if (elem.getStartOffset() < rmOffs0 || elem.getEndOffset() > rmOffs1)
                    childrenList.add(cloneAsNecessary(e, elem, rmOffs0, rmOffs1));
            }
            Element[] children = new Element[childrenList.size()];
            children = (Element[]) childrenList.toArray(children);
            ((AbstractDocument.BranchElement) e).replace(0, 0, children);
            return e;
        }

        /**
         * Splits the elements along the insertion path so that the content
         * after the insertion is moved into newly created elements.
         */
        void fracture(int depth)
        {
            final int cLength = insertPath.length;
            int lastIndex = -1;

            // If the last added index has no more elements, always
            // fracture, otherwise fracture only if something has
            // been added.
            boolean needRecreate = recreateLeafs;
            ChangeRecord lastChange = insertPath[cLength - 1];
            // True when the leaf level still has siblings after the insertion point. Those
            // siblings have to move into the fractured copy.
            boolean childAltered = (lastChange.index + 1 < lastChange.element.getElementCount());
            int deepestAlteredIndex = (needRecreate) ? cLength : -1;
            int lastAlteredIndex = cLength - 1;
            createdFracture = true;

            // Start at the leaf and walk up towards the root, looking for
            // a parent that has had modifications.
            for (int counter = cLength - 2; counter >= 0; counter--)
            {
                ChangeRecord cr = insertPath[counter];
                if (cr.added.size() > 0 || counter == depth)
                {
                    lastIndex = counter;
                    if (!needRecreate && childAltered)
                    {
                        needRecreate = true;
                        if (deepestAlteredIndex == -1)
                        {
                            deepestAlteredIndex = lastAlteredIndex + 1;
                        }
                    }
                }
                // A branch record's index points past its path child, so index < count means
                // trailing siblings exist at this level.
                if (!childAltered && cr.index < cr.element.getElementCount())
                {
                    childAltered = true;
                    lastAlteredIndex = counter;
                }
            }
            // With no level recreated, nothing after the insertion point needs moving, and
            // fracturedParent and fracturedChild stay null.
            if (needRecreate)
            {
                if (lastIndex == -1)
                {
                    // Only reached when recreateLeafs was already set but no level above gained
                    // children, so the split starts at the leaf level.
                    lastIndex = cLength - 1;
                }
                fractureFrom(insertPath, lastIndex, deepestAlteredIndex);
            }
        }

        /**
         * Creates a new element, splitting at startIndex down to endFractureIndex.
         */
        void fractureFrom(ChangeRecord[] changed, int startIndex, int endFractureIndex)
        {
            ChangeRecord cr = changed[startIndex];
            final int changeLength = changed.length;

            // newChild corresponds to cr.element == changed[startIndex]
            Element child;
            // At the leaf level the split child is at cr.index itself. On branch levels the path
            // child is at cr.index - 1 because insertUpdate pushed index + 1.
            if (startIndex + 1 == changeLength)
            {
                child = cr.element.getElement(cr.index);
            } else
            {
                child = cr.element.getElement(cr.index - 1);
            }
            Element newChild;
            if (child.isLeaf())
            {
                // The new leaf keeps the part of the old leaf after the inserted range. Example: a
                // leaf ending at 35 with endOffset 20 becomes a leaf [20,35), or keeps its own
                // start if that is later.
                newChild = createLeafElement(cr.element, child.getAttributes(), Math.max(endOffset, child.getStartOffset()), child.getEndOffset());
            } else
            {
                newChild = createBranchElement(cr.element, child.getAttributes());
            }
            // Report that the fracture occured on the parent of the deepest change
            // record in this hierarchy.
            fracturedParent = cr.element;
            fracturedChild = newChild;

            Element parent = newChild;

            // Do the intervening levels
            for (++startIndex; startIndex < endFractureIndex; startIndex++)
            {
                boolean isEnd = ((startIndex + 1) == endFractureIndex);
                boolean isEndLeaf = (startIndex + 1 == changeLength);

                cr = changed[startIndex];
                if (isEnd)
                {
                    // last element gets tricky, if offsetLastIndex or the last
                    // element isn't a leaf that means we shouldn't get an element
                    // from the current change but instead from the previous one.
                    if (!offsetLastIndex && isEndLeaf)
                    {
                        child = cr.element.getElement(cr.index);
                    } else
                    {
                        child = null;
                    }
                } else
                {
                    child = cr.element.getElement(cr.index - 1);
                }
                if (child != null)
                {
                    if (child.isLeaf())
                    {
                        newChild = createLeafElement(parent, child.getAttributes(), Math.max(endOffset, child.getStartOffset()), child.getEndOffset());
                    } else
                    {
                        newChild = createBranchElement(parent, child.getAttributes());
                    }
                } else
                {
                    newChild = null;
                }

                // This counts the children from cr.index to the end. Which of them move depends on
                // whether a new child takes the first slot.
                int kidsToMove = cr.element.getElementCount() - cr.index;
                int kidStartIndex = 1;
                int moveStartIndex;
                Element[] kids;
                if (newChild == null)
                {
                    if (isEndLeaf)
                    {
                        // The last element isn't being split off, need to
                        // reflect that in the size of kids and the starting
                        // index.
                        kidsToMove--;
                        moveStartIndex = cr.index + 1;
                    } else
                    {
                        moveStartIndex = cr.index;
                    }
                    kidStartIndex = 0;
                    kids = new Element[kidsToMove];
                } else
                {
                    if (!isEnd)
                    {
                        // On a branch level the path child is replaced by newChild in slot 0, and
                        // every sibling from cr.index onwards moves after it.
                        kidsToMove++;
                        moveStartIndex = cr.index;
                    } else
                    {
                        moveStartIndex = cr.index + 1;
                    }
                    kids = new Element[kidsToMove];
                    kids[0] = newChild;
                }
                for (int counter = kidStartIndex; counter < kidsToMove; counter++)
                {
                    Element toMove = cr.element.getElement(moveStartIndex++);
                    kids[counter] = recreateFracturedElement(parent, toMove);
                    // Each moved child is recorded as removed from the original branch, and a copy
                    // clipped at endOffset is placed under the new parent.
                    cr.removed.addElement(toMove);
                }
                ((AbstractDocument.BranchElement) parent).replace(0, 0, kids);

                // Get ready for the next go around.
                parent = newChild;
            }
        }

        /**
         * Recreates toDuplicate under the given parent, with leaves starting
         * no earlier than endOffset.
         */
        Element recreateFracturedElement(Element parent, Element toDuplicate)
        {
            if (toDuplicate.isLeaf())
            {
                // Leaves are clipped to start no earlier than endOffset, so content from the
                // inserted range never appears in the copied tail.
                return createLeafElement(parent, toDuplicate.getAttributes(), Math.max(toDuplicate.getStartOffset(), endOffset), toDuplicate.getEndOffset());
            }
            Element newParent = createBranchElement(parent, toDuplicate.getAttributes());
            final int childCount = toDuplicate.getElementCount();
            Element[] newKids = new Element[childCount];
            for (int counter = 0; counter < childCount; counter++)
            {
                newKids[counter] = recreateFracturedElement(newParent, toDuplicate.getElement(counter));
            }
            ((AbstractDocument.BranchElement) newParent).replace(0, 0, newKids);
            return newParent;
        }

        /**
         * Splits the leaf the path is currently pointed at.
         */
        void fractureDeepestLeaf(DefaultStyledDocument.ElementSpec[] specs)
        {
            ChangeRecord cr = (ChangeRecord) path.peek();
            Element child = cr.element.getElement(cr.index);
            Element newChild;

            // At offset 0 no part of the leaf lies before the insertion, so no left piece is kept.
            if (offset != 0)
            {
                newChild = createLeafElement(cr.element, child.getAttributes(), child.getStartOffset(), offset);
                cr.added.addElement(newChild);
            }
            cr.removed.addElement(child);

            // If the leaf runs past the inserted range, its tail must be recreated by a fracture.
            // Otherwise the insertion ends exactly at the leaf's end.
            if (child.getEndOffset() != endOffset)
            {
                recreateLeafs = true;
            } else
            {
                offsetLastIndex = true;
            }
        }

        void insertFirstContent(DefaultStyledDocument.ElementSpec[] specs)
        {
            DefaultStyledDocument.ElementSpec firstSpec = specs[0];
            ChangeRecord cr = (ChangeRecord) path.peek();
            Element child = cr.element.getElement(cr.index);
            Element newChild;

            int firstEndOffset = offset + firstSpec.getLength();
            boolean isOnlyContent = (specs.length == 1);
            switch (firstSpec.getDirection())
            {
                case DefaultStyledDocument.ElementSpec.JoinPreviousDirection:
                    // The inserted content is already inside child. It is split at firstEndOffset
                    // only when more specs follow and child extends beyond the content.
                    if (child.getEndOffset() != firstEndOffset && !isOnlyContent)
                    {
                        // Need to create a new Leaf out of the start of child up to the end of the content
                        newChild = createLeafElement(cr.element, child.getAttributes(), child.getStartOffset(), firstEndOffset);
                        cr.added.addElement(newChild);
                        cr.removed.addElement(child);

                        if (child.getEndOffset() != endOffset)
                        {
                            recreateLeafs = true;
                        } else
                        {
                            offsetLastIndex = true;
                        }
                    } else
                    {
                        // New element completely replaces old one
                        offsetLastIndexOnReplace = offsetLastIndex = true;
                    }
                    break;

                case DefaultStyledDocument.ElementSpec.JoinNextDirection:
                    // At offset 0 nothing is changed here and the following leaf is left as it
                    // stands.
                    if (offset != 0)
                    {
                        // Need to create a new Leaf for part of first we're not
                        // touching
                        newChild = createLeafElement(cr.element, child.getAttributes(), child.getStartOffset(), offset);
                        cr.added.addElement(newChild);

                        // The content takes the following leaf's attributes. With no other specs
                        // that leaf grows back to start at offset, and otherwise it is cut at the
                        // content's end.
                        Element nextChild = cr.element.getElement(cr.index + 1);
                        if (isOnlyContent)
                        {
                            newChild = createLeafElement(cr.element, nextChild.getAttributes(), offset, nextChild.getEndOffset());
                        } else
                        {
                            newChild = createLeafElement(cr.element, nextChild.getAttributes(), offset, firstEndOffset);
                        }
                        cr.added.addElement(newChild);
                        cr.removed.addElement(child);
                        cr.removed.addElement(nextChild);
                    }
                    break;

                default:
                    // originate or join fracture
                    if (child.getStartOffset() != offset)
                    {
                        // Need to create a new Leaf out of first - offset
                        newChild = createLeafElement(cr.element, child.getAttributes(), child.getStartOffset(), offset);
                        cr.added.addElement(newChild);
                    }
                    cr.removed.addElement(child);

                    // Create the Leaf for the newly inserted content
                    newChild = createLeafElement(cr.element, firstSpec.getAttributes(), offset, firstEndOffset);
                    cr.added.addElement(newChild);

                    // A tail of child beyond the inserted range is recreated later by fracture.
                    if (child.getEndOffset() != endOffset)
                    {
                        recreateLeafs = true;
                    } else
                    {
                        offsetLastIndex = true;
                    }
                    break;
            }
        }

        /**
         * A record of the change made to an Element during update.
         * A record contains the Element, the index of the
         * child element being changed, and the lists of added and removed
         * children of the Element.
         */
        class ChangeRecord
        {
            /**
             * The index is the slot where replacement begins. On insert-path branch levels it is
             * the slot after the path child.
             */
            Element element;
            int index;
            Vector added;
            Vector removed;
            boolean isFracture;

            ChangeRecord(Element e, int index, boolean f)
            {
                element = e;
                this.index = index;
                isFracture = f;
                added = new Vector();
                removed = new Vector();
            }

            public String toString()
            {
                return "added: " + added + "\nremoved: " + removed + "\n";
            }
        }
    }
}
