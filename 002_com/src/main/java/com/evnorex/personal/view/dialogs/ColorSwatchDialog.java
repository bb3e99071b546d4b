/*
 * Undecorated popup that shows colours as rows of clickable swatch buttons and reports choices
 * back to the component that opened it. The colours live in a bounded array, newest first, filled
 * through addRecent, setColor or loadPalette. Every pack rebuilds the swatch panel from that
 * array, so colours must be added before the dialog is packed or shown. Choices reach the owner
 * through applyColor, previewColor and cancel, which call different methods for a
 * ColorPickerButton owner and a ColorButton owner. Losing focus hides the dialog and cancels,
 * unless dispose already ran.
 */
package com.evnorex.personal.view.dialogs;

import com.bric.swing.ColorPicker;
import com.evnorex.personal.archive2.ScreenUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.ColorPickerButton;
import com.evnorex.personal.view.EncodedStrings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

public class ColorSwatchDialog extends JDialog { 
    /**
     * Together with SWATCH_HEIGHT, this sets the fixed preferred and maximum size in pixels of
     * every swatch button.
     */
    public static final int SWATCH_WIDTH = 16;    
    public static final int SWATCH_GAP = 14;    
    public static final int SWATCH_HEIGHT = 20;
    /**
     * The row count is recentCount divided by this value, rounded up.
     */
    public static final int SWATCHES_PER_ROW = 10;
        
    /**
     * True while the owner has no colour of its own. Both constructors set it, the clear button
     * sets it again, and setColor with a non-null colour clears it unless ignoreNoColor is set;
     * updateClearButton reads it.
     */
    public boolean noColor;
    /** The owner's default colour is the current one, so there is no own colour to clear. */
    public boolean defaultSelected;
    /** A click on a swatch closes the dialog. */
    public boolean closeOnSelect = true;
    
    /**
     * Only the first recentCount slots are valid, with the newest at index 0; once all 140 are in
     * use, adding another colour drops the oldest.
     */
    private Color [] recentColors = new Color [140];
    private int recentCount = 0;    
    
    /**
     * The colour marked in the swatches and the starting colour of the full picker; null before
     * any selection and after reset.
     */
    private Color selectedColor = null; 
    
    private JPanel buttonPanel;
    private JPanel mainPanel;
    /**
     * Set by dispose, so that the focus loss following a deliberate close does not also send
     * cancel to the owner.
     */
    private boolean dismissed = false;
    private Component owner;
    
    /**
     * Replaced on every pack and kept so the previous panel can be removed from mainPanel first.
     */
    JPanel swatchPanel = null;
    
    private JButton clearButton;
        
    /**
     * The two constructors differ only in the parent window type; init must run before pack or
     * setVisible, because it creates the panels they use.
     */
    public ColorSwatchDialog (Dialog parent, Component owner) {
        super (parent);
        
        noColor = true;
           
        init (owner);
    }
    
    /**
     * Marks the close as deliberate before the window goes away, which suppresses the cancel in
     * windowLostFocus.
     */
    public void dispose () {
        dismissed = true;
        super.dispose();
    }
    
    public ColorSwatchDialog (Frame parent, Component owner) {
        super (parent);
        noColor = true;
           
        init (owner);
    }
    
    public void selectColor (Color color) {
        setColor (color, false);    
    }
    
    /**
     * Removes the clear button when there is no own colour to clear, otherwise adds it back; the
     * change shows on the next pack, for example through build.
     */
    public void updateClearButton() {
        if (noColor || defaultSelected)
            buttonPanel.remove (clearButton);
        else if (!noColor)    
            buttonPanel.add (clearButton);
    }
    
    /**
     * Showing always repacks first, so the swatches match the current list, and then moves the
     * dialog back inside the screens; hiding just passes through.
     */
    public void setVisible (boolean value) {
        if (value) {
            pack();
            
            // The union of all screens is used, so the dialog is moved only when it leaves the
            // whole desktop, not a single monitor.
            Rectangle screen = ScreenUtils.getAllScreensBounds ();
            
            Rectangle bounds;
            bounds = owner.getBounds();
            
            Point relocate = new Point (0, 0);
            
            // The dialog's own bounds decide the shift: x 1900 and width 200 on a desktop 1920
            // wide give relocate.x = 1920 - 2100 = -180.
            bounds = getBounds();
            
            if (bounds.x < screen.x) {
                relocate.x = screen.x - bounds.x;    
            }
            
            // This check runs after the left-edge check, so a dialog wider than the desktop ends
            // up aligned to the right edge.
            if ((bounds.x + bounds.width) > (screen.x + screen.width)) {
                relocate.x = (screen.x + screen.width) - (bounds.x + bounds.width);    
            }
            
            if (bounds.y < screen.y) {
                relocate.y = screen.y - bounds.y;    
            }
            
            if ((bounds.y + bounds.height) > (screen.y + screen.height)) {
                relocate.y = (screen.y + screen.height) - (bounds.y + bounds.height);    
            }
            
            if ((relocate.x != 0) || (relocate.y != 0)) {
                Point location = getLocation ();
                
                location.translate (relocate.x, relocate.y);
                
                setLocation (location);
            }
        }
        
        super.setVisible (value);
    }
    
    /**
     * Records the selection and, unless ignoreNoColor is set or the colour is null, marks that the
     * owner now has its own colour. A colour not yet listed goes to the front through addRecent;
     * one already present keeps its place.
     */
    public void setColor (Color color, boolean ignoreNoColor) {
        selectedColor = color; 
        
        if ((selectedColor != null) && (!ignoreNoColor))
            noColor = false;
         
        for (int i = 0; i < recentCount; i++) {
            if (recentColors [i].equals (selectedColor))
                return;
        }
        
        addRecent (selectedColor);
    }
    
    /** Selects the color; a color chosen turns No Color off. */
    public void setColor (Color color) {
        setColor (color, false);
    }
    
    /**
     * Forwards a final choice to the owner according to its type, then records it as the selection
     * without adding it to the list; the clear button passes null here.
     */
    public void applyColor (Color color) {
        if (owner instanceof ColorPickerButton)
            ((ColorPickerButton) owner).applyColor (color);    
        else if (owner instanceof com.evnorex.personal.view.ColorButton)
            ((com.evnorex.personal.view.ColorButton) owner).onColorSelected (color);
        
        selectedColor = color;
    }
    
    /**
     * Builds the button row, the Escape binding and the focus behaviour, seeds the list with white
     * and then black, and packs once so the swatch panel exists.
     */
    private void init (Component owner) {
        this.owner = owner;
        
        /*
         * Set to undecorated.
         */
        setUndecorated (true);
        
        // Clicking outside the popup hides it; only a close that did not go through dispose counts
        // as a cancel.
        addWindowFocusListener (new WindowFocusListener () {
            public void windowLostFocus (WindowEvent event) {
                setVisible (false);
                
                if (!dismissed)
                    cancel (); 
            }

            public void windowGainedFocus (WindowEvent event) {
            } 
        });
        
        mainPanel = new JPanel ();    
        
        mainPanel.setBorder (BorderFactory.createBevelBorder (BevelBorder.RAISED));
        mainPanel.setLayout (new BorderLayout ());
        
        buttonPanel = new JPanel ();
        
        JButton colorChooserButton;
        
        colorChooserButton = new JButton (EncodedStrings.getInstance().getStringWithoutMnemonic (unnamed.z.l ("")));
        colorChooserButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent event) {
                // The popup closes before the picker opens, so its own focus loss does not cancel
                // the picker session.
                dispose ();
                
                // The picker starts from the current selection, or from white when there is none;
                // black is also swapped for white.
                Color color = (selectedColor == null) ? Color.WHITE : selectedColor;
                
                if (color.equals (Color.BLACK))
                    color = Color.WHITE;
                
                // The picker's parent is the ColorPickerButton's top-level window, or else the
                // owner itself. Its live changes, its cancel and its OK go to previewColor, cancel
                // and applyColor of this dialog.
                com.bric.swing.ColorPicker.showDialog ((Window) ((owner instanceof ColorPickerButton) ? ((ColorPickerButton) owner).getTopLevelAncestor() : (Container) owner), 
                    unnamed.z.l (""), 
                    color, false, new com.bric.swing.ColorPicker () {

                    public void colorChangeCallBack (Color color) {
                        ColorSwatchDialog.this.previewColor (color);    
                    }                    
                    
                    public void cancelCallBack () {
                        ColorSwatchDialog.this.cancel ();
                    }

                    public void okCallBack (Color color) {
                        ColorSwatchDialog.this.applyColor (color);    
                    }
                });                
            }    
        });
        
        buttonPanel.add (colorChooserButton);
        
        buttonPanel.add (Box.createGlue());
        
        clearButton = new JButton (EncodedStrings.getInstance().getStringWithoutMnemonic (unnamed.z.l ("")));
        clearButton.addActionListener (new ActionListener () {
            public void actionPerformed (ActionEvent event) {
                // Clearing sends null to the owner, marks that there is no colour, and closes
                // without a cancel, because dispose sets dismissed.
                applyColor (null);
                
                noColor = true;
                
                dispose ();
            }
        });
        
        // The clear button is enabled only for ColorPickerButton owners.
        clearButton.setEnabled (owner instanceof ColorPickerButton);
        
        buttonPanel.add (clearButton);
        
        mainPanel.add (buttonPanel, unnamed.z.l (""));
        
        // Escape closes through dispose, so the focus loss that follows sees dismissed and sends
        // no cancel to the owner.
        AbstractAction escapeAction = new AbstractAction () {
            public void actionPerformed (ActionEvent event) {
                dispose ();    
            }
        };  
        
        getRootPane().registerKeyboardAction (escapeAction, KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        // White shows first and black second, because addRecent puts the newest colour at index 0
        // and the panel draws from the oldest end.
        addRecent (Color.WHITE);
        addRecent (Color.BLACK);
        
        Container contentPane = getContentPane ();
        contentPane.setLayout (new BorderLayout());
        contentPane.add (mainPanel);
        pack();
    }        
    
    /**
     * False only while the list is empty, which after init happens only after reset or one of its
     * aliases.
     */
    public boolean hasRecent () {
        if (recentCount > 0)
            return true;
        
        return false;
    }
    
    /**
     * Seventy RGB values laid out as seven rows of ten, matching SWATCHES_PER_ROW; new Color(int)
     * ignores the missing alpha byte, so all are opaque.
     */
    private final int PALETTE [] = {
            0xffcccc, 0xffcc99, 0xffff99, 0xffffcc, 0x99ff99, 0x99ffff, 0xccffff, 0xccccff, 0xffccff, 0xffffff,
            0xff6666, 0xff9966, 0xffff66, 0xffff33, 0x66ff99, 0x33ffff, 0x66ffff, 0x9999ff, 0xff99ff, 0xcccccc,
            0xff0000, 0xff9900, 0xffcc66, 0xffff00, 0x33ff33, 0x66cccc, 0x33ccff, 0x6666cc, 0xcc66cc, 0xc0c0c0,
            0xcc0000, 0xff6600, 0xffcc33, 0xffcc00, 0x33cc00, 0x00cccc, 0x3366ff, 0x6633ff, 0xcc33cc, 0x999999,
            0x990000, 0xcc6600, 0xcc9933, 0x999900, 0x009900, 0x339999, 0x3333ff, 0x6600cc, 0x993399, 0x666666,
            0x660000, 0x993300, 0x996633, 0x666600, 0x006600, 0x336666, 0x000099, 0x333399, 0x663366, 0x333333,
            0x330000, 0x663300, 0x663333, 0x333300, 0x003300, 0x003333, 0x000066, 0x330099, 0x330033, 0x000000
    };    
            
    /**
     * Replaces the list with the palette. Each colour is added at the front and the panel draws
     * oldest first, so the swatches appear in PALETTE order.
     */
    public void loadPalette () {  
        recentCount = 0;
        
        for (int color : PALETTE) {
            addRecent (new Color (color));
        }
    }
    
    /**
     * Every pack rebuilds the swatches from the current list and replaces the previous panel
     * before sizing the window.
     */
    public void pack () {    
        if (swatchPanel != null)
            mainPanel.remove (swatchPanel);
            
        mainPanel.add (swatchPanel = buildSwatchPanel(), unnamed.z.l (""));
        
        super.pack();
    }
    
    /**
     * Colours already listed, compared with equals, are ignored. Otherwise the entries move up one
     * slot and the new colour takes index 0; at 140 the count stays 140 and the shift starts at
     * index 139, so the oldest colour falls off.
     */
    public void addRecent (Color color) {
        for (int i = 0; i < recentCount; i++) {
            if (recentColors [i].equals (color))
                return;
        }
        
        if (recentCount < 140)
            recentCount++;
            
        int last = recentCount;
        
        if (last == 140)
            last--;
        
        for (int i = last; i > 0; i--)
            recentColors [i] = recentColors [i - 1];
        
        recentColors [0] = color;                      
    }
    
    
    /**
     * Tells the owner the choice was abandoned; owners of any other type are not told.
     */
    public void cancel () {
        if (owner instanceof ColorPickerButton)
            ((ColorPickerButton) owner).onCancel();
        else if (owner instanceof com.evnorex.personal.view.ColorButton)
            ((com.evnorex.personal.view.ColorButton) owner).onColorCancelled();
    }
    
    /**
     * Each button paints its colour over its whole clip, adds the selection marker when it shows
     * selectedColor, and on a click applies its colour and closes if closeOnSelect is set.
     */
    public JPanel buildSwatchPanel () {
        JPanel panel = new JPanel ();
        
        BoxLayout boxLayout = new BoxLayout (panel, BoxLayout.Y_AXIS);
        
        panel.setLayout (boxLayout);
        
        // The row count rounds up: 23 colours give (23 + 9) / 10 = 3 rows, holding 10, 10 and 3
        // swatches.
        for (int rows = 0, index = 0; rows < ((recentCount + SWATCHES_PER_ROW - 1) / SWATCHES_PER_ROW); rows++) {
            JPanel row = new JPanel ();
            row.setBorder (BorderFactory.createEmptyBorder());
            
            BoxLayout rowLayout = new BoxLayout (row, BoxLayout.X_AXIS);
            
            row.setLayout (rowLayout);
        
            // index carries on across rows and stops at the end of this row or at recentCount,
            // whichever comes first.
            for (; (index < ((recentCount < SWATCHES_PER_ROW * (rows + 1)) ? recentCount : SWATCHES_PER_ROW * (rows + 1))); ) {
                index++;
                
                // Counting from the end shows the oldest colour first: with white at slot 1 and
                // black at slot 0, index 1 gives white and index 2 gives black.
                final Color swatchColor = recentColors [recentCount - index];
                
                final JButton swatchButton = new JButton () {
                    public void paintComponent (Graphics graphics) {
                        super.paintComponent (graphics);
                            
                        // Filling the clip paints over the look-and-feel button drawing done just
                        // above.
                        Rectangle clip = graphics.getClipBounds();
                        
                        graphics.setColor (swatchColor);
                        graphics.fillRect (clip.x, clip.y, clip.width, clip.height);    
                        
                        if (swatchColor != null) { 
                            // The marker is centred in the clip and drawn only if its image
                            // loaded.
                            if ((swatchColor.equals (selectedColor)) && (selectionMarker != null)) {
                                graphics.drawImage (selectionMarker, (clip.width - selectionMarker.getWidth (null)) / 2, 
                                    (clip.height - selectionMarker.getHeight (null)) / 2, null);
                            }
                        }
                    }
                };
                
                swatchButton.setBackground (swatchColor);
                swatchButton.setForeground (swatchColor);
                swatchButton.setBorder (BorderFactory.createLineBorder (Color.black));
                
                Dimension buttonSize = new Dimension (SWATCH_WIDTH, SWATCH_HEIGHT);
                                
                swatchButton.setMaximumSize (buttonSize);
                swatchButton.setPreferredSize (buttonSize);
                                                                
                swatchButton.addActionListener (new ActionListener () {
                    public void actionPerformed (ActionEvent event) {
                        applyColor (swatchColor);                                
                        if (closeOnSelect)
                            dispose ();
                    }
                });
                
                row.add (swatchButton);
            } 
                        
            row.add (Box.createGlue());
            
            // Rows have a fixed width of 150 pixels and a height 5 pixels less than a swatch.
            Dimension rowSize = new Dimension (150, SWATCH_HEIGHT - 5);
            
            row.setMaximumSize (rowSize);
            row.setPreferredSize (rowSize); 
            
            panel.add (row);
        }                                
        
        return panel;
    }  
    
    public Color getColor() {
        return selectedColor;
    }
    
    /**
     * Live feedback while the full picker is open; it goes to the owner according to its type and
     * leaves selectedColor unchanged.
     */
    public void previewColor (Color color) {
        if (owner instanceof ColorPickerButton)
            ((ColorPickerButton) owner).previewColor (color);    
        else if (owner instanceof com.evnorex.personal.view.ColorButton)
            ((com.evnorex.personal.view.ColorButton) owner).onColorPreview (color);
    }
    
    /**
     * Colours are added in array order, so the last element ends up at index 0; the panel shows
     * them in array order, after any colours already listed.
     */
    public void addRecentColors (Color colors [])    {
        for (int i = 0; i < colors.length; i++)    {
            addRecent (colors [i]);
        }
    }

    /**
     * selectColor, setSelectedColor, select and setInitialColor all end in setColor; only this
     * form passes ignoreNoColor through, and the others pass false.
     */
    public void selectColor (Color color, boolean ignoreNoColor) {
        setColor (color, ignoreNoColor);
    }

    public void setSelectedColor (Color color) {
        selectColor (color);
    }

    public void select (Color color) {
        selectColor (color);
    }

    public void setInitialColor (Color color) {
        selectColor (color);
    }

    /** Marks the owner's default colour as the current one, without giving the owner a colour of its own. */
    public void setDefault (Color color) {
        setColor (color, true);
    }

    /**
     * addColor, addSwatch, setColors and setRecentColors only add to the list; the swatches change
     * on the next pack.
     */
    public void addColor (Color color) {
        addRecent (color);
    }

    public void addSwatch (Color color) {
        addRecent (color);
    }

    public void setColors (Color colors []) {
        addRecentColors (colors);
    }

    public void setRecentColors (Color colors []) {
        addRecentColors (colors);
    }

    /** Forgets the colours offered and the selected one. */
    public void reset () {
        // The old array contents stay in place; a count of zero hides them, and the visible panel
        // keeps them until the next pack.
        recentCount = 0;
        selectedColor = null;
    }

    public void clear () {
        reset ();
    }

    public void clearColors () {
        reset ();
    }

    public void clearSelection () {
        reset ();
    }

    /**
     * Call this after changing the list, noColor or defaultSelected, to bring the clear button and
     * the swatches up to date.
     */
    public void build () {
        updateClearButton ();
        pack ();
    }

    public void buildSwatches () {
        build ();
    }

    /**
     * Shared by all instances and loaded once when the class is initialised; it stays null if the
     * file cannot be read, and swatches then show no marker.
     */
    public static Image selectionMarker;
    
    static {
        selectionMarker = null;
        
        try {
            // The path is the application data directory, FileDialogs.separator and a fixed file
            // name.
            selectionMarker = ImageIO.read (new File (Launcher.getAppDataDir() + FileDialogs.separator + unnamed.z.l ("")));
        }
        catch (IOException ex) {
            ex.printStackTrace();
            selectionMarker = null;
        }
    }
}
