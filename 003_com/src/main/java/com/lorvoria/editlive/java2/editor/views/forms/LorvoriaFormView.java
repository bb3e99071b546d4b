/*
 * Displays an HTML input, select or textarea element in the editor by building a Swing component
 * for it and painting that component through the pane's renderer. The element's attributes and its
 * stored model drive the work. createComponent picks the component from the tag and TYPE.
 * updateComponent runs from setParent and from each document change; it builds the component on
 * first use, then re-syncs columns, rows, text, selection and whether a select shows as a list or
 * a combo box. Editable elements also get a Resizer that turns drag sizes back into SIZE, ROWS or
 * COLS attributes, and preferred spans are cached until the next update.
 */
package com.lorvoria.editlive.java2.editor.views.forms;

import com.lorvoria.editlive.common.CursorChangeView;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.css.ELengthValue;
import com.lorvoria.editlive.java2.editor.forms.LorvoriaOptionListModel;
import com.lorvoria.editlive.java2.editor.views.LorvoriaView;
import com.lorvoria.editlive.java2.editor.views.Resizer;
import com.lorvoria.editlive.java2.editor.views.border.BorderPainter;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.TrackChangesUtils;
import com.lorvoria.editlive.util.guiutils.JComponentFactory;
import com.lorvoria.editlive.util.guiutils.ViewUtils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.lang.reflect.Constructor;

import javax.swing.AbstractButton;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.Option;

/**
 * A view that renders HTML form elements (input, select, textarea) using
 * Swing components.
 */

public class LorvoriaFormView extends LorvoriaView implements CursorChangeView
{

    // The corresponding swing component for the form view (may be null)
    private JComponent formComponent;

    /**
     * The JList inside the scroll pane of a list-style select. It is null for a combo-box select
     * once updateComponent switches to one, and for other elements.
     */
    private JList list;

    // Cache the width
    private float cachedWidth = -1;

    // Cache the height
    private float cachedHeight = -1;

    // The width on the element or null if not present
    private ELengthValue widthValue;

    // The height on the element or null if not present
    private ELengthValue heightValue;

    // For resizing the form component
    private Resizer resizer;

    // The border painter for hidden input components
    private BorderPainter borderPainter;

    /**
     * Set only for textarea elements. updateComponent relies on it being non-null to tell a
     * textarea's scroll pane from a select list's scroll pane.
     */
    private JTextArea textArea;

    /**
     * The text part of a file input's box. updateComponent resets its columns from SIZE, because
     * the component itself is a Box.
     */
    private JTextField textField;

    /**
     * Creates a new LorvoriaFormView object.
     *
     * @param elem the element this view represents
     */

    public LorvoriaFormView(Element elem)
    {
        // No component is built here. It is created lazily by updateComponent, which first runs
        // when setParent is called.
        super(elem);
    }

    /**
     * Creates the actual Swing component for this form view (based upon the
     * HTML being edited (e.g., button, textfield, list etc.)
     */

    protected void createComponent()
    {
        // The element carries both the tag name and a model object. The model's expected type
        // depends on the tag: a ButtonModel for buttons, a list or combo model for selects, and a
        // Document for text inputs and textareas.
        AttributeSet attr = getElement().getAttributes();
        HTML.Tag t = (HTML.Tag)attr.getAttribute(StyleConstants.NameAttribute);
        Object model = attr.getAttribute(StyleConstants.ModelAttribute);
        JComponent c = null;

        if (t == HTML.Tag.INPUT) {
            String type = (String)attr.getAttribute(HTML.Attribute.TYPE);
            // An INPUT needs a TYPE attribute. The match is case-sensitive, so only lowercase
            // "button" gets a plain JButton here; every other type goes through
            // createInputComponent.
            if (type.equals("button")) {
                String value = (String)attr.getAttribute(HTML.Attribute.VALUE);
                if (value == null) {
                    value = "";
                }
                JButton button = new JButton(value);
                if (model != null) {
                    button.setModel((ButtonModel)model);
                }
                styleComponent(button);
                c = button;
            } else {
                c = createInputComponent(attr, model);
            }
        } else if (t == HTML.Tag.SELECT) {
            // A DefaultListModel marks a list-style select. Any other model is cast to
            // ComboBoxModel.
            if (model instanceof DefaultListModel) {
                JList list = new JList((ListModel)model);
                // With no SIZE attribute the list shows 4 rows.
                int size = HTML.getIntegerAttributeValue
                                                (attr, HTML.Attribute.SIZE, 4);
                list.setVisibleRowCount(size);
                // The same object serves as both data and selection model, so it must implement
                // ListModel and ListSelectionModel, or the cast fails.
                list.setSelectionModel((ListSelectionModel)model);
                c = new JScrollPane(list);
                this.list = list;
            } else {
                c = new JComboBox((ComboBoxModel)model);
                styleComponent(c);
            }
            // Both select forms share one resizer, which adjusts only the height (SIZE). It is
            // null when the content is not editable.
            resizer = createSelectResizer(c);
        } else if (t == HTML.Tag.TEXTAREA) {
            textArea = JComponentFactory.createTextArea((Document)model);
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            // ROWS defaults to 1 and COLS to 20 when absent or unparsable.
            int rows = HTML.getIntegerAttributeValue(attr, HTML.Attribute.ROWS,
                                                     1);
            textArea.setRows(rows);
            int cols = HTML.getIntegerAttributeValue(attr, HTML.Attribute.COLS,
                                                     20);
            textArea.setColumns(cols);
            // The horizontal scrollbar is never shown, because line wrapping keeps the text within
            // the width. The vertical one is always shown, so the width does not change as the
            // text grows.
            c = new JScrollPane(textArea,
                                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            resizer = createTextAreaResizer(textArea, (JScrollPane)c);
        }
        // c stays null only for tags other than INPUT, SELECT and TEXTAREA. In that case
        // formComponent stays null, and each updateComponent call tries createComponent again.
        if (c != null) {
            c.setAlignmentY(1.0f);
            formComponent = c;
        }
    }

    public void setParent(View parent)
    {
        // On the first call the resizer is still null, because updateComponent below creates it.
        // Later calls pass the new parent to the resizer before the view takes it.
        if (resizer != null) {
            resizer.setParent(parent);
        }
        super.setParent(parent);
        // The component and its resizer must exist before painting or sizing, so they are built
        // and synced as soon as the view is placed in the tree.
        updateComponent();
    }

    /**
     * Renders this form view by relying upon the container to find its
     * renderer and then invoking paint directly on the renderer.  This also
     * paints a selection around this form view if it is selected in the
     * editor.
     */

    public void paint(Graphics g, Shape allocation)
    {
        // The resizer's bounds are refreshed on every paint, so its handles follow the view's
        // current allocation.
        if (resizer != null) {
            resizer.setBounds(allocation);
        }
        Rectangle rect = allocation.getBounds();

        // The container must be an HTMLPane; any other container makes this cast fail.
        HTMLPane hp = (HTMLPane)getContainer();

        // The component is drawn by the pane's renderer at the allocation's rectangle rather than
        // being painted directly.
        hp.getRendererForPane().paintComponent(g, formComponent, getContainer(),
                                               rect.x, rect.y, rect.width,
                                               rect.height, true);

        // Paint a tracked changes marker around the view if it's been added / deleted et al
        TrackChangesUtils.paintTrackChangesViewInfo(this, g, rect);

        // The drawing order matters: component, tracked-change marker, selection, then the
        // hidden-input border, each on top of the one before. A null resizer means the selection
        // is painted without resize handles.
        ViewUtils.paintSelection(this, g, rect, resizer);
        if (borderPainter != null) {
            borderPainter.paint(g, allocation);
        }
    }

    public float getAlignment(int axis)
    {
        // The same 0.75 alignment is returned for both axes, whatever the component is.
        return .75f;
    }

    public float getPreferredSpan(int axis)
    {
        // A span of -1 means "not computed". updateComponent resets both caches to -1. The first
        // call after that stores either the widthValue, when one is set, or the component's
        // preferred width. For example, a preferred size of 150x22 with no widthValue caches 150.
        if (axis == X_AXIS) {
            if (cachedWidth == -1) {
                Dimension pref = formComponent.getPreferredSize();
                if (axis == X_AXIS) {
                    float width;
                    if (widthValue != null) {
                        width = widthValue.getValue();
                    } else {
                        width = pref.width;
                    }
                    cachedWidth = width;
                }
            }
            return cachedWidth;
        } else {
            // Same scheme for height: heightValue wins over the component's preferred height when
            // present.
            if (cachedHeight == -1) {
                Dimension pref = formComponent.getPreferredSize();
                if (heightValue != null) {
                    cachedHeight = heightValue.getValue();
                } else {
                    cachedHeight = pref.height;
                }
            }
            return cachedHeight;
        }
    }

    public Cursor getCursorForView()
    {
        // Form views always show the default arrow cursor, not a text cursor.
        return Cursor.getDefaultCursor();
    }

    /**
     * Creates the resizer for a text area view.
     *
     * @param ta the text area
     * @param js the scroll pane holding the text area
     *
     * @return the resizer for the text area, or null if the content is not editable
     */

    protected Resizer createTextAreaResizer(JTextArea ta, JScrollPane js)
    {
        // A resizer is made only when the element's start offset lies in editable content.
        // Otherwise null is returned, and the view cannot be resized.
        if (((LorvoriaHTMLDocument) getDocument()).isContentEditable(getStartOffset())) {
            return new TextAreaResizer(this, ta, js);
        }
        return null;
    }

    /**
     * Creates the resizer for a text field view.
     *
     * @param tf the text field
     *
     * @return the resizer for the text field, or null if the content is not editable
     */

    protected Resizer createTextFieldResizer(JTextField tf)
    {
        if (((LorvoriaHTMLDocument) getDocument()).isContentEditable(getStartOffset())) {
            return new TextFieldResizer(this, tf);
        }
        return null;
    }

    /**
     * Creates the resizer for a select view.
     *
     * @param jc the select component
     *
     * @return the resizer for the select component, or null if the content is not editable
     */

    protected Resizer createSelectResizer(JComponent jc)
    {
        if (((LorvoriaHTMLDocument) getDocument()).isContentEditable(getStartOffset())) {
            return new SelectResizer(this, jc);
        }
        return null;
    }

    /**
     * Like the other factories, this returns null in non-editable content. The FileResizer needs
     * both the box and the field to measure the browse button's extra width.
     */
    protected Resizer createFileResizer(Box b, JTextField tf)
    {
        if (((LorvoriaHTMLDocument) getDocument()).isContentEditable(getStartOffset())) {
            return new FileResizer(this, b, tf);
        }
        return null;
    }

    /**
     * Syncs up the state of the component with the element attributes.  This
     * is called when the element has changed.
     */

    protected void updateComponent()
    {
        // Lazy creation: the first update builds the component and, for resizable types, its
        // resizer.
        if (formComponent == null) {
            createComponent();
        }

        // Sizes may change with the attributes, so the next getPreferredSpan must measure again.
        cachedHeight = -1;
        cachedWidth = -1;

        AttributeSet elAttr = getElement().getAttributes();

        HTML.Tag t = (HTML.Tag)
        elAttr.getAttribute(StyleConstants.NameAttribute);
        // A select can change form after creation. With SIZE greater than 1 or MULTIPLE present it
        // is a list; with SIZE exactly 1 and no MULTIPLE it is a combo box.
        if (t == HTML.Tag.SELECT) {
            Object model = elAttr.getAttribute(StyleConstants.ModelAttribute);
            // -1 means SIZE is absent.
            int size = HTML.getIntegerAttributeValue(elAttr,
                                                     HTML.Attribute.SIZE, -1);
            boolean multiple = false;
            Object mult = elAttr.getAttribute(HTML.Attribute.MULTIPLE);
            if (mult != null) {
                multiple = true;
            }
            // Switching combo to list: a non-list model is first copied into a list model. For
            // example, SIZE="3" on a combo gives a JList of 3 rows in a new scroll pane.
            if ((size > 1 || multiple)
                    && formComponent instanceof JComboBox) { // New List Present
                if (!(model instanceof DefaultListModel)) {
                    model = toListModel((AbstractListModel)model);
                }
                // The converted model also becomes the selection model, so it must implement
                // ListSelectionModel, or the cast on the next step fails.
                list = new JList((ListModel)model);

                // Transfer selection model to List
                list.setSelectionModel((ListSelectionModel)model);

                // With MULTIPLE but no SIZE, this sets -1. The later row-count call in the list
                // branch then replaces it with 4.
                list.setVisibleRowCount(size);
                formComponent = new JScrollPane(list);
            } else if (size == 1 && !multiple
                           && formComponent instanceof JScrollPane) { // New ComboBox Present
                // toComboBoxModel falls back to a plain model if its reflective construction fails.
                if (!(model instanceof ComboBoxModel)) {
                    // Reached only for a list whose SIZE is exactly 1 and which has no MULTIPLE.
                    // An absent SIZE (-1) keeps an existing list, so a list never falls back to a
                    // combo box just because SIZE was removed.
                    model = toComboBoxModel(model);
                }
                formComponent = new JComboBox((ComboBoxModel)model);
                styleComponent(formComponent);
                // A combo box has no JList, and the list branch below must not run against a stale
                // one.
                list = null;
            }
            // If the element now stores a different model object, the combo box adopts it, but
            // only when it is a ComboBoxModel.
            if (formComponent instanceof JComboBox) {
                if (((JComboBox)formComponent).getModel() != model
                        && model instanceof ComboBoxModel) {
                    ((JComboBox)formComponent).setModel((ComboBoxModel)model);
                }
            } else { // List
                // With no SIZE the list shows 4 rows, as createComponent sets (size is -1 then)
                list.setVisibleRowCount(HTML.getIntegerAttributeValue(elAttr, HTML.Attribute.SIZE, 4));
                // Revalidating lets the scroll pane lay out again for the new row count.
                list.revalidate();

                // A replacement model is installed only if it can also serve as the selection
                // model, matching how the list was first built.
                if (list.getModel() != model && model instanceof ListModel
                        && model instanceof ListSelectionModel) {
                    list.setModel((ListModel)model);
                    list.setSelectionModel((ListSelectionModel)model);
                }
            }
        }

        // Keeps a textarea's ROWS and COLS in step with the element after edits, using the same
        // defaults of 1 and 20 as createComponent.
        if (formComponent instanceof JScrollPane && textArea != null) {
            int rows = HTML.getIntegerAttributeValue(elAttr, HTML.Attribute.ROWS,
                                                     1);
            textArea.setRows(rows);
            int cols = HTML.getIntegerAttributeValue(elAttr, HTML.Attribute.COLS,
                                                     20);
            textArea.setColumns(cols);
        }

        // Text and password inputs: the TYPE attribute must be present for any INPUT, or toString
        // fails. A JPasswordField is a JTextField, so one cast covers both.
        if ((t == HTML.Tag.INPUT &&
                (elAttr.getAttribute(HTML.Attribute.TYPE).toString().equalsIgnoreCase
                        ("text") ||
                        elAttr.getAttribute(HTML.Attribute.TYPE).toString().equalsIgnoreCase
                                ("password")))
                ) {
            int size = HTML.getIntegerAttributeValue(elAttr,
                                                     HTML.Attribute.SIZE, -1);

            ((JTextField)formComponent).setColumns(size > 0 ? size : 20);

            // An absent VALUE leaves the field's current text as it is.
            String value = (String)elAttr.getAttribute(HTML.Attribute.VALUE);
            if (value != null) {
                ((JTextField)formComponent).setText(value);
            }
        }

        // Checkbox and radio selection follows only whether CHECKED is defined, so removing the
        // attribute clears the mark.
        if ((t == HTML.Tag.INPUT &&
                (elAttr.getAttribute(HTML.Attribute.TYPE).toString().equalsIgnoreCase
                        ("checkbox") ||
                        elAttr.getAttribute(HTML.Attribute.TYPE).toString().equalsIgnoreCase
                                ("radio")))
                ) {
            // Set default selection supplied
            if (elAttr.isDefined(HTML.Attribute.CHECKED)) {
                ((JToggleButton)formComponent).setSelected(true);
            } else {
                ((JToggleButton)formComponent).setSelected(false);
            }
        }

        else if (t == HTML.Tag.INPUT && formComponent instanceof AbstractButton) {
            // Only the remaining INPUT buttons reach here (button, submit, reset), because
            // checkboxes and radios take the branch above. Submit and reset without VALUE get the
            // look-and-feel's default labels. Any other type without VALUE gets null text.
            String value = (String)elAttr.getAttribute(HTML.Attribute.VALUE);
            String type = String.valueOf
                          (elAttr.getAttribute(HTML.Attribute.TYPE));
            if (value == null) {
                if (type.equals("submit")) {
                    value = UIManager.getString("FormView.submitButtonText");
                } else if (type.equals("reset")) {
                    value = UIManager.getString("FormView.resetButtonText");
                }
            }
            ((AbstractButton)formComponent).setText(value);
        }
        // Only file inputs are built as a Box, so this resets the inner field's columns from SIZE,
        // default 20.
        if (formComponent instanceof Box) {
            int size = HTML.getIntegerAttributeValue(elAttr,
                                                     HTML.Attribute.SIZE, -1);

            textField.setColumns(size > 0 ? size : 20);
        }

        // Hidden inputs repaint their border from the current attributes.
        if (borderPainter != null) {
            borderPainter.update();
        }
    }

    /**
     * Copies a select's options into a new combo model when a list turns back into a combo box.
     */
    private DefaultComboBoxModel toComboBoxModel(Object objModel)
    {
        DefaultComboBoxModel newModel = null;

        try {
            // OptionComboBoxModel is not public, so it is built through its no-argument
            // constructor made accessible. If that fails, it is printed and a plain
            // DefaultComboBoxModel is used instead.
            Class c = Class.forName("javax.swing.text.html.OptionComboBoxModel");
            // Passing null asks reflection for the constructor with no parameters.
            Constructor con = c.getDeclaredConstructor(null);
            con.setAccessible(true);
            // The cast requires that class to extend DefaultComboBoxModel; if it does not, the
            // catch falls back to a plain model.
            newModel = (DefaultComboBoxModel)con.newInstance(null);
        } catch (Exception e) {
            e.printStackTrace();
            newModel = new DefaultComboBoxModel();
        }

        try {
            // Only an AbstractListModel is copied; other inputs give an empty model. Each element
            // must be an Option. A selected Option becomes the combo's selection, so with several
            // selected the last one wins. A non-Option element stops the copy, and the options
            // added so far are returned.
            if (objModel instanceof AbstractListModel) {
                AbstractListModel m = (AbstractListModel)objModel;

                for (int i = 0; i < m.getSize(); i++) {
                    Option o = (Option)m.getElementAt(i);
                    newModel.addElement(o);
                    if (o.isSelected()) {
                        newModel.setSelectedItem(o);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newModel;
    }

    /**
     * Builds a list model from a combo model's items in order. Any model that is not a
     * ComboBoxModel gives an empty list.
     */
    private DefaultListModel toListModel(Object m)
    {
        LorvoriaOptionListModel model = new LorvoriaOptionListModel();

        if (m instanceof ComboBoxModel) {
            ComboBoxModel cm = (ComboBoxModel)m;
            for (int i = 0; i < cm.getSize(); i++) {
                model.addElement(cm.getElementAt(i));
            }
        }

        return model;
    }

    /** @param attr description of (or attributes for) input component to be
     * created
     * @param model for creating input component
     * @return The created component, may be a Box for composite
     * components
     */
    JComponent createInputComponent(AttributeSet attr, Object model)
    {
        // Chooses the component by exact, case-sensitive TYPE. Any type not matched below,
        // including a missing match for case, becomes a plain text field.
        JComponent c = null;
        String type = (String)attr.getAttribute(HTML.Attribute.TYPE);
        // Submit and reset share one branch. Without VALUE, the label comes from UIManager
        // according to the type.
        if (type.equals("submit") || type.equals("reset")) {
            String value = (String)attr.getAttribute(HTML.Attribute.VALUE);
            if (value == null) {
                if (type.equals("submit")) {
                    value = UIManager.getString("FormView.submitButtonText");
                } else {
                    value = UIManager.getString("FormView.resetButtonText");
                }
            }
            JButton button = new JButton(value);
            if (model != null) {
                // Hook up to the false model.
                button.setModel((ButtonModel)model);
            }
            styleComponent(button);
            c = button;
        }

        else if (type.equals("checkbox")) {
            c = new JCheckBox();
            styleComponent((JCheckBox)c);

            // CHECKED is written into the shared model before the checkbox adopts it, so the model
            // and component start in agreement. Without a model the box starts unchecked until
            // updateComponent sets it.
            if (model != null) {
                boolean checked = (attr.getAttribute(HTML.Attribute.CHECKED) !=
                                           null);
                ((JToggleButton.ToggleButtonModel)model).setSelected(checked);
                ((JCheckBox)c).setModel((JToggleButton.ToggleButtonModel)model);
            }
        }

        else if (type.equals("radio")) {
            // Radios use their own button model, so their state is set directly from CHECKED.
            c = new JRadioButton();
            styleComponent((JRadioButton)c);
            boolean checked = (attr.getAttribute(HTML.Attribute.CHECKED) !=
                                       null);
            ((JRadioButton)c).setSelected(checked);
        } else if (type.equals("password")) {
            // The model document is attached before setText, so the text below goes into the
            // shared document. With no VALUE, the literal "password" is shown, so the field
            // displays a row of mask characters.
            JPasswordField field = new JPasswordField();
            c = field;
            if (model != null) {
                field.setDocument((Document)model);
            }
            int size = HTML.getIntegerAttributeValue(attr, HTML.Attribute.SIZE,
                                                     -1);
            field.setColumns(size > 0 ? size : 20);
            String value = (String)attr.getAttribute(HTML.Attribute.VALUE);
            if (value != null && value.length() > 0) {
                field.setText(value);
            } else {
                field.setText("password");
            }
            resizer = createTextFieldResizer((JTextField)c);
        }

        else if (type.equals("file")) {
            // The field, a 5-pixel strut and a browse button sit in a horizontal box. The field is
            // kept in textField for later column updates, and the resizer gets both so it can
            // subtract the button's width.
            JTextField field = JComponentFactory.createTextField();
            if (model != null) {
                field.setDocument((Document)model);
            }
            int size = HTML.getIntegerAttributeValue(attr, HTML.Attribute.SIZE,
                                                     -1);
            field.setColumns(size > 0 ? size : 20);
            JButton browseButton = new JButton
                                   (UIManager.getString("FormView.browseFileButtonText"));
            styleComponent(browseButton);
            Box box = Box.createHorizontalBox();
            box.add(field);
            box.add(Box.createHorizontalStrut(5));
            box.add(browseButton);
            c = box;
            textField = field;
            resizer = createFileResizer(box, field);
        }

        else if (type.equals("hidden"))
        {
            // A hidden input is shown as a borderless field of grey italic text: the label from
            // Languages padded with two spaces on each side. Its border is drawn by BorderPainter,
            // and no resizer is created.
            JTextField field = JComponentFactory.createTextField(new StringBuffer()
                                                                       .append
                                                                       ("  ")
                                                                       .append
                                                                       (Languages
                                                                                .getString
                                                                                (1264))
                                                                       .append
                                                                       ("  ")
                                                                       .toString());
            Font f = field.getFont();

            f = f.deriveFont(Font.ITALIC);

            field.setForeground(Color.GRAY);
            field.setFont(f);
            field.setBorder(BorderFactory.createEmptyBorder());
            borderPainter = new BorderPainter(getElement(), this);
            borderPainter.update();

            c = field;
        } else // Assume a text field
        {
            // SIZE sets the columns when positive; otherwise 20, the same default used elsewhere
            // in this view.
            int size = HTML.getIntegerAttributeValue(attr, HTML.Attribute.SIZE,
                                                     -1);
            JTextField field;
            if (size > 0) {
                field = JComponentFactory.createTextField();
                field.setColumns(size);
            } else {
                field = JComponentFactory.createTextField();
                field.setColumns(20);
            }
            c = field;
            // The document comes before the text, so VALUE is written into the element's model.
            if (model != null) {
                // Hook up to the false model.
                field.setDocument((Document)model);
            }
            String value = (String)attr.getAttribute(HTML.Attribute.VALUE);
            if (value != null) {
                field.setText(value);
            }
            resizer = createTextFieldResizer((JTextField)c);
        }
        return c;
    }

    /**
     * Makes the component transparent, except for buttons on non-Mac platforms.
     */
    private void styleComponent(JComponent button)
    {
        // The Mac check comes first, so on a Mac buttons become transparent too.
        if (EditorCommandHandler.IS_MAC || !(button instanceof JButton)) {
            button.setOpaque(false);
        }
    }

    /**
     * Adds a dashed grey border to hidden input elements.
     */
    public AttributeSet getAttributes()
    {
        // For hidden inputs the border is added to a copy, so the element's own attributes stay
        // unchanged. All other elements get the inherited attributes.
        AttributeSet attr = getElement().getAttributes();
        HTML.Tag t = (HTML.Tag)
                attr.getAttribute(StyleConstants.NameAttribute);
        if ((t == HTML.Tag.INPUT) &&
                (attr.getAttribute(HTML.Attribute.TYPE).toString().equalsIgnoreCase
                        ("hidden"))
                ) {
            SimpleAttributeSet sas = new SimpleAttributeSet
                                     (super.getAttributes());
            sas.addAttribute(CSS.Attribute.BORDER, "1 dashed gray");
            return sas;
        }
        return super.getAttributes();
    }

    public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f)
    {
        // The component is re-synced and the size caches cleared before the inherited handling, so
        // anything that handling triggers reads the current component.
        updateComponent();
        super.changedUpdate(e, a, f);
    }

    public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f)
    {
        // Same order as changedUpdate: sync first, then the inherited update.
        updateComponent();
        super.insertUpdate(e, a, f);
    }

    public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f)
    {
        // Same order as changedUpdate: sync first, then the inherited update.
        updateComponent();
        super.removeUpdate(e, a, f);
    }
}
