package com.evnorex.personal.view;

import com.evnorex.cache3.StringUtils2;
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

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public final class BrainCellPanel extends JPanel
{
	private HashSet<BrainCell> localCells;
	private HashSet<BrainCell> remoteCells;
	private JPanel listPanel;
	private JLabel helpLabel;
	private JPanel filterPanel;
	/**
	 * Search label
	 */
	JLabel searchLabel;
	/**
	 * Search field
	 */
	JTextField searchField;
	private JPanel footerPanel;
	private JLabel titleLabel;
	DataSourceObject store;
	private JComboBox sortCombo;
	private JLabel matchCountLabel;
	private EncodedStrings resources = EncodedStrings.getInstance();
	private String[] sortOptions = new String[] { resources.getStringWithoutMnemonic(unnamed.z.c("")), resources.getStringWithoutMnemonic(unnamed.z.c("")) };
	private String filterText;
	private String countText;
	private Dimension rowSize = new Dimension(690, 100);
	/**
	 * Vertical spacing between brain entries
	 */
	private int rowGap = 10;
	private JButton syncButton;
	private JButton disconnectButton;
	/**
	 * If the panel is used in read-only mode
	 */
	private boolean readOnly;

	public BrainCellPanel(DataSourceObject store, boolean readOnly)
	{
		sortCombo = new JComboBox<>(sortOptions);
		this.store = store;
		this.readOnly = readOnly;

		// Set background
		Color bgColor = getBackground();
		if (readOnly)
			bgColor = Color.white;
		setBackground(bgColor);
		setLayout(new BorderLayout());

		searchLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		searchField = new JTextField(10);
		searchField.addKeyListener(new KeyListener()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				// ignore
			}

			@Override
			public void keyReleased(KeyEvent k)
			{
				// start search thread
				lastKeyTime = System.currentTimeMillis();
				if (!searchPending)
				{
					searchPending = true;
					startSearchTimer();
				}
			}

			@Override
			public void keyPressed(KeyEvent e)
			{
				// ignore
			}
		});
		JLabel emailLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.z.c("")));

		// Setup search panel
		JPanel searchPanel = new JPanel();
		searchPanel.setLayout(new BoxLayout(searchPanel, BoxLayout.X_AXIS));
		searchPanel.setBackground(bgColor);
		searchPanel.add(searchLabel);
		searchPanel.add(searchField);
		searchPanel.add(Box.createHorizontalStrut(50));
		searchPanel.add(emailLabel);
		searchPanel.add(sortCombo);
		searchPanel.add(Box.createHorizontalStrut(50));

		// Add users cells view
		JPanel fullPanel = new JPanel();
		fullPanel.setLayout(new BoxLayout(fullPanel, BoxLayout.Y_AXIS));
		fullPanel.add(Box.createVerticalStrut(5));
		fullPanel.add(searchPanel);
		fullPanel.add(Box.createVerticalStrut(5));
		fullPanel.setBackground(bgColor);

		// Add action listeners
		sortCombo.setSelectedIndex(MainFrame.current.iconPath);
		sortCombo.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0)
			{
				MainFrame.current.iconPath = sortCombo.getSelectedIndex();
				refresh();					
			}
		});

		// Setup sync button
		syncButton = new JButton(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		syncButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				Launcher.getMainWindow().promptAndSavePage();
			}
		});

		// Setup disconnect button
		disconnectButton = new JButton(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		disconnectButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				Launcher.getMainWindow().showMessage(null);
			}
		});

		// Add sync or disconnect button
		syncButton.setMaximumSize(this.disconnectButton.getMaximumSize());
		if (readOnly)
			searchPanel.add(syncButton);
		else
			searchPanel.add(disconnectButton);

		// Add panel
		add(fullPanel, unnamed.z.c(""));

		// Add main panel (containing cells)
		JPanel listHelper = new JPanel(new BorderLayout());
		Dimension hS = new Dimension(5, 5);
		listHelper.add(Box.createRigidArea(hS), unnamed.z.c(""));
		listHelper.add(Box.createRigidArea(hS), unnamed.z.c(""));
		listHelper.add(Box.createRigidArea(hS), unnamed.z.c(""));
		listHelper.add(Box.createRigidArea(hS), unnamed.z.c(""));
		JPanel listHelper2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.setBackground(Color.white);
		listHelper2.add(listPanel);
		listHelper2.setBackground(Color.white);
		listHelper.add(listHelper2, unnamed.z.c(""));
		listHelper.setBackground(Color.white);

		// Additional filter panel below it
		filterPanel = new JPanel();
		filterPanel.setLayout(new BoxLayout(filterPanel, BoxLayout.Y_AXIS));
		matchCountLabel = new JLabel();

		JButton clearSearchButton = new JButton(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		clearSearchButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Disable search
				filterText = unnamed.z.c("");
				searchField.setText(filterText);
				refresh();
			}
		});

		// Add elements to filter panel
		JPanel filterHelper = new JPanel(new FlowLayout(FlowLayout.CENTER));
		filterHelper.add(matchCountLabel);
		filterPanel.add(filterHelper);
		filterHelper = new JPanel(new FlowLayout(FlowLayout.CENTER));
		filterHelper.add(clearSearchButton);
		filterPanel.add(filterHelper);

		// Add border and bg color to filter panel
		filterPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		filterPanel.setBackground(Color.white);

		// Add scroll bar to cells panel
		JScrollPane scroller;
		scroller = new JScrollPane(listHelper, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroller.getVerticalScrollBar().setUnitIncrement(25);

		// Add cells panel
		add(scroller, unnamed.z.c(""));

		// Setup footer panel
		footerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// Start building footer
		String sb;
		if (Launcher.enabled)
		{
			sb = resources.getStringWithoutMnemonic(unnamed.z.c(""));
			sb = sb.replaceAll(unnamed.z.c(""), MainFrame.current.fullScreenFrame);
			sb = sb.replaceAll(unnamed.z.c(""), MainFrame.current.getUserName());
			helpLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		}
		else
		{
			sb = resources.getStringWithoutMnemonic(unnamed.z.c(""));
			helpLabel = new JLabel(resources.getStringWithoutMnemonic(unnamed.z.c("")));
		}

		// Finish footer and add it
		titleLabel = new JLabel(sb + unnamed.z.c(""));
		footerPanel.add(titleLabel);
		helpLabel.addMouseListener(new MouseListener()
		{
			@Override
			public void mouseClicked(MouseEvent arg0)
			{
				// Re-open splash screen
				Launcher.reopenSplash();
			}

			@Override
			public void mouseEntered(MouseEvent arg0)
			{
				// ignore
			}

			@Override
			public void mouseExited(MouseEvent arg0)
			{
				// ignore
			}

			@Override
			public void mousePressed(MouseEvent arg0)
			{
				// ignore
			}

			@Override
			public void mouseReleased(MouseEvent arg0)
			{
				// ignore
			}
		});
		footerPanel.add(helpLabel);

		// Set footer bg color
		footerPanel.setBackground(bgColor);
		if (readOnly)
			add(footerPanel, unnamed.z.c(""));
	}
	
	/**
	 * Rebuilds the list of local and remote cells, applying the current filter.
	 */
	public void refresh()
	{
		if(!readOnly)
		{
			localCells = new HashSet<BrainCell>();
			for(Object item : store.getLocalCells()) 
			{
				// Make copy and save
				BrainCellEntry current = (BrainCellEntry) item;
				BrainCellEntry copy = new BrainCellEntry(current.getId(), current.getName(),
						current.getLocation(), current.getPath());
				((HashSet) localCells).add(copy);
			}
			
			remoteCells = new HashSet<BrainCell>();
			for(Object item : store.getRemoteCells()) 
			{
				// Save copy
				BrainCellEntry current = (BrainCellEntry) item;
				BrainCellEntry copy = new BrainCellEntry(current.getId(), current.getName(),
						current.getLocation(), current.getPath());
				((HashSet) remoteCells).add(copy);
			}
		}
		else
		{
			// In read-only mode use the store's sets directly
			localCells = (HashSet<BrainCell>) (HashSet) store.getLocalCells();
			
			// Fetch stored cells
			remoteCells = (HashSet<BrainCell>) (HashSet) store.getRemoteCells();
		}
		
		// Create sorted lists of both sets
		ArrayList sortedLocalList = new ArrayList();
		sortedLocalList.addAll(localCells);
		Collections.sort(sortedLocalList);
		ArrayList sortedRemoteList = new ArrayList();
		sortedRemoteList.addAll(remoteCells);
		Collections.sort(sortedRemoteList);

		// Clear list of entries
		listPanel.removeAll();
		// Reset number of matched entries
		visibleCount = 0;

		// Add local brains
		for (Object item : sortedLocalList)
		{
			final BrainCellEntry entry = (BrainCellEntry) item;
			// Continue if the node doesn't match the filter
			if (filterText != null && !filterText.isEmpty()
					&& !entry.getName().toLowerCase().contains(filterText.toLowerCase()))
				continue;
			
			// Set actions
			AbstractAction delAction = new AbstractAction(resources.getStringWithoutMnemonic(unnamed.z.c("")))
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					if (isOwnedByUser(entry.getName()))
					{
						// Remove local info associated with entry
						localCells.remove(entry);
						entry.clearLocal();

						// Update location
						if (entry.getLocation() == BrainCellEntry.BrainLocation.BOTH)
						{
							entry.setLocation(BrainCellEntry.BrainLocation.ONLINE);
							remoteCells.add(entry);
						}
						
						// Refresh
						refresh();
					}
				}
			};
			AbstractAction renameAction = new AbstractAction(resources.getStringWithoutMnemonic(unnamed.z.c("")))
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// Ask user for new name and update on confirmation
					String name = (String) Launcher.askInput(EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c("")), 
							EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c("")), JOptionPane.QUESTION_MESSAGE, null, entry.getName());
					if(!StringUtils2.isEmpty(name))
					{
						entry.rename(name);
						refresh();
					}
				}
			};
			AbstractAction moveAction = new AbstractAction(resources.getStringWithoutMnemonic(unnamed.z.c("")))
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// Ask user for a target folder and update on confirmation
					String target = null;
					String currenPath = entry.getPath();
					if(!StringUtils2.isEmpty(target = FileDialogs.chooseFileDialog(Launcher.getMainWindow().getFrame(), EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.c("")), currenPath)))
					{
						if(!target.equals(currenPath))
						{
							// Change folder and refresh
							entry.setPath(target);
							refresh();
						}
					}
				}
			};
			entry.setActions(delAction, renameAction, moveAction);
			
			// Set maximum size ratio
			entry.setMaximumSize(rowSize);
			
			// Add entry and spacing 
			listPanel.add(entry);
			visibleCount++;
			// add gap
			listPanel.add(Box.createVerticalStrut(rowGap));
		}
		
		// Add divider between local and remote cells
		JPanel divider = new JPanel();
		divider.setMaximumSize(new Dimension(690, 2));
		divider.setPreferredSize(new Dimension(690, 2));
		divider.setBackground(Color.black);
		listPanel.add(divider);
		divider = new JPanel();
		divider.setMaximumSize(new Dimension(1000, 2));
		divider.setPreferredSize(new Dimension(1000, 2));
		divider.setBackground(Color.black);
		listPanel.add(Box.createVerticalStrut(rowGap));
				
		// Add remote neurons
		for (Object item : sortedRemoteList)
		{
			BrainCellEntry entry = (BrainCellEntry) item;
			// Continue if the node doesn't match the filter
			if (filterText != null && !filterText.isEmpty()
					&& !entry.getName().toLowerCase().contains(filterText.toLowerCase()))
				continue;
			
			// No actions for remote nodes
			entry.setActions(null, null, null);
			
			// Set maximum size ratio
			entry.setMaximumSize(rowSize);
			
			// Add entry
			listPanel.add(entry);
			visibleCount++;
			// add gap
			listPanel.add(Box.createVerticalStrut(rowGap));
		}

		// Add filter search panel
		listPanel.add(Box.createGlue());
		listPanel.add(filterPanel);
		listPanel.add(Box.createVerticalStrut(rowGap));

		// Replace number of matches
		if (filterText != null && !filterText.isEmpty())
		{
			// Calculate number of hidden cells
			int hiddenCount = sortedRemoteList.size() + sortedLocalList.size() - visibleCount;
			
			// Update text
			countText = resources.getStringWithoutMnemonic(unnamed.z.c(""));
			countText = countText.replaceAll(unnamed.z.c(""), Integer.toString(hiddenCount));
			
			// Update text
			matchCountLabel.setText(countText);
			filterPanel.setVisible(true);
		}
		else
			filterPanel.setVisible(false);
					
		// Force layout update to reflect the new entries
		validate();
	}
	
	
	/**
	 * Asks user for confirmation about deleting local entry.
	 */
	private boolean isOwnedByUser(String nodeName)
	{
		// Ask user for confirmation
		EncodedStrings es = EncodedStrings.getInstance();
		String title = Launcher.getAppTitle();
		String message = es.getStringWithoutMnemonic(unnamed.z.c(""));
		message = es.replace(message, unnamed.z.c(""), nodeName);
		int answer = Launcher.askConfirm(message, title, 2);
		if (answer == JOptionPane.YES_OPTION)
			return true;
		return false;
	}

	private int visibleCount;
	private void startSearchTimer()
	{
		// Start thread that will reflect by refreshing and searching
		Thread waitForSearch = new Thread()
		{
			@Override
			public void run()
			{
				while (true)
				{
					try
					{
						// Sleep an iteration
						long sleepUnit = 200;
						while (true)
						{
							// Wait for the interval to expire; interruptions are ignored
							try
							{
								Thread.sleep(sleepUnit);
							}
							catch (Exception e)
							{
							}
							// Check if more keys were typed during the last interval
							filterText = searchField.getText();
							long delay = SEARCH_DELAY_MS;
							if(filterText != null && filterText.length() < 2)
								delay = SEARCH_DELAY_SHORT_MS;
							if (System.currentTimeMillis() - lastKeyTime >= delay)
							{
								// Allow a new search timer to be started
								searchPending = false;
								// Refresh 
								refresh();
								return;
							}
						}
					}
					catch (Exception e)
					{
						// Print and keep waiting
						System.out.println(e);
					}
				}
			}
		};
		waitForSearch.start();
	}
	
	private static final long UNUSED_UNIT_MS = 1L;
	/**
	 * The delay in MS after which the search is triggered, if the filter text is shorter than two characters
	 */
	private static final long SEARCH_DELAY_SHORT_MS = 2000L;
	/**
	 * The delay in MS after the last key release after which the search is triggered
	 */
	private static final long SEARCH_DELAY_MS = 1000L;
	/**
	 * The last time the user released a key in the search box
	 */
	private long lastKeyTime = 0;
	/**
	 * If a search timer thread is running
	 */
	private boolean searchPending = false;
	
	/**
	 * Updates the labels (to reflect current language). 
	 */
	public void updateLabels()
	{
		// Start building footer
		String sb;
		String helpText;
		if (Launcher.enabled)
		{
			sb = resources.getStringWithoutMnemonic(unnamed.z.c(""));
			sb = sb.replaceAll(unnamed.z.c(""), MainFrame.current.fullScreenFrame);
			sb = sb.replaceAll(unnamed.z.c(""), MainFrame.current.getUserName());
			helpText = resources.getStringWithoutMnemonic(unnamed.z.c(""));
		}
		else
		{
			sb = resources.getStringWithoutMnemonic(unnamed.z.c(""));
			helpText = resources.getStringWithoutMnemonic(unnamed.z.c(""));
		}
		// Finish footer
		titleLabel.setText(sb + unnamed.z.c(""));
		helpLabel.setText(helpText);
	}
}
