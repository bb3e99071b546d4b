/*
 * A modal dialog for editing a list of name/value string pairs, shown as rows of two text fields
 * plus one button per row. The constructor copies the caller's lists into static working lists and
 * calls rebuild, which throws away and recreates the whole content pane from those lists each
 * time, then shows the dialog. Every button goes to actionPerformed, which first copies the field
 * text back into the working lists through bindEscapeKey. It then removes a row, appends a row,
 * restores the SearchEngineDialog defaults, closes, or writes trimmed pairs into the caller's
 * lists and asks the owning SearchEngineDialog to rebuild its UI. All list state is static, so
 * every instance shares it.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.Messages;
import com.evnorex.personal.view.dialogs.layout.LayoutUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ListEditDialog extends BaseDialog implements ActionListener {
	final static Logger log = LoggerFactory.getLogger(ListEditDialog.class);
	
	/**
	 * The caller's own lists, kept by reference; only the commit branch of actionPerformed clears
	 * and refills them.
	 */
	private static List outNames, outValues;
	/**
	 * Working copies where index i of the names pairs with index i of the values, so every change
	 * must add or remove at the same index in both.
	 */
	private static List editNames, editValues;
	/**
	 * Text fields from the latest rebuild, in row order; bindEscapeKey reads them back into the
	 * working lists.
	 */
	private static List nameFields, valueFields;
	/**
	 * Cap in pixels on the scroll area's preferred height; taller lists scroll vertically instead
	 * of growing the dialog.
	 */
	private static final int MAX_HEIGHT = 200;
	private static Container contentPane = null;
	
	/**
	 * Rebuilds from editNames and editValues, so any typed text not first copied back by
	 * bindEscapeKey is lost. It calls pack several times because each later sizing step reads
	 * sizes that the previous pack computed.
	 */
	private void rebuild()
	{
		final int cols = 3, initialX = 5, initialY = 5,
			xPad = 5, yPad = 5;
		
		final Messages messages = Messages.getInstance();
		contentPane = getContentPane();
	
		contentPane.removeAll();
		contentPane.setLayout(new BorderLayout());
	
		JPanel searchPanel = new JPanel(new SpringLayout());
		
		// The row count comes from the names alone; editValues.get(i) relies on both lists having
		// the same size.
		final int rows = editNames.size();
		nameFields = new ArrayList();
		valueFields = new ArrayList();
		
		for (int i = 0; i < rows; i++) {
			JTextField field = new JTextField((String)editNames.get(i));
				field.setName(String.valueOf(i) + StringDecryptor.decryptWithCallerKey("") + StringDecryptor.decryptWithCallerKey(""));
			searchPanel.add(field);
			nameFields.add(field);
			
			field = new JTextField((String)editValues.get(i));
				field.setName(String.valueOf(i) + StringDecryptor.decryptWithCallerKey("") + StringDecryptor.decryptWithCallerKey(""));
			searchPanel.add(field);
			valueFields.add(field);
	
			String deleteFile = Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey("");
			ImageIcon icon = new ImageIcon(deleteFile);
			JButton button = new JButton(icon);
				button.addActionListener(this);
				// The name starts with the row index, which actionPerformed parses back to learn
				// which row to remove.
				button.setName(String.valueOf(i) + StringDecryptor.decryptWithCallerKey(""));
			searchPanel.add(button);
			// With a single row the row button is disabled, and actionPerformed also refuses to
			// remove the last row.
			if (rows <= 1)
				button.setEnabled(false);
		}
		
		// Three columns match the three components added per row, in the order name field, value
		// field, button.
		LayoutUtil.makeGrid(searchPanel, rows, cols, initialX, initialY, xPad, yPad);
		
		JScrollPane scrollPane = new JScrollPane(searchPanel, 
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		contentPane.add(scrollPane, StringDecryptor.decryptWithCallerKey(""));
		
		JPanel bottomPanel = new JPanel(new BorderLayout());
		JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		
			JButton addButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
			JButton resetButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
			JButton cancelButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
				
			JButton okButton = new JButton(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
			getRootPane().setDefaultButton(okButton);

			addButton.setName(StringDecryptor.decryptWithCallerKey(""));
			resetButton.setName(StringDecryptor.decryptWithCallerKey(""));
			cancelButton.setName(StringDecryptor.decryptWithCallerKey(""));
			okButton.setName(StringDecryptor.decryptWithCallerKey(""));
			
			addButton.addActionListener(this);
			resetButton.addActionListener(this);
			cancelButton.addActionListener(this);
			okButton.addActionListener(this);
		
			okButton.setPreferredSize(cancelButton.getPreferredSize());
			
			getRootPane().setDefaultButton(okButton);
			getRootPane().setDefaultButton(okButton);
	
			leftPanel.add(addButton);
			leftPanel.add(resetButton); 
			
			if (FileDialogs.isEmbeddedMode()) {
				rightPanel.add(cancelButton);
				rightPanel.add(okButton);		
			} else {
				rightPanel.add(okButton);
				rightPanel.add(cancelButton);
			}
			
		bottomPanel.add(leftPanel, StringDecryptor.decryptWithCallerKey(""));
		bottomPanel.add(rightPanel, StringDecryptor.decryptWithCallerKey(""));
		
		
		contentPane.add(bottomPanel, StringDecryptor.decryptWithCallerKey(""));
		
		// This first pack gives the scroll pane a real preferred size to measure below.
		pack();
		Dimension size = scrollPane.getPreferredSize();
		int height = size.height;
		int width = size.width;
		
		// For example, 10 rows at 25 pixels each need 250 pixels, so the height is clamped to 200
		// and the width grows by the scrollbar's width so the bar does not cover the fields.
		if (height > MAX_HEIGHT) {
			height = MAX_HEIGHT;
			JScrollBar s = scrollPane.getVerticalScrollBar();
			width += s.getMaximumSize().width;
		}

		scrollPane.setPreferredSize(new Dimension(width, height));
		
		pack();
		SpringLayout searchLayout = (SpringLayout)searchPanel.getLayout();
		// Component 0 is the first row's name field, so this needs at least one row.
		Component firstComp = searchPanel.getComponent(0);
			SpringLayout.Constraints firstCompConstraints = searchLayout.getConstraints(firstComp);
		int nameColWidth = firstCompConstraints.getWidth().getPreferredValue();
		JPanel headerPanel = new JPanel();
			headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));
			JLabel name = new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));
			JLabel value =  new JLabel(messages.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")));	
		
		final int extra = 2, initialDeleteWidth = nameColWidth;
		headerPanel.add(Box.createHorizontalStrut(initialX + extra));
		headerPanel.add(name);
		
		FontMetrics m = name.getFontMetrics(name.getFont());
		int nameWidth = m.stringWidth(name.getText());
		
		// line the value header up with the second column
		int delta = initialDeleteWidth - nameWidth + 3;
		// For example, a name column 120 pixels wide and a header label 40 pixels wide give a
		// strut of 120 - 40 + 3 = 83 pixels.
		headerPanel.add(Box.createHorizontalStrut(delta));
		headerPanel.add(value);
		
		contentPane.add(headerPanel, StringDecryptor.decryptWithCallerKey(""));
	
		
		
		pack();
		Dimension headerSize = headerPanel.getPreferredSize();
		// Adds extra + 5 = 7 pixels of height to the header's preferred size.
		headerPanel.setPreferredSize(new Dimension(headerSize.width, headerSize.height + extra + 5));
		
		pack();
		setLocationRelativeTo(getOwner());
		// The dialog is modal, so this call does not return until the dialog is hidden or
		// disposed.
		setVisible(true);
		
		
	}
	
	
	/**
	 * Replaces editNames and editValues with fresh lists holding the current text of every name
	 * and value field, in row order. actionPerformed calls it first so that edits survive the next
	 * rebuild or the commit.
	 */
	private void bindEscapeKey() {
		editNames = new ArrayList();
		String input;
		for (Iterator i = nameFields.iterator(); i.hasNext(); ) {
			JTextField field = (JTextField)i.next();
			input = field.getText();
			editNames.add(input);
		}

		editValues = new ArrayList();
		for (Iterator i = valueFields.iterator(); i.hasNext(); ) {
			JTextField field = (JTextField)i.next();
			input = field.getText();
			editValues.add(input);
		}
	}
	
	/**
	 * Creates a modal, non-resizable dialog. The caller's lists are kept as the output targets and
	 * their contents are copied into the working lists. Because rebuild shows the modal dialog,
	 * the constructor returns only after the dialog closes.
	 */
	public ListEditDialog(Dialog owner, 
			List names, List values) {
		super(owner, Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")), true);
		setResizable(false);
		this.outNames = names;
		this.outValues = values;
		
		editNames = copyList(editNames, names);
		editValues = copyList(editValues, values);
		
		if (contentPane != null)
			contentPane = null;

		rebuild();
	}
	
	/**
	 * Returns a new ArrayList holding l2's elements and ignores l1, so the result can be changed
	 * without touching l2.
	 */
	public static List copyList(List l1, List l2) {
		return new ArrayList(l2);
	}
	
	/**
	 * Ignores any source that is not a JButton and picks a branch from the button's name.
	 */
	public void actionPerformed(ActionEvent e) {
		if (!(e.getSource() instanceof JButton)) return;
			
		JButton b = (JButton)e.getSource();
		bindEscapeKey();
		
		if (b.getName().endsWith(StringDecryptor.decryptWithCallerKey(""))) {
			final String[] pieces = b.getName().split(StringDecryptor.decryptWithCallerKey(""));
				// The index is the part of the name before the separator; a name without a leading
				// integer throws NumberFormatException.
				final int index = Integer.parseInt(pieces[0]);
			
			// Keeps at least one row, which rebuild needs for its header alignment.
			if (editNames.size() == 1) return;
			
			log.info(StringDecryptor.decryptWithCallerKey(""));
			for (int i = 0; i < editNames.size(); i++) {
				log.debug(StringDecryptor.decryptWithCallerKey("") + i + StringDecryptor.decryptWithCallerKey("") + editNames.get(i) + StringDecryptor.decryptWithCallerKey("") + editValues.get(i));
			}
			
			log.debug(StringDecryptor.decryptWithCallerKey("") + index +
					StringDecryptor.decryptWithCallerKey("") + editNames.get(index) + 
					StringDecryptor.decryptWithCallerKey("") + editValues.get(index));
			
			
			// Removes at the same index from both lists so the remaining pairs stay aligned.
			editNames.remove(index);
			editValues.remove(index);

			for (int i = 0; i < editNames.size(); i++) {
				log.debug(StringDecryptor.decryptWithCallerKey("") + i + StringDecryptor.decryptWithCallerKey("") + editNames.get(i) + StringDecryptor.decryptWithCallerKey("") + editValues.get(i));
			}
			
			rebuild();
		} else if (b.getName().equals(StringDecryptor.decryptWithCallerKey(""))) {
			// Empties the caller's lists in place so that they hold only the committed rows.
			outNames.clear();
			outValues.clear();
			
			final Iterator nameIter = editNames.iterator();
			final Iterator valIter = editValues.iterator();
			
			// Steps both iterators together; names and values are trimmed, and rows whose trimmed
			// name fails the test are skipped, so the output can be shorter than the dialog's
			// list.
			for (Iterator i = nameIter; i.hasNext(); ) {
				final String key = (String)nameIter.next(),
					value = (String)valIter.next();
				
				if (!key.trim().equals(StringDecryptor.decryptWithCallerKey(""))) {
					outNames.add(key.trim());
					outValues.add(value.trim());
				}
			}
			
			dispose();
			contentPane = null;
			// The cast requires the owner to be a SearchEngineDialog; any other owner throws
			// ClassCastException.
			SearchEngineDialog d = (SearchEngineDialog)getOwner();
			d.buildUi();
		} else if (b.getName().equals(StringDecryptor.decryptWithCallerKey(""))) {
			dispose();
			contentPane = null;
		} else if (b.getName().equals(StringDecryptor.decryptWithCallerKey(""))) {
			// Appends one new pair to both lists, which rebuild then shows as a new last row.
			editNames.add(StringDecryptor.decryptWithCallerKey(""));
			editValues.add(StringDecryptor.decryptWithCallerKey(""));
			
			rebuild();
		} else if (b.getName().equals(StringDecryptor.decryptWithCallerKey(""))) {
			editNames = new ArrayList();
			editValues = new ArrayList();
			// Pairs defaultNames[i] with defaultUrls[i], so defaultUrls must be at least as long
			// as defaultNames.
			for (int i = 0; i < SearchEngineDialog.defaultNames.length; i++) {
				editNames.add(SearchEngineDialog.defaultNames[i]);
				editValues.add(SearchEngineDialog.defaultUrls[i]);
			}

			rebuild();
		}
	}
}
