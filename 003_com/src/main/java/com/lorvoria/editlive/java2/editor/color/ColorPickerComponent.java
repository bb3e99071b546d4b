package com.lorvoria.editlive.java2.editor.color;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.ui.PopupButton;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AccessibilityUtils;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Provides the GUI that allows user to choose a color.
 */
public class ColorPickerComponent {

  private static final Log log = LogFactory.getLog(ColorPickerComponent.class);
  private EditorCommandHandler commandHandler;
  private Component parent;
  JLabel label;
  private JTextField colorField;
  private String selectedColor;

  private PopupButton popoutButton;
  private ColorPopupDialogAction colorAction;
  private ImageIcon icon;

  /**
   * Creates a color picker component.
   * @param  edCommand the command handler for this editor, used to 
   *         show the more colors dialog.
   * @param  parent the parent component for the more colors dialog.
   */
  public ColorPickerComponent(Component parent, EditorCommandHandler edCommand, boolean isTablePicker) {
    this.parent = parent;
    commandHandler = edCommand;
    loadIcon(isTablePicker);
    initComponents();
  }

  /** Loads the icon for the popout button */
  private void loadIcon(boolean isTablePicker)
  {
    String iconPath;

    if(isTablePicker) {
      iconPath = "colour_chooser_table_16.png";
    }
    else {
      iconPath = "colour_chooser_16.png";
    }

    // The icon file is looked up relative to this class's package.
    URL iconURL = ColorPickerComponent.class.getResource(iconPath);
    icon = new ImageIcon(iconURL);
  }

  /**
   * Creates a label, a JTextField and the color popout
   * button.
   */
  private void initComponents() {
    label = new JLabel();
    label.setText(Languages.getString(290) + ":");

    colorField = new JTextField();
    // The field only displays the color; it is never edited.
    colorField.setEnabled(false);

    syncFieldSize();

    // Must follow syncFieldSize(), which leaves the "no change" text in the field.
    showColorText(ColorPopupDialogAction.DEFAULT);

    colorField.setHorizontalAlignment(JTextField.CENTER);
    // Keeps the disabled text in the normal foreground color so it stays readable.
    colorField.setDisabledTextColor(colorField.getForeground());

    // Starts without the "no change" item; showNoChangeItem() rebuilds the button with it.
    initPopoutButton(false);
  }

  /** Ensures that all changes to the color field keep the field the same size. */
  private void syncFieldSize() {
     // get field with default value, then get field with "no change" value
    //, and sync the sizes.
    colorField.setText(ColorPopupDialogAction.DEFAULT);
    // Sets the minimum size from the larger of the two texts. This keeps the field from shrinking
    // below either label.
    Dimension defaultSize = colorField.getPreferredSize();
    colorField.setText(ColorPopupDialogAction.NO_CHANGE);
    Dimension noChangeSize = colorField.getPreferredSize();
    int bestHeight = Math.max(defaultSize.height, noChangeSize.height);
    int bestWidth = Math.max(defaultSize.width, noChangeSize.width);
    colorField.setMinimumSize(new Dimension(bestWidth, bestHeight));
  }

  private void initPopoutButton(boolean showNoChangeItem)
  {
    colorAction = createColorAction(showNoChangeItem);

    popoutButton = new ColorPopupDialogButton(colorAction);
    popoutButton.setIcon(icon);
    popoutButton.setDisplayComponent(colorField);
    AccessibilityUtils.setAccessibleName(popoutButton, Languages.getString(863));
  }

  private ColorPopupDialogAction createColorAction(boolean showNoChangeItem)
  {
    ActionListener colorChangeListener = new ActionListener(){
      public void actionPerformed(final ActionEvent e) {
        // A null command comes from the "more colors" item and means the chooser should be asked.
        String strColor = e.getActionCommand();
        if (strColor == null) {
          // no color given, so ask the color chooser for one
          strColor = UIUtils.getColorFromChooser(parent, commandHandler);
        }
        // If there is still no color, the selection stays as it was.
        if(strColor != null) {
          try {
            setSelectedColor(strColor);
          }
          catch (Exception exception) {
            // the color could not be applied; ignore it
            log.debug(exception);
          }
        }
      }
    };
    return new ColorPopupDialogAction(commandHandler.getConfig(), colorChangeListener, showNoChangeItem);
  }

  /**
   * Replaces the popout button, so call it before layout(). layout() adds whichever button exists
   * at that time.
   */
  public void showNoChangeItem()
  {
    initPopoutButton(true);
    setSelectedColor(ColorPopupDialogAction.NO_CHANGE);
  }

  /**
   * Add components to the parent using the GridBagLayout set by the parent.
   * @param  contentPane the component that is using GridBagLayout
   */
  public void layout(Container contentPane) {

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.LINE_END;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weighty = 0.0;

    // Label
    gbc.gridwidth = 2;
    gbc.insets.left = 20;
    gbc.insets.right = 0;
    contentPane.add(label, gbc);

    // JTextField
    gbc.gridwidth = 1;
    gbc.insets.left = 0;
    gbc.insets.right = 0;
    contentPane.add(colorField, gbc);

    // Button panel
    JPanel popoutButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING,0,0));
    popoutButtonPanel.add(popoutButton);
    // Pins the panel to its preferred size so the button is never squeezed.
    popoutButtonPanel.setMinimumSize(popoutButtonPanel.getPreferredSize());
    gbc.weightx = 0.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets.left = 5;
    contentPane.add(popoutButtonPanel, gbc);

    colorField.setName("colorDisplay");
    popoutButton.setName("colorPopoutButton");
  }

  /**
   * DEFAULT clears the selection to null and NO_CHANGE is stored as itself. Any other value must
   * be a string Color.decode accepts, such as "#FF0000"; it is shown as the field background with
   * no text.
   */
  public void setSelectedColor(String backgroundColor) {

    if(ColorPopupDialogAction.DEFAULT.equals(backgroundColor)) {
      showColorText(backgroundColor);
      selectedColor = null;
    }
    else if (ColorPopupDialogAction.NO_CHANGE.equals(backgroundColor)) {
      showColorText(backgroundColor);
      selectedColor = backgroundColor;
    }
    else {
      //set the color and hide the text.
      colorField.setBackground(Color.decode(backgroundColor));
      colorField.setText("");
      selectedColor =  backgroundColor;
    }
    UIUtils.setColorChooserValue(commandHandler, selectedColor);
  }

  /**
   * null means the default color is selected.
   */
  public String getSelectedColor() {
    return selectedColor;
  }

  private void showColorText(String text)
  {
    colorField.setText(text);
    colorField.setBackground(Color.white);
  }

  public PopupButton getColorPopoutButton() {
    return popoutButton;
  }

}
