/*
 * Builds a modal dialog that shows edition information as image tabs, followed by a registration
 * line and a row of buttons. Which tabs, the startup checkbox and the upgrade button appear
 * depends on the trial state, the edition number and the license. Both Close and Upgrade save the
 * checkbox value to the user settings and dispose the dialog; Upgrade then opens the upgrade flow,
 * while Learn More only opens a web page. showDialog creates the dialog and makes it visible in
 * one step.
 */
package com.evnorex.personal.view.attachment;

import com.evnorex.personal.view.dialogs.BaseDialog;
import com.widgets.layout.wrap.WrapLayout;
import com.evnorex.personal.accelerator.license.EditionInfo;
import com.evnorex.personal.accelerator.license.TrialInfo;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * A dialog to display product editions information.
 */
public class EditionsDialog extends BaseDialog implements ActionListener {

    JButton closeButton;
    JButton learnMoreButton;
    JButton upgradeButton;
    JTabbedPane editionsTabs;
    /**
     * Created only for edition 0; for other editions it stays null and actionPerformed treats it
     * as unchecked.
     */
    JCheckBox showAtStartupBox;
    
    /**
     * Builds no components, so all button fields remain null.
     */
    public EditionsDialog() {
    }

    /**
     * Constructs an edition information dialog.
     * 
     * @param parent the parent (owner) frame/dialog
     */
   public EditionsDialog(Frame parent) {
    	
        super(parent, UiTextKeys.getInstance().getLabel("DIALOG_EDITIONS_TEXT"),
        		true);
        
        UiTextKeys languageManager = UiTextKeys.getInstance();
   
        Container contentPane = getContentPane();

        contentPane.setLayout(new WrapLayout());

    	setResizable(false);
    	
        editionsTabs = new JTabbedPane();
        contentPane.add(editionsTabs);
    	
    	// Windows gets a "-win" suffix on every image file name, so the label key "X" becomes
    	// "X-win.png" there and "X.png" elsewhere.
    	String platformTag = "";
    	
    	if (OperatingSystem.isWindows()) {
    		platformTag = "-win";
    	}

    	ImageIcon icon;
    	JLabel label;
    	
    	// The trial tab is added first, so it becomes the selected tab, only while a trial is
    	// active and the edition is not 2; edition 0 and other editions use different trial
    	// images.
    	if (TrialInfo.isTrialActive(null) && EditionInfo.getEdition() != 2) {
    		
        	if (EditionInfo.getEdition() == 0) {
    	    	icon = new ImageIcon(App.getResPath() + "/" +
    	    			languageManager.getLabel("EDITIONS_TRIAL") + platformTag + ".png");
        	}
        	else {
    	    	icon = new ImageIcon(App.getResPath() + "/" +
    	    			languageManager.getLabel("EDITIONS_TRIAL2") + platformTag + ".png");
        	}

    		label = new JLabel(icon);
    	    label.setBorder(BorderFactory.createEtchedBorder());
    	    editionsTabs.add(languageManager.getLabel("DIALOG_EDITIONS_PRO_TRIAL_INFORMATION_TEXT"), label);
    	}
   	
    	icon = new ImageIcon(App.getResPath() + "/" + 
    			languageManager.getLabel("EDITIONS_NORMAL") + platformTag + ".png");
    	label = new JLabel(icon);
        label.setBorder(BorderFactory.createEtchedBorder());
        
        editionsTabs.add(languageManager.getLabel("DIALOG_EDITIONS_PERSONAL_BRAIN_EDITIONS_TEXT"), label);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4));

        label = new JLabel(App.getRegistrationInfo(), SwingConstants.CENTER);
        buttonPanel.add(label);
        label.setFont(label.getFont().deriveFont(Font.BOLD));

        if (EditionInfo.getEdition() == 0) {
            showAtStartupBox = new JCheckBox(languageManager.getLabel("DIALOG_EDITIONS_SHOW_THIS_AT_STARTUP_TEXT"));
            showAtStartupBox.setSelected(App.getMainWindow().userSettings.showEditionsInfoAtStartup);
            // Spacer before the checkbox is 60 pixels on Windows and 30 on other systems.
            int gap = 60;
            if (!OperatingSystem.isWindows()) {
            	gap = 30;
            }
            buttonPanel.add(Box.createHorizontalStrut(gap));
            buttonPanel.add(showAtStartupBox);
        }

        contentPane.add(buttonPanel);
        
        buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));

        closeButton = new JButton(languageManager.getLabel("BUTTON_CLOSE_TEXT"));
        upgradeButton = new JButton(languageManager.getLabel("DIALOG_EDITIONS_UPGRADE_NOW_TEXT"));
        learnMoreButton = new JButton(languageManager.getLabel("DIALOG_EDITIONS_LEARN_MORE_ONLINE_TEXT"));
        // This default is replaced a few lines later, so Close ends up as the default button.
        getRootPane().setDefaultButton(upgradeButton);
        
        // Upgrade is shown unless there is a license and the edition is 2; its listener is still
        // attached when it is hidden.
        if (!EditionInfo.hasLicense() || EditionInfo.getEdition() != 2) {
            buttonPanel.add(upgradeButton);
        }
        buttonPanel.add(learnMoreButton);
        buttonPanel.add(closeButton);
        getRootPane().setDefaultButton(closeButton);
        
        contentPane.add(buttonPanel);

        closeButton.addActionListener(this);
        learnMoreButton.addActionListener(this);
        upgradeButton.addActionListener(this);
         
        // Pack sizes the non-resizable dialog to its content before it is centered on the parent.
        pack();
        
        setLocationRelativeTo(parent);
    }

    public static void showDialog(MainFrame mainFrame) {

    	EditionsDialog editionsDialog = new EditionsDialog(mainFrame);
    	
        editionsDialog.setVisible(true);
    }
    
    public void actionPerformed(ActionEvent e) {
    	
    	// Read before the source is checked, so Close and Upgrade both save the same value.
    	boolean showAtStartup;
    	
        if (showAtStartupBox == null) {
        	showAtStartup = false;
        }
        else {
        	showAtStartup = showAtStartupBox.isSelected();
        }
    	
        // The setting is written even when the box was never touched, so an unchanged box still
        // saves its current state.
        if (e.getSource().equals(closeButton)) {
            // Save the "show at start up" setting, even
            // if user didn't make any changes to settings
               App.getMainWindow().userSettings.showEditionsInfoAtStartup = showAtStartup;
            this.dispose();
        }
        
        if (e.getSource().equals(upgradeButton)) {
            App.getMainWindow().userSettings.showEditionsInfoAtStartup = showAtStartup;
            // The dialog is disposed before the upgrade flow opens, so the two modal windows are
            // never shown together.
            this.dispose();
            UpgradeAction.showUpgrade(App.getMainWindow());
        }

        if (e.getSource().equals(learnMoreButton)) {
        	// A browser failure is only printed, and the dialog stays open.
        	try {
        		OperatingSystem.getBrowser().openUrl("http://www.product.example/personal/features");
        	}
            catch(Exception e1) { 
            	e1.printStackTrace();
            }
        }
    }
   
 }
