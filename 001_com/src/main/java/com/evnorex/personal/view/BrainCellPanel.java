/*
 * Shows the parent HomePageView's cells as two sorted lists of BrainCell rows. Known items come
 * first and each gets three actions, then a black rule, then new items with no actions. Typing in
 * the filter field starts one background polling thread, which waits for a pause in typing and
 * then calls rebuildList. rebuildList hides every row whose title does not contain the filter
 * text, ignoring case. The mode combo stores its index in the app settings and rebuilds the list.
 * A footer counts the hidden rows and offers a reset. The constructor does not fill the list, so
 * it stays empty until refresh or rebuildList is called.
 */
package com.evnorex.personal.view;

import com.evnorex.cache.TextUtil;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public final class BrainCellPanel extends JPanel {

	JLabel filterLabel;
	private JLabel statusLabel;
	HomePageView homePage;
	private JPanel listPanel;
	JTextField filterField;
	private JButton primaryButton;
	private JButton secondaryButton;
	private JComboBox modeCombo;
	private JLabel titleLabel;
	private Messages messages = Messages.getInstance();
	private JPanel headerPanel;
	private JPanel footerPanel;
	private JLabel countLabel;
	/**
	 * Maximum size given to every row, 690 by 100 pixels.
	 */
	private Dimension rowSize = new Dimension(690, 100);
	/**
	 * Height of the strut placed after each row and before the footer.
	 */
	private int gapSize = 10;
	/**
	 * The two mode names; their indexes are the indexes stored by setViewMode and read back by
	 * getViewMode.
	 */
	private String[] modeNames = new String[] {messages.getStringWithoutMnemonic(unnamed.x.d("")), messages.getStringWithoutMnemonic(unnamed.x.d(""))};
	/**
	 * Quiet time needed before filtering while the field holds fewer than 2 characters.
	 */
	private static final long longDelay = 2000;
	/**
	 * Quiet time needed once the field holds 2 or more characters.
	 */
	private static final long shortDelay = 1000;
	/**
	 * True while a polling thread is running, so later keystrokes do not start a second one.
	 */
	private boolean searchPending = false;
	/**
	 * Time of the last key release; the polling thread measures the quiet time from it.
	 */
	private long lastKeyTime = 0;
	/**
	 * Filter applied by rebuildList; null or empty shows every row.
	 */
	private String filterText;
	/**
	 * Rows added in the last rebuild, used to work out how many the filter hid.
	 */
	private int rowCount = 0;
	private String countText;

	/**
	 * Sets the rows are built from; outside compact mode they hold copies of the parent's cells,
	 * in compact mode they are the sets the parent returns.
	 */
	private HashSet<BrainCell> localCells;
	private HashSet<BrainCell> onlineCells;
	private boolean compactMode;
	private static final long serialVersionUID = 1;

	/**
	 * Sets the header texts again with the same branching the constructor uses; in new UI mode the
	 * title template gets the column count and display name filled in with replaceAll.
	 */
	public void refreshLabels() {
		
		String title;
		String status;
		if(Launcher.newUiMode) {
			title = messages.getStringWithoutMnemonic(unnamed.x.d(""));
			title = title.replaceAll(unnamed.x.d(""), MainFrame.appSettings.columnCount);
			title = title.replaceAll(unnamed.x.d(""), MainFrame.appSettings.getDisplayName());
			status = messages.getStringWithoutMnemonic(unnamed.x.d(""));
		}
		else {
			title = messages.getStringWithoutMnemonic(unnamed.x.d(""));
			status = messages.getStringWithoutMnemonic(unnamed.x.d(""));
		}
		titleLabel.setText(title + unnamed.x.d(""));
		statusLabel.setText(status);
	}

	/**
	 * compact mode decides three things: a white background, which open button goes in the tool
	 * row, and whether the header is added.
	 */
	public BrainCellPanel(HomePageView parent, boolean isCompact) {

		modeCombo = new JComboBox<>(modeNames);
		this.homePage = parent;
		this.compactMode = isCompact;
		Color batchBgColor = this.getBackground();
		
		if(isCompact)
			batchBgColor = Color.white;
		this.setBackground(batchBgColor);
		
		this.setLayout(new BorderLayout());

		filterLabel = new JLabel(messages.getStringWithoutMnemonic(unnamed.x.d("")));

		filterField = new JTextField(10);

		filterField.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				// Every key release moves lastKeyTime forward, so a running poll waits longer;
				// only the first key after an idle spell starts a thread.
				lastKeyTime = System.currentTimeMillis();
				if(!searchPending) {
					searchPending = true;
					startFilterTimer();
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});

		JLabel modeLabel = new JLabel(messages.getStringWithoutMnemonic(unnamed.x.d("")));

		JPanel topRow = new JPanel();
		topRow.setLayout(new BoxLayout(topRow, BoxLayout.X_AXIS));
		topRow.setBackground(batchBgColor);
		topRow.add(filterLabel);
		topRow.add(filterField);
		topRow.add(Box.createHorizontalStrut(50));
		topRow.add(modeLabel);
		topRow.add(modeCombo);
		topRow.add(Box.createHorizontalStrut(50));

		JPanel toolsPanel = new JPanel();
		toolsPanel.setLayout(new BoxLayout(toolsPanel, BoxLayout.Y_AXIS ));
		toolsPanel.add(Box.createVerticalStrut(5));
		toolsPanel.add(topRow);
		toolsPanel.add(Box.createVerticalStrut(5));
		toolsPanel.setBackground(batchBgColor);

		// The stored mode is selected before the listener is attached, so this first selection
		// neither saves the setting nor rebuilds the list.
		modeCombo.setSelectedIndex(MainFrame.appSettings.getViewMode());
		modeCombo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				MainFrame.appSettings.setViewMode(modeCombo.getSelectedIndex());
				rebuildList();
			}
		});
		
		// Only one of these two buttons is shown: primary (promptOpenFile) in compact mode,
		// secondary (openFile with null) otherwise.
		primaryButton = new JButton(messages.getStringWithoutMnemonic(unnamed.x.d("")));
		primaryButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				Launcher.getMainFrame().promptOpenFile();
			}
		});

		secondaryButton = new JButton(messages.getStringWithoutMnemonic(unnamed.x.d("")));
		secondaryButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				Launcher.getMainFrame().openFile((String)null);
			}
		});

		// Gives the primary button the secondary button's maximum size so the two match in the box
		// row.
		primaryButton.setMaximumSize(secondaryButton.getMaximumSize());

		if(isCompact)
			topRow.add(primaryButton);
		else
			topRow.add(secondaryButton);
		this.add(toolsPanel, unnamed.x.d(""));
		JPanel cellPanel = new JPanel(new BorderLayout());
		// Four 5-by-5 rigid areas pad the list inside cellPanel's BorderLayout.
		Dimension d = new Dimension(5, 5);
		cellPanel.add(Box.createRigidArea(d), unnamed.x.d(""));
		cellPanel.add(Box.createRigidArea(d), unnamed.x.d(""));
		cellPanel.add(Box.createRigidArea(d), unnamed.x.d(""));
		cellPanel.add(Box.createRigidArea(d), unnamed.x.d(""));
		// A left-aligned FlowLayout wraps listPanel so the list keeps its preferred width instead
		// of stretching to the viewport.
		JPanel theFlow = new JPanel(new FlowLayout(FlowLayout.LEFT));
		listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.setBackground(Color.white);
		theFlow.add(listPanel);
		theFlow.setBackground(Color.white);
		cellPanel.add(theFlow, unnamed.x.d(""));
		cellPanel.setBackground(Color.white);

		footerPanel = new JPanel();
		footerPanel.setLayout(new BoxLayout(footerPanel, BoxLayout.Y_AXIS ));

		countLabel = new JLabel();

		// Reset clears both the field and filterText and rebuilds at once, without waiting for the
		// timer.
		JButton reset4 = new JButton(messages.getStringWithoutMnemonic(unnamed.x.d("")));
		reset4.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// reset and rebuild
				filterText = unnamed.x.d("");
				filterField.setText(filterText);

				rebuildList();
			}
		});

		JPanel cfp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		cfp.add(countLabel);
		footerPanel.add(cfp);
		cfp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		cfp.add(reset4);
		footerPanel.add(cfp);	
		footerPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		footerPanel.setBackground(Color.white);

		// The list scrolls only vertically, 25 pixels per unit step.
		JScrollPane jsp = new JScrollPane(cellPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jsp.getVerticalScrollBar().setUnitIncrement(25);
		this.add(jsp, unnamed.x.d(""));

		headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		String theTitle;
		if(Launcher.newUiMode) {
			theTitle = messages.getStringWithoutMnemonic(unnamed.x.d(""));
			theTitle = theTitle.replaceAll(unnamed.x.d(""), MainFrame.appSettings.columnCount);
			theTitle = theTitle.replaceAll(unnamed.x.d(""), MainFrame.appSettings.getDisplayName());
			statusLabel = new JLabel(messages.getStringWithoutMnemonic(unnamed.x.d("")));
		}
		else {
			theTitle = messages.getStringWithoutMnemonic(unnamed.x.d(""));
			statusLabel = new JLabel(messages.getStringWithoutMnemonic(unnamed.x.d("")));
		}

		titleLabel = new JLabel(theTitle + unnamed.x.d(""));
		headerPanel.add(titleLabel);
		// A click on the status label calls Launcher.closeMain.
		statusLabel.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent arg0) {
				Launcher.closeMain();
			}

			@Override
			public void mouseEntered(MouseEvent arg0) {}

			@Override
			public void mouseExited(MouseEvent arg0) {}

			@Override
			public void mousePressed(MouseEvent arg0) {}

			@Override
			public void mouseReleased(MouseEvent arg0) {}			
		});

		headerPanel.add(statusLabel);
		headerPanel.setBackground(batchBgColor);

		if(isCompact)
			this.add(headerPanel, unnamed.x.d(""));
	}

	/**
	 * Asks a yes/no question that names forLabel and returns true only when askYesNo returns 0.
	 */
	private boolean verify(String forLabel) {

		Messages msgs = Messages.getInstance();
		String title = Launcher.getAppTitle();

		String msg = msgs.getStringWithoutMnemonic(unnamed.x.d(""));
		msg = msgs.replaceText(msg, unnamed.x.d(""), forLabel);
		int nYes = Launcher.askYesNo((Object) msg, title, 2);
		if(nYes == 0)
			return true;
		return false;
	}

	/**
	 * Every 200 ms the thread reads the field text. When the time since the last key reaches the
	 * delay, it clears searchPending, rebuilds and ends. For example, with "a" in the field it
	 * needs 2000 ms of quiet; with "ab" it needs 1000 ms. An exception is printed and polling goes
	 * on.
	 */
	private void startFilterTimer() {
		new Thread() {
			@Override
			public void run(){
				// poll until typing has paused long enough, then filter
				while(true) {
					try{
						Thread.sleep(200);

						filterText = filterField.getText();

						if(System.currentTimeMillis() - lastKeyTime >= (filterText != null && filterText.length() < 2 ? longDelay : shortDelay)) {
							searchPending = false;
							rebuildList();
							return;
						}
					}
					catch(Exception e){System.out.println(e);}
				}
			}

		}.start();

	}

	public void refresh() {
		rebuildList();
	}

	public void rebuildList() {

		// The copies are new BrainCell objects built from id, title, location and path, so the
		// rows shown are not the parent's own objects.
		if(!this.compactMode) // copy the cells unless in compact mode
		{
			localCells = new HashSet<>();
			Iterator<BrainCell> iter = homePage.getKnownItems().iterator();
			while(iter.hasNext()) {
				BrainCell elm = iter.next();

				BrainCell theCell = new BrainCell(elm.getId(),
						elm.getTitle(), 
						elm.getBrainLocation(),
						elm.getPath());

				localCells.add(theCell );
			}

			onlineCells = new HashSet<>();
			iter = homePage.getNewItems().iterator();
			while(iter.hasNext()) {
				BrainCell elm = iter.next();

				BrainCell theCell = new BrainCell(elm.getId(),
						elm.getTitle(),
						elm.getBrainLocation(),
						elm.getPath());

				onlineCells.add(theCell );
			}
		}
		else {

			localCells = homePage.getKnownItems();

			onlineCells = homePage.getNewItems();

		}

		// Both lists use BrainCell's natural ordering.
		ArrayList<BrainCell> cellList1 = new ArrayList<BrainCell>();
		cellList1.addAll(localCells);
		Collections.sort(cellList1);

		ArrayList<BrainCell> cellList2 = new ArrayList<BrainCell>();
		cellList2.addAll(onlineCells );
		Collections.sort(cellList2);

		// Clears every row, rule, strut and the footer before refilling, and restarts the count.
		listPanel.removeAll();
		rowCount = 0;

		for (Iterator<BrainCell> iterator = cellList1.iterator(); iterator.hasNext();) {
			BrainCell cell = iterator.next();

			// A known row is skipped when its lower-cased title does not contain the lower-cased
			// filter.
			if(filterText != null && !filterText.isEmpty() 
					&& !cell.getTitle().toLowerCase().contains(filterText.toLowerCase()))
				continue;

			// First action: after confirmation, the cell is removed from localCells and discarded.
			// A cell whose location is BOTH is then set to ONLINE and added to onlineCells, so it
			// comes back in the second list after the rebuild.
			cell.setActions(new AbstractAction(messages.getStringWithoutMnemonic(unnamed.x.d(""))){
				public void actionPerformed(ActionEvent evt) {

					if(verify(cell.getTitle())) {
						localCells.remove(cell);
						cell.discard();
						if(cell.getBrainLocation() == BrainCell.BrainLocation.BOTH) {
							cell.setBrainLocation(BrainCell.BrainLocation.ONLINE);
							onlineCells.add(cell);
						}

						rebuildList();
					}
				}},

					new AbstractAction(messages.getStringWithoutMnemonic(unnamed.x.d(""))){
				public void actionPerformed(ActionEvent evt) {
					// Rename: the dialog starts with the current title, and the title changes only
					// when TextUtil.isEmpty rejects the answer as not empty.
					String s = (String)Launcher.askInputDialog(Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d("")), 
							Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d("")), 
							3, null,cell.getTitle());
					if(!TextUtil.isEmpty(s)) {
						cell.setTitle(s);
						rebuildList();
					}
				}},

					new AbstractAction(messages.getStringWithoutMnemonic(unnamed.x.d(""))){
				public void actionPerformed(ActionEvent evt) {
					String startLink = cell.getPath();
					
					// Relink: the file dialog starts at the current path, and a new path is set
					// only if it is non-empty and differs from the old one.
					String newPath = FileDialogs.showOpenDialog(Launcher.getMainFrame().getActiveFrame(), Messages.getInstance().getStringWithoutMnemonic(unnamed.x.d("")), startLink);
					if(!TextUtil.isEmpty(newPath) && !newPath.equals(startLink)) {
						cell.setPath(newPath);
						rebuildList();
					}
				}});
			
			// Each row is capped at rowSize and followed by a gapSize strut.
			cell.setMaximumSize(rowSize);
			listPanel.add(cell);
			rowCount++;
			listPanel.add(Box.createVerticalStrut(gapSize));
		}

		// A 690-by-2 black rule divides the known rows from the new ones.
		JPanel theLine = new JPanel();
		theLine.setMaximumSize(new Dimension(690, 2));
		theLine.setPreferredSize(new Dimension(690, 2));
		theLine.setBackground(Color.black);
		listPanel.add(theLine);
		
		theLine = new JPanel();
		theLine.setMaximumSize(new Dimension(1000, 2));
		theLine.setPreferredSize(new Dimension(1000, 2));
		theLine.setBackground(Color.black);

		listPanel.add(Box.createVerticalStrut(gapSize));

		for (Iterator<BrainCell> iterator = cellList2.iterator(); iterator.hasNext();) {
			BrainCell cell = iterator.next();

			if(filterText != null && !filterText.isEmpty() 
					&& !cell.getTitle().toLowerCase().contains(filterText.toLowerCase()))
				continue;

			// New rows get no actions.
			cell.setActions(null, null, null);

			cell.setMaximumSize(rowSize);
			listPanel.add(cell);
			rowCount++;
			listPanel.add(Box.createVerticalStrut(gapSize));
		}

		// Glue pushes the footer below the rows.
		listPanel.add(Box.createGlue());
		listPanel.add(footerPanel);
		listPanel.add(Box.createVerticalStrut(gapSize));

		if(filterText != null && !filterText.isEmpty() ) {
			// Rows hidden by the filter: all sorted cells minus rows shown. For example, 5 known
			// plus 3 new with 6 shown gives 2.
			int excludedCount = cellList2.size() + cellList1.size() - rowCount;
			countText = messages.getStringWithoutMnemonic(unnamed.x.d(""));
			countText = countText.replaceAll(unnamed.x.d(""), Integer.toString(excludedCount));
			countLabel.setText(countText);
			footerPanel.setVisible(true);
		}
		else
			footerPanel.setVisible(false);

		// Lays out the newly added children.
		this.validate();
	}
}
