/*
 * Provides an HTML editing text pane. Its edits go through a DocumentModifier, its painting, view
 * lookups and input-method handling are serialised on the AWT tree lock, and its mouse dispatch
 * runs over its own listener lists. The static factories build instances by passing the editor kit
 * to the constructor through a static field under a lock, then link the DocumentModifier back to
 * the new pane. replaceSelection sends typed text through the modifier while holding a snapshot of
 * the input attributes, and saves and restores composed input-method text by reflection. getText
 * and setText convert between the document and HTML, and the view-lookup methods walk the root
 * view tree by offset or by point, with table cells hit-tested directly from the table view.
 */
package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.spelling.wintertree.BackgroundChecker;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.java2.editor.views.table.ERowView;
import com.lorvoria.editlive.java2.editor.views.table.ETableView;
import com.lorvoria.editlive.spelling.SpellChecker;
import com.lorvoria.editlive.util.VersionUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.dnd.DragGestureListener;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.CellRendererPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.Position;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class HTMLPane extends com.lorvoria.editlive.view.LorvoriaEditorPane implements SpellChecker.SpellingTextComponent {

    /**
     * Editor kit handed to the private constructor by createWithEditorKit. It is set only while
     * kitLock is held and reset to null after construction, so createDefaultEditorKit returns a
     * kit only during that window.
     */
    static EditorKit pendingEditorKit;
    /**
     * Serialises the factories so two panes built at once cannot see each other's pending kit.
     */
    private static final Object kitLock = new Object();
    private static final Log log = LogFactory.getLog(HTMLPane.class);

    /**
     * The add and remove overrides fill these lists instead of the standard AWT listener chain,
     * and the two process methods dispatch from them; each list is created on first use.
     */
    private List mouseListeners;
    private List mouseMotionListeners;
    /**
     * Created on demand by getRendererForPane and added as a child component; setDocument adds it
     * again when it exists.
     */
    private CellRendererPane rendererPane = null;
    /**
     * Non-null only while replaceSelection runs, and during that time getInputAttributes returns
     * this snapshot instead of the live set.
     */
    private MutableAttributeSet inputAttributes = null;
    private DocumentModifier documentModifier;
    private ActionListener validateListener;

    /**
     * Returned as is by getModifiedImages, so callers share and may change this same set.
     */
    Set modifiedImages = new HashSet();
    /**
     * Private JTextComponent methods found by reflection. They stay null when not found or below
     * Java 5, and then the composed-text steps in replaceSelection do nothing.
     */
    private static Method saveComposedTextMethod;
    private static Method restoreComposedTextMethod;

    static {
        // Any lookup failure is only logged; the class still loads with one or both methods null.
        try {
            if (VersionUtils.isJava5OrAbove()) {
                saveComposedTextMethod = JTextComponent.class.getDeclaredMethod("saveComposedText", new Class[] {Integer.TYPE});
                saveComposedTextMethod.setAccessible(true);

                restoreComposedTextMethod = JTextComponent.class.getDeclaredMethod("restoreComposedText", new Class[] {});
                restoreComposedTextMethod.setAccessible(true);
            }
        } catch (Exception e) {
            log.error("Unable to find composed text methods, chinese input will not work correctly", e);
        }
    }


    /**
     * Leaves documentModifier null and skips the kit and highlighter set-up done by the private
     * constructor.
     */
    HTMLPane() { }

    /**
     * Runs while createWithEditorKit holds kitLock with pendingEditorKit already set.
     */
    private HTMLPane(DocumentModifier documentModifier) {
        this.documentModifier = documentModifier;
        // If the constructor already installed an LorvoriaEditorKit via createDefaultEditorKit, it is
        // kept; otherwise the pending kit is set here.
        if (!(getEditorKit() instanceof LorvoriaEditorKit)) {
            setEditorKit(pendingEditorKit);
        }
        // The highlighter reports at most one highlight: the last one whose range matches the
        // current selection exactly and whose painter is not the spelling zig-zag painter. For
        // example, with a selection of 4..9 and highlights at 4..9 and 20..25, only the 4..9 one
        // is returned.
        DefaultHighlighter dh = new DefaultHighlighter() {
            public Highlighter.Highlight[] getHighlights() {
                Highlighter.Highlight[] parent = super.getHighlights();
                Highlighter.Highlight[] h = new Highlighter.Highlight[0];
                for (int i = 0; i < parent.length; i++) {
                    if (parent[i].getStartOffset() == getSelectionStart() &&
                        parent[i].getEndOffset() == getSelectionEnd() &&
                        !(parent[i].getPainter() instanceof BackgroundChecker.ZigZagHighlightPainter)) {
                        h = new Highlighter.Highlight[] { parent[i] };
                    }
                }
                return h;
            }
        } ;
        this.setHighlighter(dh);
        ((DefaultHighlighter)getHighlighter()).setDrawsLayeredHighlights(true);
    } // end constructor

    // Input method events are processed under the tree lock so they do not
    // interleave with painting and layout.
    protected void processInputMethodEvent(InputMethodEvent e) {
        synchronized (getTreeLock()) {
            super.processInputMethodEvent(e);
        }
    }

    // Need to ensure that this is only ever given one update at a time
    public Rectangle modelToView(int pos) throws BadLocationException {
        synchronized(getTreeLock()) {
            return super.modelToView(pos);
        }
    }

    // Need to ensure that this is only ever given one update at a time
    public void paint(Graphics g) {
        synchronized(getTreeLock()) {
            super.paint(g);
        }
    }

    // Need to ensure that this is only ever given one update at a time
    public void paintImmediately(int x, int y, int w, int h) {
        synchronized(getTreeLock()) {
            super.paintImmediately(x, y, w, h);
        }
    }

    /**
     * Sets the static kit, builds the pane and clears the kit, all under kitLock, then gives the
     * modifier a reference back to the pane. A null modifier is allowed here and is simply not
     * linked.
     */
    public static HTMLPane createWithEditorKit(DocumentModifierImpl documentModifier, EditorKit kit) {
        synchronized(kitLock) {
            pendingEditorKit=kit;
            // The constructor reads pendingEditorKit, directly or through createDefaultEditorKit,
            // so it must be set before this call and cleared after it.
            HTMLPane pane = new HTMLPane(documentModifier);
            pendingEditorKit=null;
            if (documentModifier != null) documentModifier.setTextPane(pane);
            return pane;
        }
    }

    /**
     * The new caret takes over the blink rate of the caret the UI installed, then replaces it.
     * Because setCaret keeps only ECaret instances once a caret exists, a caret of another type is
     * ignored here.
     */
    public static HTMLPane createWithEditorKitAndCaret(Caret caret, DocumentModifierImpl documentModifier, LorvoriaEditorKit htmlKit) {
        HTMLPane newHtmlPane = createWithEditorKit(documentModifier, htmlKit);
        caret.setBlinkRate(newHtmlPane.getCaret().getBlinkRate());
        newHtmlPane.setCaret(caret);
        UIUtils.removeAllFocusTraversalKeys(newHtmlPane);
        return newHtmlPane;
    }

    /**
     * Returns the kit only during createWithEditorKit and null at any other time.
     */
    public EditorKit createDefaultEditorKit() {
        return pendingEditorKit;
    }

    public MutableAttributeSet getInputAttributes() {
        // During replaceSelection this returns the snapshot, so the insert uses the attributes in
        // force before cell deletion or removal moved the caret.
        if(inputAttributes != null) {
            return inputAttributes;
        }
        return super.getInputAttributes();
    }

    private void deleteCell() {
        TableAction.delCell(this, (LorvoriaHTMLDocument)getDocument(), this.documentModifier);
    }

    /**
     * Example: with a selection of 10..15 and content "abc", the text is inserted at 15 and then
     * 10..15 is removed, leaving "abc" at 10..13 with the caret at 13. Inserting before removing
     * keeps start and end pointing at the old text, because an insert at 15 shifts no earlier
     * offset.
     */
    public void replaceSelection(String content)  {
        // The attributes are copied into a new set so that later steps cannot change what the
        // insert uses.
        inputAttributes = new SimpleAttributeSet(this.getInputAttributes());
        // In table cell mode the selected cell is deleted through TableAction before dot and mark
        // are read.
        if(getECaret().isTableCellMode()) {
            deleteCell();
        }
        try {
            int dot = getECaret().getDot();
            int mark = getECaret().getMark();
            int start = Math.min(dot, mark);
            int end = Math.max(dot, mark);

            // Any composed input-method text at the dot is saved before the document changes and
            // put back afterwards; the result is false when the method is missing or fails.
            boolean composedTextSaved = saveComposedText(this, dot);

            // insert the content
            if (content != null && content.length() > 0) {
                    this.documentModifier.insertString(getSelectionEnd(), inputAttributes, content);
            } // end if
            if (start != end) {
                documentModifier.remove(start, end);
            } // end if

            if (composedTextSaved) {
                restoreComposedText(this);
            }
            // The content now stands where the selection started. The caret is put after it here,
            // as a join of two blocks takes out the newline in a change event, which leaves the caret.
            setCaretPosition(Math.min(start + (content == null ? 0 : content.length()), getDocument().getLength()));
        } catch (BadLocationException e) {
            log.error("Failed to replace selection.", e);
        }
        // Runs even after a BadLocationException and is clamped to the document length.
        // inputAttributes is cleared afterwards so later calls get the live set again.
        setCaretPosition(Math.min(getSelectionEnd(), getDocument().getLength()));
        inputAttributes = null;
    }

    // Saves any composed input method text through reflection, if available.
    private boolean saveComposedText(JTextComponent component, int pos) {
        // A null result, from a missing or throwing method, counts as nothing saved.
        Boolean returnValue = (Boolean) invokeComposedTextMethod(component, saveComposedTextMethod, new Object[] {new Integer(pos)});
        if (returnValue != null) {
            return returnValue.booleanValue();
        }
        return false;
    }

    private void restoreComposedText(JTextComponent component) {
        invokeComposedTextMethod(component, restoreComposedTextMethod, null);
    }


    /**
     * Returns null when the method is null or the call throws; a throw is also logged.
     */
    private Object invokeComposedTextMethod(JTextComponent component, Method method, Object[] params) {
        if (method != null) {
            try {
                return method.invoke(component, params);
            } catch (Exception e) {
                log.error("Unable to save composed text", e);
                return null;
            }
        }
        return null;
    }


    /**
     * Return the document's text as a String.
     * @return the text as a String.
     */
    public String getText() {
        return getText(false);
    }

     /**
     * Return the document's text as a String; if caretPosIndication is true,
     * then add the caret position in the saved html.
     * @param caretPosIndication true if we want the caret position saved in the
     * html otherwise false.
     * @return the html text as a String.
     */
    public String getText(boolean caretPosIndication) {
        // The range runs to length + 1, the end offset of the root element, which includes the
        // document's final implicit newline.
        HTMLDocument doc = (HTMLDocument) getDocument();
        try {
            StringWriter wString = new StringWriter();

            LorvoriaHTMLWriter wHTML;

            // Without a kit the writer gets no configuration. Otherwise it takes the config from
            // the kit's command handler, which requires the kit to be a LorvoriaEditorKit.
            if (getEditorKit()==null) {
                wHTML = new LorvoriaHTMLWriter(wString, doc, 0, doc.getLength() + 1);
            } else {
                wHTML = new LorvoriaHTMLWriter(wString, doc, 0, doc.getLength() + 1, ((LorvoriaEditorKit)getEditorKit()).getCommandHandler().getConfig());
            }

            // When asked, the writer is given the caret offset to mark in the output.
            if (caretPosIndication) wHTML.setCaretPos(getCaretPosition());
            wHTML.write();

            return wString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the whole content: it clears the document, parses t with the current kit at offset
     * 0, sets orientation from the body's dir attribute and queues the caption caret check. Any
     * failure, including one from a null t, is logged and rethrown unchecked.
     */
    public void setText(String t) {
        try {
            Document doc = getDocument();

            doc.remove(0, doc.getLength());

            Reader r = new StringReader(t);
            EditorKit kit = getEditorKit();
            kit.read(r, doc, 0);

            updateComponentOrientation();
            adjustCaretForCaption();

        } catch (Exception e) {
            log.error("Error occured while trying to setText.", e);
            throw new RuntimeException(e);
        }
    }

    public View getViewAtPoint(Point p) {
        // Same lookup as the two-argument form, but without collecting allocations.
        return getViewAtPoint(p, null);
    }

    public Shape getViewAllocationAt(int pos) {
        // A null element never matches, so the walk goes down to the leaf view at pos.
        return getViewAllocation((Element)null, pos);
    }

    public Shape getViewAllocationFor(Element element) {
        // The walk follows the element's start offset and stops at the element's own view.
        return getViewAllocation(element, element.getStartOffset());
    }

    /**
     * Descends from the root view. At each level it picks the child at pos with forward bias and
     * narrows the allocation with getChildAllocation, starting from the visible editor rectangle.
     * It stops at the view of element, at a view with no children, or when no child holds pos, and
     * returns the allocation of the view it stopped on.
     */
    private Shape getViewAllocation(Element element, int pos) {
        View root = getUI().getRootView(this);
        Shape currAlloc = getVisibleEditorRect();
        while(root != null && root.getElement() != element && root.getViewCount() > 0) {
            int childIndex = root.getViewIndex(pos, Position.Bias.Forward);
            if (childIndex < 0) {
                break;
            }
            currAlloc = root.getChildAllocation(childIndex, currAlloc);
            root = root.getView(childIndex);
        }
        return currAlloc;
    }

    /**
     * Uses the same descent by offset as getViewAllocation, but tracks no allocations and has no
     * element to stop at, so it returns the deepest view reached at pos.
     */
    public View getViewAt(int pos) {
        View root = getUI().getRootView(this);
        while(root != null && root.getViewCount() > 0) {
            int childIndex = root.getViewIndex(pos, Position.Bias.Forward);
            if (childIndex < 0) {
                break;
            }
            root = root.getView(childIndex);
        }
        return root;
    }

    /**
     * Descends from the root view to the deepest view whose allocation contains p. When
     * allocReturn is given, it records each view on the path mapped to its allocation, starting
     * with the root and the visible editor rectangle.
     */
    public View getViewAtPoint(Point p, Map allocReturn) {
        // Table cells are hit-tested with this point, one pixel below p, rather than with p
        // itself.
        Point adjacentPoint = new Point((int) p.getX(), (int) p.getY() + 1);
        View root = getUI().getRootView(this);
        Shape currAlloc = getVisibleEditorRect();

        if (allocReturn != null) {
            allocReturn.put(root, currAlloc);
        }

        for (;;) {
            if(root == null || root.getViewCount() == 0) {
                break;
            }

            // The descent ends when a full pass over the children leaves root unchanged, which
            // means no child contains the point.
            View oldRoot = root;

            for (int i = 0; i < root.getViewCount(); i++) {
                Shape alloc = root.getChildAllocation(i, currAlloc);

                View child = root.getView(i);
                // Inside a table the row level is passed over: the cells of each row are tested
                // directly. On a hit, both the row and the cell go into allocReturn and the cell
                // becomes the new root.
                if(root instanceof ETableView && child instanceof ERowView) {
                    for(int j = 0; j < child.getViewCount(); j++) {
                        Shape cellAlloc = child.getChildAllocation(j, alloc);
                        if(cellAlloc != null && cellAlloc.contains(adjacentPoint)) {
                            currAlloc = cellAlloc;
                            root = child.getView(j);
                            if (allocReturn != null) {
                                allocReturn.put(child,alloc);
                                allocReturn.put(root, cellAlloc);
                            }
                            break;
                        }
                    }
                }

                // Once a cell has been picked, root no longer equals oldRoot, so this plain
                // containment test does not apply to that child.
                if(oldRoot == root && alloc != null && alloc.contains(p)) {
                    currAlloc = alloc;

                    root = root.getView(i);
                    if (allocReturn != null) allocReturn.put(root, currAlloc);
                    break;
                }
            }

            if (oldRoot == root) {
                break;
            }
        }
        return root;
    }

    /**
     * Returns the component's area inside its insets, in its own coordinates, or null when the
     * width or height is not positive. Example: bounds of 200 by 100 with insets of 5 on each side
     * give (5, 5, 190, 90).
     */
    public Rectangle getVisibleEditorRect() {
        Rectangle alloc = getBounds();

        if ((alloc.width > 0) && (alloc.height > 0)) {
            alloc.x = alloc.y = 0;
            Insets insets = getInsets();
            alloc.x += insets.left;
            alloc.y += insets.top;
            alloc.width -= insets.left + insets.right;
            alloc.height -= insets.top + insets.bottom;
            return alloc;

        }
        return null;

    }

    /**
     * When the caret's paragraph has a parent named exactly "head", the caret moves to the start
     * of the first child named "body" (in any case) of head's parent. Otherwise nothing changes.
     */
    public void maybeInsertP() {
        LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument)this.getDocument();
        Element el = htmlDoc.getParagraphElement(this.getCaretPosition());

        if(el.getParentElement() != null && el.getParentElement().getName().equals("head")) {
            Element html = el.getParentElement().getParentElement();
            Element body = null;
            for(int i = 0; i < html.getElementCount(); i++) {
                if (html.getElement(i).getName().equalsIgnoreCase("body")) {
                    body = html.getElement(i);
                    break;
                } // end if
            } // end for
            if (body != null) {
                setCaretPosition(body.getStartOffset());
            } // end if
        }
    }

   public void setHighlighter(Highlighter h) {
       // Any DefaultHighlighter set on the pane is switched to layered highlights before it is
       // installed.
       if (h instanceof DefaultHighlighter) {
           ((DefaultHighlighter)h).setDrawsLayeredHighlights(true);
       }
       super.setHighlighter(h);
   }

    /**
     * Dispatches from mouseListeners alone and never calls the superclass, so mouse events reach
     * only listeners added through this class's methods. Only the pressed, released, clicked,
     * entered and exited IDs are delivered.
     */
    protected void processMouseEvent(MouseEvent e) {
        if (mouseListeners==null) return;
        // The size is read once and checked again on each turn, so a listener that removes
        // listeners during dispatch ends the loop early.
        int size = mouseListeners.size();
        for (int i = 0; i < size; i++) {
            if (i >= mouseListeners.size()) break;
            MouseListener listener = (MouseListener) mouseListeners.get(i);

            // Consumed events are not passed on to drag listeners
            if (VersionUtils.isJava6OrAbove()) {
                if (e.isConsumed() && listener.getClass().getName().endsWith("$DragListener")) continue;
            }
            else if ((e.isConsumed()) &&
               ((listener instanceof DragGestureListener) ||
                (listener.getClass().getName().indexOf("DragGestureRecognizer") >= 0))) {

                continue;
            }

            if (listener == null) continue;
            int id = e.getID();
            switch (id) {
                case MouseEvent.MOUSE_PRESSED:
                    listener.mousePressed(e);
                    break;
                case MouseEvent.MOUSE_RELEASED:
                    listener.mouseReleased(e);
                    break;
                case MouseEvent.MOUSE_CLICKED:
                    listener.mouseClicked(e);
                    break;
                case MouseEvent.MOUSE_ENTERED:
                    listener.mouseEntered(e);
                    break;
                case MouseEvent.MOUSE_EXITED:
                    listener.mouseExited(e);
                    break;
            }
        }
    }

    /**
     * Mask 0x10 is AWTEvent.MOUSE_EVENT_MASK; a listener already in the list is ignored.
     */
    public void addMouseListener(MouseListener l) {
        if (mouseListeners == null) {
            mouseListeners = new ArrayList();
        }
        if (mouseListeners.contains(l)){
            return;
        }
        enableEvents(0x10L);
        mouseListeners.add(l);
        return;
    }

    public void removeMouseListener(MouseListener l) {
        if (mouseListeners == null) {
            mouseListeners = new ArrayList();
        }
        mouseListeners.remove(l);
        return;
    }

    /**
     * Puts l first so it sees each event before the others; unlike addMouseListener, it does not
     * skip duplicates.
     */
    public void addMouseListenerAtStart(MouseListener l) {
        if (mouseListeners == null) {
            mouseListeners = new ArrayList();
        }
        enableEvents(0x10L);
        mouseListeners.add(0,l);
        return;
    }

    /**
     * Mask 32 is AWTEvent.MOUSE_MOTION_EVENT_MASK; duplicates are not filtered.
     */
    public void addMouseMotionListener (MouseMotionListener l) {
        if (mouseMotionListeners == null) {
            mouseMotionListeners = new ArrayList();
        }
        enableEvents (32L);
        mouseMotionListeners.add (l);
    }

    public void removeMouseMotionListener (MouseMotionListener l) {
        if (mouseMotionListeners == null) {
            return;
        }
        mouseMotionListeners.remove(l);
    }

    public void addMouseMotionListenerAtStart (MouseMotionListener l) {
        if (mouseMotionListeners == null) {
            mouseMotionListeners = new ArrayList();
        }
        enableEvents (32L);
        mouseMotionListeners.add (0,l);
    }

    /**
     * Delivers only drag and move events from mouseMotionListeners, without the superclass.
     * Consumed events skip listeners that match any of the three drag checks, whatever the Java
     * version.
     */
    protected void processMouseMotionEvent(MouseEvent e) {
        if (mouseMotionListeners == null) {
            return;
        }
        for (int i = 0; i < mouseMotionListeners.size(); i++) {
            MouseMotionListener listener = (MouseMotionListener) mouseMotionListeners.get(i);

            // Mouse editor should never respond to drag events. Consumed indicates
            // that they have, so ignore such an event if it occurs.
            if (e.isConsumed() &&
                    ((listener instanceof DragGestureListener) || (listener.getClass().getName().indexOf("DragGestureRecognizer") >= 0)
                     || listener.getClass().getName().endsWith("$DragListener"))) {
                continue;
            }


            if (listener == null) {
                continue;
            }
            int id = e.getID();
            switch (id) {
                case MouseEvent.MOUSE_DRAGGED:
                    listener.mouseDragged(e);
                    break;
                case MouseEvent.MOUSE_MOVED:
                    listener.mouseMoved(e);
                    break;
            }
        } // end for
    } // end method

    public void setCaret(Caret c) {
        // Accepts any ECaret, or any caret at all while none is installed yet. Once a caret
        // exists, a non-ECaret, including null, is dropped, and only the null case is logged.
        if(!(c instanceof ECaret) && getCaret()!=null) {
            if(c == null) {
                log.debug("Attempted to set null caret.");
            }
        } else {
            super.setCaret(c);
        }
    }

    public ECaret.CaretState getCaretState() {
        // Both caret-state methods require the installed caret to be an ECaret.
        return ((ECaret)getCaret()).getCaretState();
    }

    public void restoreCaretState(ECaret.CaretState state) {
        ((ECaret) getCaret()).restoreCaretState(state);
    }

    public CellRendererPane getRendererForPane() {
        // Created once, on the first request, and added as a child of the pane.
        if (rendererPane == null) {
            rendererPane = new CellRendererPane();
            this.add(rendererPane);
        }
        return rendererPane;
    }


    public void setDocument(Document doc) {
        // After the superclass swaps the document, the renderer pane is added again if it exists.
        // Orientation is then taken from the body when the document is a LorvoriaHTMLDocument, and
        // the caption caret check is queued.
        super.setDocument(doc);

        if (this.rendererPane != null) {
            this.add(rendererPane);
        }

        if (doc instanceof LorvoriaHTMLDocument) {
            updateComponentOrientation();
        }
        adjustCaretForCaption();
    }

    protected void adjustCaretForCaption() {
        // Runs later on the event dispatch thread. If the caret's paragraph lies inside a table
        // caption, the caret moves to the caption's end offset.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

                Element paragraphElement = getLorvoriaDocument().getParagraphElement(getCaretPosition());
                Element caption = ElementUtils.getAncestorWithTag(HTML.Tag.CAPTION, paragraphElement);
                if (caption != null) {
                    setCaretPosition(caption.getEndOffset());
                }
            }
        });
    }

    /**
     * Only the exact value "rtl" on the body's dir attribute gives right-to-left; any other value,
     * or none, gives left-to-right.
     */
    void updateComponentOrientation() {
        LorvoriaHTMLDocument eDoc = getLorvoriaDocument();
        AttributeSet bodyAttributes = eDoc.getBodyElement().getAttributes();
        if ("rtl".equals(bodyAttributes.getAttribute(HTML.Attribute.DIR))) {
            this.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            log.debug("Document direction is Right to Left");
        }
        else {
            this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            log.debug("Document direction is Left to Right");
        }


    }

    public LorvoriaHTMLDocument getLorvoriaDocument() {
        return (LorvoriaHTMLDocument)getDocument();
    }

    public ECaret getECaret() {
        return (ECaret)getCaret();
    }

    public AttributeSet getCharacterAttributes() {
        StyledDocument doc = this.getStyledDocument();
        // Returns the attributes of the character run at the selection start, so for a selection
        // that spans runs only the first run counts.
        Element run = doc.getCharacterElement(this.getSelectionStart());

        if (run != null)
            return run.getAttributes();
        return null;
    }

    /**
     * Mirrors the editable flag onto the document's enabled state when a document is set.
     */
    public void setEditable(boolean enabled) {
        super.setEditable(enabled);
        if (getLorvoriaDocument() != null) {
            getLorvoriaDocument().setEnabled(enabled);
        }
    }

    public DocumentModifier getDocumentModifier() {
        return documentModifier;
    }

    public void setValidateListener(ActionListener l) {
        validateListener = l;
    }

    /**
     * Calls the validate listener with a null event after each revalidate, so the listener must
     * not read the event.
     */
    public void revalidate() {
        super.revalidate();
        if(validateListener != null) {
            validateListener.actionPerformed(null);
        }
    }

    public Set getModifiedImages() {
        return modifiedImages;
    }

    /** Keeps the caret shown while the spelling dialog has the focus, or lets it hide again. */
    public void setCaretVisibleWhenNotFocussed(boolean visible) {
        // Does nothing when the installed caret is not an ECaret.
        if (getCaret() instanceof ECaret) {
            ((ECaret) getCaret()).setShowWhenNotFocussed(visible);
        }
    }
}
