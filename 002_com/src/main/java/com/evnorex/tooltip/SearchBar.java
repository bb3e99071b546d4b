/*
 * A floating panel with a text field, search and cancel buttons, a check box and a ChoiceList,
 * driven by ImageMessages. Flag 255 opens it collapsed at a point, either in replace mode
 * (secondary 154, text taken from the anchor item) or in new mode (secondary 156, text taken from
 * a ConfigMap payload, index 1 to 3 as mode). Ticking the check box expands the panel, disables
 * the text field and asks the handler for entries with flag 166; flag 208 fills the list from an
 * EdgeTable. submit sends either one flag-157 message per selected item or one 154 or 156 message
 * with the text, then hides the panel, which clears the list and sends 362. A single packet object
 * is reused for every outgoing message.
 */
package com.evnorex.tooltip;

import com.evnorex.c.a.c.transfer.ConfigMap;
import com.evnorex.core.ViewSettings;
import com.evnorex.event.ImageMessage;
import com.evnorex.event.PageListener;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import unnamed.StringDecryptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Implements a toolbar with a text field, search and cancel
 * buttons and an optional multi-select list of items.
 */
public final class SearchBar extends FloatingPanel implements ActionListener, ItemListener, KeyListener {

    private ChoiceList list = null;
    private JTextField input = null;
    private JCheckBox multiCheck = null;
    private JButton searchButton = null, cancelButton = null;

    private ViewSettings owner = null;
    private PageListener listener = null;

    /**
     * multiMode makes submit send the list selection instead of the text; replaceMode chooses flag
     * 154 over 156 for a text submit.
     */
    private boolean multiMode = false, replaceMode = false;
    /**
     * The anchor item from the opening message, sent back as anchor or tertiary on submit.
     */
    private Item target = null;
    /**
     * Index from a new-mode opening (1 to 3), returned with every submit outside replace mode.
     */
    private int mode = 0;

    private final int WIDTH = 300;
    private final int COLLAPSED_HEIGHT = 45, EXPANDED_HEIGHT = 160;

    /**
     * Character cap on the text field; setMaxLength ignores negative values.
     */
    private int maxLength = 150;
    /**
     * Last text within the cap, restored when a keystroke pushes the field past maxLength.
     */
    private String lastText = StringDecryptor.decrypt("");

    /**
     * Label of the ConfigMap from a new-mode opening, sent as the name on a text submit.
     */
    private String sourceName = null;

    /**
     * Builds the text field, the buttons, the check box and the list.
     */
    public SearchBar(String title) {
        super(title);
        super.setSize(WIDTH, COLLAPSED_HEIGHT);

        input = new JTextField();
        input.setVisible(true);
        searchButton = new JButton(StringDecryptor.decrypt(""));
        searchButton.setVisible(true);
        cancelButton = new JButton(StringDecryptor.decrypt(""));
        cancelButton.setVisible(true);
        multiCheck = new JCheckBox(StringDecryptor.decrypt(""));
        multiCheck.setVisible(true);

        list = new ChoiceList(this);
        list.setVisible(false);
        list.setMultiSelect(true);
        // With double click off, every list click arrives as EVENT_MOVE, which only copies the
        // selection into the text field.
        list.setDoubleClick(false);

        setContent(input);
        setContent(multiCheck);
        setContent(list);
        setContent(searchButton);
        setContent(cancelButton);

        // Enter and Escape are handled in keyReleased for whichever of these four components has
        // focus; the list sends its own 1261 and 363 messages.
        input.addKeyListener(this);
        multiCheck.addKeyListener(this);
        searchButton.addKeyListener(this);
        cancelButton.addKeyListener(this);
        searchButton.addActionListener(this);
        searchButton.setActionCommand(StringDecryptor.decrypt(""));
        cancelButton.addActionListener(this);
        cancelButton.setActionCommand(StringDecryptor.decrypt(""));
        multiCheck.addItemListener(this);

        setMode(11);

        // Field spans x 2 to 170, search 175 to 227 and cancel 229 to 297, all inside WIDTH 300.
        input.setBounds(2, 2, 168, 22);
        searchButton.setBounds(175, 2, 52, 22);
        cancelButton.setBounds(229, 2, 68, 22);
    }


    /**
     * Copies the names of the selected items into the text field
     */
    private void notifyHidden() {
        // Only in multi mode: joins the selected items' names, each followed by the same separator
        // string, into the field.
        if (multiMode) {
            String text = StringDecryptor.decrypt("");
            Item[] keys = (Item[])list.getSelectedItems();

            int index = 0;
            while (index < keys.length) {
                text += keys[index].getName() + StringDecryptor.decrypt("");
                index++;
            }
            input.setText(text);
        }
    }

    /**
     * Invoked when a key has been typed.
     * See the class description for {@link KeyEvent} for a definition of
     * a key typed event.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        // Within the cap, the trimmed text is remembered; past it, the last accepted text is
        // restored and the caret set one before its position, clamped to 0..length. Example: caret
        // 152 with lastText length 150 gives 151, clamped to 150.
        if (input.getText().length() <= maxLength) {
            lastText = input.getText().trim();
        } else {
            int caretPos = input.getCaretPosition() - 1;
            input.setText(lastText);
            input.setCaretPosition(Math.max(0, Math.min(caretPos, lastText.length())));
        }
    }


    private void sendAction(short code) {
        // With no handler nothing is sent.
        if (handler != null) {
            packet.setOwner(this);
            packet.setFlags(code);
            handler.handlePacket(packet);
        }
    }

    /**
     * Handles the messages from the host and from the choice list
     */
    @Override
    public synchronized void handlePacket(ImageMessage message) {

        Object listener;
        // Any message whose owner is a PageListener becomes the listener told about cancel.
        if ((listener = message.getOwner()) instanceof PageListener) {
            this.listener = (PageListener)listener;
        }

        // The incoming fields are copied into the shared packet, so later outgoing messages carry
        // them unless they are overwritten; the owner is always replaced with this panel.
        message.copyTo(packet);
        packet.setOwner(this);

        switch (packet.getFlags()) {

            case 352:
                // While shown, the panel hides when the view settings have no fontStyle and
                // otherwise moves back to posX, posY.
                if (isShown()) {
                    if (owner != null && owner.fontStyle == null) {
                        setVisible(false);
                    } else {
                        setLocation(posX, posY);
                    }
                }
                break;

            case 100:
                  owner = message.getBounds();
                  break;

        case 255:
            // Every opening first returns the panel to its collapsed single-item state.
            multiMode = false;
            list.setVisible(false);
            setSize(WIDTH, COLLAPSED_HEIGHT);
            multiCheck.setSelected(false);
            multiCheck.setEnabled(true);
            input.setEnabled(true);

            switch (packet.getSecondaryMode()) {
                case 154:
                    input.setText(packet.getAnchor().getName());
                    replaceMode = true;
                    target = packet.getAnchor();
                    setName(StringDecryptor.decrypt(""));
                    multiCheck.setEnabled(false);
                    break;

                case 156:
                    String text = StringDecryptor.decrypt("");
                    sourceName = null;

                    Object content = message.getPayload();
                    // instanceof already rejects null; without a ConfigMap the text and sourceName
                    // keep their defaults.
                    if (content != null && content instanceof ConfigMap) {
                        ConfigMap config = (ConfigMap) content;
                        text = config.getName();
                        sourceName = config.getLabel();
                    }


                    input.setText(text); // the input field
                    replaceMode = false;
                    target = packet.getAnchor(); // the target item for the page
                    mode = packet.getIndex();
                    // A mode outside 1 to 3 returns before showAt, so the panel is reset but not
                    // shown.
                    switch (mode) {
                        case 1:
                            setName(StringDecryptor.decrypt(""));
                            break;

                        case 2:
                            setName(StringDecryptor.decrypt(""));
                            break;

                        case 3:
                            setName(StringDecryptor.decrypt(""));
                            break;

                        default:
                            return;
                    }
                    break;

                // Secondary values other than 154 and 156 also leave the panel unshown.
                default:
                    return;
            }

            // showAt centres the panel on the point; origin (400, 300) puts its corner at (250,
            // 278).
            showAt(packet.getOriginX(), packet.getOriginY());
            input.requestFocus();
            break;

            case 208:
                // The payload must be an EdgeTable or null; entries from tables 0 to 3 are
                // appended in that order.
                EdgeTable table = (EdgeTable) packet.getPayload();
                list.removeAll();

                if (table != null) {
                    list.addItems(table.entries(0));
                    list.addItems(table.entries(1));
                    list.addItems(table.entries(2));
                    list.addItems(table.entries(3));
                }

                list.setEnabled(true);
                // An empty result shows two plain labels in a disabled list; getSelectedItems
                // skips labels because they are not Items.
                if (list.getCount() <= 0) {
                    list.addLabel(StringDecryptor.decrypt(""));
                    list.addLabel(StringDecryptor.decrypt(""));
                    list.setEnabled(false);
                }
                break;

            case 363:
                setVisible(false);
                break;

            case 1261:
                // From the ChoiceList: 1263 (move) refreshes the text and 1265 (confirm) submits;
                // return skips the rest.
                if (packet.getSecondaryMode() == 1263) {
                    notifyHidden();
                }
                if (packet.getSecondaryMode() == 1265) {
                    submit();
                }
                return;

            default:
                break;
        }

    }


    /**
     * Invoked when a key has been pressed.
     * See the class description for {@link KeyEvent} for a definition of
     * a key pressed event.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    /**
     * Handles the button commands
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String pCommand = e.getActionCommand();

        // One command branch passes the shared packet to the listener's onTimeout and hides; the
        // other submits.
        if (pCommand.equals(StringDecryptor.decrypt(""))) {
            if (listener != null) {
                listener.onTimeout(packet);
            }
            setVisible(false);
        }

        if (pCommand.equals(StringDecryptor.decrypt(""))) {
            submit();
        }
    }

    /**
     * Set a length cap for the text field
     */
    public void setMaxLength(int i) {
        // Zero is accepted; negative values leave the cap unchanged.
        if (i >= 0) {
            maxLength = i;
        }
    }

    /**
     * Expands or collapses the multi-select region
     */
    private void toggleMultiSelect() {
        // Ticking the box while the field is blank undoes the tick, so the list never opens
        // without text.
        if (input.getText().trim().length() <= 0) {
            multiCheck.setSelected(false);
        } else {
            if (!multiCheck.isSelected()) {
                multiMode = false;
                setSize(WIDTH, COLLAPSED_HEIGHT);
                input.setEnabled(true);
                input.requestFocus();
            } else {
                multiMode = true;
                setSize(WIDTH, EXPANDED_HEIGHT);
                input.setEnabled(false);
                list.requestFocus();

                // fire action to retrieve the list entries
                packet.setOwner(this);
                // The field text goes with flag 166; the entries arrive with a later flag-208
                // message.
                packet.setLabel(input.getText());
                packet.setFlags((short) 166);
                handler.handlePacket(packet);
            }
            list.setVisible(multiMode);
        }
    }


    /**
     * Sends the entered text or the selected items to the host,
     * then hides the bar
     */
    private void submit() {
         // Nothing is sent while the panel is hidden, so a repeated Enter after hiding has no
         // effect.
         if (!isShown()) {
            return;
         }

        if (multiMode) {
            Item[] keys = (Item[]) list.getSelectedItems();

            int index = 0;

            while (index < keys.length) {

                // Every field is set again for each item because the same packet is reused;
                // selected is set on the last message, marking the end of the batch.
                packet.setFlags((short) 157);
                packet.setTertiary(target);
                packet.setPrimary(keys[index]);
                packet.setIndex(mode);
                packet.setSecondaryMode((short) 353);
                packet.setDirty(true);
                packet.setLocked(true);
                packet.setOwner(this);
                if (index == keys.length - 1) {
                    packet.setSelected(true);
                }

                handler.handlePacket(packet);

                index++;
            }

            multiMode = false;
        } else {

            String displayedLabel = input.getText().trim();

            // impose a character limit
            if (displayedLabel.length() > maxLength - 1) {
                // Example: maxLength 150 and 160 characters cut to 150; exactly 150 passes the
                // test but substring leaves it unchanged.
                displayedLabel = displayedLabel.substring(0, maxLength);
            }

            // Blank text sends nothing, but the panel still hides below.
            if (displayedLabel.length() != 0) {
                packet.setAnchor(target);
                packet.setTertiary(target);
                packet.setLabel(displayedLabel);
                packet.setOwner(this);

                if (replaceMode) {
                    packet.setFlags((short) 154);
                } else {
                    packet.setName(sourceName);
                    packet.setIndex(mode);
                    packet.setFlags((short) 156);
                }

                packet.setDirty(true);
                packet.setLocked(true);
                handler.handlePacket(packet);
            }
        }

        // Always hides, and the hide path in setVisible clears the list and sends 362.
        setVisible(false);
    }


    /**
     * Implementation of the ItemListener interface.
     * This is where the events for the checkbox are processed and delegated.
     * @param e The ItemEvent.
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // Swing check boxes report themselves as the item, not their label
        Object item = e.getItem();
        String label = item instanceof JCheckBox ? ((JCheckBox) item).getText() : String.valueOf(item);

        // Compared case-insensitively with the check box text, so only the check box toggles
        // multi-select.
        if (label.equalsIgnoreCase(multiCheck.getText())) {
            toggleMultiSelect();
        }
    }


    /**
     * Implementation of the KeyListener. This is where key events
     * are processed.
     * @param e The KeyEvent.
     */
    @Override
    public void keyReleased(KeyEvent e) {
        switch (e.getKeyCode()) {

            case KeyEvent.VK_ENTER:
                // Enter on cancel hides; Enter on search or in the field submits.
                if (e.getSource().equals(cancelButton)) {
                    setVisible(false);
                } else if (e.getSource().equals(searchButton) ||
                        e.getSource().equals(input)) {
                    submit();
                }
                break;

            case KeyEvent.VK_ESCAPE:
                // Escape closes the panel only when pressed in the text field.
                if (e.getSource().equals(input)) {
                    setVisible(false);
                }
                break;
        }

    }


    /**
     * Shows this panel at its position, or hides it
     * and notifies the host
     */
    @Override
    public void setVisible(boolean value) {
        if (value) {
            showAt(posX, posY);
        } else {
            // Hide work runs only when shown, so 362 is sent once per visible period.
            if (isShown()) {
                super.setVisible(false);
                list.removeAll();
                sendAction((short) 362);
            }
        }
    }


    /**
     * Moves the panel and passes its position on to the view settings.
     * @param x
     * @param y
     */
    @Override
    public void setLocation(int x, int y) {
        super.setLocation(x, y);

        if (owner != null) {
            // The view settings get the panel's horizontal centre, posX + 150, and its top edge.
            owner.posX = posX + (WIDTH / 2);
            owner.posY = posY;
        }
    }

    private void showAt(int x, int y) {
        // Half of WIDTH is 150 and half of COLLAPSED_HEIGHT is 22 by integer division.
        int w = WIDTH / 2, h = COLLAPSED_HEIGHT / 2;
        setLocation(x - w, y - h);
        super.setVisible(true);
        input.requestFocus();
    }


}
