/*
 * Builds the toolbar's brain shortcut buttons: one toggle per brain file listed in the user
 * settings, plus an add button and a remove button. The constructor sets up the add and remove
 * buttons, then fills a ButtonGroup that also holds a never-shown toggle, so selecting that toggle
 * clears every visible selection. Selecting a brain toggle (itemStateChanged) opens the brain file
 * it holds. The add and remove buttons (actionPerformed) change the settings list for the brain at
 * App.getBrainPath(). Both paths then ask the MainToolbar to refresh its layout, and
 * currentBrainButton lets a reselection of the open brain's toggle be ignored.
 */
package com.evnorex.personal.view;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.menu.MainToolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;

public class BrainToolbarButtons implements ItemListener, ActionListener
{

    /**
     * Both icons are loaded once for the class from the buttons folder under App.getResPath().
     */
    private static final Icon ADD_ICON = new ImageIcon(App.getResPath() + "/buttons/" + "addBrainButton.png");
    private static final Icon REMOVE_ICON = new ImageIcon(App.getResPath() + "/buttons/" + "removeBrainButton.png");

    /**
     * Holds noBrainToggle and every BrainButton, so at most one of them is selected at a time.
     */
    private ButtonGroup brainButtonGroup = null;
    private JButton addButton = new JButton(ADD_ICON);
    private JButton removeButton = new JButton(REMOVE_ICON);
    /**
     * Never shown; selecting it is the only way to deselect all brain buttons at once inside the
     * group.
     */
    private JToggleButton noBrainToggle = new JToggleButton();
    /**
     * The toggle whose file matches the open brain, or null when there is no match, Phoenix is not
     * initialized, or it reports no brain name.
     */
    private BrainButton currentBrainButton = null;

    /**
     * Receives refreshLayout(true) after a brain is opened from a toggle or the button list
     * changes.
     */
    MainToolbar controller = null;

    public BrainToolbarButtons(MainToolbar controller)
    {

        UiTextKeys languageManager = UiTextKeys.getInstance();
        this.controller = controller;

        // add and remove buttons
        addButton.addActionListener(this);
        removeButton.addActionListener(this);

        // Empty borders and a one-pixel gap leave only the icon visible.
        addButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        addButton.setIconTextGap(1);

        removeButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        removeButton.setIconTextGap(1);

        addButton.setOpaque(false);
        removeButton.setOpaque(false);

        addButton.setToolTipText(languageManager.getLabel("MAINTOOLBAR_BUTTON_ADD_BRAINBUTTON_TEXT"));
        removeButton.setToolTipText(languageManager.getLabel("MAINTOOLBAR_BUTTON_REMOVE_BRAINBUTTON_TEXT"));

        // The hidden toggle must be in the group before populateBrainButtons runs, because that
        // method selects it when no brain is current.
        noBrainToggle.setVisible(false);
        brainButtonGroup = new ButtonGroup();
        brainButtonGroup.add(noBrainToggle);
        populateBrainButtons();
    }

    /**
     * Without user settings this returns at once, so the group holds only the hidden toggle and
     * neither button's enabled state is changed.
     */
    private void populateBrainButtons()
    {

        if (App.getMainWindow().userSettings == null)
            return;
        List brainButtonList = App.getMainWindow().userSettings.getToggleButtonFiles();

        // Each button is named by its position in the settings list, e.g. the third file's button
        // gets the name "2".
        for (int x = 0; x < brainButtonList.size(); x++)
        {
            File brainFilePath = (File) brainButtonList.get(x);
            BrainButton newButton = new BrainButton(brainFilePath);
            newButton.setName(Integer.toString(x));
            newButton.addItemListener(this);
            brainButtonGroup.add(newButton);
        }
        // A null brain path matches nothing, because File.equals(null) is false, so
        // currentBrainButton stays null.
        currentBrainButton = findButton(App.getBrainPath() == null ? null : new File(App.getBrainPath()));

        PhoenixAPI pa = PhoenixAPI.getInstance(App.getMainWindow());
        String brainName = null;
        if (pa.isInitialized())
        {
            brainName = pa.getBrainName();
        }
        // A matching button still counts as not current when Phoenix gives no brain name, either
        // because it is not initialized or because it returns null.
        if (brainName == null)
            currentBrainButton = null;

        // Add is enabled only when the open brain has no button, and remove only when it has one.
        if (currentBrainButton == null)
        {
            addButton.setEnabled(true);
            removeButton.setEnabled(false);
            noBrainToggle.setSelected(true);
        }
        else if (currentBrainButton != null)
        {
            addButton.setEnabled(false);
            removeButton.setEnabled(true);
            // The item listener is already attached, so this fires itemStateChanged, which returns
            // early because the source equals currentBrainButton; the open brain is not reopened.
            currentBrainButton.setSelected(true);
        }
    }

    /**
     * The enumeration also yields the hidden noBrainToggle, which is a plain JToggleButton and not
     * a BrainButton.
     */
    public Enumeration getButtonElements()
    {
        return brainButtonGroup.getElements();
    }

    /**
     * Searches for the button which contains the path to the specified brain
     * file.
     * 
     * @param brainFilePath
     *            the path to the brainfile on the file system
     * @return null if that button does not exist.
     */
    private BrainButton findButton(File brainFilePath)
    {
        Enumeration toggleButtonEnumeration = brainButtonGroup.getElements();

        while (toggleButtonEnumeration.hasMoreElements())
        {
            Object nextElement = toggleButtonEnumeration.nextElement();
            // Skips the hidden toggle, the one member that is not a BrainButton.
            if (!(nextElement instanceof BrainButton))
                continue;
            BrainButton btb = (BrainButton) nextElement;
            if (btb.getBrainFile().equals(brainFilePath))
            {
                return btb;
            }
        }

        return null;
    }

    private void openBrainFile(File brainFileLocationName)
    {

        String brainFilePath = brainFileLocationName.getAbsolutePath();
        // Map a path ending in "_brain" to the matching ".brain" file
        if (brainFilePath.endsWith("_brain"))
        {
            // lastIndexOf replaces only the final suffix, e.g. "/x/work_brain" becomes
            // "/x/work.brain".
            int extIndex = brainFilePath.lastIndexOf("_brain");
            brainFilePath = brainFilePath.substring(0, extIndex) + ".brain";
        }
        File brainFile = new File(brainFilePath);

        if (!brainFile.exists())
        {
            // The file is missing: offer to remove its button
            UiTextKeys languageManager = UiTextKeys.getInstance();
            // The dialog names the mapped path, the one that was actually checked.
            int response = App.showConfirmDialog(languageManager
                    .replaceText(
                            languageManager
                                    .getLabel("MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_DESCRIPTION"),
                            "BRAIN_FILE", brainFile.getAbsolutePath()),
                    languageManager
                            .getLabel("MAINTOOLBAR_REMOVE_BRAINBUTTON_OF_UNAVAILABLE_BRAIN_FILE_TEXT"),
                    JOptionPane.YES_NO_OPTION);
            if (response == JOptionPane.YES_OPTION)
            {
                // Removes the button by the file it was built from, not by the mapped ".brain"
                // path. Either way the method returns without opening anything.
                App.getMainWindow().userSettings.removeToggleButton(brainFileLocationName);
            }
            return;
        }

        // Opens the mapped path, so a "_brain" entry opens its ".brain" file.
        App.getMainWindow().openBrain(brainFilePath);

    }

    public void itemStateChanged(ItemEvent ie)
    {
        // The button that loses selection in the group also fires an event; only SELECTED events
        // pass this check.
        if (ie.getStateChange() != ItemEvent.SELECTED)
            return;

        Object sourceButton = ie.getSource();

        if (currentBrainButton == sourceButton)
            return; // Same selection ignore

        // The hidden toggle is not a BrainButton, so selecting it opens nothing and skips the
        // layout refresh.
        if (sourceButton instanceof BrainButton)
        {
            BrainButton btb = (BrainButton) sourceButton;
            openBrainFile(btb.getBrainFile());
            // Runs after every open attempt, including one where the file was missing and the
            // removal dialog was shown.
            controller.refreshLayout(true);
        }
    }

    public JButton getAddButton()
    {
        return addButton;
    }

    public JButton getRemoveButton()
    {
        return removeButton;

    }

    /**
     * Both branches act on the currently open brain path, not on any selected toggle.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (App.getMainWindow().userSettings == null)
            return;
        if (e.getSource() == addButton)
        {
            App.getMainWindow().userSettings.addToggleButton(App.getBrainPath());
            controller.refreshLayout(true);
        }
        else if (e.getSource() == removeButton)
        {
            // Removal is by the File of the current brain path, which is the form findButton
            // compares.
            App.getMainWindow().userSettings
                    .removeToggleButton(new File(App.getBrainPath()));
            controller.refreshLayout(true);
        }
    }
}
