/*
 * A button that, on each click, either toggles an attached ColorChooserDialog just below itself
 * or, when that dialog reports it does not use the colour picker, hides it and opens a ColorPicker
 * dialog seeded with white. The dialog is created once in the constructor, owned by the parent
 * Dialog or Frame, and exposed through getPopup so callers can add swatches and a custom colour
 * before showing the button. Subclasses hook in by overriding onButtonClicked, which runs first on
 * every click, and onColorSelected, which the picker branch calls with the chosen colour.
 */
package com.evnorex.personal.view;

import com.bric.swing.ColorPicker;
import com.evnorex.personal.view.attachment.ColorChooserDialog;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 *
 * This button will show a popup or the colour picker dialog when pressed, depending on the popup's setting.
 *
 */
public class ColorButton extends JButton {
    /**
     * Created once per button and reused for every click, so swatches added through getPopup stay
     * in place between openings.
     */
    private ColorChooserDialog popup;

    public ColorButton(Window parentWindow,String text,Icon btnIcon,Color initialColor) {
        super(text,btnIcon);

        // The dialog constructor is picked by the owner's runtime type, so the popup is owned by
        // the button's window.
        if(parentWindow instanceof Dialog) {
            popup=new ColorChooserDialog((Dialog)parentWindow,this);
        }
        else if(parentWindow instanceof Frame) {
            popup=new ColorChooserDialog((Frame)parentWindow,this);
        }
        popup.setColor(initialColor);

        // Places the text to the left of the icon.
        setHorizontalTextPosition(SwingConstants.LEFT);
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent paramActionEvent) {
                onButtonClicked(); // Give subclasses a chance to do something

                // The dialog's own setting picks the branch, so the same button can open either
                // the swatch popup or the full picker without any change here.
                if(!popup.usesColorPicker()) {
                    popup.setVisible(false);
                    // Show the colour picker instead
                    Color newColor= ColorPicker.showDialog(getTopLevelAncestor(), Color.WHITE);
                    // A null result is ignored, so onColorSelected runs only when the picker
                    // returns a colour.
                    if(newColor!=null) {
                        // Custom color was selected!
                        onColorSelected(newColor);
                    }
                }
                else{
                    // A click while the popup is showing closes it, so the button works as an
                    // open/close toggle.
                    if(popup.isVisible()) {
                        popup.setVisible(false);
                    }
                    else {
                        // Position the popup
                        Point buttonPosition = new Point(0, 0);
                        // The button's own origin (0,0) is converted to screen coordinates.
                        // Shifting it down by the button height puts the popup's top-left corner
                        // at the button's bottom-left, e.g. a button at screen (200,100) that is
                        // 24 pixels high gives (200,124).
                        SwingUtilities.convertPointToScreen(buttonPosition, ColorButton.this);
                        buttonPosition.translate(0, getHeight());
                        popup.setLocation(buttonPosition);
                        // Packing just before showing sizes the popup to the swatches added since
                        // it was last shown.
                        popup.pack();
                        popup.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Will be called when a color was selected. Override in your code.
     *
     * @param selectedColor the selected color
     */
    public void onColorSelected(Color selectedColor) {
        // The default only prints the colour, so a subclass must override this to act on the
        // choice.
        System.out.println("colorSelected : "+selectedColor);
    }

    public void onButtonClicked() {

    }

    public void onDismiss() {

    }

    public ColorChooserDialog getPopup() {
        return popup;
    }

    /**
     * A stand-alone demo that puts one button in a frame and fills its popup with the standard AWT
     * colours, some of them added more than once.
     */
    public static void main(String [] args) {
        JFrame frame=new JFrame();

        ColorButton button=new ColorButton(frame,"Choose color",new ImageIcon("C:\\dev\\Products\\Personal\\res\\menuDrop.png"),Color.RED);

        button.getPopup().addSwatch(Color.RED);
        button.getPopup().addSwatch(Color.BLACK);
        button.getPopup().addSwatch(Color.BLUE);
        button.getPopup().addSwatch(Color.CYAN);
        button.getPopup().addSwatch(Color.DARK_GRAY);
        button.getPopup().addSwatch(Color.GRAY);
        button.getPopup().addSwatch(Color.GREEN);
        button.getPopup().addSwatch(Color.LIGHT_GRAY);
        button.getPopup().addSwatch(Color.MAGENTA);
        button.getPopup().addSwatch(Color.ORANGE);
        button.getPopup().addSwatch(Color.PINK);
        button.getPopup().addSwatch(Color.WHITE);
        button.getPopup().addSwatch(Color.YELLOW);
        button.getPopup().addSwatch(Color.PINK);
        button.getPopup().addSwatch(Color.WHITE);
        button.getPopup().addSwatch(Color.YELLOW);

        button.getPopup().addSwatch(Color.BLACK);
        button.getPopup().addSwatch(Color.RED);
        button.getPopup().addSwatch(Color.BLACK);
        button.getPopup().addSwatch(Color.BLUE);
        button.getPopup().addSwatch(Color.CYAN);
        button.getPopup().addSwatch(Color.DARK_GRAY);
        button.getPopup().addSwatch(Color.GRAY);
        button.getPopup().addSwatch(Color.GREEN);
        button.getPopup().addSwatch(Color.LIGHT_GRAY);
        button.getPopup().addSwatch(Color.MAGENTA);
        button.getPopup().addSwatch(Color.ORANGE);
        button.getPopup().addSwatch(Color.PINK);
        button.getPopup().addSwatch(Color.WHITE);
        button.getPopup().addSwatch(Color.YELLOW);
        button.getPopup().setCustomColor(new Color(0xFF,0xFF,0x00));

        frame.setLayout(new FlowLayout());
        frame.add(button);

        frame.pack();
        frame.setVisible(true);
        // Closing the demo frame ends the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
}
