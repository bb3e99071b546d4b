package com.evnorex.personal.view.results;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import unnamed.StringDecryptor;

/**
 * This defines an action toolbar used to control the result list. The
 * buttons are laid out dynamically, wrapping onto new rows when the given
 * width is too small.
 */
public final class ActionToolBar extends JToolBar implements KeyListener, ActionListener {

    // Layout spacing, in pixels
    private static final int BUTTON_GAP = 5;

    private static final int SPACER_GAP = 5;

    private static final int ITEM_GAP = 5;

    private static final int EDGE_GAP = 5;

    /**
     * Localized strings
     */
    private static final EncodedStrings bundle = EncodedStrings.getInstance();

    private static final String title = bundle.getStringWithoutMnemonic(StringDecryptor.decrypt(""));

    /**
     * Buttons
     */
    protected JButton addButton;

    protected JButton deleteButton;

    protected JButton openButton;

    /**
     * Text field placed after the buttons
     */
    private JTextField searchField = new JTextField();

    /**
     * These items are referenced by the button actions
     */
    private MainFrame mainWindow;

    private ResultListPanel listPanel;

    /**
     * Creates and configures the Action toolbar for operations on a list of
     * entities
     * 
     * @param mainWindow
     *                Main window which owns the toolbar
     */
    public ActionToolBar(MainFrame mainWindow, ResultListPanel listPanel) {
        super(title);
        // Save items for the button actions
        this.mainWindow = mainWindow;
        this.listPanel = listPanel;

        // Create the buttons
        this.addButton = new JButton();
        Border empty = BorderFactory.createEmptyBorder(3, 3, 3, 3);
        this.addButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
        this.addButton.setToolTipText(bundle.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        this.addButton.setBorder(empty);
        this.addButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.addButton.setFocusable(false);

        this.deleteButton = new JButton();
        this.deleteButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
        this.deleteButton.setToolTipText(bundle.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        this.deleteButton.setBorder(empty);
        this.deleteButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.deleteButton.setFocusable(false);

        this.openButton = new JButton();
        this.openButton.setIcon(new ImageIcon(Launcher.getAppDataDir() + StringDecryptor.decrypt("")));
        this.openButton.setToolTipText(bundle.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        this.openButton.setBorder(empty);
        this.openButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.openButton.setFocusable(false);

        // Setup sizes, make them all match the largest button
        Dimension size = this.addButton.getPreferredSize();
        Dimension size2 = this.deleteButton.getPreferredSize();
        Dimension size3 = this.openButton.getPreferredSize();

        Dimension match = size;
        if (size2.width > match.width) {
            match = size2;
        }
        if (size3.width > match.width) {
            match = size3;
        }

        this.addButton.setPreferredSize(match);
        this.addButton.setMinimumSize(match);
        this.addButton.setMaximumSize(match);
        this.deleteButton.setPreferredSize(match);
        this.deleteButton.setMinimumSize(match);
        this.deleteButton.setMaximumSize(match);
        this.openButton.setPreferredSize(match);
        this.openButton.setMinimumSize(match);
        this.openButton.setMaximumSize(match);

        this.add(addButton);
        this.add(deleteButton);
        this.add(openButton);

        // Register listeners
        this.addButton.addActionListener(this);
        this.deleteButton.addActionListener(this);
        this.openButton.addActionListener(this);

        this.addButton.addKeyListener(this);
        this.deleteButton.addKeyListener(this);
        this.openButton.addKeyListener(this);

        // No floating support by default
        this.setFloatable(false);

        // Determine the initial width needed for all three of the buttons, plus
        // spacing
        int width = 0;
        width += EDGE_GAP; // Start out with gap for left-hand side
        width += this.addButton.getPreferredSize().width;
        width += ITEM_GAP;
        width += this.deleteButton.getPreferredSize().width;
        width += ITEM_GAP;
        width += this.openButton.getPreferredSize().width;
        width += ITEM_GAP;

        this.searchField.setMaximumSize(new Dimension(0, 0));

        // Layout the buttons and center panel based on the available width
        this.layoutButtons(width);
    }

    /**
     * Lay out the buttons, starting a new row when the next button does not
     * fit in the given width
     */
    public void layoutButtons(int width) {
        // Remove all components from the toolbar and re-adjust layout
        this.removeAll();

        // Spacer will be used to seperate the buttons
        Dimension spacerRight = new Dimension(SPACER_GAP, 0);
        Dimension spacerLeft = new Dimension(SPACER_GAP, 0);
        Dimension spacerInner = new Dimension(SPACER_GAP, 0);
        Dimension spacerVert = new Dimension(0, SPACER_GAP);

        // Extract component sizes
        int buttonWidth1 = this.addButton.getPreferredSize().width;
        int buttonWidth2 = this.deleteButton.getPreferredSize().width;
        int buttonWidth3 = this.openButton.getPreferredSize().width;

        JToolBar buttonBox = new JToolBar();
        buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.X_AXIS));
        buttonBox.setFloatable(false);

        JToolBar westBar = new JToolBar();
        westBar.setLayout(new BorderLayout());
        westBar.setFloatable(false);

        // Use these vars to automatically keep track of where to wrap
        // spacing/buttons to next line
        int lineIndex = 0;
        boolean split = true;

        // Add left gap for button row
        buttonBox.add(Box.createRigidArea(spacerLeft));
        lineIndex = lineIndex + spacerLeft.width;

        // Add the add button
        buttonBox.add(this.addButton);
        lineIndex = lineIndex + buttonWidth1;

        // Split if 2nd button won't fit loosely
        if ((lineIndex + BUTTON_GAP + buttonWidth2 + spacerRight.width) > width) {
            buttonBox.add(Box.createRigidArea(spacerRight));
            westBar.add(buttonBox, StringDecryptor.decrypt(""));
            this.add(westBar);
            this.add(Box.createRigidArea(spacerVert));

            // Start and pack things on the 2nd line
            buttonBox = new JToolBar();
            buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.X_AXIS));
            buttonBox.setFloatable(false);

            westBar = new JToolBar();
            westBar.setLayout(new BorderLayout());
            westBar.setFloatable(false);

            // Reset gap width and suppress splitting
            split = false;
            buttonBox.add(Box.createRigidArea(spacerLeft));
            lineIndex = spacerLeft.width;
        }

        // If not splitting, add some inner spacing
        if (split == true) {
            buttonBox.add(Box.createRigidArea(spacerInner));
            lineIndex = lineIndex + spacerInner.width;
        }

        // Default to split
        split = true;

        // Add the button
        buttonBox.add(this.deleteButton);
        lineIndex = lineIndex + buttonWidth2;

        // Add more space or split if 3rd button won't fit loosely
        if ((lineIndex + BUTTON_GAP + buttonWidth3 + spacerRight.width) > width) {
            // Anchor to left, add to pane, start a new row
            buttonBox.add(Box.createRigidArea(spacerRight));
            westBar.add(buttonBox, StringDecryptor.decrypt(""));
            this.add(westBar);
            this.add(Box.createRigidArea(spacerVert));

            // Start and pack things on the 3rd line
            buttonBox = new JToolBar();
            buttonBox.setLayout(new BoxLayout(buttonBox, BoxLayout.X_AXIS));
            buttonBox.setFloatable(false);

            westBar = new JToolBar();
            westBar.setLayout(new BorderLayout());
            westBar.setFloatable(false);

            // Reset gap width and suppress splitting
            split = false;
            buttonBox.add(Box.createRigidArea(spacerLeft));
            lineIndex = spacerLeft.width;
        }

        // If not splitting, add some inner spacing
        if (split == true) {
            buttonBox.add(Box.createRigidArea(spacerInner));
            lineIndex = lineIndex + spacerInner.width;
        }

        // Add 3rd and final button
        buttonBox.add(this.openButton);
        lineIndex = lineIndex + buttonWidth3;

        // Add right side spacing
        buttonBox.add(Box.createRigidArea(spacerRight));

        // Anchor button box and join to pane
        westBar.add(buttonBox, StringDecryptor.decrypt(""));
        this.add(westBar);

        // Attach the text field to the pane
        this.add(searchField);

        this.validate();
    }

    /**
     * For key listening
     */
    @Override
    public void keyReleased(KeyEvent e) {
    }

    /**
     * When enter is pressed on a button, perform the button action, since
     * enter is not treated as a fire button action by the button component
     */
    @Override
    public void keyPressed(KeyEvent e) {
        int kc = e.getKeyCode();
        if (e.getSource() instanceof JButton) {
            if (kc == KeyEvent.VK_ENTER) {
                JButton item = (JButton) e.getSource();
                String action = item.getActionCommand();
                ActionEvent ae = new ActionEvent(item, ActionEvent.ACTION_PERFORMED, action);
                this.actionPerformed(ae);
            }
        }
    }

    /**
     * Dispatch action
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(this.deleteButton)) {
            this.listPanel.deleteSelected();
        } else if (e.getSource().equals(this.addButton)) {
            CommandAction.execute(this.mainWindow, 221);
        } else if (e.getSource().equals(this.openButton)) {
            if ((this.mainWindow.floatingOpen) && (FileDialogs.isSwingPlatform())) {
                this.mainWindow.openPage(bundle.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            } else {
                this.listPanel.openSelected();
            }
        }
    }

    /**
     * For key listening
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

}
