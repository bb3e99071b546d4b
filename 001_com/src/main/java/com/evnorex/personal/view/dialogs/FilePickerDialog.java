/*
 * Shows a dialog with one checkbox for each file in the launcher's backup directory whose name
 * passes a suffix filter. Toggling a box adds that file to a static list or removes it. OK closes
 * the dialog and keeps the list. Cancel clears the list and then closes. Callers open the dialog
 * through show and then read the result through getSelectedFiles, so the list must be read after
 * the dialog has closed.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.StringDecryptor;

public final class FilePickerDialog extends BaseDialog implements ActionListener {
  JButton cancelButton;
  private File[] files;
  JButton okButton;
  /**
   * The list is static, so every instance shares it. It stays null until the first dialog is
   * built.
   */
  private static List<File> selectedFiles = null;

  public FilePickerDialog(Frame owner) {
    super(owner, Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
        true);
    Messages m = Messages.getInstance();
    // Each new dialog replaces the shared list with an empty one, so any selection left from an
    // earlier dialog is dropped.
    this.selectedFiles = new ArrayList<File>();
    Container c = getContentPane();
    c.setLayout(new DialogLayout());
    this.setResizable(false);
    loadFiles();
    Dimension gap = new Dimension(300, 10);
    c.add(Box.createRigidArea(gap));

    final JPanel checkBoxes = new JPanel();
    checkBoxes.setLayout(new BoxLayout(checkBoxes, BoxLayout.Y_AXIS));
    checkBoxes.setAlignmentX(Component.LEFT_ALIGNMENT);

    // files stays null when the backup path is not a directory, and the panel is then left with no
    // checkboxes.
    if (this.files != null) {
      for (final File file : this.files) {
        String name = file.getName();
        // lastIndexOf returns -1 when the marker is absent and substring(0, -1) throws, so every
        // listed name has to contain the marker.
        int i = name.lastIndexOf(StringDecryptor.decryptWithCallerKey(""));
        name = name.substring(0, i);
        if (name.startsWith(StringDecryptor.decryptWithCallerKey(""))) {
          // A name that starts with the given prefix loses its first four characters.
          name = name.substring(4);
        }
        final JCheckBox box;
        box = new JCheckBox(name, false);
        checkBoxes.add(box);
        // The listener captures its own box and file, so each checkbox adds or removes only its
        // own file. List.remove drops only the first matching entry.
        box.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            if (box.isSelected()) {
              selectedFiles.add(file);
            } else {
              selectedFiles.remove(file);
            }
          }
        });
      }
    }

    JScrollPane scroll = new JScrollPane(checkBoxes);
    scroll.setPreferredSize(new Dimension(20, 100));
    scroll.getVerticalScrollBar().setUnitIncrement(6);
    c.add(scroll);
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));
    okButton = new JButton(m.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
    getRootPane().setDefaultButton(okButton);

    cancelButton = new JButton(m.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

    // Add the buttons to the panel in the correct order
    if (FileDialogs.isEmbeddedMode()) {
      buttonPanel.add(cancelButton);
      buttonPanel.add(okButton);
    } else {
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
    }
    c.add(buttonPanel);

    // Add listeners
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);

    // Give both buttons the size of the wider one
    this.pack();
    Dimension buttonDimension;
    // The first pack gives the buttons real sizes to compare. For example, if Cancel is 80 wide
    // and OK is 60, OK receives Cancel's preferred size.
    if (cancelButton.getSize().width > okButton.getSize().getWidth()) {
      buttonDimension = cancelButton.getPreferredSize();
      okButton.setPreferredSize(buttonDimension);
      okButton.setMinimumSize(buttonDimension);
      okButton.setMaximumSize(buttonDimension);
      okButton.setSize(buttonDimension);
    } else {
      buttonDimension = okButton.getPreferredSize();
      cancelButton.setPreferredSize(buttonDimension);
      cancelButton.setMinimumSize(buttonDimension);
      cancelButton.setMaximumSize(buttonDimension);
      cancelButton.setSize(buttonDimension);
    }
    // Packs a second time so the layout uses the equalized button sizes.
    this.pack();

    this.setLocationRelativeTo(owner);
  }

  /**
   * Leaves files untouched, and so null, when the backup directory is missing. Otherwise files
   * holds only the names that end with the filter's suffix.
   */
  private void loadFiles() {
    final File backupDir = new File(Launcher.getBackupPath());
    if (backupDir.isDirectory()) {
      this.files = backupDir.listFiles(new FilenameFilter() {
        public boolean accept(File directory, String name) {
          if (name.endsWith(StringDecryptor.decryptWithCallerKey(""))) {
            return true;
          }
          return false;
        }
      });
    }
  }

  /**
   * Both checks run on every event. Cancel empties the list before disposing, so a later
   * getSelectedFiles call returns an empty list.
   */
  public void actionPerformed(ActionEvent ev) {
    if (ev.getSource().equals(this.cancelButton)) {
      this.selectedFiles.clear();
      this.dispose();
    }
    if (ev.getSource().equals(this.okButton)) {
      this.dispose();
    }
  }

  public static void show(MainFrame perspective) {
    FilePickerDialog fileChooser = new FilePickerDialog(perspective.getActiveFrame());
    fileChooser.setVisible(true);
  }

  /**
   * Returns the shared list itself, which callers can change. It is null if no dialog has been
   * constructed yet.
   */
  public static List<File> getSelectedFiles() {
    return selectedFiles;
  }
}
