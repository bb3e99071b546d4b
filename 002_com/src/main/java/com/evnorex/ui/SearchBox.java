/*
 * Search panel built on SuggestBox: a text field, three option check boxes, a suggestion list and
 * a clear button, laid out absolutely by paint. Enter sends the query to the outbound sink as flag
 * 166. A flag-208 reply fills the suggestion list, and choosing an entry (flag 1261 with secondary
 * mode 1265) sends that item on as flag 52. paint lays out the children only after painted has
 * been cleared, so each state change clears it and repaints with the last Graphics seen.
 * submitting is set by flag 255 and cleared by 362 or a reset; while set, it blocks both new
 * queries and incoming suggestions.
 */
package com.evnorex.ui;

import com.evnorex.core.ViewSettings;
import com.evnorex.tooltip.SuggestBox;
import com.evnorex.tooltip.ChoiceList;
import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import unnamed.StringDecryptor;

public final class SearchBox extends SuggestBox {

	@Override
	public void mouseReleased(MouseEvent e){

	}

	@Override
	public void mousePressed(MouseEvent e){
		// The first press in the text field grows the panel to show the check boxes, but only
		// while the options are visible.
		if(e.getSource().equals(inputField)
				 && focused == false && hidden == false){
			painted = false;
			focused = true;
		}
	}

	
	@Override
	public void keyPressed(KeyEvent e){
	}

	@Override
	public void keyTyped(KeyEvent e){

	}
	@Override
	public void mouseEntered(MouseEvent e){

	}
    private ViewSettings context2;
	private String query2;
	private boolean painted;
	private boolean suggestionsVisible;
	private boolean focused;
	private boolean submitting;
	private boolean hidden;
	private boolean forceRepaint;
	/**
	 * Panel geometry: collapsed height is one 23-pixel row, focused adds 60 for the check boxes
	 * (83), and expanded is 160 with the suggestion list.
	 */
	private final int originX = 70;
	private final int panelWidth2 = 165;
	private final int padding = 5;
	private final int rowHeight = 23;
	private final int suggestionsHeight = 60;
	private final int expandedHeight = 160;
	private ChoiceList suggestions = null;
    private JButton clearButton = null;
    private JCheckBox firstCheck = null;
    private JCheckBox secondCheck = null;
	private JCheckBox thirdCheck = null;
	private JTextField inputField = null;
	private Graphics lastGraphics = null;
	private EventSink outbound = null;
	private ImageMessage outMessage = new ImageMessage(this);

	private boolean layoutButtons(){
		// Stores the trimmed text as the query; whitespace-only input counts as empty.
		query2 = inputField.getText().trim();
		if(query2.length() == 0){
			return false;
		} else {
			return true;
		}
	}

	@Override
	public synchronized void paint(Graphics g, ViewSettings v){
		// forceRepaint bypasses this guard, but that pass only moves the panel and skips child
		// layout.
		if ((painted || g==null || v==null) && forceRepaint==false){ return; }
		lastGraphics = g;
		Rectangle vp = v.getPanelBounds(0);
		int panelWidth = panelWidth2;
		int panelHeight;
		if (suggestionsVisible){
			panelHeight = expandedHeight;
		} else if (focused){
			panelHeight = suggestionsHeight+rowHeight;
		} else {
			panelHeight = rowHeight;
		}
		int x = originX;
		// The panel sits 3 pixels above the view's bottom edge: a 600-pixel view with a focused
		// 83-pixel panel puts it at y 514.
		int y = vp.height-(panelHeight+3);
		if (!forceRepaint){
			inputField.setBounds(1,panelHeight-rowHeight+1,panelWidth-2,rowHeight-1);
			if (!hidden){
				// The suggestion list gets panelHeight minus 83, which is 0 when focused and 77
				// when expanded; the check boxes start 3, 23 and 43 pixels below that.
				suggestions.setBounds(1,1,panelWidth-2,panelHeight-rowHeight-suggestionsHeight);
				clearButton.setBounds(0,0,166,2);
				clearButton.setVisible(focused);
				firstCheck.setBounds(3,panelHeight-rowHeight-suggestionsHeight+3,panelWidth-2,15);
				secondCheck.setBounds(3,panelHeight-rowHeight-suggestionsHeight+23,panelWidth-2,15);
				thirdCheck.setBounds(3,panelHeight-rowHeight-suggestionsHeight+43,panelWidth-2,15);
			} else {
				// With the options hidden, the list takes all the space above the text row, 135
				// pixels when expanded.
				suggestions.setBounds(1,1,panelWidth-2,panelHeight-rowHeight-2);
			}
			suggestions.setVisible(suggestionsVisible);
		}
		super.setBounds(x,y,panelWidth,panelHeight);
		painted = true;
		forceRepaint = false;
	}

	@Override
	public void itemStateChanged(ItemEvent ie){
		if (!hidden){
			String cmd = ((JCheckBox)ie.getItem()).getText();
			cmd.equalsIgnoreCase(secondCheck.getText());
			cmd.equalsIgnoreCase(firstCheck.getText());
			cmd.equalsIgnoreCase(thirdCheck.getText());
		}
	}

	@Override
	public void attachTo(EventSink s){
		outbound = s;
	}

	private void updateButtonEnabled(){
		String attrs = StringDecryptor.decrypt("");
		// Nothing is sent for an empty query or while an earlier one is still submitting.
		if (!layoutButtons() || submitting){ return; }
		outMessage.setSecondaryMode((short)0x101);
		// A check box adds its prefix only while the boxes are shown, so hidden options never
		// reach the label even when selected.
		if (!hidden && firstCheck.isSelected()){
			attrs += StringDecryptor.decrypt("");
		}
		if (!hidden && secondCheck.isSelected()){
			attrs += StringDecryptor.decrypt("");
		}
		if (!hidden && thirdCheck.isSelected()){
			attrs += StringDecryptor.decrypt("");
		}
		outMessage.setOwner(this);
		outMessage.setLabel(attrs+StringDecryptor.decrypt("")+query2);
		outMessage.setFlags((short)166);
		outbound.handlePacket(outMessage);
	}

	@Override
	public synchronized void handlePacket(ImageMessage event){
		if(event==null){ return; }
		// The incoming packet is copied into the reusable message, so later sends from this panel
		// carry its fields unless they are overwritten.
		event.copyTo(outMessage);
		switch(outMessage.getFlags()){
			case 352:
				forceRepaint = true;
				break;
			case 255:
				submitting = true;
				break;
			default:
				break;
			case 100:
				context2 = event.getBounds();
				context2.attachTo(this);
				// Keeps the view margin at least 28: 20 becomes 28, and 40 is kept.
				if(context2.getMargin() <= 28)
					context2.setMargin(28);
				break;
			case 54:
				// A click outside the panel collapses it and clears the text.
				if (!contains(outMessage.getOriginX(),outMessage.getOriginY())){
					resetState();
				}
				break;
			case 208:
				if(submitting)
					break;
				EdgeTable table;
				// The table's four entry groups are listed in order 0 to 3; an empty result shows
				// two labels and disables the list so nothing can be picked.
				if((table = (EdgeTable)outMessage.getPayload()) != null){
					suggestions.removeAll();
					suggestions.addItems(table.entries(0));
					suggestions.addItems(table.entries(1));
					suggestions.addItems(table.entries(2));
					suggestions.addItems(table.entries(3));
				}
				suggestionsVisible = true;
				suggestions.setEnabled(true);
				if(suggestions.getCount() <= 0){
					suggestions.addLabel(StringDecryptor.decrypt(""));
					suggestions.addLabel(StringDecryptor.decrypt(""));
					suggestions.setEnabled(false);
				}
				painted = false;
				paint(lastGraphics, context2);
				break;
			case 1261:
				if(outMessage.getSecondaryMode()==1265){
					Item[] items;
					// Only the first selected item is sent; with no selection nothing is sent and
					// the panel stays open.
					if((items = (Item[])suggestions.getSelectedItems()).length > 0){
						outMessage.setAnchor(items[0]);
						outMessage.setOwner(this);
						outMessage.setFlags((short)52);
						outbound.handlePacket(outMessage);
						resetState();
					}
				}
				break;
			case 362:
				submitting = false;
				break;
			case 363:
				if(suggestionsVisible)
					enableRendering();
				break;
		}
	}

	private void resetState(){
		// Collapses only when something is open, but always clears the text and the submitting
		// flag and hands focus to the parent.
		if(suggestionsVisible || focused){
			suggestions.removeAll();
			suggestionsVisible = false;
			focused = false;
			painted = false;
			paint(lastGraphics, context2);
		}
		inputField.setText(StringDecryptor.decrypt(""));
		submitting = false;
		if(getParent() != null)
			getParent().requestFocus();
	}

	private void enableRendering(){
		// Hides the suggestions but keeps focus, so a focused panel shrinks to 83 pixels and
		// typing can go on.
		suggestions.removeAll();
		suggestionsVisible = false;
		painted = false;
		paint(lastGraphics, context2);
		inputField.requestFocus();
	}


	@Override
	public void keyReleased(KeyEvent e){
		switch(e.getKeyCode()){
			case KeyEvent.VK_ENTER:
				updateButtonEnabled();
				break;
			case KeyEvent.VK_ESCAPE:
				if(suggestionsVisible)
					enableRendering();
				break;
		}
	}

	@Override
	public void update(ViewSettings v){

	}

	@Override
	public void mouseClicked(MouseEvent e){

	}

	@Override
	public void mouseExited(MouseEvent e){

	}
	
	@Override
	public void setOptionsVisible(boolean enable){
		if (enable){
			// hidden controls both the layout in paint and whether the check boxes shape the query
			// label.
			this.hidden = false;
			secondCheck.setVisible(true);
			firstCheck.setVisible(true);
			thirdCheck.setVisible(true);
		} else {
			this.hidden = true;
			secondCheck.setVisible(false);
			firstCheck.setVisible(false);
			thirdCheck.setVisible(false);
		}
	}

	public SearchBox(ViewSettings v){

		super(v);

		context2 = null;
		query2 = StringDecryptor.decrypt("");
		painted = false;
		suggestionsVisible = false;
		focused = false;
		submitting = false;
		hidden = true;
		forceRepaint = false;
		// A null layout leaves child positions to the setBounds calls in paint; the panel starts
		// with the options hidden and the first check box selected.
		setLayout(null);
		setVisible(true);
		setBackground(Color.lightGray);
		inputField = new JTextField();
		inputField.setVisible(true);
		suggestions = new ChoiceList(this);
		suggestions.setVisible(false);
		firstCheck = new JCheckBox(StringDecryptor.decrypt(""),true);
		firstCheck.setVisible(false);
		secondCheck = new JCheckBox(StringDecryptor.decrypt(""),false);
		secondCheck.setVisible(false);
		this.thirdCheck = new JCheckBox(StringDecryptor.decrypt(""), false);
		this.thirdCheck.setVisible(false);
		firstCheck.addItemListener(this);
		secondCheck.addItemListener(this);
		this.thirdCheck.addItemListener(this);
		inputField.addKeyListener(this);
		inputField.addMouseListener(this);
		clearButton = new JButton();
		clearButton.setVisible(false);
		add(firstCheck);
		add(secondCheck);
		add(this.thirdCheck);
		add(inputField);
		add(suggestions);
		add(clearButton);
		context2 = v;
		context2.attachTo(this);
	}
}
