/*
 * A Swing dialog for choosing what to attach: a file from the templates folder, a document type
 * found by the shell-new scan, a screen capture, or a link to a file, folder or URL.
 * chooseAttachment builds the dialog. The constructor loads the icons, waits until checkShellNew
 * has finished, fills and sorts the item list, then lays out the controls. Each button or list
 * click runs a handler that stores the choice in the static result, hasResult and isUrl fields and
 * then disposes the dialog. chooseAttachment then returns result, where null means no choice was
 * made.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.widgets.layout.wrap.WrapLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class AttachmentDialog extends BaseDialog
{
   /**
    * These icons are static and shared by every dialog and by the cell renderer. initComponents
    * replaces each one with a 32x32 copy, so dialogs built later scale the copy that is already
    * 32x32.
    */
   private static ImageIcon fileIcon =
      new ImageIcon(ImageLoader.getIconUrl("default"));
   
   private static ImageIcon folderIcon =
      new ImageIcon(ImageLoader.getIconUrl("folder"));
   
   private static ImageIcon templatesIcon =
      new ImageIcon(ImageLoader.getIconUrl("multipleFileTypes"));
      
   /**
    * Stays null until the first dialog is built. It is then set once, to the platform URL icon or
    * to the bundled html icon.
    */
   private static ImageIcon urlIcon = null;
 
   /**
    * This marker is the path of the screen capture item, so chooseAttachment returns it as-is when
    * that item is clicked.
    */
   public static final String SCREEN_CAPTURE_EXTENSION = ".IMAGE_CAPTURE_EXTENSION";
   
   /**
    * Written by the event handlers before dispose and read by chooseAttachment. It is static, so
    * only one choice is held at a time.
    */
   private static String result = null;
   
   public static boolean hasResult = false;
   
   /**
    * True only after onLinkUrl. The file, folder and list item handlers set it back to false.
    */
   public static boolean isUrl = false;
   
   /**
    * Holds AttachmentItem objects in order: templates first, then shell-new entries, then screen
    * capture. loadAttachmentItems sorts it before handing it to the list.
    */
   Vector items = new Vector();
   
   /**
    * One list entry: name is the text shown, path is what chooseAttachment returns, and isTemplate
    * picks the icon and the sort group.
    */
   class AttachmentItem implements Comparable
   {
      
      String name;
      String path;
      boolean isTemplate;
      
      AttachmentItem(String s, String p, boolean b) {
         name = s;
         path = p;
         isTemplate = b;
      }
      
      /**
       * Sorts templates before everything else, then by name with String.compareTo, which is
       * case-sensitive. For example, template "Zeta" comes before non-template "Alpha", and "Memo"
       * comes before "memo".
       */
      public int compareTo(Object o) {
         if (o instanceof AttachmentItem) {
            AttachmentItem ai = (AttachmentItem) o;
            if (isTemplate != ai.isTemplate) {
               if (isTemplate) {
                  return -1;
               }
               else {
                  return 1;
               }
            }
            return name.compareTo(ai.name);
         }
         else {
            // Shouldn't happen
            return 0;
         }
      }
      
   }

   /**
    * The work is done in order: resolve the URL icon, finish the shell-new scan, build the list,
    * then build the components, because initComponents adds the list that loadAttachmentItems
    * creates.
    */
   public AttachmentDialog(Frame frame)
   {
      super(frame, UiTextKeys.getInstance().getLabel("DIALOG_ADD_ATTACHMENT_TEXT"), true);
      
      if ( urlIcon == null) {
          // In screen saver mode, and on systems other than Windows, the bundled html icon is
          // used.
          if (OperatingSystem.isWindows() &&
                    !App.screenSaverMode )
          {
              String iconPath = OperatingSystem.getUrlIconPath();
              if (iconPath != null) {
                  Image img = ImageLoader.loadImage(new File(iconPath));
                  if (img != null) {
                      urlIcon = new ImageIcon(img);
                  }
              }
      }
      // This covers every case where no platform icon was found: not Windows, no icon path, or an
      // image that failed to load.
      if ( urlIcon == null ) {
             urlIcon =            
                new ImageIcon(ImageLoader.getIconUrl("html"));  
          }
      }
      
      
      // First, load up document templates
            
      checkShellNew();
      
      // checkShellNew returns at once if another caller is already scanning. This loop then polls
      // every 500 ms until that scan sets shellInitialized, so the shell-new tables are complete
      // before they are read.
      while ( !shellInitialized ) {
          System.out.println("waiting for shell commands to initialize");
          try {
              Thread.sleep(500);
          } catch ( InterruptedException ex ) {
              // can be ignored
          }
      }
      
      loadAttachmentItems();
      
      // If building the components fails, the stack trace is printed and the dialog is still
      // packed and shown.
      try {
         initComponents();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      
      pack();
      setLocationRelativeTo(frame);      
   }

   /**
    * Builds the items and assigns attachmentList. Its JList replaces the empty one created with
    * the field, so this must run before initComponents adds the list to the scroll pane.
    */
   private void loadAttachmentItems() {
      
      // Find and sort templates

      String pathToTemplates = App.getTemplatesPath();
      // If the folder is missing or cannot be read, listFiles returns null. The null check below
      // turns that into no templates.
      File templatesFolder = new File(pathToTemplates);
      File [] files = templatesFolder.listFiles(new TemplateFileFilter());      
      if ( files == null ) {
         files = new File[0];
      }
      for (int i = 0; i < files.length; i++) {        
         String name = files[i].getName();
         // Only the last extension is removed: "Report.final.docx" becomes "Report.final", and a
         // name with no dot stays whole.
         int iDot = name.lastIndexOf('.');
         if ( iDot != -1 ) {
            name = name.substring(0,iDot);   
         }            
         items.add(new AttachmentItem(name, files[i].getAbsolutePath(), true));
      }
     
      
      // Add fixed commands
      
      Enumeration eKeys = shellNewLabels.keys();
      // The shell-new keys are copied and sorted because Hashtable enumeration has no defined
      // order.
      Vector keyVector = new Vector();
      while ( eKeys.hasMoreElements() ) {
         keyVector.add(eKeys.nextElement());
      }
      
      Collections.sort(keyVector);
      Enumeration e = keyVector.elements();
      while ( e.hasMoreElements() ) {
         
         String key = (String)e.nextElement();     
         String name = (String) shellNewLabels.get(key);
         
         // first check the shell new files
         File f = (File) shellNewFiles.get(key);
         // The path comes from shellNewFiles if present, otherwise from shellNewFallbackFiles,
         // otherwise the key itself. The two checks below are exclusive, so each key adds exactly
         // one item.
         if ( f == null ) {
            // next check the fallback files
            f = (File) shellNewFallbackFiles.get(key);
         }
         
         if ( f == null ) {
            // No file found - the key itself is used
            items.add(new AttachmentItem(name, key, false));
         }
         
         if ( f != null ) {
            items.add(new AttachmentItem(name, f.getPath(), false));
         }
      }
      
      // Add screen capture
      items.add(new AttachmentItem(UiTextKeys.getInstance().getLabel("ATTACHMENT_FILE_TYPE_SCREEN_CAPTURE"), 
         SCREEN_CAPTURE_EXTENSION, false));
            
      // list
      
      if (items.size() == 0) {
         // In this branch the list holds the plain message string and gets no custom renderer,
         // because AttachmentCellRenderer casts every value to AttachmentItem.
         String noDocMessage =
            UiTextKeys.getInstance().getLabel("DIALOG_ADD_ATTACHMENT_NO_TEMPLATES_FOUND_TEXT");
         Vector emptyVector = new Vector();
         emptyVector.add(noDocMessage);
         attachmentList = new JList(emptyVector);
      }
      else {
         Collections.sort(items);
         attachmentList = new JList(items);
         attachmentList.setCellRenderer(new AttachmentCellRenderer());
      }

      // A click is handled through getSelectedIndex and getSelectedValue, which report only the
      // first selected entry.
      attachmentList.setSelectionMode(
         ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      attachmentList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
      // With HORIZONTAL_WRAP, a row count of -1 makes the list fill each row as far as the visible
      // width allows before wrapping.
      attachmentList.setVisibleRowCount(-1);
   }
   
   /**
    * result is cleared after the dialog is built and before it is shown, so a choice from an
    * earlier dialog is not returned. The value returned is whatever the handlers stored before
    * setVisible returns.
    */
   public static String chooseAttachment(MainFrame mainWindow) {
      AttachmentDialog dialog = new AttachmentDialog(mainWindow);
      result = null;
      dialog.setVisible(true);
      return result;
   }
   
   /**
    * The returned copy is 32x32 with smooth scaling. Flushing the source image releases its loaded
    * image data, and the caller keeps only the copy.
    */
   private ImageIcon scaleIcon( ImageIcon icon ) {
      ImageIcon scaled =
         new ImageIcon(icon.getImage().getScaledInstance(
                  32,32,Image.SCALE_SMOOTH));
      icon.getImage().flush();
      return scaled;
   }
      
   private void initComponents() throws Exception
   {
       
       // scale
       
       fileIcon = scaleIcon(fileIcon);
       // All four static icons are reassigned here. The renderer reads fileIcon and templatesIcon
       // after this, so it also draws the scaled versions.
       folderIcon = scaleIcon(folderIcon);
       urlIcon = scaleIcon(urlIcon);
       templatesIcon = scaleIcon(templatesIcon);
       
      UiTextKeys languageManager = UiTextKeys.getInstance();
     
      // Cancel Button
      cancelButton.setText(languageManager.getLabel("BUTTON_CANCEL_TEXT"));
      cancelButton.addActionListener(new CancelActionListener(this));
      
      linkFileButton.setText(
         languageManager.getLabel("DIALOG_ADD_ATTACHMENT_LINK_TO_FILE_BUTTON_TEXT"));
      linkFileButton.setIcon(fileIcon);
      linkFileButton.addActionListener(new BrowseFileListener(this));
      
      linkUrlButton.setText(
         languageManager.getLabel("DIALOG_ADD_ATTACHMENT_LINK_TO_URL_BUTTON_TEXT"));
      linkUrlButton.setIcon(urlIcon);
      linkUrlButton.addActionListener(new AddUrlListener(this));
      
      linkFolderButton.setText(
         languageManager.getLabel("DIALOG_ADD_ATTACHMENT_LINK_TO_FOLDER_BUTTON_TEXT"));
      linkFolderButton.setIcon(folderIcon );
      linkFolderButton.addActionListener(new BrowseFolderListener(this));
      
      templatesButton.setText(
         languageManager.getLabel("DIALOG_ADD_ATTACHMENT_TEMPLATES_BUTTON_TEXT"));
      templatesButton.setIcon(templatesIcon);
      templatesButton.addActionListener(new OpenTemplatesListener(this));
      
      // Buttons from 2 rows
      JPanel buttons = new JPanel(new GridLayout(2,2,4,4));
      // The 2x2 grid with 4 px gaps puts File and Templates in the first row and Folder and URL in
      // the second.
      buttons.add(linkFileButton);
      buttons.add(templatesButton);
      buttons.add(linkFolderButton);
      buttons.add(linkUrlButton);
      
      JPanel cancel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      cancel.add(cancelButton);
      
      // note
      descriptionLabel.setBorder(null);
      descriptionLabel.setText(
         languageManager.getLabel("DIALOG_ADD_ATTACHMENT_DESCRIPTION"));
      
      // WrapLayout places the description, the list, the button grid and the cancel row in the
      // order they are added below.
      getContentPane().setLayout(layout);
      setResizable(false);
      
      listScroll.setBorder(
         BorderFactory.createLineBorder(Color.black));
      
      attachmentList.setBorder(
         BorderFactory.createLoweredBevelBorder());
      
      // Any mouse click on the list, not only a double click, is treated as choosing the selected
      // item.
      attachmentList.addMouseListener(new ItemMouseListener(this));
     
      // Assemble
      
      getContentPane().add(descriptionLabel, null);
      getContentPane().add(listScroll);
      
      // The list is shown inside the scroll pane's viewport, so the grid can scroll when it wraps
      // to more rows than fit.
      listScroll.getViewport().add(attachmentList);
      getContentPane().add(buttons, null);
      getContentPane().add(cancel, null);
      
   }
   
   // Controls
   
   JButton cancelButton = new JButton();
   JButton linkFileButton = new JButton();
   JButton linkUrlButton = new JButton();
   JButton templatesButton = new JButton();
   JButton linkFolderButton = new JButton();
   JLabel descriptionLabel = new JLabel();
   WrapLayout layout = new WrapLayout();
   JList attachmentList = new JList();
   JScrollPane listScroll = new JScrollPane();
   Component verticalStrut = Box.createVerticalStrut(8);
   
   // Events
   
   public void onCancel(ActionEvent e) {
      // A null result makes chooseAttachment report that nothing was chosen.
      result = null;
      dispose();
   }
   
   /**
    * Starts browsing in the last linked file's path if one is saved, otherwise in the documents
    * folder. The chosen path is saved as the start for next time.
    */
   public void onLinkFile(ActionEvent e) {
      String startFolder = App.getMainWindow().userSettings.lastLinkFilePath;
      if (startFolder.length() == 0) {
         startFolder = App.getDocumentsPath();
      }
      
      UiTextKeys languageManager = UiTextKeys.getInstance();
      String selected = 
         OperatingSystem.chooseFile(
            App.getMainWindow(),
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_TEXT"),
            startFolder,
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_FILTER_TEXT"));

      if (selected != null) {
         // If the chosen path does not exist, a message is shown and the dialog stays open so the
         // user can pick again.
         if (new File(selected).exists()) {
            hasResult = true;
            isUrl = false;
            result = selected;
            App.getMainWindow().userSettings.lastLinkFilePath = selected;
            dispose();
         }
         else {
            
            App.showMessageDialog(
                     languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FILE_NOT_EXIST_TEXT"));
         }
      }
   }
   
   public void onLinkUrl(ActionEvent e) {
      UiTextKeys languageManager = UiTextKeys.getInstance();
      String selected = (String) 
         App.showInputDialog(
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_ADD_URL_DESCRIPTION"),
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_ADD_URL_TEXT"),
            JOptionPane.QUESTION_MESSAGE,
            null,
            "http://");
      hasResult = true;
      
      // The entered text is not validated as a URL
      
      isUrl = true;
      result = selected;
      dispose();
   }
   
   /**
    * Works like onLinkFile but picks a folder and keeps its own saved start path,
    * lastLinkFolderPath.
    */
   public void onLinkFolder(ActionEvent e) {
      String startFolder = App.getMainWindow().userSettings.lastLinkFolderPath;
      if (startFolder.length() == 0) {
         startFolder = App.getDocumentsPath();
      }
      UiTextKeys languageManager = UiTextKeys.getInstance();
      String selected = 
         OperatingSystem.chooseFolder(
            App.getMainWindow(),
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_TEXT"),
            startFolder);
      if (selected != null) {
         if (new File(selected).exists()) {
            hasResult = true;
            isUrl = false;
            result = selected;
            App.getMainWindow().userSettings.lastLinkFolderPath = selected;
            dispose();
         }
         else {
            App.showMessageDialog(
                  languageManager.getLabel("DIALOG_ADD_ATTACHMENT_SELECT_FOLDER_NOT_EXIST_TEXT"));
         }
      }
   }
   
   /**
    * Answering yes creates the templates folder if needed, runs the template installer, and closes
    * the dialog with no result. Answering no leaves the dialog open.
    */
   public void onOpenTemplates(ActionEvent e) {
      UiTextKeys languageManager = UiTextKeys.getInstance();
       int option =
          App.showConfirmDialog(
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_DESCRIPTION"),
            languageManager.getLabel("DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER1_TEXT"),
            JOptionPane.YES_NO_OPTION);
      if (option == JOptionPane.YES_OPTION) {
         ensureTemplatesFolder();
         result = null;
         dispose();
      }
   }
   
   /**
    * A click on the sole entry when items is empty means the list shows the no-templates message,
    * so the user is offered the templates folder. Any other selection returns that item's path.
    */
   public void onItemClicked(MouseEvent e) {
      if (attachmentList.getSelectedIndex() != -1) {
         
         if (attachmentList.getSelectedIndex() == 0 &&
               items.size() == 0) {
            UiTextKeys languageManager = UiTextKeys.getInstance();
            int option =
               App.showConfirmDialog(
                  languageManager.getLabel("DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_DESCRIPTION"),
                  languageManager.getLabel("DIALOG_ADD_ATTACHMENT_OPEN_TEMPLATES_FOLDER2_TEXT"),
                  JOptionPane.YES_NO_OPTION);
            if (option == JOptionPane.YES_OPTION) {
               ensureTemplatesFolder();
               result = null;
               dispose();
            }
         }
         else {
            // This path can be a template's absolute path, a shell-new file path, a shell-new key,
            // or SCREEN_CAPTURE_EXTENSION.
            result = ((AttachmentItem)attachmentList.getSelectedValue()).path;            
            hasResult = false;
            isUrl = false;
            dispose();
         }
      }
   }
   
   /**
    * mkdir creates only the last folder, so the parent of the templates path must already exist.
    * An IOException from the installer is printed and the dialog still closes.
    */
   private void ensureTemplatesFolder() {
      try {
         File templatesFolder = new File(App.getTemplatesPath());
         if ( !templatesFolder.exists() ) {
            templatesFolder.mkdir();
         }
         // The installer runs whether or not the folder already existed.
         OperatingSystem.getTemplateInstaller().install(App.getTemplatesPath());
      }
      catch (IOException e) {
         e.printStackTrace();
      }
   }

   
   /**
    * Standalone entry point that initializes the OS layer and runs the shell-new scan without
    * showing any dialog.
    */
   public static void main (String [ ] args ) {
      
      // Initialize OS
      
      OperatingSystem.initialize();
      
      checkShellNew();
      
   }
   
   
   // External shell new check
   
   private static boolean shellInitialized = false;
   /**
    * Set only while the Windows scan runs. It makes other callers of checkShellNew return at once
    * while the constructor's loop waits for shellInitialized.
    */
   private static boolean shellChecking = false;
   
   /**
    * Keyed by the same strings as shellNewLabels. loadAttachmentItems looks up each label key here
    * first, then in shellNewFallbackFiles.
    */
   public static Hashtable shellNewFiles = new Hashtable();
   
   public static Hashtable shellNewFallbackFiles = new Hashtable();
   
   public static Hashtable shellNewCommands = new Hashtable();
   
   public static Hashtable shellNewLabels = new Hashtable();
   
   public static Hashtable shellNewExtras = new Hashtable();
   
   /**
    * Runs at most one scan: once shellInitialized is true, later calls do nothing. On systems
    * other than Windows it marks the scan done without searching, so the tables stay empty.
    */
   public static void checkShellNew() {
      if ( !shellChecking ) {
         if ( !shellInitialized ) {  
            if ( OperatingSystem.isWindows() ) {
               shellChecking = true;
               
               System.out.println("Checking registry for shell new commands...");
               // search for new commands
               WindowsOSHelper.findShellNewCommands();            
               System.out.println("Completed Shell New Search.");
            }
            shellInitialized = true;
            shellChecking = false;
         }
      }
   }

   /** Lists the files of the templates folder, not its folders or hidden files. */
   static class TemplateFileFilter implements java.io.FileFilter {
      public boolean accept(File f) {
         return f.isFile() && !f.isHidden();
      }
   }

   /** Shows an item as its icon over its name. */
   static class AttachmentCellRenderer extends javax.swing.DefaultListCellRenderer {
      public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
         AttachmentItem item = (AttachmentItem) value;
         // The item's name, not the item itself, is passed to the default renderer, so the cell
         // shows the name with the normal selection colours.
         JLabel label = (JLabel) super.getListCellRendererComponent(list, item.name, index, isSelected, cellHasFocus);
         // Non-template entries, including screen capture, are drawn with fileIcon. The text is
         // placed centred below the icon.
         label.setIcon(item.isTemplate ? templatesIcon : fileIcon);
         label.setVerticalTextPosition(JLabel.BOTTOM);
         label.setHorizontalTextPosition(JLabel.CENTER);
         return label;
      }
   }

   /**
    * These small listeners each hold the dialog and pass the event to the matching on... handler,
    * which keeps the handlers as plain public methods.
    */
   static class CancelActionListener implements java.awt.event.ActionListener {
      private final AttachmentDialog dialog;
      CancelActionListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void actionPerformed(ActionEvent e) { dialog.onCancel(e); }
   }

   static class BrowseFileListener implements java.awt.event.ActionListener {
      private final AttachmentDialog dialog;
      BrowseFileListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void actionPerformed(ActionEvent e) { dialog.onLinkFile(e); }
   }

   static class AddUrlListener implements java.awt.event.ActionListener {
      private final AttachmentDialog dialog;
      AddUrlListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void actionPerformed(ActionEvent e) { dialog.onLinkUrl(e); }
   }

   static class BrowseFolderListener implements java.awt.event.ActionListener {
      private final AttachmentDialog dialog;
      BrowseFolderListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void actionPerformed(ActionEvent e) { dialog.onLinkFolder(e); }
   }

   static class OpenTemplatesListener implements java.awt.event.ActionListener {
      private final AttachmentDialog dialog;
      OpenTemplatesListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void actionPerformed(ActionEvent e) { dialog.onOpenTemplates(e); }
   }

   static class ItemMouseListener extends java.awt.event.MouseAdapter {
      private final AttachmentDialog dialog;
      ItemMouseListener(AttachmentDialog dialog) { this.dialog = dialog; }
      public void mouseClicked(MouseEvent e) { dialog.onItemClicked(e); }
   }

}
