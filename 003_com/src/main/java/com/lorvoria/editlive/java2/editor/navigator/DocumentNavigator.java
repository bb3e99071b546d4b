package com.lorvoria.editlive.java2.editor.navigator;

import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.context.ContextPopupMenu;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.tabs.TabButton;
import com.lorvoria.editlive.java2.editor.ui.ElementNamer;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * Implements a generic Swing document navigator panel.  Listens to editor
 * events to update its menu, and broadcasts element-selected events to the
 * rest of the world when the user selects an element to edit.
 */
public class DocumentNavigator extends JPanel implements EventListener,
      ActionListener, MouseListener {

    private EditorCommandHandler commandHandler;
    private JPopupMenu popupMenu;
    private ContextPopupMenu contextPopupMenu;
    private ElementNamer elementNamer;

    /**
     * Creates a new document navigator.
     *
     * @param edCommand the editor command handler to associate this navigator
     * with.
     */
    public DocumentNavigator(EditorCommandHandler edCommand) {
        this.commandHandler = edCommand;
        this.elementNamer = this.commandHandler.getElementNamer();
        contextPopupMenu =
              new ContextPopupMenu(commandHandler.getActionHandler().getContextMenu());
        UIUtils.setComponentOrientation(this);

        this.setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        // Puts the single-space placeholder label in place through the overridden removeAll before
        // any editor event arrives.
        this.removeAll();
        commandHandler.registerEditorListener(this);
    }

    /**
     * Called by the Editor command handler when an event is raised.
     *
     * Content loaded events clear the navigator; caret position events update
     * it with the element carried by the event.
     *
     * @param e the text event that was raised.
     */
    public void raiseEvent(TextEvent e) {
        // Any other event code is ignored.
        switch (e.getActionCommand()) {
            case 30: // content loaded
                updateNavigator((Object)null);
                break;

            case 207: // caret position changed
                updateNavigator(e.getExtraObject());
                break;
        }
    }

    /**
     * Called by the individual buttons in this component when it is pressed.
     *
     * @param e the action event that was raised.
     */
    public void actionPerformed(ActionEvent e) {

        // Only buttons created here register this listener. A button without the client property
        // broadcasts a null element.
        AbstractButton btn = (AbstractButton)e.getSource();


        // If this button represents a specific element, broadcast an event to
        // indicate that the user has selected the element.
        broadcastElementSelected(btn.getClientProperty("elementRepresented"));
    }

    /**
     * Broadcasts an event to indicate that the supplied element has been selected
     * for editing by the user.
     *
     * @param element the HTML element to indicate as the selected element.
     */
    protected void broadcastElementSelected(Object element) {
        // 208: element selected event
        commandHandler.broadcastEditorEvent(new TextEvent(this,
                                    208,
                                    element,
                                    0));
    }

    /**
     * Finds the parent of a supplied element that the navigator should
     * include in its list.  It may return NULL if there are no more parent
     * elements that should be included in the path.
     *
     * The default implementation returns the parent of element, skipping
     * implied elements, and returns null if that parent is the body or html
     * element.
     *
     * @param element the element to find a parent element for.
     */
    protected Object getParentNavigableElement(Object element) {
        // The element must be a Swing text Element. A null return ends the path walk in
        // updateNavigator, so body and html never get buttons.
        Element el = (Element)element;
        el = el.getParentElement();

        // Skip implied paragraphs
        while (el != null &&
              el.getAttributes().getAttribute(AttributeSet.NameAttribute) == HTML.Tag.IMPLIED) {
            el = el.getParentElement();
        }

        // If we've hit the body or html element, we don't include it
        if ((ElementUtils.getTag(el) == HTML.Tag.BODY) ||
              (ElementUtils.getTag(el) == HTML.Tag.HTML)) {
            el = null;
        }

        return el;
    }

    /**
     * Returns a string representation of an HTML element, for use as the button
     * text.
     *
     * @param element the element that the return value should represent.
     * @return a String name representing element.
     */
    protected String getElementLabel(Object element) {
        String name;
        Element el = (Element)element;

        // For custom tags the src attribute becomes the label; an absent or non-String src passes
        // an empty name to the namer.
        if (ImageUtils.isCustomTag(el)) {
            Object obj = el.getAttributes().getAttribute(HTML.Attribute.SRC);
            if (obj instanceof String) {
                name = (String)obj;
            } else {
                name = "";
            }
        } else {
            name = el.getName();
        }

        return this.elementNamer.getNameFor(name);
    }

    /**
     * Returns the context menu for the given element, which exists on an HTML
     * element in the navigator panel.  The default implementation returns the
     * editor's context menu.
     *
     * @param element the element to return the menu for.
     * @return a JPopupMenu representing the menu for the given element.
     */
    protected JPopupMenu getContextMenu(Object element) {
          return contextPopupMenu;
    }

    /**
     * Updates the navigator panel to represent the path of the supplied element.
     * The last element in the path will be selected.
     *
     * @param element the element that belongs to the last element in the new
     * path.
     */
    protected void updateNavigator(Object element) {

        // If we're passed null, just void the panel.
        if (element == null) {
            // Leaves only the placeholder label and hides any open popup.
            this.removeAll();
            this.revalidate();
            this.repaint();
            return;
        }

        // Remove the old menu, if necessary.
        if (popupMenu != null) {
            popupMenu.setVisible(false);
            popupMenu = null;
        }

        // Add all of the parent elements.
        List path = new LinkedList();
        while (element != null) {
            path.add(0, element);
            element = getParentNavigableElement(element);
        }

        // Update buttons as necessary
        Iterator pathIterator = path.iterator();
        // Existing TabButtons are reused in order for the path elements. Surplus buttons are
        // removed, and any component that is neither a label nor a button is kept only when it
        // directly follows a reused button.
        boolean lastWasButton = false, needsInvalidating = false;
        for (int index = 0; index < this.getComponentCount(); index++) {
            // Labels are spacers: ignore them
            if (this.getComponent(index) instanceof JLabel) {
                continue;
            }

            if (this.getComponent(index) instanceof TabButton) {

                // If we have a matching pair (both the menu panel and the actual
                // document has an entry here), update the menu entry.
                if (pathIterator.hasNext()) {
                    Object node = pathIterator.next();

                    TabButton btn = (TabButton)this.getComponent(index);
                    btn.setText(getElementLabel(node));
                    btn.putClientProperty("elementRepresented", node);
                    // Only the last element of the path, the innermost one, is shown as selected.
                    btn.setSelected(!pathIterator.hasNext());
                    lastWasButton = true;

                    // If we've run out of document elements, but not used up our
                    // menu, just truncate the rest of the menu.
                } else {
                    needsInvalidating = true;
                    // Removing shifts later components down; index is decremented so the one now
                    // at this position is still examined.
                    this.remove(index);
                    index--;
                    lastWasButton = false;
                }

                // Not a tab button, not a label?  It must be a spacer -- clean it
                // up.
            } else if (!lastWasButton) {
                // Drops a spacer that no longer follows a reused button, such as one left behind a
                // removed button.
                this.remove(index);
                index--;
                needsInvalidating = true;
            } else {
                // A kept spacer ends the run, so after the loop the flag is true only when the
                // last component scanned was a reused button.
                lastWasButton = false;
            }
        }

        // Add any remaining elements
        while (pathIterator.hasNext()) {
            // Add a spacer, if necessary
            if (lastWasButton) {
                // A spacer goes before each added button that follows another button; a panel
                // holding only the placeholder label gets none before the first new button.
                this.addSpacer();
            }

            // And a new element button
            this.addButton(pathIterator.next(), !pathIterator.hasNext());
            lastWasButton = true;
            needsInvalidating = true;
        }

        // Reflow menu, if necessary.
        if (needsInvalidating) {
            this.revalidate();
        }

        this.repaint();
    }

    /**
     * Adds a button to the menu to represent a single parent element.
     *
     * @param node the element to add a node for.
     * @param selected a boolean value indicating whether or not this should be
     * a selected menu item.
     */
    protected void addButton(Object node, boolean selected) {
        String nodeName = getElementLabel(node);
        AbstractButton btn = new TabButton(nodeName);

        btn.setSelected(selected);

        // setFocusable exists only from Java 1.4, so the call is skipped on 1.3 runtimes to avoid
        // a NoSuchMethodError.
        if (!System.getProperty("java.version").startsWith("1.3")) {
            btn.setFocusable(false);
        }

        if (UIManager.getLookAndFeel().getName().equals("Windows")) {
            btn.setContentAreaFilled(false);
            btn.setOpaque(true);
        }

        btn.addActionListener(this);
        btn.putClientProperty("elementRepresented", node);
        btn.addMouseListener(this);


        this.add(btn);
    }

    /**
     * Inserts a spacer into the navigator panel to represent a gap between
     * menu items.
     */
    protected void addSpacer() {
        this.add(Box.createHorizontalStrut(4));
    }

    /**
     * Overrides the default removeAll in order to add a JLabel to the panel
     * instead of removing it when all the children are removed.
     */
    public void removeAll() {
        super.removeAll();

        hidePopupMenu();

        // The panel always keeps a single-space label after clearing; updateNavigator skips it as
        // a spacer label.
        this.add(new JLabel(" "));
    }

    /**
     * Ensures that the popup menu is hidden.
     */
    private void hidePopupMenu() {
        if (popupMenu != null) {
            // The invoker is cleared and the menu hidden before the reference is dropped.
            popupMenu.setInvoker(null);
            popupMenu.setVisible(false);
            popupMenu = null;
        }
    }

    /**
     * This function just forces the component to report that it can be spread
     * as far as it needs horizontally.
     */
    public Dimension getMaximumSize() {
        // Both directions are unbounded, so a containing layout can stretch the panel as far as it
        // likes.
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
     }

    /**
     * Shows the context menu at the position specified by a supplied mouse event.
     *
     * @param e the mouse event to base the popup menu on.
     */
    protected void showPopup(MouseEvent e) {
        AbstractButton source = (AbstractButton)e.getSource();
        // Converted to panel coordinates because the popup is shown relative to this panel, not
        // the button.
        e = SwingUtilities.convertMouseEvent(source, e, this);

        // The element is broadcast as selected before its menu is shown.
        broadcastElementSelected(source.getClientProperty("elementRepresented"));

        popupMenu =
              getContextMenu(source.getClientProperty("elementRepresented"));
        if (popupMenu != null) {
            popupMenu.show(this, e.getX(), e.getY());
        }
    }

    /**
     * Unused mousehandler functions
     */
    public void mouseClicked(MouseEvent e) {}

    /**
     * Handles mouse press events on menu buttons, in order to raise the
     * context menu.
     * @param e the event that triggered the mouse press.
     */
    public void mousePressed(MouseEvent e) {
        // Popup triggers are checked on both press and release because platforms differ in which
        // event reports them.
        if (e.isPopupTrigger()) {
            showPopup(e);
        }
    }

    /**
     * Handles mouse release events on menu buttons, in order to raise the
     * context menu.
     * @param e the event that triggered the mouse release.
     */
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
            showPopup(e);
        }
    }

    /**
     * Unused mousehandler functions
     */
    public void mouseEntered(MouseEvent e) {}

    /**
     * Unused mousehandler functions
     */
    public void mouseExited(MouseEvent e) {}
}
