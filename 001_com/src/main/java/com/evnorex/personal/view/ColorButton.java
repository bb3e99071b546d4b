/*
 * A button for choosing a color, either from a swatch popup placed under it or, when that popup
 * has no recent colors, from a full ColorPicker dialog. Each click rebuilds the ColorSwatchDialog
 * with the color it currently holds, so a MainFrame owner's current active frame owns it. Results
 * reach callers only through the four empty hook methods, which subclasses override.
 */
package com.evnorex.personal.view;

import com.bric.swing.ColorPicker;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.ColorSwatchDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public class ColorButton extends JButton {
	        
	/**
     * Classwide logger
     */
    static final Logger log = LoggerFactory.getLogger( ColorButton.class );

	private ColorSwatchDialog colorPopup; 
	private Window owner;
	public ColorSwatchDialog getPopup() { return colorPopup; }
	/**
	 * The owner depends on the window type: a Dialog owns the popup directly, a MainFrame passes
	 * its active frame, and any other Frame owns it itself. For an owner that is neither,
	 * colorPopup keeps its earlier value, which is still null on the first call from the
	 * constructor.
	 */
	private void createPopup(Window owner, Color selectedColor) {
    	if(owner instanceof Dialog)
			colorPopup = new ColorSwatchDialog((Dialog)owner, ColorButton.this);
		else if(owner instanceof Frame) {
			if(owner instanceof MainFrame) { // use active frame
				MainFrame win = (MainFrame)owner;
				colorPopup = new ColorSwatchDialog(win.getActiveFrame(), ColorButton.this);
			}
			else
				colorPopup = new ColorSwatchDialog((Frame)owner, ColorButton.this);
		}
		colorPopup.selectColor(selectedColor);
    }
    
    /**
     * Empty hooks for subclasses; only the click handler and the ColorPicker callbacks below call
     * them.
     */
    public void onColorCancelled() {}
    public void onColorSelected(Color color) {}
    public void onPickerOpened() {}
    public void onColorPreview(Color color) {}
    
    public ColorButton(Window parentWindow, String text, Icon btnIcon, Color initialColor) {
    	this(parentWindow, initialColor);
    	setText(text);
    	setIcon(btnIcon);
    }

    public ColorButton(final Window owner, Color selectedColor) {
    	super(new ImageIcon( Launcher.getRootDir() + StringDecryptor.decryptXorString("") ) );
    	this.owner = owner;

    	createPopup(owner, selectedColor);

		setHorizontalTextPosition(SwingConstants.LEFT);

		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				
				// Recreate the popup with the currently selected color
				createPopup(owner, colorPopup.getColor());
				    				
				colorPopup.noColor = true;

				onPickerOpened();

				// With no recent colors the swatch popup is hidden and the full ColorPicker dialog
				// opens instead, starting at white rather than at the popup's color.
				if (!colorPopup.hasRecent()) {
					colorPopup.setVisible(false);
					Window ownerWindow = null;
					if(owner instanceof Frame) {
						MainFrame win = Launcher.getMainFrame();
						ownerWindow = win.getActiveFrame();
					} else
						ownerWindow = owner;
					ColorPicker.showDialog(ownerWindow, null, Color.WHITE, false, new ColorPicker() {

						@Override
						public void okCallBack(Color color) {
							onColorSelected(color);
						}

						@Override
						public void colorChangeCallBack(Color field) {
							onColorPreview(field);
						}

						@Override
						public void cancelCallBack() {
							onColorCancelled();
						}
					});
				} else {
					// With recent colors each click toggles the popup; when showing, it is moved
					// to just below the button's bottom-left corner in screen coordinates.
					if (colorPopup.isVisible()) {
						colorPopup.setVisible(false);
					} else {
						Point pos = getLocationOnScreen();
						pos.translate(0, getHeight());
						colorPopup.updateClearButton();
					    colorPopup.setLocation(pos);
					    colorPopup.pack();
						colorPopup.setVisible(true);
					}
				}
			}
		});
    }
}
