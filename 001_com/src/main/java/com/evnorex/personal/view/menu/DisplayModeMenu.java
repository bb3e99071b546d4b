package com.evnorex.personal.view.menu;

import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.reminder.CalendarPanel;
import com.evnorex.personal.reminder.Task;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import unnamed.StringDecryptor;

public final class DisplayModeMenu extends JPopupMenu implements ActionListener {

    CalendarPanel host;
    Task settings;
    public ImageIcon iconNegative = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    public ImageIcon iconZero = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    public ImageIcon iconPositive = new ImageIcon(Launcher.getRootDir() + StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
    private JCheckBoxMenuItem negativeItem = new JCheckBoxMenuItem(iconNegative);
    private JCheckBoxMenuItem zeroItem = new JCheckBoxMenuItem(iconZero);
    private JCheckBoxMenuItem positiveItem = new JCheckBoxMenuItem(iconPositive);

    public DisplayModeMenu(CalendarPanel host, Task settings) {
        this.host = host;
        this.settings = settings;
        if (settings.priority == -1) {
            this.negativeItem.setSelected(true);
        } else if (settings.priority == 0) {
            this.zeroItem.setSelected(true);
        } else if (settings.priority == 1) {
            this.positiveItem.setSelected(true);
        }
        // Add the mode items to the popup
        this.add(negativeItem);
        this.add(zeroItem);
        this.add(positiveItem);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        {
            // Negative menu item clieked
            if ((event.getSource() == negativeItem) && (settings.priority != -1)) {
                settings.priority = -1;
            } // Zero menu item clicked
            else if (event.getSource() == zeroItem && settings.priority != 0) {
                settings.priority = 0;
            } // Positive menu item clicked
            else if ((event.getSource() == positiveItem) && (settings.priority != 1)) {
                settings.priority = 1;
            } else // No valid event here
            {
                return;
            }
        }

        DocumentFacade.enumerateLinks(host.getView()).getNodeOf(settings);

        host.refreshAll();
    }

}
