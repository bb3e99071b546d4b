/*
 * Shows query results as a Swing panel, and falls back to a heading-and-message view when there
 * are no result rows. loadContent copies a title, details and one PagedListPanel per non-empty
 * result section out of an Entry, then rebuildRows lays out a toolbar, an optional link list and
 * the chosen rows inside a scroll pane. Every rebuild is posted with SwingUtilities.invokeLater,
 * so it runs on the event dispatch thread after the caller returns and reads whatever flags and
 * vectors hold at that moment. The fire methods turn user actions into event nodes and hand them
 * to registered ResultsListener objects in order, and most of them stop at the first listener that
 * marks the node done.
 */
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
import java.awt.Font;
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

/**
 * Implements ComponentListener only so it can be registered on the scroll pane that rebuildRows
 * creates; only componentResized does any work.
 */
public final class ResultsPanel extends JPanel implements ComponentListener, ResultsHost {
	/**
	 * Created once in the constructor and reused; each rebuild sets its controls again and adds it
	 * to a new wrapper panel, so its settings always come from the current flags.
	 */
	protected PlayerToolBar toolbar;
	/**
	 * Detail objects copied from the loaded Entry; when non-empty they are passed to LinkListPanel
	 * above the rows or beside the message text.
	 */
	protected Vector details;
	protected boolean expanded;
	/**
	 * PagedListPanel instances in section order; rebuildRows shows the element at index i as page
	 * i + 1, or every element for page 0.
	 */
	protected Vector rows;
	/**
	 * Upper bound in pixels that validate applies to the minimum and preferred widths of a
	 * JTabbedPane parent.
	 */
	protected static final int maxTabWidth = 20;
	MainFrame host;
	/**
	 * Listeners in the order they were added, with no duplicates because addListener checks; every
	 * fire method walks this order.
	 */
	protected Vector listeners;
	/**
	 * Usable content width: panel width minus left and right insets minus twice the vertical
	 * scrollbar's preferred width. For example, 600 wide with insets 5 and 5 and a 17-pixel bar
	 * gives 600 - 10 - 34 = 556. It stays 0 until the first row layout or resize.
	 */
	protected int width;
	protected boolean compact;
	private Color textColor;
	protected static final String resourceKey = StringDecryptor.decrypt(""); //$NON-NLS-1$
	protected String title;
	/**
	 * Background for every generated sub-panel; because it is static, all instances share it and
	 * each constructor call sets it again.
	 */
	protected static Color panelColor;
	/**
	 * Colour of the bold heading in the detail view, derived from the system text colour in the
	 * constructor.
	 */
	private Color labelColor;
	private boolean enabled;
	protected boolean highlighted;
	protected boolean locked;
	
	/**
	 * Chooses what rebuildRows shows: with more than one section only page pageId appears,
	 * otherwise page 0, which lists every row. For example, count 3 and pageId 2 show only
	 * rows[1], while count 1 shows all rows whatever pageId is.
	 */
	public void updateLayout(int pageId, int count)
	{
		if (count > 1)
			rebuildRows(pageId);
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
		// The default background is the window colour; when FileDialogs.isSwingPlatform is true it
		// becomes an even 50/50 blend of the control and window colours.
		this.panelColor = SystemColor.window;
		if (FileDialogs.isSwingPlatform())
			this.panelColor = blendColors(SystemColor.control,
					SystemColor.window, 0.5D);
		this.textColor = SystemColor.windowText;

		// The label colour keeps the green and blue of the window text colour and flips red to the
		// opposite end: 0 when red is above 128, else 255. Black text (0,0,0) gives (255,0,0), and
		// white text (255,255,255) gives (0,255,255).
		this.labelColor = SystemColor.windowText;
		int red = this.labelColor.getRed();
		int green = this.labelColor.getGreen();
		int blue = this.labelColor.getBlue();
		int newRed = 255;
		if (red > 128)
			newRed = 0;
		this.labelColor = new Color(newRed, green, blue);

		// Posts the default heading-and-message view; because buildDetailView uses invokeLater, it
		// is built after the constructor has returned.
		reload();
	}

	public int getRowCount()
	{
		return this.rows.size();
	}

	/**
	 * Wraps the text in a LabelNode and passes it to each listener in turn, stopping as soon as
	 * one listener sets the node done.
	 */
	public void fireTextEvent(String text)
	{
		if (this.listeners.size() > 0)
		{
			LabelNode labelEvent = new LabelNode(this, text);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(labelEvent);
				if (labelEvent.isDone())
					break;
			}
		}
	}

	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}

	/**
	 * Sends a KindNode with code 0; fireActionReset sends the same node type with code 1.
	 */
	public void fireActionBack()
	{
		if (this.listeners.size() > 0)
		{
			KindNode backEvent = new KindNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(backEvent);
				if (backEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Sends an OptionNode with code 1, the same node type that fireOptionZero sends with code 0,
	 * and stops at the first listener that marks it done.
	 */
	public void fireActionForward()
	{
		if (this.listeners.size() > 0)
		{
			EventNode forwardEvent = new OptionNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(forwardEvent);
				if (forwardEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Only events from a JScrollPane are handled, and rebuildRows registers this panel only on its
	 * own scroll pane. The width formula matches rebuildRows, and rows are re-rendered only when
	 * the width actually changes, so resize events that keep the same width cost nothing.
	 */
	public void componentResized(ComponentEvent e)
	{
		if ((e.getSource() instanceof JScrollPane))
		{
			Dimension size = getSize();
			Insets insets = getInsets();
			JScrollBar scrollBar = ((JScrollPane)e.getSource())
					.getVerticalScrollBar();
			int barWidth = scrollBar.getPreferredSize().width;
			int newWidth = size.width - insets.left
					- insets.right - barWidth - barWidth;
			if (newWidth != this.width)
			{
				this.width = newWidth;
				this.toolbar.rebuildLayout(this.width);

				for (int rowIndex = 0; rowIndex < this.rows.size(); rowIndex++)
				{
					PagedListPanel listPanel = (PagedListPanel)this.rows
							.get(rowIndex);
					// Passes true here, whereas the first layout in rebuildRows passes false for
					// the same argument.
					listPanel.renderPage(this.width, true);
				}
				validate();
			}
		}
	}

	/**
	 * Asks the host to reload its current page straight away, then posts a runnable that replaces
	 * all content with a centred bold message and an image.
	 */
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

				EncodedStrings messages = EncodedStrings.getInstance();

				ResultsPanel.this.setLayout(new BorderLayout());

				JPanel contentPanel = new JPanel();
				contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
				contentPanel.setAlignmentX(CENTER_ALIGNMENT);
				contentPanel.setBackground(ResultsPanel.panelColor);
				contentPanel.setBorder(BorderFactory.createEmptyBorder(25, 25, 25,
						25));

				JPanel messagePanel = new JPanel();
				JLabel messageLabel = new JLabel(messages
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""))); //$NON-NLS-1$
				messageLabel
						.setFont(ResultsPanel.this.getFont().deriveFont(Font.BOLD, AffineTransform.getScaleInstance(1.1D, 1.1D)));
				messageLabel.setForeground(textColor);
				messagePanel.add(messageLabel);
				messagePanel.setBackground(ResultsPanel.panelColor);
				JPanel imagePanel = new JPanel();
				// The image is read from a file name joined to the application data directory with
				// the platform separator.
				JLabel imageLabel = new JLabel(new ImageIcon(
						Launcher.getAppDataDir() + File.separator
								+ StringDecryptor.decrypt(""))); //$NON-NLS-1$ 
				imageLabel
						.setBorder(BorderFactory.createEmptyBorder(15, 0, 0, 0));
				imagePanel.add(imageLabel);

				imagePanel.setBackground(ResultsPanel.panelColor);
				contentPanel.add(messagePanel);
				contentPanel.add(imagePanel);

				JPanel centerPanel = new JPanel();
				centerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
				centerPanel.setBackground(ResultsPanel.panelColor);
				centerPanel.add(contentPanel);

				ResultsPanel.this.add(centerPanel, StringDecryptor.decrypt("")); //$NON-NLS-1$

				ResultsPanel.this.validate();
				// repaintPanel paints at once through update rather than queuing a repaint.
				ResultsPanel.this.repaintPanel();
			}
		});
	}

	public void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	/**
	 * Builds the populated view on the event dispatch thread. Page 0 shows every row, and page n
	 * shows only rows[n - 1]. With no rows it shows the default message through reloadDefault
	 * instead.
	 */
	protected void rebuildRows(final int page)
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
					JScrollPane scrollPane = new JScrollPane();
					Dimension size = ResultsPanel.this.getSize();
					Insets insets = ResultsPanel.this.getInsets();
					JScrollBar scrollBar = scrollPane
							.getVerticalScrollBar();
					int barWidth = scrollBar.getPreferredSize().width;
					scrollBar.setUnitIncrement(25);
					// Width is worked out from the panel's size at the moment the runnable runs,
					// with the same formula componentResized uses later.
					ResultsPanel.this.width = (size.width
							- insets.left - insets.right - barWidth - barWidth);
					// Shuffle, repeat, volume and previous are all passed true as their first
					// argument here, while next follows the enabled field; the other arguments
					// copy compact, expanded, locked and highlighted (as 1 or 0).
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

					JPanel toolbarPanel = new JPanel();
					toolbarPanel.setLayout(new BorderLayout());
					toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 5,
							5, 5));
					toolbarPanel.add(ResultsPanel.this.toolbar,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.add(toolbarPanel,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					JPanel rowsPanel = new JPanel();
					rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
					rowsPanel.setBackground(ResultsPanel.panelColor);
					JPanel viewPanel = new JPanel();
					viewPanel.setLayout(new BorderLayout());
					viewPanel.setBackground(ResultsPanel.panelColor);
					viewPanel.add(rowsPanel,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					scrollPane.setViewportView(viewPanel);
					ResultsPanel.this.add(scrollPane,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					
					// A link list is added only when there is a title or details; the empty one is
					// passed as null. Without a link list the rows get a 5-pixel border on all
					// sides; with one, the top border drops to 0 because the link list sits on
					// top.
					if ((ResultsPanel.this.title.length() <= 0) && (ResultsPanel.this.details.size() <= 0))
					{
						rowsPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
					}
					else
					{
						LinkListPanel linkListPanel = new LinkListPanel(parentPanel, 
								ResultsPanel.this.title.length() > 0 ? ResultsPanel.this.title : (String)null,
								ResultsPanel.this.details.size() > 0 ? ResultsPanel.this.details : (Vector)null);
						
						rowsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));

						rowsPanel.add(linkListPanel);
						// Rigid area that leaves a 5-pixel gap between the link list and the first
						// row.
						rowsPanel.add(Box.createRigidArea(new Dimension(0, 5)));
					}
					
					ResultsPanel.this.validate();
					ResultsPanel.this.repaintPanel();
					int rowIndex;
					PagedListPanel listPanel;
					// page 0 shows every row, any other page only its own row
					if (page == 0)
					{
						for (rowIndex = 0; rowIndex < ResultsPanel.this.rows.size(); rowIndex++)
						{
							listPanel = (PagedListPanel)ResultsPanel.this.rows
									.get(rowIndex);
							rowsPanel.add(listPanel);
							listPanel.renderPage(ResultsPanel.this.width,
									false);
							ResultsPanel.this.validate();
							ResultsPanel.this.repaintPanel();
						}
					}
					else
					{
						// Page numbers start at 1, so page 2 shows rows[1].
						rowIndex = page - 1;
						listPanel = (PagedListPanel)ResultsPanel.this.rows
								.get(rowIndex);
						rowsPanel.add(listPanel);
						listPanel.renderPage(ResultsPanel.this.width,
								false);
						ResultsPanel.this.validate();
						ResultsPanel.this.repaintPanel();
					}
					
					// The listener is attached only after the rows are in place, so later resizes
					// of this scroll pane re-render the rows that were just added.
					scrollPane.addComponentListener(parentPanel);
				}
			}
		});
	}

	public boolean isCollapsible()
	{
		return false;
	}

	/**
	 * Unlike most fire methods, this one does not check isDone: every listener receives the
	 * AttributeNode, and its source is the request rather than this panel.
	 */
	public void fireItemEvent(Request request, String text)
	{
		if (this.listeners.size() > 0)
		{
			AttributeNode itemEvent = new AttributeNode(request,
					text);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(itemEvent);
		}
	}

	public void fireActionReset()
	{
		if (this.listeners.size() > 0)
		{
			EventNode resetEvent = new KindNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(resetEvent);
				if (resetEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Resets content and the compact, expanded and highlighted flags but leaves locked unchanged.
	 * It clears the host's selection, calls attachTo(null) on each listener, and then posts the
	 * default view.
	 */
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

	/**
	 * Shows the message under a fixed localized heading through the same detail view that reload
	 * uses.
	 */
	public void showMessage(String message)
	{
		String heading = EncodedStrings.getInstance()
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(heading, message);
	}

	public void fireModeChanged()
	{
		if (this.listeners.size() > 0)
		{
			FlagNode modeEvent = new FlagNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(modeEvent);
				if (modeEvent.isDone())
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

	/**
	 * Like fireItemEvent, this delivers an ElementNode to every listener without checking isDone.
	 */
	public void fireSelectEvent(Request request, String text)
	{
		if (this.listeners.size() > 0)
		{
			ElementNode selectEvent = new ElementNode(request,
					text);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(selectEvent);
		}
	}

	/**
	 * componentMoved, componentShown and componentHidden are empty; only resizing matters to this
	 * panel.
	 */
	public void componentMoved(ComponentEvent e)
	{
	}

	/**
	 * Mixes each channel by weight, with value as the weight of c1 and the int cast dropping any
	 * fraction. For c1 red 201, c2 red 100 and value 0.5: 100.5 + 50 = 150.5, which gives 150. A
	 * value outside 0 to 1 can push a channel outside 0 to 255, and java.awt.Color rejects that
	 * with IllegalArgumentException.
	 */
	public static Color blendColors(Color c1, Color c2,
			double value)
	{
		int r = (int)(c1.getRed() * value + c2.getRed()
				* (1.0D - value));
		int g = (int)(c1.getGreen() * value
				+ c2.getGreen() * (1.0D - value));
		int b = (int)(c1.getBlue() * value + c2
				.getBlue() * (1.0D - value));
		return new Color(r, g, b);
	}

	/**
	 * Paints right away on the caller's thread; getGraphics returns null while the panel is not
	 * displayable, and then nothing happens. The finally block releases the graphics context even
	 * if update throws.
	 */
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

	public void componentShown(ComponentEvent e)
	{
	}

	/**
	 * Acts only when the value changes. The toolbar is updated at once only while rows exist;
	 * otherwise the next rebuild picks up the new value, because both layouts pass locked to
	 * setRepeatControl.
	 */
	public void setLocked(boolean locked)
	{
		if (this.locked != locked)
		{
			this.locked = locked;
			if (this.rows.size() > 0)
			{
				this.toolbar.setRepeatControl(true, this.expanded,
						this.locked);
				this.toolbar.rebuildLayout(this.width);
			}
		}
	}

	/**
	 * Reads the dialog once show() returns. If it was confirmed and any listener exists, the
	 * dialog's label, thought, date, summary and its six flags are copied into a StyledNode, which
	 * is delivered until a listener marks it done.
	 */
	public void showDetailDialog()
	{
		DatePickerDialog dialog = new DatePickerDialog(this.host, this);
		dialog.show();
		
		// Repaints at once so the area the dialog covered is redrawn before the listeners run.
		repaintPanel();
		if ((dialog.isConfirmed()) && (this.listeners.size() > 0)) {
			StyledNode styleEvent = new StyledNode(
					this, dialog.getLabel(),
					dialog.getThought(),
					dialog.getDate(),
					dialog.getSummary());
			
			styleEvent.setUsingToday(dialog.isUsingToday());
			styleEvent.setVisible(dialog.hasDateSet());
			styleEvent.setDateCleared(dialog
					.isDateCleared());
			styleEvent.setValid(dialog.isValid());
			styleEvent.setHasText(dialog.hasText());
			styleEvent.setDayPicked(dialog.isDayPicked());
			
			for (int i = 0; i < this.listeners.size(); i++) {
				((ResultsListener)this.listeners.get(i)).attachTo(styleEvent);
				if (styleEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Builds the text view used for the default, message and title screens on the event dispatch
	 * thread. Shuffle is enabled only when compact, repeat only when expanded, volume is always
	 * disabled, and previous only when rows exist.
	 */
	private void buildDetailView(final String heading,
			final String message)
	{
		final ResultsPanel parentPanel = this;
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
				
				// Uses the stored width, which is still 0 if no row layout or resize has happened
				// yet.
				ResultsPanel.this.toolbar
						.rebuildLayout(ResultsPanel.this.width);

				JPanel toolbarPanel = new JPanel();
				toolbarPanel.setLayout(new BorderLayout());
				toolbarPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5,
						5));
				toolbarPanel.add(ResultsPanel.this.toolbar,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				ResultsPanel.this.add(toolbarPanel,
						StringDecryptor.decrypt("")); //$NON-NLS-1$

				JPanel contentPanel = new JPanel();
				contentPanel.setLayout(new BorderLayout());
				contentPanel.setBackground(ResultsPanel.panelColor);
				JPanel textWrapper = new JPanel();
				textWrapper.setLayout(new BorderLayout());
				textWrapper.setBackground(ResultsPanel.panelColor);
				JPanel textPanel = new JPanel();
				textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));

				textPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5,
						5));

				textPanel.setBackground(ResultsPanel.panelColor);
				JLabel headingLabel = new JLabel(heading);
				headingLabel.setFont(headingLabel.getFont().deriveFont(
						Font.BOLD));
				headingLabel.setForeground(ResultsPanel.this.labelColor);
				
				JLabel messageLabel = new JLabel(message);
				messageLabel.setFont(messageLabel.getFont().deriveFont(
						Font.PLAIN));
				messageLabel.setForeground(ResultsPanel.this.textColor);
				
				textPanel.add(headingLabel);
				textPanel.add(messageLabel);
				textWrapper.add(textPanel,
						StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				contentPanel.add(textWrapper, StringDecryptor.decrypt("")); //$NON-NLS-1$
				
				// The link list of details appears only when there are details and the panel is
				// not compact.
				if ((ResultsPanel.this.details.size() > 0)
						&& (!ResultsPanel.this.compact)) {
					JPanel linksPanel = new JPanel();
					linksPanel.setLayout(new BorderLayout());
					linksPanel.setBackground(ResultsPanel.panelColor);
					LinkListPanel linkListPanel = new LinkListPanel(
							parentPanel, ResultsPanel.this.details);
					linksPanel.add(linkListPanel,
							StringDecryptor.decrypt("")); //$NON-NLS-1$

					contentPanel.add(linksPanel,
							StringDecryptor.decrypt("")); //$NON-NLS-1$
				}
				
				ResultsPanel.this.add(new JScrollPane(contentPanel),
						StringDecryptor.decrypt("")); //$NON-NLS-1$

				ResultsPanel.this.validate();
			}
		});
	}

	/**
	 * After normal validation, limits a JTabbedPane parent to maxTabWidth. For example, a
	 * preferred width of 300 becomes 20, while a minimum width of 0 is left as is. Widths at or
	 * below the limit are not touched, and other parent types are ignored.
	 */
	public void validate()
	{
		super.validate();

		// keep an enclosing tab pane from claiming more width than this limit
		Container parent = getParent();
		if ((parent != null) && ((parent instanceof JTabbedPane)))
		{
			JTabbedPane tabbedPane = (JTabbedPane)parent;

			Dimension minimumSize = tabbedPane.getMinimumSize();
			Dimension preferredSize = tabbedPane.getPreferredSize();

			if (minimumSize.width > maxTabWidth)
			{
				minimumSize.width = maxTabWidth;
				tabbedPane.setMinimumSize(minimumSize);
			}
			if (preferredSize.width > maxTabWidth)
			{
				preferredSize.width = maxTabWidth;
				tabbedPane.setPreferredSize(preferredSize);
			}
		}
	}

	public void fireOptionZero()
	{
		if (this.listeners.size() > 0)
		{
			OptionNode optionEvent = new OptionNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(optionEvent);
				if (optionEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Sends a MarkerNode with code 0; fireRefresh sends the same node type with code 1.
	 */
	public void fireClick()
	{
		if (this.listeners.size() > 0)
		{
			MarkerNode clickEvent = new MarkerNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(clickEvent);
				if (clickEvent.isDone())
					break;
			}
		}
	}

	public void componentHidden(ComponentEvent e)
	{
	}

	public boolean isCompact()
	{
		return this.compact;
	}

	/**
	 * Runs on the event dispatch thread and first empties the title, details and rows, so a null
	 * entry leads to the empty default view. When the appContext setting is on, one row covers the
	 * whole entry. Otherwise up to four sections are read from the entry's attributes, and each
	 * becomes a row only if it is present and non-empty.
	 */
	public void loadContent(final Entry entry)
	{
		final ResultsPanel parentPanel = this;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				ResultsPanel.this.title = StringDecryptor.decrypt(""); //$NON-NLS-1$
				ResultsPanel.this.details.clear();
				ResultsPanel.this.rows.clear();

				if (entry != null)
				{
					EncodedStrings messages = EncodedStrings.getInstance();

					ResultsPanel.this.title = entry.getTitle();
					for (int k = 0; k < entry.getDetailCount(); k++)
					{
						ResultsPanel.this.details.add(entry.getDetail(k));
					}
					if (entry.getItemCount() > 0)
					{
						boolean appContext = Launcher
								.getMainWindow().settings.appContext;
						int pageSize = Launcher.getMainWindow().settings.pageSize;
						if (appContext)
						{
							ResultsPanel.this.rows.add(new PagedListPanel(parentPanel, 
									1, messages
											.getStringWithoutMnemonic(StringDecryptor.decrypt("")), pageSize, entry, ResultsPanel.this.host)); //$NON-NLS-1$
							
						}
						else
						{
							// pageId grows only when a row is added, so pages stay numbered 1..n.
							// If the first section is missing and the second is present, the
							// second gets page 1.
							int pageId = 1;
							ConfigEntry configEntry;
							
							if ((entry.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
									&& (null != (configEntry = entry
											.getAttribute(StringDecryptor.decrypt("")))) && (configEntry.size() > 0)) //$NON-NLS-1$
							{
								ResultsPanel.this.rows.add(new PagedListPanel(parentPanel, 
										pageId++, messages
												.getStringWithoutMnemonic(StringDecryptor.decrypt("")), pageSize, configEntry, ResultsPanel.this.host)); //$NON-NLS-1$

							}

							if (!entry
									.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
							{
							}
							else if ((configEntry = entry
									.getAttribute(StringDecryptor.decrypt(""))) != null && configEntry.size() > 0) //$NON-NLS-1$
							{
								ResultsPanel.this.rows.add(new PagedListPanel(parentPanel, 
										pageId++, messages
												.getStringWithoutMnemonic(StringDecryptor.decrypt("")), pageSize, configEntry, ResultsPanel.this.host)); //$NON-NLS-1$

							}

							// The last two sections are considered only when
							// FileDialogs.isSwingPlatform is true.
							if (FileDialogs.isSwingPlatform())
								if (entry
										.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
								{
									
									if (null != (configEntry = entry
											.getAttribute(StringDecryptor.decrypt(""))) && configEntry.size() > 0) //$NON-NLS-1$
									{
										ResultsPanel.this.rows.add(new PagedListPanel(parentPanel, 
												pageId++, messages
														.getStringWithoutMnemonic(StringDecryptor.decrypt("")), pageSize, configEntry, ResultsPanel.this.host)); //$NON-NLS-1$

									}
								}

							if (FileDialogs.isSwingPlatform())
							{
								if (entry
										.hasAttribute(StringDecryptor.decrypt(""))) //$NON-NLS-1$
								{
									
									if (null != (configEntry = entry
											.getAttribute(StringDecryptor.decrypt(""))) && configEntry.size() > 0) //$NON-NLS-1$
									{
										ResultsPanel.this.rows.add(new PagedListPanel(parentPanel, 
												pageId++, messages
														.getStringWithoutMnemonic(StringDecryptor.decrypt("")), pageSize, configEntry, ResultsPanel.this.host)); //$NON-NLS-1$

									}
								}
							}
						}
					}

				}

				// rebuildRows posts another runnable, so the layout runs after this one has
				// finished, including the host selection below.
				ResultsPanel.this.rebuildRows(0);

				// hand the nodes behind every listed request to the host window
				if ((ResultsPanel.this.host != null) && (entry != null)) {
					Vector nodes = new Vector();
					Object groups = entry.getNodes();
					while (((Enumeration)groups).hasMoreElements()) { ConfigEntry group = (ConfigEntry)((Enumeration)groups).nextElement();

						
						for (Iterator iterator = group.getRequests(); iterator
								.hasNext();)
						{
							Request request = (Request)iterator
									.next();

							com.evnorex.common.node.Node2 node = null;

							String tag = request.getTag();
							if (tag == null)
								node = (com.evnorex.common.node.Node2)request.getNode();
							else if ((tag.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(tag.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(tag.equals(StringDecryptor.decrypt("")))) //$NON-NLS-1$
							{
								node = PersonalFacade
										.parseKey(request.getValue());
							}
							else if ((tag.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(tag.equals(StringDecryptor.decrypt(""))) || //$NON-NLS-1$
									(tag.equals(StringDecryptor.decrypt("")))) //$NON-NLS-1$
							{
								node = PersonalFacade
										.parseKey(request.getChild(StringDecryptor.decrypt("")).getId()); //$NON-NLS-1$
							}
							else if ((!FileDialogs.isSwingPlatform())
									|| (!tag.equals(StringDecryptor.decrypt(""))) && (!tag.equals(StringDecryptor.decrypt(""))) && (!tag.equals(StringDecryptor.decrypt(""))))
							{
								System.err.println(StringDecryptor.decrypt("") + tag); //$NON-NLS-1$
							}
							nodes.add(node);
						}
					}
					// Replaces the host's whole selection with the collected nodes, in request
					// order.
					ResultsPanel.this.host.setSelectedIDs((com.evnorex.common.node.Node2[])nodes.toArray(new com.evnorex.common.node.Node2[0]));
				}
			}
		});
	}

	/**
	 * Null listeners are ignored, and duplicates are rejected through Vector.contains, which uses
	 * equals.
	 */
	public void addListener(ResultsListener listener) {
		if ((listener != null) && (!this.listeners.contains(listener))) {
			this.listeners.add(listener); }
	}

	public void fireRefresh()
	{
		if (this.listeners.size() > 0)
		{
			MarkerNode refreshEvent = new MarkerNode(this, 1);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(refreshEvent);
				if (refreshEvent.isDone())
					break;
			}
		}
	}

	public void showTitle(String message)
	{
		String heading = EncodedStrings.getInstance()
				.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(heading, message);
	}

	public void setCompact(boolean compact)
	{
		this.compact = compact;
	}

	/**
	 * Delivers a ContentNode built from the request and text to every listener, with no isDone
	 * check.
	 */
	public void fireValueEvent(Request request, String text)
	{
		if (this.listeners.size() > 0)
		{
			ContentNode valueEvent = new ContentNode(request,
					text);
			for (int i = 0; i < this.listeners.size(); i++)
				((ResultsListener)this.listeners.get(i)).attachTo(valueEvent);
		}
	}

	
	/**
	 * Shows the default heading and message; the constructor and clearAll call this.
	 */
	public void reload()
	{
		EncodedStrings messages = EncodedStrings.getInstance();
		String heading = messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		String message = messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(heading, message);
	}

	public void fireModeReset()
	{
		if (this.listeners.size() > 0)
		{
			FlagNode modeEvent = new FlagNode(this, 0);
			for (int i = 0; i < this.listeners.size(); i++)
			{
				((ResultsListener)this.listeners.get(i)).attachTo(modeEvent);
				if (modeEvent.isDone())
					break;
			}
		}
	}

	/**
	 * Shows the fallback screen that rebuildRows uses when there are no rows; it goes through the
	 * same detail view as reload, with its own heading and message.
	 */
	public void reloadDefault()
	{
		EncodedStrings messages = EncodedStrings.getInstance();
		String heading = messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		String message = messages.getStringWithoutMnemonic(StringDecryptor.decrypt("")); //$NON-NLS-1$
		buildDetailView(heading, message);
	}


	/**
	 * No-op; visibility changes need no work here.
	 */
	public void onVisibilityChanged(boolean visible)
	{
	}
}
