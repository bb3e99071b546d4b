/*
 * Builds one row of a paged result list from a Request. The request's style picks a branch, which
 * resolves the request's node, file record, calendar event or file path through a PersonalFacade
 * and fills up to five local pieces: a link list, text segments, a title, a path panel and a
 * file-info panel. layoutItems flows the links and segments into rows that wrap against
 * availableWidth. addTitleRow, addPreviewRow and addDetailRow then stack the remaining pieces
 * beneath. Colours, font and font metrics are static and shared by every instance: the font and
 * metrics are set on the first construction only, while the colours are reassigned on each one.
 */
package com.evnorex.personal.ui.text;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.model.Item;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.NodeParser;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.date.DateLabel;
import com.evnorex.personal.date.DigitDate;
import com.evnorex.personal.attribute.NodePairAttributes;
import com.evnorex.personal.paging.PagedListPanel;
import com.evnorex.personal.paging.ResultsPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.query.result.Request;
import com.evnorex.cache.TemplateValue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.io.File;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Its whole layout is built in the constructor; afterwards the panel only forwards user actions to
 * the list through the fire methods.
 */
public final class DetailPanel extends JPanel {
	static final Logger logger;

	/**
	 * Left and right empty border of the panel, set to 5 in the static initializer.
	 */
	protected static final int padding;

	/**
	 * Lower bound for availableWidth, set to 400, so a narrow list still lays rows out as if 400
	 * pixels were free.
	 */
	protected static final int minWidth;

	protected static final int baseOffset;

	protected static final String labelKeyA;

	protected static final String labelKeyB;

	protected static final String labelKeyC;

	protected static final String titleKey;

	protected static final int verticalPadding;

	/**
	 * Facade for the owning window, obtained in the constructor; every item, record, file, date
	 * and title lookup goes through it.
	 */
	protected PersonalFacade fileManager;

	/**
	 * Shared by all instances and reassigned by each constructor, so the latest row's platform
	 * test decides the colour used by rows laid out afterwards.
	 */
	protected static Color backgroundColor;

	protected static Color foregroundColor;

	/**
	 * Derived from backgroundColor in the constructor; see the worked example there.
	 */
	protected static Color selectionColor;

	/**
	 * Created lazily by the first constructor, because deriving it needs a component's font;
	 * layoutItems measures separators with it.
	 */
	protected static Font labelFont;

	/**
	 * Metrics of labelFont, taken once; layoutItems subtracts separator widths measured here from
	 * the remaining row width.
	 */
	protected static FontMetrics fontMetrics;

	protected static Cursor handCursor;

	/**
	 * Receives open, preview and select calls from the fire methods, always paired with item.
	 */
	protected PagedListPanel listener;

	/**
	 * The request this row shows; it is passed back unchanged with every forwarded action.
	 */
	protected Request item;

	/**
	 * Pixels left for content in one row; layoutItems and the wrapped panels use it as the row
	 * width for wrapping.
	 */
	protected int availableWidth;

	/**
	 * i is the row's number for the gutter panel; totalWidth is the full row width from which
	 * availableWidth is derived.
	 */
	public DetailPanel(final int i, final PagedListPanel pagedlistpanel,
			final Request request, final int totalWidth,
			final MainFrame mainwindow) {
		// Each branch below sets only the pieces it needs, and the row helpers skip null
		// arguments. A branch whose lookup fails therefore leaves just the gutter and an empty
		// link row.
		WrappedLabelPanel titleLabel = null;
		MarkedTextPanel filePath = null;
		FilePathPanel sourcePanel = null;
		FileInfoPanel fileInfo = null;
		LinkList linkList = new LinkList();
		SegmentList segmentList = new SegmentList();
		// Only the first instance derives the 12-point font and its metrics; later rows reuse
		// them.
		if (labelFont == null)
			labelFont = getFont().deriveFont(12.0F);
		if (fontMetrics == null)
			fontMetrics = getFontMetrics(labelFont);
		foregroundColor = SystemColor.windowText;
		backgroundColor = SystemColor.window;
		// On the Swing platform the background is an even blend of the control and window system
		// colours.
		if (FileDialogs.isSwingPlatform())
			backgroundColor = ResultsPanel.blendColors(SystemColor.control,
					SystemColor.window, 0.5D);
		// For a bluish background the selection keeps the background's red and green and takes the
		// foreground's blue. For example, background (255,255,255) with foreground (0,0,0) gives
		// (255,255,0). Otherwise the system text highlight is used.
		if (backgroundColor.getBlue() > 120)
			selectionColor = new Color(backgroundColor.getRed(),
					backgroundColor.getGreen(), foregroundColor.getBlue());
		else
			selectionColor = SystemColor.textHighlight;
		this.setBackground(backgroundColor);
		EncodedStrings encodedstrings = EncodedStrings.getInstance();
		listener = pagedlistpanel;
		item = request;
		// Ten pixels come off each side, then the gutter width. For example, totalWidth 600 with a
		// 40-pixel gutter gives 540, while totalWidth 300 gives 240 and is clamped up to 400.
		availableWidth = totalWidth - 10 - 10;
		// The gutter panel has to exist before the width is final, because its width is
		// subtracted.
		LineNumberPanel lineNumberPanel = new LineNumberPanel(i);
		LineNumberPanel lineNumberPanel1 = lineNumberPanel;
		availableWidth -= lineNumberPanel1.getGutterWidth();
		if (availableWidth < minWidth)
			availableWidth = minWidth;
		fileManager = PersonalFacade.forWindow(mainwindow);
		String style = null;
		style = item.getStyle();
		// Only the Swing platform replaces a missing style with a fixed one; elsewhere the request
		// must carry a style, since each test below calls equals on it.
		if (style == null && FileDialogs.isSwingPlatform())
			style = StringDecryptor.decrypt("");
		// The style tests form one if/else chain, so the first passing test wins; any style no
		// test accepts falls through to the final branch, which treats the request as a file path.
		if (style.equals(StringDecryptor.decrypt(""))) {
			Node2 n;
			Item found;
			// Both the node parsed from the id and its item must be found, otherwise this branch
			// adds nothing.
			if ((n = PersonalFacade.nodeFromId(item.getId())) != null
					&& (found = fileManager.findItem(n, true, false)) != null) {
				LinkTextPanel linkTextPanel = new LinkTextPanel(this, found
						.getId().toString(), item.getFormatted(StringDecryptor
						.decrypt(""), found.getName()));
				// The items listed for the node become link labels, which layoutItems places
				// before the segments.
				addAllLinks(linkList, n);
				segmentList.add(linkTextPanel);
				// Size is passed as -1 here because no file length is read for a plain item.
				fileInfo = new FileInfoPanel(fileManager.getModifiedDate(found
						.getId()), -1L, item.getScale());
			}
		} else if (style.equals(StringDecryptor.decrypt(""))) {
			Node2 n;
			// When the id is not a node id, the else below reparses it as a value and, for an
			// integer reference, describes a file record instead.
			if ((n = PersonalFacade.nodeFromId(item.getId())) != null) {
				Item found;
				if ((found = fileManager.findItem(n, true, false)) != null) {
					LinkTextPanel linkTextPanel = new LinkTextPanel(this,
							found.getId().toString(), item.getFormatted(
									StringDecryptor.decrypt(""), found.getName()));
					addAllLinks(linkList, n);
					segmentList.add(linkTextPanel);
					String caption = encodedstrings
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt(""));
					// The title joins a localized caption with the formatted detail and wraps to
					// availableWidth.
					titleLabel = new WrappedLabelPanel(caption
							+ StringDecryptor.decrypt(""), item.getFormatted(
							StringDecryptor.decrypt(""), item.getDetail()),
							availableWidth);
					fileInfo = new FileInfoPanel(fileManager
							.getModifiedDate(found.getId()), -1L, item.getScale());
				}
			} else if (ValueHelper
					.isIntegerRef((n = ValueHelper.parseValue(item.getId())))) {
				FileRecord record = fileManager
						.recordFor(ValueHelper.toInt(n));
				String linkText = StringDecryptor.decrypt("");
				// With sizeCode 1 the link text is the record's folder, or a localized default
				// when the folder is empty. Otherwise it is built from the titles of the nodes for
				// width and weight.
				if (record.sizeCode == 1) {
					if (!StringUtils2.isEmpty(record.folder))
						linkText = record.folder;
					else
						linkText = EncodedStrings.getInstance()
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt(""));
				} else {
					String fromTitle = fileManager.titleOf(PersonalFacade
							.nodeFor(record.width));
					String toTitle = fileManager.titleOf(PersonalFacade
							.nodeFor(record.weight));
					// offset 1 reverses the direction, so the text reads from the weight node's
					// title to the width node's title.
					if (record.offset == 1) {
						String swap = fromTitle;
						fromTitle = toTitle;
						toTitle = swap;
					}
					String relation;
					// A non-empty label is wrapped in one of two affix pairs, chosen by whether
					// height is below 2. Without a label, one of two fixed texts is chosen by the
					// same test.
					if (!StringUtils2.isEmpty(relation = record.label))
						if (record.height < 2)
							relation = StringDecryptor.decrypt("") + relation
									+ StringDecryptor.decrypt("");
						else
							relation = StringDecryptor.decrypt("") + relation
									+ StringDecryptor.decrypt("");
					else if (record.height < 2)
						relation = StringDecryptor.decrypt("");
					else
						relation = StringDecryptor.decrypt("");
					// The final text is the first title, a joiner, the relation, a joiner, then
					// the second title.
					linkText = fromTitle + StringDecryptor.decrypt("") + relation
							+ StringDecryptor.decrypt("") + toTitle;
				}
				LinkTextPanel linkTextPanel = new LinkTextPanel(this, n
						.toString(), linkText);
				// A record has no node, so null is passed. Any exception from the lookup is logged
				// and ignored inside addLinks.
				addAllLinks(linkList, null);
				segmentList.add(linkTextPanel);
				// A record has no date or file, so the date stays null and the size stays -1.
				Date date = null;
				long size = -1L;
				float scale = item.getScale();
				String caption = encodedstrings
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				titleLabel = new WrappedLabelPanel(caption
						+ StringDecryptor.decrypt(""), item.getFormatted(
						StringDecryptor.decrypt(""), item.getDetail()),
						availableWidth);
				fileInfo = new FileInfoPanel(date, size, scale);
			}
		} else if (style.equals(StringDecryptor.decrypt(""))) {
			Node2 n;
			Item found;
			if ((n = PersonalFacade.nodeFromId(item.getId())) != null
					&& (found = fileManager.findItem(n, true, false)) != null) {
				LinkTextPanel linkTextPanel = new LinkTextPanel(this, found
						.getId().toString(), item.getFormatted(StringDecryptor
						.decrypt(""), found.getName()));
				addAllLinks(linkList, n);
				segmentList.add(linkTextPanel);
				String caption = encodedstrings
						.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				titleLabel = new WrappedLabelPanel(caption
						+ StringDecryptor.decrypt(""), item.getFormatted(
						StringDecryptor.decrypt(""), item.getDetail()),
						availableWidth);
				fileInfo = new FileInfoPanel(fileManager.getModifiedDate(found
						.getId()), -1L, item.getScale());
			}
		} else if (style.equals(StringDecryptor.decrypt(""))) {
			// The node named by one request value only has to exist. The event itself is found by
			// parsing the request id, and getValue must return a value, since getText is called on
			// it.
			TemplateValue templatevalue;
			Node2 n1;
			ScheduleEntry scheduleentry;
			if ((n1 = PersonalFacade.nodeFromId((templatevalue = item
					.getValue(StringDecryptor.decrypt(""))).getText())) != null
					&& (scheduleentry = fileManager
							.findEvent(NodeParser.parse(item.getId()))) != null) {
				// The event's key, turned into a string, is the link target.
				LinkTextPanel linkTextPanel = new LinkTextPanel(this,
						new StringBuilder().append(scheduleentry.getKey())
								.toString(), item.getFormatted(StringDecryptor
								.decrypt(""), scheduleentry.getEventTitle()));
				// The calendar link gets a fixed default name when the calendar item is missing,
				// and a null id when the entry has no calendar. It goes straight into linkList, so
				// it is laid out ahead of the event segment.
				Item calendarItem = fileManager.findItem(
						scheduleentry.getCalendar(), true, false);
				String calendarName = StringDecryptor.decrypt("");
				if (calendarItem != null)
					calendarName = calendarItem.getName();
				String calendarId = null;
				if (scheduleentry.getCalendar() != null)
					calendarId = scheduleentry.getCalendar().toString();
				LinkLabel linkLabel1 = new LinkLabel(this, calendarId, calendarName);
				linkList.addItem(linkLabel1);
				segmentList.add(linkTextPanel);
				// The kind value selects the label: a default localized label, replaced for two
				// particular kinds.
				String kind = (templatevalue = item
						.getValue(StringDecryptor.decrypt(""))).getText();
				// The date text is parsed by DigitDate and appended to the detail through
				// DateLabel.
				DigitDate digitDate = new DigitDate(item.getValue(
						StringDecryptor.decrypt("")).getText());
				Date scheduledDate = digitDate.getDate();
				String caption = encodedstrings
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt(""));
				String kindLabel = encodedstrings
						.getStringWithoutMnemonic(StringDecryptor
								.decrypt(""));
				if (kind.equals(StringDecryptor.decrypt("")))
					kindLabel = encodedstrings
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt(""));
				else if (kind.equals(StringDecryptor
						.decrypt("")))
					kindLabel = encodedstrings
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt(""));
				titleLabel = new WrappedLabelPanel(caption
						+ StringDecryptor.decrypt("") + kindLabel
						+ StringDecryptor.decrypt(""), item.getFormatted(
						StringDecryptor.decrypt(""), item.getDetail())
						+ StringDecryptor.decrypt("")
						+ new DateLabel(scheduledDate) + StringDecryptor.decrypt(""),
						availableWidth);
				fileInfo = new FileInfoPanel(fileManager
						.getModifiedDate(scheduleentry.getKey()), -1L, item.getScale());
			}
		} else if (style.equals(StringDecryptor.decrypt(""))) {
			Node2 n;
			// The node comes from a request value here, not from the id. Numeric nodes are looked
			// up as items, integer references as file records.
			if (ValueHelper
					.isNumberType((n = ValueHelper.parseValue((item.getValue(StringDecryptor
							.decrypt(""))).getText())))) {
				Node2 n2 = n;
				Item found = null;
				if ((found = fileManager.findItem(n2, true, false)) != null) {
					LinkTextPanel linkTextPanel = new LinkTextPanel(this, found
							.getId().toString(), item.getFormatted(
							StringDecryptor.decrypt(""), found.getName()));
					addAllLinks(linkList, n2);
					segmentList.add(linkTextPanel);
					// Folder nodes map to an id through toStringTypeInt and other nodes through
					// toIntChecked. That id keys the date lookup, which uses getFallbackDate when
					// getDateById returns null.
					Integer id = new Integer(-1);
					if (PersonalFacade.isFolder(n2))
						id = new Integer(ValueHelper.toStringTypeInt(n2));
					else
						id = new Integer(ValueHelper.toIntChecked(n2));
					Date date = fileManager.getDateById(id);
					long size = -1L;
					float scale = item.getScale();
					if (date == null)
						date = fileManager.getFallbackDate(id);
					// This branch titles the row with the request's raw text, with no caption.
					titleLabel = new WrappedLabelPanel(item.getText(),
							availableWidth);
					fileInfo = new FileInfoPanel(date, size, scale);
				}
			} else if (ValueHelper.isIntegerRef(n)) {
				Node2 n2 = n;
				FileRecord record = fileManager.recordFor(ValueHelper
						.toInt(n2));
				String linkText = StringDecryptor.decrypt("");
				if (record.sizeCode == 1) {
					if (!StringUtils2.isEmpty(record.folder))
						linkText = record.folder;
					else
						linkText = EncodedStrings.getInstance()
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt(""));
				} else {
					String fromTitle = fileManager.titleOf(PersonalFacade
							.nodeFor(record.width));
					String toTitle = fileManager.titleOf(PersonalFacade
							.nodeFor(record.weight));
					if (record.offset == 1) {
						String swap = fromTitle;
						fromTitle = toTitle;
						toTitle = swap;
					}
					String relation;
					if (!StringUtils2.isEmpty(relation = record.label))
						if (record.height < 2)
							relation = StringDecryptor.decrypt("") + relation
									+ StringDecryptor.decrypt("");
						else
							relation = StringDecryptor.decrypt("") + relation
									+ StringDecryptor.decrypt("");
					else if (record.height < 2)
						relation = StringDecryptor.decrypt("");
					else
						relation = StringDecryptor.decrypt("");
					linkText = fromTitle + StringDecryptor.decrypt("") + relation
							+ StringDecryptor.decrypt("") + toTitle;
				}
				LinkTextPanel linkTextPanel = new LinkTextPanel(this, n2
						.toString(), linkText);
				addAllLinks(linkList, null);
				segmentList.add(linkTextPanel);
				Date date = null;
				long size = -1L;
				float scale = item.getScale();
				titleLabel = new WrappedLabelPanel(item.getText(),
						availableWidth);
				fileInfo = new FileInfoPanel(date, size, scale);
			}
		} else if (style.equals(StringDecryptor.decrypt(""))
				&& (!FileDialogs.isSwingPlatform() || !item.isSelected())) {
			Node2 n;
			int j;
			n = ValueHelper.parseValue((item.getValue(StringDecryptor
					.decrypt(""))).getText());
			// Here the request id must be a decimal integer, or parseInt throws
			// NumberFormatException out of the constructor.
			j = Integer.parseInt(item.getId());
			if (n != null) {
				Item found;
				if ((found = fileManager.findItem(n, true, false)) != null) {
					String name = found.getName();
					String detail = item.getDetail();
					String path = null;
					// The item's modified date is the default; a file found for j replaces both
					// date and size.
					Date date = fileManager.getModifiedDate(found.getId());
					long size = -1L;
					File file;
					if ((file = fileManager.fileFor(j)) != null) {
						// A relative file is resolved as the summary, a separator, a fixed folder,
						// a separator and the file's path. For example, summary "/data" and path
						// "docs/a.txt" give "/data", the folder, then "docs/a.txt".
						if (file.isAbsolute())
							path = file.getAbsolutePath();
						else {
							path = fileManager.getSummary()
									+ File.separator
									+ StringDecryptor.decrypt("")
									+ File.separator + file.getPath();
							file = new File(path);
						}
						// If the file does not exist, File.lastModified and length return 0, so
						// the date becomes the epoch and the size 0.
						date = new Date(file.lastModified());
						size = file.length();
					} else {
						// Without a file only a path string is available, so date and size keep
						// their defaults.
						path = fileManager.pathFor(j);
					}
					LinkTextPanel linkTextPanel = new LinkTextPanel(this, found
							.getId().toString(), item.getFormatted(
							StringDecryptor.decrypt(""), name));
					addAllLinks(linkList, n);
					segmentList.add(linkTextPanel);
					// The marked path text is appended after the segments by layoutItems, and the
					// same path feeds the path panel below.
					filePath = new MarkedTextPanel(this, path, item.getFormatted(
							StringDecryptor.decrypt(""), detail));
					titleLabel = new WrappedLabelPanel(item.getText(),
							availableWidth);
					sourcePanel = new FilePathPanel(this, path, item
							.getFormatted(StringDecryptor.decrypt(""), path),
							availableWidth, mainwindow);
					fileInfo = new FileInfoPanel(date, size, item.getScale());
				} else if (ValueHelper.isIntegerType(n)) {
					Node2 n2 = n;
					FileRecord record = fileManager.recordFor(ValueHelper
							.toInt(n2));
					String linkText = StringDecryptor.decrypt("");
					if (record.sizeCode == 1) {
						if (!StringUtils2.isEmpty(record.folder))
							linkText = record.folder;
						else
							linkText = EncodedStrings.getInstance()
									.getStringWithoutMnemonic(StringDecryptor
											.decrypt(""));
					} else {
						String fromTitle = fileManager.titleOf(PersonalFacade
								.nodeFor(record.width));
						String toTitle = fileManager.titleOf(PersonalFacade
								.nodeFor(record.weight));
						if (record.offset == 1) {
							String swap = fromTitle;
							fromTitle = toTitle;
							toTitle = swap;
						}
						String relation;
						if (!StringUtils2.isEmpty(relation = record.label))
							if (record.height < 2)
								relation = StringDecryptor.decrypt("")
										+ relation + StringDecryptor.decrypt("");
							else
								relation = StringDecryptor.decrypt("")
										+ relation + StringDecryptor.decrypt("");
						else if (record.height < 2)
							relation = StringDecryptor.decrypt("");
						else
							relation = StringDecryptor.decrypt("");
						linkText = fromTitle + StringDecryptor.decrypt("") + relation
								+ StringDecryptor.decrypt("")
								+ toTitle;
					}
					String detail = item.getDetail();
					String path = null;
					Date date = null;
					long size = -1L;
					File file;
					if ((file = fileManager.fileFor(j)) != null) {
						if (file.isAbsolute())
							path = file.getAbsolutePath();
						else {
							path = fileManager.getSummary()
									+ File.separator
									+ StringDecryptor.decrypt("")
									+ File.separator + file.getPath();
							file = new File(path);
						}
						date = new Date(file.lastModified());
						size = file.length();
					} else {
						path = fileManager.pathFor(j);
					}
					LinkTextPanel linkTextPanel = new LinkTextPanel(this, n2
							.toString(), linkText);
					addAllLinks(linkList, null);
					segmentList.add(linkTextPanel);
					filePath = new MarkedTextPanel(this, path, item.getFormatted(
							StringDecryptor.decrypt(""), detail));
					titleLabel = new WrappedLabelPanel(item.getText(),
							availableWidth);
					sourcePanel = new FilePathPanel(this, path, item
							.getFormatted(StringDecryptor.decrypt(""), path),
							availableWidth, mainwindow);
					fileInfo = new FileInfoPanel(date, size, item.getScale());
				}
			}
		} else if (style.equals(StringDecryptor.decrypt(""))
				&& FileDialogs.isSwingPlatform()) {
			// On the Swing platform the node and file index come directly from the request, with
			// no parsing of the id.
			Node2 n3 = (Node2) item.getNode();
			int k = item.getIndex();
			if (n3 != null) {
				Item found = fileManager.findItem(n3, true, false);
				if (found != null) {
					String name = found.getName();
					String detail = item.getDetail();
					String path = null;
					String altPath = null;
					Date date = fileManager.getModifiedDate(found.getId());
					long size = -1L;
					File file = null;
					if ((file = fileManager.fileFor(k)) != null) {
						if (file.isAbsolute())
							path = file.getAbsolutePath();
						else {
							path = fileManager.getSummary()
									+ File.separator
									+ StringDecryptor.decrypt("")
									+ File.separator + file.getPath();
							file = new File(path);
						}
						date = new Date(file.lastModified());
						size = file.length();
						// For supported files the detail becomes the localized name. App bundles
						// whose build date can be read use that date instead of lastModified.
						if (Entry
								.isSupportedFile(file.getAbsolutePath())) {
							detail = Entry.lookupLocalized(file.getName());
							Date bundleDate;
							if (Entry.isAppBundle(file.getAbsolutePath())
									&& (bundleDate = Entry.readBuildDate(file)) != null)
								date = bundleDate;
						}
					} else {
						path = fileManager.pathFor(k);
					}
					LinkTextPanel linkTextPanel = new LinkTextPanel(this, found
							.getId().toString(), item.getFormatted(
							StringDecryptor.decrypt(""), name));
					addAllLinks(linkList, n3);
					segmentList.add(linkTextPanel);
					filePath = new MarkedTextPanel(this, path, item.getFormatted(
							StringDecryptor.decrypt(""), detail));
					// The path panel is shown only when there is no file or the file is
					// unsupported, since supported files already show their localized name.
					if (file == null
							|| !Entry.isSupportedFile(file.getAbsolutePath()))
						sourcePanel = new FilePathPanel(this, path,
								item.getFormatted(StringDecryptor.decrypt(""),
										path), availableWidth, mainwindow);
					fileInfo = new FileInfoPanel(date, false, size, item
							.getScale(), false);
				}
			}
		} else if (!style.equals(StringDecryptor.decrypt(""))
				&& !style.equals(StringDecryptor.decrypt(""))
				&& !style.equals(StringDecryptor.decrypt(""))) {
			if (style.equals(StringDecryptor.decrypt(""))) {
				// The record id must be a decimal integer, or parseInt throws.
				int recordId = Integer.parseInt((item.getValue(StringDecryptor
						.decrypt(""))).getText());
				Node2 pair[];
				// The id must split into exactly two nodes, and both items must be found.
				if ((pair = NodePairAttributes.splitPair(item.getId())) != null
						&& pair.length == 2) {
					Node2 first = pair[0];
					Node2 second = pair[1];
					Item firstItem = fileManager.findItem(first, true, false);
					Item secondItem = fileManager.findItem(second, true, false);
					if (firstItem != null && secondItem != null) {
						Date endDate = null;
						FileRecord record;
						if ((record = fileManager.recordFor(recordId)) != null)
							endDate = record.endedAt;
						LinkTextPanel linkTextPanel = new LinkTextPanel(this,
								firstItem.getId().toString(), item.getFormatted(
										StringDecryptor.decrypt(""), firstItem
												.getName()));
						LinkTextPanel linkTextPanel1 = new LinkTextPanel(this,
								secondItem.getId().toString(), item.getFormatted(
										StringDecryptor.decrypt(""), secondItem
												.getName()));
						// Each side lists its items except the other node, and reports whether it
						// saw the other. If the second node is among the first's items, the
						// second's segment leads; otherwise the first leads. Both calls run, so
						// both sides' link labels are added.
						boolean firstLinked = addLinks(linkList, first, second);
						boolean secondLinked = addLinks(linkList, second, first);
						if (firstLinked) {
							segmentList.add(linkTextPanel1);
							segmentList.add(linkTextPanel);
						} else if (secondLinked) {
							segmentList.add(linkTextPanel);
							segmentList.add(linkTextPanel1);
						} else {
							segmentList.add(linkTextPanel);
							segmentList.add(linkTextPanel1);
						}
						String caption = encodedstrings
								.getStringWithoutMnemonic(StringDecryptor
										.decrypt(""));
						titleLabel = new WrappedLabelPanel(caption
								+ StringDecryptor.decrypt(""), item
								.getFormatted(StringDecryptor.decrypt(""), item
										.getDetail()), availableWidth);
						fileInfo = new FileInfoPanel(endDate, -1L, item.getScale());
					}
				}
			}
		} else {
			// Fallback for any other style: the request is a plain path, dated by lastModified
			// unless it is an app bundle with a readable build date.
			String path = item.getPath();
			File file = new File(path);
			Date date = new Date(file.lastModified());
			Date bundleDate;
			if (Entry.isAppBundle(file.getAbsolutePath())
					&& (bundleDate = Entry.readBuildDate(file)) != null)
				date = bundleDate;
			// For disk images the title comes from the list's next title. Any exception is logged
			// and replaced by a localized default, so construction still completes.
			if (Entry.isDiskImage(path)) {
				String title;
				try {
					title = PagedListPanel.nextTitle();
				} catch (Exception ex) {
					title = EncodedStrings.getInstance()
							.getStringWithoutMnemonic(StringDecryptor
									.decrypt(""));
					logger.error(StringDecryptor.decrypt(""), ex);
				}
				// StatusIconPanel is used as the title panel and FileActionPanel as the path
				// panel, both stored in the same variables as their wrapped-label and file-path
				// counterparts.
				titleLabel = new StatusIconPanel(title, availableWidth);
				sourcePanel = new FileActionPanel(this, path, path,
						availableWidth, title, mainwindow);
			} else {
				titleLabel = new StatusIconPanel(
						Entry.resolveName(path), availableWidth);
				sourcePanel = new FileActionPanel(this, path, path,
						availableWidth, null, mainwindow);
			}
			// The flag passed to the info panel is true when the style equals either of two
			// values.
			fileInfo = new FileInfoPanel(date, style
					.equals(StringDecryptor.decrypt(""))
					|| style.equals(StringDecryptor.decrypt("")), file
					.length(), item.getScale(), false);
		}
		// Stacking order: the link and segment rows, then title, path panel and file info. Each
		// helper skips a null piece.
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
		layoutItems(contentPanel, linkList, segmentList, filePath);
		addTitleRow(contentPanel, titleLabel);
		addPreviewRow(contentPanel, sourcePanel);
		addDetailRow(contentPanel, fileInfo);
		this.setLayout(new BorderLayout());
		// Ten pixels are added above and below, and padding on the left and right.
		setBorder(BorderFactory.createEmptyBorder(10, padding, 10,
				padding));
		// The gutter and the content are placed with BorderLayout constraint strings.
		add(lineNumberPanel1, StringDecryptor.decrypt(""));
		add(contentPanel, StringDecryptor.decrypt(""));
	}

	/**
	 * Each piece is wrapped in its own BorderLayout row with the shared background, so stretched
	 * space keeps the row colour.
	 */
	protected void addDetailRow(final JPanel jpanel,
			final FileInfoPanel fileinfopanel) {
		if (fileinfopanel != null) {
			JPanel rowPanel = new JPanel();
			rowPanel.setBackground(backgroundColor);
			rowPanel.setLayout(new BorderLayout());
			rowPanel.add(fileinfopanel, StringDecryptor.decrypt(""));
			jpanel.add(rowPanel);
		}
	}

	protected void addPreviewRow(final JPanel jpanel,
			final FilePathPanel filePathPanel) {
		if (filePathPanel != null) {
			JPanel rowPanel = new JPanel();
			rowPanel.setBackground(backgroundColor);
			rowPanel.setLayout(new BorderLayout());
			rowPanel.add(filePathPanel, StringDecryptor.decrypt(""));
			jpanel.add(rowPanel);
		}
	}

	/**
	 * Adds a link label for each item the facade lists for n, except one whose id string equals
	 * excluded's string. Returns true if excluded was seen. On any exception the error is logged,
	 * labels added so far stay, and the flag found so far is returned.
	 */
	protected boolean addLinks(final LinkList linkList,
			final Node2 n, final Node2 excluded) {
		boolean flag = false;
		try {
			java.util.Vector<Item> items;
			Enumeration<?> enumeration;
			if ((items = fileManager.listItems(n)) != null
					&& (enumeration = items.elements()) != null)
				for (; enumeration.hasMoreElements();) {
					Item entry = (Item) enumeration.nextElement();
					// the excluded node is only reported, not listed
					if (excluded != null
							&& excluded.toString().equals(entry.getId().toString()))
						flag = true;
					else {
						String id = entry.getId().toString();
						String name = entry.getName();
						LinkLabel linkLabel = new LinkLabel(this, id, name);
						linkList.addItem(linkLabel);
					}
				}
		} catch (Exception exception) {
			logger.error(StringDecryptor.decrypt(""),
					exception);
		}
		return flag;
	}

	/**
	 * Lists every item for n with no exclusion; the found flag has no use here and is dropped.
	 */
	protected void addAllLinks(final LinkList linkList,
			final Node2 n) {
		addLinks(linkList, n, null);
	}

	protected void addTitleRow(final JPanel jpanel,
			final WrappedLabelPanel wrappedlabelpanel) {
		if (wrappedlabelpanel != null) {
			JPanel rowPanel = new JPanel();
			rowPanel.setBackground(backgroundColor);
			rowPanel.setLayout(new BorderLayout());
			rowPanel.add(wrappedlabelpanel, StringDecryptor.decrypt(""));
			jpanel.add(rowPanel);
		}
	}

	/**
	 * These three methods forward the given text together with the stored request to the matching
	 * call on the list.
	 */
	public void fireEdit(final String text) {
		listener.openItem(item, text);
	}

	public void firePreview(final String text) {
		listener.previewItem(item, text);
	}

	public void fireSelect(final String text) {
		listener.selectItem(item, text);
	}

	/**
	 * Greedy line wrapping. Each link, segment and marked text is preceded by a separator whose
	 * width comes off the remaining width; a piece that no longer fits starts a new row, and
	 * remaining resets to availableWidth.
	 */
	protected void layoutItems(final JPanel jpanel,
			final LinkList linkList, final SegmentList segmentList,
			MarkedTextPanel markedTextPanel) {
		JPanel outerPanel = new JPanel();
		outerPanel.setBackground(backgroundColor);
		outerPanel.setLayout(new BorderLayout());
		JPanel rowsPanel = new JPanel();
		rowsPanel.setBackground(backgroundColor);
		rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
		JPanel rowPanel = new JPanel();
		rowPanel.setBackground(backgroundColor);
		rowPanel.setLayout(new BorderLayout());
		JPanel linePanel = new JPanel();
		linePanel.setBackground(backgroundColor);
		linePanel.setLayout(new BoxLayout(linePanel, BoxLayout.X_AXIS));
		rowPanel.add(linePanel, StringDecryptor.decrypt(""));
		rowsPanel.add(rowPanel);
		outerPanel.add(rowsPanel, StringDecryptor.decrypt(""));
		int remaining = availableWidth;
		if (linkList.size() > 0) {
			int index = 0;
			int current = 0;
			// current is set to index after each pass, so this walks the list once in order.
			for (; current < linkList.size(); current = index) {
				LinkLabel linkLabel = linkList.get(index);
				if (index > 0) {
					JLabel separator = null;
					separator = new JLabel(StringDecryptor.decrypt(""));
					separator.setFont(labelFont);
					linePanel.add(separator);
					remaining -= fontMetrics.stringWidth(separator.getText());
					// start a new row when the next link does not fit
					if (linkLabel.getTextWidth() > remaining) {
						rowPanel = new JPanel();
						rowPanel.setBackground(backgroundColor);
						rowPanel.setLayout(new BorderLayout());
						linePanel = new JPanel();
						linePanel.setBackground(backgroundColor);
						linePanel.setLayout(new BoxLayout(linePanel, BoxLayout.X_AXIS));
						rowPanel.add(linePanel, StringDecryptor.decrypt(""));
						rowsPanel.add(rowPanel);
						remaining = availableWidth;
					}
				}
				linePanel.add(linkLabel);
				remaining -= linkLabel.getTextWidth();
				index++;
			}
			// A trailing separator ends the links and divides them from the segments on the same
			// row.
			JLabel separator = null;
			separator = new JLabel(StringDecryptor.decrypt(""));
			separator.setFont(labelFont);
			linePanel.add(separator);
			remaining -= fontMetrics.stringWidth(separator.getText());
		}
		int index = 0;
		int current = 0;
		for (; current < segmentList.getSize(); current = index) {
			LinkTextPanel linkTextPanel = segmentList.getSegment(index);
			if (index > 0) {
				JLabel separator = null;
				separator = new JLabel(StringDecryptor.decrypt(""));
				separator.setFont(labelFont);
				linePanel.add(separator);
				remaining -= fontMetrics.stringWidth(separator.getText());
			}
			// The check on availableWidth stops a fresh, empty row from being replaced; a segment
			// wider than a whole row stays on its own row.
			if (linkTextPanel.getTextWidth() > remaining && remaining != availableWidth) {
				rowPanel = new JPanel();
				rowPanel.setLayout(new BorderLayout());
				rowPanel.setBackground(backgroundColor);
				linePanel = new JPanel();
				linePanel.setLayout(new BoxLayout(linePanel, BoxLayout.X_AXIS));
				linePanel.setBackground(backgroundColor);
				rowPanel.add(linePanel, StringDecryptor.decrypt(""));
				rowsPanel.add(rowPanel);
				remaining = availableWidth;
			}
			linePanel.add(linkTextPanel);
			remaining -= linkTextPanel.getTextWidth();
			index++;
		}
		// The marked text comes last, after its own separator and under the same wrap rule;
		// nothing follows it, so its width is not subtracted.
		if (markedTextPanel != null) {
			JLabel separator = null;
			separator = new JLabel(StringDecryptor.decrypt(""));
			separator.setFont(labelFont);
			linePanel.add(separator);
			remaining -= fontMetrics.stringWidth(separator.getText());
			if (markedTextPanel.getTextWidth() > remaining && remaining != availableWidth) {
				rowPanel = new JPanel();
				rowPanel.setBackground(backgroundColor);
				rowPanel.setLayout(new BorderLayout());
				linePanel = new JPanel();
				linePanel.setBackground(backgroundColor);
				linePanel.setLayout(new BoxLayout(linePanel, BoxLayout.X_AXIS));
				rowPanel.add(linePanel, StringDecryptor.decrypt(""));
				rowsPanel.add(rowPanel);
				remaining = availableWidth;
			}
			linePanel.add(markedTextPanel);
		}
		jpanel.add(outerPanel);
	}

	static {
		logger = LoggerFactory.getLogger(DetailPanel.class);
		padding = 5;
		minWidth = 400;
		baseOffset = 0;
		labelKeyA = StringDecryptor.decrypt("");
		labelKeyB = StringDecryptor.decrypt("");
		labelKeyC = StringDecryptor.decrypt("");
		titleKey = StringDecryptor
				.decrypt("");
		verticalPadding = 10;
		// The colours and font stay null until the first constructor sets them.
		backgroundColor = null;
		foregroundColor = null;
		selectionColor = null;
		// One hand cursor is created for the class and shared by all instances.
		handCursor = new Cursor(Cursor.HAND_CURSOR);
		labelFont = null;
		fontMetrics = null;
	}
}
