/*
 * Edits one tab entry's name, visibility and color in a small form. Every change, whether a
 * keystroke, a checkbox toggle or a color pick, calls save. save sends all three current values
 * for the entry's id through PersonalFacade.updateNode, then rebuilds the layout of the owning
 * EntryViewPanel's canvas. The pending color lives in the color field rather than in the entry, so
 * the entry object itself is not changed here. bind lets one panel be reused for another entry
 * without those updates being saved back.
 */
package com.evnorex.personal.view.entries.ui;

import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.ColorPickerButton;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.TabEntry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

/**
 * Panel containing edit areas for an entry "line" within the page grid UI
 * component.
 */
public final class EntryEditorPanel extends JPanel implements DocumentListener, ItemListener {

    private static final int TOP_GAP = 15;
    private static final int BOTTOM_GAP = 15;
    private static final int SIDE_GAP = 20;
    private static final int SMALL_GAP = 10;
    private static final int MEDIUM_GAP = 10;
    private static final int WIDE_GAP = 20;

    /**
     * The name field is fixed at its preferred size or at least 300 pixels wide; setting
     * preferred, minimum and maximum to the same size keeps the box layouts from stretching or
     * shrinking it.
     */
    private static final int MIN_WIDTH = 300;

    private static final EncodedStrings theme = EncodedStrings.getInstance();

    private static final String colorLabelText = theme.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    private static final String checkboxText = theme.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    private JTextField nameField;
    private JCheckBox visibleBox = null;
private ColorPickerButton colorPicker = null;

    private TabEntry entry;

    private MainFrame owner;
    private EntryViewPanel registry;
    /**
     * Pending color as an RGB Integer, or null for no color; it starts as the entry's color and is
     * what save sends.
     */
    private Integer color;

    /**
     * Binds to the specified entry to display and edit properties of
     * it.
     */
public EntryEditorPanel(MainFrame owner, EntryViewPanel registry, TabEntry data){

        this.owner = owner;
        this.registry = registry;
        this.entry = data;
        this.color = data.getColor();
        nameField = new JTextField(data.getName());
visibleBox = new JCheckBox(checkboxText);
colorPicker = new ColorPickerButton(owner, null) {

            // Color held when the popup opened, so onCancel can undo any previews saved since
            // then.
            private Integer originalColor;

            @Override
            public void onPicked() {

                originalColor = EntryEditorPanel.this.color;

                // The popup is refilled on each opening with the colors of registry entries that
                // have one, so colors already in use are offered.
                getPopup().clear();
                getPopup().setColors(EntryEditorPanel.this.registry.getRegistry().toColorArray());

                if (EntryEditorPanel.this.color != null) {
                    getPopup().select(new Color(EntryEditorPanel.this.color.intValue()));

                } else {
                    // With no color yet, a color from the owner's session state is preselected
                    // instead.
                    getPopup().selectColor(EntryEditorPanel.this.owner.getSessionState().getColor(2), true);
                }
            }

            @Override
            public void previewColor(Color color) {

                // Previewing goes straight through applyColor, so each previewed color is saved at
                // once; onCancel rolls back to the color captured on opening.
                applyColor(color);
            }

            @Override
            public void applyColor(Color color) {

                // Saves only on a real change: null clears a set color, and otherwise RGB values
                // are compared, so picking the same red twice (getRGB gives -65536 both times)
                // saves nothing.
                if (color == null) {

                    if (EntryEditorPanel.this.color != null) {

                        EntryEditorPanel.this.color = null;
                        save();
                    }

                } else if (EntryEditorPanel.this.color == null) {

                    EntryEditorPanel.this.color = new Integer(color.getRGB());
                    save();

                } else if (! EntryEditorPanel.this.color.equals(new Integer(color.getRGB()))) {

                    EntryEditorPanel.this.color = new Integer(color.getRGB());
                    save();

                }   //   else - same, don't update...
            }

            @Override
            public void onCancel() {

                // The check compares Integer references, so nothing is saved while the field still
                // holds the very object captured in onPicked.
                if (EntryEditorPanel.this.color != originalColor) {

                    EntryEditorPanel.this.color = originalColor;
                    save();
                }
            }
        };

        // Listeners are attached only after the initial text and checkbox state are set, so
        // building the panel does not trigger save.
        nameField.getDocument().addDocumentListener(this);
        visibleBox.setSelected(data.isVisible());
        visibleBox.addItemListener(this);

Dimension size = nameField.getPreferredSize();

        if (size.width < MIN_WIDTH) {

            size.width = MIN_WIDTH;
        }

nameField.setPreferredSize(size);
nameField.setMinimumSize(size);
nameField.setMaximumSize(size);

// Rigid areas built from these sizes give fixed gaps: 15 above and below the rows, 20 at each side
// and 10 between items.
Dimension topSize = new Dimension(0, TOP_GAP);
Dimension bottomSize = new Dimension(0, BOTTOM_GAP);
Dimension leftSize = new Dimension(SIDE_GAP, 0);
Dimension rightSize = new Dimension(SIDE_GAP, 0);
Dimension smallVerticalSize = new Dimension(0, SMALL_GAP);
Dimension smallHorizontalSize = new Dimension(SMALL_GAP, 0);

// pack the label...
JPanel labelHolder = new JPanel();

labelHolder.setLayout(new BoxLayout(labelHolder, BoxLayout.X_AXIS));
labelHolder.add(new JLabel(colorLabelText));
labelHolder.add(Box.createRigidArea(smallHorizontalSize));

// pack the label text field...
JPanel namePacker = new JPanel();

namePacker.setLayout(new BorderLayout());
namePacker.add(labelHolder, StringDecryptor.decrypt(""));
namePacker.add(nameField, StringDecryptor.decrypt(""));

// pack the tab visibility checkbox...
JPanel checkBoxPacker = new JPanel();

checkBoxPacker.setLayout(new BorderLayout());
checkBoxPacker.add(visibleBox, StringDecryptor.decrypt(""));

// now pack visibility and color into a single row...
JPanel rowOne = new JPanel();

rowOne.setLayout(new BorderLayout());
rowOne.add(checkBoxPacker, StringDecryptor.decrypt(""));
rowOne.add(colorPicker, StringDecryptor.decrypt(""));

// now pack the two rows into a fixed-spaced column...
JPanel columnPanel = new JPanel();

columnPanel.setLayout(new BoxLayout(columnPanel, BoxLayout.Y_AXIS));
columnPanel.add(Box.createRigidArea(topSize));
columnPanel.add(namePacker);
columnPanel.add(Box.createRigidArea(smallVerticalSize));
columnPanel.add(rowOne);
columnPanel.add(Box.createRigidArea(bottomSize));

// finally, pack the column in a row to pad from panel margins...
JPanel columnPacker = new JPanel();

columnPacker.setLayout(new BoxLayout(columnPacker, BoxLayout.X_AXIS));
columnPacker.add(Box.createRigidArea(leftSize));
columnPacker.add(columnPanel);
columnPacker.add(Box.createRigidArea(rightSize));

setLayout(new BorderLayout());
setOpaque(true);
add(columnPacker, StringDecryptor.decrypt(""));
    }

    /**
     * currently unsupported...
     */
@Override
public void changedUpdate(DocumentEvent e) {}

    /**
     * Callback to User delibrate text insert operation...
     */
@Override
public void insertUpdate(DocumentEvent e) {

        // Each inserted character saves straight away, so the facade receives every intermediate
        // name, including an empty one.
        save();
    }

    /**
     * Callback to User delibrate text remove operation...
     */
@Override
public void removeUpdate(DocumentEvent e) {

        save();
    }

    /**
     * Handles events triggered by toggling <b>visible</b>.
     */
@Override
public void itemStateChanged(ItemEvent e) {

            // Fires on both select and deselect; save reads the box state itself.
            save();
    }

    /**
     * Re-binds internal references to display the data for the newly-specified
     * entry, registry, and owner.
     */
    public void bind(MainFrame owner, EntryViewPanel registry, TabEntry data) {

        this.owner = owner;
        this.registry = registry;
        this.entry = data;
        this.color = data.getColor();

        // Listeners are detached while the fields are set from the new entry; otherwise setText
        // would call save with the new entry's id while the checkbox still showed the previous
        // entry's visibility.
        nameField.getDocument().removeDocumentListener(this);
        nameField.setText(data.getName());
        nameField.getDocument().addDocumentListener(this);

        visibleBox.removeItemListener(this);
        visibleBox.setSelected(data.isVisible());
        visibleBox.addItemListener(this);
    }

    /**
     * Persists the changes made by the user to the registry...
     */
private void save() {

        // All three fields are sent together, keyed by the entry id, and then the view's public
        // entryCanvas is rebuilt; entry and registry must be set before any listener fires.
        PersonalFacade.of(owner).updateNode(new Integer(entry.getId()),
                                      nameField.getText(), color,
                                      new Boolean(visibleBox.isSelected()));
                                      registry.entryCanvas.rebuildLayout();
    }


}
