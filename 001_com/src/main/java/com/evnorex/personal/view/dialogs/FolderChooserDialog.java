/*
 * Builds and shows a modal dialog for picking a folder through a directory-only file chooser, with
 * a subfolder checkbox, a second option checkbox and a choice between two modes. All the work
 * happens in the constructor: it lays out the panels, wires the listeners and calls setVisible,
 * which blocks until OK or Cancel disposes the dialog. Callers therefore read the public flags and
 * the static selectedPath right after construction. selectedPath is shared by every instance: it
 * seeds the path field, the OK button state and the chooser's start folder; OK overwrites it and
 * Cancel sets it to null.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.LocalizedStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

@SuppressWarnings("serial")
public final class FolderChooserDialog extends JDialog {

	/**
	 * Tracks the subfolder checkbox; while true, the option checkbox is forced off and disabled.
	 */
	public boolean subfolders = false;
	private LocalizedStrings strings;
	/**
	 * Static, so a path confirmed in one dialog pre-fills the next one; closing through the window
	 * frame instead of a button leaves it unchanged.
	 */
	public static String selectedPath = null;
	/**
	 * Remembers the option value while subfolders are on, so unticking subfolders can bring it
	 * back.
	 */
	private boolean savedOption;
	private JTextField pathField;
	static final Logger log = LoggerFactory.getLogger(FolderChooserDialog.class);
	public boolean option = false;
	/**
	 * Set only by the OK and Cancel handlers, so it stays false if the window is closed from its
	 * frame.
	 */
	public boolean confirmed = false;
	public boolean altMode = false;

	/**
	 * constructor for dialog
	 */
	public FolderChooserDialog(Frame owner, boolean withSubfolders) {

		super(owner, true);
		this.pathField = new JTextField();
		// Field initializers have already run, so this copies the initial false into savedOption.
		this.savedOption = this.option;
		this.strings = LocalizedStrings.getInstance();
		setTitle(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))); 
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.subfolders = withSubfolders;

		JPanel mainPanel = new JPanel();
		BoxLayout mainLayout = new BoxLayout(mainPanel, BoxLayout.Y_AXIS);
		mainPanel.setLayout(mainLayout);

		JPanel optionPanel = new JPanel();
		BoxLayout optionLayout = new BoxLayout(optionPanel, BoxLayout.X_AXIS);
		optionPanel.setLayout(optionLayout);

		JPanel subfolderPanel = new JPanel();
		subfolderPanel.setBorder(new TitledBorder(
				this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""))));
		subfolderPanel.setLayout(new GridLayout(2, 1, 40, 0));
		final JCheckBox optionBox = new JCheckBox(
				this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")),
				this.option);
		// Subfolders and the option exclude each other, so the option can only be ticked while
		// subfolders are off.
		optionBox.setEnabled(!this.subfolders);
		final JCheckBox subfolderBox = new JCheckBox(this.strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")),
				this.subfolders);
		// With withSubfolders false the box is both disabled and unticked, so its listener never
		// runs and the option stays free to change.
		subfolderBox.setEnabled(withSubfolders);
		subfolderBox.setSelected(withSubfolders);
		subfolderPanel.add(subfolderBox);
		subfolderPanel.add(optionBox);

		subfolderBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The assignment stores the new checkbox state in subfolders and branches on it in
				// one step. For example, with option true, ticking saves true, then clears and
				// disables the option box; unticking later restores option to true and re-enables
				// the box.
				if (FolderChooserDialog.this.subfolders = subfolderBox.isSelected()) {
					FolderChooserDialog.this.savedOption = FolderChooserDialog.this.option;
					optionBox.setSelected(FolderChooserDialog.this.option = false);
					optionBox.setEnabled(false);
				} else {
					optionBox.setSelected(FolderChooserDialog.this.option = FolderChooserDialog.this.savedOption);
					optionBox.setEnabled(true);
				}
			}
		});

		optionBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FolderChooserDialog.this.option = optionBox.isSelected(); 
			}
		});

		optionPanel.add(subfolderPanel);

		JPanel modePanel = new JPanel();
		modePanel.setBorder(new TitledBorder(this.strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey(""))));
		modePanel.setLayout(new GridLayout(2, 1, 40, 0));
		final JRadioButton firstMode = new JRadioButton(
				this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 
				!this.altMode);
		modePanel.add(firstMode);
		final JRadioButton secondMode = new JRadioButton(
				this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), 
				this.altMode);
		modePanel.add(secondMode);

		// The radio buttons share no ButtonGroup, so each listener sets altMode and deselects the
		// other button by hand.
		firstMode.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FolderChooserDialog.this.altMode = false; 
				secondMode.setSelected(false);
			}
		});
		secondMode.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FolderChooserDialog.this.altMode = true; 
				firstMode.setSelected(false);
			}
		});

		optionPanel.add(modePanel);
		mainPanel.add(optionPanel);

		JPanel pathPanel = new JPanel();
		BoxLayout pathPanelLayout = new BoxLayout(pathPanel, BoxLayout.X_AXIS);

		pathPanel.setLayout(pathPanelLayout);
		pathPanel.add(Box.createRigidArea(new Dimension(5, 5)));
		pathPanel.add(new JLabel(this.strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey(""))));
        final JButton okButton = new JButton(
                this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
        // OK starts enabled only when an earlier dialog left a confirmed path behind.
        okButton.setEnabled(selectedPath != null);
        this.pathField.setPreferredSize(new Dimension(240, 18));
        this.pathField.setMaximumSize(new Dimension(240, 22));
		// The field is read-only, so its text comes only from the pre-fill below or from a browse
		// result.
		this.pathField.setEditable(false);
		if (selectedPath != null) {
            this.pathField.setText(selectedPath);
        }

		pathPanel.add(this.pathField);
		final JButton browseButton = new JButton(this.strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
		browseButton.addActionListener(new ActionListener() {

			private JFileChooser chooser;

		    // Hands one chooser into the anonymous listener; because it is created once, reopening
		    // the chooser keeps the folder it was last showing.
		    public ActionListener withChooser(JFileChooser chooser) {
		        this.chooser = chooser;
				return this;
		    }

            @Override
            public void actionPerformed(ActionEvent e) {

				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		    	// The loop keeps showing the chooser until the user either approves an acceptable
		    	// path or cancels.
		    	while (true) {
		    		int res;
		    		if (JFileChooser.APPROVE_OPTION == (res = chooser
                            .showDialog(FolderChooserDialog.this,
                                    FolderChooserDialog.this.strings.getStringWithoutMnemonic(
                                    StringDecryptor.decryptWithCallerKey(""))))) {
		    			String path = chooser.getSelectedFile().toString();
		    			File file;
						// In embedded mode, a selection that does not exist on disk is replaced by
						// its parent folder.
						if (FileDialogs.isEmbeddedMode() && !(file = new File(path)).exists()) {
		                    path = file.getParent();
                        }
		    			// Paths longer than 120 characters, or deeper than 5 levels as counted by
		    			// FileUtils.getPathDepth, bring up a message and reopen the chooser
		    			// without touching the field.
		    			if (path.length() > 120 || FileUtils.getPathDepth(path) > 5) {
		    				JOptionPane.showMessageDialog(owner,
		    						FolderChooserDialog.this.strings.getStringWithoutMnemonic(
		                            StringDecryptor.decryptWithCallerKey("")));
		    				continue;
		    			}
		    			FolderChooserDialog.this.pathField.setText(path);
		    		} else if (JFileChooser.CANCEL_OPTION != res) {
		    			// any other result shows the chooser again
		    			continue;
		    		}
		    		break;
		    	}

		    	// Runs after every exit from the loop, so cancelling with an empty field leaves OK
		    	// disabled and cancelling with a kept path leaves it enabled.
		    	if (FolderChooserDialog.this.pathField.getText().length() > 0) {
		            okButton.setEnabled(true); 
		        } else {
		            okButton.setEnabled(false);
		        }
		    
            }
		}.withChooser(new JFileChooser(selectedPath)));
		pathPanel.add(browseButton);
		pathPanel.add(Box.createRigidArea(new Dimension(2, 2)));
		mainPanel.add(pathPanel);

		JPanel lowerPanel = new JPanel(new BorderLayout());
		JPanel row = new JPanel();
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Saving the field into the static path, then disposing, ends the blocking
				// setVisible call in the constructor.
				FolderChooserDialog.selectedPath = FolderChooserDialog.this.pathField.getText();
				FolderChooserDialog.this.confirmed = true;
				dispose();
			}
		});
		JButton cancelButton = new JButton(this.strings.getStringWithoutMnemonic(
				StringDecryptor.decryptWithCallerKey("")));
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FolderChooserDialog.selectedPath = null;
				FolderChooserDialog.this.confirmed = false;
				dispose();
			}
		});
		// The order of OK and Cancel is swapped in embedded mode.
		if (FileDialogs.isEmbeddedMode()) {
		    row.add(cancelButton);
		    row.add(okButton);
		} else {
		    row.add(okButton);
		    row.add(cancelButton);
		}
		lowerPanel.add(row, StringDecryptor.decryptWithCallerKey(""));
		mainPanel.add(lowerPanel);

		setContentPane(mainPanel);
		pack();
		setResizable(false);

		// Centers the dialog over the owner; for example, an owner at x 100 that is 800 wide and a
		// dialog 400 wide give x = 100 + (800 - 400) / 2 = 300. With no owner the default location
		// is kept.
		if (owner != null) {
            setLocation(owner.getX() + (owner.getWidth() - getWidth()) / 2,
				owner.getY() + (owner.getHeight() - getHeight()) / 2);
		}
		// The dialog is modal, so this call returns only after OK or Cancel disposes it, and the
		// focus requests below run after that.
		setVisible(true);

		this.pathField.requestFocus();

		// The queued task runs on the event dispatch thread and pauses it for half a second before
		// asking for focus on the path field.
		SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run () {
                try {
                    Thread.sleep(500);
                } catch (Exception ex) {}
                FolderChooserDialog.this.pathField.requestFocusInWindow();
            }
        });

	}

	/**
	 * Shows the dialog with no owner frame, so it is not centered over anything.
	 */
	public static void main(String[] args) {
		choose(null, true);
	}

	/**
	 * Shows the dialog and returns the chosen folder, or null if cancelled.
	 */
	private static String choose(Frame owner, boolean withSubfolders) {
		// The constructor blocks until the dialog closes, so selectedPath already holds the result
		// when it is logged and returned here.
		@SuppressWarnings("unused")
		FolderChooserDialog dialog = new FolderChooserDialog(owner, withSubfolders);
		log.debug(StringDecryptor.decryptWithCallerKey("") + selectedPath);
		return selectedPath;
	}

}
