package com.lorvoria.editlive.util.guiutils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.applets.ValueReturnRunnable;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.color.ColorDialog;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.TextAction;
import javax.swing.text.html.CSS;
import javax.swing.text.html.StyleSheet;

public final class UIUtils {

    //log
    private static final Log log = LogFactory.getLog(UIUtils.class);

    //the default button size
    public static final Dimension BUTTON_SIZE = new Dimension(69, 26);
    /**
     * When true, message dialogs are not shown; the text is kept in _errorMessage or _message
     * instead, each new message replacing the last.
     */
    public static boolean _testingMode = false;
    public static boolean _setLookAndFeel = true;
    public static String _errorMessage = null;
    public static String _message = null;


  /**
   * Display an Error message parented to the provided parentWindow.
   *
   * @param parentWindow The window that this Error should be parented to.
   * @param message The Error message.
   */
  public static void showError(Component parentWindow, String message) {
      if (!_testingMode) {
        JOptionPane.showMessageDialog(parentWindow, message, Languages.getString(1321), JOptionPane.ERROR_MESSAGE);
      } else {
          _errorMessage = message;
      }
  }


    public static void showMessage(Component parentWindow, String message) {
        if (!_testingMode) {
            JOptionPane.showMessageDialog(parentWindow, message);
        } else {
            _message = message;
        }
    }

    public static void showMessage(Component parentWindow, String message, String title) {
        if (!_testingMode) {
            JOptionPane.showMessageDialog(parentWindow, message, title, JOptionPane.INFORMATION_MESSAGE);
        } else {
            _message = message;
        }
    }
    public static final Color BTN_BORDER = new Color(10, 36, 106);
    public static final Color BTN_MOUSE_OVER_BG = new Color(182, 189, 210);
    public static final Color BTN_NORMAL_BG = new Color(219, 216, 209);
    public static final Color BTN_SELECTED_BG = new Color(212, 213, 216);

    public static final Color PANEL_HIGHLIGHT = Color.white;
    public static final Color PANEL_SHADOW = new Color(128, 128, 128);

    /**
     * Sets the preferred size of the given JComponents to be
     * he dimensions of the larget components or @param bestSize
     * depending on the fourth parameter</p>
     * 
     * @param components is an array of components to set the pref size of.
     * @param bestSize is the best size to set the components too.
     * @param width sets the width accordingly when true.  Set to false if you do not want to set the width.
     * @param height sets the height accordingly when true.  Set to false if you do not want to set the height.
     */
    public static void setPrefSize(JComponent[] components, Dimension bestSize, boolean width, boolean height) {
        // The maximum is taken over bestSize and every preferred size, so bestSize acts as a floor
        // and never shrinks a component. With an empty array nothing is set.
        Dimension newDim = bestSize;
        for (int i = 0; i < components.length; i++) {
            newDim = getMaxDimension(newDim, components[i].getPreferredSize());
        }

        for (int i = 0; i < components.length; i++) {
            // Each component may override one axis with its own preferred size, so the shared
            // maximum is restored at the end of every pass and one component's override never
            // carries into the next. Example: bestSize 69x26 and preferred sizes 80x20 and 50x30
            // give 80x30 for both; with width false they get 80x30 and 50x30.
            Dimension orig = newDim;
            // we need to check this for each component
            if (!width) {
                newDim = new Dimension((int) components[i].getPreferredSize().getWidth(), (int) newDim.getHeight());
            }
            if (!height) {
                newDim = new Dimension((int) newDim.getWidth(), (int) components[i].getPreferredSize().getHeight());
            }
            // Minimum, maximum and preferred are set to the same value so layout managers that
            // honour any of them keep the component at exactly this size.
            components[i].setMinimumSize(newDim);
            components[i].setMaximumSize(newDim);
            components[i].setPreferredSize(newDim);
            newDim = orig;
        }
    }

    /**
    * Sets the preferred size of the given JComponents to be
    * he dimensions of the larget components or @param bestSize
    * depending on the fourth parameter</p>
    *
    *
    * @param components is an array of components to set the pref size of.
    * @param bestSize is the best size to set the components too.
    */
    public static void setPrefSize(JComponent[] components, Dimension bestSize) {
        setPrefSize(components, bestSize, true, true);
    }


    /**
     * Sets the preferred size of the given JComponents to be
     * he dimensions of the larget components or @param bestSize
     * depending on the fourth parameter</p>
     *
     *
     * @param comp1 the first component to set
     * @param comp2 the second component.  If null only the first component will be set.
     * @param bestSize is the best size to set the components too.
     * @param width sets the width accordingly when true.  Set to false if you do not want to set the width.
     * @param height sets the height accordingly when true.  Set to false if you do not want to set the height.
     */
    public static void setPrefSize(JComponent comp1, JComponent comp2, Dimension bestSize, boolean width, boolean height) {
        JComponent[] array = {comp1, comp2};
        // A null second component is dropped so the sizing loop never dereferences it; the first
        // component must not be null.
        if (comp2 == null) {
            array = new JComponent[1];
            array[0] = comp1;
        }
        setPrefSize(array, bestSize, width, height);
    }

    /**
     * Sets the preferred size of the given JComponents to be
     * he dimensions of the larget components or @param bestSize
     * depending on the fourth parameter</p>
     * 
     *
     * @param comp1 the first component to set
     * @param comp2 the second component.  If null only the first component will be set.
     * @param bestSize is the best size to set the components too.
     */
    public static void setPrefSize(JComponent comp1, JComponent comp2, Dimension bestSize) {
        setPrefSize(comp1, comp2, bestSize, true, true);
    }


    /**
     * Sets the preferred size of the given  <code>JButton</code> components.
     *
     * @param button1 the first button to set, must not be <code>null</code>.
     * @param button2 the second button to set, can be <code>null<code>.</p>
     */
    public static void setButtonPrefSize(AbstractButton button1, AbstractButton button2) {
        setPrefSize(button1, button2, BUTTON_SIZE);
    }


    public static void setButtonPrefSize(AbstractButton button1) {
        setButtonPrefSize(button1, null);
    }
    /**
     * Computes the maximum of the two widths and heights
     * from the given Dimensions</p>
     *
     *
     * @param dim1 is the first set of dimensions
     * @param dim2 is the second set of dimensions
     * @return A new Dimension instance containing the max of
     *         the two widths and heights
     */
    public static Dimension getMaxDimension(Dimension dim1, Dimension dim2) {
        // Always a new instance, so the arguments are never modified.
        return new Dimension( (int) Math.max(dim1.getWidth(), dim2.getWidth()),
                              (int) Math.max(dim1.getHeight(), dim2.getHeight()));

    }

    /**
     * Applies the window icon to the dialog and registers listeners for the Escape key on it.
     *
     * @param dialog will close when esacape is pressed on dialog
     * @param l, the Action listener to execute when Escape is pressed
     */
    public static void registerEscape(JDialog dialog, ActionListener l) {
        // The icon is applied first; registering Escape on the root pane covers the whole dialog.
        applyWindowIcon(dialog);
        JComponent component = dialog.getRootPane();
        registerEscape(component, l);
    }


    /**
     * Register listeners for the Escape key on 'component'
     *
     * @param component will close when esacape is pressed on dialog
     * @param l, the Action listener to execute when Escape is pressed
     */
    public static void registerEscape(JComponent component, ActionListener l) {
        // Close the popup window when ESCAPE is pressed
        component.registerKeyboardAction(l, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Sets the width of <code>JCombobox</code> components, based on the longest
     * item limited to 25 characters.
     *
     * @param cmb to set the width of
     */
    public static void setComboPrefSize(JComboBox cmb) {
        applyComboPrefSize(cmb, 25);
    }

    /**
     * Sets the width of <code>JCombobox</code> components in the case where we catch
     * and use a custom string in the combo.
     *
     * @param cmb to set the width of
     */
    public static void setCustomComboPrefSize(JComboBox cmb) {
        applyComboPrefSize(cmb, 48);
    }

    /**
     * Width comes from the longest item, truncated to maxCharWidth characters, measured in the
     * combo's font, plus 30 pixels, plus 11 more on Mac. Example: with a limit of 25, a
     * 40-character item is cut to its first 25 characters; if those measure 120 pixels the width
     * is 150, or 161 on Mac. Height keeps the current preferred height. An empty combo measures
     * the empty string, giving 30.
     */
    private static void applyComboPrefSize(JComboBox cmb, int maxCharWidth) {
        int longestString = 0;
        String strLongestString = "";
        for(int i = 0 ; i < cmb.getItemCount() ; i++) {
            if(cmb.getItemAt(i).toString().length() > longestString) {
                strLongestString = cmb.getItemAt(i).toString();
                longestString = strLongestString.length();
            }
        }
        //limit what we allow from strings this long.
        if(longestString > maxCharWidth) {
            longestString = maxCharWidth;
            strLongestString = strLongestString.substring(0,maxCharWidth);
        }

        Font f = cmb.getFont();
        Toolkit kit = cmb.getToolkit();
        FontMetrics metrics = kit.getFontMetrics(f);
        int length = SwingUtilities.computeStringWidth(metrics, strLongestString);
        length += 30;
        if (EditorCommandHandler.IS_MAC)
            length += 11;
        Dimension preferredSize = new Dimension(length, cmb.getPreferredSize().height);
        cmb.setPreferredSize(preferredSize);
        cmb.setMaximumSize(preferredSize);
        cmb.setMinimumSize(preferredSize);
    }

    /**
     * Positions a dialog window into the center of the screen
     * @param dialog to position
     */
    public static void positionDialog(JDialog dialog) {
        positionWindow(dialog);
        // Orientation is applied to the dialog and all its children, following the locale from
        // Languages.
        setComponentOrientation(dialog);
    }

    /**
     * Positions a window into the center of the screen taking into account
     * multi monitor configurations.
     * @param dialog the window to position
     */
    public static void positionWindow(Window dialog) {
        Dimension screenSize;
        Rectangle screenBounds;
        GraphicsConfiguration graphicsConfiguration = dialog.getGraphicsConfiguration();

        // Without a graphics configuration the default screen size is used with origin 0,0.
        if (graphicsConfiguration != null) {
            screenBounds = graphicsConfiguration.getBounds();
            screenSize = new Dimension(screenBounds.width, screenBounds.height);
        } else {
            screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            screenBounds = new Rectangle(0, 0, screenSize.width, screenSize.height);
        }
        Dimension dialogSize = dialog.getSize();
        if (dialogSize.height > screenSize.height) {
            dialogSize.height = screenSize.height;
        }
        if (dialogSize.width > screenSize.width) {
            dialogSize.width = screenSize.width;
        }
        // The dialog is centred inside the bounds of its own screen, offset by that screen's
        // origin. Example: a screen at x=1920, y=0 sized 1920x1080 and an 800x600 dialog give
        // location (2480, 240). The size clamp above only affects this position so the top-left
        // corner never falls before the screen origin; the window itself is not resized.
        dialog.setLocation(
                screenBounds.x + ((screenSize.width - dialogSize.width) / 2),
                screenBounds.y + ((screenSize.height - dialogSize.height) / 2));
    }

    /**
    * This method determines the orientation of the containing component
    * and adjusts all components accordingly. This is particularly useful
    * for Hebrew and Arabic
    */
    public static void setComponentOrientation(Component component) {
        component.applyComponentOrientation(ComponentOrientation.getOrientation(Languages.getLocale()));
    }

    /**
     * Utility function to get the window (dialog on frame) from a component
     * @param parentComponent to get the window from
     * @return the first window in the component hierachy found.
     */
    public static Window getWindowForComponent(Component parentComponent) {
        // The walk goes up the parent chain until a Frame or Dialog; other windows are passed
        // over, and running out of parents yields the shared root frame.
        if (parentComponent == null) {
            return JOptionPane.getRootFrame();
        }
        if ((parentComponent instanceof Frame) || (parentComponent instanceof Dialog)) {
            return (Window) parentComponent;
        }
        return getWindowForComponent(parentComponent.getParent());
    }

    public static void setModalPackAndPosition(JDialog dialog) {
        dialog.setModal(true);
        // Packing must come before positioning because centring uses the current size.
        dialog.pack();
        UIUtils.positionDialog(dialog);
    }

    /**
     * Adds accelerator key handlers for cut, copy and paste
     */
    public static void addKeyboardShortcuts(final JTextComponent field) {
        // These always use Ctrl, also on Mac, and go into the field's focused input map.
        field.getInputMap().put(KeyStroke.getKeyStroke('V', Event.CTRL_MASK), "paste-from-clipboard");
        field.getInputMap().put(KeyStroke.getKeyStroke('C', Event.CTRL_MASK), "copy-to-clipboard");
        field.getInputMap().put(KeyStroke.getKeyStroke('X', Event.CTRL_MASK), "cut-to-clipboard");
    }

    public static void addRightClickMenu(JTextComponent parent) {
        final JPopupMenu contextMenu = new JPopupMenu();
        addMenuAction(contextMenu, new CutAction(Languages.getString(50), parent));
        addMenuAction(contextMenu, new CopyAction(Languages.getString(48), parent));
        addMenuAction(contextMenu, new PasteAction(Languages.getString(206), parent));
        addMenuAction(contextMenu, new DeleteAction(Languages.getString(52), parent));
        contextMenu.addSeparator();
        addMenuAction(contextMenu, new SelectAllAction(Languages.getString(223), parent));
        EPopupMenuListener listener = new EPopupMenuListener(contextMenu);
        parent.addMouseListener(listener);
    }


    private static class EPopupMenuListener extends MouseAdapter {
        private JPopupMenu menu;

        public EPopupMenuListener(JPopupMenu menu) {
            this.menu = menu;
        }

        /**
         * Both press and release are checked because the platform decides which of them is the
         * popup trigger.
         */
        public void mouseReleased(MouseEvent e) {
            showPopupIfTriggered(e);
        }

        public void mousePressed(MouseEvent e) {
            showPopupIfTriggered(e);
        }

        private void showPopupIfTriggered(MouseEvent e) {
            if (e.isPopupTrigger() && (e.getSource() instanceof JTextComponent)) {
                MenuElement[] items = this.menu.getSubElements();
                
                for (int i = 0; i < items.length; i++) {
                    // The cast holds only while every MenuElement in this menu is a JMenuItem.
                    JMenuItem next = (JMenuItem) items[i].getComponent();
                    // Enabled state is recomputed from the action just before showing, because the
                    // actions derive it from the current selection or clipboard at that moment.
                    next.setEnabled(next.getAction().isEnabled());
                }
                JTextComponent parent = (JTextComponent) e.getSource();
                // Focus moves to the clicked field first so the menu actions work on that field.
                parent.requestFocus();
                this.menu.show(parent, e.getX(), e.getY());
            }
        }
    }

    private static void addMenuAction(JPopupMenu contextMenu, TextAction action) {
        contextMenu.add(new JMenuItem(action));
    }


    private abstract static class TextComponentAction extends TextAction {

        protected JTextComponent textComponent;

        public TextComponentAction(String defaultText, JTextComponent parent) {
            super(defaultText);
            this.textComponent = parent;
        }

        public boolean isEnabled() {
            // Enabled only with a non-empty selection; a bare caret disables cut, copy and delete.
            return textComponent.getSelectionEnd() > textComponent.getSelectionStart();
        }
    }

    private static class DeleteAction extends TextComponentAction {

        public DeleteAction(String defaultText, JTextComponent parent) {
            super(defaultText, parent);
        }

        public void actionPerformed(ActionEvent e) {
            // Replacing the selection with null removes the selected text and inserts nothing.
            this.textComponent.replaceSelection(null);
        }
    }

    static class PasteAction extends TextAction {
        private JTextComponent textComponent;
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

        public PasteAction(String defaultText, JTextComponent parent) {
            super(defaultText);
            this.textComponent = parent;
        }

        public void actionPerformed(ActionEvent e) {
            textComponent.paste();
        }

        /**
         * Paste is offered only when the clipboard holds plain text; an empty clipboard or a
         * ClassFormatError while reading it disables paste.
         */
        public boolean isEnabled() {
            try {
                Transferable clipData = clipboard.getContents(null);
                if (clipData == null) {
                    return false;
                }
                return clipData.isDataFlavorSupported(DataFlavor.stringFlavor);
            } catch (ClassFormatError e) {
                log.debug("ClassFormatError attempting to read clipboard data for context menu, paste is disabled");
                return false;
            }
        }
    }

    private static class SelectAllAction extends TextComponentAction {

        SelectAllAction(String defaultText, JTextComponent parent) {
            super(defaultText, parent);
        }

        public void actionPerformed(ActionEvent e) {
            this.textComponent.selectAll();
        }

        /**
         * Select all stays enabled with no selection and even with empty text.
         */
        public boolean isEnabled() {
            return true;
        }
    }



    private static class CopyAction extends TextComponentAction {

        public CopyAction(String defaultText, JTextComponent parent) {
            super(defaultText, parent);
        }

        public void actionPerformed(ActionEvent e) {
            textComponent.copy();
        }
    }

    private static class CutAction extends TextComponentAction {

        public CutAction(String defaultText, JTextComponent parent) {
            super(defaultText, parent);
        }

        public void actionPerformed(ActionEvent e) {
            textComponent.cut();
        }
    }

    /**
     * Updates the colorChooser with the stored value
     * in the document which is currently active in the editor.
     *
     */
    public static void setColorChooserValue(EditorCommandHandler edCommand, String color) {
        UIUtils.setColorChooserValue(edCommand.getColorChooser(), color, edCommand.getStoredEditor().getHTMLDocument().getStyleSheet());
    }

    /**
     * Updates the colorChooser with the color located in the styleSheet.
     *
     */
    public static void setColorChooserValue(JColorChooser colorChooser, String color, StyleSheet stylesheet) {

        // The colour string goes through the style sheet as a CSS background colour so any colour
        // value the style sheet accepts can be shown. A null colour leaves the chooser unchanged.
        if (color != null) {
            //set the colorChooser with the color which is currently stored.
            SimpleAttributeSet attrs = new SimpleAttributeSet();
            stylesheet.addCSSAttribute(attrs, CSS.Attribute.BACKGROUND_COLOR, color);
            colorChooser.setColor(stylesheet.getBackground(attrs));
        }

    }

    /**
     * Shows a color dialog and returns the chosen color as a hex string,
     * or <code>null</code> if the dialog was cancelled.
     *
     * @param comp  Parent component of the color dialog.
     */

    public static String getColorFromChooser(Component comp, EditorCommandHandler edCommand) {

        // A component that is not a Window is replaced by its frame so the cast below holds; null
        // resolves to the shared root frame.
        if (!(comp instanceof Window)) {
            comp = JOptionPane.getFrameForComponent(comp);
        }

        ColorDialog colorChooser = new ColorDialog((Window) comp, edCommand.getColorChooser());

        String strColor = null;
        // A null result means the dialog was not confirmed with OK.
        if (colorChooser.getOption() == JOptionPane.OK_OPTION) {

            Color color = colorChooser.getColor();

            strColor = new String("#" + StringUtils.toTwoDigitHexString(color.getRed()) + StringUtils.toTwoDigitHexString(color.getGreen()) + StringUtils.toTwoDigitHexString(color.getBlue()));

        }
        return strColor;
    }

    public static void setFrameIcon(Frame frame) {
        // Any failure while loading or applying the icon is logged and the frame keeps its
        // previous icon.
        try {
            Image smallImage = loadLogoImage("Small_Logo.png");
            frame.setIconImage(smallImage);
            applyHighResIcons(frame, smallImage);
        } catch (Exception e) {
            log.error("Error Loading EditLive! Icon", e);
        }
    }

    private static void applyWindowIcon(Window window) {
        applyHighResIcons(window, loadLogoImage("Small_Logo.png"));
    }

    /**
     * Nothing happens below Java 6. The small image is listed before the large one, and any
     * reflection failure is logged, not thrown.
     */
    private static void applyHighResIcons(Window window, Image smallImage) {

        if (VersionUtils.isJava6OrAbove()) {
            try {

                if (log.isDebugEnabled()) {
                    String className = window.getClass().getName();
                    // Only the simple class name is logged, so "javax.swing.JDialog" is shown as
                    // "JDialog".
                    log.debug("Java 1.6 Detected, loading higher resolution dialog icon for " + className.substring(className.lastIndexOf('.') + 1));
                }

                // Window.setIconImages is looked up reflectively as it only exists from Java 6
                Method setIconImages = Window.class.getMethod("setIconImages", List.class);
                List imageList = new ArrayList();
                imageList.add(smallImage);
                imageList.add(loadLogoImage("Large_Logo.png"));
                setIconImages.invoke(window, imageList);

                log.debug("Done.");
            } catch (Exception e) {
                log.error("Error Loading EditLive! Icon", e);
            }
        }


    }

    private static Image loadLogoImage(String imageName) {
        // The image path is absolute from the classpath root, not relative to this class's
        // package.
        URL url = UIUtils.class.getResource("/com/lorvoria/editlive/java2/images/" + imageName);
        return Toolkit.getDefaultToolkit().createImage(url);
    }


    /**
     * Loads a Dialog window so the user is able to select their own custom color.
     * This added color will remain on the combo box during their EditLive session.<p>
     *
     * @param colorBox to add the custom color to, with the users selected color.
     * @param oldColorIndex used to revert back to the previous color if the cancel button on the
     *                      color dialog is pressed.<p>
     * @return the index of the newly added color or oldColorIndex.<p>
     */
    public static int getNewCustomColor(JDialog parent, EditorCommandHandler edCommand, JComboBox colorBox, int oldColorIndex) {

        // Only a selection at index 17 opens the dialog; any other selection is returned
        // unchanged.
        if (colorBox.getSelectedIndex() == 17) {
            ColorDialog cd = new ColorDialog(parent, edCommand.getColorChooser());
            if (cd.getOption() == JOptionPane.OK_OPTION) {
                Color c = cd.getColor();
                // Hex digits are padded to two places so every result has six digits. Example: RGB
                // (10, 200, 5) gives "0a", "c8", "05" and the item "#0ac805".
                String red = Integer.toString(c.getRed(), 16);
                String green = Integer.toString(c.getGreen(), 16);
                String blue = Integer.toString(c.getBlue(), 16);

                if (red.length() < 2) {
                    red = new StringBuffer().append("0").append(red).toString();
                }
                if (green.length() < 2) {
                    green = new StringBuffer().append("0").append(green).toString();
                }
                if (blue.length() < 2) {
                    blue = new StringBuffer().append("0").append(blue).toString();
                }

                // The new colour is appended and selected, so each accepted pick adds one more
                // item, even for a colour already listed.
                colorBox.addItem(new StringBuffer().append("#").append(red).append(green).append(blue).toString());
                colorBox.setSelectedIndex(colorBox.getItemCount() - 1);
            } else {
                colorBox.setSelectedIndex(oldColorIndex);
            }
        }
        return colorBox.getSelectedIndex();
    }

    /**
     * Sets the ToggleButton background colour according to what look and feel is selected.<p>
     *
     * @param btn the button to set the background colour of.<p>
     */
    public static void setToggleButtonBackground(JToggleButton btn) {
        btn.setBackground(BTN_NORMAL_BG);
        // Under the Windows look and feel the content area is not filled and the button is opaque
        // so the background colour set above is what shows.
        if (UIManager.getLookAndFeel().getName().equals("Windows")) {
            btn.setContentAreaFilled(false);
            btn.setOpaque(true);
        }
    }

    /**
     * if the runnable is not already on the event dispatch thread, invoke it using {@link SwingUtilities#invokeLater(Runnable)}, else run it on this thread.
     *
     * @param runnable a runnable to execute.
     */
    public static void runOrInvokeLater(Runnable runnable) {
        // On the event dispatch thread the runnable completes before this method returns;
        // otherwise it only queues.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    /**
     *
     * Utility function to execute a method on swing (or awt) thread and only return
     * when it has completed.
     * <p>
     * If this thread is the swing thread, execution happens immediately
     * <p>
     * If not, then the calling thread will block other than watching for thread interrupt exceptions.
     *
     * @param runnable the method to be executed
     * @throws InterruptedException from the call to {@link SwingUtilities.invokeAndWait}, if thread is interrupted.
     * @throws InvocationTargetException from the call to {@link SwingUtilities.invokeAndWait}.
     */
    public static void runOrInvokeAndWait(Runnable runnable)
            throws InterruptedException, InvocationTargetException {
        // On the event dispatch thread the runnable runs directly, because invokeAndWait cannot be
        // called from that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeAndWait(runnable);
        }
    }

    /**
     *
     * Utility function to execute a method on swing (or awt) thread and only return
     * when it has completed.<br/>
     * <br/>
     * If this thread is the swing thread, execution happens immediately<br/>
     * <br/>
     * If not, then the calling thread will block other than watching for thread interrupt exceptions.
     *
     * @param runnable the method to be executed
     * @throws InterruptedException from the call to {@link SwingUtilities.invokeAndWait}, if thread is interrupted.
     * @throws InvocationTargetException from the call to {@link SwingUtilities.invokeAndWait}.
     */
    public static Object runOrInvokeAndWait(ValueReturnRunnable runnable)
            throws Exception {
        runOrInvokeAndWait((Runnable) runnable);
        // The value is read only after the runnable has finished, on whichever thread ran it.
        return runnable.getValue();
    }

    /**
     * Use this method to explicitly handle setting focus on the swing event dispatch thread.
     * The call to Component.requestFocus() is made asynchronously.
     *
     * @param component to request focus for.
     */
    public static void requestFocusOnSwingThread(final Component component) {
        // Focus is always deferred, even when called on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                component.requestFocus();
            }
        });
    }
    
    /**
     * Set the dialog modal
     * @param dialog
     */
    public static void setModal(JDialog dialog) {
        // In testing mode dialogs are never modal, so showing one does not block the test.
        dialog.setModal(!_testingMode);
    }
    
    /**
     * In testing mode the runnable runs at once on the calling thread so its effects are visible
     * when this returns.
     */
    public static void invokeLaterIfNotTesting(Runnable runnable) {
        if (_testingMode) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    /**
     * Removes all focus traversal keys from the given component.
     * 
     * @param component
     */
    public static void removeAllFocusTraversalKeys(Component component) {
        // With no traversal keys, Tab and the other traversal strokes reach the component's own
        // key handling instead of moving focus.
        component.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        component.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        component.setFocusTraversalKeys(KeyboardFocusManager.UP_CYCLE_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        component.setFocusTraversalKeys(KeyboardFocusManager.DOWN_CYCLE_TRAVERSAL_KEYS, Collections.EMPTY_SET);        
    }

    /**
     * Returns the bit mask for the ctrl key events for the OS platform.
     * @return Event.CTRL_MASK, or Event.ALT_MASK on MAC.
     */
    public static int getPlatformSpecificCtrlKeyMask() {
        // On Mac this returns ALT_MASK, not a Command mask.
        if (VersionUtils.IS_MAC) {
            return Event.ALT_MASK;
        }
        return Event.CTRL_MASK;
    }


    /**
    * Sets the followings parameters on the provided gridbagconstraints
    * 
    * @param gbc the constraints to set
    * @param gridx The specification of the gridx for the constraints
    * @param gridy The specification of the gridy for the constraints
    * @param fill  The specification of the fill for the constraints
    * @param anchor The specification of the anchor for the constraints
    * @param gridwidth The specification of the gridwidth for the constraints
    * @param gridheight The specification of the gridheight for the constraints
    * @param weightx The specification of the weightx for the constraints
    * @param weighty The specification of the weighty for the constraints
    * @param i The insets for the constraints, left unchanged when null
    */
   public static void setGridBagConstraints(GridBagConstraints gbc, int gridx, int gridy, int fill, int anchor, int gridwidth, int gridheight, double weightx, double weighty, Insets i) {
	    gbc.gridx=gridx;
	    gbc.gridy=gridy;
	    gbc.fill=fill;
	    gbc.anchor=anchor;
	    gbc.gridwidth=gridwidth;
	    gbc.gridheight=gridheight;
	    gbc.weightx=weightx;
	    gbc.weighty=weighty;
	    // Insets are assigned by reference; with null, a reused constraints object keeps its
	    // earlier insets.
	    if (i != null) {
	        gbc.insets = i;
	    }
   }

   public static javax.swing.JTextField createTextField() {
       return JComponentFactory.createTextField();
   }

   public static javax.swing.JTextField createTextField(String text) {
       return JComponentFactory.createTextField(text);
   }

   public static javax.swing.JTextField createTextField(int columns) {
       return JComponentFactory.createTextField(columns);
   }

   public static javax.swing.JPanel createButtonPanel(javax.swing.JButton ok, javax.swing.JButton cancel) {
       return JComponentFactory.createButtonPanel(ok, cancel);
   }
}
