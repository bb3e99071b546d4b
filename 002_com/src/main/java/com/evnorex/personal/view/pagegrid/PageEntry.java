/*
 * Shows one page of the grid as a row holding an index label, a checkbox and the page name, all on
 * a shared background colour. Two separate states live here: the highlighted selection, drawn as a
 * border and kept exclusive through the owning PageSelector's deselectOthers, and the checked
 * state, which adds the page to or removes it from the current item's group through
 * PersonalFacade. Mouse and key input drive both states and forward Enter, Delete and double
 * clicks to the header's launch and delete buttons. The size is worked out once in the constructor
 * and reported as both the minimum and the preferred size.
 */
package com.evnorex.personal.view.pagegrid;

import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.actions.PrimaryDelegateAction;
import com.evnorex.personal.view.actions.SecondaryDelegateAction;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.menu.MenuItemRenderer;
import com.evnorex.personal.view.toolbar.DeleteItemsButton;
import com.evnorex.personal.view.toolbar.ShowDialogButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

final class PageEntry extends JPanel {
	private TabEntry page;
	private JCheckBox checkBox;
	private JLabel indexLabel;
	private JLabel nameLabel;
	/**
	 * Highlight state, separate from the checkbox; the selectedBorder shows it, and PageSelector
	 * reads it to find the selected rows.
	 */
	public boolean selected = false;
	private PageSelector owner;
	private Color color = Launcher.getMainWindow().getSessionState().getColor(0);
	/**
	 * Shared by all entries and measured only by the first entry built, so every later row reuses
	 * the same index-label width.
	 */
	private static Dimension labelSize = null;
	/**
	 * Fixed at the end of the constructor; getMinimumSize and getPreferredSize both return it.
	 */
	private Dimension size;
	public TabEntry getPage() {
		return page;
	}
	public PageEntry(TabEntry page) {
		this(page, -1, null);
	}
	/**
	 * Reports the checkbox's bounds, not the bounds of the whole row.
	 */
	public Rectangle getBounds() {
		return checkBox.getBounds();
	}
	public boolean isEnabled() {
		return checkBox.isEnabled();
	}
	public Dimension getEntrySize() {
		return size;
	}
	/**
	 * When the call is a toggle and the row is already highlighted, it removes the highlight;
	 * otherwise it highlights the row and takes focus. The registry is notified either way. Only a
	 * plain, non-toggle selection clears the other rows, so modifier clicks add to the set.
	 */
	private void toggleSelection(boolean isToggle){
		if(isToggle && selected){
			this.deselect();
		} else {
			selected = true;
			setBorder(selectedBorder);
			requestFocus();
		}
		this.owner.model.getRegistry().notifyChanged(page);
		if(!isToggle){
			owner.deselectOthers(this);
			repaint();
		}
	}
	/**
	 * Mirrors the checkbox into group membership, keyed by the page id and the title of the
	 * session's current item.
	 */
	private void updateSelection() {
		Item item = owner.getSession().getSettings().getCurrentItem();
		PersonalFacade dat = PersonalFacade.of(owner.getSession());
		if(isChecked()){
			dat.addToGroup(getPage().getId(), item.getTitle());
		} else {
			dat.removeFromGroup(getPage().getId(), item.getTitle());
		}
		repaint();
	}
	public void setEnabled(boolean isEnabled) {
		checkBox.setEnabled(isEnabled);
	}
	Border normalBorder;

	Border selectedBorder;
	public PageEntry(final TabEntry page, int index, PageSelector owner) {
		normalBorder = BorderFactory.createLineBorder(color,1);
		// A throwaway JList supplies the look-and-feel selection colour; if that colour is too
		// close to the row background, a hue-wrapped variant keeps the selected border visible.
		Color selection = (new JList()).getSelectionBackground();
		if(MenuItemRenderer.isLowContrast(color, selection)){
			selection = MenuItemRenderer.wrapHue(color);
		}
		selectedBorder = BorderFactory.createLineBorder(selection, 1);
		this.owner = owner;
		this.page = page;
		checkBox = new JCheckBox();
		final Font base = getFont();
		final Font plain = base.deriveFont(Font.PLAIN);
		final Font bold = base.deriveFont(Font.BOLD);
		// The font is chosen at each paint, so the name turns bold as soon as the box is checked,
		// with no extra listener.
		nameLabel = new JLabel(page.getName()) {
			protected void paintComponent(Graphics g) {
				setFont(isChecked() ? bold : plain);
				super.paintComponent(g);
			}
		};
		nameLabel.setBackground(color);
		indexLabel = new JLabel(StringDecryptor.decrypt(""), SwingConstants.RIGHT);
		indexLabel.setBackground(color);
		setBackground(color);

		// A page colour, stored as a packed RGB int, overrides the session's default foreground.
		if(page.getColor() != null){
			setForeground(new Color(page.getColor().intValue()));
		} else {
			setForeground(Launcher.getMainWindow().getSessionState().getColor(2));
		}
		
		BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);
		setLayout(boxLayout);
		add(Box.createRigidArea(new Dimension(5,5)));
		if(labelSize == null){
			FontMetrics fm = getFontMetrics(getFont());
			Rectangle2D bounds = fm
					.getStringBounds(StringDecryptor.decrypt(""), getGraphics());
			labelSize = new Dimension((int) bounds.getWidth(), (int) bounds.getHeight());
		}
		indexLabel.setPreferredSize(labelSize);
		indexLabel.setMinimumSize(labelSize);
		add(indexLabel);
		add(Box.createRigidArea(new Dimension(5,5)));
		add(checkBox);
		add(nameLabel);
		add(Box.createGlue());
		// A checkbox click first makes this the only highlighted row, then saves the new checked
		// state.
		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				toggleSelection(false);
				PageEntry.this.updateSelection();
			}
		});
		
		this.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent ke){
				// Space flips and saves the checkbox, Enter fires the header's launch button, and
				// character 127 (Delete) fires its delete button, each through a synthetic
				// ACTION_PERFORMED event.
				char keyChar = ke.getKeyChar();
				if(keyChar == ' '){
					setChecked(!isChecked());	
					updateSelection();
				} else if(keyChar == '\n') {
					ShowDialogButton src = owner.model.getHeader().getLaunchButton();
					String actionCommand = src.getActionCommand();
					ActionEvent event2 = new ActionEvent(src, ActionEvent.ACTION_PERFORMED, actionCommand);
					owner.model.getHeader().getLaunchButton().actionPerformed(event2);
				} else if(keyChar == 127){
			            DeleteItemsButton src = owner.model.getHeader().getDeleteButton();
			            String actionCommand = src.getActionCommand();
			            ActionEvent evt = new ActionEvent(src, ActionEvent.ACTION_PERFORMED, actionCommand);
			            owner.model.getHeader().getDeleteButton().actionPerformed(evt);
				}
			}
		});
		
		addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent event){
				boolean isToggle = false;
				// Button 1 with either the platform modifier or Shift extends the selection
				// instead of replacing it.
				if(event.getButton() == MouseEvent.BUTTON1 && (event.getModifiers() & FileDialogs.getPlatformCode()) != 0){
					isToggle = true;
				} else if(event.getButton() == MouseEvent.BUTTON1 && (event.getModifiers() & InputEvent.SHIFT_MASK) != 0){
					isToggle = true;
				}
				
				toggleSelection(isToggle);
				PersonalFacade.of(owner.getSession());
				boolean secondaryMenu = false;
				// The right button opens a two-action popup, a double click launches, and a plain
				// single click shows the page's node in the session.
				if(event.getButton() == MouseEvent.BUTTON3) {
					secondaryMenu = true;
				}
				if (secondaryMenu) {
					JPopupMenu popup = new JPopupMenu();
					popup.add(new SecondaryDelegateAction(owner.model));
					popup.add(new PrimaryDelegateAction(owner.model));
					popup.show(PageEntry.this, event.getX(), event.getY());
				} else if (event.getClickCount() == 2) {
					ShowDialogButton src = owner.model.getHeader().getLaunchButton();
					String actionCommand = src.getActionCommand();
					ActionEvent event2 = new ActionEvent(src, ActionEvent.ACTION_PERFORMED, actionCommand);
					owner.model.getHeader().getLaunchButton().actionPerformed(event2);
				} else if(!isToggle){
					owner.getSession().showItem(PersonalFacade.getNodeById(page.getId()));
				}

			}
		});
		// Example: a 100 px name gives 100 × 1.18 = 118, plus 60, for 178 px, or 198 px on the
		// Swing platform; the height follows the checkbox.
		double mult = 1.18;
		int TEXT_ADJUST = 60;
		if(FileDialogs.isSwingPlatform()){
			TEXT_ADJUST += 20;
		}
		int w = (int) (nameLabel.getMinimumSize().width * mult) + TEXT_ADJUST;
		int h = checkBox.getMinimumSize().height;
		size = new Dimension(w, h);
	}
	public Dimension getMinimumSize() {
		return size;
	}
	public void setIndex(int index) {
		// the template's leading part pads the number to a fixed width
		String padding = StringDecryptor.decrypt("");
		String digits = Integer.toString(index);
		// Each digit trims one character off the padding, so numbers line up on the right; a
		// number with more digits than the padding is long throws StringIndexOutOfBoundsException.
		indexLabel.setText(padding.substring(digits.length()) + index + StringDecryptor.decrypt(""));
	}
	/**
	 * The null check is needed because the JPanel constructor installs look-and-feel fonts and
	 * colours before the labels exist; setBackground and setForeground below guard for the same
	 * reason.
	 */
	public void setFont(Font font) {
		super.setFont(font);
		if (nameLabel != null)
			nameLabel.setFont(font);
	}
	public void setChecked(boolean checked) {
		checkBox.setSelected(checked);
	}
	public void setWidth(int pixels){
		setPreferredSize(new Dimension(pixels,size.height));
	}
	public Dimension getPreferredSize(){
		return size;
	}

	public void setBackground(Color background) {
		super.setBackground(background);
		if (checkBox != null){
			checkBox.setBackground(background);
		}
		if (nameLabel != null){
			nameLabel.setBackground(background);
		}
		if (indexLabel != null){
			indexLabel.setBackground(background);
		}
	}
	public void setForeground(Color foreground) {
		super.setForeground(foreground);
		if (checkBox != null){
			checkBox.setForeground(foreground);
		}
		if (nameLabel != null){
			nameLabel.setForeground(foreground);
		}
		if (indexLabel != null){
			indexLabel.setForeground(foreground);
		}
	}

	public boolean isChecked() {
		return checkBox.isSelected();
	}
	/**
	 * Clears only the highlight; the checkbox and group membership are left unchanged.
	 */
	public void deselect() {
		this.selected = false;
		setBorder(this.normalBorder);
		repaint();
	}
}
