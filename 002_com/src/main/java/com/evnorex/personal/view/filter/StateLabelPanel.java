/*
 * A list-row panel that shows a state marker next to a TabEntry's name, choosing the marker from
 * three integer states. The marker label is sized once, in bold, to the widest of the three state
 * texts and to at least a check box's preferred size, so the name column stays in the same place
 * whatever state is shown. getState reads the state back from the label text rather than from a
 * field, so setState and getState must use the same texts. Colour changes are passed to both
 * labels so the panel renders correctly as a list cell.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.personal.view.entries.TabEntry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

final class StateLabelPanel extends JPanel {
	private static final String placeholderText = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String firstStateText = StringDecryptor.decrypt(""); //$NON-NLS-1$
	private static final String secondStateText = StringDecryptor.decrypt(""); //$NON-NLS-1$
	
	protected static final int STATE_NONE = 0;
	protected static final int STATE_FIRST = 1;
	protected static final int STATE_SECOND = 2;
	
	
	private JLabel stateLabel;
	private JLabel valueLabel;
	private TabEntry item;
	
	
	public StateLabelPanel(final TabEntry item, int state) {
		super();
		
		this.item = item;
		this.stateLabel = new JLabel(StringDecryptor.decrypt("")); //$NON-NLS-1$
		// A null item shows Bookmark.NO_NAME, and getItem then returns null.
		this.valueLabel = new JLabel(this.item != null ? this.item.getName() : Bookmark.NO_NAME);
		
		setState(state);
		
		Font font = stateLabel.getFont();
		Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize());
		
		//compute a default panel size for all possible states
		final JLabel stateLabelNormal1 = new JLabel(placeholderText);
		final JLabel stateLabelNormal2 = new JLabel(firstStateText);
		final JLabel stateLabelNormal3 = new JLabel(secondStateText);
		
		stateLabelNormal1.setFont(boldFont);
		stateLabelNormal2.setFont(boldFont);
		stateLabelNormal3.setFont(boldFont);
		
		Dimension sizeNormal1 = stateLabelNormal1.getPreferredSize();
		Dimension sizeNormal2 = stateLabelNormal2.getPreferredSize();
		Dimension sizeNormal3 = stateLabelNormal3.getPreferredSize();
		// The widest of the three bold labels is chosen by width alone, so its height is the one
		// carried along.
		Dimension maxSize = sizeNormal1;
		
		if (sizeNormal2.width > maxSize.width) maxSize = sizeNormal2;
		if (sizeNormal3.width > maxSize.width) maxSize = sizeNormal3;
		
		JCheckBox checkBox = new JCheckBox();
		Dimension checkboxSize = checkBox.getPreferredSize();
		
		// Width and height are each raised separately, so the result covers both the widest text
		// and a check box.
		if (maxSize.width < checkboxSize.width) maxSize.width = checkboxSize.width;
		if (maxSize.height < checkboxSize.height) maxSize.height = checkboxSize.height;
		
		// Fixing minimum, preferred and maximum to the same size stops the layout from resizing
		// the marker when setState changes its text.
		this.stateLabel.setMaximumSize(maxSize);
		this.stateLabel.setMinimumSize(maxSize);
		this.stateLabel.setPreferredSize(maxSize);
		this.stateLabel.setFont(boldFont);
		
		setLayout(new BorderLayout());
		add(this.stateLabel, StringDecryptor.decrypt("")); //$NON-NLS-1$
		add(this.valueLabel, StringDecryptor.decrypt("")); //$NON-NLS-1$
	}
	
	
	public void setState(int state) {
		// An int outside the three constants leaves the label text unchanged.
		if (state == STATE_NONE) stateLabel.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
		else if (state == STATE_FIRST) stateLabel.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
		else if (state == STATE_SECOND) stateLabel.setText(StringDecryptor.decrypt("")); //$NON-NLS-1$
	}
	
	public int getState() {
		// The first-state text is compared first, then the second; any other text, including one
		// set by an unknown state, maps to STATE_NONE.
		if (stateLabel.getText().equals(StringDecryptor.decrypt(""))) return STATE_FIRST; //$NON-NLS-1$
		
		if (stateLabel.getText().equals(StringDecryptor.decrypt(""))) return STATE_SECOND; //$NON-NLS-1$
		
		return STATE_NONE;
	}
	
	public TabEntry getItem() {
		return item;
	}
	
	@Override
	public void setForeground(Color foreground) {
		super.setForeground(foreground);
		if (stateLabel != null) stateLabel.setForeground(foreground);
		if (valueLabel != null) valueLabel.setForeground(foreground);
	}
	
	@Override
	public void setBackground(Color background) {
		super.setBackground(background);
		// The null checks guard calls that arrive from the JPanel constructor before the labels
		// exist.
		if (stateLabel != null) stateLabel.setBackground(background);
		if (valueLabel != null) valueLabel.setBackground(background);
	}
	
	@Override
	public Rectangle getBounds() {
		// Reports only the state label's bounds, not the whole panel's.
		return stateLabel.getBounds();
	}
}
