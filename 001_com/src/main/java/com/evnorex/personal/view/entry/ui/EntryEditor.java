/*
 * Edits one entry's value text, visible checkbox and colour in a Swing panel, writing each change
 * straight back. Typing, toggling the checkbox or choosing a new colour all end in save. save
 * sends the entry key with the current text, colour and checkbox state to
 * DocumentFacade.setFullEntry and then rebuilds the owning EntryPanel's grid. The colour button
 * keeps the value from when its picker opened, so a cancel can restore it after live previews.
 * bind points the same panel at another entry and detaches the listeners while it loads, so
 * loading does not save.
 */
package com.evnorex.personal.view.entry.ui;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.entry.LineEntry;

import java.awt.Color;
import java.awt.event.ItemEvent;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class EntryEditor extends javax.swing.JPanel implements javax.swing.event.DocumentListener, java.awt.event.ItemListener {
    private static final int LABEL_GAP = 10;
    private static final int EDGE_GAP = 20;
    private static final String checkBoxText;

    /**
     * Writes all three fields at once, so every keystroke stores the full text; colorValue may be
     * null, meaning no colour. The grid is rebuilt afterwards from the saved values.
     */
    private void save() {
        DocumentFacade handler = DocumentFacade.fromWindow(this.owner);
        handler.setFullEntry(new Integer(this.entry.getKey()),
                this.valueField.getText(),
                this.colorValue,
                new Boolean(this.checkBox.isSelected()));
        this.entries.entryList.rebuild();
    }

    @Override
    public void insertUpdate(javax.swing.event.DocumentEvent e) {
        this.save();
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        this.save();
    }

    public EntryEditor(MainFrame owner, EntryPanel entries, LineEntry line) {
        //
        // store line entry and editor references
        //
        this.owner = owner;
        this.entries = entries;
        this.entry = line;
        // The rank holds the entry's colour as an RGB value, or null for none.
        this.colorValue = this.entry.getRank();
        //
        // create initialized text entry and checkbox
        //
        this.valueField = new javax.swing.JTextField(this.entry.getText());
        this.checkBox = new javax.swing.JCheckBox(EntryEditor.checkBoxText);
        this.colorChooser = new ColorButton(this.owner, null) {
            //
            // saved color value on picker open
            //
            private Integer savedValue;

            // Saves only on a real change. Null clears a colour that is set, and a colour is
            // stored as getRGB and compared by value, so picking the current colour again writes
            // nothing.
            @Override
            public void onColorSelected(Color color) {
                if (color == null) {
                    if (EntryEditor.this.colorValue != null) {
                        EntryEditor.this.colorValue = null;
                        EntryEditor.this.save();
                    }
                } else {
                    if (EntryEditor.this.colorValue == null) {
                        EntryEditor.this.colorValue = new Integer(color.getRGB());
                        EntryEditor.this.save();
                    } else {
                        if (EntryEditor.this.colorValue.equals(new Integer(color.getRGB())) == false) {
                            EntryEditor.this.colorValue = new Integer(color.getRGB());
                            EntryEditor.this.save();
                        }
                    }
                }
            }

            @Override
            public void onPickerOpened() {
                //
                // save value at open of picker
                //
                this.savedValue = EntryEditor.this.colorValue;
                // Fills the popup with the colours already used by ranked entries in the registry
                // and selects the current colour, or the display settings' default colour 2 when
                // none is set.
                this.getPopup().reset();
                this.getPopup().setColors(EntryEditor.this.entries.getRegistry().getColors());
                if (EntryEditor.this.colorValue != null) {
                    this.getPopup().setColor(new Color(EntryEditor.this.colorValue.intValue()));
                } else {
                    this.getPopup().setColor(EntryEditor.this.owner.getDisplaySettings().getDefaultColor(2), true);
                }
            }

            @Override
            public void onColorCancelled() {
                // Compares Integer references rather than values; every colour change stores a new
                // Integer, so a cancel after any changing preview puts back the value from when
                // the picker opened and saves it.
                if (EntryEditor.this.colorValue != this.savedValue) {
                    EntryEditor.this.colorValue = this.savedValue;
                    EntryEditor.this.save();
                }
            }

            @Override
            public void onColorPreview(Color color) {
                //
                // preview applies the color immediately
                //
                this.onColorSelected(color);
            }
        };

        //
        // bind document and item listeners
        //
        this.valueField.getDocument().addDocumentListener(this);
        // The selection is set before the item listener is added, so the initial state is not
        // saved; the document listener above is likewise added only after the text is in place.
        this.checkBox.setSelected(this.entry.isVisible());
        this.checkBox.addItemListener(this);
        //
        // force minimum field width when sized
        //
        java.awt.Dimension required = this.valueField.getPreferredSize();
        // The width is raised to at least 300 while the height is kept, so a 120-pixel preferred
        // width becomes 300. Preferred, minimum and maximum are all set to this size, so BoxLayout
        // neither stretches nor squeezes the field.
        if (required.width < EntryEditor.MIN_FIELD_WIDTH) {
            required.width = EntryEditor.MIN_FIELD_WIDTH;
        }
        this.valueField.setPreferredSize(required);
        this.valueField.setMinimumSize(required);
        this.valueField.setMaximumSize(required);
        //
        // manually bound layout width rigid areas for spacing
        //
        java.awt.Dimension spaceOne = new java.awt.Dimension(0, EntryEditor.SPACER_HEIGHT);
        java.awt.Dimension spaceTwo = new java.awt.Dimension(0, EntryEditor.SPACER_HEIGHT);
        java.awt.Dimension spaceThree = new java.awt.Dimension(EntryEditor.EDGE_GAP, 0);
        java.awt.Dimension spaceFour = new java.awt.Dimension(EntryEditor.INDENT, 0);
        java.awt.Dimension spaceFive = new java.awt.Dimension(0, EntryEditor.FIELD_GAP);
        java.awt.Dimension spaceSix = new java.awt.Dimension(EntryEditor.LABEL_GAP, 0);
        //
        // label and text field panel
        //
        javax.swing.JPanel panelOne = new javax.swing.JPanel();
        panelOne.setLayout(new javax.swing.BoxLayout(panelOne, javax.swing.BoxLayout.X_AXIS));
        panelOne.add(new javax.swing.JLabel(EntryEditor.labelText));
        panelOne.add(Box.createRigidArea(spaceSix));
        javax.swing.JPanel panelTwo = new javax.swing.JPanel();
        panelTwo.setLayout(new java.awt.BorderLayout());
        panelTwo.add(panelOne, StringDecryptor.decryptXorString(""));
        panelTwo.add(this.valueField, StringDecryptor.decryptXorString(""));
        //
        // checkbox panel
        //
        javax.swing.JPanel panelThree = new javax.swing.JPanel();
        panelThree.setLayout(new java.awt.BorderLayout());
        panelThree.add(this.checkBox, StringDecryptor.decryptXorString(""));
        javax.swing.JPanel panelFour = new javax.swing.JPanel();
        panelFour.setLayout(new java.awt.BorderLayout());
        panelFour.add(panelThree, StringDecryptor.decryptXorString(""));
        panelFour.add(this.colorChooser, StringDecryptor.decryptXorString(""));
        //
        // final panel consisting of text and checkbox panels with rigid area lines
        //
        javax.swing.JPanel panelFive = new javax.swing.JPanel();
        // Vertical stack: a 15-pixel gap, the label and field row, a 10-pixel gap, the checkbox
        // and colour row, and a 15-pixel gap.
        panelFive.setLayout(new javax.swing.BoxLayout(panelFive, javax.swing.BoxLayout.Y_AXIS));
        panelFive.add(Box.createRigidArea(spaceOne));
        panelFive.add(panelTwo);
        panelFive.add(Box.createRigidArea(spaceFive));
        panelFive.add(panelFour);
        panelFive.add(Box.createRigidArea(spaceTwo));
        //
        // horizontal margins around the content
        //
        javax.swing.JPanel panelSix = new javax.swing.JPanel();
        // Adds a 20-pixel indent on the left and a 20-pixel margin on the right of the stack.
        panelSix.setLayout(new javax.swing.BoxLayout(panelSix, javax.swing.BoxLayout.X_AXIS));
        panelSix.add(Box.createRigidArea(spaceFour));
        panelSix.add(panelFive);
        panelSix.add(Box.createRigidArea(spaceThree));
        //
        // simple border layout
        //
        this.setLayout(new java.awt.BorderLayout());
        this.setOpaque(true);
        //
        // single content panel
        //
        this.add(panelSix, StringDecryptor.decryptXorString(""));
    }

    /**
     * Must stay declared before labelText and the static block, since static initializers run in
     * source order and both read it.
     */
    private static final Messages messages = Messages.getInstance();
    //
    // label text for the value field
    //
    private static final String labelText = EntryEditor.messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    private static final int MIN_FIELD_WIDTH = 300;
    private static final int SPACER_HEIGHT = 15;
    private static final int FIELD_GAP = 10;
    //
    // caption for the checkbox
    //
    static {
        checkBoxText = EntryEditor.messages.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
    }

    /**
     * Attribute changes leave the text as it is, so nothing is saved.
     */
    @Override
    public void changedUpdate(javax.swing.event.DocumentEvent event) {
    }

    /**
     * Reuses the panel for another entry; the colour button is left as built and picks up the new
     * colorValue when its picker next opens.
     */
    public void bind(MainFrame owner, EntryPanel entries, LineEntry line) {
        //
        // store line entry and editor references
        //
        this.owner = owner;
        this.entries = entries;
        this.entry = line;
        this.colorValue = this.entry.getRank();
        //
        // remove listener, set text, then add listener again
        //
        this.valueField.getDocument().removeDocumentListener(this);
        this.valueField.setText(this.entry.getText());
        this.valueField.getDocument().addDocumentListener(this);
        //
        // remove listener, set selection, then add listener again
        //
        this.checkBox.removeItemListener(this);
        this.checkBox.setSelected(this.entry.isVisible());
        this.checkBox.addItemListener(this);
    }

    @Override
    public void removeUpdate(javax.swing.event.DocumentEvent event) {
        this.save();
    }

    private JCheckBox checkBox;
    private ColorButton colorChooser;
    //
    // chosen color as RGB value, or null
    //
    private java.lang.Integer colorValue;
    private static final int INDENT = 20;
    //
    // data references required to display entry
    //
    private MainFrame owner;
    private JTextField valueField;
    private LineEntry entry;
    private static final int ROW_HEIGHT = 15;
    /**
     * Source of the registry colours and of the grid that is rebuilt after each save.
     */
    private EntryPanel entries;
}
