/*
 * Modal dialog that edits the attributes and parameter list of an HTML object element. A caller
 * builds it and, when editing an existing element, calls setProperties with an attribute map. It
 * then shows the dialog, checks okay() and reads getProperties, whose map is keyed by
 * HTML.Attribute values plus HTML.Tag.PARAM for a name-to-value map of parameters. The type combo
 * above the tabs is filled from the mediaSettings.multimedia.types configuration; choosing a
 * predefined type fills class ID and codebase, limits parameter names, and keeps one parameter row
 * equal to the URL field. The URL can be typed, picked with a local file dialog, or picked from a
 * WebDAV browser when repositories are configured, and each URL edit may also reselect the type by
 * file extension.
 */
package com.lorvoria.editlive.java2.editor.object;

import org.apache.commons.httpclient.Header;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.apache.webdav.lib.WebdavResource;
import com.lorvoria.apache.webdav.lib.WebdavSession;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.WholeNumberDocument;
import com.lorvoria.editlive.java2.webdav.WebDAVBrowser;
import com.lorvoria.editlive.java2.webdav.WebDavRepositoryLoader;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.AlignmentComboBox;
import com.lorvoria.editlive.util.guiutils.ButtonPanel;
import com.lorvoria.editlive.util.guiutils.DialogLayoutUtils;
import com.lorvoria.editlive.util.guiutils.SpecSizePanel;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.html.HTML;

/**
 * State lives in the fields below; the panels built during initialize assign them, so none of them
 * is usable until the constructor returns.
 */
public class ObjectProperties extends JDialog
{
    /**
     * Records failures while building the WebDAV card or while turning a chosen file into a URL.
     */
    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.object.ObjectProperties");

    private EditorCommandHandler editCommand;

    /**
     * Editable, so its selection is either a PredefinedType or free text typed by the user;
     * getProperties and setProperties handle both cases.
     */
    private JComboBox typeCombo;
    private JTextField urlField;
    private CardLayout cardLayout;
    private JPanel cardPanel;
    private SpecSizePanel widthPanel;
    private SpecSizePanel heightPanel;
    private JTextField borderField;
    private JComboBox alignCombo;
    private JTextField altField;
    private JTable paramTable;
    private DefaultTableModel paramModel;
    private JComboBox paramNameCombo;
    /**
     * Shared model behind the parameter-name cell editor; updateParams empties and refills it with
     * the names allowed for the chosen type.
     */
    private DefaultComboBoxModel paramNameModel = new DefaultComboBoxModel();
    private JTextField nameField;
    private JTextField classIdField;
    private JTextField codeTypeField;
    private JTextField codeBaseField;
    private JTextField archiveField;
    private JTextField standbyField;

    /**
     * Set true only by the OK button; Cancel and Escape set it false.
     */
    private boolean confirmed = false;

    /**
     * Last predefined type applied by the type combo listener, or null after free text is chosen;
     * updateParams reads it to drop the previous type's URL parameter row before switching.
     */
    private PredefinedType selectedType;

    /**
     * Both constructors create a modal dialog titled by the same language string and share
     * initialize.
     */
    public ObjectProperties(Dialog owner, EditorCommandHandler edCommand, boolean insertMode)
    {
        super(owner, Languages.getString(1139), true);
        initialize(edCommand, insertMode);
    }

    public ObjectProperties(Frame owner, EditorCommandHandler edCommand, boolean insertMode)
    {
        super(owner, Languages.getString(1139), true);
        initialize(edCommand, insertMode);
    }

    /**
     * Read this after the modal dialog returns; getProperties reflects the widgets whether or not
     * OK was pressed.
     */
    public boolean okay()
    {
        return confirmed;
    }

    /**
     * Builds the attribute map from the current widgets. Text fields left empty are omitted, while
     * type, align, width and height are always put, even when their value is null.
     */
    public Map getProperties()
    {
        Map props = new HashMap();

        // A predefined type contributes its MIME type; free text is used as entered.
        Object typeObj = typeCombo.getSelectedItem();
        if (typeObj instanceof PredefinedType)
            props.put(HTML.Attribute.TYPE, ((PredefinedType)typeObj).type);
        else
            props.put(HTML.Attribute.TYPE, typeObj);
        props.put(HTML.Attribute.ALIGN, alignCombo.getSelectedItem());
        if (!altField.getText().equals(""))
            props.put(HTML.Attribute.ALT, altField.getText());
        if (!archiveField.getText().equals(""))
            props.put(HTML.Attribute.ARCHIVE, archiveField.getText());
        if (!borderField.getText().equals(""))
            props.put(HTML.Attribute.BORDER, borderField.getText());
        if (!classIdField.getText().equals(""))
            props.put(HTML.Attribute.CLASSID, classIdField.getText());
        if (!codeBaseField.getText().equals(""))
            props.put(HTML.Attribute.CODEBASE, codeBaseField.getText());
        if (!codeTypeField.getText().equals(""))
            props.put(HTML.Attribute.CODETYPE, codeTypeField.getText());
        props.put(HTML.Attribute.HEIGHT, heightPanel.getSizeValue());
        if (!nameField.getText().equals(""))
            props.put(HTML.Attribute.NAME, nameField.getText());
        if (!standbyField.getText().equals(""))
            props.put(HTML.Attribute.STANDBY, standbyField.getText());
        if (!urlField.getText().equals(""))
            props.put(HTML.Attribute.DATA, urlField.getText());
        props.put(HTML.Attribute.WIDTH, widthPanel.getSizeValue());
        // Commits a cell still being edited so its text reaches the model before the rows are
        // read.
        if (paramTable.getCellEditor() != null)
            paramTable.getCellEditor().stopCellEditing();
        // Rows become map entries in table order, so a repeated name keeps only the last row's
        // value: rows (src, a.swf) then (src, b.swf) give src mapped to b.swf.
        Map params = new HashMap();
        for (int i = 0 ; i < paramModel.getRowCount() ; i++)
        {
            params.put(paramModel.getValueAt(i, 0), paramModel.getValueAt(i, 1));
        }
        props.put(HTML.Tag.PARAM, params);

        return props;
    }

    /**
     * Loads an attribute map, such as one from getProperties, into the widgets. The map must hold
     * a Map under HTML.Tag.PARAM; its entries are appended to any rows already in the table.
     */
    public void setProperties(Map map)
    {
        String type = toText(map.get(HTML.Attribute.TYPE));
        // The raw type text is selected first, so a MIME type with no predefined match stays shown
        // as free text in the editable combo.
        typeCombo.setSelectedItem(type);
        // Prefer the predefined type whose MIME type matches, ignoring case.
        for (int i = 0; i < typeCombo.getItemCount(); i++)
        {
            Object item = typeCombo.getItemAt(i);
            if (item instanceof PredefinedType)
            {
                PredefinedType predef = (PredefinedType)item;
                // Example: a stored type of video/MP4 selects a predefined entry whose type is
                // video/mp4; the first match in combo order wins.
                if (predef.type != null && predef.type.equalsIgnoreCase(type))
                {
                    typeCombo.setSelectedItem(predef);
                    break;
                }
            }
        }
        // Setting the URL fires both URL document listeners, which may reselect the type by
        // extension and write the URL into the type's URL parameter row.
        urlField.setText(toText(map.get(HTML.Attribute.DATA)));
        alignCombo.setSelectedItem(toText(map.get(HTML.Attribute.ALIGN)));
        altField.setText(toText(map.get(HTML.Attribute.ALT)));
        archiveField.setText(toText(map.get(HTML.Attribute.ARCHIVE)));
        borderField.setText(toText(map.get(HTML.Attribute.BORDER)));
        classIdField.setText(toText(map.get(HTML.Attribute.CLASSID)));
        codeBaseField.setText(toText(map.get(HTML.Attribute.CODEBASE)));
        codeTypeField.setText(toText(map.get(HTML.Attribute.CODETYPE)));
        heightPanel.setSizeValue(toText(map.get(HTML.Attribute.HEIGHT)));
        nameField.setText(toText(map.get(HTML.Attribute.NAME)));
        standbyField.setText(toText(map.get(HTML.Attribute.STANDBY)));
        widthPanel.setSizeValue(toText(map.get(HTML.Attribute.WIDTH)));
        Map params = (Map)map.get(HTML.Tag.PARAM);
        for (Iterator i = params.keySet().iterator() ; i.hasNext() ;)
        {
            Object key = i.next();
            Object value = params.get(key);
            paramModel.addRow(new Object[] { key, value });
        }
        // Reapplies the parameter-name choices for the selected type after the rows are in place;
        // updateParams also removes the first row named by selectedType's urlParam when one is
        // set.
        if (typeCombo.getSelectedItem() instanceof PredefinedType)
            updateParams((PredefinedType)typeCombo.getSelectedItem());
    }

    /**
     * Null stays null, so a missing attribute clears a text field or the combo selection instead
     * of showing the word null.
     */
    private String toText(Object obj)
    {
        if (obj == null)
            return null;
        return obj.toString();
    }

    /**
     * Builds the whole dialog. Order matters: the tab panels create urlField, the parameter table
     * and the advanced fields that the type setup below writes to, and the combo listener is
     * attached only after the items are added, so the first type is applied by hand.
     */
    private void initialize(EditorCommandHandler edCommand, boolean insertMode)
    {
        editCommand = edCommand;

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(Languages.getString(1137), createUrlPanel());
        tabs.addTab(Languages.getString(1147), createPropertiesPanel());
        tabs.addTab(Languages.getString(1148), createParamsPanel());
        tabs.addTab(Languages.getString(1155), createAdvancedPanel());
        // When editing an existing object the dialog opens on the properties tab instead of the
        // URL tab.
        if (!insertMode)
            tabs.setSelectedIndex(1);
        // The listener refers to typeCombo, which is created further down; it only runs on later
        // text changes, by which time the combo exists.
        urlField.getDocument().addDocumentListener(new DocumentListener()
        {
            // Selects the first predefined type whose extension ends the URL.
            private void updateTypeFromUrl()
            {
                // Matching is case sensitive and takes the first configured type in combo order:
                // for a URL ending clip.swf a type with extension swf is chosen, while clip.SWF
                // matches nothing. A changed selection fires the combo listener, which reapplies
                // class ID, codebase and parameters.
                String url = urlField.getText();
                for (int i = 0 ; i < typeCombo.getItemCount() ; i++)
                {
                    Object item = typeCombo.getItemAt(i);
                    if (item instanceof PredefinedType)
                    {
                        PredefinedType type = (PredefinedType)item;
                        if (url.endsWith("." + type.extension))
                        {
                            typeCombo.setSelectedItem(item);
                            return;
                        }
                    }
                }
            }

            public void changedUpdate(DocumentEvent e)
            {
                updateTypeFromUrl();
            }

            public void insertUpdate(DocumentEvent e)
            {
                updateTypeFromUrl();
            }

            public void removeUpdate(DocumentEvent e)
            {
                updateTypeFromUrl();
            }
        });

        JLabel typeLabel = new JLabel(Languages.getString(1138));
        typeCombo = new JComboBox();
        // Each list entry is a map with name, type, extension, classid and codebase keys, plus
        // optional allowCustomParams and urlParam keys.
        Collection types = edCommand.getConfig().getList("mediaSettings.multimedia.types");
        for (Iterator i = types.iterator() ; i.hasNext() ;)
        {
            Map typeDef = (Map)i.next();
            PredefinedType type = new PredefinedType((String)typeDef.get("name"),
                                                     (String)typeDef.get("type"),
                                                     (String)typeDef.get("extension"),
                                                     (String)typeDef.get("classid"),
                                                     (String)typeDef.get("codebase"));
            typeCombo.addItem(type);
            if (typeDef.get("name") != null)
            {
                // Allowed parameter names are looked up by the type's name; param entries without
                // a name are skipped.
                Collection params = edCommand.getConfig().getListWithName("mediaSettings.multimedia.types.type", (String)typeDef.get("name"));
                for(Iterator iter = params.iterator(); iter.hasNext();)
                {
                    Map param = (Map)iter.next();
                    String paramName = (String)param.get("name");
                    if (paramName != null)
                        type.params.add(paramName);
                }
            }
            // Only the exact string false turns off free parameter names; any other value or a
            // missing key leaves them allowed.
            if ("false".equals(typeDef.get("allowCustomParams")))
            {
                type.allowOtherParams = false;
            }
            // Names the parameter whose value updateURLParam keeps equal to the URL field text.
            type.urlParam = (String)typeDef.get("urlParam");
        }
        // Editable so a MIME type outside the configured list can be typed; such text leaves
        // selectedType null.
        typeCombo.setEditable(true);
        typeCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A predefined type overwrites class ID and codebase and swaps the parameter-name
                // choices, and only then is recorded in selectedType. Because of that order,
                // updateParams still sees the previous type and can remove its URL row before
                // updateURLParam adds the new one.
                Object obj = typeCombo.getSelectedItem();
                if (obj instanceof PredefinedType)
                {
                    PredefinedType type = (PredefinedType)obj;
                    classIdField.setText(type.classid);
                    codeBaseField.setText(type.codebase);
                    updateParams(type);
                    selectedType = type;
                    updateURLParam();
                }
                else
                    selectedType = null;
            }
        });

        JButton ok = new JButton(Languages.getString(200));
        JButton cancel = new JButton(Languages.getString(29));
        JPanel buttonPanel = UIUtils.createButtonPanel(ok, cancel);
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Both buttons only record the outcome and dispose; the caller reads the result
                // afterwards.
                confirmed = true;
                ObjectProperties.this.dispose();
            }
        });
        ActionListener cancelListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                confirmed = false;
                ObjectProperties.this.dispose();
            }
        };
        cancel.addActionListener(cancelListener);
        // Escape runs the same listener as Cancel, so it also leaves confirmed false.
        UIUtils.registerEscape(this, cancelListener);

        // The first item added to the combo became its selection before the listener existed, so
        // that type is applied here; with no configured types the selection is null and this step
        // is skipped.
        PredefinedType type = (PredefinedType)typeCombo.getSelectedItem();
        if (type != null)
        {
            classIdField.setText(type.classid);
            codeBaseField.setText(type.codebase);
            updateParams(type);
            selectedType = type;
        }

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        // GridBagLayout copies the constraints on each add, so one gbc object is mutated and
        // reused for every component.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets.top = 20;
        gbc.insets.left = 20;
        gbc.insets.right = 4;
        contentPane.add(typeLabel, gbc);
        DialogLayoutUtils.layoutX1WidthRemainderAnchorCenterFillHorizontalLeft0Right20(gbc, contentPane, typeCombo);
        // RELATIVE height makes the tabs the next-to-last row, leaving the REMAINDER row below for
        // the button panel.
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 10;
        gbc.insets.left = 20;
        gbc.insets.bottom = 12;
        contentPane.add(tabs, gbc);
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.SOUTHEAST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 0;
        gbc.insets.bottom = 20;
        DialogLayoutUtils.layoutButtonPanel(contentPane, buttonPanel, gbc);

        setResizable(false);
        ok.setDefaultCapable(true);
        getRootPane().setDefaultButton(ok);

        // Sizes the dialog from the finished layout's preferred sizes before it is positioned,
        // since resizing is turned off.
        pack();
        UIUtils.positionDialog(this);
    }

    /**
     * Prepares the parameter table for a newly chosen type: commits any open cell edit, removes
     * the first row named by the previous type's urlParam, sets whether other names may be typed,
     * and refills the name choices. Rows with other names are kept.
     */
    protected void updateParams(PredefinedType type)
    {
        // Committing first keeps an open editor from writing its value into a row after rows
        // shift.
        if (paramTable.getCellEditor() != null)
            paramTable.getCellEditor().stopCellEditing();
        // When called from the combo listener selectedType is still the previous type; switching
        // away from a type with urlParam src drops the first src row so the new type's own URL row
        // can be added.
        if (selectedType != null && selectedType.urlParam != null)
        {
            for (int i = 0 ; i < paramModel.getRowCount() ; i++)
            {
                if (selectedType.urlParam.equals(paramModel.getValueAt(i, 0)))
                {
                    paramModel.removeRow(i);
                    break;
                }
            }
        }
        // Affects only the name cell editor; names already in existing rows are not checked.
        paramNameCombo.setEditable(type.allowOtherParams);
        paramNameModel.removeAllElements();
        for (Iterator i = type.params.iterator() ; i.hasNext() ;)
        {
            paramNameModel.addElement(i.next());
        }
    }

    /**
     * Lays out name, class ID, code type, codebase, archive and standby as label and field rows.
     * The last row gets weighty 1 and a NORTHWEST anchor so spare height collects below the
     * fields.
     */
    protected JComponent createAdvancedPanel()
    {
        JPanel panel = new JPanel();

        JLabel nameLabel = new JLabel(Languages.getString(1149));
        JLabel classIDLabel = new JLabel(Languages.getString(1150));
        JLabel codetypeLabel = new JLabel(Languages.getString(1151));
        JLabel codebaseLabel = new JLabel(Languages.getString(1152));
        JLabel archiveLabel = new JLabel(Languages.getString(1153));
        JLabel standbyLabel = new JLabel(Languages.getString(1154));

        nameField = UIUtils.createTextField();
        classIdField = UIUtils.createTextField();
        codeTypeField = UIUtils.createTextField();
        codeBaseField = UIUtils.createTextField();
        archiveField = UIUtils.createTextField();
        standbyField = UIUtils.createTextField();

        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets.top = 10;
        gbc.insets.left = 10;
        gbc.insets.right = 4;
        panel.add(nameLabel, gbc);
        addFieldRow(panel, gbc, nameField);
        // Rows after the first get a smaller top gap; addLabelRow and addFieldRow never touch
        // insets.top, so this value carries over to every later row.
        gbc.insets.top = 6;
        addLabelRow(panel, gbc, classIDLabel);
        addFieldRow(panel, gbc, classIdField);
        addLabelRow(panel, gbc, codetypeLabel);
        addFieldRow(panel, gbc, codeTypeField);
        addLabelRow(panel, gbc, codebaseLabel);
        addFieldRow(panel, gbc, codeBaseField);
        addLabelRow(panel, gbc, archiveLabel);
        addFieldRow(panel, gbc, archiveField);
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 10;
        gbc.insets.bottom = 10;
        gbc.insets.right = 4;
        panel.add(standbyLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 10;
        panel.add(standbyField, gbc);

        return panel;
    }

    /**
     * Sets gbc for a fixed-width label cell that starts a row, then adds the component; gbc keeps
     * these values for the next call.
     */
    private void addLabelRow(JPanel panel, GridBagConstraints gbc, Component component)
    {
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 10;
        gbc.insets.right = 4;
        panel.add(component, gbc);
    }

    /**
     * Ends the row with a field that takes all extra width; REMAINDER makes the next add start a
     * new row.
     */
    private void addFieldRow(JPanel panel, GridBagConstraints gbc, Component component)
    {
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 10;
        panel.add(component, gbc);
    }

    /**
     * Two-column name and value table with Add and Remove buttons to its right; rows are read back
     * only by getProperties.
     */
    protected JComponent createParamsPanel()
    {
        JPanel panel = new JPanel();

        JButton add = new JButton(Languages.getString(1052));
        JButton remove = new JButton(Languages.getString(844));
        paramModel = new DefaultTableModel(new String[] {
                Languages.getString(114),
                Languages.getString(300)
            }, 0);
        paramTable = new JTable(paramModel);
        paramTable.setRowSelectionAllowed(true);
        paramTable.setColumnSelectionAllowed(false);
        paramTable.setCellSelectionEnabled(false);
        // Single selection means Remove always acts on exactly one row.
        paramTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        paramNameCombo = new JComboBox(paramNameModel);
        paramNameCombo.setEditable(true);
        // Name cells edit through a combo backed by paramNameModel, so the choices follow the
        // selected type; value cells keep the default text editor.
        paramTable.getColumn(paramModel.getColumnName(0)).setCellEditor(new DefaultCellEditor(paramNameCombo));
        add.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // New rows start with empty strings; an untouched one becomes an entry with an
                // empty name in getProperties.
                paramModel.addRow(new String[] { "", "" });
            }
        });
        remove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Nothing is removed when no row is selected, when the index is -1.
                if (paramTable.getSelectedRow() >= 0)
                {
                    // Cancelling both column editors first stops an open edit from being written
                    // back into a row that is gone or has shifted.
                    paramTable.getCellEditor(paramTable.getSelectedRow(), 0).cancelCellEditing();
                    paramTable.getCellEditor(paramTable.getSelectedRow(), 1).cancelCellEditing();
                    paramModel.removeRow(paramTable.getSelectedRow());
                }
            }
        });
        JScrollPane paramScroll = new JScrollPane(paramTable,
                                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // A zero preferred size lets the GridBag weights, not the number of rows, decide the
        // table's size.
        paramScroll.setPreferredSize(new Dimension(0, 0));

        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // The table spans all rows on the left; Add and Remove stack in the column to its right,
        // with Remove taking the leftover height so both stay at the top.
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 10;
        gbc.insets.left = 10;
        gbc.insets.bottom = 10;
        gbc.insets.right = 6;
        panel.add(paramScroll, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.bottom = 6;
        gbc.insets.right = 10;
        panel.add(add, gbc);
        gbc.gridwidth = 1;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets.top = 0;
        gbc.insets.bottom = 0;
        panel.add(remove, gbc);

        return panel;
    }

    /**
     * Places the width and height panels side by side, then border, alignment and alt text rows;
     * getProperties and setProperties read and write these fields.
     */
    protected JComponent createPropertiesPanel()
    {
        JPanel panel = new JPanel();

        widthPanel = new SpecSizePanel(Languages.getString(230));
        heightPanel = new SpecSizePanel(Languages.getString(228));
        Box sizePanel = Box.createHorizontalBox();
        sizePanel.add(widthPanel);
        sizePanel.add(Box.createHorizontalGlue());
        sizePanel.add(heightPanel);

        JLabel borderLabel = new JLabel(Languages.getString(24));
        JLabel alignmentLabel = new JLabel(Languages.getString(15));
        JLabel altLabel = new JLabel(Languages.getString(1157));

        borderField = UIUtils.createTextField(5);
        // Border input is held in a WholeNumberDocument instead of the text field's default
        // document.
        borderField.setDocument(new WholeNumberDocument());
        altField = UIUtils.createTextField();
        alignCombo = new AlignmentComboBox(true);

        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 16;
        gbc.insets.left = 10;
        gbc.insets.right = 10;
        panel.add(sizePanel, gbc);
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.right = 4;
        panel.add(borderLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 10;
        panel.add(borderField, gbc);
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 10;
        gbc.insets.right = 4;
        panel.add(alignmentLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 10;
        panel.add(alignCombo, gbc);
        gbc.gridwidth = 1;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.left = 10;
        gbc.insets.bottom = 10;
        gbc.insets.right = 4;
        panel.add(altLabel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.right = 10;
        panel.add(altField, gbc);

        return panel;
    }

    /**
     * Keeps one parameter row equal to the URL field for a predefined type that names a urlParam.
     * The first row with that name gets the URL as its value, or a row is appended when none
     * exists. Example: urlParam movie and URL file:/c:/a.swf give the row movie = file:/c:/a.swf.
     * Free-text types and types without urlParam leave the table unchanged.
     */
    protected void updateURLParam()
    {
        Object obj = typeCombo.getSelectedItem();
        if (obj instanceof PredefinedType)
        {
            PredefinedType type = (PredefinedType)obj;
            if (type.urlParam != null)
            {
                boolean found = false;
                for (int i = 0 ; i < paramModel.getRowCount() ; i++)
                {
                    if (type.urlParam.equals(paramModel.getValueAt(i, 0)))
                    {
                        found = true;
                        paramModel.setValueAt(urlField.getText(), i, 1);
                        break;
                    }
                }
                if (!found)
                {
                    paramModel.addRow(new Object[] { type.urlParam, urlField.getText() });
                }
            }
        }
    }

    /**
     * Builds the URL tab: a column of source buttons on the left switches a CardLayout between the
     * local-file card and, when configured, the WebDAV card, with the URL field below the cards.
     */
    private JComponent createUrlPanel()
    {
        JPanel panel = new JPanel();

        urlField = UIUtils.createTextField();
        // Every change to the URL text, whether typed or set by a file or WebDAV pick, refreshes
        // the URL parameter row.
        urlField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate(DocumentEvent e)
            {
                updateURLParam();
            }

            public void insertUpdate(DocumentEvent e)
            {
                updateURLParam();
            }

            public void removeUpdate(DocumentEvent e)
            {
                updateURLParam();
            }
        });
        ButtonPanel buttonPanel = new ButtonPanel();
        buttonPanel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Button action commands equal the card names given to cardPanel.add, so each
                // button shows its own card.
                cardLayout.show(cardPanel, e.getActionCommand());
            }
        });
        buttonPanel.addButton("localFile", Languages.getString(1140), new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/mycomputer.gif")));

        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        cardPanel.add(createLocalFilePanel(), "localFile");

        // Repositories are read from the mediaSettings.multimedia.webdav configuration, with the
        // page URL passed along to the loader.
        WebDavRepositoryLoader repositoryLoader =
            new WebDavRepositoryLoader(editCommand.getConfig(), "mediaSettings.multimedia.webdav", editCommand.getPageURL());
        if (repositoryLoader.hasRepositories())
        {
            try
            {
                // The WebDAV button is added only after its card was created, so a failure here
                // leaves only the local-file source and a log entry.
                cardPanel.add(createWebdavPanel(repositoryLoader), "webdav");
                buttonPanel.addButton("webdav", Languages.getString(1141), new ImageIcon(getClass().getResource("/com/lorvoria/editlive/java2/editor/images/webdav.gif")));
            }
            catch(Exception e)
            {
                log.error("Failed to create webdav panel.  Ensure webdav was enabled in the javascript.", e);
            }
        }

        // Fixing the minimum size keeps GridBagLayout from shrinking the button column when space
        // is short.
        buttonPanel.setMinimumSize(buttonPanel.getPreferredSize());

        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.insets.top = 10;
        gbc.insets.left = 10;
        gbc.insets.bottom = 10;
        gbc.insets.right = 10;
        panel.add(buttonPanel, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.left = 0;
        gbc.insets.bottom = 0;
        panel.add(cardPanel, gbc);
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.top = 6;
        gbc.insets.bottom = 10;
        panel.add(urlField, gbc);

        return panel;
    }

    /**
     * Local-file card: a Browse button opens a native open dialog and writes the chosen file's URL
     * into urlField.
     */
    protected Component createLocalFilePanel()
    {
        Box localPanel = Box.createVerticalBox();
        localPanel.add(new JLabel("<html><body>" + Languages.getString(1142)));
        JButton browse = new JButton(Languages.getString(28));
        browse.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // FileDialog needs a Frame owner, found by walking up from this dialog.
                FileDialog dialog = new FileDialog(JOptionPane.getFrameForComponent(ObjectProperties.this), "", FileDialog.LOAD);
                dialog.show();
                // getFile returns null when the user cancels, which leaves the URL unchanged.
                if (dialog.getFile() != null)
                {
                    File file = new File(dialog.getDirectory(), dialog.getFile());
                    try
                    {
                        // Going through toURI percent-encodes characters such as spaces, so a file
                        // named My Clip.swf ends in My%20Clip.swf.
                        urlField.setText(file.toURI().toURL().toString());
                    }
                    catch(MalformedURLException ex)
                    {
                        log.error("Failed to create an URL for: " + file, ex);
                    }
                }
            }
        });
        localPanel.add(browse);
        return localPanel;
    }

    /**
     * Builds the WebDAV card: a selection in the browser is copied into urlField, which in turn
     * updates the type and URL parameter.
     */
    protected JComponent createWebdavPanel(WebDavRepositoryLoader repositoryLoader)
    {
        // These are static assignments, so they affect every WebDAV session and resource in the
        // process, not only this dialog's browser.
        WebdavSession.client = EditorCommandHandler.getHttpClient();
        WebdavResource._extraHeader = new Header("Lorvoria-Dialog", "object");

        final WebDAVBrowser browser = new WebDAVBrowser(editCommand.getThreadPool(), "", null, null, null, null);
        browser.setName("WebDAVBrowser");
        browser.setListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                urlField.setText(browser.getSelectedURL());
            }
        });

        // Applies the configured repositories to the browser.
        repositoryLoader.load(browser);

        browser.addComponentListener(new ComponentAdapter()
        {
            public void componentShown(ComponentEvent e)
            {
                // connect is not called while the dialog is built; it runs when the card is shown
                // and again each time the card is shown after being hidden.
                browser.connect();
            }
        });
        return browser;
    }

    /**
     * One configured media type: display label, MIME type, file extension used for URL matching,
     * class ID and codebase defaults, allowed parameter names, and an optional URL parameter name.
     */
    protected static class PredefinedType
    {
        public String displayName;
        public String type;
        public String extension;
        public String classid;
        public String codebase;
        /**
         * Defaults to true; false makes the parameter-name cell editor non-editable, so only the
         * listed names can be picked.
         */
        public boolean allowOtherParams = true;
        public List params = new ArrayList();
        public String urlParam;

        public PredefinedType(String displayName, String type, String extension, String classid, String codebase)
        {
            this.displayName = displayName;
            this.type = type;
            this.extension = extension;
            this.classid = classid;
            this.codebase = codebase;
        }

        /**
         * The combo box uses this text as the label of each entry.
         */
        public String toString()
        {
            return displayName;
        }
    }
}
