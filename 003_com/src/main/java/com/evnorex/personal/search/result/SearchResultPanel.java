/*
 * Builds the Swing row that shows one search hit. The constructor picks a branch from the
 * Request's type string, usually resolving a thought through PhoenixAPI, and fills up to six
 * parts: parents, titles, attachment, summary, location and info. It then stacks them top to
 * bottom through the four add*Panel helpers, with the result number on the west side. The static
 * labelFont and labelMetrics are shared by all instances and measure the separator labels when
 * addTitlePanel wraps rows. The open* methods pass clicks from child components to the owning
 * ResultsPanel, together with this row's Request.
 */
package com.evnorex.personal.search.result;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.personal.platform.BrowserLauncher;
import com.evnorex.personal.util.file.FileUtil;
import com.evnorex.personal.search.DebugLog;
import com.evnorex.personal.accelerator.DateFormatter;
import com.evnorex.personal.search.format.DateParser;
import com.evnorex.personal.search.format.LinkUtil;
import com.evnorex.personal.model.phoenix.LinkProperties;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.search.ResultsPanel;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.Request;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SearchResultPanel extends JPanel
{
	public static final Color TEXT_COLOR = Color.BLACK;
	public static final Color BACKGROUND_COLOR = Color.WHITE;
	/**
	 * Shared Cursor instance that all rows can reuse.
	 */
	public static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

	protected static final int NO_WIDTH = 0;
	protected static final int PADDING = 10;
	protected static final int SMALL_GAP = 5;
	/**
	 * Lower bound for availableWidth, so a narrow window never squeezes content below 400 pixels.
	 */
	protected static final int MIN_WIDTH = 400;

	/**
	 * Separator texts placed between parents, between the parent path and the titles, between
	 * titles, and before the attachment in addTitlePanel.
	 */
	protected static final String PARENT_SEPARATOR = "; ";
	protected static final String PATH_SEPARATOR = " > ";
	protected static final String TITLE_SEPARATOR = " - ";
	protected static final String ATTACHMENT_SEPARATOR = " - ";

	/**
	 * Static so the first constructed panel sets them and every later panel reuses them;
	 * addTitlePanel reads labelMetrics, so the constructor must set it before layout starts.
	 */
	protected static Font labelFont = null;
	protected static FontMetrics labelMetrics = null;

	/**
	 * Owner that receives the open* calls from this row's clickable parts.
	 */
	protected ResultsPanel resultsPanel;
	protected Request searchResult;
	/**
	 * Content width after padding and the number column are subtracted, never less than MIN_WIDTH;
	 * it is the row width for title wrapping and is passed to summary and location.
	 */
	protected int availableWidth;

	public SearchResultPanel(int position, ResultsPanel resultsPanel,
		Request searchResult, int width)
	{
		if (labelFont == null)
		{
			// Derived from this panel's default font at 12 points; later panels keep the first
			// panel's font even if their own default differs.
			labelFont = getFont().deriveFont(12f);
		}
		if (labelMetrics == null)
		{
			labelMetrics = getFontMetrics(labelFont);
		}
		UiStringKeys stringKeys = UiStringKeys.getInstance();

		this.resultsPanel = resultsPanel;
		this.searchResult = searchResult;
		// Example: width 900 gives 900 - 10 - 10 = 880 before the number column is taken off.
		availableWidth = width - PADDING - PADDING;

		ResultNumberPanel resultNumber = new ResultNumberPanel(position);
		ResultParentList parents = new ResultParentList();
		ResultTitleList titles = new ResultTitleList();
		ResultAttachment attachment = null;
		ResultSummary summary = null;
		ResultLocation location = null;
		ResultInfo info = null;

		// Example: with a number column 30 wide, 880 becomes 850, while width 300 gives 280 - 30 =
		// 250, which is raised to 400.
		availableWidth = availableWidth - resultNumber.getTotalWidth();
		if (availableWidth < MIN_WIDTH)
		{
			availableWidth = MIN_WIDTH;
		}
		DebugLog.log(
			"            [Display] Result width: " + availableWidth, true);

		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
		String type = searchResult.getType();
		// On the Mac a result with no type is handled as an attachment, so it reaches the Mac
		// attachment branch below.
		if (type == null && BrowserLauncher.isMac() ){
			type = "Attachment";
		}
		// In each thought-based branch, a null id or thought leaves titles, summary and info
		// empty, so the row shows only its number and an empty title panel.
		if (type.equals("Thought"))
		{
			DebugLog.log("            [Display] Result type: Thought", true);
			// The result's own id is the thought key here, while Reminder, Note and Attachment
			// read a separate ThoughtID field.
			ThoughtId id = phoenixAPI.getThoughtID(searchResult.getId());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String thoughtID = thought.getId().toString();
					// getFieldValue receives the thought's stored title as its second argument.
					String title = searchResult.getFieldValue(
						"Title", thought.getTitle());
					ResultTitle resultTitle = new ResultTitle(this, thoughtID, title);
					addParents(parents, id);
					titles.add(resultTitle);

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());

					// Size is -1 because a thought has no file size; the date is the thought's
					// modification time.
					info = new ResultInfo(dateModified, -1L,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Label"))
		{
			// Same as the Thought branch, plus a summary made of the localized label text and the
			// result's title field.
			DebugLog.log("            [Display] Result type: Label", true);
			ThoughtId id = phoenixAPI.getThoughtID(searchResult.getId());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String thoughtID = thought.getId().toString();
					String title = searchResult.getFieldValue(
						"Title", thought.getTitle());
					ResultTitle resultTitle = new ResultTitle(this, thoughtID, title);
					addParents(parents, id);
					titles.add(resultTitle);

					String description = stringKeys.getTextWithoutMnemonic(
						"TAB_SEARCH_LABEL_TEXT");
					// The trailing space separates the localized prefix from the label text.
					summary = new ResultSummary(description + " ",
						searchResult.getFieldValue("Title",
							searchResult.getLabel()), availableWidth);

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());

					info = new ResultInfo(dateModified, -1L,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Keywords"))
		{
			// Same as the Label branch, but with the tags text as the summary prefix.
			DebugLog.log("            [Display] Result type: Keywords", true);
			ThoughtId id = phoenixAPI.getThoughtID(searchResult.getId());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String thoughtID = thought.getId().toString();
					String title = searchResult.getFieldValue(
						"Title", thought.getTitle());
					ResultTitle resultTitle = new ResultTitle(this, thoughtID, title);
					addParents(parents, id);
					titles.add(resultTitle);

					String description = stringKeys.getTextWithoutMnemonic(
						"TAB_SEARCH_TAGS_TEXT");
					summary = new ResultSummary(description + " ",
						searchResult.getFieldValue("Title",
							searchResult.getLabel()), availableWidth);

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());

					info = new ResultInfo(dateModified, -1L,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Reminder"))
		{
			// The thought is found through the result's ThoughtID field, and the Priority and Date
			// fields feed the summary.
			DebugLog.log("            [Display] Result type: Reminder", true);
			String field = "ThoughtID";
			TemplateValue indexField = searchResult.getValue(field);
			// getValue must return a value for ThoughtID, Priority and Date here, since getText is
			// called on each result without a check.
			ThoughtId id = phoenixAPI.getThoughtID(indexField.getText());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String thoughtID = thought.getId().toString();
					String title = searchResult.getFieldValue(
						"Title", thought.getTitle());
					ResultTitle resultTitle = new ResultTitle(this, thoughtID, title);
					addParents(parents, id);
					titles.add(resultTitle);

					field = "Priority";
					indexField = searchResult.getValue(field);
					String priority = indexField.getText();

					field = "Date";
					indexField = searchResult.getValue(field);
					java.util.Date date =
						new DateParser(indexField.getText()).parse();

					String description =
						stringKeys.getTextWithoutMnemonic("TAB_SEARCH_EVENT_TEXT");
					String priorityLabel = stringKeys.getTextWithoutMnemonic(
						"TAB_SEARCH_NORMAL_PRIORITY_TEXT");

					// Any value other than Low or High, such as Medium, keeps the normal-priority
					// label.
					if (priority.equals("Low"))
					{
						priorityLabel = stringKeys.getTextWithoutMnemonic(
							"TAB_SEARCH_LOW_PRIORITY_TEXT");
					}
					else if (priority.equals("High"))
					{
						priorityLabel = stringKeys.getTextWithoutMnemonic(
							"TAB_SEARCH_HIGH_PRIORITY_TEXT");
					}
					// Produces text shaped as description (priority): title [date], with the date
					// formatted by DateFormatter with false as its second argument.
					summary = new ResultSummary(description + " (" +
						priorityLabel + "): ", searchResult.getFieldValue(
							"Title", searchResult.getLabel()) +
								" [" + DateFormatter.formatDate(date, false) + "]",
									availableWidth);

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());

					info = new ResultInfo(dateModified, -1L,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Note"))
		{
			// A note shows the result's own summary text under the owning thought's title.
			DebugLog.log("            [Display] Result type: Note", true);
			String field = "ThoughtID";
			TemplateValue indexField = searchResult.getValue(field);
			ThoughtId id = phoenixAPI.getThoughtID(indexField.getText());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String thoughtID = thought.getId().toString();
					String title = searchResult.getFieldValue(
						"Title", thought.getTitle());
					ResultTitle resultTitle = new ResultTitle(this, thoughtID, title);
					addParents(parents, id);
					titles.add(resultTitle);

					summary = new ResultSummary(
						searchResult.getSummary(), availableWidth);

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());

					info = new ResultInfo(dateModified, -1L,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Attachment") && !BrowserLauncher.isMac())
		{
			// The title row shows the owning thought; the attachment's own label becomes a
			// separate ResultAttachment after the titles.
			DebugLog.log("            [Display] Result type: Attachment", true);
			String field = "ThoughtID";
			TemplateValue indexField = searchResult.getValue(field);
			ThoughtId id = phoenixAPI.getThoughtID(indexField.getText());
			// The result id is the numeric attachment id; Integer.parseInt throws
			// NumberFormatException if it is not a number.
			int attachmentID = Integer.parseInt(searchResult.getId());
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String parentTitle = thought.getTitle();
					String title = searchResult.getLabel();
					String url = null;

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());
					long size = -1L;

					// For a file attachment, a relative path is resolved under the brain folder's
					// Files directory: for example a/b.pdf becomes brainFolder, Files, a, b.pdf
					// joined by File.separator.
					File file = phoenixAPI.getThoughtFile(attachmentID);
					if (file != null)
					{
						if (file.isAbsolute())
						{
							url = file.getAbsolutePath();
						}
						else
						{
							url = phoenixAPI.getBrainFolderPath() + File.separator +
								"Files" + File.separator +
									file.getPath();
							file = new File(url);
						}
						// The file's own date and size replace the thought date; if no file exists
						// at the path, File.lastModified and length both return 0.
						dateModified = new java.util.Date(file.lastModified());
						size = file.length();
					}
					else
					{
						// Without a file the attachment is a URL, so the thought date stays and
						// size stays -1.
						url = phoenixAPI.getThoughtURL(attachmentID);
					}
					String thoughtID = thought.getId().toString();
					parentTitle = searchResult.getFieldValue(
						"Title", parentTitle);
					ResultTitle resultTitle = new ResultTitle(
						this, thoughtID, parentTitle);
					addParents(parents, id);
					titles.add(resultTitle);

					title = searchResult.getFieldValue(
						"Title", title);
					attachment = new ResultAttachment(this, url, title);

					summary = new ResultSummary(
						searchResult.getSummary(), availableWidth);

					// The location row receives the Location field, with the resolved URL as
					// second argument, and the URL itself as its target.
					String path = searchResult.getFieldValue(
						"Location", url);
					location = new ResultLocation(this, url, path, availableWidth);

					info = new ResultInfo(dateModified, size,
						searchResult.getInfo());
				}
			}
		}
		else if (type.equals("Attachment") && BrowserLauncher.isMac()) {
			DebugLog.log("            *on Mac, [Display] Result type: Attachment", true);

			// On the Mac the thought id and attachment index come from getNode and getIndex
			// instead of from parsed fields.
			ThoughtId id = (ThoughtId) searchResult.getNode();
			int attachmentID = searchResult.getIndex();
			DebugLog.log("thoughtID is "+id, true);
			if (id != null)
			{
				Thought thought = phoenixAPI.getThought(id, true);
				if (thought != null)
				{
					String parentTitle = thought.getTitle();
					String title = searchResult.getLabel();
					String url = null;
					String absolutepath = null;

					java.util.Date dateModified =
						phoenixAPI.getThoughtModified(thought.getId());
					long size = -1L;

					File file = phoenixAPI.getThoughtFile(attachmentID);
					if (file != null)
					{
						if (file.isAbsolute())
						{
							url = file.getAbsolutePath();
						}
						else
						{
							url = phoenixAPI.getBrainFolderPath() + File.separator +
								"Files" + File.separator +
									file.getPath();
							file = new File(url);
						}

						//if is bundle, get the bundle title
						if (FileUtil.isBundle(file.getAbsolutePath()) )
						{
							title = FileUtil.getBundleName(file.getName());
						}

						dateModified = new java.util.Date(file.lastModified());
						size = file.length();
					}
					else
					{
						url = phoenixAPI.getThoughtURL(attachmentID);
					}
					String thoughtID = thought.getId().toString();
					parentTitle = searchResult.getFieldValue(
						"Title", parentTitle);
					ResultTitle resultTitle = new ResultTitle(
						this, thoughtID, parentTitle);
					addParents(parents, id);
					titles.add(resultTitle);

					title = searchResult.getFieldValue(
						"Title", title);

					attachment = new ResultAttachment(this, url, title);

					//Only create attachment path for non-bundle attaches
					if (file == null || ! FileUtil.isBundle(file.getAbsolutePath()) ){
						String path = searchResult.getFieldValue(
							"Location", url);
						location = new ResultLocation(this, url, path, availableWidth);
					}

					// Uses the five-argument ResultInfo form, unlike the other branches, with both
					// boolean flags false.
					info = new ResultInfo(
						dateModified,false,size, searchResult.getInfo(), false);
				}
			}
		}
		else if (type.equals("Calendar") ||
			type.equals("Address") ||
				type.equals("Message"))
		{
			// These types use no thought lookup, so parents and titles stay empty; Calendar and
			// Message count as events, Address does not.
			boolean isEvent = type.equals("Calendar") ||
				type.equals("Message");

			String pathname = searchResult.getPath();
			File file = new File(pathname);

			// The date comes from the file at the result path; a URL path names no local file, so
			// this is 0.
			java.util.Date dateModified = new java.util.Date(file.lastModified());

			// For a URL path the summary shows ResultsPanel's address title, which is also handed
			// to AddressLocation; otherwise it shows the file's display name and passes null.
			if (FileUtil.isUrl(pathname))
			{
				String url = ResultsPanel.getAddressTitle();
				summary = new HighlightSummaryLabel(url, availableWidth);
				location = new AddressLocation(this, pathname, pathname,
					availableWidth, url);
			}
			else
			{
				String title = FileUtil.getDisplayName(pathname);
				summary =
					new HighlightSummaryLabel(title, availableWidth);
				location = new AddressLocation(this, pathname, pathname,
					availableWidth, null);
			}
			info = new ResultInfo(dateModified, isEvent, file.length(),
				searchResult.getInfo(), false);
		}
		else if (type.equals("Link"))
		{
			DebugLog.log("            [Display] Result type: Link", true);
			TemplateValue indexField = searchResult.getValue(
				"LinkID");
			// The LinkID field gives the numeric id used to read the link's properties, while the
			// result id gives the two endpoints.
			int linkID = Integer.parseInt(indexField.getText());
			ThoughtId[] endpoints = LinkUtil.getLinkEndpoints(searchResult.getId());
			// Only a link with exactly two resolvable endpoints gets a row; otherwise every part
			// stays null.
			if (endpoints != null && endpoints.length == 2)
			{
				ThoughtId endpoint1 = endpoints[0];
				ThoughtId endpoint2 = endpoints[1];
				Thought thought1 = phoenixAPI.getThought(endpoint1, true);
				Thought thought2 = phoenixAPI.getThought(endpoint2, true);
				if (thought1 != null && thought2 != null)
				{
					java.util.Date dateChanged = null;
					LinkProperties properties = phoenixAPI.getLinkProperties(linkID);
					if (properties != null)
					{
						// dateChanged stays null when the link has no properties, and ResultInfo
						// then gets a null date.
						dateChanged = properties.modificationDateTime;
					}

					String thoughtID1 = thought1.getId().toString();
					String title1 = thought1.getTitle();
					title1 = searchResult.getFieldValue(
						"Title", title1);
					ResultTitle link1 = new ResultTitle(this, thoughtID1, title1);

					String thoughtID2 = thought2.getId().toString();
					String title2 = thought2.getTitle();
					title2 = searchResult.getFieldValue(
						"Title", title2);
					ResultTitle link2 = new ResultTitle(this, thoughtID2, title2);

					// Parents of both endpoints go into the same list, each skipping the other
					// endpoint; the return value says whether the other endpoint was a parent.
					boolean parents1 = addParentsExcluding(parents, endpoint1, endpoint2);
					boolean parents2 = addParentsExcluding(parents, endpoint2, endpoint1);
					// The parent end is shown first: if endpoint2 is a parent of endpoint1, the
					// order is title2 then title1; otherwise title1 comes first.
					if (parents1)
					{
						titles.add(link2);
						titles.add(link1);
					}
					else if (parents2)
					{
						titles.add(link1);
						titles.add(link2);
					}
					else
					{
						titles.add(link1);
						titles.add(link2);
					}

					String description = stringKeys.getTextWithoutMnemonic(
						"TAB_SEARCH_LINK_LABEL_TEXT");
					// The summary combines the localized link label with the result's title field.
					summary = new ResultSummary(description + " ",
						searchResult.getFieldValue("Title",
							searchResult.getLabel()), availableWidth);

					info = new ResultInfo(dateChanged, -1L,
						searchResult.getInfo());
				}
			}
		}

		// The order of the four calls below sets the vertical order of title, summary, location
		// and info; each helper skips a null part.
		JPanel body = new JPanel();
		body.setLayout(new BoxLayout(body, BoxLayout.Y_AXIS));
		body.setBackground(BACKGROUND_COLOR);

		addTitlePanel(body, parents, titles, attachment);
		addSummaryPanel(body, summary);
		addLocationPanel(body, location);
		addInfoPanel(body, info);

		setLayout(new BorderLayout());
		setBackground(BACKGROUND_COLOR);
		// 10 pixels above and below each row and 5 at the sides.
		setBorder(BorderFactory.createEmptyBorder(PADDING, SMALL_GAP, PADDING,
			SMALL_GAP));

		add(resultNumber, BorderLayout.WEST);
		add(body, BorderLayout.CENTER);
	}

	/**
	 * Called from child components with a thought id string; the Request is added so the owner
	 * knows which hit was clicked.
	 */
	public void openParent(String id)
	{
		resultsPanel.openParent(searchResult, id);
	}

	public void openResult(String id)
	{
		resultsPanel.openResult(searchResult, id);
	}

	public void openAttachment(String path)
	{
		resultsPanel.openAttachment(searchResult, path);
	}

	// Lays out parents, titles and attachment in rows, starting a new row
	// when the next item does not fit into the remaining width.
	protected void addTitlePanel(JPanel body, ResultParentList parents,
		ResultTitleList titles, ResultAttachment attachment)
	{
		DebugLog.log("            [Display] Creating title panel...", true);
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());
		titlePanel.setBackground(BACKGROUND_COLOR);

		// southPanel stacks rows top to bottom; each row is an eastSouthPanel laid out
		// horizontally inside the WEST side of an eastPanel, so rows stay left-aligned at their
		// preferred width.
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.Y_AXIS));
		southPanel.setBackground(BACKGROUND_COLOR);

		JPanel eastPanel = new JPanel();
		eastPanel.setLayout(new BorderLayout());
		eastPanel.setBackground(BACKGROUND_COLOR);

		JPanel eastSouthPanel = new JPanel();
		eastSouthPanel.setLayout(new BoxLayout(eastSouthPanel, BoxLayout.X_AXIS));
		eastSouthPanel.setBackground(BACKGROUND_COLOR);

		eastPanel.add(eastSouthPanel, BorderLayout.WEST);
		southPanel.add(eastPanel);
		titlePanel.add(southPanel, BorderLayout.WEST);

		// spaceLeft is the width still free in the current row, measured with labelFont metrics
		// and the items' getLabelWidth values.
		int spaceLeft = availableWidth;
		if (parents.size() > 0)
		{
			for (int i = 0; i < parents.size(); i++)
			{
				ResultParent resultParent = parents.get(i);

				// The first parent never wraps; for later ones the separator stays at the end of
				// the current row and its width is subtracted before the wrap check.
				if (i > 0)
				{
					JLabel label = new JLabel(PARENT_SEPARATOR);
					label.setFont(labelFont);
					label.setForeground(TEXT_COLOR);
					eastSouthPanel.add(label);
					spaceLeft = spaceLeft - labelMetrics.stringWidth(
						label.getText());

					// Example: with 400 available, a first parent of 250 leaves 150, a separator
					// of 6 leaves 144, so a 200-wide parent starts a new row and leaves 200.
					if (resultParent.getLabelWidth() > spaceLeft)
					{
						eastPanel = new JPanel();
						eastPanel.setLayout(new BorderLayout());
						eastPanel.setBackground(BACKGROUND_COLOR);

						eastSouthPanel = new JPanel();
						eastSouthPanel.setLayout(
							new BoxLayout(eastSouthPanel, BoxLayout.X_AXIS));
						eastSouthPanel.setBackground(BACKGROUND_COLOR);

						eastPanel.add(eastSouthPanel, BorderLayout.WEST);
						southPanel.add(eastPanel);
						spaceLeft = availableWidth;
					}
				}
				eastSouthPanel.add(resultParent);
				spaceLeft = spaceLeft - resultParent.getLabelWidth();
			}
			// After the last parent the path separator is added to the current row, and then the
			// titles follow on the same row if they fit.
			JLabel label = new JLabel(PATH_SEPARATOR);
			label.setFont(labelFont);
			label.setForeground(TEXT_COLOR);
			eastSouthPanel.add(label);
			spaceLeft = spaceLeft - labelMetrics.stringWidth(label.getText());
		}
		for (int i = 0; i < titles.size(); i++)
		{
			ResultTitle resultTitle = titles.get(i);

			if (i > 0)
			{
				JLabel label = new JLabel(TITLE_SEPARATOR);
				label.setFont(labelFont);
				label.setForeground(TEXT_COLOR);
				eastSouthPanel.add(label);
				spaceLeft = spaceLeft - labelMetrics.stringWidth(
					label.getText());
			}
			// A title wraps only when the current row already holds something; on an empty row
			// (spaceLeft equals availableWidth) a title wider than the row is placed anyway, so no
			// empty row is added.
			if (resultTitle.getLabelWidth() > spaceLeft &&
				spaceLeft != availableWidth)
			{
				eastPanel = new JPanel();
				eastPanel.setLayout(new BorderLayout());
				eastPanel.setBackground(BACKGROUND_COLOR);

				eastSouthPanel = new JPanel();
				eastSouthPanel.setLayout(
					new BoxLayout(eastSouthPanel, BoxLayout.X_AXIS));
				eastSouthPanel.setBackground(BACKGROUND_COLOR);

				eastPanel.add(eastSouthPanel, BorderLayout.WEST);
				southPanel.add(eastPanel);
				spaceLeft = availableWidth;
			}
			eastSouthPanel.add(resultTitle);
			spaceLeft = spaceLeft - resultTitle.getLabelWidth();
		}
		if (attachment != null)
		{
			// The attachment follows the same rule as titles, with its separator left at the end
			// of the previous row when it wraps.
			JLabel label = new JLabel(ATTACHMENT_SEPARATOR);
			label.setFont(labelFont);
			label.setForeground(TEXT_COLOR);
			eastSouthPanel.add(label);
			spaceLeft = spaceLeft - labelMetrics.stringWidth(
				label.getText());

			if (attachment.getLabelWidth() > spaceLeft &&
				spaceLeft != availableWidth)
			{
				eastPanel = new JPanel();
				eastPanel.setLayout(new BorderLayout());
				eastPanel.setBackground(BACKGROUND_COLOR);

				eastSouthPanel = new JPanel();
				eastSouthPanel.setLayout(
					new BoxLayout(eastSouthPanel, BoxLayout.X_AXIS));
				eastSouthPanel.setBackground(BACKGROUND_COLOR);

				eastPanel.add(eastSouthPanel, BorderLayout.WEST);
				southPanel.add(eastPanel);
				// spaceLeft is not reduced after the attachment because nothing is placed after
				// it.
				spaceLeft = availableWidth;
			}
			eastSouthPanel.add(attachment);
		}
		// The title panel is added even when it holds no items, so every row keeps its first line.
		body.add(titlePanel);
		DebugLog.log("            [Display] Creating title panel complete.",
			true);
	}

	protected void addSummaryPanel(JPanel body, ResultSummary summary)
	{
		DebugLog.log(
			"            [Display] Creating summary panel...", true);
		if (summary != null)
		{
			JPanel summaryPanel = new JPanel();
			summaryPanel.setLayout(new BorderLayout());
			summaryPanel.setBackground(BACKGROUND_COLOR);
			// Placing the component at WEST keeps it left-aligned at its preferred width; the
			// location and info helpers use the same wrapper.
			summaryPanel.add(summary, BorderLayout.WEST);
			body.add(summaryPanel);
		}
		DebugLog.log(
			"            [Display] Creating summary panel complete.", true);
	}

	protected void addLocationPanel(JPanel body, ResultLocation location)
	{
		DebugLog.log(
			"            [Display] Creating location panel...", true);
		if (location != null)
		{
			JPanel locationPanel = new JPanel();
			locationPanel.setLayout(new BorderLayout());
			locationPanel.setBackground(BACKGROUND_COLOR);
			locationPanel.add(location, BorderLayout.WEST);
			body.add(locationPanel);
		}
		DebugLog.log(
			"            [Display] Creating location panel complete.", true);
	}

	protected void addInfoPanel(JPanel body, ResultInfo info)
	{
		DebugLog.log(
			"            [Display] Creating information panel...", true);
		if (info != null)
		{
			JPanel infoPanel = new JPanel();
			infoPanel.setLayout(new BorderLayout());
			infoPanel.setBackground(BACKGROUND_COLOR);
			infoPanel.add(info, BorderLayout.WEST);
			body.add(infoPanel);
		}
		DebugLog.log(
			"            [Display] Creating information panel complete.", true);
	}

	/**
	 * Adds every parent of id, since no thought is excluded.
	 */
	protected void addParents(ResultParentList parents, ThoughtId id)
	{
		addParentsExcluding(parents, id, null);
	}

	// Returns true if excludeID was found among the parents of id.
	protected boolean addParentsExcluding(
		ResultParentList parents, ThoughtId id, ThoughtId excludeID)
	{
		// Parents are read through PhoenixAPI, and ids are compared by their toString values; a
		// null enumeration means no parents are added.
		boolean excluded = false;
		PhoenixAPI phoenixAPI = PhoenixAPI.getInstance();
		try
		{
			Enumeration enumeration = phoenixAPI.getParents(id);
			if (enumeration != null)
			{
				while (enumeration.hasMoreElements())
				{
					Thought parentThought = (Thought) enumeration.nextElement();
					if (excludeID == null ||
						!excludeID.toString().equals(parentThought.getId().toString()))
					{
						String parentID = parentThought.getId().toString();
						String title = parentThought.getTitle();
						ResultParent parent = new ResultParent(this, parentID, title);
						parents.add(parent);
					}
					else
					{
						excluded = true;
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any exception is printed and swallowed: parents added before the failure stay in the
			// list, and the flag returns as set so far.
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return excluded;
	}
}
