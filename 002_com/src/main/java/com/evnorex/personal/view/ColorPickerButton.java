/*
 * Provides a button for choosing a colour. Each click rebuilds the swatch popup with setupPopup,
 * keeping the colour it held. If the popup has recent colours, the click shows or hides it below
 * the button. Otherwise the click opens a full ColorPicker dialog whose callbacks forward to
 * previewColor, onCancel and applyColor. These hooks and onPicked are empty here, so subclasses
 * override them to react.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public class ColorPickerButton extends JButton {
    static final Logger log = LoggerFactory.getLogger(ColorPickerButton.class);

    private ColorSwatchDialog popup;
    private Window owner;

    /**
     * Empty hook, called when the full picker dialog is cancelled.
     */
    public void onCancel() {
    };

    /**
     * Empty hook, called with the chosen colour when the full picker dialog is confirmed.
     */
    public void applyColor(Color color) {
    }
    
    /**
     * Empty hook, called on every click after the popup is rebuilt and before any dialog is shown.
     */
    public void onPicked()
    {    	
    }

    public ColorPickerButton(final Window owner, Color color) {
        super(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
        this.owner = owner;
        // Runs before the listener is attached, so the first click can already read
        // popup.getColor().
        setupPopup(owner, color);
        setHorizontalTextPosition(SwingConstants.LEFT);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Replaces the popup with a fresh one seeded from the old popup's colour, so the
                // selection carries over between clicks.
                setupPopup(owner, popup.getColor());
                popup.noColor = true;
                onPicked();
                if (!popup.hasRecent()) {
                    // without recent colours go straight to the full picker
                    popup.setVisible(false);
                    Window w = null;
                    // A Frame owner is swapped for the main window's frame as the picker's parent;
                    // any other window is used as it is.
                    if (owner instanceof Frame) {
                        w = Launcher.getMainWindow().getFrame();
                    }
                    else
                        w = owner;
                    
                    // The picker always starts from white, not the current colour.
                    ColorPicker.showDialog(w,
                            null, Color.WHITE, false, new ColorPicker() {
                                @Override
                                public void colorChangeCallBack(Color color) {
                                    ColorPickerButton.this.previewColor(color);
                                }

                                @Override
                                public void cancelCallBack() {
                                    ColorPickerButton.this.onCancel();
                                }

                                @Override
                                public void okCallBack(Color color) {
                                    ColorPickerButton.this.applyColor(color);
                                };
                            });
                } else if (popup.isVisible()) {
                    popup.setVisible(false);
                } else {
                    // Places the popup flush under the button: a button at screen (100, 200) that
                    // is 24 px high puts the popup at (100, 224).
                    Point location = getLocationOnScreen();
                    location.translate(0, getHeight());
                    popup.updateClearButton();
                    popup.setLocation(location);
                    // Packing after updateClearButton sizes the popup to its current contents
                    // before it appears.
                    popup.pack();
                    popup.setVisible(true);
                }
            }
        });
    }

    public void previewColor(Color color) {
    }

    /**
     * Picks the ColorSwatchDialog constructor by owner type, checking Dialog before Frame. A
     * MainFrame is unwrapped through getFrame.
     */
    private void setupPopup(Window owner, Color color) {
        if (owner instanceof Dialog) {
            popup = new ColorSwatchDialog((Dialog) owner, this);
        } else if (owner instanceof Frame) {
            if(owner instanceof MainFrame){
                popup = new ColorSwatchDialog(((MainFrame)owner).getFrame(), this);
            }else{
                popup = new ColorSwatchDialog((Frame) owner, this);
            }
        }
        popup.selectColor(color);
    }

    /**
     * Returns the current popup, which each click replaces.
     */
    public ColorSwatchDialog getPopup() {
        return popup;
    }
}
