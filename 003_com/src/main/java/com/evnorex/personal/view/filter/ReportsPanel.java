package com.evnorex.personal.view.filter;

import com.evnorex.cache3.ScreenUtils;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.widgets.calendar.CalendarListener;
import com.evnorex.widgets.calendar.CalendarPopup;
import com.evnorex.widgets.calendar.CalendarValue;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.search.broken.BrokenUrlRegistry;
import com.evnorex.personal.model.phoenix.ChangeListener2;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.personal.view.actions.BrainAction;
import com.evnorex.personal.view.actions.PopupMenuHandler;
import com.evnorex.personal.view.list.ListItem;
import com.evnorex.personal.view.list.ThoughtListModel;
import com.evnorex.personal.view.Tag;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The Reports tab filters thoughts by type, tag, attachment and date, sorts them, and shows them
 * one page at a time. reload maps combo indices to api codes by position, so reordering any fixed
 * combo entry changes what it asks for.
 */
public class ReportsPanel extends JPanel implements ActionListener, 
                                                    PopupMenuListener, 
                                                    ListSelectionListener, 
                                                    ChangeListener2,
                                                    MouseListener,
                                                    ComponentListener {

    // label keys
    static final UiStringKeys labels = UiStringKeys.getInstance();

    // labels for type combo
    private static final String typeAllText =            labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_ALL_TEXT");
    private static final String typeOrphanText =         labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_ORPHAN_TEXT");
    private static final String typeParentlessText =     labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PARENTLESS_TEXT");
    private static final String typeWithNotesText =      labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_WITH_NOTES_TEXT");
    private static final String typeBrokenUrlText =      labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_BROKEN_URL_TEXT");
    private static final String typePrivateText =        labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PRIVATE_TEXT");
    private static final String typePublicText  =        labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PUBLIC_TEXT");
	private static final String typeUntypedText =	     labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_UNTYPED_TEXT");
                                                              
    // labels for tag combo
    private static final String tagAllText =             labels.getTextWithoutMnemonic("TAB_REPORTS_TAG_ALL_TEXT");
                                        
    // labels for attachment combo                                    
    private static final String attachmentAllText =             labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_ALL_TEXT");
    private static final String attachmentNoText =              labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_NO_TEXT");
    private static final String attachmentAtLeastOneText =      labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_AT_LEAST_ONE_TEXT");
    private static final String attachmentInternalText =        labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_INTERNAL_TEXT");
    private static final String attachmentExternalText =        labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_EXTERNAL_TEXT");
    private static final String attachmentUrlsText =            labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_URLS_TEXT");
                                                                   
    /**
     * This is the number of rows fetched per page. Prev and next move offset by exactly this
     * amount, and the status range is counted from it.
     */
    private static final int    pageSize = 5000;

    // dates
    static GregorianCalendar fromDate = null;
    /**
     * Both date bounds are static, so every ReportsPanel shares them. A date picked in one panel
     * applies to all, and only the first constructor call sets their initial values.
     */
    static GregorianCalendar toDate   = null;

    // fields
	PhoenixAPI               api;
	private MainFrame               frame;
    private PopupMenuHandler       thoughtPopupHandler;
	private Container        		 contentPanel;
	private JToolBar				 toolBar;
	JComboBox 				  typeCombo;
	JComboBox 		 	 	   tagCombo;
	JComboBox 			attachmentCombo;
	JComboBox					dateCombo;
    JButton                    fromButton;
	JButton                      toButton;
	JComboBox 					sortCombo;
	private JButton     refreshButton;
    JList                   thoughtList;
	ThoughtListModel  thoughtListModel;
	int                          offset;
    JLabel                  statusLabel;
	JButton                    prevButton;
	JButton                    nextButton;

    // private data members
	Vector 			  thoughtTypes = new Vector();
     Vector 			          tags = new Vector();
	Vector 		     attachmentTypes = new Vector();
    String[] 		         dateOptions = {labels.getTextWithoutMnemonic("TAB_REPORTS_DATE_ALL_TEXT"), 
    											labels.getTextWithoutMnemonic("TAB_REPORTS_DATE_ACTIVATED_FROM_TEXT"), 
    											labels.getTextWithoutMnemonic("TAB_REPORTS_DATE_MODIFIED_FROM_TEXT"), 
    											labels.getTextWithoutMnemonic("TAB_REPORTS_DATE_CREATED_FROM_TEXT")};
    String[]	         sortOptions = {labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_NAME_TEXT"), 
    											labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_DATE_ACTIVATED_TEXT"), 
												labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_DATE_MODIFIED_TEXT"), 
												labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_DATE_CREATED_TEXT"),
												labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_ACTIVITY_LEVEL_TEXT")};


    /**
     * Builds the widgets only. The toolbar is filled by layoutToolbar on the first resize, and the
     * list stays empty until reload runs.
     */
    public ReportsPanel(MainFrame frame) {
		super();
    	api = PhoenixAPI.getInstance();
		this.frame = frame;
        this.thoughtPopupHandler = PopupMenuHandler.getInstance();
		// Registers this panel so thought events reach onThoughtEvent.
		api.addChangeListener(this);
		
		// toolbar whose contents are laid out manually
		toolBar = new JToolBar();
		toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.Y_AXIS));
		toolBar.setFloatable(false);
		
		// create combo boxes for type, tag, attachment, and date
		typeCombo = new JComboBox(new String[] {typeAllText, typeOrphanText, typeParentlessText, typeWithNotesText,
												typeBrokenUrlText, typePrivateText, typePublicText, typeUntypedText});
		typeCombo.addActionListener(this);
		typeCombo.addPopupMenuListener(this);
		
		tagCombo = new JComboBox(new String[] { tagAllText });
		tagCombo.addActionListener(this);        
		tagCombo.addPopupMenuListener(this);
		
		attachmentCombo = new JComboBox(new String[] {attachmentAllText, attachmentNoText, attachmentAtLeastOneText,
													  attachmentInternalText, attachmentExternalText, attachmentUrlsText});
		attachmentCombo.addActionListener(this);
		attachmentCombo.addPopupMenuListener(this);
		
		dateCombo = new JComboBox(dateOptions);
		dateCombo.addActionListener(this);

		// create two buttons for from and to dates
		fromButton = new JButton();
		// Hidden to match the date combo's initial "all" entry. actionPerformed shows them for any
		// other entry.
		fromButton.setVisible(false);
		fromButton.addActionListener(this);
		toButton = new JButton();
		toButton.setVisible(false);
		toButton.addActionListener(this);
		
		// create combo for sort field
		sortCombo = new JComboBox(sortOptions);
		sortCombo.addActionListener(this);
						
		// create refresh button
		refreshButton = new JButton();        
		refreshButton.setIcon(new ImageIcon(App.getResPath() + "/refreshReport.png"));                
		refreshButton.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		refreshButton.setFocusPainted(false);
		refreshButton.setToolTipText(labels.getTextWithoutMnemonic("TAB_REPORTS_REFRESH_REPORT_TEXT"));
		refreshButton.addActionListener(this);
		
		// create thought list
		thoughtList = new JList();
		thoughtList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		thoughtList.addListSelectionListener(this);
		thoughtList.addMouseListener(this);
        // fixed prototype value used for cell sizing
        thoughtList.setPrototypeCellValue("This is the longest thought name we anticipate");
		// Every row takes the prototype's width and height, so longer thought names do not widen
		// the list.
		thoughtList.setCellRenderer(new ThoughtListCellRenderer());
		// Stays null until the first reload; onThoughtEvent ignores events until then.
		thoughtListModel = null;
		offset = 0;
		
		// create status label
		statusLabel = new JLabel("0 " + labels.getTextWithoutMnemonic("TAB_REPORTS_THOUGHTS_TEXT"));
		
		// create prev and next buttons
		prevButton = new JButton();
		prevButton.setIcon(new ImageIcon(App.getResPath() + "/prev.png"));
		prevButton.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		prevButton.setFocusPainted(false);
		prevButton.setToolTipText(labels.getTextWithoutMnemonic("TAB_REPORTS_PREVIOUS_PAGE_TEXT"));
		prevButton.addActionListener(this);
		// Both page buttons stay disabled until a reload reports page info.
		prevButton.setEnabled(false);
		
		nextButton = new JButton();
		nextButton.setIcon(new ImageIcon(App.getResPath() + "/next.png"));
		nextButton.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		nextButton.setFocusPainted(false);
		nextButton.setToolTipText(labels.getTextWithoutMnemonic("TAB_REPORTS_NEXT_PAGE_TEXT"));
		nextButton.addActionListener(this);
		nextButton.setEnabled(false);
		
		// create panel for buttons
		JPanel northPanel = new JPanel();
		northPanel.setLayout(new BoxLayout(northPanel, BoxLayout.X_AXIS));
		northPanel.add(prevButton);
		northPanel.add(nextButton);
		
		// create status panel (belongs to content panel)
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		p.add(statusLabel, BorderLayout.WEST);
		p.add(northPanel, BorderLayout.EAST);
		
		// put thought list in scroll pane
		JScrollPane sp = new JScrollPane(thoughtList);
    	// A 1x1 preferred size keeps the list's length out of the panel's preferred size. The
    	// CENTER slot still stretches the list to fill the space.
    	sp.setPreferredSize(new Dimension(1, 1));

		// create panel with tool bar, scroll pane and status panel
		contentPanel = new JPanel();
		contentPanel.setLayout(new BorderLayout());
		contentPanel.add(toolBar, BorderLayout.NORTH);
		contentPanel.add(sp, BorderLayout.CENTER);
		contentPanel.add(p, BorderLayout.SOUTH);
        							
		// create main panel and add contentPanel to a scroll pane
		sp = new JScrollPane(contentPanel);
		sp.setBorder(BorderFactory.createEmptyBorder());
		sp.setPreferredSize(new Dimension(1, 1));
		// Horizontal scrolling is off; the toolbar instead wraps its rows to this panel's width.
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		setLayout( new BorderLayout() );
		add(sp, BorderLayout.CENTER);
		
		// add a component listener
		addComponentListener(this);
		
		// init date range
		if (fromDate == null) {
			// Starts the range at midnight one month back. For example, a panel created on the
			// 15th at 14:30 gets the 15th of the previous month at 00:00:00.000. Calendar.add
			// clamps the day, so a 31st becomes the last day of a shorter month.
			fromDate = new GregorianCalendar();			
			fromDate.set(Calendar.HOUR_OF_DAY, 0);
			fromDate.set(Calendar.MINUTE, 0);
			fromDate.set(Calendar.SECOND, 0);
			fromDate.set(Calendar.MILLISECOND, 0);			
			fromDate.add(Calendar.MONTH, -1);			
		}
		if (toDate == null) {
			// Ends the range at 23:59:59.999 tomorrow, one full day past the end of today, so
			// thoughts touched later today still fall inside it.
			toDate = new GregorianCalendar();
			toDate.set(Calendar.HOUR_OF_DAY, 23);
			toDate.set(Calendar.MINUTE, 59);
			toDate.set(Calendar.SECOND, 59);
			toDate.set(Calendar.MILLISECOND, 999);
			toDate.add(Calendar.DAY_OF_MONTH, 1);
		}		
    }
    
    
    // COMPONENT LISTENER METHODS
    
	// when the component is resized recompute the toolbar layout
    public void componentResized(ComponentEvent e) {
    	// Only resizes of this panel itself rebuild the toolbar.
    	if (e.getSource() instanceof ReportsPanel)
    		updateLayout();
    }
    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}
	
	private void updateLayout() {
		// layout toolbar
		Dimension d = getSize();
        Insets insets = getInsets();
        // This is the width available inside this panel's insets.
        int width = d.width - insets.left - insets.right;
		layoutToolbar(width);
		validate();
	}
	
	/**
	 * Rebuilds the toolbar as stacked rows that wrap to the given width. Before each item, it
	 * checks whether the running x position plus separator, item and margin would pass width. If
	 * so, it closes the row and starts a new one. Items are never split, so an item wider than
	 * width still gets a row of its own.
	 */
	private void layoutToolbar(int width) {
		
		// init toolbar
		toolBar.removeAll();
		
		// labels for date range and sort
		String labelText = labels.getTextWithoutMnemonic("TAB_REPORTS_DATE_TO_TEXT");        
		// Both labels are created anew on each layout, since removeAll above drops everything from
		// the toolbar.
		JLabel toLabel = new JLabel(labelText);
		FontMetrics fontMetrics1 = toLabel.getFontMetrics(toLabel.getFont());
		labelText = labels.getTextWithoutMnemonic("TAB_REPORTS_SORT_TEXT");
		JLabel sortLabel = new JLabel(labelText + " ");
		FontMetrics fontMetrics2 = sortLabel.getFontMetrics(sortLabel.getFont());
		
		// get component widths
		int typeComboWidth = typeCombo.getPreferredSize().width;
		int tagComboWidth = tagCombo.getPreferredSize().width;
		int attachmentComboWidth = attachmentCombo.getPreferredSize().width;
		int dateComboWidth = dateCombo.getPreferredSize().width;
		int fromButtonWidth = fromButton.getPreferredSize().width;
		int toLabelWidth = fontMetrics1.stringWidth(toLabel.getText());
		int toButtonWidth = toButton.getPreferredSize().width;
		int sortLabelWidth = fontMetrics2.stringWidth(sortLabel.getText());
		int sortComboWidth = sortCombo.getPreferredSize().width;
		int refreshButtonWidth = refreshButton.getPreferredSize().width;
		
		// spacing
		int border = 5;
		// margin is 0 wide, so its rigid areas add no space. Widening it changes every wrap check,
		// since each one adds margin.width.
		Dimension margin = new Dimension(0, 0);
		Dimension hseparator = new Dimension(5, 0);
		Dimension vseparator = new Dimension(0, 5);
		
		// create component panel (x-axis box)
		JPanel componentPanel = new JPanel();
		componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
		
		// create border panel (border layout)
		JPanel containerPanel = new JPanel();
		// Each row sits in the WEST slot of a BorderLayout panel. This keeps the row at its
		// preferred width and left-aligned instead of stretched.
		containerPanel.setLayout(new BorderLayout());
		
		// add border 
		toolBar.setBorder(BorderFactory.createEmptyBorder(border, border, border, border));
		
		// vars to hold states
		int sx = border + border;
		// sx is the running x position and starts with the toolbar's left and right borders, 10
		// px. firstOfLine decides whether a separator goes before the next item.
		boolean firstOfLine = true;
		
		// add margin
		componentPanel.add(Box.createRigidArea(margin));
		sx += margin.width;

		// add type combo
		componentPanel.add(typeCombo);
		sx += typeComboWidth;
		firstOfLine = false;
		
		// see if we need to insert a new line
		if ( ((sx + hseparator.width + attachmentComboWidth + margin.width) > width) ) {
			
			// add right margin
			componentPanel.add(Box.createRigidArea(margin));
			
			// add current component panel to container panel in the west hole				
			containerPanel.add(componentPanel, BorderLayout.WEST);
			
			// add container panel to toolbar
			toolBar.add(containerPanel);
			
			// add separator to toolbar
			toolBar.add(Box.createRigidArea(vseparator));
			
			// re-init vars for new panel
			componentPanel = new JPanel();
			componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
			containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			sx = border + border;
			firstOfLine = true;
			
			// add left margin
			componentPanel.add(Box.createRigidArea(margin));
			sx += margin.width;
		}
		
		// add hseparator if we are not at start of line
		if (firstOfLine == false) {
			componentPanel.add(Box.createRigidArea(hseparator));
			sx += hseparator.width;
		}
		
		// add tag combo to panel
		componentPanel.add(tagCombo);
		sx += tagComboWidth;
		firstOfLine = false;


		// see if we need to insert a new line
		if ( ((sx + hseparator.width + attachmentComboWidth + margin.width) > width) ) {
			
			// add right margin
			componentPanel.add(Box.createRigidArea(margin));
			
			// add current component panel to container panel in the west hole				
			containerPanel.add(componentPanel, BorderLayout.WEST);
			
			// add container panel to toolbar
			toolBar.add(containerPanel);
			
			// add separator to toolbar
			toolBar.add(Box.createRigidArea(vseparator));
			
			// re-init vars for new panel
			componentPanel = new JPanel();
			componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
			containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			sx = border + border;
			firstOfLine = true;
			
			// add left margin
			componentPanel.add(Box.createRigidArea(margin));
			sx += margin.width;
		}
		
		// add hseparator if we are not at start of line
		if (firstOfLine == false) {
			componentPanel.add(Box.createRigidArea(hseparator));
			sx += hseparator.width;
		}
		
		// add attachment combo to panel
		componentPanel.add(attachmentCombo);
		sx += attachmentComboWidth;
		firstOfLine = false;
		
		// see if we need to insert a new line
		if ( ((sx + hseparator.width + dateComboWidth + margin.width) > width) ) {
			
			// add right margin
			componentPanel.add(Box.createRigidArea(margin));
			
			// add current component panel to container panel in the west hole				
			containerPanel.add(componentPanel, BorderLayout.WEST);
			
			// add container panel to toolbar
			toolBar.add(containerPanel);
			
			// add separator to toolbar
			toolBar.add(Box.createRigidArea(vseparator));
			
			// re-init vars for new panel
			componentPanel = new JPanel();
			componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
			containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			sx = border + border;
			firstOfLine = true;
			
			// add left margin
			componentPanel.add(Box.createRigidArea(margin));
			sx += margin.width;
		}
		
		// add hseparator if we are not at start of line
		if (firstOfLine == false) {
			componentPanel.add(Box.createRigidArea(hseparator));
			sx += hseparator.width;
		}
		
		// add date combo to panel
		componentPanel.add(dateCombo);
		sx += dateComboWidth;
		firstOfLine = false;
		
		// see if we need to insert a new line
		if (fromButton.isVisible()) {
			if ( ((sx + hseparator.width + fromButtonWidth + margin.width) > width) ) {
				
				// add right margin
				componentPanel.add(Box.createRigidArea(margin));
				
				// add current component panel to container panel in the west hole				
				containerPanel.add(componentPanel, BorderLayout.WEST);
				
				// add container panel to toolbar
				toolBar.add(containerPanel);
				
				// add separator to toolbar
				toolBar.add(Box.createRigidArea(vseparator));
				
				// re-init vars for new panel
				componentPanel = new JPanel();
				componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
				containerPanel = new JPanel();
				containerPanel.setLayout(new BorderLayout());
				sx = border + border;
				firstOfLine = true;
				
				// add left margin
				componentPanel.add(Box.createRigidArea(margin));
				sx += margin.width;
			}
			
			// add hseparator if we are not at start of line
			if (firstOfLine == false) {
				componentPanel.add(Box.createRigidArea(hseparator));
				sx += hseparator.width;
			}
			
			// add from button to panel
			componentPanel.add(fromButton);
			sx += fromButtonWidth;
			firstOfLine = false;
			
			// see if we need to insert a new line
			if (toButton.isVisible()) {
				if ( ((sx + hseparator.width + toLabelWidth + margin.width) > width) ) {
					
					// add right margin
					componentPanel.add(Box.createRigidArea(margin));
					
					// add current component panel to container panel in the west hole				
					containerPanel.add(componentPanel, BorderLayout.WEST);
					
					// add container panel to toolbar
					toolBar.add(containerPanel);
					
					// add separator to toolbar
					toolBar.add(Box.createRigidArea(vseparator));
					
					// re-init vars for new panel
					componentPanel = new JPanel();
					componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
					containerPanel = new JPanel();
					containerPanel.setLayout(new BorderLayout());
					sx = border + border;
					firstOfLine = true;
					
					// add left margin
					componentPanel.add(Box.createRigidArea(margin));
					sx += margin.width;
				}

				// add hseparator if we are not at start of line
				if (firstOfLine == false) {
					componentPanel.add(Box.createRigidArea(hseparator));
					sx += hseparator.width;
				}			

				// add to label to panel
				componentPanel.add(toLabel);
				sx += toLabelWidth;
				firstOfLine = false;
				
				// see if we need to insert a new line
				if ( ((sx + hseparator.width + toButtonWidth + margin.width) > width) ) {
					
					// add right margin
					componentPanel.add(Box.createRigidArea(margin));
					
					// add current component panel to container panel in the west hole				
					containerPanel.add(componentPanel, BorderLayout.WEST);
					
					// add container panel to toolbar
					toolBar.add(containerPanel);
					
					// add separator to toolbar
					toolBar.add(Box.createRigidArea(vseparator));
					
					// re-init vars for new panel
					componentPanel = new JPanel();
					componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
					containerPanel = new JPanel();
					containerPanel.setLayout(new BorderLayout());
					sx = border + border;
					firstOfLine = true;
					
					// add left margin
					componentPanel.add(Box.createRigidArea(margin));
					sx += margin.width;
				}
				
				// add hseparator if we are not at start of line
				if (firstOfLine == false) {
					componentPanel.add(Box.createRigidArea(hseparator));
					sx += hseparator.width;
				}
				
				// add to button to panel
				componentPanel.add(toButton);
				sx += toButtonWidth;
				firstOfLine = false;
			}
		}
		
		// see if we need to insert a new line		
		if ( ((sx + hseparator.width + sortLabelWidth + sortComboWidth + margin.width) > width) ) {
			
			// add right margin
			componentPanel.add(Box.createRigidArea(margin));
			
			// add current component panel to container panel in the west hole				
			containerPanel.add(componentPanel, BorderLayout.WEST);
			
			// add container panel to toolbar
			toolBar.add(containerPanel);
			
			// add separator to toolbar
			toolBar.add(Box.createRigidArea(vseparator));
			
			// re-init vars for new panel
			componentPanel = new JPanel();
			componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
			containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			sx = border + border;
			firstOfLine = true;
			
			// add left margin
			componentPanel.add(Box.createRigidArea(margin));
			sx += margin.width;
		}
		
		// add hseparator if we are not at start of line
		if (firstOfLine == false) {
			componentPanel.add(Box.createRigidArea(hseparator));
			sx += hseparator.width;
		}
		
		// add sort label to panel
		componentPanel.add(sortLabel);
		// The sort label and combo always share a row; the wrap check above measured them
		// together.
		sx += sortLabelWidth;
		
		// add sort combo to panel
		componentPanel.add(sortCombo);
		sx += sortComboWidth;
		firstOfLine = false;
		
		// see if we need to insert a new line
		if ( ((sx + hseparator.width + refreshButtonWidth + margin.width) > width) ) {
			
			// add right margin
			componentPanel.add(Box.createRigidArea(margin));
			
			// add current component panel to container panel in the west hole				
			containerPanel.add(componentPanel, BorderLayout.WEST);
			
			// add container panel to toolbar
			toolBar.add(containerPanel);
			
			// add separator to toolbar
			toolBar.add(Box.createRigidArea(vseparator));
			
			// re-init vars for new panel
			componentPanel = new JPanel();
			componentPanel.setLayout(new BoxLayout(componentPanel, BoxLayout.X_AXIS));
			containerPanel = new JPanel();
			containerPanel.setLayout(new BorderLayout());
			// sx is not updated from here on because the refresh button is the last item and no
			// later check reads it.
			firstOfLine = true;
			
			// add left margin
			componentPanel.add(Box.createRigidArea(margin));
		}
		
		// add hseparator if we are not at start of line
		if (firstOfLine == false) {
			componentPanel.add(Box.createRigidArea(hseparator));
		}

		// add refresh button to panel
		componentPanel.add(refreshButton);
		componentPanel.add(Box.createRigidArea(margin));

		// add current component panel to container panel in the west hole				
		containerPanel.add(componentPanel, BorderLayout.WEST);
		
		// add container panel to toolbar
		toolBar.add(containerPanel);
		
		// validate layout
		toolBar.validate();
		
		// layout nicely and adjust widths
		contentPanel.validate();
		// Resets the type combo's preferred width. This reads the combo's graphics context, which
		// is only available once the combo is displayable.
		updateComboWidth();
	}
    
	/**
	 * Builds a filter from the current combo selections, fetches one page at offset and replaces
	 * the list model. Each call starts a new thread, which turns the wait cursor on at the start
	 * and off at the end.
	 */
	public void reload() {
		(new Thread() {
			public void run() {
				// set wait cursor
				App.getMainWindow().setWaitCursor(true);
				
				// update buttons with dates
				fromButton.setText(DateFormatter.format(fromDate.getTime(), true));
				// Button texts are refreshed on every reload from the shared static dates.
				toButton.setText(DateFormatter.format(toDate.getTime(), true));
				
				// build date filter
			 	String filter = api.createDateFilter(dateCombo.getSelectedIndex(),
			 											 fromDate.getTime(),
			 											 toDate.getTime());
				
				// build tags filter
				if (tagsChanged())
					rebuildTagCombo();
				// Index 0 of the tag combo is the "all" entry, so entry n maps to tags element n -
				// 1. The attachment checks below likewise pass combo indices 1 to 5 as codes 0 to
				// 4. Index 6 and up filter by attachmentTypes element index - 6.
				if (tagCombo.getSelectedIndex() > 0)
					filter = api.createTagsFilter(filter, ((Tag) tags.get(tagCombo.getSelectedIndex() - 1)).getId());

				// build attachments filter
				if (attachmentCombo.getSelectedIndex() == 1)
					filter = api.createAttachmentsFilter(filter, 0);
				else if (attachmentCombo.getSelectedIndex() == 2)
					filter = api.createAttachmentsFilter(filter, 1);
				else if (attachmentCombo.getSelectedIndex() == 3)
					filter = api.createAttachmentsFilter(filter, 2);
				else if (attachmentCombo.getSelectedIndex() == 4)
					filter = api.createAttachmentsFilter(filter, 3);
				else if (attachmentCombo.getSelectedIndex() == 5)
					filter = api.createAttachmentsFilter(filter, 4);
				else if (attachmentCombo.getSelectedIndex() >= 6)
					filter = api.createAttachmentsFilter(filter, 
										(String) attachmentTypes.get(attachmentCombo.getSelectedIndex() - 6));

				// figure out sort
				int sortBy = 0;
				Date activationsSince = null;
				// Sort indices 1 to 3 pass through as sortBy 1 to 3. Index 4, activity level,
				// becomes sortBy 6 and is the only case that sets activationsSince.
				if (sortCombo.getSelectedIndex() == 1)
					sortBy = 1;
				else if (sortCombo.getSelectedIndex() == 2)
					sortBy = 2;
				else if (sortCombo.getSelectedIndex() == 3)
					sortBy = 3;
				else if (sortCombo.getSelectedIndex() == 4) {
					// activity level counts activations of the last 90 days
					sortBy = 6;
					// The cutoff is this moment minus 90 days, with the time of day kept. For
					// every other sort, activationsSince stays null.
					Calendar cutoffDate = Calendar.getInstance();
					cutoffDate.add(Calendar.DAY_OF_YEAR, -90);
					activationsSince = cutoffDate.getTime();
				}

				// generate new thought list
				if (typeCombo.getSelectedIndex() == 0)
					thoughtListModel = new ThoughtListModel(api.getThoughtList(filter, sortBy,
                                                                               pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 1)
					thoughtListModel = new ThoughtListModel(api.getOrphanThoughtList(filter, sortBy,
                                                                                     pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 2)
					thoughtListModel = new ThoughtListModel(api.getParentlessThoughtList(filter, sortBy,
                                                                                         pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 3)
					thoughtListModel = new ThoughtListModel(api.getThoughtsWithNotes(filter, sortBy,
                                                                                     pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 4) {
					// Broken URLs have no list call of their own. The filter is narrowed to the
					// thought ids held by the registry, then the plain list call runs.
					BrokenUrlRegistry registry = BrokenUrlRegistry.getInstance();
					filter = api.createIdsFilter(filter, registry.getThoughtIds());
					thoughtListModel = new ThoughtListModel(api.getThoughtList(filter, sortBy, pageSize, offset, activationsSince));
				}
				else if (typeCombo.getSelectedIndex() == 5)
					thoughtListModel = new ThoughtListModel(api.getPrivateThoughtList(filter, sortBy,
                                                                                                      pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 6)
					thoughtListModel = new ThoughtListModel(api.getPublicThoughtList(filter, sortBy,
                                                                                                     pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() == 7)
					thoughtListModel = new ThoughtListModel(api.getUntypedThoughtList(filter, sortBy,
                                                                                                      pageSize, offset, activationsSince));
				else if (typeCombo.getSelectedIndex() > 7) {
					// Indices above 7 are user types, so index 8 is thoughtTypes element 0. This
					// holds only while thoughtTypes matches the combo entries, which
					// rebuildTypeCombo keeps in step.
					Thought type = (Thought) thoughtTypes.get(typeCombo.getSelectedIndex() - 8);
					thoughtListModel = new ThoughtListModel(api.getThoughtList(type.getId(), filter,
                                                                               sortBy, pageSize, offset, activationsSince));
				}
			
				// update list and buttons
				thoughtList.setModel(thoughtListModel);	
				
				// update previous button
				if (thoughtListModel.getPageInfo().hasPreviousPage() == true)
					prevButton.setEnabled(true);
				else
					prevButton.setEnabled(false);
				
				// update next button
				if (thoughtListModel.getPageInfo().hasNextPage() == true)
					nextButton.setEnabled(true);
				else
					nextButton.setEnabled(false);
				
				// update status label
				if (thoughtListModel.getSize() == 0)
					statusLabel.setText("0 " + labels.getTextWithoutMnemonic("TAB_REPORTS_THOUGHTS_TEXT"));
				else {
					// The status shows a 1-based range. For example, offset 5000 with 120 items on
					// the page reads 5001-5120.
					int from = offset + 1;
					int to = offset + thoughtListModel.getSize();
					statusLabel.setText(labels.getTextWithoutMnemonic("TAB_REPORTS_THOUGHTS_TEXT") + " " + from + "-" + to);
				}
				
				// turn off wait cursor
				App.getMainWindow().setWaitCursor(false);
			}
		}).start();
    }
	
	public ThoughtListModel getThoughtListModel() {
		return thoughtListModel;
	}

	/**
	 * Disposes the current list model and resets the count label; nothing is fetched here.
	 */
	public void refresh() {

	    // cleanup old thought list
		if (thoughtListModel != null)
			thoughtListModel.dispose();	
		
		// update status label
		statusLabel.setText("0 " + labels.getTextWithoutMnemonic("TAB_REPORTS_THOUGHTS_TEXT"));
	}
	
	/**
	 * The fixed entries run from index 0 to 7, but this count stops at 7 because the untyped entry
	 * is handled apart. User types therefore start at fixedTypeCount + 1, which is 8, the same
	 * offset reload subtracts.
	 */
	private final int fixedTypeCount = 7;  // note: untyped is special
	
	/**
	 * Reloads the type list and restores the previous choice. A user type is found again by id, so
	 * it stays selected even if its position moved. If it is gone, the new model's first entry
	 * ("all") stays selected. Fixed entries are restored by index, and sel is at most 7 in that
	 * case, always within the fixed entries.
	 */
	private void rebuildTypeCombo() {
		
		// get current sel type id
		ThoughtId tid = null;
		int sel = typeCombo.getSelectedIndex();
		if (sel > fixedTypeCount) {
			 tid = ((Thought) thoughtTypes.get(sel - fixedTypeCount - 1)).getId();
		}
		
		// get new type model
		thoughtTypes = api.getThoughtTypes();
		
		// build type list
		String[] types = new String[thoughtTypes.size() + fixedTypeCount + 1];  
		types[0] = typeAllText;
		types[1] = typeOrphanText;
		types[2] = typeParentlessText;
		types[3] = typeWithNotesText;
		types[4] = typeBrokenUrlText;
		types[5] = typePrivateText;
		types[6] = typePublicText;
		types[7] = typeUntypedText;
		for (int x = 0; x < thoughtTypes.size(); x++)
			types[x + fixedTypeCount + 1] = ((Thought) thoughtTypes.get(x)).getName();
		
		// update type combo
		typeCombo.setModel(new DefaultComboBoxModel(types));
		
		// try to reselect the old type based on the new list (preserves selection)
		if (tid != null)
		{
			for (int x = 0; x < thoughtTypes.size(); x++) {
				ThoughtId t = ((Thought) thoughtTypes.get(x)).getId();
				if (t.equals(tid)) {
					// setSelectedIndex fires an action event, which resets the offset and reloads.
					// The call is skipped when the index already matches.
					if (typeCombo.getSelectedIndex() != (x + fixedTypeCount + 1))
						typeCombo.setSelectedIndex(x + fixedTypeCount + 1);
					break;					
				}
			}
		}
		else {
			
			// re-select item based on index (avoids a change event when the index is unchanged)
			if (typeCombo.getSelectedIndex() != sel)
				typeCombo.setSelectedIndex(sel);
		}
	}

	/**
	 * Compares cached and current types by id and order only. A type renamed under the same id
	 * does not count as a change.
	 */
	private boolean typesChanged() {
		Vector types = api.getThoughtTypes();
		if (thoughtTypes.size() != types.size())
			return true;
		for (int x = 0; x < thoughtTypes.size(); x++) {
			ThoughtId a = ((Thought) thoughtTypes.get(x)).getId();
			ThoughtId b = ((Thought) types.get(x)).getId();
			if (!a.equals(b))
				return true;
		}
		return false;
	}
	
	/**
	 * Works like rebuildTypeCombo, but a tag is found again by name rather than id. reload also
	 * calls this when tagsChanged reports a difference. If restoring a moved tag changes the
	 * index, the action event starts another reload with offset 0.
	 */
	final void rebuildTagCombo() {
		
		// get currently selected tag
		String tag = null;
		int sel = tagCombo.getSelectedIndex();
		if (sel > 0)
			 tag = ((Tag) tags.get(sel - 1)).getName();
		
		// get new tag model
		tags = api.getTags();
		
		// build tag list
		String[] list = new String[tags.size() + 1];
		list[0] = tagAllText;
		for (int x = 0; x < tags.size(); x++)
			list[x + 1] = ((Tag) tags.get(x)).getName();
		
		// update combo
		tagCombo.setModel(new DefaultComboBoxModel(list));
		
		// try to reselect the old tag based on the new list (preserves selection)
		if (tag != null)
		{
			for (int x = 0; x < tags.size(); x++) {
				String t = ((Tag) tags.get(x)).getName();
				if (t.equals(tag)) {
					if (tagCombo.getSelectedIndex() != (x + 1))
						tagCombo.setSelectedIndex(x + 1);
					break;					
				}
			}
		}
		else {
			
			// re-select item based on index (avoids a change event when the index is unchanged)
			if (tagCombo.getSelectedIndex() != sel)
				tagCombo.setSelectedIndex(sel);
		}
	}

	/**
	 * Entries 0 to 5 are fixed, and attachment types start at index 6. A previously chosen type is
	 * matched again by its string value.
	 */
	private void rebuildAttachmentCombo() {
		
		// get current sel type id
		String type = null;
		int sel = attachmentCombo.getSelectedIndex();
		if (sel > 5)
			 type = (String) attachmentTypes.get(sel - 6);
		
		// get new type model
		attachmentTypes = api.getAttachmentTypes();
		
		// build type list
		String[] types = new String[attachmentTypes.size() + 6];
		types[0] = attachmentAllText;
		types[1] = attachmentNoText;
		types[2] = attachmentAtLeastOneText;
		types[3] = attachmentInternalText;
		types[4] = attachmentExternalText;
		types[5] = attachmentUrlsText;
		// Each type entry is wrapped in these two labels, a space apart. A label whose lookup
		// returns null is left out.
		String type1 = labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_TYPE1_TEXT");
		String type2 = labels.getTextWithoutMnemonic("TAB_REPORTS_ATTACHMENT_TYPE2_TEXT");
		for (int x = 0; x < attachmentTypes.size(); x++) {
			String s = "";
			if (type1 != null)
				s += type1 + " ";
			s += (String) attachmentTypes.get(x);
			if (type2 != null)
				s += " " + type2;
			types[x + 6] = s;
		}
		
		// update attachment combo
		attachmentCombo.setModel(new DefaultComboBoxModel(types));
		
		// try to reselect the old attachment type based on the new list (preserves selection)
		if (type != null)
		{
			for (int x = 0; x < attachmentTypes.size(); x++) {
				String y = (String) attachmentTypes.get(x);
				if (y.equals(type)) {
					if (attachmentCombo.getSelectedIndex() != (x + 6))
						attachmentCombo.setSelectedIndex(x + 6);
					break;					
				}
			}
		}
		else {
			
			// re-select item based on index (avoids a change event when the index is unchanged)
			if (attachmentCombo.getSelectedIndex() != sel)
				attachmentCombo.setSelectedIndex(sel);
		}
	}
	
	/**
	 * Compares Tag objects pairwise in order using Tag.equals. A reordering counts as a change.
	 */
	final boolean tagsChanged() {
		Vector t = api.getTags();
		if (tags.size() != t.size())
			return true;
		for (int x = 0; x < tags.size(); x++) {
			Tag a = (Tag) tags.get(x);
			Tag b = (Tag) t.get(x);
			if (!a.equals(b))
				return true;
		}			
		return false;
	}
	
	/**
	 * Compares type strings pairwise in order. A reordering counts as a change.
	 */
	private boolean attachmentTypesChanged() {
		Vector t = api.getAttachmentTypes();
		if (attachmentTypes.size() != t.size())
			return true;
		for (int x = 0; x < attachmentTypes.size(); x++) {
			String a = (String) attachmentTypes.get(x);
			String b = (String) t.get(x);
			if (!a.equals(b))
				return true;
		}
		return false;
	}
	

	// ACTION LISTENER METHOD
    
    public void actionPerformed(ActionEvent e) {

        // see if type combo changed
        if (e.getSource().equals(typeCombo)) {
        	
        	// reset offset and reload
			offset = 0;
	        // Every filter change starts again at offset 0, so an old page position cannot point
	        // past the end of the new result.
	        reload();
        }
        
        // see if tag combo changed
        else if (e.getSource().equals(tagCombo)) {
        	
        	// reset offset and reload
			offset = 0;
	        reload();
        }

        // see if attachment combo changed
         else if (e.getSource().equals(attachmentCombo)) {
        	
        	// reset offset and reload
			offset = 0;
	        reload();
        }

        // see if date combo changed
        else if (e.getSource().equals(dateCombo)) {
        	
        	// toggle visibility of from and to buttons
        	if (dateCombo.getSelectedIndex() == 0) {
        		// Index 0 means no date filter, so both range buttons are hidden; any other index
        		// shows both.
        		fromButton.setVisible(false);
        		toButton.setVisible(false);
        	}
        	else {
        		fromButton.setVisible(true);
        		toButton.setVisible(true);
        	}
        	
        	// update layout
        	updateLayout();
        	
	    	// reset offset and reload
			offset = 0;
	        reload();
        }

        // see if from button clicked
        else if (e.getSource().equals(fromButton)) {

        	// create calendar popup
        	int calWidth = 200;
    		int calHeight = 200;
        	// The popup opens at the button's bottom-left corner, converted to screen coordinates.
        	Point pos = new Point(0, fromButton.getHeight());
        	SwingUtilities.convertPointToScreen(pos, fromButton);
        	CalendarPopup calendarPopup = new CalendarPopup(this.frame, pos, calWidth, calHeight);        	
        	calendarPopup.getCalendarPanel().setSelectedDate(fromDate);
        	calendarPopup.addCalendarListener(new CalendarListener() {

				public void valueSelected(CalendarValue value) {
				}

				public void dateSelected(GregorianCalendar date) {
					// The picked calendar replaces the shared static bound as given. Unlike the
					// initial values, its time of day is not adjusted here.
					fromDate = date;

					// reset offset and reload
					offset = 0;
					reload();
				}	        	
	        });
            ScreenUtils.placeOnScreen(calendarPopup);
        	calendarPopup.setVisible(true);
        }

        // see if to button changed
        else if (e.getSource().equals(toButton)) {
        	
        	// create calendar popup
        	int calWidth = 200;
    		int calHeight = 200;
        	Point pos = new Point(0, toButton.getHeight());
        	SwingUtilities.convertPointToScreen(pos, toButton);
        	CalendarPopup calendarPopup = new CalendarPopup(this.frame, pos, calWidth, calHeight);
        	calendarPopup.getCalendarPanel().setSelectedDate(toDate);
        	calendarPopup.addCalendarListener(new CalendarListener() {

				public void valueSelected(CalendarValue value) {
				}

				public void dateSelected(GregorianCalendar date) {
					toDate = date;

					// reset offset and reload
					offset = 0;
					reload();
				}	        	
	        });
            ScreenUtils.placeOnScreen(calendarPopup);
        	calendarPopup.setVisible(true);
        }

        // see if sort combo changed
        else if (e.getSource().equals(sortCombo)) {
        	
			// reset offset and reload
			offset = 0;
	        reload();
        }
	
		// see if previous button clicked
		else if (e.getSource().equals(prevButton)) {
			// Moves back one page of pageSize rows. The button is enabled only when the loaded
			// page reports a previous page.
			offset -= pageSize;
			reload();
		}	
        
		// see if next button clicked
		else if (e.getSource().equals(nextButton)) {
			offset += pageSize;
			reload();
		}	

		// see if refresh button clicked
		else if (e.getSource().equals(refreshButton)) {
			offset = 0;
			reload();
		}	
    }

    // LIST SELECTION LISTENER METHOD
    
    public void valueChanged(ListSelectionEvent e) {			
	    	
    	// Runs on every selection change, including the one showContextMenu makes, so
    	// right-clicking a row also opens that thought.
    	ListItem item = (ListItem) thoughtList.getSelectedValue();
    	if (item != null) {
    		frame.selectThoughtInternal(item.getThought().getId());
    	}
    }
    
    
    // CHANGE LISTENER METHODS
    
    private void updateComboWidth() {
    	
		// Sets the type combo's preferred width to its widest entry text plus ten spaces, so
		// layoutToolbar reads a width that fits every type. User type names get 5 extra pixels
		// beyond that.
		String typeAll = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_ALL_TEXT");        
		String typeOrphan = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_ORPHAN_TEXT");
		String typeParentless = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PARENTLESS_TEXT");
		String typeWithNotes = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_WITH_NOTES_TEXT");
		String typeBrokenUrl = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_BROKEN_URL_TEXT");
		String typePrivate = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PRIVATE_TEXT");
		String typePublic  = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_PUBLIC_TEXT");
		String typeUntyped = labels.getTextWithoutMnemonic("TAB_REPORTS_TYPE_UNTYPED_TEXT");
		String blank = "          ";
    	int w1 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeAll)).append(blank).toString());
    	int w2 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeOrphan)).append(blank).toString());
		int w3 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeParentless)).append(blank).toString());
    	int w4 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeWithNotes)).append(blank).toString());
		int w5 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeBrokenUrl)).append(blank).toString());
		int w6 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typePrivate)).append(blank).toString());
		int w7 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typePublic)).append(blank).toString());
		int w8 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(typeUntyped)).append(blank).toString());
		int w = w1;
		if (w2 > w) w = w2;
		if (w3 > w) w = w3;
		if (w4 > w) w = w4;
		if (w5 > w) w = w5;
		if (w6 > w) w = w6;
		if (w7 > w) w = w7;
		if (w8 > w) w = w8;
        Vector v = api.getThoughtTypes();
        for (int x = 0; x < v.size(); x++) {
                Thought t = (Thought) v.get(x);
                int w0 = typeCombo.getGraphics().getFontMetrics().stringWidth(new StringBuffer(String.valueOf(t.getName())).append(blank).toString()) + 5;
                if (w0 > w) w = w0;
        }
        typeCombo.setPreferredSize(new Dimension(w, typeCombo.getHeight()));
        typeCombo.revalidate();
    }
    
    /**
     * Ignored until a model exists, and for any type other than 1.
     */
    public void onThoughtEvent(ThoughtId thoughtId, int parentId, int eventId, int type) {
        if (thoughtListModel == null || type != 1) {
            return;
        }
         
        // An event on a type thought can change the longest type name, so the width is recomputed
        // for events 1 to 5.
        if (api.isThoughtType(thoughtId)) {
            if (eventId == 1 || eventId == 3 ||
                eventId == 4 || eventId == 5 ||
                eventId == 2) {
                updateComboWidth();
            }
        }
        
        // Events 3 and 4 refresh only the affected row, in place.
        switch(eventId) {
            case 3:
            case 4:
                thoughtListModel.refreshThought(thoughtId);
                break;
        }
    }
    
    // POPUP MENU LISTENER METHODS
    
    private boolean updatingPopup = false;
    
    public void popupMenuCanceled(PopupMenuEvent e) {}
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}

    /**
     * hidePopup and showPopup below raise this event again. The updatingPopup flag makes that
     * nested call return at once. One flag is shared by all three combos.
     */
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    	
    	// check for type combo
    	if (e.getSource().equals(typeCombo)) {
    		
    	    // see if types have changed
    	    if (typesChanged() == false)
    	    	return;
    	    
    	    // see if we're already updating
    	    if (updatingPopup == true)
    	    	return;
    	    updatingPopup = true;
    	    
    	    // rebuild types
    		rebuildTypeCombo();
    		    		
    		// reopen menu to show the new items
    		typeCombo.hidePopup();
    		// Closing and reopening the popup makes it show the rebuilt entries. The nested event
    		// sees updatingPopup set and returns without rebuilding.
    		typeCombo.showPopup();
    		
       	    updatingPopup = false;
    	}
    	
    	// check for tag combo
    	else if (e.getSource().equals(tagCombo)) {
    		
    	    // see if tags have changed
    	    if (tagsChanged() == false)
    	    	return;
    	    
    	    // see if we're already updating
    	    if (updatingPopup == true)
    	    	return;
    	    updatingPopup = true;
    	    
    	    // rebuild tags
    		rebuildTagCombo();
    		    		
    		// reopen menu to show the new items
    		tagCombo.hidePopup();
    		tagCombo.showPopup();
    		
       	    updatingPopup = false;
    	}
    	
    	// check for attachment type combo
    	else if (e.getSource().equals(attachmentCombo)) {

    	    // see if types have changed
    	    if (attachmentTypesChanged() == false)
        	return;
    	    
    	    // see if we're already updating
    	    if (updatingPopup == true)
    	    	return;
    	    updatingPopup = true;
    	    
    	    // rebuild attachment types
    		rebuildAttachmentCombo();
    		
    		// reopen menu to show the new items
    		attachmentCombo.hidePopup();
    		attachmentCombo.showPopup();

       	    updatingPopup = false;
    	}
    }
    
    // MOUSE LISTENER METHODS
    
    public void mouseClicked(MouseEvent e) {

        // A ctrl-click dispatches a BrainEvent for the clicked thought. The action code depends on
        // whether the thought is currently excluded.
        if ((e.getModifiers() & InputEvent.CTRL_MASK) != 0) {
            
            // As in showContextMenu, a click below the last row resolves to the last item.
            int index = thoughtList.locationToIndex(e.getPoint());
            Thought tht = ((ListItem)thoughtList.getModel().getElementAt(index)).getThought();
            boolean isSelected = MainFrame.isThoughtExcluded(tht.getId());

            BrainEvent event = 
                new BrainEvent(null);
            event.setEventType((short)170);
            if (isSelected) {
                event.setEventAction((short)168);
            } else {
                event.setEventAction((short)167);
            }
            event.setPayload(BrainAction.performActionCollection(tht));
            frame.dispatchEvent(event);
        }
    }
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    /**
     * The popup trigger is checked on both press and release because platforms differ on which
     * event carries it.
     */
    public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) showContextMenu(e);
    }
    public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) showContextMenu(e);
    }
    

    protected void showContextMenu(MouseEvent e) {

        // locationToIndex returns the nearest row, so a click below the last row targets the last
        // item.
        int index = thoughtList.locationToIndex(e.getPoint());
        // Selecting the row triggers valueChanged, which opens the thought before the menu
        // appears.
        thoughtList.setSelectedIndex(index);
        ListItem item = (ListItem)thoughtList.getModel().getElementAt(index);


        System.out.println("context menu for " + item.getLabel());
        thoughtPopupHandler.showAtMouse(thoughtList, e, item.getThought());
    }    
}
