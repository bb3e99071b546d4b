/*
 * Runs the wizard's final step: the first paint queues a task on the Swing event thread that turns
 * the wizard's choices into an argument array, builds and writes an archive from it, then verifies
 * the resources at the primary path. The wizard is reached as this panel's grandparent and is read
 * both for its options and for its button bar. When building or verifying fails, every existing
 * wizard button is hidden, a help button is added, and a yes/no error dialog lets the user open
 * the wizard's help.
 */
package com.evnorex.gui.wizard;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.evnorex.archive2.ArchiveBuilder;
import com.evnorex.archive2.ResourceChecker;
import com.evnorex.startup.StringRegistry;

import unnamed.StringDecryptor;

/**
 * Builds the archive the first time the panel is painted, then checks the
 * result and offers help when something fails.
 */

public final class LaunchPanel extends BasePanel {
	/**
	 * Set true in the constructor and cleared on the first paint, so the build task is queued at
	 * most once however often the panel repaints.
	 */
	private boolean started; // only first time through
	/**
	 * Calls verifyAndStart; any exception that escapes it is only printed as a stack trace.
	 */
	public Runnable startTask = null;
	Thread worker = null;
	
	private JLabel statusLabel;
	String[] pendingFiles;
	private String[] lastArgs; 

	/**
	 * Stores the arguments in lastArgs, then constructs the builder, loads the project and writes
	 * the archive in that order. A failure in any step is rethrown as a plain Exception that
	 * carries only the message, and verifyAndStart catches it to show the help path. The status
	 * label changes only after the archive is written.
	 */
	void install(String args[]) throws Exception {
		lastArgs = args;
		
		try {
			ArchiveBuilder builder;
			
			builder = new ArchiveBuilder(lastArgs, false);
			builder.loadProject();
			builder.writeArchive();
		}
		catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		
		statusLabel.setText(StringDecryptor.decrypt(""));
	}
	
/**
 * Constructor.
 */	
	public LaunchPanel() {
		super();
		
		statusLabel = new JLabel(StringDecryptor.decrypt("")); 
		lastArgs = null;
		started = true;
	
		startTask = new Runnable() {
			@Override
			public void run() {
				try {
					verifyAndStart();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Define constraints
		
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(new GridBagLayout());

		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		
		statusLabel.setFont(new Font(StringDecryptor.decrypt(""), Font.PLAIN, 12)); 
		gbc.insets.bottom = 10;

		add(statusLabel, gbc);
	}

	/**
	 * Appends one letter per enabled wizard option to a decrypted base string; for example, output
	 * enabled, ready to proceed, no directory chosen and a target selected give the base plus
	 * "Ffs". Returns {flags, secondary, primary} with both paths lowercased, or null when a path
	 * is missing or lacks the required ending, after the reason is recorded in StringRegistry.
	 */
	public String[] buildParams() {
		WizardPanel wWizard;
		String flags;
		String primary = null;
		String secondary = null;
		String[] sRet = null;
		
		wWizard = (WizardPanel) getParent().getParent();
		flags = StringDecryptor.decrypt(""); 
		if (wWizard.isOutputEnabled()) {
			flags += 'F';
		}
		if (wWizard.isExtraOptionSet()) {
			flags += 'P';
		}
		if (wWizard.isReadyToProceed()) {
			flags += 'f';
		}
		if (wWizard.isPrimaryReady()) {
			flags += 'n';
		}
		if (wWizard.isOptionEnabled()) {
			flags += 'u';
		}
		// 's' and 'S' apply only when no directory is chosen, and a selected target takes
		// precedence over the skipped state, so at most one of them is added.
		if (wWizard.isDirectoryChosen() == false) {
			if (wWizard.isTargetSelected()) {
				flags += 's';
			}
			else if (wWizard.isSkipped()) {
				flags += 'S';
			}
		}
		try {
			secondary = wWizard.getSecondaryPath();
			if (secondary == null || secondary.length() < 1) {
				StringRegistry.addItem(StringDecryptor.decrypt("")); 
				fail();
			}
			primary = wWizard.getPrimaryPath();
			if (primary == null || primary.length() < 1) {
				StringRegistry.addItem(StringDecryptor.decrypt("")); 
				fail();
			}
			// The lowercased path is both the value checked here and the value returned in sRet.
			secondary = secondary.toLowerCase();
			if (secondary.endsWith(StringDecryptor.decrypt("")) == false) { 
				StringRegistry.addItem(StringDecryptor.decrypt("") + secondary); 
				fail();
			}
			primary = primary.toLowerCase();
			if (primary.endsWith(StringDecryptor.decrypt("")) == false) { 
				StringRegistry.addItem(StringDecryptor.decrypt("") + primary); 
				fail();
			}
		}
		catch (Exception e) {
			return null;
		}
		
		sRet = new String[3];
		sRet[0] = flags;
		sRet[1] = secondary;
		sRet[2] = primary;
		
		return sRet;
	}
	
	void setStatus(String s) {
		statusLabel.setText(s);
	}

	private void fail() throws Exception {
		throw new Exception(StringDecryptor.decrypt("")); 
	}
	
	@Override
	public void paintComponent(Graphics gg) {
		// The flag is cleared before invokeLater, so a repaint that arrives before the task runs
		// cannot queue it a second time.
		if (started) {
			started = false; // so we only happen once
			try {
				SwingUtilities.invokeLater(startTask);
			}
			catch (Throwable t) {
				System.err.println(t.getMessage());
			}
		} // end of if (started)
	}
	
/**
 * A build failure, a failed check and a throwing check all end the same way: buttons hidden, help
 * button added, error dialog shown. A passing check only logs and returns, leaving the buttons as
 * they were.
 */
public void verifyAndStart() {
		WizardPanel wWizard;
		String primary;
		Component comps[];
		ResourceCache cache;
		ImageIcon xImage;
		JButton btnHelp;
		String[] args;
		
		wWizard = (WizardPanel) getParent().getParent();
		args = buildParams();
		
		try {
			install(args);
		}
		catch (Exception e) {
			comps = wWizard.buttons.getComponents();
			for (int i = 0; i < comps.length; i++) {
				comps[i].setVisible(false);
			}
			cache = (ResourceCache) ResourceCache.getInstance();
			xImage = new ImageIcon(cache.getImage(StringDecryptor.decrypt(""))); 
			btnHelp = new JButton(xImage);
			btnHelp.setActionCommand(StringDecryptor.decrypt("")); 
			wWizard.buttons.styleButton(btnHelp);
			wWizard.buttons.add(btnHelp);
			StringRegistry.addItem(StringDecryptor.decrypt("") + e.getMessage()); 
			setStatus(StringDecryptor.decrypt(""));							 
			int sel;
			if ((sel = (JOptionPane.showConfirmDialog(null, StringDecryptor.decrypt("")
					, StringDecryptor.decrypt("")								 
					, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE))) == JOptionPane.YES_OPTION) { 
				wWizard.showHelp();
			}
			return;
		}

		// cgo becomes true when verify() returns false or the checker throws; only then is the
		// help path below taken.
		boolean cgo = false;
		primary = wWizard.getPrimaryPath();
		
		try {
			ResourceChecker checker = new ResourceChecker(primary);
			if (checker.verify()) {
				System.out.println(StringDecryptor.decrypt(""));
				StringRegistry.addItem(StringDecryptor.decrypt(""));
			}
			else {
				System.out.println(StringDecryptor.decrypt(""));
				StringRegistry.addItem(StringDecryptor.decrypt(""));
				setStatus(StringDecryptor.decrypt(""));
				cgo = true;
			}
		}
		catch (Exception e) {
			System.err.println(StringDecryptor.decrypt("") + e.getMessage());
			StringRegistry.addItem(StringDecryptor.decrypt("") + e.getMessage());
			cgo = true;
		}
		
		// cgo is set when the check failed
		if (cgo) {
			comps = wWizard.buttons.getComponents();
			for (int i = 0; i < comps.length; i++) {
				comps[i].setVisible(false);
			}
			cache = (ResourceCache) ResourceCache.getInstance();
			xImage = new ImageIcon(cache.getImage(StringDecryptor.decrypt(""))); 
			btnHelp = new JButton(xImage);
			btnHelp.setActionCommand(StringDecryptor.decrypt("")); 
			wWizard.buttons.styleButton(btnHelp);
			wWizard.buttons.add(btnHelp);
			if (JOptionPane.showConfirmDialog(null, StringDecryptor.decrypt("")
					, StringDecryptor.decrypt("")
					, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
				wWizard.showHelp();
			}
			return;
		}
	}

}
