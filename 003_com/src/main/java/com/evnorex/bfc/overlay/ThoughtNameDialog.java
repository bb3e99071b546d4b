/*
 * A floating dialog that collects a thought name, either to rename an existing thought or to
 * create a child, parent or jump thought, with an option to link to existing thoughts instead.
 * Incoming BrainEvents arrive at onEvent: one stores the brain context, one fills the candidate
 * list, one opens the dialog in rename or create mode, and others move or hide it. Key, button and
 * checkbox listeners all end in submit, link toggling or hiding. Every outgoing request reuses the
 * single inherited event object, so each dispatch overwrites fields left by the previous one.
 */
package com.evnorex.bfc.overlay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.clipboard.transfer.DataMap;

public class ThoughtNameDialog extends FloatingPanel
                               implements ActionListener,
                                          ItemListener,
                                          KeyListener {
    /**
     * Collapsed size shows only the name row; EXPANDED_HEIGHT is used in link mode to make room
     * for the thought list.
     */
    private final int WIDTH = 300;
    private final int HEIGHT = 45;
    private final int EXPANDED_HEIGHT = 160;

    private ThoughtList2 thoughtList = null;
    private JTextField   nameField = null;
    private JCheckBox    linkCheckBox = null;
    private JButton      okButton = null;
    private JButton      cancelButton = null;

    private BrainContext parentWindow = null;
    private ActionTarget actionTarget = null;

    private boolean linkMode = false;
    private boolean renaming = false;
    private Thought thought = null;   // source thought
    private int linkType = 0;

    /**
     * Enforced twice: keyTyped reverts over-long input, and submit truncates the trimmed name.
     */
    private int maxLength = 150;

    /**
     * Last accepted trimmed text, restored by keyTyped when input exceeds maxLength.
     */
    private String lastText = "";
    /**
     * Taken from a DataMap when a create request opens the dialog, and sent as the location of the
     * create event.
     */
    private String sourceName = null;

    /**
     * Only the name row gets explicit bounds here; the list starts hidden and is shown only in
     * link mode.
     */
    public ThoughtNameDialog(String url) {
        super(url);

        super.setSize(WIDTH,HEIGHT);

        nameField = new JTextField();
        nameField.setVisible(true);

        okButton = new JButton("OK");
        okButton.setVisible(true);
        cancelButton = new JButton("Cancel");
        cancelButton.setVisible(true);

        linkCheckBox = new JCheckBox(" Link to an existing thought");
        linkCheckBox.setVisible(true);

        thoughtList = new ThoughtList2(this);
        thoughtList.setVisible(false);

        setContent(nameField);
        setContent(linkCheckBox);
        setContent(thoughtList);
        setContent(okButton);
        setContent(cancelButton);

        nameField.addKeyListener(this);
        linkCheckBox.addKeyListener(this);
        okButton.addKeyListener(this);
        cancelButton.addKeyListener(this);

        okButton.addActionListener(this);
        okButton.setActionCommand("ok");
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand("cancel");

        linkCheckBox.addItemListener(this);
        setModalType(11);

        nameField.setBounds(2,2,168,22);
        okButton.setBounds(175,2,52,22);
        cancelButton.setBounds(229,2,68,22);
    }

    /*
     * Restricts the maximum length of the name entered
     * in the dialog. Negative values are ignored.
     */
    public void setMaxLength(int max) {
        if (max >= 0) {
            maxLength = max;
        }
    }

    /**
     * The incoming event is copied into the dialog's own event object, so later dispatches carry
     * its thought, link type and coordinates unless overwritten.
     */
    public synchronized void onEvent(BrainEvent event) {
        Object source = event.getSource();

        // save the source
        if (source instanceof ActionTarget) {
            actionTarget = (ActionTarget)source;
        }

        // copy the incoming event into the dialog's own event object
        event.copyTo(this.event);
        this.event.setSource(this);

        switch (this.event.getEventType()) {
            case 100:
                parentWindow = event.getBrainContext();
                break;
            case 208:
                // The data is cast without a check, so this case expects a Generation or null.
                Generation generation = (Generation)
                                        this.event.getData();

                // The thoughts of the generation's four levels are listed. With none, two
                // message lines are shown and the list is disabled.
                thoughtList.removeAll();

                if (generation != null) {
                    thoughtList.addThoughts(generation.getThoughts(0));
                    thoughtList.addThoughts(generation.getThoughts(1));
                    thoughtList.addThoughts(generation.getThoughts(2));
                    thoughtList.addThoughts(generation.getThoughts(3));
                }

                thoughtList.setEnabled(true);
                if (thoughtList.getCount() <= 0) {
                    thoughtList.addMessage("No matching thoughts");
                    thoughtList.addMessage("found.");
                    thoughtList.setEnabled(false);
                }
                break;
            case 255:
                // Every open first resets to the collapsed, non-link state, so a previous link
                // session never leaks into the next one.
                linkMode = false;

                thoughtList.setVisible(false);
                setSize(WIDTH,HEIGHT);

                linkCheckBox.setSelected(false);
                linkCheckBox.setEnabled(true);
                nameField.setEnabled(true);

                switch (this.event.getSubType()) {
                    // Renaming prefills the current name and disables linking.
                    case 154:
                        nameField.setText(this.event.getThought().getName());
                        renaming = true;
                        thought = this.event.getThought();
                        setName("Rename");
                        linkCheckBox.setEnabled(false);
                        break;
                    case 156:
                        // Without a DataMap the name starts empty and sourceName stays null.
                        String name = "";
                        sourceName = null;

                        Object obj = event.getData();
                        if (obj != null && obj instanceof DataMap) {
                            DataMap data = (DataMap)obj;
                            name = data.getName();
                            sourceName = data.getSourceName();
                        }
                        nameField.setText(name);
                        renaming = false;
                        thought = this.event.getThought();
                        linkType = this.event.getLinkType();

                        switch (linkType) {
                            case 1:
                                setName("Create Child");
                                break;
                            case 2:
                                setName("Create Parent");
                                break;
                            case 3:
                                setName("Create Jump");
                                break;
                            default:
                                // An unknown link type returns without showing the dialog,
                                // although the fields above have already been updated.
                                return;
                        }
                        break;
                    default:
                        return;
                }
                // Seeds lastText so that length limiting restores the prefilled text rather than
                // an empty one.
                lastText = nameField.getText().trim();
                showAt(this.event.getX(), this.event.getY());
                nameField.requestFocus();
                break;
            // While open, the dialog hides itself when the parent has no current representation;
            // otherwise it reapplies its position so popupX and popupY are republished.
            case 352:
                if (isOpen()) {
                    if (parentWindow != null && parentWindow.currentRep == null) {
                        setVisible(false);
                    } else {
                        setLocation(x,y);
                    }
                }
                break;
            case 363:
                setVisible(false);
                break;
            // Subtype 1263 copies selected link names into the field; 1265 submits as if OK were
            // pressed.
            case 1261:
                if (this.event.getSubType() == 1263) {
                    fillNameFromLinks();
                }

                if (this.event.getSubType() == 1265) {
                    submit();
                }
                break;
        }
    }

    /**
     * Publishes the dialog's horizontal center to the parent: 150 is half of WIDTH, so a left edge
     * of 100 gives popupX 250.
     */
    public void setLocation(int x, int y) {
        super.setLocation(x,y);
        if (parentWindow != null) {
            parentWindow.popupX = this.x + 150;
            parentWindow.popupY = this.y;
        }
    }

    public void setVisible(boolean b) {
        if (b) {
            showAt(x, y);
        } else {
            // Hiding only when open keeps command 362 from being sent twice for one close.
            if (isOpen()) {
                super.setVisible(false);
                thoughtList.removeAll();
                sendCommand((short) 362);
            }
        }
    }

    /**
     * Escape closes only from the name field; Enter on the checkbox does nothing.
     */
    public void keyReleased(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                if (event.getSource().equals(nameField)) {
                    setVisible(false);
                }
                break;
            case KeyEvent.VK_ENTER:
                if (event.getSource().equals(cancelButton)) {
                    setVisible(false);
                } else if (event.getSource().equals(okButton) ||
                           event.getSource().equals(nameField)) {
                    submit();
                }
                break;
        }
    }

    public void keyPressed(KeyEvent event) {
    }

    /**
     * When the text grows past maxLength it is replaced by lastText and the caret moves one left,
     * clamped to the restored text; for example with maxLength 150, caret 151 and a 150-character
     * lastText, the caret lands at 150.
     */
    public void keyTyped(KeyEvent event) {
        if (nameField.getText().length() <= maxLength) {
            lastText = nameField.getText().trim();
        } else {
            int i = nameField.getCaretPosition() - 1;
            nameField.setText(lastText);
            nameField.setCaretPosition(Math.max(0, Math.min(i, lastText.length())));
        }
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        // Cancel forwards the dialog's event to the saved action target before closing.
        if (cmd.equals("cancel")) {
            if (actionTarget != null) {
                actionTarget.handle(event);
            }
            setVisible(false);
        }

        if (cmd.equals("ok")) {
            submit();
        }
    }

    public void itemStateChanged(ItemEvent event) {
        // a JCheckBox reports itself as the changed item
        if (event.getItem() == linkCheckBox) {
            onLinkToggled();
        }
    }

    /**
     * Centers the dialog on the given point: (400, 300) gives a top-left corner of (250, 278),
     * since HEIGHT/2 is 22 by integer division.
     */
    private void showAt(int x, int y) {
        setLocation(x - WIDTH/2, y - HEIGHT/2);
        super.setVisible(true);
        nameField.requestFocus();
    }

    /**
     * Does nothing when no listener is attached.
     */
    private void sendCommand(short command) {
        if (listener != null) {
            event.setSource(this);
            event.setEventType(command);
            listener.dispatch(event);
        }
    }

    /**
     * Joins the selected names, each followed by a semicolon, so selecting A and B gives "A;B;".
     */
    private void fillNameFromLinks () {
        if (linkMode) {
            String related = "";
            Thought[] selectedThoughts = thoughtList.getSelectedThoughts();

            for (int i = 0; i < selectedThoughts.length; i++) {
                related = related + selectedThoughts[i].getName() + ";";
            }

            nameField.setText(related);
        }
    }

    private void submit() {
        // Returns when already closed, so Enter and a button action arriving together submit only
        // once.
        if (!isOpen()) return;

        if (linkMode) {
            // We are done with the link mode. Reset it to false.
            Thought[] selectedThoughts = thoughtList.getSelectedThoughts();

            // Sends one 157 request (command 353) per selected thought, reusing the same event
            // object, and marks only the final one as last. An empty selection dispatches nothing,
            // but the dialog still closes.
            for (int i = 0; i < selectedThoughts.length; i++) {
                event.setEventType((short) 157);
                event.setThought(thought);
                event.setTargetThought(selectedThoughts[i]);
                event.setLinkType(linkType);
                event.setCommand((short) 353);
                event.setNeedsResponse(true);
                event.setKeepSelection(true);
                event.setSource(this);

                // this should be done only for the last link
                event.setLast(i == selectedThoughts.length - 1);

                listener.dispatch(event);
            }

            linkMode = false;
        } else {
            String name = nameField.getText().trim();

            // A name of maxLength characters or more is cut to exactly maxLength; with the default
            // 150, a 160-character name keeps its first 150.
            if (name.length() > maxLength - 1) {
                name = name.substring(0, maxLength);
            }

            // An empty name dispatches nothing, but the dialog still closes below.
            if (name.length() != 0) {
                event.setSourceThought(thought);
                event.setThought(thought);
                event.setName(name);
                event.setSource(this);

                // Rename sends 154; creation sends 156 together with the stored link type and
                // sourceName.
                if (renaming) {
                    event.setEventType((short) 154);
                } else {
                    event.setLocation(sourceName);
                    event.setLinkType(linkType);
                    event.setEventType((short) 156);
                }

                event.setNeedsResponse(true);
                event.setKeepSelection(true);

                listener.dispatch(event);
            }
        }

        // Runs on every path, which clears the list and sends 362 through setVisible.
        setVisible(false);
    }

    /**
     * Link mode needs a non-empty name, since that name is sent as the query; with an empty field
     * the box is unchecked again, and the item event this triggers returns here at once.
     */
    private void onLinkToggled() {
        if (nameField.getText().trim().length() <= 0) {
            linkCheckBox.setSelected(false);
            return;
        }

        if (!linkCheckBox.isSelected()) {
            linkMode = false;
            setSize(WIDTH,HEIGHT);
            nameField.setEnabled(true);
            nameField.requestFocus();
        } else {
            // Link mode expands the dialog, locks the name field and sends a 166 query built from
            // the typed name.
            linkMode = true;
            setSize(WIDTH,EXPANDED_HEIGHT);
            nameField.setEnabled(false);
            thoughtList.requestFocus();

            event.setSource(this);
            event.setQuery(nameField.getText());
            event.setEventType((short) 166);
            listener.dispatch(event);
        }

        // List visibility follows linkMode on both the enabling and disabling paths.
        thoughtList.setVisible(linkMode);
    }
}
