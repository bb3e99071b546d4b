/*
 * Edits one TabEntry's name, color and visibility flag in a dialog placed over an EntryViewPanel.
 * The constructor copies the entry's name, color and visible flag into a text field, a color
 * picker button and a check box. Color choices go only into colorValue through the picker's
 * callbacks, so nothing reaches the entry until OK. On OK, actionPerformed rejects a name already
 * used by another entry in the panel's registry; otherwise it writes all three values through
 * PersonalFacade.updateNode and rebuilds the canvas layout. Escape, Enter and window closing are
 * all turned into calls to actionPerformed, which then asks the owner MainFrame to hide the dialog
 * that showNearParent registered with it.
 */
package com.evnorex.personal.view.dialog;

import com.evnorex.personal.archive2.ScreenUtils;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ColorPickerButton;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.entries.ui.EntryViewPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.StringDecryptor;

/**
 * This dialog edits name of label, its color and the show/hide flag. 
 */
public final class LabelEditDialog extends JDialog implements DocumentListener, ItemListener, KeyListener, ActionListener, WindowListener {
	/**
	 * Shared source of localized text, used for the static labels and to put the rejected name
	 * into duplicateMessage.
	 */
	private static final EncodedStrings localizer;

	private MainFrame owner;
	private JTextField nameField;
	private JButton okButton;
	private JButton cancelButton;
	private JCheckBox checkBox;
	private ColorPickerButton colorPanel;
	
	private EntryViewPanel parentPanel;
	private TabEntry item;
	/**
	 * Working copy of the label color as a packed RGB int, with null meaning no color; only the OK
	 * path passes it on to updateNode.
	 */
	private Integer colorValue;

	private static final String cancelLabel;
	private static final String okLabel;
	private static final String fieldLabel;
	private static final String dialogTitle;
	private static final String checkBoxLabel;
    private static final String duplicateMessage;

	/**
	 * Pixel sizes of the rigid spacer areas that set the margins and gaps of the layout.
	 */
	private static final int rowGap = 10;
	private static final int topGap = 20;
	private static final int verticalGap = 15;
	private static final int columnGap = 10;
	private static final int wideGap = 20;
	private static final int horizontalGap = 20;
	private static final int smallVerticalGap = 15;
	/**
	 * Lower bound for the name field's width; the field never gets narrower than this.
	 */
	private static final int minFieldWidth = 300;

	/**
	 * Builds the whole form from the entry's current values; owner, item and parentPanel are all
	 * dereferenced here, so none may be null.
	 */
	public LabelEditDialog(MainFrame owner, TabEntry item, EntryViewPanel parentPanel) {
		super(owner.getFrame(), dialogTitle);

		this.owner = owner;
		this.item = item;
		this.parentPanel = parentPanel;

		nameField = new JTextField(this.item.getName());
		checkBox = new JCheckBox(checkBoxLabel);
		
		colorValue = this.item.getColor();
		// The anonymous picker never touches the entry; each of its callbacks reads or writes
		// colorValue only.
		colorPanel = new ColorPickerButton(this, null) {
			// Value of colorValue when the popup opened, so that cancelling the popup can restore
			// it.
			private Integer previousValue;
			
			@Override
			public void onPicked() {
				// Snapshot taken before any preview can change colorValue.
				previousValue = colorValue;
				
				getPopup().clearSelection();
				// The popup offers the colors already used by entries in the registry.
				getPopup().setColors(parentPanel.getRegistry().toColorArray());
				// With no color set, a color from the owner's session state is preselected
				// instead.
				if (colorValue == null)
					getPopup().selectColor(owner.getSessionState().getColor(2), true);
				else {
					// Color(int) reads only the low 24 bits, so the stored alpha byte has no
					// effect on the preselected color.
					Color color = new Color(colorValue.intValue()); 
					getPopup().setSelectedColor(color);
				}
			}
			
			@Override
			public void onCancel() {
				if (colorValue != previousValue)
					colorValue = previousValue;
			}
			
			@Override
			public void previewColor(Color color) {
				// Previewing writes colorValue exactly as applying does, so onCancel has to
				// restore previousValue to undo previews.
				applyColor(color);
			}
			
			@Override
			public void applyColor(Color color) {
				// A null color clears the value; otherwise the packed getRGB value is stored, e.g.
				// opaque red gives 0xFFFF0000.
				if (color == null) {
					if (colorValue != null)
						colorValue = null;
				}
				else 
					if (colorValue == null)
						colorValue = new Integer(color.getRGB());
					else 
						if (!colorValue.equals(new Integer(color.getRGB())))
							colorValue = new Integer(color.getRGB());
			}
		};

		okButton = new JButton(okLabel);
		cancelButton = new JButton(cancelLabel);

		addWindowListener(this);
		nameField.getDocument().addDocumentListener(this);
		nameField.addKeyListener(this);
		nameField.addActionListener(this);

		// The check box starts from the entry's visible flag and is read again only on OK.
		checkBox.setSelected(this.item.isVisible());
		checkBox.addKeyListener(this);
		checkBox.addItemListener(this);

		okButton.addKeyListener(this);
		okButton.addActionListener(this);
		cancelButton.addKeyListener(this);
		cancelButton.addActionListener(this);

		// Fixes the field at its preferred size, widened to at least 300 px, e.g. 180 becomes 300;
		// equal min and max keep BoxLayout from stretching it.
		Dimension d = nameField.getPreferredSize();
		if (d.width < minFieldWidth)
			d.width = minFieldWidth;
		nameField.setPreferredSize(d);
		nameField.setMinimumSize(d);
		nameField.setMaximumSize(d);

		// OK and Cancel both take the wider of their two preferred sizes, e.g. 60 and 80 give 80;
		// the color button is grown to that size only when it is narrower.
		Dimension w = colorPanel.getPreferredSize();
		Dimension d1 = okButton.getPreferredSize();
		Dimension d2 = cancelButton.getPreferredSize();
		Dimension max = d2.width > d1.width ? d2 : d1;
		if (w.width < max.width) {
			colorPanel.setPreferredSize(max);
			colorPanel.setMinimumSize(max);
			colorPanel.setMaximumSize(max);
		}
		
		okButton.setPreferredSize(max);
		okButton.setMinimumSize(max);
		okButton.setMaximumSize(max);

		cancelButton.setPreferredSize(max);
		cancelButton.setMinimumSize(max);
		cancelButton.setMaximumSize(max);

		Dimension verticalStrut1 = new Dimension(0, verticalGap);
		Dimension verticalStrut2 = new Dimension(0, smallVerticalGap);

		Dimension horizontalStrut1 = new Dimension(horizontalGap, 0);
		Dimension horizontalStrut2 = new Dimension(wideGap, 0);

		Dimension rowGapSize = new Dimension(0, rowGap);
		Dimension topGapSize = new Dimension(0, topGap);
		Dimension columnGapSize = new Dimension(columnGap, 0);

		JPanel fieldLabelPanel = new JPanel();
		fieldLabelPanel.setLayout(new BoxLayout(fieldLabelPanel, BoxLayout.X_AXIS));
		fieldLabelPanel.add(new JLabel(fieldLabel));
		fieldLabelPanel.add(Box.createRigidArea(columnGapSize));

		JPanel fieldPanel = new JPanel();
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(fieldLabelPanel, StringDecryptor.decrypt(""));
		fieldPanel.add(nameField, StringDecryptor.decrypt(""));
		
		JPanel checkBoxPanel = new JPanel();
		checkBoxPanel.setLayout(new BorderLayout());
		checkBoxPanel.add(checkBox, StringDecryptor.decrypt(""));
		
		JPanel checkBoxColorPanel = new JPanel();
		checkBoxColorPanel.setLayout(new BorderLayout());
		checkBoxColorPanel.add(checkBoxPanel, StringDecryptor.decrypt(""));
		checkBoxColorPanel.add(colorPanel, StringDecryptor.decrypt(""));
		
		JPanel buttonsPanel1 = new JPanel();
		buttonsPanel1.setLayout(new BoxLayout(buttonsPanel1, BoxLayout.X_AXIS));
		// Button order depends on the platform check: Cancel first when it is true, OK first
		// otherwise.
		if (FileDialogs.isSwingPlatform()) {
			buttonsPanel1.add(cancelButton);
			buttonsPanel1.add(Box.createRigidArea(columnGapSize));
			buttonsPanel1.add(okButton);
		}
		else {
			buttonsPanel1.add(okButton);
			buttonsPanel1.add(Box.createRigidArea(columnGapSize));
			buttonsPanel1.add(cancelButton);
		}		
		
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BorderLayout());
		buttonsPanel.add(buttonsPanel1, StringDecryptor.decrypt(""));
		
		// Stacks the name row and the check-box-and-color row vertically with spacers; panel3 then
		// adds side margins around this stack.
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		panel1.add(Box.createRigidArea(verticalStrut1));
		panel1.add(fieldPanel);
		panel1.add(Box.createRigidArea(rowGapSize));
		panel1.add(checkBoxColorPanel);
		panel1.add(Box.createRigidArea(topGapSize));
		
		// Button row plus bottom spacer; panel4 gives it the same side margins as panel3.
		JPanel panel2 = new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		panel2.add(buttonsPanel);
		panel2.add(Box.createRigidArea(verticalStrut2));

		JPanel panel3 = new JPanel();
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
		panel3.add(Box.createRigidArea(horizontalStrut1));
		panel3.add(panel1);
		panel3.add(Box.createRigidArea(horizontalStrut2));
		
		JPanel panel4 = new JPanel();
		panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));
		panel4.add(Box.createRigidArea(horizontalStrut1));
		panel4.add(panel2);
		panel4.add(Box.createRigidArea(horizontalStrut2));
		
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.setOpaque(true);
		p.add(panel3, StringDecryptor.decrypt(""));
		p.add(panel4, StringDecryptor.decrypt(""));

		setContentPane(p);

		// After packing, size and minimum size are pinned to the preferred size so the dialog
		// cannot shrink below its layout.
		pack();
		setSize(getPreferredSize());
		setMinimumSize(getPreferredSize());
	}

	public TabEntry getItem() {
		return item;
	}

	/**
	 * When the owner's floating state is open on the Swing platform, a page is opened in the owner
	 * instead and the dialog is neither registered nor shown.
	 */
	public void showNearParent() {
		if (owner.floatingOpen && FileDialogs.isSwingPlatform()) {
			owner.openPage(EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			return;
		}

		owner.registerDialog(this);
		// Anchors on the panel's horizontal center and one third of its height, e.g. bounds
		// (100,50,600,300) give (400,150); a 400x200 content pane moves it to (200,50) before
		// screen conversion.
		Rectangle r = parentPanel.getBounds();
		Point p = r.getLocation();
		p.x += (r.width / 2);
		p.y += (r.height / 3);

		r = this.getContentPane().getBounds();
		p.x -= (r.width / 2);
		p.y -= (r.height / 2);

		SwingUtilities.convertPointToScreen(p, parentPanel.getParent());
		// Clamps to the union of all screens; right and bottom come first, so a dialog larger than
		// the screen keeps its top-left corner visible.
		Rectangle screen = ScreenUtils.getAllScreensBounds();
		if (p.x + r.width > screen.getMaxX())
			p.x = (int)screen.getMaxX() - r.width;
		if (p.y + r.height > screen.getMaxY())
			p.y = (int)screen.getMaxY() - r.height;

		if (p.x < screen.getMinX())
			p.x = (int)screen.getMinX();
		if (p.y < screen.getMinY())
			p.y = (int)screen.getMinY();

		nameField.requestFocus();
		this.setLocation(p);
		setVisible(true);
	}

	/**
	 * Escape cancels from any listened component; Enter fires the focused button's own action, and
	 * Enter in the name field or the check box acts as OK.
	 */
	public void keyPressed(KeyEvent evt) {
		Object source = evt.getSource();
		int keyCode = evt.getKeyCode();
		if (keyCode == KeyEvent.VK_ESCAPE) {
			ActionEvent e = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
			actionPerformed(e);
		}
		else if (keyCode == KeyEvent.VK_ENTER) {
			if (source instanceof JButton) {
				JButton b = (JButton)evt.getSource();
				ActionEvent e = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand());
				actionPerformed(e);
			}
			else if (source == nameField || source == checkBox) {
				ActionEvent e = new ActionEvent(okButton, ActionEvent.ACTION_PERFORMED, okButton.getActionCommand());
				actionPerformed(e);
			}
		}
	}

	/**
	 * Any source other than okButton skips saving and only hides the dialog; this includes the
	 * name field's own Enter action.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == okButton) {
			EntryRegistry registry = parentPanel.getRegistry();
			
			String postName = nameField.getText().trim();
			// The case-insensitive comparison lets a case-only rename such as "work" to "Work"
			// skip the registry check; any other name in the registry is rejected.
			if (!postName.equalsIgnoreCase(item.getName()) && registry.containsName(postName)) {
				String s = localizer.replace(duplicateMessage, StringDecryptor.decrypt(""), postName);
				Launcher.showMessage(s, Launcher.getAppTitle(), JOptionPane.ERROR_MESSAGE);
				// Returning here leaves the dialog open so the name can be corrected.
				return;
			}
			
			PersonalFacade facade = PersonalFacade.of(owner);
			// colorValue may be null, which passes on "no color"; the name is the trimmed text.
			facade.updateNode(new Integer(item.getId()), postName, colorValue, new Boolean(checkBox.isSelected()));
			// Rebuilds the canvas so it shows the new name, color and visibility.
			parentPanel.entryCanvas.rebuildLayout();
		}
		
		owner.hideDialog(this);
	}

	/**
	 * Text and check box changes are not tracked live; their values are read only when OK is
	 * handled.
	 */
	public void changedUpdate(DocumentEvent evt) {
	}

	public void insertUpdate(DocumentEvent evt) {
	}

	public void removeUpdate(DocumentEvent evt) {
	}

	public void itemStateChanged(ItemEvent evt) {
	}

	public void keyReleased(KeyEvent evt) {
	}

	public void keyTyped(KeyEvent evt) {
	}

	public void windowOpened(WindowEvent evt) {
	}

	public void windowDeiconified(WindowEvent evt) {
	}

	public void windowIconified(WindowEvent evt) {
	}

	public void windowClosed(WindowEvent evt) {
	}

	/**
	 * Closing the window counts as Cancel, so the dialog is hidden through the owner as well.
	 */
	public void windowClosing(WindowEvent evt) {
		ActionEvent e = new ActionEvent(cancelButton, ActionEvent.ACTION_PERFORMED, cancelButton.getActionCommand());
		actionPerformed(e);
	}

	public void windowDeactivated(WindowEvent evt) {
	}

	public void windowActivated(WindowEvent evt) {
	}

	static {
		// Localized strings are resolved once when the class loads, with their mnemonic markers
		// removed.
		localizer = EncodedStrings.getInstance();

		dialogTitle = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		fieldLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		checkBoxLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		duplicateMessage = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		
		okLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		cancelLabel = localizer.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	}
}
