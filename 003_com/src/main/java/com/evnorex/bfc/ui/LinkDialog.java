/*
 * Drives a floating panel that either renames a thought or creates a child, parent or jump thought
 * linked to a source thought, with the option to link to existing thoughts picked from a search
 * list instead. handleEvent is the entry point: type 255 resets the dialog and shows it for
 * subtype 154 or 156, type 208 fills the list from a query result, and type 100 supplies the
 * BrainContext and Brain that later steps use. Ticking the check box sends a type 166 query for
 * the typed text and expands the panel to show the list. OK or Enter then calls commit, which
 * either sends one link request per selected thought or creates a new thought through the Brain
 * and writes permission properties onto it. Every outgoing message reuses the event object from
 * the superclass, so each send overwrites its fields.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.overlay.FloatingPanel;
import com.evnorex.bfc.overlay.ThoughtList2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

// A custom dialog used for creating thought links and renaming thoughts.
public class LinkDialog extends FloatingPanel implements ActionListener, ItemListener, KeyListener {

    /**
     * dialogHeight is the collapsed size and expandedHeight the size while link mode shows the
     * list; 131, used for centring, is half of the 263 width rounded down.
     */
    private final int dialogWidth = 263, dialogHeight = 80, expandedHeight = 160; // to contain ThoughtList
    private ThoughtList2 thoughtList;
    private JButton okButton, cancelButton;
    private JCheckBox linkCheckBox; // part of create-link mode
    private JComboBox aclCombo; // part of create-link mode
    private JTextField nameField;
    private BrainContext view;
    private Brain store;

    private boolean linkMode, renameMode;
    private Thought sourceThought;
    /**
     * 1, 2 and 3 select child, parent and jump, both for the title in handleEvent and for the
     * Brain call in createLinks.
     */
    private int linkType;
    /**
     * maxLength is enforced in keyTyped; aclTypes turns the combo's selected index into the ACL
     * code passed to createLinks.
     */
    private int maxLength = 150, // maximum name length
            aclTypes[] = new int[5]; // ACL type array

    /**
     * Trimmed text from the last keystroke that stayed within maxLength; keyTyped restores it when
     * the limit is passed.
     */
    private String lastValidName = "";

    public LinkDialog(String name) {
        super(name);

        view = null;
        store = null;
        linkMode = false;
        renameMode = false;
        sourceThought = null;
        linkType = 0;

        // This is a relatively complex dialog: use absolute positioning and context-specific resizing!
        super.setSize(dialogWidth, dialogHeight);

        // 1. create components
        nameField = new JTextField();
        nameField.setVisible(true);
        okButton = new JButton("OK");
        okButton.setVisible(true);
        cancelButton = new JButton("Cancel");
        cancelButton.setVisible(true);
        linkCheckBox = new JCheckBox(" link to an existing");
        linkCheckBox.setVisible(true);
        // The list starts hidden and appears only in link mode, when toggleLinkMode grows the
        // panel to expandedHeight.
        thoughtList = new ThoughtList2(this);
        thoughtList.setVisible(false); // default to not visible

        // With multiple selection, commit sends one link request for each selected thought.
        thoughtList.setMultipleSelection(true); // multiple selection

        // Item order must match the aclTypes indexes below, because commit indexes aclTypes with
        // getSelectedIndex: choosing Friend (index 2) gives ACL 14.
        aclCombo = new JComboBox();
        aclCombo.addItem("Personal"); // 0
        aclCombo.addItem("Reader");  // 1
        aclCombo.addItem("Friend");  // 2
        aclCombo.addItem("Editor");  // 3
        aclCombo.addItem("None"); // 4
        aclCombo.setVisible(true);

        // aclTypes mapping
        aclTypes[0] = 11; // personal
        aclTypes[1] = 12; // reader
        aclTypes[2] = 14; // friend
        aclTypes[3] = 13; // editor
        aclTypes[4] = 10; // none

        //  2. add them to content pane
        setContent(nameField);
        setContent(linkCheckBox);
        setContent(thoughtList);
        setContent(okButton);
        setContent(cancelButton);
        setContent(aclCombo);

        // 3. add listeners
        nameField.addKeyListener(this);
        // The combo and the list get no key listener, so Enter and Escape there do nothing;
        // keyReleased tells the other sources apart.
        linkCheckBox.addKeyListener(this);
        okButton.addKeyListener(this);
        cancelButton.addKeyListener(this);

        okButton.addActionListener(this);
        okButton.setActionCommand("ok");
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand("cancel");
        // Only the check box has an item listener, so itemStateChanged sees only its changes.
        linkCheckBox.addItemListener(this);

        // 4. layout components absolutely!
        setModalType(10);

        // Bounds are relative to the panel; OK and Cancel are placed from dialogWidth, putting OK
        // at x 173 and Cancel at x 203.
        nameField.setBounds(0, 2, 168, 22);
        okButton.setBounds(dialogWidth - 90, 3, 25, 20);
        cancelButton.setBounds(dialogWidth - 60, 3, 48, 20);
        linkCheckBox.setBounds(0, 26, 120, 18);
        aclCombo.setBounds(dialogWidth - 113, 26, 102, 18);
    }

    /**
     * A negative value is ignored and the old limit kept; 0 is accepted.
     */
    public void setMaxLength(int max) {

        if (max >= 0) maxLength = max;
    }

    // Handle Panel Events
    public synchronized void handleEvent(BrainEvent evt) {
        // The incoming event is copied into the shared event so later replies carry its fields
        // with this dialog as source.
        evt.copyTo(event);
        event.setSource(this); // genl purpose handling
        switch(event.getType()) {

            // The dialog is collapsed and leaves link mode before the subtype is checked, so an
            // ignored subtype still resets those fields but returns before showAt.
            case 255:

                linkMode = false;
                thoughtList.setVisible(false); // don't show list till linkMode
                setSize(dialogWidth, dialogHeight);
                linkCheckBox.setSelected(false);
                linkCheckBox.setEnabled(true);

                nameField.setEnabled(true);
                switch (event.getSubType()) {
                    // The field is prefilled with the current name and the check box disabled, so
                    // link mode cannot be entered while renaming.
                    case 154: // rename
                        nameField.setText(event.getThought().getName());
                        renameMode = true;
                        sourceThought = event.getThought();
                        setName("Rename");
                        linkCheckBox.setEnabled(false);

                        break;
                    case 156: // create linked thought
                        nameField.setText("");
                        renameMode = false;
                        sourceThought = event.getThought();
                        // The link type is kept for commit and createLinks; an unknown type
                        // returns below after renameMode and sourceThought have already been
                        // overwritten.
                        linkType = event.getLinkType();
                        switch (linkType) {
                            case 1:
                                setName("Create Child"); break;
                            case 2:
                                setName("Create Parent"); break;
                            case 3:
                                setName("Create Jump"); break;
                            default: return; // unknown link type (ignore)
                        }
                        break;
                    default: return; // not our event (ignore)
                }
                showAt(event.getX(), event.getY());
                break;
            case 208: // query results
                // The four thought groups of the Generation, indexes 0 to 3, are merged into one
                // list; a null Generation leaves the list empty, which leads to the message below.
                Generation gen = (Generation)event.getData();
                thoughtList.removeAll();
                if (gen != null) {
                    thoughtList.addThoughts(gen.getThoughts(0));
                    thoughtList.addThoughts(gen.getThoughts(1));
                    thoughtList.addThoughts(gen.getThoughts(2));
                    thoughtList.addThoughts(gen.getThoughts(3));
                }
                thoughtList.setEnabled(true);
                // An empty result shows a two-line message and disables the list, so nothing can
                // be selected and committed.
                if (thoughtList.getCount() <= 0) {
                    thoughtList.addMessage("No matching thoughts");
                    thoughtList.addMessage("found.");
                    thoughtList.setEnabled(false);
                }
                break;
            case 1261:
                // Subtype 1263 copies the selected names into the field and 1265 commits, with the
                // same effect as OK.
                if (event.getSubType() == 1263) loadNamesFromLinks();
                if (event.getSubType() == 1265) commit();
                break;
            case 363: setVisible(false); break;
            case 352:
                if (isOpen()) {
                    // While open, the panel hides once the context has no currentRep; otherwise
                    // setLocation is called again on the current position to refresh the context's
                    // insertion point.
                    if (view != null && view.currentRep == null) setVisible(false);
                    else setLocation(x, y);
                }
                break;
            // The Brain stored here is the one createLinks uses, so creating a new thought depends
            // on a type 100 event arriving first.
            case 100: view = evt.getBrainContext(); store = evt.getBrain(); break;
            default: break;
        }
    }

    /**
     * Besides moving the panel, this publishes an insertion point to the context: with the panel's
     * x at 200, insertX becomes 331, the panel's horizontal centre, and insertY its top.
     */
    public void setLocation (int relX, int relY) {

        super.setLocation(relX, relY);
        if (view != null) {
            view.insertX = x + 131; // center of panel
            view.insertY = y; // Y is top of panel
        }
    }
    /**
     * Showing goes through showAt so focus lands in the name field; hiding acts only when open,
     * clears the list and sends type 362 to the listener.
     */
    public void setVisible(boolean visible) {

        if (visible)
            showAt(x, y);
        else {
            if (isOpen()) {
                super.setVisible(false);
                thoughtList.removeAll();
                sendMessage((short) 362); // for deselection
            }
        }
    }

    /**
     * Enter acts by source: on Cancel it closes, on OK or the name field it commits; Escape closes
     * only from the name field.
     */
    public void keyReleased(KeyEvent evt) {

        switch (evt.getKeyCode()) {

            case KeyEvent.VK_ENTER:
                if (evt.getSource().equals(cancelButton))
                    setVisible(false);
                else if (evt.getSource().equals(okButton) ||
                        evt.getSource().equals(nameField))
                    commit();
                break;
            case KeyEvent.VK_ESCAPE:
                if (evt.getSource().equals(nameField))
                    setVisible(false);
                break;
            default: break;
        }
    }
    public void keyPressed(KeyEvent evt){}
    /**
     * Within the limit, the trimmed text is remembered; past it, the text reverts to that copy and
     * the caret moves one place back, clamped to 0 to its length, so with 150 allowed and the
     * caret at 152 it lands at 151 or at the end of the restored text if shorter.
     */
    public void keyTyped(KeyEvent evt){
        // enforce maxLength
        if (nameField.getText().length() <= maxLength)
            lastValidName = nameField.getText().trim();
        else {
            int cp = nameField.getCaretPosition() - 1; // before this keystroke
            nameField.setText(lastValidName); // truncate length
            nameField.setCaretPosition(Math.max(0, Math.min(cp, lastValidName.length()))); // move cursor back
        }
    }

    /**
     * Commands are the strings set on the buttons in the constructor.
     */
    public void actionPerformed(ActionEvent evt) {

        String action = evt.getActionCommand();
        if (action.equals("cancel"))
            setVisible(false);
        if (action.equals("ok"))
            commit();
    }

    public void itemStateChanged(ItemEvent evt) {

        Object selected = evt.getItem();
        // Toggles link mode when the item is the checkbox.
        if (selected == linkCheckBox) // update gui
            toggleLinkMode();
    }

    // Helper Methods
    private void showAt(int relX, int relY) {

        // Shifting by 131 centres the 263-wide panel on the point, so a point at x 300 puts its
        // left edge at 169.
        setLocation(relX-131, relY); // centers on given point!!!
        super.setVisible(true);
        nameField.requestFocus();
    }
    /**
     * Does nothing when no listener is registered; otherwise the shared event is retagged with
     * this dialog as source and the given type.
     */
    private void sendMessage(short messageName) {
        if (listener != null) {
            event.setSource(this); // important!
            event.setType(messageName);
            listener.handleEvent(event);
        }
    }
    /**
     * Only acts in link mode; names are joined with a trailing semicolon, so selected thoughts A
     * and B give "A;B;".
     */
    private void loadNamesFromLinks() {

        if (linkMode) {
            String theNames = "";
            Thought links[] = thoughtList.getSelectedThoughts(), name;
            for (int i = 0; i < links.length; i++) {
                name = links[i];
                theNames += (name.getName() + ";");
            }
            nameField.setText(theNames);
        }
    }
    /**
     * Closed dialogs ignore commit, so an Enter or OK arriving after the panel is hidden does
     * nothing.
     */
    private void commit() {
        if (!isOpen()) return;


        if (linkMode) {
            // use each thought in the thoughtList as a link
            Thought candidates[] = thoughtList.getSelectedThoughts();
            // Each selected thought becomes a type 157 event with request type 353, needing a
            // response and keeping the selection; setLast is true only for the final one so the
            // listener can tell the batch has ended. An empty selection sends nothing, but the
            // dialog still closes.
            for (int i = 0; i < candidates.length; i++) {
                event.setType((short) 157);
                event.setSourceThought(sourceThought);
                event.setTargetThought(candidates[i]);
                event.setLinkType(linkType);
                event.setRequestType((short) 353);
                event.setNeedsResponse(true);
                event.setKeepSelection(true);
                event.setSource(this);
                // last candidate link
                event.setLast(i == candidates.length-1);
                listener.handleEvent(event);
            }
            linkMode = false;
        }
        else {
            // use nameField contents as name for new thought
            String name = nameField.getText().trim();
            // An empty or all-blank name creates nothing, but the dialog still closes below.
            if (name.length() != 0)
                createLinks(sourceThought, name, linkType, aclTypes[aclCombo.getSelectedIndex()]);
        }

        setVisible(false);
    }

    /**
     * The Brain call is chosen by the linkType field set in handleEvent; each non-null thought
     * returned gets fresh permission properties only when the source carries a USER_DESCRIPTION
     * property, and is otherwise left as created.
     */
    private void createLinks(Thought source, String name, int linkType, int acl) {

        Vector newThouhgts = null;

        switch (this.linkType) {
            case 1: // child
                newThouhgts = store.createChild(source.getId(), name);
                break;
            case 2: // parent
                newThouhgts = store.createParent(source.getId(), name);
                break;
            case 3: // jump
                newThouhgts = store.createJump(source.getId(), name);
                break;
            default: break;
        }

        if (newThouhgts != null) {

            Enumeration e = newThouhgts.elements();

            while (e.hasMoreElements()) {
                Thought thought = (Thought)e.nextElement();
                if (thought != null) {
                    ThoughtProperty userDes = source.getProperty("USER_DESCRIPTION");
                    if (userDes != null) {

                        PropertyAttribute userAtt = userDes.getAttribute("USER_ID");
                        // Any earlier PERMISSION property is removed before the new map is set.
                        thought.removeProperty("PERMISSION");
                        // The owner ACL is fixed at 13, the same code aclTypes uses for Editor,
                        // while the users' ACL comes from the combo.
                        PropertyAttribute ownerACL = new PropertyValue(4, Integer
                                .toString(13));
                        PropertyAttribute userACL = new PropertyValue(4, Integer
                                .toString(acl));

                        ThoughtProperty permissionProps = new PropertyMap();
                        permissionProps.setAttribute("OwnerACL", ownerACL);
                        permissionProps.setAttribute("OwnerID", userAtt);
                        permissionProps.setAttribute("UsersACL", userACL);
                        thought.setProperty("PERMISSION", permissionProps);

                        ThoughtProperty permissionState = createPermissionProperty(Integer
                                .toString(11));
                        thought.setProperty("PERMISSION_STATE", permissionState);

                        // The thought is saved through the Brain only after both properties are
                        // set.
                        store.modifyThought(thought);

                    }
                }
            }
        }
    }

    /**
     * Wraps the value in a type 4 PropertyValue stored under the key PERMISSION_STATE inside a new
     * PropertyMap.
     */
    private ThoughtProperty createPermissionProperty(String value) {

        PropertyAttribute stateAtt = new PropertyValue(4, value);
        ThoughtProperty permissionProperty = new PropertyMap();
        permissionProperty.setAttribute("PERMISSION_STATE", stateAtt);
        return permissionProperty;
    }

    /**
     * Inverse of the aclTypes mapping, giving a readable name for each code from 10 to 14 and
     * "unknown" for any other.
     */
    private String aclName(int acl) {
        switch (acl) {
            case 10:
                return "AccessLevel.NONE";
            case 11:
                return "AccessLevel.PERSONAL";
            case 12:
                return "AccessLevel.READER";
            case 13:
                return "AccessLevel.EDITOR";
            case 14:
                return "AccessLevel.FRIEND";
            default:
                return "unknown";
        }
    }

    /**
     * Called after the check box has already changed state; with a blank field the box is cleared
     * again, and that second call ends here because the box is already clear.
     */
    private void toggleLinkMode() {

        // can ONLY toggle link mode if there's something to look for
        if (nameField.getText().trim().length() > 0) {
            // first toggle components
            if (!linkCheckBox.isSelected()) { // state of checkbox has already changed
                linkMode = false;
                setSize(dialogWidth, dialogHeight);
                nameField.setEnabled(true);
                nameField.requestFocus();
            }
            else {
                linkMode = true;
                // Entering link mode grows the panel, locks the name field and sends a type 166
                // query for its text; the matches come back as type 208 and fill the list.
                setSize(dialogWidth, expandedHeight);
                nameField.setEnabled(false);
                thoughtList.requestFocus();
                // request matches for nameField's contents
                event.setSource(this);
                event.setQuery(nameField.getText());
                event.setType((short) 166);
                listener.handleEvent(event);
            }
            // then toggle visibility of list
            thoughtList.setVisible(linkMode);
        }
        else {
            linkCheckBox.setSelected(false);
        }
    }
}
