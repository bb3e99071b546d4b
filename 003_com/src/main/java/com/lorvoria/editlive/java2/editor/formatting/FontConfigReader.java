/*
 * Builds the entries for one of three formatting combo boxes, namely styles (type 0), font faces
 * (type 1) or sizes (type 2), and serves them to Swing as both a ComboBoxModel and a
 * single-selection ListSelectionModel. The constructor reads the configuration once. It first uses
 * the configured list for its type and, if that is missing or empty, falls back to the first
 * toolbar that defines a combo box of the matching name. Each entry becomes a LorvoriaAction wired
 * to fire editor events to the given listener. Both model interfaces share one selected index, and
 * setting it notifies the selection listeners. List data listeners are stored but never notified,
 * because the entries do not change after construction.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.actionhandler.LorvoriaAction;
import com.lorvoria.editlive.java2.editor.actionhandler.EventFiringActionListener;
import com.lorvoria.editlive.java2.editor.styles.UpdatingStyleAction;
import com.lorvoria.editlive.java2.editor.ui.ElementNamer;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads in available font styles, faces and sizes from the configuration
 * files, failing this the toolbar xml is used to obtain default values.
 */
public class FontConfigReader implements ComboBoxModel, ListSelectionModel {

    private static final Log log = LogFactory.getLog(FontConfigReader.class);

    private XMLConfig config;
    /**
     * Chooses the list to build: 0 is styles, 1 is font faces and 2 is sizes. Any other value
     * makes the constructor throw IllegalStateException.
     */
    private int type;
    /**
     * True only when the styles node carries explicit="true". It is read once in the constructor
     * and exposed through isExplicitList.
     */
    private boolean explicit;
    /**
     * Entries in display order. Never null after construction, and empty when neither the config
     * nor any toolbar supplies items.
     */
    private LorvoriaAction[] actions;
    /**
     * -1 means nothing is selected. The index is never range-checked against actions.
     */
    private int selectedIndex = -1;
    private List selectionListeners = new ArrayList();
    private List listDataListeners = new ArrayList();
    /**
     * May be null. Face and size actions then get no action listener, and style actions are built
     * but left unwired.
     */
    private EventListener listener;
    private EditorCommandHandler commandHandler;
    private ElementNamer elementNamer;

    /**
     * Order matters: config, type, listener and namer must be set before loadItems, because
     * building actions branches on type, wires the listener and registers style names with the
     * namer.
     */
    public FontConfigReader(EditorCommandHandler edCommand, int type, EventListener listener) {
        this.commandHandler = edCommand;
        this.config = edCommand.getConfig();
        this.type = type;
        this.listener = listener;
        this.elementNamer = edCommand.getElementNamer();
        loadExplicitFlag();
        loadItems();
    }

    /**
     * Always reads the styles node, whatever the type. A missing node or attribute leaves explicit
     * false, and any value other than exactly "true" also gives false.
     */
    private void loadExplicitFlag() {
        Node node = config.getNodeFor("wysiwygEditor.styles");
        if (node != null) {
            Node attribute = node.getAttributes().getNamedItem("explicit");
            if (attribute != null)
                explicit = "true".equals(attribute.getNodeValue());
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Config items are Maps with "name" and "text" keys, turned into actions in the order they are
     * listed.
     */
    private void loadItems() {
        String listKey;
        switch (type) {
            case 0: // styles
                listKey = "wysiwygEditor.styles";
                break;
            case 1: // fonts
                listKey = "wysiwygEditor.fonts.faces";
                break;
            case 2: // sizes
                listKey = "wysiwygEditor.fonts.sizes";
                break;
            default:
                throw new IllegalStateException("Invalid type for font config reader.");
        }
        // A null or empty configured list sends the lookup to the toolbar definitions instead.
        List items = config.getList(listKey);
        if (items == null || items.size() == 0) { // look for items in toolbar.
            loadFromToolbars();
        } else {
            actions = new LorvoriaAction[items.size()];
            int pos = 0;
            for (Iterator i = items.iterator(); i.hasNext();) {
                Map item = (Map) i.next();
                String name = (String) item.get("name");
                String text = (String) item.get("text");

                text = defaultText(name, text);

                registerName(name, text);
                actions[pos] = createAction(name, text);
                pos++;
            }
        }
        // Covers the toolbar fallback finding no matching combo box, so getSize and getElementAt
        // never see a null array.
        if (actions == null)
            actions = new LorvoriaAction[0];
    }

    /**
     * Faces and sizes show their name when no text is given. For example, a face named Arial with
     * empty text displays as Arial. Styles keep null or empty text, which also keeps them out of
     * the element namer.
     */
    private String defaultText(String name, String text) {
        if (getType() != 0
                && (text == null || "".equals(text)))
            text = name;
        return text;
    }

    /**
     * Scans toolbars in order and takes the entries of the first one with a combo box named after
     * the type. The name is tried plain first, such as "face", and then with a "tlb" prefix, such
     * as "tlbface".
     */
    private void loadFromToolbars() {
        String comboName;
        switch (type) {
            case 0: // styles
                comboName = "style";
                break;
            case 1: // fonts
                comboName = "face";
                break;
            case 2: // sizes
                comboName = "size";
                break;
            default:
                throw new IllegalStateException("Invalid type for font config reader.");
        }
        Node comboNode;
        Vector tbVec = config.getList("toolbars");
        tbLoop:
        for (int i = 0; i < tbVec.size(); i++) {
            Hashtable tbHash = (Hashtable) tbVec.get(i);
            // When a toolbar has a "name" entry, it replaces the XMLID in the lookup path.
            String idAttribute = (String) tbHash.get("XMLID");
            if (tbHash.get("name") != null)
                idAttribute = (String) tbHash.get("name");
            comboNode = config.getNodeFor("toolbars." + idAttribute + ".toolbarComboBox", comboName);
            if (comboNode == null)
                comboNode = config.getNodeFor("toolbars." + idAttribute + ".toolbarComboBox", "tlb" + comboName);
            if (comboNode == null)
                continue;
            List result = new ArrayList();
            NodeList children = comboNode.getChildNodes();
            // Only element children become entries, so text and comment nodes between them are
            // skipped. The DOM getAttribute returns an empty string for an absent attribute, which
            // lets defaultText substitute the name.
            for (int j = 0; j < children.getLength(); j++) {
                Node child = children.item(j);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    Element el = (Element) child;
                    String name = el.getAttribute("name");
                    String text = el.getAttribute("text");

                    text = defaultText(name, text);

                    registerName(name, text);
                    LorvoriaAction entry = createAction(name, text);
                    result.add(entry);
                }
            }
            // A matching combo box with no element children still ends the scan, so the list stays
            // empty rather than later toolbars being tried.
            actions = (LorvoriaAction[]) result.toArray(new LorvoriaAction[result.size()]);
            break tbLoop;
        }
    }

    /**
     * Only style entries with non-empty text get a display name in the shared ElementNamer.
     */
    private void registerName(String name, String text) {
        if (type == 0 && (text != null && text.length() > 0)) {
            elementNamer.putName(name, text);
        }
    }

    /**
     * Builds one entry for the current type, then stamps it with the display text as "Name" and
     * the configured name as "value". setSelectedItem compares the action objects themselves, not
     * these values.
     */
    public LorvoriaAction createAction(String name, String text) {
        LorvoriaAction action = new LorvoriaAction();
        switch (type) {
            case 0: // styles
                EventFiringActionListener actionListener;
                // The heading entry gets a dedicated action from UpdatingStyleAction, and its
                // listener carries an empty string instead of the action.
                if (name.equals("IS_STYLE_HEADING")) {
                    action = UpdatingStyleAction.createStyleHeadingAction();
                    actionListener = new EventFiringActionListener(76, "", -1);
                } else {
                    action = new UpdatingStyleAction(commandHandler);
                    // mark style actions as bordered
                    action.putValue("border", Boolean.TRUE);
                    actionListener = new EventFiringActionListener(76, action, -1);
                }
                // Without a listener, the style action is returned with no action listener
                // attached.
                if (listener != null) {
                    action.addActionListener(actionListener);
                    actionListener.addEventListener(listener);
                }
                break;
            case 1: // fonts
                applyFontFace(action, name);
                if (listener != null) {
                    actionListener = new EventFiringActionListener(75, name, -1);
                    action.addActionListener(actionListener);
                    actionListener.addEventListener(listener);
                }
                break;
            case 2: // sizes
                if (listener != null) {
                    // Only a single-digit name is parsed. For example, "5" gives 5, while "10" or
                    // "12pt" keep -1, so the listener receives the name string with -1.
                    int value = -1;
                    if (name.length() == 1 && Character.isDigit(name.charAt(0))) {
                        try {
                            value = Integer.parseInt(name);
                        } catch (NumberFormatException e) {
                            log.debug("Failed to parse font size as a number.", e);
                        }
                    }
                    actionListener = new EventFiringActionListener(74, name, value);
                    action.addActionListener(actionListener);
                    actionListener.addEventListener(listener);
                }
                break;
            default:
                throw new IllegalStateException("Invalid type for font config reader.");
        }
        // Set after the switch because the style branch replaces the action created at the top.
        action.putValue("Name", text);
        action.putValue("value", name);
        return action;
    }


    /**
     * For a comma list such as "Verdana, Arial, sans-serif", each trimmed name is tried in turn.
     * The loop stops at the first name where the created Font's name or family contains it, or is
     * contained in it. If none matches, the last name tried is kept. A single name is used as
     * given. Fonts are always plain at size 12.
     */
    private void applyFontFace(LorvoriaAction action, String face) {
        if (face != null) {
            Font newFont = null;
            StringTokenizer tok = new StringTokenizer(face, ",", false);
            if (tok.countTokens() > 1) {
                while (tok.hasMoreTokens()) {
                    String font = tok.nextToken().trim();
                    newFont = new Font(font, Font.PLAIN, 12);
                    if (newFont.getFontName().indexOf(font) >= 0
                            || font.indexOf(newFont.getFontName()) >= 0
                            || newFont.getFamily().indexOf(font) >= 0
                            || font.indexOf(newFont.getFamily()) >= 0) {
                        break;
                    }
                }
            } else {
                newFont = new Font(face, Font.PLAIN, 12);
            }
            if (newFont != null) {
                action.putValue("fontface", newFont);
            }
        }
    }

    /**
     * Returns the LorvoriaAction at the selected index, or null when nothing is selected.
     */
    public Object getSelectedItem() {
        if (getSelectedIndex() != -1) {
            return getElementAt(getSelectedIndex());
        } else {
            return null;
        }
    }

    /**
     * Matches by equals against the action objects. Listeners are told about the clear before any
     * match is set. An item that matches nothing leaves the selection cleared.
     */
    public void setSelectedItem(Object anItem) {
        if (anItem != null) {
            setSelectedIndex(-1);
            for (int i = 0; i < getSize(); i++) {
                if (anItem.equals(getElementAt(i))) {
                    setSelectedIndex(i);
                    return;
                }
            }
        } else {
            setSelectedIndex(-1);
        }
    }

    public int getSize() {
        return actions.length;
    }

    public Object getElementAt(int index) {
        return actions[index];
    }

    public void addListDataListener(ListDataListener l) {
        listDataListeners.add(l);
    }

    public void removeListDataListener(ListDataListener l) {
        listDataListeners.remove(l);
    }

    /**
     * All four selection bounds report the one selected index, because the model holds at most one
     * selection.
     */
    public int getAnchorSelectionIndex() {
        return getSelectedIndex();
    }

    public int getLeadSelectionIndex() {
        return getSelectedIndex();
    }

    public int getMaxSelectionIndex() {
        return getSelectedIndex();
    }

    public int getMinSelectionIndex() {
        return getSelectedIndex();
    }

    public int getSelectionMode() {
        return SINGLE_SELECTION;
    }

    public void clearSelection() {
        setSelectedIndex(-1);
    }

    public boolean getValueIsAdjusting() {
        return false;
    }

    public boolean isSelectionEmpty() {
        return getSelectedIndex() == -1;
    }

    public void setAnchorSelectionIndex(int index) {
        setSelectedIndex(index);
    }

    public void setLeadSelectionIndex(int index) {
        setSelectedIndex(index);
    }

    /**
     * Any mode other than SINGLE_SELECTION throws; SINGLE_SELECTION itself changes nothing.
     */
    public void setSelectionMode(int selectionMode) {
        if (selectionMode != SINGLE_SELECTION) {
            throw new IllegalArgumentException("Only single selection mode is supported.");
        }
    }

    public boolean isSelectedIndex(int index) {
        return getSelectedIndex() == index;
    }

    /**
     * Interval calls collapse to their first index, and index1 is ignored.
     */
    public void addSelectionInterval(int index0, int index1) {
        setSelectedIndex(index0);
    }

    /**
     * The entries are fixed, so index insertions and removals change nothing.
     */
    public void removeIndexInterval(int index0, int index1) {
    }

    /**
     * Clears the whole selection, whatever the interval.
     */
    public void removeSelectionInterval(int index0, int index1) {
        clearSelection();
    }

    public void setSelectionInterval(int index0, int index1) {
        setSelectedIndex(index0);
    }

    public void insertIndexInterval(int index, int length, boolean before) {
    }

    public void setValueIsAdjusting(boolean valueIsAdjusting) {

    }

    public void addListSelectionListener(ListSelectionListener x) {
        selectionListeners.add(x);
    }

    public void removeListSelectionListener(ListSelectionListener x) {
        selectionListeners.remove(x);
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stores the index without bounds checks and fires one event per listener even if the index is
     * unchanged. Each event uses the new index, -1 on a clear, as both its first and last index.
     */
    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        for (Iterator i = selectionListeners.iterator(); i.hasNext();) {
            ListSelectionListener l = (ListSelectionListener) i.next();
            l.valueChanged(new ListSelectionEvent(this, this.selectedIndex, this.selectedIndex, false));
        }
    }

    public ElementNamer getElementNamer() {
        return elementNamer;
    }

    public boolean isExplicitList() {
        return explicit;
    }
}
