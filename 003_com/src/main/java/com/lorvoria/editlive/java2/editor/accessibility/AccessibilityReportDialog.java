/*
 * Shows the accessibility checker's results in a non-modal dialog with a row of severity check
 * boxes, a row of standard check boxes, a sortable results table and a detail panel. Each box
 * starts at a built-in default, then takes the per-user bitmask saved in the registry, then any
 * editor config override; a "hidden" override disables a box, which leaves it out of the layout.
 * Every toggle runs updateFilters, which builds the same bitmask, saves it and loads the matching
 * errors into the table model. Selecting a row fills the detail panel and broadcasts an editor
 * event pointing at the offending element or position. Closing the dialog returns focus to the
 * editor pane.
 */
package com.lorvoria.editlive.java2.editor.accessibility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.guiutils.UIUtils;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.Element;
import javax.swing.text.Position;

/**
 * Dialog to show the detail of the accessibility errors found by the checker.  
 */
public class AccessibilityReportDialog extends JDialog {

	private EditorCommandHandler commandHandler;
    private JTable resultsTable;
    private AccessibilityErrorTableModel tableModel;
    /**
     * Full, unfiltered error list; the table model only ever receives the filtered subset built in
     * updateFilters.
     */
    private List errors;

    // filter check boxes
    private JCheckBox errorsCheckBox, warningsCheckBox, manualCheckBox, 
               wcag1CheckBox, wcag2CheckBox, wcag3CheckBox, section508CheckBox, 
               bitv1CheckBox, bitv2CheckBox;

    // detail panel labels
    private JLabel errorTypeLabel,  // icon indicates severity of the issue
    			   filterLabel, 
				   checksLabel, 
                   standardLabel,
                   checkNameLabel,
                   priorityLabel,
                   linkLabel; 
    private JTextPane descriptionPane;
    private final HTMLPane editorPane;
    /**
     * Maps a config key to its raw, untrimmed config value, holding only keys whose value was
     * non-blank; filled once by loadConfig.
     */
    private HashMap configOverrides;
    private static final String[] configKeys = new String[] {
        "accessibilityChecks.errors",
        "accessibilityChecks.warnings",
        "accessibilityChecks.manual",
        "accessibilityChecks.WCAG1",
        "accessibilityChecks.WCAG2",
        "accessibilityChecks.WCAG3",
        "accessibilityChecks.section508",
        "accessibilityChecks.BITV1",
        "accessibilityChecks.BITV2"
    };
    /**
     * Shared by all instances; the registry and config failures are reported here rather than
     * thrown.
     */
    private static final Log log = LogFactory.getLog(AccessibilityReportDialog.class);

    public AccessibilityReportDialog(EditorCommandHandler edCommand, HTMLPane htmlPane, Frame parent, List errors) {
        // The false argument makes the dialog non-modal, so the editor stays usable while the
        // report is open.
        super(parent, Languages.getString(1306), false);
        this.commandHandler = edCommand;
        this.editorPane = htmlPane;
        this.errors = errors;
        // Disposing on close is what fires windowClosed, where the caret and focus are handed back
        // to the editor.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Must run before initComponents, because applyConfig reads configOverrides while the
        // check boxes are being set up.
        loadConfig();
        initComponents();
    }

    /**
     * Checks the config for any overrides of the default accessibility
     * settings for the dialog.
     */
    private void loadConfig() {

        configOverrides = new HashMap();
        XMLConfig config = commandHandler.getConfig();
        if (config != null) {
            for (int i = 0; i < configKeys.length; i++) {
                String item = config.getItem(configKeys[i]);
                // Blank or whitespace-only values are skipped so the registry or default state
                // stands; the value is stored untrimmed, so " true" later fails the exact match in
                // applyConfigOption.
                if (item != null && !item.trim().equals("")) {
                    configOverrides.put(configKeys[i], item);
                }
            }
        }
    }

	/*
	 * build the filter check boxes, table and detail panel
	 */

	
	private void initComponents() {
	   
		// One shared listener instance serves all nine boxes, since any change needs the same full
		// re-filter.
		ActionListener filterChangeListener = new FilterChangeListener();
		
		filterLabel = new JLabel(Languages.getString(1396));
		checksLabel = new JLabel(Languages.getString(1397));
		
		// These selections are the fallback used when the registry holds no saved mask: every
		// standard, errors and warnings on, manual checks off.
		wcag1CheckBox = new JCheckBox(Languages.getString(1307), true);
		wcag2CheckBox = new JCheckBox(Languages.getString(1308), true);
		wcag3CheckBox = new JCheckBox(Languages.getString(1437), true);
		section508CheckBox = new JCheckBox(Languages.getString(1309), true);
        bitv1CheckBox = new JCheckBox(Languages.getString(1438), true);
		bitv2CheckBox = new JCheckBox(Languages.getString(1439), true);
        
        errorsCheckBox = new JCheckBox(Languages.getString(1318), true);
        warningsCheckBox = new JCheckBox(Languages.getString(1319), true);
        manualCheckBox = new JCheckBox(Languages.getString(1320), false);

        // restore from saved values...
        restoreSavedOptions();

        // now check for any global overrides
        applyConfig();
        
		errorsCheckBox.addActionListener(filterChangeListener);
		warningsCheckBox.addActionListener(filterChangeListener);
		manualCheckBox.addActionListener(filterChangeListener);
        wcag1CheckBox.addActionListener(filterChangeListener);
        wcag2CheckBox.addActionListener(filterChangeListener);
        wcag3CheckBox.addActionListener(filterChangeListener);
        section508CheckBox.addActionListener(filterChangeListener);
        bitv1CheckBox.addActionListener(filterChangeListener);
        bitv2CheckBox.addActionListener(filterChangeListener);
		
		JPanel detailPanel = createDetailPanel();
		// The model starts with the full list; updateFilters at the end of this method replaces
		// its data with the filtered list.
		tableModel = new AccessibilityErrorTableModel(errors);
		resultsTable = new AlternatingRowJTable(tableModel);
		resultsTable.setName("resultsTable");
		resultsTable.setColumnSelectionAllowed(false);	
		resultsTable.setCellSelectionEnabled(false);
        resultsTable.setRowSelectionAllowed(true);
		resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultsTable.setShowHorizontalLines(false);
		resultsTable.setShowVerticalLines(true);
		resultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// Row selection drives the detail panel and editor highlighting through DetailUpdater.
		resultsTable.getSelectionModel().addListSelectionListener(new DetailUpdater());
		
		TableColumnModel colModel = resultsTable.getColumnModel();
		TableColumn column = colModel.getColumn(0);
        // Column 0 is pinned to 21 pixels on all three widths, so it cannot grow or shrink.
        column.setMaxWidth(21);
        column.setMinWidth(21);
        column.setPreferredWidth(21);
        // Every column except the last is locked at its preferred width; with
        // AUTO_RESIZE_LAST_COLUMN, the last column alone absorbs width changes. The loop also
        // revisits column 0, whose preferred width is already 21.
        for (int i = 0; i < colModel.getColumnCount() - 1; i++) {
			column = colModel.getColumn(i);
			column.setMinWidth(column.getPreferredWidth());
			column.setMaxWidth(column.getPreferredWidth());
        }

		resultsTable.getTableHeader().setReorderingAllowed(false);
		resultsTable.getTableHeader().setResizingAllowed(false);
		// Header clicks are handled by SortListener; reordering and resizing are turned off so the
		// column indexes it reads stay fixed.
		resultsTable.getTableHeader().addMouseListener(new SortListener());
		
		   // size scroll pane to fit 10 rows
		resultsTable.setPreferredScrollableViewportSize(new Dimension(resultsTable.getPreferredScrollableViewportSize().width, 
							 resultsTable.getRowHeight() * 10));
		JScrollPane resultsScroll = new JScrollPane(
			JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The custom viewport must be set before the table is added as its view, or the plain
		// viewport would be used.
		resultsScroll.setViewport(new ExpandingViewport());
        resultsScroll.setViewportView(resultsTable);
        
        getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
        //row one
       // filter checkboxes, labels and empty labels for even spacing
		addFilterRow(gbc);
        //row two
        // wcag (standard)  check boxes
		addCheckRow(gbc);
		 
        // table
        gbc.weightx = 1;
		//table expands to take up remaining space
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets.left = 20;
        gbc.insets.bottom = 0;
		// gridwidth is still REMAINDER as addCheckRow left it, so the scroll pane spans the full
		// row with a 20-pixel right inset.
		getContentPane().add(resultsScroll, gbc);
		
		// detail panel
		gbc.gridheight = GridBagConstraints.REMAINDER;
		// With no vertical weight, the detail panel keeps its preferred height and all extra
		// height goes to the table.
		gbc.weighty = 0;
		gbc.insets.top = 8;
		gbc.insets.bottom = 20;
		getContentPane().add(detailPanel, gbc);
		
		// filter out data according to the current options
		updateFilters();

		pack();
	
		UIUtils.registerEscape(this, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
                // Turns off showing the editor caret without focus, then gives focus back to the
                // editor pane.
                editorPane.getECaret().setShowWhenNotFocussed(false);
                editorPane.requestFocus();
			}
		});
        
	}

    /**
     * Lays out the label and three slots in one grid row. Enabled boxes fill the slots in order,
     * and blank labels pad the rest so spacing stays even; with warnings hidden, the row is
     * errors, manual, then a blank label.
     */
    private void addFilterRow(GridBagConstraints gbc) {
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets.top = 6;
        gbc.insets.left = 20;
        gbc.insets.bottom = 6;
        gbc.insets.right = 4;
        getContentPane().add(filterLabel, gbc);
        // Blank labels are placeholders, overwritten only by enabled boxes; a disabled box means
        // config marked it "hidden".
        JComponent components[] = {new JLabel(), new JLabel(), new JLabel()};

        int componentIndex = 0;

        if (errorsCheckBox.isEnabled()) {
            components[componentIndex++] = errorsCheckBox;
        }
        if (warningsCheckBox.isEnabled()) {
            components[componentIndex++] = warningsCheckBox;
        }
        if (manualCheckBox.isEnabled()) {
            components[componentIndex++] = manualCheckBox;
        }

        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        getContentPane().add(components[0], gbc);
        getContentPane().add(components[1], gbc);
        // REMAINDER ends the grid row after the third slot, so the next add starts a new row.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.right = 20;
        getContentPane().add(components[2], gbc);
    }

    /**
     * Same slot scheme as addFilterRow but with six slots, split into two rows of three. It first
     * resets gridwidth, anchor and fill, which addFilterRow left set.
     */
    private void addCheckRow(GridBagConstraints gbc) {
        JComponent components[] = {new JLabel(), new JLabel(), new JLabel(), new JLabel(), new JLabel(), new JLabel()};

        int componentIndex = 0;

        if (wcag1CheckBox.isEnabled()) {
            components[componentIndex++] = wcag1CheckBox;
        }
        if (wcag2CheckBox.isEnabled()) {
            components[componentIndex++] = wcag2CheckBox;
        }
        if (wcag3CheckBox.isEnabled()) {
            components[componentIndex++] = wcag3CheckBox;
        }
        if (section508CheckBox.isEnabled()) {
            components[componentIndex++] = section508CheckBox;
        }
        if (bitv1CheckBox.isEnabled()) {
            components[componentIndex++] = bitv1CheckBox;
        }
        if (bitv2CheckBox.isEnabled()) {
            components[componentIndex++] = bitv2CheckBox;
        }

        // Resets the constraints left by addFilterRow, such as gridwidth REMAINDER and HORIZONTAL
        // fill.
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 0;
        gbc.insets.left = 20;
        gbc.insets.bottom = 12;
        gbc.insets.right = 4;
        getContentPane().add(checksLabel, gbc);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        getContentPane().add(components[0], gbc);
        getContentPane().add(components[1], gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.right = 20;
        getContentPane().add(components[2], gbc);

        // The second row is left out when at most three standard boxes are enabled.
        if (componentIndex <= 3) {
            // applyConfig always disables WCAG3 and both BITV boxes before this runs, so only
            // WCAG1, WCAG2 and Section 508 can fill slots and the count stays at three or fewer.
            return;
        }

        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 0;
        gbc.insets.left = 20;
        gbc.insets.bottom = 12;
        gbc.insets.right = 4;
        // An empty label in the first column keeps the second row's boxes lined up under the first
        // row's.
        getContentPane().add(new JLabel(), gbc);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        getContentPane().add(components[3], gbc);
        getContentPane().add(components[4], gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.right = 20;
        getContentPane().add(components[5], gbc);
    }

    /**
     * Applies GLOBAL configuration to the dialog.  This should override any
     * user specified options in the registry (previously applied in
     * restoreSavedOptions()).
     */
    private void applyConfig() {

        // errors having been set on or off in loadConfig() overrides saved registry options
        applyConfigOption(errorsCheckBox, "accessibilityChecks.errors");
        applyConfigOption(warningsCheckBox, "accessibilityChecks.warnings");
        applyConfigOption(manualCheckBox, "accessibilityChecks.manual");

        applyConfigOption(wcag1CheckBox, "accessibilityChecks.WCAG1");
        applyConfigOption(wcag2CheckBox, "accessibilityChecks.WCAG2");
        // WCAG3, BITV1 and BITV2 are switched off and disabled here whatever the config or
        // registry says, which also keeps them out of the layout.
        wcag3CheckBox.setSelected(false);
        wcag3CheckBox.setEnabled(false);

        applyConfigOption(section508CheckBox, "accessibilityChecks.section508");
        bitv1CheckBox.setSelected(false);
        bitv1CheckBox.setEnabled(false);
        bitv2CheckBox.setSelected(false);
        bitv2CheckBox.setEnabled(false);
    }

    /**
     * Turns the specified checkbox on/off and enabled state according to the
     * specified option for the specified configItem.
     *
     * @param checkbox the checkbox to configurer.
     * @param configItem the key to look for in configOverides.
     */
    private void applyConfigOption(JCheckBox checkbox, String configItem) {
        // Keys missing from the map leave the box exactly as restoreSavedOptions or the default
        // set it.
        if (configOverrides.containsKey(configItem)) {
            Object value = configOverrides.get(configItem);
            // Matching is exact and case-sensitive, so "True" or "HIDDEN" falls through to the
            // debug log and changes nothing.
            if ("true".equals(value)) {
                checkbox.setSelected(true);
            } else if ("false".equals(value)) {
                checkbox.setSelected(false);
            } else if ("hidden".equals(value)) {
                // Disabling the box is the signal that addFilterRow and addCheckRow use to drop it
                // from the layout; deselecting it also removes its bit from the filter mask.
                checkbox.setSelected(false);
                checkbox.setEnabled(false);
            } else {
                log.debug("warning: invalid option '" + value + "' specified for Accessibility Check " + configItem);
            }
        }
    }

	
	/**
	 * Builds the lower panel: the reference caption, the clickable link label beside it, and the
	 * scrolling description below.
	 */
	private JPanel createDetailPanel() {
		
		JPanel detailPanel = new JPanel();
        
		//set the text to something (not an empty string) poss a few pixels high prevents the
        // window from resizing (slightly) every time the selection changes ie box presence pushes the table
        //and check boxes up and down
		errorTypeLabel = new JLabel(" ");
        standardLabel = new JLabel(" ");
        checkNameLabel = new JLabel(" ");
        priorityLabel = new JLabel(" ");
        linkLabel = new JLabel(" ");
		enlargeLabel(linkLabel);
        // A click acts only when DetailUpdater has set HTML link text; with the placeholder " "
        // nothing happens.
        linkLabel.addMouseListener(new MouseAdapter() {
           
            public void mouseClicked(MouseEvent e) {
                
                if(linkLabel.getText().startsWith("<html>")) {
                    
                    String url = linkLabel.getText();
                    // return the rest of the string after the <a> tags
                    url = url.substring(url.lastIndexOf('>') + 1);
                    // Hands the extracted URL to the command handler as a TextEvent with id 234
                    // for the rest of the editor to act on.
                    commandHandler.broadcastEditorEvent(new TextEvent(this, 
                           234, 
                           url, -1));
                }
            }
        });
		descriptionPane = new JTextPane();
		descriptionPane.setEditable(false);
		
		JLabel referenceLabel = new JLabel(Languages.getString(1398));
		enlargeLabel(referenceLabel);
        
		JScrollPane descriptionScroll = new JScrollPane(descriptionPane, 
                                                        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
		// A width of 1 lets the GridBag fill set the real width, while 100 pixels fixes the
		// description area's height.
		Dimension size = new Dimension(1, 100);
		descriptionScroll.setPreferredSize(size);
		descriptionScroll.setMinimumSize(size);

		detailPanel.setLayout(new GridBagLayout());
		
		// reference label and link label
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
        
		gbc.insets.right = 4;
		detailPanel.add(referenceLabel, gbc);
        
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = 6;
        gbc.insets.bottom = 6;
        gbc.insets.right = 0;
        detailPanel.add(linkLabel, gbc);
		
		// description goes underneath reference and link labels
		gbc.gridheight = -1;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets.top = 0;
        gbc.insets.bottom = 0;
		detailPanel.add(descriptionScroll, gbc);
		
		return detailPanel;
		
	}
	
	/**
	 * Sizes the label for three lines of its current text at top alignment; it must be called
	 * after the text is set, here a single space, since that fixes the one-line height.
	 */
	private void enlargeLabel(JLabel label) {
		label.setVerticalAlignment(SwingConstants.TOP);
		Dimension labelSize = label.getPreferredSize();
		// Example: a 16-pixel-high single line becomes a 48-pixel slot, so a long link that wraps
		// does not resize the panel.
		labelSize.setSize(labelSize.width, labelSize.height * 3);
		label.setMinimumSize(labelSize);
		label.setPreferredSize(labelSize);
	}
		
	/**
	 * Swaps in a new result set and reapplies the current filters, so the table shows only
	 * matching rows right away.
	 */
	public void setErrors(List errors) {
		this.errors = errors;
		updateFilters();
	}
    
    /**
     * Restores the settings of the error/warning/manual and standard checkboxes
     * from the saved values in the registry.
     */
    private void restoreSavedOptions() {
        
        try {
			// The key is the OS user name with "reportDialogOptions" appended, so each user on the
			// machine keeps separate toggles.
			String stringValue = EditorCommandHandler.getRegistry().getProperty(
								  System.getProperty("user.name") + "reportDialogOptions");
			if (stringValue != null && !stringValue.equals("")) {
				try {
					// Bit layout: 1 errors, 2 warnings, 4 manual, 8 WCAG1, 0x10 WCAG2, 0x20
					// Section 508. "25" is 16+8+1, turning on errors, WCAG1 and WCAG2 and turning
					// off the rest; WCAG3 and BITV are not stored.
					int value = Integer.parseInt(stringValue);
					errorsCheckBox.setSelected((value & 1) != 0);
					warningsCheckBox.setSelected((value & 2) != 0);
					manualCheckBox.setSelected((value & 4) != 0);
					wcag1CheckBox.setSelected((value & 8) != 0);
					wcag2CheckBox.setSelected((value & 0x10) != 0);
					section508CheckBox.setSelected((value & 0x20) != 0);
				} catch (NumberFormatException e) {
					// A non-numeric value leaves every box at its built-in default.
					log.error("Invalid registry settings for accessibility report toggles.", e);
				}
			}
		}
		catch (Exception e) {
			// Any other failure, such as the registry lookup throwing, is logged and the defaults
			// stay.
			log.error("Failed to restore dialog state.", e);
		}
    }

	
	// filter out data according to current filter options
	
    protected void updateFilters() {
        // Rebuilds the filtered list from scratch on each call; the source list errors is never
        // changed.
        List filteredData = new ArrayList();
        int filters = 0;
        if (errorsCheckBox.isSelected()) {
            // Uses the same bit layout that restoreSavedOptions reads, so the saved value
            // round-trips.
            filters |= 1;
        }
        if (warningsCheckBox.isSelected()) {
            filters |= 2;
        }
        if (manualCheckBox.isSelected()) {
            filters |= 4;
        }
        if (wcag1CheckBox.isSelected()) {
            filters |= 8;
        }
        if (wcag2CheckBox.isSelected()) {
            filters |= 0x10;
        }
        if (section508CheckBox.isSelected()) {
            filters |= 0x20;
        }
		
			//persist the state between invocations, of the non-typed check boxes
		try {
			// Written on every call, including the first one from initComponents, so the registry
			// always holds the latest state.
			EditorCommandHandler.getRegistry().addProperty(System.getProperty("user.name") + "reportDialogOptions", String.valueOf(filters));
		}
		catch (Exception e) {
			log.error("Failed to write dialog state to registry.", e);
		}

        Iterator i = errors.iterator();
        while (i.hasNext()) {
            AccessibilityError error = (AccessibilityError)i.next();
            // An error is kept only if its type shares a bit with the mask and its standard also
            // shares a bit. With mask 9 (errors and WCAG1), an error with type 1 and standard 8 is
            // shown, while one with standard 0x20 is dropped.
            if ((error.getErrorType() & filters) > 0 &&
                (error.getStandard() & filters) > 0) {
                filteredData.add(error);
            }
        }

        // Passes the new list to the model, which drives the table refresh.
        tableModel.setData(filteredData);
    }

	
	// listeners
	
	// filter toggle boxes
    
    private class FilterChangeListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
            updateFilters();
        }
    }
    
    //a viewport that prevents the view from being resized smaller than it's own
    //height (avoid blank space compressing the table)
    private static class ExpandingViewport extends JViewport {
		/**
		 * If the table is shorter than the visible area, its view is stretched to the viewport
		 * height, so the table covers the whole area; clicks below the last row then reach the
		 * table and clear the selection.
		 */
		public void setViewSize(Dimension newSize) {
			Dimension s = getSize();
			if (newSize.height < s.height) {
				newSize = new Dimension(newSize.width, s.height);
			}
			super.setViewSize(newSize);
		}
	}
    
    //paints grid lines over unused space and clears the selection
    //when clicking outside the rows
    private static class AlternatingRowJTable extends JTable {
        public AlternatingRowJTable(TableModel model) {
            super(model);
            addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    // rowAtPoint returns -1 below the last row, which the expanding viewport makes
                    // clickable.
                    int row = rowAtPoint(e.getPoint());
                    if (row == -1) {
                        clearSelection();
                    }
                }
            });
        }

        // work around for small grid line bug
        public void paintComponent(Graphics g) {
            // Extends the vertical grid lines from the bottom of the last row to the bottom of the
            // component, at each column's right edge.
            super.paintComponent(g);
		
            Dimension s = getSize();
            int rh = getRowHeight();
            int n = getRowCount();
            // Assumes a uniform row height; with 5 rows of 16 pixels in a 160-pixel table, lines
            // are drawn from y=80 to y=160.
            int th = n * rh;
            if (th < s.height) {
                // Ok, we need to make up for an apparent bug in JTable
                g.setColor(getGridColor());
                TableColumnModel cm = getColumnModel();
                n = cm.getColumnCount();
                int y = th;
                int x = 0;
                for (int i = 0; i < n; i++) {
                    TableColumn col = cm.getColumn(i);
                    x += col.getWidth();
                    // x - 1 puts the line on the last pixel of the column, in line with JTable's
                    // own vertical grid lines.
                    g.drawLine(x - 1, y, x - 1, s.height);
                }
            }
        }
    }
	
	// header click to sort
	
   private class SortListener extends MouseAdapter {

		public void mouseClicked(MouseEvent e) {
			// getColumnIndexAtX returns -1 for a click past the last column, and that value is
			// passed to sort unchanged.
			int colIndex = resultsTable.getColumnModel().getColumnIndexAtX(e.getX());
			((AccessibilityErrorTableModel)resultsTable.getModel()).sort(colIndex);
        }
    }
		
	// updates labels when error selection changes
	
	 private class DetailUpdater implements ListSelectionListener {

		/**
		 * Fills the detail panel from the selected error, or blanks it when nothing valid is
		 * selected.
		 */
		public void valueChanged(ListSelectionEvent e) {
			int row = resultsTable.getSelectedRow();
			AccessibilityError error = null;
			// Guards against a selected index that is out of range for the model, for example
			// while its data is being replaced.
			if (row >= 0 && row < tableModel.getRowCount()) {
				error = tableModel.getErrorForRow(row);
			}
			if(error != null) {
				errorTypeLabel.setIcon(error.getErrorTypeIcon());
				errorTypeLabel.setText(error.getErrorTypeText());
				if(error.getLinkURL() != null) {
					// make into a link (fake set with color and text)
					linkLabel.setText("<html><body><a href=\"\">" + error.getLinkURL());
					linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else {
					linkLabel.setText(" ");
					linkLabel.setCursor(Cursor.getDefaultCursor());
				}
				standardLabel.setText(error.getStandardName());
				priorityLabel.setText(error.getPriorityText());
				descriptionPane.setText(error.getDescription());
                checkNameLabel.setText(error.getCheckName());
				
				Position pos = error.getPosition();
				Element errorTriggeringElement = error.getElement();
				// The element is preferred; the position is used only when the error has no
				// element, and if both are null no event is sent.
				if (errorTriggeringElement != null) {
					// Broadcasts id 208 carrying the element so the editor can show where the
					// error is.
					commandHandler.broadcastEditorEvent(
						new TextEvent(this, 
									  208,
									  errorTriggeringElement,
									  -1));					
				} else if(pos != null) {
                    // Broadcasts id 284 carrying the Position instead.
                    commandHandler.broadcastEditorEvent(
                        new TextEvent(this, 
                                      284,
                                      pos,
                                      -1));
                }
			}
			else {
				// Labels are reset to " " rather than empty to keep their height steady, as in
				// createDetailPanel.
				errorTypeLabel.setIcon(null);
				errorTypeLabel.setText(" ");
				linkLabel.setText(" ");
				linkLabel.setCursor(Cursor.getDefaultCursor());
				standardLabel.setText(" ");
				priorityLabel.setText(" ");
				descriptionPane.setText(" ");
                checkNameLabel.setText(" ");
			}
		}
    }
}
