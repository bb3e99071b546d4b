/*
 * Builds a dialog of render options and publishes the user's answer through the static lastOptions
 * field. The dialog offers a mode choice, four check boxes, a button that ticks some of them, and
 * a twenty-entry numeric choice. The constructor lays out a column of controls above a row of OK
 * and Cancel buttons. All three buttons route to actionPerformed: OK copies the controls into a
 * new RenderOptions, Cancel sets lastOptions to null, and both dispose the dialog. display only
 * builds and shows a dialog; nothing else in this class reads lastOptions.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.RenderOptions;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public final class CaptureOptionsDialog extends BaseDialog implements ActionListener {

    JComboBox comboMode;

    JCheckBox cbOptionA;

    JCheckBox cbOptionB;

    JCheckBox cbOptionC;

    JCheckBox cbOptionD;

    JComboBox comboDelay;

    JButton okButton;

    JButton cancelButton;

    JButton selectAllButton;

    /**
     * Shared by every instance: OK replaces it with a fresh RenderOptions and Cancel sets it to
     * null. Closing the dialog any other way leaves the previous value in place.
     */
    public static RenderOptions lastOptions = null;

    public CaptureOptionsDialog(Frame frame) {
        super(frame, LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("abEZ0FFWQUAowQ==")), true);

        LocalizedStrings ls = LocalizedStrings.getInstance();

        Container c = getContentPane();
        c.setLayout(new DialogLayout(0, false, true));
        this.setResizable(false);

        // Holds every control except OK and Cancel, in the order they are added below.
        JPanel leftPanel = new JPanel(new DialogLayout());

        // The combobox
        String strings[] = { ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("lvgfA+PB6Ri5bv2CveCmzQ==")),
            ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), };
        // Twenty entries; the selected index plus one becomes RenderOptions.depth, so the stored
        // value ranges from 1 to 20 whatever the entry text is.
        String delays[] = { StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey(""),
            StringDecryptor.decryptWithCallerKey("") };

        // Holds the two entries of strings; only index 0 maps to expanded = true.
        comboMode = new JComboBox(strings);

        // The Select All button
        selectAllButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("enXlb+NszwDGr4sCCemIfg==")));

        // The checkboxes
        cbOptionA = new JCheckBox(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("YzhaNDbHRpS3XSA9azbXN///mWz7kqaP")));
        cbOptionB = new JCheckBox(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("MdaPyFnTzjd551rOaPW5Y///mWz7kqaP")));
        cbOptionC = new JCheckBox(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("WDRLQVrs0IH2UBC++3OFwf//mWz7kqaP")));
        cbOptionD = new JCheckBox(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("Tpr/HCNznKmYwvkSlg8Yhf//mWz7kqaP")));

        // The delay combo box
        comboDelay = new JComboBox(delays);

        // The OK and Cancel buttons
        okButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("i/B2MEvpTx2/V8ccTeYf5Q==")));
        cancelButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("DrMH2w9/Kvjgdo37TBlOQA==")));

        selectAllButton.addActionListener(this);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        // Pressing Enter in the dialog activates OK, so the options are saved as if OK had been
        // clicked.
        this.getRootPane().setDefaultButton(okButton);

        // Layout
        leftPanel.add(comboMode);
        leftPanel.add(selectAllButton);
        leftPanel.add(cbOptionA);
        leftPanel.add(cbOptionB);
        leftPanel.add(cbOptionC);
        leftPanel.add(cbOptionD);

        // Puts the delay choice between two optional labels on one row. Either label is skipped
        // when the localized lookup returns null, leaving the combo box alone on that side.
        JPanel timePanel = new JPanel(new FlowLayout());
        String firstLabel = ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("QYUY4jwtKmVt1iPzDABh7A=="));
        String secondLabel = ls.getStringWithoutMnemonic(StringDecryptor
            .decryptWithCallerKey("BU1tSq4x7bkNb82bFgfUMt//mWz7kqaP"));

        if (firstLabel != null) {
            timePanel.add(new JLabel(firstLabel + StringDecryptor.decryptWithCallerKey("")));
        }

        timePanel.add(comboDelay);

        if (secondLabel != null) {
            timePanel.add(new JLabel(StringDecryptor.decryptWithCallerKey("")
                + secondLabel));
        }
        leftPanel.add(timePanel);

        c.add(leftPanel);

        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        c.add(buttonPanel);

        // pack sizes the non-resizable dialog to its controls' preferred sizes, so it must follow
        // every add. The dialog is centred on frame only after that, because centring uses the
        // packed size.
        this.pack();
        this.setLocationRelativeTo(frame);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The three checks are separate ifs rather than else-ifs; an event has a single source, so
        // at most one branch runs.
        if (e.getSource().equals(cancelButton)) {
            // A null value tells any reader of lastOptions that the user cancelled.
            lastOptions = null;
            this.dispose();
        }

        if (e.getSource().equals(okButton)) {
            // A new object is built on each confirmation, so an options object read earlier from
            // lastOptions is not changed by later dialogs.
            lastOptions = new RenderOptions();

            // Index 0 of comboMode, the first entry of strings, means expanded; the second entry
            // gives false.
            lastOptions.expanded = comboMode.getSelectedIndex() == 0;
            lastOptions.showHidden = cbOptionA.isSelected();
            lastOptions.selectable = cbOptionB.isSelected();
            lastOptions.showDeleted = cbOptionC.isSelected();
            lastOptions.sortAscending = cbOptionD.isSelected();
            // Example: choosing the third entry, index 2, stores depth 3.
            lastOptions.depth = comboDelay.getSelectedIndex() + 1;

            this.dispose();
        }

        // Ticks options A, B and C only, so option D keeps its current state. Nothing is saved
        // until OK is pressed.
        if (e.getSource().equals(selectAllButton)) {
            cbOptionA.setSelected(true);
            cbOptionB.setSelected(true);
            cbOptionC.setSelected(true);
        }
    }

    /**
     * Builds a new dialog on each call, so the controls start from their defaults rather than the
     * previous answer, which survives only in lastOptions.
     */
    public static void display(Frame frame) {
        CaptureOptionsDialog cbd = new CaptureOptionsDialog(frame);
        cbd.setVisible(true);
    }
}
