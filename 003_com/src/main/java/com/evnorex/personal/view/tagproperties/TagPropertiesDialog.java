/*
 * Builds a dialog for editing a tag's name, visibility and color, and sends the tag's changes
 * through PhoenixAPI. While it is open, every name edit, visibility toggle and color choice pushes
 * the tag's original values alongside the current ones into the cached tag, and the shared
 * tagColor holds the chosen color for ColorDialogButton and ColorPreviewPanel. OK validates the
 * name, resets the cache to the original values, sends the real update and reloads the tags panel.
 * Cancel, Escape and closing the window reset the cache and dispose. show registers the dialog
 * with the main frame and windowClosed unregisters it.
 */
package com.evnorex.personal.view.tagproperties;

import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.view.ColorButton;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.tags.TagManager;
import com.evnorex.personal.view.tags.panel.TagsPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Manages the dialog window that edits a tag's name, visibility and color.
 */
public final class TagPropertiesDialog
    implements DocumentListener,
               ItemListener,
               KeyListener,
               ActionListener,
               WindowListener {
    /**
     * Label texts are looked up once, when the class loads, from the shared UiTextKeys instance.
     */
    private static final UiTextKeys messages = UiTextKeys.getInstance();

    private static final String dialogTitleText =
      messages.getLabel("TAB_TAGS_PROPERTIES_DIALOG_TITLE");
    private static final String  nameLabelText =
      messages.getLabel("TAB_TAGS_PROPERTIES_DIALOG_NAME_TEXT");

    private static final String visibleText = messages
            .getLabel("TAB_TAGS_PROPERTIES_DIALOG_VISIBLE_TEXT");
    private static final String setColorText =
      messages.getLabel("TAB_TAGS_PROPERTIES_DIALOG_SET_COLOR_TEXT");        
    private static final String setTagColorText =
      messages.getLabel("TAB_TAGS_PROPERTIES_DIALOG_SET_TAG_COLOR_TEXT");        
    private static final String removeColorText =
      messages.getLabel("TAB_TAGS_PROPERTIES_DIALOG_REMOVE_COLOR_TEXT");        
  
    private static final String  okText = messages.getLabel("BUTTON_OK_TEXT");
    private static final String  cancelText =
      messages.getLabel("BUTTON_CANCEL_TEXT");
    /**
     * Holds a TAG_NAME placeholder that actionPerformed replaces with the rejected name.
     */
    private static final String  tagExistsText = messages
            .getLabel("TAB_TAGS_TAG_ALREADY_EXISTS_TEXT");

    /**
     * Layout spacing in pixels: outer borders around the content, and gaps between rows and
     * between side-by-side components.
     */
    private static final int  topBorderHeight = 15;
    private static final int  bottomBorderHeight = 15;
    private static final int  rightBorderWidth = 20;
    private static final int  leftBorderWidth = 20;
    private static final int  separatorHeight1 = 10;
    private static final int  separatorHeight2 = 20;
    private static final int  separatorWidth = 10;

    /**
     * Floor for the name field width, so a short tag name still gets a usable field.
     */
    private static final int  minNameFieldWidth = 300;
    
    MainFrame  parentFrame;

    /**
     * The tag being edited; its getters keep supplying the original values sent to the cache
     * alongside the edits and on OK and Cancel.
     */
    Tag  tag;
    TagsPanel  tagsPanel;
    /**
     * Color currently chosen in the dialog, as an RGB int or null; it starts as the tag's color
     * and is written by ColorDialogButton and ColorPreviewPanel.
     */
    Integer tagColor;
    
    private JDialog  dialog;

    /**
     * Package-private so ColorDialogButton and ColorPreviewPanel can read the current name and
     * visibility when building cache updates.
     */
    JTextField  nameField;
    JCheckBox   visibleCheckBox;
    
    private ColorButton  colorButton;
    private JButton  okButton;
    private JButton  cancelButton;
    
    /**
     * Creates a new properties dialog window for the given tag.
     */
    public TagPropertiesDialog(
      MainFrame nwin,
      Tag tag,
      TagsPanel tagsPanel
    ) {
        super();

        this.parentFrame = nwin;
        this.tag = tag;
      this.tagsPanel = tagsPanel;
      // Seeded from the tag so an unchanged color is sent back as it was when OK is pressed.
      tagColor = tag.getColor();

        //-----------------------------------------------
        // Create the contents of the dialog window.

        //-------------------------------------------
        // Create the labeled text field for the name.

        dialog = new JDialog(parentFrame, dialogTitleText);

        nameField = new JTextField(this.tag.getName());
        
        visibleCheckBox = new JCheckBox(visibleText);
        
        // Given a null starting color; ColorDialogButton instead marks tagColor as the popup's
        // selection each time it is clicked.
        colorButton = new ColorDialogButton(this, dialog,
            UiTextKeys.getInstance().getLabel("TAB_PROPERTIES_COLOR_TEXT"),
            new ImageIcon( App.getResPath() + "/menuDrop.png"), null);

        okButton = new JButton(okText);
        cancelButton = new JButton(cancelText);

        // Routes a window close to the cancel logic and lets windowClosed unregister the dialog.
        dialog.addWindowListener(this);
        
        // Each insert or removal in the name triggers a cache preview update; the key and action
        // listeners handle Enter and Escape.
        nameField.getDocument().addDocumentListener(this);
        nameField.addKeyListener(this);
        nameField.addActionListener(this);
        
        // Set before the item listener is added, so the initial state does not fire
        // itemStateChanged and push a cache update.
        visibleCheckBox.setSelected(this.tag.isVisible());
        visibleCheckBox.addKeyListener(this);
        visibleCheckBox.addItemListener(this);

        okButton.setEnabled(true);
        okButton.addKeyListener(this);
        okButton.addActionListener(this);
        cancelButton.addKeyListener(this);
        cancelButton.addActionListener(this);

        Dimension  min, max;

        // Make sure that the name field is wide enough.

        min = nameField.getPreferredSize();

        // Example: a preferred width of 120 is raised to 300, while 350 is kept. Preferred,
        // minimum and maximum are then set equal so the layouts can neither stretch nor shrink the
        // field.
        if (min.width < minNameFieldWidth)
        {
            min.width = minNameFieldWidth;
        }
        nameField.setPreferredSize(min);
        nameField.setMinimumSize(min);
        nameField.setMaximumSize(min);
        
        min = colorButton.getPreferredSize();
        Dimension  max1 = min;

        // Make the ok and cancel buttons
        // all the same exact size.

        min = okButton.getPreferredSize();
        Dimension  min2 = cancelButton.getPreferredSize();
        max = min;

        // Only widths are compared, and the wider button's whole preferred size is used for both.
        // Example: OK 60 wide and Cancel 80 wide gives both buttons Cancel's size.
        if (min2.width > min.width)
        {
            min    = min2;
            max = min2;
        }

        okButton.setPreferredSize(min);
        okButton.setMinimumSize(min);
        okButton.setMaximumSize(min);

        cancelButton.setPreferredSize(min);
        cancelButton.setMinimumSize(min);
        cancelButton.setMaximumSize(min);

        //---------------------------------------------------
        // Create invisible components that control the
        // layout.  Just fillers that force other components
        // to certain sizes and locations.

        Dimension  topBorder =
            new Dimension(0, topBorderHeight);
        Dimension  bottomBorder =
            new Dimension(0, bottomBorderHeight);
        Dimension  rightBorder =
            new Dimension(rightBorderWidth, 0);
        Dimension  leftBorder =
            new Dimension(leftBorderWidth,  0);
        Dimension  hSeparator1 =
            new Dimension(0, separatorHeight1);
        Dimension  hSeparator2 =
            new Dimension(0, separatorHeight2);
        Dimension  vSeparator =
            new Dimension(separatorWidth, 0);

        // Define individual and sub-groups of panels for the dialog's
        // content pane.

        JPanel         panelA1 = new JPanel();
        // Name row: the label and a gap on the left, the fixed-width field in the center.
        panelA1.setLayout(new BoxLayout(panelA1, BoxLayout.X_AXIS));
        panelA1.add(new JLabel(nameLabelText));
        panelA1.add(Box.createRigidArea(vSeparator));

        JPanel         panelA2 = new JPanel();
        panelA2.setLayout(new BorderLayout());
        panelA2.add(panelA1,    BorderLayout.WEST);
        panelA2.add(nameField, BorderLayout.CENTER);

        // Checkbox row: the checkbox fills the left and the color button, followed by a gap, sits
        // at the right edge.
        JPanel  panelB1 = new JPanel();
        panelB1.setLayout(new BorderLayout());
        panelB1.add(visibleCheckBox,   BorderLayout.WEST);

        JPanel  panelB2 = new JPanel();
        panelB2.setLayout(new BoxLayout(panelB2, BoxLayout.X_AXIS));
        panelB2.add(colorButton);
        panelB2.add(Box.createRigidArea(vSeparator));

        JPanel  panelB3 = new JPanel();
        panelB3.setLayout(new BorderLayout());
        panelB3.add(panelB1,  BorderLayout.CENTER);
        panelB3.add(panelB2,  BorderLayout.EAST);

        JPanel  panelC1 = new JPanel();
        panelC1.setLayout(new BoxLayout(panelC1, BoxLayout.X_AXIS));

        // Display "ok" and "cancel" buttons in the order that
        // is standard for the native platform.

        if (OperatingSystem.isMac())
        {
            panelC1.add(cancelButton);
            panelC1.add(Box.createRigidArea(vSeparator));
            panelC1.add(okButton);
        }
        else
        {
            panelC1.add(okButton);
            panelC1.add(Box.createRigidArea(vSeparator));
            panelC1.add(cancelButton);
        }

        JPanel  panelC2 = new JPanel();
        panelC2.setLayout(new BorderLayout());
        panelC2.add(panelC1,  BorderLayout.EAST);

        // Upper block stacks the top border, the name row, a 10-pixel gap, the checkbox row and a
        // 20-pixel gap above the buttons.
        JPanel  panelD1 = new JPanel();
        panelD1.setLayout(new BoxLayout(panelD1, BoxLayout.Y_AXIS));

        panelD1.add(Box.createRigidArea(topBorder));
        panelD1.add(panelA2);
        panelD1.add(Box.createRigidArea(hSeparator1));
        panelD1.add(panelB3);
        panelD1.add(Box.createRigidArea(hSeparator2));

        JPanel  panelD2 = new JPanel();
        panelD2.setLayout(new BoxLayout(panelD2, BoxLayout.Y_AXIS));
        panelD2.add(panelC2);
        panelD2.add(Box.createRigidArea(bottomBorder));

        // Both blocks get the same 20-pixel left and right borders, so the button row lines up
        // with the rows above it.
        JPanel  panelE1 = new JPanel();
        panelE1.setLayout(new BoxLayout(panelE1, BoxLayout.X_AXIS));

        panelE1.add(Box.createRigidArea(leftBorder));
        panelE1.add(panelD1);
        panelE1.add(Box.createRigidArea(rightBorder));

        JPanel  panelE2 = new JPanel();
        panelE2.setLayout(new BoxLayout(panelE2, BoxLayout.X_AXIS));

        panelE2.add(Box.createRigidArea(leftBorder));
        panelE2.add(panelD2);
        panelE2.add(Box.createRigidArea(rightBorder));

        // Add the sub-groups of panels to the dialog's
        // content pane.

        JPanel  contentPane = new JPanel();
        contentPane.setLayout(new BorderLayout());
        contentPane.setOpaque(true);

        // Upper rows go NORTH and the button row SOUTH, which keeps the buttons at the bottom if
        // the dialog grows.
        contentPane.add(panelE1,  BorderLayout.NORTH);
        contentPane.add(panelE2,  BorderLayout.SOUTH);

        dialog.setContentPane(contentPane);

        // pack lays out and sizes the window, and the dialog is then set to its preferred size.
        dialog.pack();

        dialog.setSize(dialog.getPreferredSize());
    }

    /**
     * Displays the dialog box.
     */
    public void show() {
        // Registers the dialog with the main frame; windowClosed removes it again.
        parentFrame.addDialog(dialog);

        // Centers the dialog horizontally over the tags panel with its middle one third of the way
        // down. Example: panel bounds (0, 0, 600, 300) and a 400 by 150 content pane give (300,
        // 100) minus (200, 75), so (100, 25) before the conversion to screen coordinates.
        Rectangle  bounds = tagsPanel.getBounds();

        Point  center = bounds.getLocation();
        center.x += (bounds.width / 2);
        center.y += (bounds.height / 3);

        bounds = dialog.getContentPane().getBounds();

        center.x -= (bounds.width / 2);
        center.y -= (bounds.height / 2);

        // The panel's bounds are in its parent's coordinates, so the parent is the reference for
        // the conversion.
        SwingUtilities.convertPointToScreen(center, tagsPanel.getParent());

        dialog.setLocation(center);

        nameField.requestFocus();

        dialog.setVisible(true);
    }

    //-----------------------------------
    // DocumentListener INTERFACE METHODS

    /**
     * Does nothing.
     */
    public void changedUpdate(DocumentEvent event)
    {
        ;
    }

    /**
     * Invoked immediately after content of the document shown in the text
     * field has changed.
     */
    public void insertUpdate(DocumentEvent event) {
    // Each inserted character sends the cache the tag's original name, visibility and color along
    // with the current field text, checkbox state and tagColor, so edits are passed on before OK
    // is pressed.
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(parentFrame);
    phoenixAPI.updateCachedTag(tag.getId(), Tag.createTagInfoChange(tag.getName(), tag.isVisible(),
            tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(),
        tagColor), true);
    // refreshTag is empty, so the cache update is the only effect.
    refreshTag();
    }

    /**
     * Invoked immediately after content of the document shown in the text
     * field has changed.
     */
    public void removeUpdate(DocumentEvent documentEvent) {
    // Same preview update as insertUpdate, for deletions, so both typing and erasing keep the
    // cache in step with the field.
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(parentFrame);
    phoenixAPI.updateCachedTag(tag.getId(), Tag.createTagInfoChange(tag.getName(), tag.isVisible(),
            tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(),
        tagColor), true);
    refreshTag();
    }

    //--------------------------------
    // ItemListener INTERFACE METHODS

    /**
     * Invoked when the user clicks on the visible checkbox.
     */
    public void itemStateChanged(ItemEvent event) {
      // Only the visible checkbox is registered for item events, and the check ignores any other
      // source.
      Object	source = event.getItemSelectable();

      if (source == visibleCheckBox) {
        // Enables the color button on every toggle, whether on or off, then sends the new
        // visibility as a cache preview.
        colorButton.setEnabled(true);
    
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(parentFrame);
        phoenixAPI.updateCachedTag(tag.getId(), Tag.createTagInfoChange(tag.getName(), tag.isVisible(),
                tag.getColor(), nameField.getText(), visibleCheckBox.isSelected(),
            tagColor), true);
        refreshTag();
    }
  }

    //----------------------------
    // KeyListener INTERFACE METHODS

    /**
     * Detects when the user presses the enter or escape key
     * and converts it into an "ok" or "cancel" button
     * action event, which is then invoked.
     */
    public void keyPressed(KeyEvent event)
    {
        Object         source = event.getSource();
        int            code = event.getKeyCode();

        // Enter and Escape become synthetic action events passed straight to actionPerformed, so
        // they go through the same validation and cancel paths as clicks.
        if (code == KeyEvent.VK_ENTER)
        {
            // A focused button performs its own action.

            if (source instanceof JButton)
            {
                // Enter on the OK or Cancel button runs that button's own action.
                JButton button = (JButton)source;
                String command = button.getActionCommand();
                ActionEvent actionEvent = new ActionEvent(
                  button, ActionEvent.ACTION_PERFORMED, command);
                this.actionPerformed(actionEvent);
            }

            // The ok button is explicitly clicked by
            // the Enter key.

            else if (source == nameField ||
                     source == visibleCheckBox)
            {
                // Enter in the name field or on the checkbox acts as OK. The name field also fires
                // its own ActionEvent on Enter, but actionPerformed ignores any source other than
                // the two buttons.
                JButton button = okButton;
                String command = button.getActionCommand();
                ActionEvent actionEvent = new ActionEvent(
                  button, ActionEvent.ACTION_PERFORMED, command);
                this.actionPerformed(actionEvent);
            }
        }

        // The escape key is a "cancel".

        else if (code == KeyEvent.VK_ESCAPE)
        {
            // The cancel button action is simulated.

            JButton button = cancelButton;
            // Escape from any component carrying this key listener cancels, whichever of them has
            // focus.
            String command = cancelButton.getActionCommand();
            ActionEvent actionEvent = new ActionEvent(
              button, ActionEvent.ACTION_PERFORMED, command);
            this.actionPerformed(actionEvent);
        }
    }

    /**
     * Does nothing.
     */
    public void keyTyped(KeyEvent event)
    {
        ;    // empty method
    }

    /**
     * Does nothing.
     */
    public void keyReleased(KeyEvent event)
    {
        ;    // empty method
    }

    //----------------------------------
    // ActionListener INTERFACE METHODS

    /**
     * Handles clicks on the cancel and ok
     * button.
     */
    public void actionPerformed(ActionEvent event)
    {
        Object         source = event.getSource();

        // OK is always enabled here; the enabled test still applies to the synthetic events from
        // keyPressed.
        if (source == okButton && okButton.isEnabled()) {
            TagManager tagManager = tagsPanel.getTagManager();
            String name = nameField.getText().trim();
            // An empty or all-whitespace name leaves the dialog open with no message.
            if (name.length() == 0) {
                return;
            }
            // The duplicate check is skipped when the name differs from the current one only by
            // case, as in renaming Work to work. Any other name the tag manager already holds
            // shows an error and keeps the dialog open.
            if (!name.equalsIgnoreCase(tag.getName())
                    && tagManager.containsTag(name)) {

                String message = messages.replaceText(tagExistsText,
                        "TAG_NAME", name);
                App.showMessageDialog(message, App.getShortAppName(),
                        JOptionPane.ERROR_MESSAGE);
                return;
            }

        	PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(parentFrame);
        	// Resets the cached tag to its original values before the real update is sent, passing
        	// false where the preview calls pass true.
        	phoenixAPI.updateCachedTag(tag.getId(), Tag.createTagInfo(tag.getName(), tag.isVisible(),
                    tag.getColor()), false);

            // Sends the trimmed name, the checkbox state and tagColor as the tag's new values,
            // then closes the dialog and reloads the panel.
            phoenixAPI.updateTag(tag.getId(), Tag.createTagInfo(name, 
                    visibleCheckBox.isSelected(), tagColor));
      			dialog.dispose();

          tagsPanel.reload();
        }

        else if (source == cancelButton) {
            // Cancel resets the cached tag to its original values, undoing the previews, and
            // closes without sending an update.
            PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(parentFrame);
        phoenixAPI.updateCachedTag(tag.getId(), Tag.createTagInfo(tag.getName(), tag.isVisible(),
                tag.getColor()), true);
                dialog.dispose();
            }
    }

    //--------------------------------
    // WindowListener INTERFACE METHODS

    /**
     * Does nothing.
     */
    public void windowOpened(WindowEvent event)
    {
        ;    // empty method
    }

    /**
     * Detect when the user manually closes the window.
     * Turns the event into a "cancel" button click.
     */
    public void windowClosing(WindowEvent event)
    {
        // The cancel button action is simulated.

        JButton button = cancelButton;
        // Closing the window takes the same path as Cancel, so the previews are undone.
        String command = cancelButton.getActionCommand();
        ActionEvent actionEvent = new ActionEvent(
          button, ActionEvent.ACTION_PERFORMED, command);
        this.actionPerformed (actionEvent);
    }

    /**
     * Unregisters the dialog from the main window once it is disposed.
     */
    public void windowClosed(WindowEvent event)
    {
        // Runs after dispose from OK or Cancel and pairs with addDialog in show.
        parentFrame.removeDialog(dialog);
    }

    /**
     * Does nothing.
     */
    public void windowIconified(WindowEvent event)
    {
        ;    // empty method
    }

    /**
     * Does nothing.
     */
    public void windowDeiconified(WindowEvent event)
    {
        ;    // empty method
    }

    /**
     * Does nothing.
     */
    public void windowActivated(WindowEvent event)
    {
        ;    // empty method
    }

    /**
     * Does nothing.
     */
    public void windowDeactivated(WindowEvent event)
    {
        ;    // empty method
    }

  /**
   * Does nothing.
   */
  private void refreshTag() {
  }
  
    /**
     * Acts as a JColorChooser preview panel that pushes color changes into the dialog's tagColor
     * and the cached tag.
     */
    private static class ColorPreviewPanel extends JPanel implements ChangeListener, ActionListener {
    private JColorChooser colorChooser;
    /**
     * Color captured at construction, which actionPerformed puts back.
     */
    private Integer color;
    final TagPropertiesDialog owner;

    public ColorPreviewPanel(TagPropertiesDialog tagPropertiesDialog,
            JColorChooser colorChooser, Integer color) {

      owner = tagPropertiesDialog;
      this.colorChooser = colorChooser;
      this.color = color;

      // Listens on the chooser's selection model and installs itself as the chooser's preview
      // panel; a non-null color becomes the chooser's initial selection.
      this.colorChooser.getSelectionModel().addChangeListener(this);
      this.colorChooser.setPreviewPanel(this);
      if (this.color != null)
          this.colorChooser.setColor(new Color(this.color.intValue()));

      JPanel panel = new JPanel();

      this.setLayout(new BorderLayout());
      this.add(panel, BorderLayout.CENTER);
    }

    /**
     * On a selection change, stores the chooser's RGB in tagColor and sends the cache the same
     * original-versus-current preview that the dialog's own listeners send.
     */
    public void stateChanged(ChangeEvent e) {
      Integer colorValue = new Integer(colorChooser.getColor().getRGB());
      if (owner.tagColor != colorValue) {
        owner.tagColor = colorValue;
    PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(owner.parentFrame);
    phoenixAPI.updateCachedTag(owner.tag.getId(), Tag.createTagInfoChange(owner.tag.getName(), owner.tag.isVisible(),
            owner.tag.getColor(), owner.nameField.getText(), owner.visibleCheckBox.isSelected(),
          owner.tagColor), true);
      }
    }

    /**
     * Puts the color from construction back into tagColor and sends it as the cache preview,
     * without changing the chooser's selection.
     */
    public void actionPerformed(ActionEvent actionEvent) {
      if (owner.tagColor != color) {
        owner.tagColor = color;
        PhoenixAPI phoenixAPI = PhoenixAPI.getInstance(owner.parentFrame);
        phoenixAPI.updateCachedTag(owner.tag.getId(), Tag.createTagInfoChange(owner.tag.getName(), owner.tag.isVisible(),
                owner.tag.getColor(), owner.nameField.getText(), owner.visibleCheckBox.isSelected(),
            owner.tagColor), true);
      }
    }
  }
}
