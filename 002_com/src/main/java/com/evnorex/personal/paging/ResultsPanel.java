package com.evnorex.personal.paging;

import com.evnorex.query.result.ConfigEntry;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.datepicker.DatePickerDialog;
import com.evnorex.personal.events.AttributeNode;
import com.evnorex.personal.events.ContentNode;
import com.evnorex.personal.events.ElementNode;
import com.evnorex.personal.events.EventNode;
import com.evnorex.personal.events.FlagNode;
import com.evnorex.personal.events.KindNode;
import com.evnorex.personal.events.LabelNode;
import com.evnorex.personal.events.MarkerNode;
import com.evnorex.personal.events.OptionNode;
import com.evnorex.personal.events.StyledNode;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.fileimport.ResultsListener;
import com.evnorex.personal.player.PlayerToolBar;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import unnamed.StringDecryptor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public final class ResultsPanel extends JPanel implements ComponentListener, ResultsHost {
	protected PlayerToolBar toolbar;
	protected Vector details;
	protected boolean expanded;
	protected Vector rows;
	protected static final int maxTabWidth = 20;
	MainFrame host;
	protected Vector listeners;
	protected int width;
	protected boolean compact;
	private Color textColor;
	protected static final String resourceKey = StringDecryptor.decrypt(""); //$NON-NLS-1$
	protected String title;
	protected static Color panelColor;
	private Color labelColor;
	private boolean enabled;
	protected boolean highlighted;
	protected boolean locked;
	
	public void updateLayout(int paramInt1, int count)
	{
		if (count > 1)
			rebuildRows(paramInt1);
		else
			rebuildRows(0);
	}

	public ResultsPanel(MainFrame host)
	{
		this.textColor = null;
		this.labelColor = null;
		this.enabled = true;

		this.host = host;

		this.title = StringDecryptor.decrypt(""); //$NON-NLS-1$
		this.toolbar = new PlayerToolBar(this);
		this.details = new Vector();
		this.rows = new Vector();
		this.listeners = new Vector();
		this.compact = false;
		this.expanded = false;
		this.locked = false;
		this.highlighted = false;
		this.width = 0;
		this.panelColor = SystemColor.window;
		if (FileDialogs.isSwingPlatform())
			this.panelColor = blendColors(SystemColor.control,
					SystemColor.window, 0.5D);
		this.textColor = SystemColor.windowText;

		this.labelColor = SystemColor.windowText;
		int i = this.labelColor.getRed();
		int j = this.labelColor.getGreen();
		int k = this.labelColor.getBlue();
		int i1 = 255;
		if (i > 128)
			i1 = 0;
		this.labelColor = new Color(i1, j, k);

		reload();
	}

	public int getRowCount()
	{
		return this.rows.size();
	}

	public void fireTextEvent(String paramString)
	{
		if (this.listeners.size() > 0)
		{
			LabelNode localLabelEvent = new LabelNode(this, paramString);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localLabelEvent);
				if (localLabelEvent.isDone())
					break;
			}
		}
	}

	public void setHighlighted(boolean paramBoolean)
	{
		this.highlighted = paramBoolean;
	}

	public void fireActionBack()
	{
		if (this.listeners.size() > 0)
		{
			KindNode localBackEvent = new KindNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localBackEvent);
				if (localBackEvent.isDone())
					break;
			}
		}
	}

	public void fireActionForward()
	{
		if (this.listeners.size() > 0)
		{
			EventNode localForwardEvent = new OptionNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localForwardEvent);
				if (localForwardEvent.isDone())
					break;
			}
		}
	}

	public void componentResized(ComponentEvent paramComponentEvent)
	{
		if ((paramComponentEvent.getSource() instanceof JScrollPane))
		{
			Dimension localDimension = getSize();
			Insets localInsets = getInsets();
			JScrollBar localJScrollBar = ((JScrollPane)paramComponentEvent.getSource())
					.getVerticalScrollBar();
			int i = localJScrollBar.getPreferredSize().width;
			int j = localDimension.width - localInsets.left
					- localInsets.right - i - i;
			if (j != this.width)
			{
				this.width = j;
				this.toolbar.rebuildLayout(this.width);

				for (int i2 = 0; i2 < this.rows.size(); i2++)
				{
					PagedListPanel localPagedListPanel = (PagedListPanel)this.rows
							.get(i2);
					localPagedListPanel.renderPage(this.width, true);
				}
				validate();
			}
		}
	}

	public void showEmptyState()
	{
		if (this.host != null)
		{
			this.host.reloadCurrentPage();
		}
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				ResultsPanel.this.removeAll();

				EncodedStrings localMessages = EncodedStrings.getInstance();

				ResultsPanel.this.setLayout(new BorderLayout());

				JPanel localJPanel1 = new JPanel();
				localJPanel1.setLayout(new BoxLayout(localJPanel1, 1));
				localJPanel1.setAlignmentX(0.5F);
				localJPanel1.setBackground(ResultsPanel.panelColor);
				localJPanel1.setBorder(BorderFactory.createEmptyBorder(25, 25, 25,
						25));

				JPanel localJPanel2 = new JPanel();
				JLabel localJLabel2 = new JLabel(localMessages
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
				localJLabel2
						.setFont(ResultsPanel.this.getFont().deriveFont(1, AffineTransform.getScaleInstance(1.1D, 1.1D)));
				localJLabel2.setForeground(textColor);
				localJPanel2.add(localJLabel2);
				localJPanel2.setBackground(ResultsPanel.panelColor);
				JPanel localJPanel3 = new JPanel();
				JLabel localJLabel3 = new JLabel(new ImageIcon(
						Launcher.getAppDataDir() + File.separator
								+ StringDecryptor.decrypt(""))); //$NON-NLS-1$ 
				localJLabel3
						.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
				localJPanel3.add(localJLabel3);

				localJPanel3.setBackground(ResultsPanel.panelColor);
				localJPanel1.add(localJPanel2);
				localJPanel1.add(localJPanel3);

				JPanel localJPanel4 = new JPanel();
				localJPanel4.setLayout(new FlowLayout(1));
				localJPanel4.setBackground(ResultsPanel.panelColor);
				localJPanel4.add(localJPanel1);

				ResultsPanel.this.add(localJPanel4, StringDecryptor.decrypt("")); //$NON-NLS-1$

				ResultsPanel.this.validate();
				ResultsPanel.this.repaintPanel();
			}
		});
	}

	public void setExpanded(boolean paramBoolean)
	{
		this.expanded = paramBoolean;
	}

	protected void rebuildRows(final int paramInt)
	{
		final ResultsPanel parentPanel = this;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (ResultsPanel.this.rows.size() == 0)
				{
					ResultsPanel.this.reloadDefault();
				}
				else
				{
					ResultsPanel.this.removeAll();
					ResultsPanel.this.setLayout(new BorderLayout());
					JScrollPane localJScrollPane = new JScrollPane();
					Dimension localDimension = ResultsPanel.this.getSize();
					Insets localInsets = ResultsPanel.this.getInsets();
					JScrollBar localJScrollBar = localJScrollPane
							.getVerticalScrollBar();
					int i = localJScrollBar.getPreferredSize().width;
					localJScrollBar.setUnitIncrement(25);
					ResultsPanel.this.width = (localDimension.width
							- localInsets.left - localInsets.right - i - i);
					ResultsPanel.this.toolbar
							.setShuffleControl(true, ResultsPanel.this.compact,
									true);
					ResultsPanel.this.toolbar.setRepeatControl(true,
							ResultsPanel.this.expanded, ResultsPanel.this.locked);
					ResultsPanel.this.toolbar.setVolumeControl(true,
							ResultsPanel.this.highlighted ? 1 : 0, true);
					ResultsPanel.this.toolbar.setPreviousControl(true, true);
					ResultsPanel.this.toolbar.setNextControl(
							ResultsPanel.this.enabled, true);
					ResultsPanel.this.toolbar
							.rebuildLayout(ResultsPanel.this.width);

					JPanel localJPanel1 = new JPanel();
					localJPanel1.setLayout(new BorderLayout());
					localJPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5,
							5, 5));
					localJPanel1.add(ResultsPanel.this.toolbar,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.add(localJPanel1,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					JPanel localJPanel4 = new JPanel();
					localJPanel4.setLayout(new BoxLayout(localJPanel4, 1));
					localJPanel4.setBackground(ResultsPanel.panelColor);
					JPanel localJPanel5 = new JPanel();
					localJPanel5.setLayout(new BorderLayout());
					localJPanel5.setBackground(ResultsPanel.panelColor);
					localJPanel5.add(localJPanel4,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					localJScrollPane.setViewportView(localJPanel5);
					ResultsPanel.this.add(localJScrollPane,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					
					if ((ResultsPanel.this.title.length() <= 0) && (ResultsPanel.this.details.size() <= 0))
					{
						localJPanel4.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
					}
					else
					{
						LinkListPanel localLinkListPanel = new LinkListPanel(parentPanel, 
								ResultsPanel.this.title.length() > 0 ? ResultsPanel.this.title : (String)null,
								ResultsPanel.this.details.size() > 0 ? ResultsPanel.this.details : (Vector)null);
						
						localJPanel4.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));

						localJPanel4.add(localLinkListPanel);
						localJPanel4.add(Box.createRigidArea(new Dimension(0, 5)));
					}
					
					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					int rowIndex;
					PagedListPanel localPagedListPanel;
					// page 0 shows every row, any other page only its own row
					if (paramInt == 0)
					{
						for (rowIndex = 0; rowIndex < ResultsPanel.this.rows.size(); rowIndex++)
						{
							localPagedListPanel = (PagedListPanel)ResultsPanel.this.rows
									.get(rowIndex);
							localJPanel4.add(localPagedListPanel);
							localPagedListPanel.renderPage(ResultsPanel.this.width,
									false);
							ResultsPanel.this.validate();
							ResultsPanel.this.repaintPanel();
						}
					}
					else
					{
						rowIndex = paramInt - 1;
						localPagedListPanel = (PagedListPanel)ResultsPanel.this.rows
								.get(rowIndex);
						localJPanel4.add(localPagedListPanel);
						localPagedListPanel.renderPage(ResultsPanel.this.width,
								false);
						ResultsPanel.this.validate();
						ResultsPanel.this.repaintPanel();
					}
					
					localJScrollPane.addComponentListener(parentPanel);
				}
			}
		});
	}

	public boolean isCollapsible()
	{
		return false;
	}

	public void fireItemEvent(Request paramLinkInfo, String paramString)
	{
		if (this.listeners.size() > 0)
		{
			AttributeNode localNodeEvent = new AttributeNode(paramLinkInfo,
					paramString);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(localNodeEvent);
		}
	}

	public void fireActionReset()
	{
		if (this.listeners.size() > 0)
		{
			EventNode localResetEvent = new KindNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localResetEvent);
				if (localResetEvent.isDone())
					break;
			}
		}
	}

	public void clearAll()
	{
		this.title = StringDecryptor.decrypt(""); //$NON-NLS-1$
		this.details.clear();
		this.rows.clear();
		this.compact = false;
		this.expanded = false;
		this.highlighted = false;

		if (this.host != null)
		{
			this.host.setSelectedIDs((com.evnorex.common.node.Node2[])null);
		}
		if (this.listeners.size() > 0)
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(null);
		reload();
	}

	public void showMessage(String paramString)
	{
		String str1 = EncodedStrings.getInstance()
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(str1, paramString);
	}

	public void fireModeChanged()
	{
		if (this.listeners.size() > 0)
		{
			FlagNode localModeEvent = new FlagNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localModeEvent);
				if (localModeEvent.isDone())
					break;
			}
		}
	}

	public boolean isLocked()
	{
		return this.locked;
	}

	public boolean isExpanded()
	{
		return this.expanded;
	}

	public boolean isHighlighted()
	{
		return this.highlighted;
	}

	public void fireSelectEvent(Request paramLinkInfo, String paramString)
	{
		if (this.listeners.size() > 0)
		{
			ElementNode localSelectEvent = new ElementNode(paramLinkInfo,
					paramString);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(localSelectEvent);
		}
	}

	public void componentMoved(ComponentEvent paramComponentEvent)
	{
	}

	public static Color blendColors(Color paramColor1, Color paramColor2,
			double paramDouble)
	{
		int i = (int)(paramColor1.getRed() * paramDouble + paramColor2.getRed()
				* (1.0D - paramDouble));
		int j = (int)(paramColor1.getGreen() * paramDouble
				+ paramColor2.getGreen() * (1.0D - paramDouble));
		int k = (int)(paramColor1.getBlue() * paramDouble + paramColor2
				.getBlue() * (1.0D - paramDouble));
		return new Color(i, j, k);
	}

	public void repaintPanel()
	{
		java.awt.Graphics g = getGraphics();
		if (g != null)
		{
			try
			{
				update(g);
			}
			finally
			{
				g.dispose();
			}
		}
	}

	public void componentShown(ComponentEvent paramComponentEvent)
	{
	}

	public void setLocked(boolean paramBoolean)
	{
		if (this.locked != paramBoolean)
		{
			this.locked = paramBoolean;
			if (this.rows.size() > 0)
			{
				this.toolbar.setRepeatControl(true, this.expanded,
						this.locked);
				this.toolbar.rebuildLayout(this.width);
			}
		}
	}

	public void showDetailDialog()
	{
		DatePickerDialog localSummaryDialog = new DatePickerDialog(this.host, this);
		localSummaryDialog.show();
		
		repaintPanel();
		if ((localSummaryDialog.isConfirmed()) && (this.listeners.size() > 0)) {
			StyledNode localStyleEvent = new StyledNode(
					this, localSummaryDialog.getLabel(),
					localSummaryDialog.getThought(),
					localSummaryDialog.getDate(),
					localSummaryDialog.getSummary());
			
			localStyleEvent.setUsingToday(localSummaryDialog.isUsingToday());
			localStyleEvent.setVisible(localSummaryDialog.hasDateSet());
			localStyleEvent.setDateCleared(localSummaryDialog
					.isDateCleared());
			localStyleEvent.setValid(localSummaryDialog.isValid());
			localStyleEvent.setHasText(localSummaryDialog.hasText());
			localStyleEvent.setDayPicked(localSummaryDialog.isDayPicked());
			
			for (int i = 0; i < this.listeners.size(); i++) {
				((ResultsListener)this.listeners.get(i)).attachTo(localStyleEvent);
				if (localStyleEvent.isDone())
					break;
			}
		}
	}

	private void buildDetailView(final String paramString1,
			final String paramString2)
	{
		final ResultsPanel localPanelReference = this;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				ResultsPanel.this.removeAll();
				ResultsPanel.this.setLayout(new BorderLayout());
				
				if (ResultsPanel.this.compact) {
					ResultsPanel.this.toolbar.setShuffleControl(true,
							ResultsPanel.this.compact, true);
				} else {
					ResultsPanel.this.toolbar.setShuffleControl(false,
							ResultsPanel.this.compact, true);
				}
				
				if (ResultsPanel.this.expanded) {
					ResultsPanel.this.toolbar.setRepeatControl(true,
							ResultsPanel.this.expanded, ResultsPanel.this.locked);
				} else {
					ResultsPanel.this.toolbar.setRepeatControl(false,
							ResultsPanel.this.expanded, ResultsPanel.this.locked);
				}
				
				ResultsPanel.this.toolbar.setVolumeControl(false,
						ResultsPanel.this.highlighted ? 1 : 0, true);
				
				ResultsPanel.this.toolbar.setNextControl(
						ResultsPanel.this.enabled, true);
				
				if (ResultsPanel.this.rows.size() > 0) {
					ResultsPanel.this.toolbar.setPreviousControl(true, true);
				} else {
					ResultsPanel.this.toolbar.setPreviousControl(false, true);
				}
				
				ResultsPanel.this.toolbar
						.rebuildLayout(ResultsPanel.this.width);

				JPanel localJPanel1 = new JPanel();
				localJPanel1.setLayout(new BorderLayout());
				localJPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5,
						5));
				localJPanel1.add(ResultsPanel.this.toolbar,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				ResultsPanel.this.add(localJPanel1,
						StringDecryptor.decrypt("")); //$NON-NLS-1$

				JPanel localJPanel3 = new JPanel();
				localJPanel3.setLayout(new BorderLayout());
				localJPanel3.setBackground(ResultsPanel.panelColor);
				JPanel localJPanel4 = new JPanel();
				localJPanel4.setLayout(new BorderLayout());
				localJPanel4.setBackground(ResultsPanel.panelColor);
				JPanel localJPanel5 = new JPanel();
				localJPanel5.setLayout(new BoxLayout(localJPanel5, 1));

				localJPanel5.setBorder(BorderFactory.createEmptyBorder(5, 5, 5,
						5));

				localJPanel5.setBackground(ResultsPanel.panelColor);
				JLabel localJLabel1 = new JLabel(paramString1);
				localJLabel1.setFont(localJLabel1.getFont().deriveFont(
						1));
				localJLabel1.setForeground(ResultsPanel.this.labelColor);
				
				JLabel localJLabel2 = new JLabel(paramString2);
				localJLabel2.setFont(localJLabel2.getFont().deriveFont(
						0));
				localJLabel2.setForeground(ResultsPanel.this.textColor);
				
				localJPanel5.add(localJLabel1);
				localJPanel5.add(localJLabel2);
				localJPanel4.add(localJPanel5,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				localJPanel3.add(localJPanel4, StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				if ((ResultsPanel.this.details.size() > 0)
						&& (!ResultsPanel.this.compact)) {
					JPanel localJPanel6 = new JPanel();
					localJPanel6.setLayout(new BorderLayout());
					localJPanel6.setBackground(ResultsPanel.panelColor);
					LinkListPanel localLinkListPanel = new LinkListPanel(
							localPanelReference, ResultsPanel.this.details);
					localJPanel6.add(localLinkListPanel,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					localJPanel3.add(localJPanel6,
							StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				
				ResultsPanel.this.add(new JScrollPane(localJPanel3),
						StringDecryptor.decrypt("")); //$NON-NLS-1$

				ResultsPanel.this.validate();
			}
		});
	}

	public void validate()
	{
		super.validate();

		// keep an enclosing tab pane from claiming more width than this limit
		Container localContainer = getParent();
		if ((localContainer != null) && ((localContainer instanceof JTabbedPane)))
		{
			JTabbedPane localJTabbedPane = (JTabbedPane)localContainer;

			Dimension localDimension1 = localJTabbedPane.getMinimumSize();
			Dimension localDimension2 = localJTabbedPane.getPreferredSize();

			if (localDimension1.width > maxTabWidth)
			{
				localDimension1.width = maxTabWidth;
				localJTabbedPane.setMinimumSize(localDimension1);
			}
			if (localDimension2.width > maxTabWidth)
			{
				localDimension2.width = maxTabWidth;
				localJTabbedPane.setPreferredSize(localDimension2);
			}
		}
	}

	public void fireOptionZero()
	{
		if (this.listeners.size() > 0)
		{
			OptionNode localOptionEvent = new OptionNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localOptionEvent);
				if (localOptionEvent.isDone())
					break;
			}
		}
	}

	public void fireClick()
	{
		if (this.listeners.size() > 0)
		{
			MarkerNode localClickEvent = new MarkerNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localClickEvent);
				if (localClickEvent.isDone())
					break;
			}
		}
	}

	public void componentHidden(ComponentEvent paramComponentEvent)
	{
	}

	public boolean isCompact()
	{
		return this.compact;
	}

	public void loadContent(final Entry paramGroupInfo)
	{
		final ResultsPanel localPanelReference = this;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				ResultsPanel.this.title = StringDecryptor.decrypt(""); //$NON-NLS-1$
				ResultsPanel.this.details.clear();
				ResultsPanel.this.rows.clear();

				if (paramGroupInfo != null)
				{
					EncodedStrings localMessages = EncodedStrings.getInstance();

					ResultsPanel.this.title = paramGroupInfo.getTitle();
					for (int k = 0; k < paramGroupInfo.getDetailCount(); k++)
					{
						ResultsPanel.this.details.add(paramGroupInfo.getDetail(k));
					}
					if (paramGroupInfo.getItemCount() > 0)
					{
						boolean bool1 = Launcher
								.getMainWindow().settings.appContext;
						int m = Launcher.getMainWindow().settings.pageSize;
						if (bool1)
						{
							ResultsPanel.this.rows.add(new PagedListPanel(localPanelReference, 
									1, localMessages
											.getStringWithoutMnemonic(StringDecryptor.decrypt("")), m, paramGroupInfo, ResultsPanel.this.host)); //$NON-NLS-1$
							
						}
						else
						{
							int j = 1;
							ConfigEntry localConfigEntry;
							
							if ((paramGroupInfo.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
									&& (null != (localConfigEntry = paramGroupInfo
											.getAttribute(StringDecryptor.decrypt("")))) && (localConfigEntry.size() > 0)) //$NON-NLS-1$
							{
								ResultsPanel.this.rows.add(new PagedListPanel(localPanelReference, 
										j++, localMessages
												.getStringWithoutMnemonic(StringDecryptor.decrypt("")), m, localConfigEntry, ResultsPanel.this.host)); //$NON-NLS-1$

							}

							if (!paramGroupInfo
									.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
							{
							}
							else if ((localConfigEntry = paramGroupInfo
									.getAttribute(StringDecryptor.decrypt(""))) != null && localConfigEntry.size() > 0) //$NON-NLS-1$
							{
								ResultsPanel.this.rows.add(new PagedListPanel(localPanelReference, 
										j++, localMessages
												.getStringWithoutMnemonic(StringDecryptor.decrypt("")), m, localConfigEntry, ResultsPanel.this.host)); //$NON-NLS-1$

							}

							if (FileDialogs.isSwingPlatform())
								if (paramGroupInfo
										.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
								{
									
									if (null != (localConfigEntry = paramGroupInfo
											.getAttribute(StringDecryptor.decrypt(""))) && localConfigEntry.size() > 0) //$NON-NLS-1$
									{
										ResultsPanel.this.rows.add(new PagedListPanel(localPanelReference, 
												j++, localMessages
														.getStringWithoutMnemonic(StringDecryptor.decrypt("")), m, localConfigEntry, ResultsPanel.this.host)); //$NON-NLS-1$

									}
								}

							if (FileDialogs.isSwingPlatform())
							{
								if (paramGroupInfo
										.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
								{
									
									if (null != (localConfigEntry = paramGroupInfo
											.getAttribute(StringDecryptor.decrypt(""))) && localConfigEntry.size() > 0) //$NON-NLS-1$
									{
										ResultsPanel.this.rows.add(new PagedListPanel(localPanelReference, 
												j++, localMessages
														.getStringWithoutMnemonic(StringDecryptor.decrypt("")), m, localConfigEntry, ResultsPanel.this.host)); //$NON-NLS-1$

									}
								}
							}
						}
					}

				}

				ResultsPanel.this.rebuildRows(0);

				// hand the nodes behind every listed request to the host window
				if ((ResultsPanel.this.host != null) && (paramGroupInfo != null)) {
					Vector localVector = new Vector();
					Object localObject1 = paramGroupInfo.getNodes();
					while (((Enumeration)localObject1).hasMoreElements()) { ConfigEntry localGroup = (ConfigEntry)((Enumeration)localObject1).nextElement();

						
						for (Iterator localIterator = localGroup.getRequests(); localIterator
								.hasNext();)
						{
							Request localLinkInfo = (Request)localIterator
									.next();

							com.evnorex.common.node.Node2 localNode2 = null;

							String str = localLinkInfo.getTag();
							if (str == null)
								localNode2 = (com.evnorex.common.node.Node2)localLinkInfo.getNode();
							else if ((str.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(str.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(str.equals(StringDecryptor.decrypt("")))) //$NON-NLS-1$
							{
								localNode2 = PersonalFacade
										.parseKey(localLinkInfo.getValue());
							}
							else if ((str.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(str.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(str.equals(StringDecryptor.decrypt("")))) //$NON-NLS-1$
							{
								localNode2 = PersonalFacade
										.parseKey(localLinkInfo.getChild(StringDecryptor.decrypt("")).getId()); //$NON-NLS-1$
							}
							else if ((!FileDialogs.isSwingPlatform())
									|| (!str.equals(StringDecryptor.decrypt(""))) && (!str.equals(StringDecryptor.decrypt(""))) && (!str.equals(StringDecryptor.decrypt(""))))
							{
								System.err.println(StringDecryptor.decrypt("") + str); //$NON-NLS-1$
							}
							localVector.add(localNode2);
						}
					}
					ResultsPanel.this.host.setSelectedIDs((com.evnorex.common.node.Node2[])localVector.toArray(new com.evnorex.common.node.Node2[0]));
				}
			}
		});
	}

	public void addListener(ResultsListener paramDefaultZListener) {
		if ((paramDefaultZListener != null) && (!this.listeners.contains(paramDefaultZListener))) {
			this.listeners.add(paramDefaultZListener); }
	}

	public void fireRefresh()
	{
		if (this.listeners.size() > 0)
		{
			MarkerNode localRefreshEvent = new MarkerNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localRefreshEvent);
				if (localRefreshEvent.isDone())
					break;
			}
		}
	}

	public void showTitle(String paramString)
	{
		String paramString1 = EncodedStrings.getInstance()
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(paramString1, paramString);
	}

	public void setCompact(boolean paramBoolean)
	{
		this.compact = paramBoolean;
	}

	public void fireValueEvent(Request paramLinkInfo, String paramString)
	{
		if (this.listeners.size() > 0)
		{
			ContentNode localValueEvent = new ContentNode(paramLinkInfo,
					paramString);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(localValueEvent);
		}
	}

	
	public void reload()
	{
		EncodedStrings localMessages = EncodedStrings.getInstance();
		String str1 = localMessages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		String str2 = localMessages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(str1, str2);
	}

	public void fireModeReset()
	{
		if (this.listeners.size() > 0)
		{
			FlagNode localModeEvent = new FlagNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(localModeEvent);
				if (localModeEvent.isDone())
					break;
			}
		}
	}

	public void reloadDefault()
	{
		EncodedStrings localMessages = EncodedStrings.getInstance();
		String str1 = localMessages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		String str2 = localMessages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(str1, str2);
	}


	public void onVisibilityChanged(boolean paramBoolean)
	{
	}
}
