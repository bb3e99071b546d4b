/*
 * Replaces the wrapped breadcrumb path of BreadcrumbPanel with a row of two clickable labels, each
 * with a localized caption and an icon. One label asks the navigator to go to the path. The other
 * imports the file at that path into the main frame's table, but only in embedded mode. The
 * superclass constructor calls the overridden layoutPath, so this layout is built while
 * construction is still under way. The click handlers read the inherited navigator, path and
 * settings fields plus this class's altPath only when a click happens.
 */
package com.evnorex.personal.breadcrumb;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.FileDropHandler;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.Table;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import unnamed.StringDecryptor;

final class NavigationPanel extends BreadcrumbPanel {

    private static ImageIcon navigateIcon = new ImageIcon(String.valueOf(Launcher.getRootDir()) +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString("") +
                      FileDialogs.separator + StringDecryptor.decryptXorString(""));

    /**
     * Display name passed to the import; when it is null, the name comes from
     * ShellCommands.resolveName(path).
     */
    private String altPath = null;

    private static ImageIcon openIcon = new ImageIcon(String.valueOf(Launcher.getRootDir()) +
                        FileDialogs.separator + StringDecryptor.decryptXorString("") +
                        FileDialogs.separator + StringDecryptor.decryptXorString("") +
                        FileDialogs.separator + StringDecryptor.decryptXorString(""));

    public NavigationPanel(Task navigator, String path, String text,
                           String openMarker, String closeMarker,
                           int maxWidth, MainFrame settings) {
        super(navigator, path, text, openMarker, closeMarker, maxWidth,
              settings);
    } // <init> method

    /**
     * The superclass constructor has already run layoutPath before altPath is assigned here. This
     * works because the open listener reads altPath only on a click, after construction has
     * finished.
     */
    public NavigationPanel(Task navigator, String path, String text,
                           int maxWidth, String altPath, MainFrame settings) {
        this(navigator, path, text,
             StringDecryptor.decryptXorString(""),
             StringDecryptor.decryptXorString(""),
             maxWidth, settings);
        this.altPath = altPath;
    } // <init> method

    /**
     * Runs inside the BreadcrumbPanel constructor, after navigator, path and settings are set but
     * before this class's own field initializers run.
     */
    @Override
    protected void layoutPath() {
        removeAll();

        // Replaces the vertical BoxLayout set by the superclass constructor with a left-aligned
        // row, 30 pixels between labels and no vertical gap.
        setLayout(new FlowLayout(FlowLayout.LEFT, 30, 0));

        JLabel label = new JLabel(Messages.getInstance().getStringWithoutMnemonic(
                                      StringDecryptor.decryptXorString("")));
        styleLabel(label);
        label.setIcon(NavigationPanel.navigateIcon);
        label.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    // Only a single left click navigates; when there is no navigator, the click is
                    // ignored.
                    if (e.getButton() == MouseEvent.BUTTON1 &&
                        e.getClickCount() == 1) {
                        if (navigator != null)
                            navigator.navigateTo(path);
                    } // if this was a left click
                } // mouseClicked method
            }); // MouseAdapter
        add(label);

        label = new JLabel(Messages.getInstance().getStringWithoutMnemonic(
                               StringDecryptor.decryptXorString("")));
        styleLabel(label);
        label.setIcon(NavigationPanel.openIcon);
        label.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (e.getButton() == MouseEvent.BUTTON1 &&
                        e.getClickCount() == 1) {
                        // Open the file.
                        DocumentFacade docInfo = DocumentFacade.forWindow(settings);

                        // The click does nothing outside embedded mode. It also does nothing when
                        // the path's type is not known to ShellCommands or the window's document
                        // facade already knows the path.
                        if (FileDialogs.isEmbeddedMode()) {
                            if (ShellCommands.isKnownType(path) &&
                                !docInfo.isKnown(path))
                                ((Table)((FileDropHandler)Launcher.getMainFrame().
                                    getCanvas()).getHandler()).importFile(
                                        new File(path),
                                        1073741824,
                                        null,
                                        ((altPath != null) ? altPath :
                                            ShellCommands.resolveName(path)),
                                        null);
                        } // if the program is running in embedded mode
                    } // if this was a left click
                } // mouseClicked method
            }); // MouseAdapter
        add(label);
    } // layoutPath method

} // NavigationPanel class
