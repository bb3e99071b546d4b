/*
 * Runs a modal dialog in which the user types one or more label names and applies them to a set of
 * nodes; it holds a JDialog rather than extending it. The Apply button is enabled only while the
 * trimmed text is non-empty. On apply, the text is normalized and split into name tokens. The
 * target nodes are the owner's selected locations when the dialog was built with all set and a
 * selection exists, otherwise the given node or, if that is null, the current page. The work runs
 * inside a ChainTask on the owner's common model that is cleared in a finally block, and the
 * dialog is disposed after Apply or Cancel.
 */
package com.evnorex.personal.view.dialog;

import com.evnorex.common.node.Node2;
import com.evnorex.cache3.ScreenUtils;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.sync.task.ChainTask;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.lang.StringUtils;

import unnamed.StringDecryptor;

/**
 * This is a dialog for creating labels by name and applying them to the given node,
 * the current page, or all nodes of the view.
 */
public final class TagApplyDialog  implements DocumentListener, KeyListener, ActionListener {
	/**
	 * Shared source of localized text, also used to put the offending name into existsMessage.
	 */
	private static final EncodedStrings localizer;
	/**
	 * The window actually shown; this class only builds it and listens to its components.
	 */
	private JDialog dialog;
	private JTextField textField;
	private JButton applyButton;
	private JButton cancelButton;
	/**
	 * Parent frame for the modal dialog; actionPerformed gets the MainFrame from parentPanel
	 * instead.
	 */
	private Frame owner;
	private EntryViewPanel parentPanel;
	/**
	 * Set from the constructor's all flag; it takes effect only while the owner has a selection.
	 */
	private boolean applyToAll = false;
	
	private static final String title;
	private static final String textLabel;
	private static final String applyLabel;
	private static final String cancelLabel;
	private static final String existsMessage;
	
	/**
	 * Explicit target node; null makes apply fall back to the owner's current page.
	 */
	private Node2 item = null;

	private static final int smallGap = 3;
	private static final int topGap = 20;
	private static final int verticalGap = 15;
	private static final int columnGap = 10;
	private static final int wideGap = 20;
	private static final int horizontalGap = 20;
	private static final int smallVerticalGap = 15;
	private static final int minFieldWidth = 300;
	
	/**
	 * Keeps Apply enabled only for non-blank text, e.g. "  " disables it; insertUpdate applies the
	 * same rule.
	 */
	@Override
	public void removeUpdate(DocumentEvent e) {
		String s = textField.getText().trim();
		if (s.length() > 0)
			applyButton.setEnabled(true);
		else
			applyButton.setEnabled(false);
	}

	/**
	 * Uses the same anchor as the label dialog: horizontal center and one third of the panel's
	 * height, offset by half the content size. ScreenUtils.placeOnScreen then adjusts the
	 * position.
	 */
	public void showNearParent() {
		Rectangle r = parentPanel.getBounds();
		Point p = r.getLocation();
		p.x += (r.width / 2);
		p.y += (r.height / 3);

		r = dialog.getContentPane().getBounds();
		p.x -= (r.width / 2);
		p.y -= (r.height / 2);

		SwingUtilities.convertPointToScreen(p, parentPanel.getParent());
		dialog.setLocation(p);
		
		ScreenUtils.placeOnScreen(dialog);
		
		textField.requestFocus();
		// The dialog is modal, so this call blocks until the dialog is disposed.
		dialog.setVisible(true);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		MainFrame owner = parentPanel.getOwner();
		PersonalFacade facade = PersonalFacade.of(owner);
		
		if (source == textField || source == applyButton) {
			// The field's Enter action arrives even while Apply is disabled, so the enabled state
			// is checked again here.
			if (applyButton.isEnabled()) {
				EntryRegistry registry = parentPanel.getRegistry();
				String s = StringUtils.replace(textField.getText(), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				String[] tokens = s.split(StringDecryptor.decrypt(""));

				Node2 nodes[];
				
				// Cloning keeps the loop independent of later changes to the owner's selection
				// array.
				if (applyToAll && owner.getSelectedLocations() != null) {
					nodes = owner.getSelectedLocations().clone();
				} else {
					nodes = new Node2[1];
					if (item != null)
						nodes[0] = item;
					else
						nodes[0] = owner.getCurrentPage();
				}

				try {
					s = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					// Starts a chained task named from a localized string; the finally block
					// clears the chain even if applying throws.
					ChainTask.start(s, owner.getCommonModel());
					
					for (Node2 node : nodes) {
						for (int i = 0; i < tokens.length; i++) {
							String name = tokens[i].trim();
							// Blank tokens are skipped, so stray separators produce no labels.
							if (name.length() <= 0)
								continue;
							
							TabEntry entry = registry.findByName(name);
							if (entry != null) {
								// Existing label: applied to writable nodes, while a protected or
								// read-only node gets an error message naming the label; either
								// way the loop moves to the next token.
								if (PersonalFacade.isProtected(node) || facade.isReadOnly(node)) {
									s = localizer.replace(existsMessage, StringDecryptor.decrypt(""), name);
									Launcher.showMessage(s, Launcher.getAppTitle(), JOptionPane.ERROR_MESSAGE);
								} else
									facade.applyLabel(entry, node);
								continue;
							}
							
							// Name not in the registry: the facade receives the name first, and
							// for writable nodes the tab is then found by name and applied.
							String aguid = facade.fetchText(name);
							if (!PersonalFacade.isProtected(node) && !facade.isReadOnly(node)) {
								entry = facade.findTab(name);
								facade.applyLabel(entry, node);
							}
							// Runs for every unregistered token, whether or not the node was
							// writable.
							parentPanel.entryCanvas.applySelection(node);
						}
					}
				} catch (Exception evt){
					// Exceptions are only printed, so the dialog is still disposed afterwards.
					evt.printStackTrace();
				} finally {
					ChainTask.clearChain(owner.getCommonModel());
				}
				
				dialog.dispose();
			}
		}
		else if (source == cancelButton) {
			// Cancel discards the text without touching any node.
			dialog.dispose();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Builds the modal dialog; Apply starts disabled until the document listener sees non-blank
	 * text.
	 */
	public TagApplyDialog(Frame owner, EntryViewPanel parentPanel, Node2 item, boolean all) {
		this.item = item;
		applyToAll = all;
		
		this.owner = owner;
		this.parentPanel = parentPanel;

		dialog = new JDialog(this.owner, title, true);
		textField = new JTextField(StringDecryptor.decrypt(""));
		applyButton = new JButton(applyLabel);
		cancelButton = new JButton(cancelLabel);

		textField.getDocument().addDocumentListener(this);
		textField.addKeyListener(this);
		textField.addActionListener(this);

		applyButton.setEnabled(false);
		applyButton.addKeyListener(this);
		applyButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		// The label and the field share the wider of their two widths, and the field is at least
		// 300 px wide, e.g. 120 and 40 give 120 and 300. The field gets no maximum size.
		JLabel textLabel3 = new JLabel(textLabel);
		Dimension d1 = textLabel3.getPreferredSize();
		Dimension d2 = textField.getPreferredSize();
		Dimension max = d1.width > d2.width ? d1 : d2;
		d1.width = max.width;
		d2.width = max.width > minFieldWidth ? max.width : minFieldWidth;
		textLabel3.setPreferredSize(d1);
		textLabel3.setMinimumSize(d1);
		textLabel3.setMaximumSize(d1);
		textField.setPreferredSize(d2);
		textField.setMinimumSize(d2);

		d1 = applyButton.getPreferredSize();
		d2 = cancelButton.getPreferredSize();
		// Both buttons take the wider of their two preferred sizes.
		max = d2.width > d1.width ? d2 : d1;
		applyButton.setPreferredSize(max);
		applyButton.setMinimumSize(max);
		applyButton.setMaximumSize(max);
		cancelButton.setPreferredSize(max);
		cancelButton.setMinimumSize(max);
		cancelButton.setMaximumSize(max);

		Dimension verticalStrut1 = new Dimension(0, verticalGap);
		Dimension verticalStrut2 = new Dimension(0, smallVerticalGap);

		Dimension horizontalStrut1 = new Dimension(horizontalGap, 0);
		Dimension horizontalStrut2 = new Dimension(wideGap, 0);

		Dimension rowGapSize = new Dimension(0, smallGap);
		Dimension topGapSize = new Dimension(0, topGap);
		Dimension columnGapSize = new Dimension(columnGap, 0);

		JPanel labelPanel1 = new JPanel();
		labelPanel1.setLayout(new BorderLayout());
		labelPanel1.add(textLabel3, StringDecryptor.decrypt(""));

		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		panel1.add(Box.createRigidArea(verticalStrut1));
		panel1.add(labelPanel1);
		panel1.add(Box.createRigidArea(rowGapSize));
		panel1.add(textField);
		panel1.add(Box.createRigidArea(topGapSize));

		JPanel panel2 = new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
		panel2.add(Box.createRigidArea(horizontalStrut1));
		panel2.add(panel1);
		panel2.add(Box.createRigidArea(horizontalStrut2));

		JPanel panel3 = new JPanel();
		panel3.setLayout(new BorderLayout());
		panel3.add(panel2, StringDecryptor.decrypt(""));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(Box.createRigidArea(horizontalStrut1));
		// Button order depends on the platform check: Cancel first when it is true, Apply first
		// otherwise.
		if (FileDialogs.isSwingPlatform()) {
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createRigidArea(columnGapSize));
			buttonPanel.add(applyButton);
		}
		else {
			buttonPanel.add(applyButton);
			buttonPanel.add(Box.createRigidArea(columnGapSize));
			buttonPanel.add(cancelButton);
		}
		
		buttonPanel.add(Box.createRigidArea(horizontalStrut2));

		JPanel panel4 = new JPanel();
		panel4.setLayout(new BorderLayout());
		panel4.add(buttonPanel, StringDecryptor.decrypt(""));

		JPanel panel5 = new JPanel();
		panel5.setLayout(new BoxLayout(panel5, BoxLayout.Y_AXIS));
		panel5.add(panel4);
		panel5.add(Box.createRigidArea(verticalStrut2));

		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.setOpaque(true);
		contentPane.add(panel3, StringDecryptor.decrypt(""));
		contentPane.add(panel5, StringDecryptor.decrypt(""));

		dialog.setContentPane(contentPane);
		// After packing, size and minimum size are pinned to the preferred size.
		dialog.pack();
		dialog.setSize(dialog.getPreferredSize());
		dialog.setMinimumSize(dialog.getPreferredSize());
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		String s = textField.getText().trim();
		if (s.length() > 0)
			applyButton.setEnabled(true);
		else
			applyButton.setEnabled(false);
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Enter on a button fires that button, still subject to the enabled check for Apply. Escape
	 * cancels from any listened component, and Enter in the field is left to its action listener.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		Object source = e.getSource();
		int keyCode = e.getKeyCode();
		if (source instanceof JButton && keyCode == KeyEvent.VK_ENTER) {
			JButton b = (JButton)e.getSource();
			ActionEvent e1 = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand());
			actionPerformed(e1);
		}
		else 
		if (keyCode == KeyEvent.VK_ESCAPE) {
			ActionEvent e1 = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
			actionPerformed(e1);
		}
	}

	static {
		// Localized strings are resolved once when the class loads, with their mnemonic markers
		// removed.
		localizer = EncodedStrings.getInstance();
		
		title = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		textLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		
		existsMessage = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		
		applyLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		cancelLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	}
}
