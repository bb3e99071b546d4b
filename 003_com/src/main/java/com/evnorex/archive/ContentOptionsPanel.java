/*
 * Collects the archive's content choices: checkboxes for notes, PersonalBrain files and web links,
 * plus three shortcut radio buttons nested under the PersonalBrain files checkbox. An item
 * listener on that checkbox ties them together. Checking it enables the radio buttons and selects
 * the no-shortcuts choice, and unchecking it clears and disables them. The getters read live
 * widget state, so callers see the choices as they stand when asked.
 */
package com.evnorex.archive;

import com.evnorex.gui.wizard.BasePanel;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class ContentOptionsPanel extends BasePanel {
    private JLabel titleLabel = new JLabel("Content Import Options");
    private JLabel instructionLabel = new JLabel("To include content in the archive file, select the appropriate checkboxes.");

    private JCheckBox notesCheckBox = new JCheckBox(" Include Notes");
    private JCheckBox brainFilesCheckBox  = new JCheckBox(" Include PersonalBrain files");
    private JCheckBox webLinksCheckBox = new JCheckBox(" Include Web links");

    private JRadioButton noShortcutsOption = new JRadioButton(" Do not include shortcuts in the archive (.lnk files).");
    private JRadioButton urlShortcutsOption = new JRadioButton(" Include shortcuts to documents and files as URLs. (See Help for Details).");
    private JRadioButton fileShortcutsOption = new JRadioButton(" Include actual documents and files the shortcuts point to.");

    /**
     * Makes the three shortcut options mutually exclusive and lets their selection be cleared
     * entirely while they are disabled.
     */
    private ButtonGroup buttonGroup = new ButtonGroup();

    public ContentOptionsPanel() {
        super();

        this.brainFilesCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if(e.getStateChange() == ItemEvent.SELECTED) {
                    noShortcutsOption.setEnabled(true);
                    urlShortcutsOption.setEnabled(true);
                    fileShortcutsOption.setEnabled(true);
                    // Selecting a default keeps exactly one shortcut choice set whenever the
                    // options can be used.
                    noShortcutsOption.setSelected(true);
                }
                else {
                    // clearSelection leaves no radio button selected, so all three shortcut
                    // getters return false while PersonalBrain files is unchecked.
                    buttonGroup.clearSelection();
                    urlShortcutsOption.setSelected(false);
                    fileShortcutsOption.setSelected(false);
                    noShortcutsOption.setEnabled(false);
                    urlShortcutsOption.setEnabled(false);
                    fileShortcutsOption.setEnabled(false);
                }
            }
        });

        // Non-opaque widgets let whatever the panel paints behind them show through.
        this.notesCheckBox.setOpaque(false);
        this.brainFilesCheckBox.setOpaque(false);
        this.webLinksCheckBox.setOpaque(false);

        this.noShortcutsOption.setOpaque(false);
        this.urlShortcutsOption.setOpaque(false);
        this.fileShortcutsOption.setOpaque(false);

        GridBagConstraints gbc1 = new GridBagConstraints();

        setLayout(new GridBagLayout());

        gbc1.gridx = 0;
        gbc1.gridy = 1;
        gbc1.gridwidth = 1;
        gbc1.gridheight = 1;
        gbc1.weightx = 0.0; // used when there is extra space in container
        gbc1.weighty = 0.0; // ditto
        gbc1.anchor = GridBagConstraints.WEST;  // where to place the widget if the widget doesn't fill all of its display area
        gbc1.fill = GridBagConstraints.NONE; // used when the widget is smaller than its display area
        gbc1.insets = new Insets(0, 0, 0, 0);
        gbc1.ipadx = 0;
        gbc1.ipady = 0;

        this.titleLabel.setFont(new Font("Dialog", Font.BOLD, 14));
        this.instructionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.notesCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.brainFilesCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));
        this.webLinksCheckBox.setFont(new Font("Dialog", Font.PLAIN, 12));

        // The nested shortcut options use an 11-point font, one point smaller than the checkboxes
        // above them.
        this.noShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 11));
        this.urlShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 11));
        this.fileShortcutsOption.setFont(new Font("Dialog", Font.PLAIN, 11));

        GridBagConstraints gbc2 = (GridBagConstraints)gbc1.clone();
        gbc2.gridy = 2;
        GridBagConstraints gbc3 = (GridBagConstraints)gbc1.clone();
        gbc3.gridy = 3;
        GridBagConstraints gbc4 = (GridBagConstraints)gbc1.clone();
        gbc4.gridy = 4;
        GridBagConstraints gbc5 = (GridBagConstraints)gbc1.clone();
        gbc5.gridy = 5;
        GridBagConstraints gbc6 = (GridBagConstraints)gbc1.clone();
        gbc6.gridy = 6;
        GridBagConstraints gbc7 = (GridBagConstraints)gbc1.clone();
        gbc7.gridy = 7;
        GridBagConstraints gbc8 = (GridBagConstraints)gbc1.clone();
        gbc8.gridy = 8;

        // Indent some of the entries
        gbc1.insets.top = 40;
        gbc3.insets.left = 20;
        gbc3.insets.top = 5;

        gbc4.insets.left = 20;
        // The radio rows are indented 36 pixels against the checkboxes' 20, so they read as
        // sub-options of PersonalBrain files.
        gbc5.insets.left = 36;

        gbc6.insets.left = 36;

        gbc7.insets.left = 36;

        gbc8.insets.left = 20;

        add(this.titleLabel, gbc1);
        add(this.instructionLabel, gbc2);
        add(this.notesCheckBox, gbc3);
        add(this.brainFilesCheckBox, gbc4);

        // The checkbox starts unchecked and the listener reacts only to changes, so the starting
        // disabled state has to be set here.
        this.noShortcutsOption.setEnabled(false);
        this.urlShortcutsOption.setEnabled(false);
        this.fileShortcutsOption.setEnabled(false);

        add(this.noShortcutsOption, gbc5);
        add(this.urlShortcutsOption, gbc6);
        add(this.fileShortcutsOption, gbc7);
        add(this.webLinksCheckBox, gbc8);

        // Grouping happens after the buttons are added to the layout. The group governs selection
        // only, not placement.
        this.buttonGroup.add(this.noShortcutsOption);
        this.buttonGroup.add(this.urlShortcutsOption);
        this.buttonGroup.add(this.fileShortcutsOption);
    }

    public boolean isNotesSelected() {
        return this.notesCheckBox.isSelected();
    }

    public boolean isBrainFilesSelected() {
        return this.brainFilesCheckBox.isSelected();
    }

    public boolean isWebLinksSelected() {
        return this.webLinksCheckBox.isSelected();
    }

    /**
     * All three shortcut getters return false while PersonalBrain files is unchecked, because the
     * listener clears the group.
     */
    public boolean isNoShortcutsOptionSelected() {
        return this.noShortcutsOption.isSelected();
    }

    public boolean isUrlShortcutsOptionSelected() {
        return this.urlShortcutsOption.isSelected();
    }

    public boolean isFileShortcutsOptionSelected() {
        return this.fileShortcutsOption.isSelected();
    }
}
