/*
 * A button shows the current search mode as its text, and clicking it opens a popup menu of modes
 * for an ItemSelectDialog host. The mode is held only as the button text: the constructor sets it
 * from the host's SearchFilter, setMode and menu picks change it, and getMode maps the text back
 * to 0..6. Mode 6 calls the host's enableOptions and every other mode calls disableOptions. Menu
 * picks also call updateButtons, while setMode does not. The menu is rebuilt on each click, and
 * its seventh entry appears only while menuEnabled is true.
 */
package com.evnorex.personal.view.filter;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import unnamed.StringDecryptor;

final class ModeSelectorPanel extends JPanel implements ActionListener
{
    private static final String iconPath;
    private JButton modeButton;
    private boolean menuEnabled;
    private ItemSelectDialog host;
    private JPopupMenu popupMenu;
    
    static {
        // Set once at class load from Launcher's app data directory, the platform file separator
        // and a decrypted name, so every instance's button loads its icon from the same path.
        iconPath = String.valueOf(Launcher.getAppDataDir()) + File.separator + StringDecryptor.decrypt("");
    }
    
    /**
     * Maps 0..6 to the matching ItemSelectDialog text and tooltip and switches the host's options,
     * enabling them only for 6. Any other value leaves the button and the host untouched. This
     * runs even when the mode is already current, and it does not call updateButtons.
     */
    public void setMode(final int mode) {
        if (mode == 0) {
            this.modeButton.setText(ItemSelectDialog.defaultModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.defaultModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 1) {
            this.modeButton.setText(ItemSelectDialog.firstModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.firstModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 2) {
            this.modeButton.setText(ItemSelectDialog.secondModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.secondModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 3) {
            this.modeButton.setText(ItemSelectDialog.thirdModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.thirdModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 4) {
            this.modeButton.setText(ItemSelectDialog.fourthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.fourthModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 5) {
            this.modeButton.setText(ItemSelectDialog.fifthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.fifthModeToolTip);
            this.host.disableOptions();
        }
        else if (mode == 6) {
            this.modeButton.setText(ItemSelectDialog.sixthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.sixthModeToolTip);
            this.host.enableOptions();
        }
    }
    
    private void showMenu() {
        // The menu is emptied and rebuilt on each opening, so the tick marks and the optional
        // seventh entry follow the current button text and menuEnabled.
        this.popupMenu.removeAll();
        // Setting the button as invoker ties the popup to it before show is called.
        this.popupMenu.setInvoker(this.modeButton);
        final JCheckBoxMenuItem modeOne = new JCheckBoxMenuItem(ItemSelectDialog.defaultModeText);
        modeOne.setToolTipText(ItemSelectDialog.defaultModeToolTip);
        // An entry is ticked when its text equals the button's text, so the current mode shows as
        // ticked.
        modeOne.setSelected(this.modeButton.getText().equals(modeOne.getText()));
        modeOne.addActionListener(this);
        final JCheckBoxMenuItem modeTwo = new JCheckBoxMenuItem(ItemSelectDialog.firstModeText);
        modeTwo.setToolTipText(ItemSelectDialog.firstModeToolTip);
        modeTwo.setSelected(this.modeButton.getText().equals(modeTwo.getText()));
        modeTwo.addActionListener(this);
        final JCheckBoxMenuItem modeThree = new JCheckBoxMenuItem(ItemSelectDialog.secondModeText);
        modeThree.setToolTipText(ItemSelectDialog.secondModeToolTip);
        modeThree.setSelected(this.modeButton.getText().equals(modeThree.getText()));
        modeThree.addActionListener(this);
        final JCheckBoxMenuItem modeFour = new JCheckBoxMenuItem(ItemSelectDialog.thirdModeText);
        modeFour.setToolTipText(ItemSelectDialog.thirdModeToolTip);
        modeFour.setSelected(this.modeButton.getText().equals(modeFour.getText()));
        modeFour.addActionListener(this);
        final JCheckBoxMenuItem modeFive = new JCheckBoxMenuItem(ItemSelectDialog.fourthModeText);
        modeFive.setToolTipText(ItemSelectDialog.fourthModeToolTip);
        modeFive.setSelected(this.modeButton.getText().equals(modeFive.getText()));
        modeFive.addActionListener(this);
        final JCheckBoxMenuItem modeSix = new JCheckBoxMenuItem(ItemSelectDialog.fifthModeText);
        modeSix.setToolTipText(ItemSelectDialog.fifthModeToolTip);
        modeSix.setSelected(this.modeButton.getText().equals(modeSix.getText()));
        modeSix.addActionListener(this);
        // Stays null, and is left out of the menu, while menuEnabled is false. The button can
        // still show this mode when the constructor or setMode set it.
        JCheckBoxMenuItem modeSeven = null;
        if (this.menuEnabled) {
            modeSeven = new JCheckBoxMenuItem(ItemSelectDialog.sixthModeText);
            modeSeven.setToolTipText(ItemSelectDialog.sixthModeToolTip);
            modeSeven.setSelected(this.modeButton.getText().equals(modeSeven.getText()));
            modeSeven.addActionListener(this);
        }
        this.popupMenu.add(modeOne);
        this.popupMenu.add(modeTwo);
        this.popupMenu.add(modeThree);
        this.popupMenu.add(modeFour);
        this.popupMenu.add(modeFive);
        this.popupMenu.add(modeSix);
        if (modeSeven != null) {
            this.popupMenu.add(modeSeven);
        }
        // The y offset equals the button's height, so the menu opens just below the button's lower
        // edge.
        this.popupMenu.show(this.modeButton, 0, this.modeButton.getSize().height);
    }
    
    @Override
    public void actionPerformed(final ActionEvent event) {
        // One listener serves both the button and every menu entry; the event source tells them
        // apart.
        final Object source = event.getSource();
        if (source.equals(this.modeButton)) {
            this.showMenu();
        }
        else if (source instanceof JMenuItem) {
            final JMenuItem item = (JMenuItem)source;
            if (item.getText().equals(ItemSelectDialog.defaultModeText)) {
                // A pick of the mode that is already current does nothing, so disableOptions and
                // updateButtons are not called again.
                if (!this.modeButton.getText().equals(ItemSelectDialog.defaultModeText)) {
                    this.modeButton.setText(ItemSelectDialog.defaultModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.defaultModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.firstModeText)) {
                if (!this.modeButton.getText().equals(ItemSelectDialog.firstModeText)) {
                    this.modeButton.setText(ItemSelectDialog.firstModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.firstModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.secondModeText)) {
                if (!this.modeButton.getText().equals(ItemSelectDialog.secondModeText)) {
                    this.modeButton.setText(ItemSelectDialog.secondModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.secondModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.thirdModeText)) {
                if (!this.modeButton.getText().equals(ItemSelectDialog.thirdModeText)) {
                    this.modeButton.setText(ItemSelectDialog.thirdModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.thirdModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.fourthModeText)) {
                if (!this.modeButton.getText().equals(ItemSelectDialog.fourthModeText)) {
                    this.modeButton.setText(ItemSelectDialog.fourthModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.fourthModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.fifthModeText)) {
                if (!this.modeButton.getText().equals(ItemSelectDialog.fifthModeText)) {
                    this.modeButton.setText(ItemSelectDialog.fifthModeText);
                    this.modeButton.setToolTipText(ItemSelectDialog.fifthModeToolTip);
                    this.host.disableOptions();
                    this.host.updateButtons();
                }
            }
            else if (item.getText().equals(ItemSelectDialog.sixthModeText) && !this.modeButton.getText().equals(ItemSelectDialog.sixthModeText)) {
                this.modeButton.setText(ItemSelectDialog.sixthModeText);
                this.modeButton.setToolTipText(ItemSelectDialog.sixthModeToolTip);
                this.host.enableOptions();
                this.host.updateButtons();
            }
        }
    }
    
    /**
     * menuEnabled starts true, so the sixth entry is offered until disableMenu is called.
     */
    public ModeSelectorPanel(final ItemSelectDialog dialog) {
        this.host = dialog;
        this.modeButton = new JButton();
        this.popupMenu = new JPopupMenu();
        this.menuEnabled = true;
        // The starting mode comes from the host's filter, and any value outside 1..6 falls back to
        // the default text. Only the text and tooltip are set here; enableOptions and
        // disableOptions are not called.
        final SearchFilter filter = this.host.getResult();
        if (filter.getMode() == 1) {
            this.modeButton.setText(ItemSelectDialog.firstModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.firstModeToolTip);
        }
        else if (filter.getMode() == 2) {
            this.modeButton.setText(ItemSelectDialog.secondModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.secondModeToolTip);
        }
        else if (filter.getMode() == 3) {
            this.modeButton.setText(ItemSelectDialog.thirdModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.thirdModeToolTip);
        }
        else if (filter.getMode() == 4) {
            this.modeButton.setText(ItemSelectDialog.fourthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.fourthModeToolTip);
        }
        else if (filter.getMode() == 5) {
            this.modeButton.setText(ItemSelectDialog.fifthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.fifthModeToolTip);
        }
        else if (filter.getMode() == 6) {
            this.modeButton.setText(ItemSelectDialog.sixthModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.sixthModeToolTip);
        }
        else {
            this.modeButton.setText(ItemSelectDialog.defaultModeText);
            this.modeButton.setToolTipText(ItemSelectDialog.defaultModeToolTip);
        }
        this.modeButton.setIcon(new ImageIcon(ModeSelectorPanel.iconPath));
        // An empty border of 4 pixels top and bottom and 6 pixels left and right replaces the
        // look-and-feel border.
        this.modeButton.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        // 2 is SwingConstants.LEFT, which puts the text to the left of the icon.
        this.modeButton.setHorizontalTextPosition(2);
        this.modeButton.setFocusPainted(false);
        this.modeButton.addActionListener(this);
        // On the platform that FileDialogs.isSwingPlatform reports, the button takes the panel's
        // font; otherwise only its side margins are narrowed to 3 pixels.
        if (FileDialogs.isSwingPlatform()) {
            this.modeButton.setFont(this.getFont());
        }
        else {
            this.modeButton.setMargin(new Insets(0, 3, 0, 3));
        }
        this.setLayout(new BorderLayout());
        // The button is the panel's only child and fills the BorderLayout region named by the
        // decrypted constraint.
        this.add(this.modeButton, StringDecryptor.decrypt(""));
    }
    
    /**
     * Reverses the text mapping. Text that matches none of modes 1..6 yields 0, so the default
     * mode and any unknown text both read as 0.
     */
    public int getMode() {
        int mode = 0;
        if (this.modeButton.getText().equals(ItemSelectDialog.firstModeText)) {
            mode = 1;
        }
        else if (this.modeButton.getText().equals(ItemSelectDialog.secondModeText)) {
            mode = 2;
        }
        else if (this.modeButton.getText().equals(ItemSelectDialog.thirdModeText)) {
            mode = 3;
        }
        else if (this.modeButton.getText().equals(ItemSelectDialog.fourthModeText)) {
            mode = 4;
        }
        else if (this.modeButton.getText().equals(ItemSelectDialog.fifthModeText)) {
            mode = 5;
        }
        else if (this.modeButton.getText().equals(ItemSelectDialog.sixthModeText)) {
            mode = 6;
        }
        return mode;
    }
    
    /**
     * Affects only the next showMenu call; an open menu and the button's current mode stay as they
     * are.
     */
    public void enableMenu() {
        this.menuEnabled = true;
    }
    
    /**
     * After this, the next menu built leaves out the sixth mode, but a button already showing that
     * mode keeps it.
     */
    public void disableMenu() {
        this.menuEnabled = false;
    }
}
