/*
 * Lets the user pick a source file and a target folder, shows both as read-only text, and exposes
 * them through getSourcePath and getTargetPath. Both buttons call chooseFile, which tells them
 * apart by event source. Accepting a source file enables the target button and fills in a default
 * target beside the source. Choosing a target folder builds a file name from the current source.
 * The chooser field doubles as a guard against opening a second dialog, and onActivate clears both
 * fields whenever the panel is shown.
 */
package com.evnorex.gui.wizard;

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

import unnamed.StringDecryptor;

/**
 * Source file and target folder selection panel.
 */
public final class PathPanel extends BasePanel {

    private JLabel headerLabel   = new JLabel (StringDecryptor.decrypt(""));
    private JLabel detailLabel   = new JLabel (StringDecryptor.decrypt(""));
    private JLabel noteLabel     = new JLabel (StringDecryptor.decrypt(""));
    private JLabel sourceLabel   = new JLabel (StringDecryptor.decrypt(""));
    private JLabel sectionLabel  = new JLabel (StringDecryptor.decrypt(""));

    /**
     * Both fields are disabled so they change only through the dialogs; every write below wraps
     * setText between enable and disable calls.
     */
    private JTextField          sourceField  = new JTextField(24); // source file name
    private JTextField          targetField = new JTextField(24); // target folder

    private JButton             browseButton = null;
    private JButton             applyButton = null;
    private JFileChooser        chooser      = null;

    JPanel                sourcePanel = new JPanel();  // source file name
    JPanel                targetPanel = new JPanel();  // target folder

    public PathPanel() {
        super();
        GridBagConstraints gbc;

        sourcePanel.setOpaque(false);
        targetPanel.setOpaque(false);
        sourcePanel.add(sourceField);
        targetPanel.add(targetField);

        ResourceCache config = (ResourceCache)ResourceCache.getInstance();
        // Both buttons share one icon and the Insets object taken from browseButton. applyButton
        // starts disabled and is enabled only once a valid source file has been chosen.
        ImageIcon buttonIcon = new ImageIcon (config.getImage(StringDecryptor.decrypt("")));
        browseButton = new JButton(buttonIcon );
        Insets margin = browseButton.getMargin();
        margin.left = 1;
        margin.right = 1;
        margin.top = 1;
        margin.bottom = 1;
        browseButton.setActionCommand(StringDecryptor.decrypt(""));
        browseButton.setMargin(margin);
        browseButton.setOpaque(false);
        browseButton.setBorderPainted(false);

        applyButton = new JButton(buttonIcon);
        applyButton.setActionCommand(StringDecryptor.decrypt(""));
        applyButton.setMargin(margin);
        applyButton.setOpaque(false);
        applyButton.setBorderPainted(false);
        applyButton.setEnabled(false);

        sourcePanel.add(browseButton);
        targetPanel.add(applyButton);
        sourceField.setEnabled(false);
        targetField.setEnabled(false);

        // Both listeners forward to chooseFile, which treats any event whose source is not
        // browseButton as a click on the target button.
        browseButton.addActionListener (
            new ActionListener() {
                public void actionPerformed (ActionEvent e) {
                      chooseFile(e);
                }
            });
        applyButton.addActionListener (
            new ActionListener() {
                public void actionPerformed (ActionEvent e) {
                      chooseFile(e);
                }
            });

        headerLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 14));
        noteLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
        sourceLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));
        sectionLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.BOLD, 14));
        detailLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12));

        setLayout(new GridBagLayout());

        // Rows 1 to 6 are clones taken before the insets change, so the 40 px top gap goes only to
        // the header and the 10 px gap only to the section label.
        gbc = defaultConstraints();
        gbc.gridy = 0;

        GridBagConstraints gbc1 = (GridBagConstraints) gbc.clone();
        gbc1.gridy  = 1;
        GridBagConstraints gbc2 = (GridBagConstraints) gbc.clone();
        gbc2.gridy  = 2;
        GridBagConstraints gbc3 = (GridBagConstraints) gbc.clone();
        gbc3.gridy  = 3; 
        GridBagConstraints gbc4 = (GridBagConstraints) gbc.clone();
        gbc4.gridy  = 4;
        GridBagConstraints gbc5 = (GridBagConstraints) gbc.clone();
        gbc5.gridy  = 5; 
        GridBagConstraints gbc6 = (GridBagConstraints) gbc.clone();
        gbc6.gridy  = 6;

        gbc.insets.top   = 40;
        gbc4.insets.top  = 10;

        add(headerLabel, gbc);
        add(noteLabel, gbc1);
        add(sourcePanel, gbc2);        // browse field
        add(sourceLabel, gbc3);
        add(sectionLabel, gbc4);
        add(detailLabel, gbc5);
        add(targetPanel, gbc6); // browse field
    }

    /**
     * A non-null chooser means a dialog is in progress. Every path after showDialog returns resets
     * chooser to null, so the next click can open a new one.
     */
    void chooseFile (ActionEvent e) { 
         if (chooser != null) {
             return; // A dialog is already open
         }

         // Directories are always accepted so the user can navigate. A file must have a dot, and
         // the text after its last dot must equal extension exactly; for example, "a.b.x" compares
         // "x", and a name without a dot is rejected.
         final class ArchiverFileFilter extends FileFilter {
             private String description = StringDecryptor.decrypt("");
             private String extension   = StringDecryptor.decrypt("");      
    
             public boolean accept(final File file) {
                 if (file.isDirectory()) {
                     return true;
                 }
                 final String name = file.getName();
                 name.toLowerCase();
                 int  eps = name.lastIndexOf('.');
                 if (eps < 0) {
                     return false;
                 }
                 if (!name.substring(eps+1).equals(extension)) {
                     return false;
                 }
                 return true;
             }
             public String getDescription() {
                 return description;
             }
             public void setDescription(String description) {
                 this.description = description;
             }
             public void setExtension (String extension) {
                 this.extension = extension;
             }
         }
 
        ArchiverFileFilter arcFilter = new ArchiverFileFilter();
        chooser      = new JFileChooser();
       if (e.getSource().equals(browseButton)) {
          chooser.setDialogTitle  (StringDecryptor.decrypt(""));
          chooser.setDialogType(JFileChooser.OPEN_DIALOG);
          arcFilter.setDescription(StringDecryptor.decrypt(""));
          arcFilter.setExtension(StringDecryptor.decrypt(""));
          chooser.setFileFilter (arcFilter);
          // The dialog starts in the first candidate folder if it exists and is a directory,
          // otherwise in the second.
          File dataPath = new File(StringDecryptor.decrypt(""));
          if (!dataPath.exists() || !dataPath.isDirectory()) {
            dataPath = new File(StringDecryptor.decrypt(""));
          }
          chooser.setCurrentDirectory(dataPath);
          // With accept-all removed, the custom filter is the only choice in the source dialog.
          chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
       }
        else {
          chooser.setDialogTitle  (StringDecryptor.decrypt(""));
          chooser.setDialogType(JFileChooser.SAVE_DIALOG);
          chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
          chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
          // Reach into the chooser's own component tree to hide and relabel parts of it
          Container container = (Container)chooser;
          // The indices follow the child order of the chooser under the active look and feel; a
          // different layout picks other components or throws ArrayIndexOutOfBoundsException or
          // ClassCastException.
          Component c0 = container.getComponents()[5];
          container = (Container)c0;
          Component[] cA1 = container.getComponents();
          Component c1 = cA1[3];
          Component c2 = cA1[1];
          container = (Container)c2;
          cA1 = container.getComponents();
          c2 = cA1[0];
         Component c3 = cA1[2];
         container = (Container)c1;
         cA1 = container.getComponents();
         Component c4 = cA1[3];
         
         // Two of the located components are hidden, and c2 is relabelled, which requires it to be
         // a JLabel.
         c4.setVisible(false);
         
         ((JLabel)c2).setText(StringDecryptor.decrypt(""));
         c3.setVisible(false);
         
         arcFilter.setDescription(StringDecryptor.decrypt(""));
     chooser.setFileFilter(arcFilter);
     }

    boolean illegalFile = false;
    // showDialog is modal and uses a custom approve-button text; cancelling or closing the dialog
    // leaves both fields unchanged.
    int       returnVal = chooser.showDialog(null, StringDecryptor.decrypt(""));
    if (returnVal != JFileChooser.APPROVE_OPTION) {
      chooser = null;
      return;
    }

    File createInequalFile = chooser.getSelectedFile();
    chooser = null;

    // test the correctness of opened file
    if (e.getSource().equals(browseButton)) {
      if (!createInequalFile.exists()) { //dosen't exist. very strange coz the selected from list
        illegalFile = true;
      }
      else if (createInequalFile.isDirectory()) {     //there's something wrong. can't be a directory  
        illegalFile = true;
      }
      else { 
        applyButton.setEnabled(true);
      }
    }
    else {
      // A chosen directory is valid only if the source text has at least 5 characters and its file
      // name contains a dot. The target then becomes folder, separator string, source name up to
      // and including its last dot, and a suffix; for example, source "report.x" gives "report."
      // plus the suffix.
      illegalFile = true;  //assume its a wrong file. false it if its a true
      if (createInequalFile.exists()) {
         if (createInequalFile.isDirectory()) { //if its a directory
           String sourcePath = new String(sourceField.getText());
           if (sourcePath.length()<5) {
             illegalFile = true;
           }
           else {
             File sourceFile =new File(sourcePath);
             String baseName = sourceFile.getName();
             int eL=baseName.lastIndexOf('.');
             if (eL<0) {
              illegalFile = true;
             } 
           else {
             baseName = baseName.substring(0,eL+1);
             baseName = baseName + StringDecryptor.decrypt("");
             baseName = createInequalFile.getPath() + StringDecryptor.decrypt("") + baseName;
             createInequalFile = new File(baseName);
             illegalFile = false;
           }
         }
         } else {
         // An existing non-directory passes only if its name has a dot after the first character
         // and the text after the last dot equals the constant; a selection that does not exist
         // stays invalid.
         String fileName = createInequalFile.getName();
         fileName.toLowerCase();
         int i;
           if ((i=fileName.lastIndexOf('.'))>0) {
              fileName = fileName.substring(i+1);
              if (fileName.equals(StringDecryptor.decrypt(""))) {
                 illegalFile = false; 
              }
           }
         }
       }
   } // else

// if there's someting wrong with file
   if ( illegalFile ) {
      JOptionPane.showMessageDialog (
          this, StringDecryptor.decrypt(""), 
          StringDecryptor.decrypt(""), 
          JOptionPane.WARNING_MESSAGE
      );
      return;
    }

    String finalPath=null;
    try {
      // getCanonicalPath resolves relative parts such as ".." and can throw IOException, which is
      // reported with a warning in the same way.
      finalPath = createInequalFile.getCanonicalPath();
    }
    catch (Exception popupDebug) {
      JOptionPane.showMessageDialog (
          this,           StringDecryptor.decrypt(""), 
          StringDecryptor.decrypt(""), 
          JOptionPane.WARNING_MESSAGE);
      return;
    }
    if (e.getSource().equals(browseButton)) {
      sourceField.setEnabled(true);
      sourceField.setText(finalPath);
      sourceField.setEnabled(false);
    // The default target uses the parent of the selected file as returned by the chooser. The name
    // is cut before the first occurrence of a constant and a suffix is added; if that constant
    // first appears at index 4, the first 4 characters are kept.
    String targetPath = createInequalFile.getParent();
    String fileName   = createInequalFile.getName();
    int fixer = fileName.indexOf(StringDecryptor.decrypt(""));
    fileName = fileName.substring(0,fixer);
    fileName = fileName + StringDecryptor.decrypt("");
    targetField.setEnabled(true);
    targetField.setText(targetPath + StringDecryptor.decrypt("") + fileName);
    targetField.setEnabled(false);
    } else {
      targetField.setEnabled(true);
      targetField.setText(finalPath);
      targetField.setEnabled(false);
    }
   
}

/**
 * Both getters return the displayed text, which stays at the reset value from onActivate until a
 * dialog succeeds.
 */
String getTargetPath() {
    return targetField.getText();
}

String getSourcePath() {
      return sourceField.getText();
}

    /**
     * Reset the panel.
     */
    @Override
    public void onActivate() {
        // Clears both paths each time the panel is activated, which leaves applyButton in whatever
        // state the last source choice set.
        sourceField.setEnabled(true);
        targetField.setEnabled(true);
        sourceField.setText(StringDecryptor.decrypt(""));
        targetField.setText(StringDecryptor.decrypt(""));
        sourceField.setEnabled(false);
        targetField.setEnabled(false);
    }
}
