/*
 * Modal Swing dialog that lists files for the user to choose from and returns the choice through
 * static fields. show records the host, then builds the dialog. The constructor waits for one-time
 * shell initialization, gathers entries from the data directory and from the titleByKey, fileMap
 * and fallbackFiles tables, and lays out the list and buttons. Each handler writes selectedPath,
 * and most also write the fileChosen and loadPending flags, before calling finish, which asks the
 * host to dispose the dialog; show then returns selectedPath. Because host and the result are
 * static, show must run before any handler, and all instances share these fields.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.support.ScreenUtils;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.dialogs.layout.DialogLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class RecentFileDialog extends JDialog {

    JButton removeButton = new JButton();
    Component verticalStrut = Box.createVerticalStrut(8);
    JList fileList = new JList();
    JButton cancelButton = new JButton();
    /**
     * Result read by show after the modal dialog closes. It is null when cancel or new was used,
     * or after the reset in show.
     */
    private static String selectedPath;
    /**
     * Set true only by the delayed path in onOk; the list, open and browse handlers set it false,
     * and show never resets it.
     */
    public static boolean loadPending = false;
    private static ImageIcon removeIcon = new ImageIcon(ImageLoader.loadResource(StringDecryptor.decryptWithCallerKey("")));
    private static ImageIcon cancelIcon = new ImageIcon(ImageLoader.loadResource(StringDecryptor.decryptWithCallerKey("")));
    /**
     * Loaded once by the first constructor and kept for later dialogs; layoutComponents replaces
     * it with a 32x32 copy.
     */
    private static ImageIcon browseIcon = null;
    /**
     * True after onOk, onOpenFile or onBrowse succeed, and false after a list row is picked;
     * onCancel and onNew leave the earlier value because show does not reset it.
     */
    public static boolean fileChosen = false;
    /**
     * Rows behind the list, filled and sorted by loadFiles; onItemActivated casts the selected
     * value back to FileInfo.
     */
    Vector<FileInfo> entries = new Vector<FileInfo>();
    /**
     * Key to File map, checked first when loadFiles resolves a titleByKey entry to a path.
     */
    public static Hashtable fileMap = new Hashtable();
    /**
     * Second lookup for a key missing from fileMap; if neither table has the key, the key itself
     * becomes the row's path.
     */
    public static Hashtable fallbackFiles = new Hashtable();

    /**
     * One list row: label is displayed, path is what choosing the row returns, and local marks
     * files found in the data directory.
     */
    final class FileInfo implements Comparable<FileInfo> {
        String label;
        String path;
        boolean local;

        // Local files come first, then entries are ordered by label.
        public int compareTo(FileInfo o) {
            FileInfo b = o;
            if (this.local != b.local) {
                if (this.local) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return this.label.compareTo(b.label);
            }
        }

        /**
         * The second argument is stored as path; for non-local rows it can be a titleByKey key
         * rather than a file path.
         */
        FileInfo(String label, String id, boolean local) {
            this.label = label;
            this.path = id;
            this.local = local;
        }
    }

    DialogLayout layout = new DialogLayout();
    JButton okButton = new JButton();
    JButton newButton = new JButton();
    JButton browseButton = new JButton();
    private static ImageIcon newIcon =
            new ImageIcon(ImageLoader.loadResource(StringDecryptor.decryptWithCallerKey("")));
    public static final String defaultTitle = StringDecryptor.decryptWithCallerKey("");

    JLabel messageLabel = new JLabel();
    static final Logger log = LoggerFactory.getLogger(RecentFileDialog.class);

    /**
     * Creates and opens the data directory, then closes with a null result, but only when askYesNo
     * returns 0.
     */
    public void onNew(ActionEvent e) {
        LocalizedStrings db = LocalizedStrings.getInstance();

        int result = Launcher.askYesNo(db.getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")),
                db.getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")), 0);

        if (result == 0) {
            createDataDir();
            selectedPath = null;
            finish();
        }
    }

    /**
     * Prompts for a text value, then returns at once, so the dialog stays open until a
     * java.util.Timer fires 250 ms later. The timer stores the value as selectedPath, sets both
     * flags true and closes the dialog.
     */
    public void onOk(ActionEvent e) {
        LocalizedStrings db = LocalizedStrings.getInstance();

        final String message = (String) Launcher.askInputDialog(
                db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
                3, null,
                StringDecryptor.decryptWithCallerKey(""));
        java.util.Timer timer = new java.util.Timer();

        timer.schedule(new TimerTask() {
            // Runs on the timer's background thread, not the Swing event thread.
            public void run() {

                fileChosen = true;
                loadPending = true;
                selectedPath = message;

                finish();
            }
        }, 250);
    }

    /**
     * Returns early once initialization has finished or while it is marked in progress, so the
     * work normally runs once. Only native mode does real work, refreshing shell icon overrides
     * between two log lines. Every call that gets past the guard ends with initialized true.
     */
    public static void ensureReady() {
        if (initializing || initialized) return;

        if (FileDialogs.isNativeMode()) {
            // Marking progress lets a constructor on another thread see that work has begun and
            // wait in its polling loop instead of starting the work again.
            initializing =true;
            log.info(StringDecryptor.decryptWithCallerKey(""));
            WindowsShell.refreshIconOverrides();
            log.info(StringDecryptor.decryptWithCallerKey(""));
        }
        initializing = false;
        initialized = true;
    }

    /**
     * Builds the dialog in a fixed order: choose the shared browse icon, finish initialization,
     * load entries, then lay out. loadFiles must come before layoutComponents because it replaces
     * fileList with a new JList, which layoutComponents then adds to the scroll pane and connects
     * to the mouse.
     */
    public RecentFileDialog(Frame owner) {
        super(owner, LocalizedStrings.getInstance().getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")), true);

        if (browseIcon == null) {

            // In native mode, and unless Launcher reports an update available, the browse icon
            // comes from an image of the preferred folder. A null folder or image falls through to
            // the bundled resource below.
            if (FileDialogs.isNativeMode() && !Launcher.updateAvailable) {
                String folder = FileDialogs.getPreferredPath() ;
                if (folder != null) {
                    File f = new File(folder);
                    Image image = ImageLoader.loadImage(f);
                    if (image != null) {
                        browseIcon = new ImageIcon(image);
                    }
                }
            }

            if (browseIcon == null) {
                browseIcon = new ImageIcon(ImageLoader.loadResource(StringDecryptor.decryptWithCallerKey("")));
            }
        }

        ensureReady();

        // Wait until initialization started elsewhere has completed.
        while (!initialized) {
            log.info(StringDecryptor.decryptWithCallerKey(""));
            try {
                // This loop only spins when ensureReady returned early because another thread had
                // set initializing. It polls every 500 ms, and an interrupt is swallowed, so
                // waiting continues.
                Thread.sleep(500);
            } catch (java.lang.InterruptedException e) {

            }

        }

        loadFiles();
        // Layout failures are logged, not thrown, so the dialog is still created and packed even
        // if some components were not added.
        try {
            layoutComponents();
        } catch (Exception ex) {
            log.error(StringDecryptor.decryptWithCallerKey(""), ex);
        }

        // Escape anywhere in the focused window closes the dialog without touching selectedPath,
        // which show has already cleared.
        AbstractAction escapeAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                finish();
            }
        };

        getRootPane().registerKeyboardAction(escapeAction,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // pack sizes the dialog from its components' preferred sizes; show then compares that size
        // with the screen height.
        pack();
        this.setLocationRelativeTo(owner);
    }

    /**
     * Set by show before the dialog is displayed, and used by finish to dispose it.
     */
    private static MainFrame host;

    /**
     * Creates the data directory if it is absent, then opens it through the file dialog handler.
     * mkdir creates only the last path component, and an IOException from opening is logged, not
     * rethrown.
     */
    private void createDataDir() {
        try {
            File file;

            file = new File(Launcher.getDataPath());
            if (!file.exists()) {
                file.mkdir();
            }

            FileDialogs.createHandler().openFolder(Launcher.getDataPath());

        } catch (java.io.IOException ioe) {
            log.error(StringDecryptor.decryptWithCallerKey(""), ioe);
        }

    }

    private void finish() {
        host.disposeDialog(this);
    }

    /**
     * Fills entries from two sources and builds fileList. Visible files in the data directory
     * become local rows labelled by name minus the last extension, so notes.txt shows as notes and
     * a.tar.gz as a.tar. Each titleByKey key, in sorted order, becomes a non-local row whose path
     * is the fileMap file, else the fallbackFiles file, else the key itself. One fixed extra row
     * is appended before sorting.
     */
    private void loadFiles() {
        File files[] = new File(Launcher.getDataPath()).listFiles(new com.evnorex.personal.view.dialogs.VisibleFileFilter());

        // listFiles returns null when the directory is missing or cannot be read; an empty array
        // keeps the loop below valid.
        if (files == null) {
            files = new File[0];
        }

        for (int u = 0; u < files.length; u++) {
            String name = files[u].getName();
            int index = name.lastIndexOf('.');
            // A leading dot gives index 0, so a name such as .profile gets an empty label.
            if (index != -1) name = name.substring(0, index);
            entries.add(new FileInfo(name, files[u].getAbsolutePath(), true));
        }

        Enumeration eu = titleByKey.keys();
        Vector s = new Vector();
        for (; eu.hasMoreElements(); ) {
            s.add((String) eu.nextElement());
        }

        // Sorting the keys fixes insertion order, and Collections.sort is stable, so rows with
        // equal locality and label keep this key order after the final sort.
        Collections.sort(s);
        Enumeration es = s.elements();
        while (es.hasMoreElements()) {
            String key = (String) es.nextElement();
            String title = (String) titleByKey.get(key);

            File file = (File) fileMap.get(key);

            if (file == null) {
                file = (File) fallbackFiles.get(key);
            }

            if (file == null) {
                entries.add(new FileInfo(title, key, false));
            }

            if (file != null) {
                entries.add(new FileInfo(title, file.getPath(), false));
            }
        }

        entries.add(new FileInfo(LocalizedStrings.getInstance().getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")), StringDecryptor.decryptWithCallerKey(""), false));

        // With no entries the list shows a single placeholder string with the default renderer;
        // onItemActivated checks entries.size() to recognise that row.
        if (entries.size() == 0) {
            LocalizedStrings db = LocalizedStrings.getInstance();
            String value = db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
            Vector emptyEntries = new Vector();
            emptyEntries.add(value);
            fileList = new JList(emptyEntries);
        } else {
            // FileInfo.compareTo puts every local row before every non-local one, and orders each
            // group by label.
            Collections.sort(entries);
            fileList = new JList(entries);
            fileList.setCellRenderer(new FileCellRenderer());
        }

        fileList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // HORIZONTAL_WRAP with a visible row count of -1 lets the list flow items across rows to
        // fit the available width.
        fileList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        fileList.setVisibleRowCount(-1);
        // Preselecting the first row lets Enter act at once; in the placeholder case the
        // placeholder is selected.
        fileList.setSelectedIndex(0);
        fileList.addKeyListener(new KeyListener() {

            public void keyReleased(KeyEvent e) {
            }

            // Enter opens the selection; up and down wrap around at the ends of the list.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    onItemActivated(null);
                } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                    if (fileList.getSelectedIndex() == 0) {
                        fileList.setSelectedIndex(fileList.getModel().getSize() - 1);
                        // Consuming the event stops the list's own key handling from moving the
                        // selection again after the wrap.
                        e.consume();
                    }
                } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                    if (fileList.getSelectedIndex() == fileList.getModel().getSize() - 1) {
                        fileList.setSelectedIndex(0);
                        e.consume();
                    }
                }
            }

            public void keyTyped(KeyEvent e) {
            }

        });
    }

    /**
     * Opens a file chooser at the last opened path, or at the launcher's working directory when
     * that path is empty; the setting must be non-null because length() is called on it. A null
     * result leaves the dialog open. An existing file is returned with fileChosen true and
     * loadPending false and is saved as lastOpenPath; a missing file shows an alert and keeps the
     * dialog open.
     */
    public void onOpenFile(ActionEvent e) {
        String workingDir;
        workingDir = MainFrame.appSettings.lastOpenPath;
        if (workingDir.length() == 0) {
            workingDir = Launcher.getWorkingDir();
        }
        LocalizedStrings db = LocalizedStrings.getInstance();
        String path = FileDialogs.showOpenDialog(Launcher.getMainFrame().getActiveFrame(), db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), workingDir);
        if (path != null) {
            if (new File(path).exists()) {
                fileChosen = true;
                loadPending = false;
                selectedPath = path;
                MainFrame.appSettings.lastOpenPath = path;
                finish();
            } else {
                Launcher.showAlert(db.getStringWithoutMnemonic(
                        StringDecryptor.decryptWithCallerKey("")));
            }
        }
    }


    /**
     * Handles Enter or a mouse event on the list and does nothing without a selection. The
     * placeholder row, recognised by index 0 with no entries, asks the same question as onNew. Any
     * other row returns its FileInfo path with both flags false.
     */
    public void onItemActivated(MouseEvent e) {
        if (fileList.getSelectedIndex() != -1) {

            if (fileList.getSelectedIndex() == 0 && entries.size() == 0) {
                LocalizedStrings db = LocalizedStrings.getInstance();

                int result = Launcher.askYesNo(db.getStringWithoutMnemonic(
                        StringDecryptor.decryptWithCallerKey("")),
                        db.getStringWithoutMnemonic(
                                StringDecryptor.decryptWithCallerKey("")), 0);
                if (result == 0) {
                    createDataDir();
                    selectedPath = null;
                    finish();
                }
            } else {
                FileInfo value = (FileInfo) fileList.getSelectedValue();
                selectedPath = value.path;
                fileChosen = false;
                loadPending = false;
                finish();
            }
        }
    }

    /**
     * Closes with a null result and leaves fileChosen and loadPending as they were.
     */
    public void onCancel(ActionEvent e) {
        selectedPath = null;
        finish();
    }

    public static Hashtable cache = new Hashtable();
    /**
     * Maps keys to display titles; loadFiles turns each key into a non-local list row.
     */
    public static Hashtable titleByKey = new Hashtable();
    public static Hashtable pathCache = new Hashtable();
    /**
     * initialized is set only by ensureReady and polled by the constructor; initializing marks
     * native-mode work in progress.
     */
    private static boolean initialized = false;
    private static boolean initializing = false;

    /**
     * Stores the host, builds the dialog, clears the result, registers the dialog with the host
     * and shows it. Because selectedPath is cleared after construction, a result from an earlier
     * dialog is not returned. setVisible on this modal dialog blocks until the dialog is hidden,
     * and then the selectedPath left by the handlers is returned.
     */
    public static String show(MainFrame parent) {
        host = parent;
        RecentFileDialog dialog = new RecentFileDialog(parent.getActiveFrame());
        selectedPath = null;
        parent.addDialog(dialog);

        // Make sure the dialog is short enough to fit on the screen.
        int maxHeight = ScreenUtils.getScreenBounds(
                parent.getFrame()).height;
        // If packing made the dialog taller than the screen, the list's preferred height is cut to
        // two thirds of the screen height and the dialog is repacked; a 900 px screen gives a 600
        // px list area.
        if (dialog.getSize().height > maxHeight) {
            Dimension listSize = dialog.listScroll.getPreferredSize();
            listSize.height = maxHeight * 2 / 3;
            dialog.listScroll.setPreferredSize(listSize);
            dialog.pack();
        }
        dialog.setVisible(true);
        return selectedPath;
    }

    JScrollPane listScroll = new JScrollPane();


    /**
     * Scales the shared icons, labels and connects the buttons, and assembles the content pane.
     * Each listener receives this dialog so it can call back into its handlers. Components go into
     * the DialogLayout in this order: message label, list scroll pane, button grid, then the
     * centred panel holding okButton.
     */
    private void layoutComponents() throws Exception {
        // The icons are static, so each new dialog rescales copies that are already scaled; the
        // size stays 32x32.
        newIcon = scaleIcon(newIcon);
        removeIcon = scaleIcon(removeIcon);
        browseIcon = scaleIcon(browseIcon);
        cancelIcon = scaleIcon(cancelIcon);

        LocalizedStrings db = LocalizedStrings.getInstance();

        okButton.setText(db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        okButton.addActionListener(new SecondaryActionForwarder(this));
        newButton.setText(db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        newButton.setIcon(newIcon);
        newButton.addActionListener(new PrimaryActionForwarder(this));

        browseButton.setText(db.getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")));
        browseButton.setIcon(browseIcon);
        browseButton.addActionListener(new ActionForwarder2(this));

        removeButton.setText(db.getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")));
        removeButton.setIcon(removeIcon);
        removeButton.addActionListener(new com.evnorex.personal.view.dialogs.ActionForwarder(this));

        cancelButton.setText(db.getStringWithoutMnemonic(
                StringDecryptor.decryptWithCallerKey("")));
        cancelButton.setIcon(cancelIcon);
        cancelButton.addActionListener(new com.evnorex.personal.view.dialogs.ForwardingActionListener(this));

        // The 2x2 grid with 4 px gaps fills row by row: new and cancel on top, remove and browse
        // below.
        JPanel buttonPanel = new JPanel(new GridLayout(2, 2, 4, 4));
        buttonPanel.add(newButton);
        buttonPanel.add(cancelButton);
        buttonPanel.add(removeButton);
        buttonPanel.add(browseButton);

        JPanel buttonPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel2.add(okButton);

        messageLabel.setBorder(null);
        messageLabel.setText(db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        this.getContentPane().setLayout(layout);
        setResizable(false);

        listScroll.setBorder(BorderFactory.createLineBorder(Color.black));

        fileList.setBorder(BorderFactory.createLoweredBevelBorder());
        fileList.addMouseListener(new com.evnorex.personal.view.dialogs.ClickForwarder(this));

        this.getContentPane().add(messageLabel, null);
        this.getContentPane().add(listScroll);
        // This is the JList built by loadFiles, which is why loadFiles must run first.
        listScroll.getViewport().add(fileList);
        this.getContentPane().add(buttonPanel, null);
        this.getContentPane().add(buttonPanel2, null);
    }

    /**
     * Standalone entry point that sets the look and feel and runs the one-time initialization
     * without showing a dialog.
     */
    public static void main(String args[]) {
        FileDialogs.initLookAndFeel();
        ensureReady();
    }

    /**
     * Works like onOpenFile, but starts from lastBrowsePath and passes chooseFile an extra label.
     * In embedded mode, a path containing a particular marker string is rejected with an alert and
     * the dialog stays open. An accepted existing file is returned with fileChosen true and
     * loadPending false and is saved as lastBrowsePath.
     */
    public void onBrowse(ActionEvent e) {
        String workingDir;
        workingDir = MainFrame.appSettings.lastBrowsePath;
        if (workingDir.length() == 0) {
            workingDir = Launcher.getWorkingDir();
        }
        LocalizedStrings db = LocalizedStrings.getInstance();

        String path = FileDialogs.chooseFile(Launcher.getMainFrame().getActiveFrame(), db.
                getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), workingDir,
                db.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));

        if (path != null) {
            if (new File(path).exists()) {
                if (FileDialogs.isEmbeddedMode()) {
                    if (path.indexOf(StringDecryptor.decryptWithCallerKey("")) >= 0) {
                        Launcher.showAlert(db.getStringWithoutMnemonic(
                                StringDecryptor.decryptWithCallerKey("")));
                        return;
                    }
                }

                fileChosen = true;
                loadPending = false;
                selectedPath = path;
                MainFrame.appSettings.lastBrowsePath = path;
                finish();
            } else {
                Launcher.showAlert(db.getStringWithoutMnemonic(
                        StringDecryptor.decryptWithCallerKey("")));
            }
        }

    }

    /**
     * Returns a new icon scaled to exactly 32x32 with smooth filtering and no regard for aspect
     * ratio, so a 64x48 image is squeezed to 32x32. Flushing the source image releases its cached
     * resources.
     */
    private ImageIcon scaleIcon(ImageIcon icon) {
        Image smaller = icon.getImage().getScaledInstance(32, 32, Image.SCALE_SMOOTH);
        ImageIcon smallIcon = new ImageIcon(smaller);
        icon.getImage().flush();
        return smallIcon;
    }
}
