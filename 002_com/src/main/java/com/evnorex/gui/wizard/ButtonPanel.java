/*
 * Builds the wizard's bottom bar of four right-aligned icon buttons and routes their clicks to the
 * enclosing wizard or window. Each button takes its icon from the shared ResourceCache and gets
 * its own action command. styleButton registers this panel as the listener, so actionPerformed
 * tells the buttons apart only by comparing command strings. Next and back are handed to the
 * WizardPanel two containers up. Another command runs an external program whose path is read from
 * the cache, and the last two send a window-closing event to the MainFrame.
 */
package com.evnorex.gui.wizard;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import unnamed.StringDecryptor;

/**
 * Bottom buttons panel.
 */
public final class ButtonPanel extends JPanel implements ActionListener {

    /**
     * The cache comes from the singleton accessor, so its instance must already exist when this
     * panel is constructed.
     */
    ResourceCache config    = ( ResourceCache) ResourceCache.getInstance();
    Image           logoImage = config.getImage(StringDecryptor.decrypt(""));

    public ButtonPanel() {
        super();
        ImageIcon bTainIcon;
        JButton rButton;

        // setOpaque(false) right after means Swing does not paint this background, and the parent
        // shows through.
        setBackground(Color.green);
        setOpaque(false);
        setLayout(new FlowLayout(FlowLayout.RIGHT));

        bTainIcon = new ImageIcon (config.getImage(StringDecryptor.decrypt("")));
        rButton = new JButton(bTainIcon);
        rButton.setActionCommand(StringDecryptor.decrypt(""));
        styleButton(rButton);
        add (rButton);  

        bTainIcon = new ImageIcon (config.getImage(StringDecryptor.decrypt("")));
        rButton = new JButton(bTainIcon);
        rButton.setActionCommand(StringDecryptor.decrypt(""));
        styleButton(rButton);
       add (rButton);  

        bTainIcon = new ImageIcon (config.getImage(StringDecryptor.decrypt("")));
        rButton = new JButton(bTainIcon);
        rButton.setActionCommand(StringDecryptor.decrypt(""));
        styleButton(rButton);
       add (rButton);  

        bTainIcon = new ImageIcon (config.getImage(StringDecryptor.decrypt("")));
        rButton = new JButton(bTainIcon);
        rButton.setActionCommand(StringDecryptor.decrypt(""));
        styleButton(rButton);
       // This fourth button alone gets a light-gray etched border. styleButton switches border
       // painting off, so painting is switched back on after it; swapping the order would hide the
       // border.
       rButton.setBorder(BorderFactory.createEtchedBorder(
             Color.lightGray, Color.lightGray));
        rButton.setBorderPainted(true);
       add (rButton);  
    }

    /**
     * Event handler to button actions.
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand ();
        // The wizard panel that holds this button bar
        WizardPanel owner = (WizardPanel)this.getParent().getParent();
        if (command.equals(StringDecryptor.decrypt(""))) {
            owner.goNext();
        }else if (command.equals(StringDecryptor.decrypt(""))) {          
            owner.goBack();
        } else if (command.equals(StringDecryptor.decrypt(""))) { // runs the configured command
        String runPath;
       ResourceCache config = ( ResourceCache) ResourceCache.getInstance() ;
        // The cache entry is appended to a fixed prefix and passed to exec as a single string,
        // which Runtime splits on whitespace into program and arguments; exceptions from exec are
        // caught and discarded.
        runPath = (String)config.getObject(StringDecryptor.decrypt(""));
        try {
          Runtime.getRuntime().exec(StringDecryptor.decrypt("") + runPath);
       } catch (Exception e) {}
       } else if (command.equals(StringDecryptor.decrypt(""))) {
            // Dispatching WINDOW_CLOSING lets the frame's own close handling decide what happens;
            // the top-level window must be a MainFrame. The last two commands take this same path.
            MainFrame aFrame = (MainFrame)SwingUtilities.getWindowAncestor(this);
            aFrame.dispatchEvent( new WindowEvent(aFrame, WindowEvent.WINDOW_CLOSING));
        }else if (command.equals(StringDecryptor.decrypt(""))) {
            MainFrame aFrame = (MainFrame)SwingUtilities.getWindowAncestor(this);
            aFrame.dispatchEvent( new WindowEvent(aFrame, WindowEvent.WINDOW_CLOSING));
        }
    }
    
    /**
     * Stylize a specified button.
     */
    public void styleButton (JButton b) {
        // getMargin's Insets is changed to 1 pixel on every side and handed back. Adding the
        // listener here is what wires each button to actionPerformed, so a button added without
        // styleButton would not react.
        Insets margin = b.getMargin();
        margin.left = 1;
        margin.right = 1;
        margin.top = 1;
        margin.bottom = 1;
        b.setMargin(margin);
        b.setOpaque(false);
        b.setBorderPainted(false);
        b.addActionListener (this);
    }

}
