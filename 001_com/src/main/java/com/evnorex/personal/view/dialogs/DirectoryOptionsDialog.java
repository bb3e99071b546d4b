/*
 * Builds a modal dialog that collects options for a directory operation: a name prefix, a set of
 * check boxes, an optional format choice and a target directory. All results go into static fields
 * rather than the instance, so callers read them through static getters after the dialog closes.
 * showDialog clears the previous result, constructs and shows the dialog, and then checks the OK
 * result against the selected card and the track list. actionPerformed handles the three buttons:
 * OK copies every control's state into the statics, Cancel clears the result, and Browse replaces
 * the path text.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import unnamed.StringDecryptor;

@SuppressWarnings("serial")
public final class DirectoryOptionsDialog extends BaseDialog implements ActionListener {
    
    public static final int MODE_NONE = 0;

    public static final int MODE_SELECT = 1;

    public static final int MODE_ONE_VALUE = 2;

    /**
     * The public option flags keep their last values between dialogs; they change only when OK is
     * pressed.
     */
    public static boolean includeSubfolders = false;

    /**
     * This flag is filled from overwriteBox, not from a box with a matching name.
     */
    public static boolean skipLocked = false;

    public static boolean preserveDates = false;

    public static boolean flatten = false;

    /**
     * Holds an index of 0 to 3 into the four-entry format combo, or 0 when the combo was not
     * created.
     */
    public static int formatIndex = 0;

    public static final int MAX_DEPTH = 3;

    public static boolean copyMetadata = false;

    private static boolean applyGroups = false;

    private static boolean isNew = false;

    /**
     * Null means the dialog was cancelled or closed without OK; OK stores a decrypted marker
     * string that showDialog compares against.
     */
    private static String result = null;

    /**
     * The constructor seeds this with the default path and Browse uses it as its start folder, but
     * only OK copies the path field back into it.
     */
    private static String selectedDir = null;

    private static String prefix = null;

    JButton okButton, cancelButton, browseButton;

    JComboBox formatCombo;

    JTextField pathField, prefixField;

    JCheckBox includeSubfoldersBox, overwriteBox, preserveDatesBox, flattenBox;

    JCheckBox copyMetadataBox;

    JCheckBox groupsBox;

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(this.cancelButton)) {
            // Cancel leaves the option flags untouched, so they keep whatever the last OK stored.
            DirectoryOptionsDialog.result = null;
            dispose();
        }
        if (e.getSource().equals(this.okButton)) {
            DirectoryOptionsDialog.result = StringDecryptor.decryptWithCallerKey("");
            // All states are copied before dispose, so they are already set when the blocked
            // caller resumes.
            DirectoryOptionsDialog.copyMetadata = this.copyMetadataBox.isSelected();
            DirectoryOptionsDialog.includeSubfolders = this.includeSubfoldersBox.isSelected();
            DirectoryOptionsDialog.skipLocked = this.overwriteBox.isSelected();
            DirectoryOptionsDialog.preserveDates = this.preserveDatesBox.isSelected();
            DirectoryOptionsDialog.flatten = this.flattenBox.isSelected();
            applyGroups = this.groupsBox.isSelected();
            DirectoryOptionsDialog.selectedDir = this.pathField.getText();
            DirectoryOptionsDialog.prefix = this.prefixField.getText();
            // formatCombo is null when the dialog was built with showFormat false.
            if (this.formatCombo != null) DirectoryOptionsDialog.formatIndex = this.formatCombo.getSelectedIndex();
            else DirectoryOptionsDialog.formatIndex = 0;
            dispose();
        }
        if (e.getSource().equals(this.browseButton)) {
            LocalizedStrings ls = LocalizedStrings.getInstance();
            // Browse opens in selectedDir, which stays at the constructor's default until OK, so a
            // second browse does not start where the first one ended.
            String newDir = FileDialogs.showOpenDialog(Launcher.getMainFrame().getActiveFrame(),
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                DirectoryOptionsDialog.selectedDir);
            // A null return means the file chooser was dismissed; the path field is read-only, so
            // this is the only way its text changes.
            if (newDir != null) this.pathField.setText(newDir);
        }
    }

    public static String getSelectedDir() {
        return DirectoryOptionsDialog.selectedDir;
    }

    public static boolean shouldApplyGroups() {
        return applyGroups;
    }

    public static String getPrefix() {
        return DirectoryOptionsDialog.prefix;
    }

    /**
     * Returns the OK result, or null on cancel or when a check fails and alerts are enabled. The
     * checks read the static fields right after setVisible(true), so they rely on that call
     * returning only once the dialog is closed.
     */
    public static String showDialog(MainFrame owner, String title, String firstDir,
            String prefix, boolean showFormat, boolean createDirOption, 
            boolean flattenOption, boolean groupsOption, boolean skipAlerts) {
        // Clearing first keeps an OK from an earlier dialog from being taken as this one's answer.
        DirectoryOptionsDialog.result = null;
        new DirectoryOptionsDialog(owner.getActiveFrame(), title, firstDir,
                prefix, showFormat, createDirOption, flattenOption, groupsOption).setVisible(true);
        if (DirectoryOptionsDialog.result != null && DirectoryOptionsDialog.result.equals(StringDecryptor.decryptWithCallerKey(""))) {
            DocumentFacade mapDoc = DocumentFacade.enumerateLinks(owner);
            Node2 activeCard = mapDoc.getSelected();
            boolean errorFound = false;
            // An unchecked copy-metadata box fails the check whenever the selected card is linked.
            if (!DirectoryOptionsDialog.copyMetadata && mapDoc.isLinked(activeCard)) {
				errorFound = true;
			}
            // This runs only if the link check passed. It fails unless some track's key equals the
            // active card; for example, with three tracks and none keyed to the card, errorFound
            // stays true.
            if (!errorFound && DirectoryOptionsDialog.applyGroups) {
                errorFound = true;
                Thought[] groups = Launcher
                        .getMainFrame().getLayoutModel().getTrackList().getTracks();
                for (int i = 0; i < groups.length; i++) {
                    if (groups[i].getKey().equals(activeCard)) {
                        errorFound = false;
                        break;
                    }
                }
            }
            // With skipAlerts set, a failed check is neither reported nor blocking, and the OK
            // result is still returned.
            if (errorFound && !skipAlerts) {
                LocalizedStrings ls = LocalizedStrings.getInstance();
                Launcher.showAlert(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
                return null;
            }
        }
        return DirectoryOptionsDialog.result;
    }

    public DirectoryOptionsDialog(Frame owner, String title, String firstDir,
            String prefix, boolean showFormat, boolean createDirOption, 
            boolean flattenOption, boolean groupsOption) {
        super(owner, title, true);
        // Both statics are cleared before the defaults are computed.
        DirectoryOptionsDialog.selectedDir = null;
        DirectoryOptionsDialog.prefix = null;
        LocalizedStrings ls = LocalizedStrings.getInstance();
        // The dialog is flagged as new only when its title equals a particular localized string.
        isNew = title.equals(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        String defaultPath = null;
        // For a file path the parent folder is used, so "/a/b/x.txt" becomes "/a/b"; with no
        // firstDir the launcher's root path is used.
        if (firstDir != null) {
            File file = new File(firstDir);
            if (file.isFile()) {
                file = file.getParentFile();
            }
            defaultPath = file.getPath();
        } else defaultPath = Launcher.getRootPath();
        DirectoryOptionsDialog.selectedDir = defaultPath;
        DirectoryOptionsDialog.prefix = prefix;
        // Dialog assembly
        Container content = getContentPane();
        content.setLayout(new DialogLayout());
        setResizable(false);
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        row.add(new JLabel(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));
        this.prefixField = new JTextField(prefix, 20);
        row.add(this.prefixField);
        content.add(row);
        // Defaults are copy-metadata off, the next three on and flatten off; a box left out of the
        // layout still reports this default on OK.
        this.copyMetadataBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), false);
        this.includeSubfoldersBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
        this.overwriteBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
        this.preserveDatesBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
        this.flattenBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), false);
        if (createDirOption) {
            content.add(this.copyMetadataBox);
            content.add(this.includeSubfoldersBox);
            content.add(this.overwriteBox);
            content.add(this.preserveDatesBox);
        }
        if (flattenOption) content.add(this.flattenBox);
        this.groupsBox = new JCheckBox(
                ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                true);
        // The groups box is visible, enabled and checked only when the track list has at least one
        // track.
        boolean groupsExist = false;
        if (Launcher.getMainFrame()
                .getLayoutModel().getTrackList().getTracks().length > 0)
            groupsExist = true;
        this.groupsBox.setEnabled(groupsExist);
        this.groupsBox.setSelected(groupsExist);
        this.groupsBox.setVisible(groupsExist);
        content.add(this.groupsBox);
        // Without the groups option these boxes are hidden but forced on, and the groups box is
        // forced off, so OK reports fixed values. The overwrite and flatten boxes are not
        // affected.
        if (!groupsOption) {
            this.copyMetadataBox.setSelected(true);
            this.copyMetadataBox.setEnabled(false);
            this.copyMetadataBox.setVisible(false);
            this.includeSubfoldersBox.setSelected(true);
            this.includeSubfoldersBox.setEnabled(false);
            this.includeSubfoldersBox.setVisible(false);
            this.preserveDatesBox.setSelected(true);
            this.preserveDatesBox.setEnabled(false);
            this.preserveDatesBox.setVisible(false);
            this.groupsBox.setSelected(false);
            this.groupsBox.setEnabled(false);
            this.groupsBox.setVisible(false);
        }
        if (showFormat) {
            this.formatCombo = new JComboBox(new String[] {
                    ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                    ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                    ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                    ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) });
            content.add(this.formatCombo);
        }
        row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        row.add(new JLabel(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));
        this.pathField = new JTextField(defaultPath, 30);
        this.pathField.setBorder(new BevelBorder(BevelBorder.LOWERED));
        this.pathField.setFont(owner.getFont());
        // Editing is disabled so the path can only come from the Browse chooser.
        this.pathField.setEditable(false);
        this.pathField.setText(defaultPath);
        row.add(this.pathField);
        this.browseButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        row.add(this.browseButton);
        content.add(row);       
        row = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
        // OK takes the cancel button's size; button order depends on the file dialog mode
        this.okButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        this.cancelButton = new JButton(ls.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        this.okButton.setPreferredSize(this.cancelButton.getPreferredSize());
        // Pressing Enter in the dialog fires OK.
        this.getRootPane().setDefaultButton(this.okButton);
        // Embedded file-dialog mode puts Cancel before OK; otherwise OK comes first.
        if (FileDialogs.isEmbeddedMode()) {
            row.add(this.cancelButton);
            row.add(this.okButton);
        }
        else {
            row.add(this.okButton);
            row.add(this.cancelButton);
        }
        content.add(row);
        // Listeners are added last, after every button exists, because actionPerformed compares
        // the event source against these fields.
        this.browseButton.addActionListener(this);
        this.okButton.addActionListener(this);
        this.cancelButton.addActionListener(this);
        // Sizing happens before centring, since centring needs the final size.
        pack();
        setLocationRelativeTo(owner);
    }
    
    public static boolean isNew() {
        return isNew;
    }
    
    public static boolean bindEscapeKey() {
        return applyGroups;
    }
    
    /**
     * Lets callers set the flag without opening the dialog; the next constructor call overwrites
     * it from the title.
     */
    public static void setNew(boolean value) {
        isNew = value;
    }
    
    /**
     * Overrides the groups flag that shouldApplyGroups reports, without showing the dialog.
     */
    public static void setApplyGroups(boolean value) {
        applyGroups = value;
    }
}
