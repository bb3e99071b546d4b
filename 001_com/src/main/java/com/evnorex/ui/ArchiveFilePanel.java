/*
 * Lets the user pick an input file and an output location with two browse buttons, and returns the
 * chosen paths through getInputPath and getOutputPath. Both text fields stay disabled, so paths
 * enter only through handleBrowse and reset. handleBrowse builds a new JFileChooser for each
 * click, checks the selection, and writes the canonical path into the matching field. A valid
 * input also enables the output button and fills the output field with a path proposed next to the
 * input file. The seven rows are laid out in a GridBagLayout using constraints copied from
 * FormPanel.
 */
package com.evnorex.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import com.evnorex.gui.wizard.ResourceCache;

import unnamed.StringDecryptor;

public final class ArchiveFilePanel extends FormPanel {
    private JLabel outputLabel;
    /**
     * Created at the start of a browse and set back to null once the dialog closes, so a chooser
     * is not kept between clicks.
     */
    private JFileChooser chooser;
    private JLabel inputLabel;
    private JLabel hintLabel;
    /**
     * Holds the input field and its browse button side by side in one row of the panel's grid.
     */
    JPanel inputRow;
    private JLabel titleLabel = new JLabel(StringDecryptor.decryptXorString(""));
    private JTextField outputField;
    private JButton inputBrowseButton;
    private JTextField inputField;
    private JLabel outputTitleLabel;
    JPanel outputRow;
    /**
     * Disabled in the constructor and enabled only after a valid input file has been chosen, so
     * the output cannot be picked before the input.
     */
    private JButton outputBrowseButton;

    /**
     * Puts the text from decrypted strings into both path fields and leaves them disabled. Each
     * field is enabled only around setText and then disabled again, the same pattern handleBrowse
     * uses.
     */
    @Override
    public void reset() {
        this.inputField.setEnabled(true);
        this.outputField.setEnabled(true);
        this.inputField.setText(StringDecryptor.decryptXorString(""));
        this.outputField.setText(StringDecryptor.decryptXorString(""));
        this.inputField.setEnabled(false);
        this.outputField.setEnabled(false);
    }

    /**
     * Filters the chooser by a single extension. Directories always pass so the user can move
     * between folders. A file passes when the text after its last dot equals the extension under
     * String.equals.
     */
    final class ArchiverFileFilter extends FileFilter {
        private String extension;
        private String description = StringDecryptor.decryptXorString("");

        public void setDescription(String description) {
            this.description = description;
        }

        ArchiverFileFilter() {
            this.extension = StringDecryptor.decryptXorString("");
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                return true;
            } else {
                String name;
                (name = file.getName()).toLowerCase();
                int dot;
                // A name with no dot, such as "README", is rejected. For "backup.tar.gz" only "gz"
                // is compared.
                if ((dot = name.lastIndexOf('.')) < 0) {
                    return false;
                } else {
                    return name.substring(dot + 1).equals(this.extension);
                }
            }
        }
    }

    /**
     * One handler serves both browse buttons. event.getSource() decides, both before and after the
     * dialog, whether the input or the output is being chosen.
     */
    void handleBrowse(ActionEvent event) {
        // Each finished dialog sets chooser back to null below, so each click normally sets up a
        // new dialog with the settings for the button that was pressed.
        if (this.chooser == null) {
            ArchiverFileFilter filter = new ArchiverFileFilter();
            this.chooser = new JFileChooser();
            if (event.getSource().equals(this.inputBrowseButton)) {
                this.chooser.setDialogTitle(StringDecryptor.decryptXorString(""));
                this.chooser.setDialogType(JFileChooser.OPEN_DIALOG);
                filter.setDescription(StringDecryptor.decryptXorString(""));
                filter.setExtension(StringDecryptor.decryptXorString(""));
                this.chooser.setFileFilter(filter);
                // Starts in the directory named by the first decrypted path when that path exists
                // and is a directory. Otherwise it falls back to the second decrypted path.
                File startDirectory;
                if (!(startDirectory = new File(StringDecryptor.decryptXorString(""))).exists() || !startDirectory.isDirectory()) {
                    startDirectory = new File(StringDecryptor.decryptXorString(""));
                }

                this.chooser.setCurrentDirectory(startDirectory);
                // Without the accept-all filter, the extension filter is the only choice, so other
                // files stay hidden.
                this.chooser.removeChoosableFileFilter(this.chooser.getAcceptAllFileFilter());
            } else {
                this.chooser.setDialogTitle(StringDecryptor.decryptXorString(""));
                this.chooser.setDialogType(JFileChooser.SAVE_DIALOG);
                // Only directories can be selected here, although the checks below also accept an
                // existing file with the expected extension.
                this.chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                this.chooser.removeChoosableFileFilter(this.chooser.getAcceptAllFileFilter());
                // reach into the chooser's own component tree to relabel and hide standard controls
                Component[] children = ((Container) this.chooser.getComponents()[5]).getComponents();
                ((Container) children[3]).getComponent(3).setVisible(false);
                // The fixed indexes and casts assume a particular child layout of the chooser
                // under the active look and feel. With a different layout these lines throw
                // ClassCastException or ArrayIndexOutOfBoundsException.
                Component[] rowChildren = ((Container) children[1]).getComponents();
                ((JLabel) rowChildren[0]).setText(StringDecryptor.decryptXorString(""));
                rowChildren[2].setVisible(false);
                // The output filter gets a description but keeps the extension set in the filter's
                // constructor.
                filter.setDescription(StringDecryptor.decryptXorString(""));
                this.chooser.setFileFilter(filter);
            }

            // Holds the result of checking an approved selection. It is read only in the approve
            // branch, so a cancelled dialog never shows the warning.
            boolean invalid = false;
            // Any result other than APPROVE_OPTION (cancel, close or error) discards the chooser
            // and leaves both fields unchanged.
            if (this.chooser.showDialog((Component)null, StringDecryptor.decryptXorString("")) != JFileChooser.APPROVE_OPTION) {
                this.chooser = null;
            } else {
                File selected = this.chooser.getSelectedFile();
                // Dropped before the checks run, so the next click builds a new chooser whatever
                // the outcome.
                this.chooser = null;
                if (event.getSource().equals(this.inputBrowseButton)) {
                    // An input must be an existing regular file. A missing path or a directory is
                    // rejected.
                    if (!selected.exists()) {
                        invalid = true;
                    } else if (selected.isDirectory()) {
                        invalid = true;
                    } else {
                        // Only a valid input unlocks the output button.
                        this.outputBrowseButton.setEnabled(true);
                    }
                } else {
                    // The output starts as invalid and is accepted only by one of the two cases
                    // below. A path that does not exist stays invalid.
                    invalid = true;
                    if (selected.exists()) {
                        if (selected.isDirectory()) {
                            String inputPath;
                            // The output name comes from the input field. An input path shorter
                            // than five characters is rejected, and so is an empty one when no
                            // input was chosen.
                            if ((inputPath = this.inputField.getText()).length() < 5) {
                                invalid = true;
                            } else {
                                String baseName;
                                int dot;
                                if ((dot = (baseName = new File(inputPath).getName()).lastIndexOf('.')) < 0) {
                                    invalid = true;
                                } else {
                                    // Keeps the base name up to and including its last dot. For
                                    // example, "report.dat" has its dot at index 6 and gives
                                    // "report.". A decrypted extension is then appended, and the
                                    // result is joined to the chosen directory with a decrypted
                                    // separator.
                                    baseName = baseName.substring(0, dot + 1);
                                    baseName = baseName + StringDecryptor.decryptXorString("");
                                    baseName = selected.getPath() + StringDecryptor.decryptXorString("") + baseName;
                                    selected = new File(baseName);
                                    invalid = false;
                                }
                            }
                        } else {
                            // An existing file is accepted only when the text after its last dot
                            // equals a decrypted value and that dot is not the first character, so
                            // a name like ".dat" fails.
                            invalid = true;
                            String name;
                            (name = selected.getName()).toLowerCase();
                            int dot;
                            if ((dot = name.lastIndexOf('.')) > 0 && name.substring(dot + 1).equals(StringDecryptor.decryptXorString(""))) {
                                invalid = false;
                            }
                        }
                    }
                }

                // On a rejected selection only a warning is shown. Neither field nor the output
                // button changes.
                if (invalid) {
                    JOptionPane.showMessageDialog(this, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                } else {
                    String canonicalPath;
                    try {
                        // getCanonicalPath resolves "." and ".." segments and may throw
                        // IOException. On any failure a warning is shown and the method returns
                        // without touching the fields.
                        canonicalPath = selected.getCanonicalPath();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(this, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""), JOptionPane.WARNING_MESSAGE);
                        return;
                    }

                    if (event.getSource().equals(this.inputBrowseButton)) {
                        this.inputField.setEnabled(true);
                        this.inputField.setText(canonicalPath);
                        this.inputField.setEnabled(false);
                        // Proposes an output next to the input. The file name is cut just before
                        // the first occurrence of a decrypted marker, a decrypted suffix is
                        // appended, and the result is joined to the input's parent. The parent
                        // comes from the selected File, not from its canonical path.
                        String parentPath = selected.getParent();
                        String fileName;
                        int separatorIndex = (fileName = selected.getName()).indexOf(StringDecryptor.decryptXorString(""));
                        fileName = fileName.substring(0, separatorIndex);
                        fileName = fileName + StringDecryptor.decryptXorString("");
                        this.outputField.setEnabled(true);
                        this.outputField.setText(parentPath + StringDecryptor.decryptXorString("") + fileName);
                        this.outputField.setEnabled(false);
                    } else {
                        // Writes the canonical path of the chosen output file, or of the file name
                        // derived from a chosen directory.
                        this.outputField.setEnabled(true);
                        this.outputField.setText(canonicalPath);
                        this.outputField.setEnabled(false);
                    }
                }
            }
        }

    }

    /**
     * Returns the field text, which in this code only handleBrowse and reset write.
     */
    String getInputPath() {
        return this.inputField.getText();
    }

    String getOutputPath() {
        return this.outputField.getText();
    }

    /**
     * Builds the labels, the two field-and-button rows and the browse listeners, then places the
     * seven rows in a single column.
     */
    public ArchiveFilePanel() {
        byte titleTopInset = 40;
        byte fieldColumns = 24;
        byte hintFontSize = 12;
        this.inputLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.outputLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.outputTitleLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.hintLabel = new JLabel(StringDecryptor.decryptXorString(""));
        this.inputField = new JTextField(fieldColumns);
        this.outputField = new JTextField(fieldColumns);
        this.inputBrowseButton = null;
        this.outputBrowseButton = null;
        this.chooser = null;
        this.inputRow = new JPanel();
        this.outputRow = new JPanel();
        this.inputRow.setOpaque(false);
        this.outputRow.setOpaque(false);
        this.inputRow.add(this.inputField);
        this.outputRow.add(this.outputField);
        // Both browse buttons share the same icon object loaded through ResourceCache.
        ResourceCache imageCache = (ResourceCache) ResourceCache.getInstance();
        ImageIcon browseIcon = new ImageIcon(imageCache.getImage(StringDecryptor.decryptXorString("")));
        this.inputBrowseButton = new JButton(browseIcon);
        // Shrinks the button margin to one pixel on each side and applies that Insets to both
        // buttons.
        Insets margin;
        (margin = this.inputBrowseButton.getMargin()).left = 1;
        margin.right = 1;
        margin.top = 1;
        margin.bottom = 1;
        this.inputBrowseButton.setActionCommand(StringDecryptor.decryptXorString(""));
        this.inputBrowseButton.setMargin(margin);
        this.inputBrowseButton.setOpaque(false);
        this.inputBrowseButton.setBorderPainted(false);
        this.outputBrowseButton = new JButton(browseIcon);
        this.outputBrowseButton.setActionCommand(StringDecryptor.decryptXorString(""));
        this.outputBrowseButton.setMargin(margin);
        this.outputBrowseButton.setOpaque(false);
        this.outputBrowseButton.setBorderPainted(false);
        this.outputBrowseButton.setEnabled(false);
        this.inputRow.add(this.inputBrowseButton);
        this.outputRow.add(this.outputBrowseButton);
        // Disabled fields stop the user from typing a path, so the text always comes from the
        // chooser or from reset.
        this.inputField.setEnabled(false);
        this.outputField.setEnabled(false);
        // Both listeners forward to handleBrowse, which tells the buttons apart by event source.
        this.inputBrowseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                ArchiveFilePanel.this.handleBrowse(event);
            }
        });
        this.outputBrowseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                ArchiveFilePanel.this.handleBrowse(event);
            }
        });
        byte titleFontSize = 14;
        byte labelFontSize = 12;
        this.titleLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.BOLD, titleFontSize));
        this.inputLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, labelFontSize));
        this.outputLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, labelFontSize));
        this.outputTitleLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.BOLD, 14));
        this.hintLabel.setFont(new Font(StringDecryptor.decryptXorString(""), Font.PLAIN, hintFontSize));
        this.setLayout(new GridBagLayout());
        // Each row clones the FormPanel template. GridBagConstraints.clone also copies insets, so
        // the top insets set below affect only the title and the output title.
        GridBagConstraints titleConstraints;
        (titleConstraints = this.copyConstraints()).gridy = 0;
        GridBagConstraints inputLabelConstraints;
        (inputLabelConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 1;
        GridBagConstraints inputRowConstraints;
        (inputRowConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 2;
        GridBagConstraints outputLabelConstraints;
        (outputLabelConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 3;
        GridBagConstraints outputTitleConstraints;
        (outputTitleConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 4;
        GridBagConstraints hintConstraints;
        (hintConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 5;
        GridBagConstraints outputRowConstraints;
        (outputRowConstraints = (GridBagConstraints)titleConstraints.clone()).gridy = 6;
        // Leaves a 40-pixel gap above the title and 10 pixels above the output title. The rows, at
        // gridy 0 to 6, are: title, input label, input row, output label, output title, hint,
        // output row.
        titleConstraints.insets.top = titleTopInset;
        outputTitleConstraints.insets.top = 10;
        this.add(this.titleLabel, titleConstraints);
        this.add(this.inputLabel, inputLabelConstraints);
        this.add(this.inputRow, inputRowConstraints);
        this.add(this.outputLabel, outputLabelConstraints);
        this.add(this.outputTitleLabel, outputTitleConstraints);
        this.add(this.hintLabel, hintConstraints);
        this.add(this.outputRow, outputRowConstraints);
    }
}
