/*
 * Supplies the images, title text and colours for node cells in the item view, paints overlays on
 * top of each cell, and orders nodes for sorting. Image lookup runs from loadImage, which turns a
 * node's stored caption into a file path. Paths are remembered per brain in PerBrainHelpers.
 * Loading goes through a static ImageCache that the first constructor call creates, so a renderer
 * must be constructed before the static image methods are used. When a load completes, the cache's
 * PageListener refreshes open dialogs and hands the image to the ImageHolders that
 * registerCallback stored under that image's source. Sorting goes through compareItems, then
 * compareNodes, compareLinks and compareBrains, using per-brain ranks kept in an EntryCache.
 */
package com.evnorex.personal.view;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.client.ui.Cell;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.common.cache.ImageUtil;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.DbSession;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.EntryCache;
import com.evnorex.personal.backup.store.ImageLoader;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.imagecache.CachedImage;
import com.evnorex.personal.imagecache.ImageCache;
import com.evnorex.personal.imagecache.LocalImageLoader;
import com.evnorex.personal.imagecache.PageListener;
import com.evnorex.personal.sync2.ImageSyncThread;
import com.evnorex.personal.view.dialogs.ImageBrowserDialog;
import com.evnorex.personal.view.dialogs.ThoughtEditorPanel;
import com.evnorex.personal.view.entry.LineEntry;

import unnamed.StringDecryptor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instance state is the source item, its per-brain helpers, the lazily measured badge sizes and
 * the selection timing used by getThumbnail. Everything shared between cells, such as the image
 * cache, callbacks, icons and pulse levels, is static.
 */
public final class NodeIconRenderer
		extends ItemStyle {

	/**
	 * KB and LARGE_KB are file size limits counted in kilobytes; each is multiplied by KB again to
	 * give bytes.
	 */
	public static final int KB = 1024;
	public static final int LARGE_KB = 8 * KB;
	/**
	 * Icon-sized loads pass ICON_AREA (48 * 48 = 2304 pixels) as the pixel budget and NONE for
	 * width and height.
	 */
	public static final int ICON_SIZE = 48;
	public static final int ICON_AREA = ICON_SIZE * ICON_SIZE;
	/**
	 * CACHE_SIZE and MAX_PENDING are handed to the ImageCache constructor.
	 */
	static final int CACHE_SIZE = 5000;
	private static final boolean ENABLED = true;
	private static final boolean VERBOSE = false;
	/**
	 * NONE means "no constraint" for width, height and pixel arguments, and "equal" as a
	 * comparison result in compareBrains.
	 */
	private static final int NONE = 0;
	public static final int TITLE_SIZE = 12;
	/**
	 * The three images below are shared by all instances and are read once from the application
	 * root directory by loadIcons.
	 */
	private static Image leftIcon = null;
	private static Image rightIcon = null;
	private static Image badgeImage = null;
	private static final int MILLIS_PER_SECOND = 1000;
	private static final int DEFAULT_DEPTH = 3;
	/**
	 * Length of the window in which paintItem draws the sync ripple after a stored date.
	 */
	private static final int TIMEOUT_MS = 1 * MILLIS_PER_SECOND;
	/**
	 * Capacity of each brain's recentKeys list, and the divisor that turns a pulse level into a
	 * fraction of the title height.
	 */
	private static final int MAX_LEVEL = 300;
	static final Logger log = LoggerFactory.getLogger(NodeIconRenderer.class);
	static final int MAX_PENDING = 2500;
	/**
	 * Maps an image source to a HashSet of ImageHolders waiting for it. Writers synchronize on the
	 * table, and the load listener removes each entry when it notifies that entry's holders.
	 */
	private static Hashtable callbacks = new Hashtable();
	/**
	 * These sizes are measured lazily in paintItem from leftIcon and badgeImage; 0 means not
	 * measured yet.
	 */
	int iconHeight = 0;
	int iconWidth = 0;
	int cachedHeight = 0;
	public static final int MAX_ITEMS = 10;
	/**
	 * Rebound in setSourceItem; it is null while the source node has no database session.
	 */
	private PerBrainHelpers helpers = null;
	private static final LocalizedStrings helperFactory = LocalizedStrings.getInstance();
	/**
	 * Marker added by buildTitle to the titles of nodes that the main frame reports as filtered.
	 */
	public static final String pinnedTag = helperFactory.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	private static Image spareImage;
	/**
	 * Maps node keys to Integer levels for the ring drawn last in paintItem. It is set from
	 * outside through setPulseLevels, and null turns the rings off.
	 */
	private static HashMap pulseLevels;
	/**
	 * Running timing counters kept by compareLinks; they are reset on every hundredth comparison.
	 */
	private static long totalCompareTime;
	private static int compareCount;
	/**
	 * The modification pulse grows to PULSE_FACTOR title heights over PULSE_PERIOD_MS
	 * milliseconds.
	 */
	private static final int PULSE_FACTOR = 25;
	private static final int PULSE_PERIOD_MS = 500;

	private static ImageCache imageCache;

	/**
	 * Remember which node was selected and when the selection moved to it, so getThumbnail can
	 * choose between the icon and the page-sized image.
	 */
	private com.evnorex.common.node.Node2 lastKey;
	private long lastChangeTime;

	/**
	 * Null holders are ignored. Because holders are kept in a set, registering the same holder
	 * twice for one source stores it once, and the put simply rewrites the same set under its key.
	 */
	public static void registerCallback(Object key, ImageHolder holder) {
		if (holder == null)
			return;
		HashSet listeners;
		synchronized (callbacks) {
			listeners = (HashSet) callbacks.get(key);
			if (listeners == null)
				listeners = new HashSet();
			listeners.add(holder);
			callbacks.put(key, listeners);
		}
	}

	/**
	 * if fitToPage is true, then the image is fit to screen, if false, an icon
	 * is loaded
	 */
	public static Image loadImage(Thought node, boolean fitToPage, ImageHolder holder) {
		CachedImage cachedImage;
		Rectangle size;
		File file;
		PerBrainHelpers helpers;
		// A node without a database session has no helpers, so it has no image.
		if ((helpers = PerBrainHelpers.forNode(node)) == null)
			return null;

		String path;
		path = (String) helpers.iconPaths.get(node.getKey());
		// A path equal to the loader's busy marker, with the busy3 setting on, means no image is
		// produced yet.
		if (ImageLoader.BUSY_MARKER.equals(path) && Launcher.getMainFrame().appSettings.busy3) {
			return null;
		}

		// the path is already known
		if (path != null && !path.endsWith(StringDecryptor.decrypt("")) && !helpers.pinnedNodes.contains(node.getKey())) {
			file = null;
			if (!TextUtil.isEmpty(path))
				file = new File(path);
			int width;
			int height;
			// The page-sized variant uses the size of display bounds 0. If it is already loaded it
			// is returned; otherwise the holder waits for it and the method falls through to the
			// icon load so the caller still gets an image now.
			if (fitToPage) {
				size = Launcher.getMainFrame().getDisplaySettings().getBoundsAt(0);
				width = size.width;
				height = size.height;
				cachedImage = imageCache.getOrCreateFromFile(node.getKey(), file, width, height, NONE, true, true, false);
				if (cachedImage.isFinished()) {
					return cachedImage.getImage();
				}

				// else register a callback and fall back to the icon
				registerCallback(cachedImage.getSource(), holder);
				cachedImage.getImage();
			}

			// Icon variant: no fixed size, pixel budget ICON_AREA, and a final flag that is true
			// only for icon loads.
			cachedImage = imageCache.getOrCreateFromFile(node.getKey(), file, NONE, NONE, ICON_AREA, false, false, true);
			if (!cachedImage.isFinished()) {
				// else register a callback
				registerCallback(cachedImage.getSource(), holder);
			}
			return cachedImage.getImage();
		}

		// Slow path: the path is derived again from the node's attributes.
		path = null;
		String caption = null;
		String question = null;
		Attribute curr;
		if ((curr = node.getAttribute(StringDecryptor.decrypt(""))) != null) {
			Attribute2 imgAttr = curr.get(StringDecryptor.decrypt(""));
			// caption keeps the raw attribute text, and question holds the name that
			// ImageLoader.normalizeName makes from it.
			question = ImageLoader.normalizeName(caption = (String) imgAttr.getValue());
		}

		// Pinned special nodes are simply unpinned. Other pinned nodes are unpinned only while
		// their document is open. The document's summary then replaces the stored caption when the
		// two differ, and it is written back as a TaggedValue of type 12, creating the attribute
		// map if the node has none.
		if (helpers.pinnedNodes.contains(node.getKey())) {
			if (DocumentFacade.isSpecial(node.getKey())) {
				helpers.pinnedNodes.remove(node.getKey());
			} else {
				DocumentFacade doc = DocumentFacade.fromSource(node);
				if (doc.isOpen()) {
					helpers.pinnedNodes.remove(node.getKey());
					doc.removeCopy(node.getKey());

					String title = doc.getSummary(node.getKey());
					if (title == null)
						title = StringDecryptor.decrypt("");

					if (caption == null)
						caption = StringDecryptor.decrypt("");
					if (!title.equals(caption)) {
						caption = title;
						question = ImageLoader.normalizeName(title);

						if (curr == null) {
							curr = new TagMap();
							node.setAttribute(StringDecryptor.decrypt(""), curr);
						}
						curr.put(StringDecryptor.decrypt(""), new TaggedValue(12, caption));
					}
				}
			}
		}

		// A bare name, with no slash or backslash and not starting with a particular prefix, is
		// resolved through ImageLoader. Anything else is taken as a path as it stands.
		if (question != null && question.length() != 0) {
			if (question.indexOf('/') == -1 && question.indexOf('\\') == -1 && !question.startsWith(StringDecryptor.decrypt(""))) {
				path = ImageLoader.resolveImagePath(question);
			} else {
				path = question;
			}
		} else {
			// fetch a default image
			if (MainFrame.appSettings.dataSource) {
				path = ImageLoader.resolveImagePath(StringDecryptor.decrypt(""));
			} else {
				path = StringDecryptor.decrypt("");
			}
		}

		// ensure that the icon path is correct
		boolean loadedFromCache = false;
		// Paths with a particular prefix are resolved through the common image cache, falling back
		// to the preferred file dialog path. Only a successful resolve sets loadedFromCache, and
		// that skips the missing-file check below.
		if (path.startsWith(StringDecryptor.decrypt(""))) {
			if ((path = com.evnorex.common.cache.ImageCache.getInstance().resolve(path, false)) == null)
				path = FileDialogs.getPreferredPath();
			else
				loadedFromCache = true;
		} else {

			File imageFile = new File(path);
			// A directory maps to a generic image. Any other path goes through locateImage, and a
			// path that cannot be located becomes a fixed fallback.
			if (imageFile.isDirectory())
				path = ImageLoader.resolveImagePath(StringDecryptor.decrypt(""));
			else
				path = ImageLoader.locateImage(path, true);
			if (path == null)
				path = StringDecryptor.decrypt("");
		}

		if (!loadedFromCache) {

			// The first time a file and its parent directory are both missing, handleMissingFile
			// pins the node and returns true. The recursive call then takes the slow path again.
			// On that pass the key is already in missingNodes, so handleMissingFile returns false
			// and the recursion ends. The recursion passes no holder.
			if (handleMissingFile(node, path)) {
				return loadImageDefault(node, fitToPage);
			}
		}

		// The resolved path is remembered before loading, so later calls take the fast path.
		helpers.iconPaths.put(node.getKey(), path);

		// store the keys
		helpers.recentKeys.add(node.getKey());
		if (helpers.recentKeys.size() > MAX_LEVEL) {
			Object removeKey = helpers.recentKeys.removeFirst();
			helpers.iconPaths.remove(removeKey);
		}

		// This mirrors the two fast-path calls. Page mode uses the screen bounds with no pixel
		// budget, and icon mode uses ICON_AREA with no fixed size.
		int pixels = ICON_AREA;
		int width = NONE;
		int height = NONE;
		if (fitToPage) {
			size = Launcher.getMainFrame().getDisplaySettings().getBoundsAt(0);
			width = size.width;
			height = size.height;
			pixels = NONE;
		}
		boolean isScaleTo = fitToPage;

		file = null;
		if (!TextUtil.isEmpty(path))
			file = new File(path);

		// Without a cache the path is still recorded, but the method returns null.
		if (imageCache == null) {
			return null;
		}

		cachedImage = imageCache.getOrCreateFromFile(node.getKey(), file, width, height, pixels, isScaleTo, fitToPage, !fitToPage);
		if (!cachedImage.isFinished()) {
			// else register a callback
			registerCallback(cachedImage.getSource(), holder);
		}
		return cachedImage.getImage();
	}

	/**
	 * The same icon parameters (0, 0, ICON_AREA) are passed as in icon loads, so only the
	 * icon-sized entry for the node's remembered path is targeted. Nodes with no remembered path
	 * are left alone.
	 */
	public static void evictImage(Thought node) {
		int pixels = ICON_AREA;
		int width = NONE;
		int height = NONE;

		PerBrainHelpers helpers = PerBrainHelpers.forNode(node);
		if (helpers == null)
			return;

		String path = (String) helpers.iconPaths.get(node.getKey());
		if (path != null) {
			imageCache.removeIfUnloaded(path, width, height, pixels);
		}
	}

	/**
	 * The helpers are refreshed together with the item, because paintItem reads this node's brain
	 * store through them.
	 */
	@Override
	public void setSourceItem(Thought sourceNode) {
		super.setSourceItem(sourceNode);
		helpers = PerBrainHelpers.forNode(sourceItem);
	}

	/**
	 * This style returns no separate icon; images come from getThumbnail.
	 */
	@Override
	public Image getIcon() {
		return null;
	}

	/**
	 * Asks for the page-sized image only when this cell's node is the selected node and treeView
	 * is 5. A change of selection restarts the timer. Any paint at least one millisecond later
	 * switches to the page image: for example, selected at time t, painted at t gives the icon and
	 * painted at t+1 gives the page image.
	 */
	@Override
	public Image getThumbnail() {
		boolean fitToPage = false;
		if (styleSource != null && styleSource.pane != null) {
			// check here to see if that node
			// has been selected for more than some time
			com.evnorex.common.node.Node2 currKey = styleSource.pane.getSelectedNode().getKey();
			boolean canReload = currKey.equals(sourceItem.getKey());
			canReload = canReload && (styleSource.treeView == 5);

			if (canReload) {
				if (lastKey == null || !lastKey.equals(currKey)) {
					lastKey = currKey;
					lastChangeTime = System.currentTimeMillis();
				}

				long elapsed = System.currentTimeMillis() - lastChangeTime;
				if (elapsed > 0)
					fitToPage = true;
			}
		}
		return loadImageDefault(sourceItem, fitToPage);
	}

	/**
	 * Starts from colour 2. The presence of one flag attribute alone gives colour 3, whatever its
	 * value. Otherwise a mode value of 1 gives colour 36. The node's own colour is used when flag
	 * 43 is off or ValueUtil.isFalse holds for the key.
	 */
	@Override
	public Color getGridColor() {
		Color res = styleSource.getColor(2);

		Attribute tags;
		if ((tags = sourceItem.getAttribute(StringDecryptor.decrypt(""))) == null)
			return res;

		Attribute2 flags = tags.get(StringDecryptor.decrypt(""));
		if (flags != null)
			return styleSource.getColor(3);

		flags = tags.get(StringDecryptor.decrypt(""));
		int mode = 0;
		if (flags != null)
			mode = ((Integer) flags.getValue()).intValue();
		if (mode == 1)
			res = styleSource.getColor(36);
		else if (!styleSource.hasFlag(43) || ValueUtil.isFalse(sourceItem.getKey())) {
			Color colorValue = getNodeColor();
			if (colorValue != null)
				res = colorValue;
		}

		return res;
	}

	@Override
	public String getTitleText() {
		return buildTitle(sourceItem);
	}

	/**
	 * The text attribute is trimmed, and text made only of whitespace counts as no title. For a
	 * filtered node, pinnedTag becomes the whole title or is added after a separator; for example
	 * "  Plan " gives "Plan", then "Plan", the separator and pinnedTag. The result is null when
	 * there is no text and the node is not filtered.
	 */
	public static String buildTitle(Thought curr) {
		String title = null;
		Attribute tags;
		if ((tags = curr.getAttribute(StringDecryptor.decrypt(""))) != null) {
			Attribute2 textAttr = tags.get(StringDecryptor.decrypt(""));
			tags.get(StringDecryptor.decrypt(""));
			if (textAttr != null) {
				String value = (String) textAttr.getValue();
				if (value.trim().length() > 0)
					title = ((String) textAttr.getValue()).trim();
			}
		}
		if (Launcher.getMainFrame().isFiltered(curr.getKey())) {
			if (title == null)
				title = pinnedTag;
			else
				title += StringDecryptor.decrypt("") + pinnedTag;
		}
		return title;
	}

	/**
	 * Layers are painted in this order, each over the last: image badge and caption, tags, sync
	 * status badge, open or drop outline, ripple and pulse, filtered cross, dotted mode outline,
	 * level ring. Lazy measuring needs the icons to be loaded already, which the constructor does.
	 */
	@Override
	public void paintItem(final Cell node, Graphics2D g, Rectangle titleRegion, Rectangle textRegion, Rectangle iconRegion) {
		if (titleRegion == null)
			return;

		if (iconHeight == 0)
			iconHeight = leftIcon.getHeight(null);
		if (cachedHeight == 0) {
			cachedHeight = badgeImage.getHeight(null);
			iconWidth = badgeImage.getWidth(null);
		}

		Font font;

		// draw a larger outline if a document is open
		Color color;
		boolean shouldDrawOutline = false;

		// draw status badges, if any
		Attribute imgAttrs = sourceItem.getAttribute(StringDecryptor.decrypt(""));
		Attribute2 imgAttr;
		Hashtable hash;
		// Badges and captions are drawn only when the text region is taller than 15 pixels. The
		// image attribute's text is parsed into a key/value table.
		if (imgAttrs != null && textRegion != null && textRegion.height > 15) {
			imgAttr = imgAttrs.get(StringDecryptor.decrypt(""));
			String source = (String) imgAttr.getValue();
			if ((hash = ImageLoader.parseAttributes(source)) != null) {
				String value;
				if ((value = (String) hash.get(ImageLoader.BADGE_KEY)) != null) {
					// compute the origin of the image
					if (value.equals(ImageLoader.RIGHT_BADGE)) {
						// shift slightly right due to transparency edge
						g.drawImage(rightIcon, textRegion.x - 1, textRegion.y + 1 + textRegion.height - iconHeight, null);
					} else if (value.equals(ImageLoader.LEFT_BADGE))
						g.drawImage(leftIcon, textRegion.x - 1, textRegion.y + 1 + textRegion.height - iconHeight, null);
				}

				if (textRegion.height >= 10) {
					String caption = null;
					// When the table has no usable caption, caption is left null by this block, so
					// no caption is drawn.
					if ((caption = (String) hash.get(ImageLoader.CAPTION_KEY)) == null || caption.equals(StringDecryptor.decrypt(""))) {
						String fileName = ImageLoader.normalizeName(source);
						String ext = PathUtil.getExtension(fileName);
						caption = null;
						if (ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt(""))
								|| ext.equals(StringDecryptor.decrypt("")))
							;
					}

					if (caption != null && !caption.equals(StringDecryptor.decrypt(""))) {
						// The font size is 3/7 of the text height, capped at the style's maximum;
						// a height of 35 gives 15.
						final int size = textRegion.height * 3 / 7;
						int fontSize = size > styleSource.getMaxFontSize() ? styleSource.getMaxFontSize() : size;
						font = styleSource.getFont(fontSize, Font.PLAIN);

						// draw with a shadow box
						FontMetrics fm = styleSource.getFontMetrics(fontSize, Font.PLAIN);
						int strWidth = fm.stringWidth(caption);
						// The caption is right-aligned on the bottom edge. Eight copies offset by
						// one pixel in white at alpha 192 form a halo under the black text.
						int x = textRegion.x + textRegion.width - strWidth;
						int y = textRegion.y + textRegion.height;

						g.setFont(font);
						g.setColor(new Color(255, 255, 255, 192));
						g.drawString(caption, x - 1, y - 1);
						g.drawString(caption, x + 1, y - 1);
						g.drawString(caption, x - 1, y + 1);
						g.drawString(caption, x + 1, y + 1);
						g.drawString(caption, x, y - 1);
						g.drawString(caption, x, y + 1);
						g.drawString(caption, x - 1, y);
						g.drawString(caption, x + 1, y);
						g.setColor(Color.black);
						g.drawString(caption, x, y);
					}
				}
			}
		}

		// Tags are skipped when flag 42 is set, for cell types 2 and 3, and while the cell
		// animates or expands.
		if (imgAttrs != null && !styleSource.hasFlag(42)) {
			// draw the tags
			if (node.getType() != 3 && node.getType() != 2 && !node.isAnimating()
					&& !node.isExpanding()) {

				Attribute2 attr = imgAttrs.get(StringDecryptor.decrypt(""));

				// if we cannot find locally, check the database itself
				if (attr == null) {
					DbSession session = DbSession.find(sourceItem);
					if (session != null && !session.isClosed()) {
						ItemStore src = new ItemStore(session);

						// load from the database
						src.fillNodeProperties(sourceItem);

						// now check again
						attr = imgAttrs.get(StringDecryptor.decrypt(""));
					}
				}

				Vector tags;
				if (attr != null) {
					final int length = (tags = (Vector) attr.getValue()).size();
					if (length > 0) {
						// The tag font is 75% of the line width, rounded; a width of 20 gives 15.
						int lineWidth = (int) (node.lineWidth * 0.75 + 0.5);
						Font tagFont = styleSource.getFont(lineWidth, Font.PLAIN);
						FontMetrics tagMetrics = styleSource.getFontMetrics(lineWidth, Font.PLAIN);
						Color tagColor = styleSource.getColor(2);
						Color tagShadow = styleSource.getColor(34);

						Rectangle rect = titleRegion;
						if (textRegion != null)
							rect = titleRegion.union(textRegion);
						if (rect != null) {
							// Tags start to the right of the title and text union, after one
							// separator width, with the baseline half an ascent below the bottom.
							int x = rect.x + rect.width + tagMetrics.stringWidth(StringDecryptor.decrypt(""));
							int y = rect.y + rect.height + (int) (tagMetrics.getAscent() / 2d);

							g.setFont(tagFont);
							for (int i = 0; i < length; i++) {
								LineEntry thought = (LineEntry) tags.get(i);

								// A separator comes before every tag except the first. A tag's
								// weight, when present, is used as an RGB colour, and flag 27 adds
								// a shadow offset by (+1, +1).
								if (i > 0) {
									g.setColor(tagColor);
									g.drawString(StringDecryptor.decrypt(""), x, y);
									x += tagMetrics.stringWidth(StringDecryptor.decrypt(""));
								}

								// shadow
								if (styleSource.hasFlag(27)) {
									g.setColor(tagShadow);
									g.drawString(thought.getDisplayText(), x + 1, y + 1);
								}

								Color clr = (thought.getWeight() == null) ? tagColor : new Color(thought.getWeight().intValue());
								g.setColor(clr);
								g.drawString(thought.getDisplayText(), x, y);
								x += tagMetrics.stringWidth(thought.getDisplayText());
							}
						}
					}
				}
			}

		}

		// draw the status badge
		if (MainFrame.appSettings.id && titleRegion.height >= 12 && !node.isAnimating() && !node.isPinned() && !node.isCollapsed()
				&& !node.isExpanding() && imgAttrs != null) {
			int status = -1;
			Attribute2 statusAttr;
			// A statusFor result of -1 means unknown, and the stored status attribute is used
			// instead. Any positive status draws the badge over the bottom-right corner of the
			// icon region.
			if ((status = ImageSyncThread.statusFor(node.getItemKey())) == -1
					&& (statusAttr = imgAttrs.get(StringDecryptor.decrypt(""))) != null)
				status = ((Integer) statusAttr.getValue()).intValue();

			if (status > 0)
				g.drawImage(badgeImage, iconRegion.x + iconRegion.width - iconWidth / 2 + 2, iconRegion.y + iconRegion.height - cachedHeight / 2, null);
		}

		com.evnorex.common.node.Node2 tmpItem;
		int highlightSize = 3;
		com.evnorex.common.node.Node2[] openDocuments = Launcher.getMainFrame().getOpenDocuments();
		// The outline is drawn when the node is one of the open documents (with flag 31), or when
		// a drag is over the title, which uses 5 pixels instead of 3.
		if (openDocuments != null && styleSource.hasFlag(31)) {
			tmpItem = sourceItem.getKey();
			for (int i = 0; i < openDocuments.length; i++) {
				if (tmpItem.equals(openDocuments[i])) {
					shouldDrawOutline = true;
					break;
				}
			}
		}

		if (FileDropHandler.dragLocation != null && titleRegion.contains(FileDropHandler.dragLocation)) {
			shouldDrawOutline = true;
			highlightSize = 5;
		}

		int cornerRadius;
		if (shouldDrawOutline) {
			color = styleSource.getColor(9);
			// Colour 9 at half alpha.
			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
			g.setColor(color);
			Rectangle bounds = titleRegion;
			if (textRegion != null)
				bounds = titleRegion.union(textRegion);
			cornerRadius = styleSource.getCornerRadius();
			Stroke oldStroke = g.getStroke();
			BasicStroke stroke = new BasicStroke(highlightSize);
			g.setStroke(stroke);

			g.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, cornerRadius, cornerRadius);
			// reset the stroke
			g.setStroke(oldStroke);
		}

		// draw a ripple while the stored date is recent
		if (node.getType() == 1 && helpers != null) {
			if (Launcher.getMainFrame().appSettings.animateChanges) {
				// draw a ripple
				Date date;
				// Ripple: brain store slot 3 holds a date, and for one second after it a ring
				// shrinks while it grows more opaque. For example, height 20 and offset 250 give
				// delta 0.25, maxRadius 60, radius 60 - 15 = 45 and alpha 63. extendRepaint keeps
				// frames coming.
				if ((date = (Date) helpers.brainStore.getOrLoad(3, sourceItem.getKey())) != null) {
					long lastSync = date.getTime();
					long now = System.currentTimeMillis();

					long offset = now - lastSync;

					if (offset < TIMEOUT_MS) {
						double delta = (double) (offset % MILLIS_PER_SECOND) / MILLIS_PER_SECOND;
						if (delta < 0.0)
							delta = 0.0;
						if (delta > 1)
							delta = 1.0;

						int maxRadius = DEFAULT_DEPTH * titleRegion.height;
						int radius = (int) (delta * maxRadius + 0.5);

						// cycle from in to out
						radius = maxRadius - radius;

						// get the pulse color
						Color clr = styleSource.getColor(9);
						clr = new Color(clr.getRed(), clr.getGreen(), clr.getBlue(), (int) (delta * 255));
						g.setColor(clr);
						Rectangle rect = titleRegion;

						Stroke oldStroke = g.getStroke();
						g.setStroke(new BasicStroke(5));

						int centerX = rect.x + rect.width / 2;
						int centerY = rect.y + rect.height / 2;
						g.drawOval(centerX - radius, centerY - radius, radius * 2, radius * 2);

						g.setStroke(oldStroke);

						if (ENABLED)
							Launcher.getMainFrame().getEditorPane().extendRepaint(offset);
					}
				}

				// Pulse: for 0 < lastMod < 500 ms a ring grows from 0 to 25 title heights and
				// fades. For example, height 20 and lastMod 100 give delta 0.2, radius 100 and
				// alpha 204, and the next repaint is asked for after 400 ms.
				long lastMod = BackupState.getElapsed(sourceItem.getKey());
				if (lastMod > 0) {
					if (lastMod < PULSE_PERIOD_MS) {
						double delta = lastMod / (double) PULSE_PERIOD_MS;
						if (delta < 0.0)
							delta = 0.0;
						if (delta > 1)
							delta = 1.0;

						int maxRadius = PULSE_FACTOR * titleRegion.height;
						int radius = (int) (delta * maxRadius + 0.5);

						// get the pulse color
						Color clr = styleSource.getColor(9);
						clr = new Color(clr.getRed(), clr.getGreen(), clr.getBlue(), (int) (255.0 * (1.0 - delta)));
						g.setColor(clr);
						Rectangle rect = titleRegion;

						Stroke oldStroke = g.getStroke();
						g.setStroke(new BasicStroke(5));

						int centerX = rect.x + rect.width / 2;
						int centerY = rect.y + rect.height / 2;
						g.drawOval(centerX - radius, centerY - radius, radius * 2, radius * 2);

						g.setStroke(oldStroke);

						long delay = PULSE_PERIOD_MS - lastMod;
						if (ENABLED)
							Launcher.getMainFrame().getEditorPane().extendRepaint(delay);
					}

				}
			}
		}

		// Filtered nodes are crossed out corner to corner in the grid colour.
		if (Launcher.getMainFrame().isFiltered(node.getItemKey())) {
			g.setColor(getGridColor());
			Rectangle rect = titleRegion;
			if (textRegion != null)
				rect = titleRegion.union(textRegion);
			g.drawLine(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
			g.drawLine(rect.x, rect.y + rect.height, rect.x + rect.width, rect.y);
		}

		int mode = 0;
		Attribute2 tags;
		if (imgAttrs != null && (tags = imgAttrs.get(StringDecryptor.decrypt(""))) != null)
			mode = ((Integer) tags.getValue()).intValue();

		// Mode 1 draws a dotted outline in colour 2 at half alpha, grown by 4 pixels on each side.
		if (mode == 1) {
			color = styleSource.getColor(2);
			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);
			g.setColor(color);
			Rectangle bounds = titleRegion;
			if (textRegion != null)
				bounds = titleRegion.union(textRegion);
			cornerRadius = styleSource.getCornerRadius();
			Stroke oldStroke = g.getStroke();
			// create a dotted stroke
			float roundDash[] = { 1.0f };
			BasicStroke stroke = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, roundDash, 0.0f);
			g.setStroke(stroke);

			Rectangle rect = (Rectangle) bounds.clone();
			rect.grow(4, 4);
			g.drawRoundRect(rect.x, rect.y, rect.width, rect.height, cornerRadius, cornerRadius);
			// reset the stroke
			g.setStroke(oldStroke);
		}

		Integer level;
		// if it isn't visible, no need to paint
		if (pulseLevels != null && node.getType() != 3 && node.getType() != 2
				&& (level = (Integer) pulseLevels.get(node.getItemKey())) != null && titleRegion.intersects(g.getClipBounds())) {
			Point center = new Point((int) titleRegion.getCenterX(), (int) titleRegion.getCenterY());
			int radius = (int) (titleRegion.height * (level.floatValue() / MAX_LEVEL)) + titleRegion.height / 2;

			color = styleSource.getColor(12);
			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 192);
			g.setColor(color);
			g.drawOval(center.x - radius, center.y - radius, radius * 2, radius * 2);
		}
	}

	/**
	 * The caller's map is kept by reference and read on every paint; clearCaches sets it back to
	 * null.
	 */
	public static void setPulseLevels(HashMap pulseLevels) {
		NodeIconRenderer.pulseLevels = pulseLevels;
	}

	public int compareNodes(Thought first, Thought second) {
		com.evnorex.common.node.Node2 key1;
		com.evnorex.common.node.Node2 key2;
		key1 = first.getKey();
		key2 = second.getKey();

		return compareLinks(key1, key2);

	}

	/**
	 * Does nothing until a constructor has created the cache.
	 */
	public static void removeFromCache(String path) {
		if (imageCache == null)
			return;

		imageCache.releasePath(path);
	}

	private Color getNodeColor() {
		return NodeIconRenderer.readColor(sourceItem);
	}

	/**
	 * Null values sort after non-null ones. Sort types 1, 2 and 3 reverse the result, nulls
	 * included; for example type 1 with (null, 5) gives 1, then -1.
	 */
	private int compareValues(int sortTypeNav, Comparable value1, Comparable value2) {
		int res;
		if (value1 == null && value2 == null)
			res = 0;
		else if ((value1 != null && value2 != null))
			res = value1.compareTo(value2);
		else if ((value1 == null && value2 != null))
			res = 1;
		else if (value2 == null && value1 != null)
			res = -1;
		else {
			log.error(StringDecryptor.decrypt(""));
			res = 0;
		}

		if (sortTypeNav == 1 || sortTypeNav == 3 || sortTypeNav == 2)
			res = -res;
		return res;
	}

	/**
	 * The first instance loads the shared icons and creates the shared cache; later instances
	 * reuse both.
	 */
	public NodeIconRenderer() {
		if (cachedHeight == 0) {
			if (leftIcon == null)
				NodeIconRenderer.loadIcons();
		}

		if (imageCache == null) {
			PageListener listener = new PageListener() {

				@Override
				public void onImageLoaded(CachedImage cachedImage) {
					// refresh the thought, if necessary
					List dialogs = ThoughtEditorPanel.getOpenDialogs();
					for (int i = 0; i < dialogs.size(); i++) {
						ThoughtEditorPanel dialog = (ThoughtEditorPanel) dialogs.get(i);
						// Every matching editor dialog is refreshed, but only the first matching
						// image browser is refreshed before the loop stops.
						if (cachedImage == null) {
							continue;
						}
						if (dialog == null) {
							continue;
						}
						if (dialog.getThought() == null) {
							continue;
						}
						if (dialog.getThought().equals(cachedImage.getSource()))
							dialog.refreshThought();
					}
					dialogs = ImageBrowserDialog.getOpenDialogs();
					Iterator iter = dialogs.iterator();
					while (iter.hasNext()) {
						ImageBrowserDialog dialog = (ImageBrowserDialog) iter.next();
						if (dialog.getItem().equals(cachedImage.getSource())) {
							dialog.refreshImage();
							break;
						}
					}

					HashSet listeners;
					// The whole holder set for the source is removed and each holder is given the
					// image. A holder is therefore notified once per registration and must
					// register again for later loads.
					if ((listeners = (HashSet) callbacks.remove(cachedImage.getSource())) != null) {
						iter = listeners.iterator();
						while (iter.hasNext()) {
							ImageHolder holder = (ImageHolder) iter.next();
							if (holder != null)
								holder.setImage(cachedImage.getImage());
						}
					}
				}

			};
			// The cache stores under a folder in the root directory, uses ICON_AREA as its pixel
			// budget and has CACHE_SIZE and MAX_PENDING as limits. Local files are loaded by the
			// LocalImageLoader registered next.
			imageCache = new ImageCache(Launcher.getMainFrame(), Launcher.getRootDir() + StringDecryptor.decrypt(""), false, 1, listener, ICON_AREA, CACHE_SIZE, MAX_PENDING);
			imageCache.registerLoader(new LocalImageLoader());
		}
	}

	/**
	 * Clears the images, every brain's helpers and the pulse levels; the callbacks table is left
	 * as it is.
	 */
	public static void clearCaches() {
		if (imageCache != null)
			imageCache.clear();
		PerBrainHelpers.clearAll();
		pulseLevels = null;
	}

	/**
	 * Starts from colour 35. The node's colour replaces it only under the complement of the flag
	 * 43 / isFalse condition in getGridColor.
	 */
	@Override
	public Color getSeparatorColor() {
		Color color;

		color = this.styleSource.getColor(35);
		if (styleSource.hasFlag(43) && !ValueUtil.isFalse(sourceItem.getKey())) {
			Color colorValue = getNodeColor();
			if (colorValue != null)
				color = colorValue;
		}

		return color;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	/**
	 * The attribute's Integer is read as a packed RGB value. The result is null when either
	 * attribute level is missing.
	 */
	public static Color readColor(Thought node) {
		Attribute2 tags;
		Attribute tags1;
		Color color = null;
		if ((tags1 = node.getAttribute(StringDecryptor.decrypt(""))) != null && (tags = tags1.get(StringDecryptor.decrypt(""))) != null)
			color = new Color(((Integer) tags.getValue()).intValue());
		return color;
	}

	@Override
	public int compareItems(Cell second) {
		Thought item1 = getSourceItem();
		Thought item2 = second.getItem();

		return compareNodes(item1, item2);
	}

	/**
	 * Called from the constructor and from getLeftIcon whenever leftIcon is still null.
	 */
	private static void loadIcons() {
		String filePath;

		filePath = (Launcher.getRootDir() + StringDecryptor.decrypt(""));
		leftIcon = ImageUtil.loadImage(filePath);
		filePath = (Launcher.getRootDir() + StringDecryptor.decrypt(""));
		rightIcon = ImageUtil.loadImage(filePath);

		filePath = (Launcher.getRootDir() + StringDecryptor.decrypt(""));
		badgeImage = ImageUtil.loadImage(filePath);
	}

	/**
	 * "Pinned" here means filtered in the main frame, not the pinnedNodes set.
	 */
	private boolean isPinned(com.evnorex.common.node.Node2 node) {
		return Launcher.getMainFrame().isFiltered(node);
	}

	/**
	 * Returns the canonical path of the first output file with an accepted extension and a size
	 * under KB * maxSizeKB bytes. That limit is 1 MB normally and 8 MB when isLarge, so a
	 * 2,000,000-byte image passes only when isLarge. A file whose canonical path fails is skipped.
	 * If nothing qualifies, several files give a generic image and a single file goes to
	 * getFilePath. With no files the result is a default image when dataSource is set, and null
	 * otherwise.
	 */
	public static String findImagePath(Thought node, boolean isLarge, boolean resolve) {
		DocumentFacade doc = DocumentFacade.fromSource(node);
		File[] files = doc.getOutputFiles(node.getKey());
		String chosenFile = null;
		if (files == null || files.length == 0) {
			if (MainFrame.appSettings.dataSource) {
				chosenFile = ImageLoader.resolveImagePath(StringDecryptor.decrypt(""));
			} else {
				chosenFile = null;
			}
		} else {
			for (int j = 0; j < files.length; j++) {
				String ext = PathUtil.getExtension(files[j].getName());

				// accept only recognized image extensions
				if (ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt("")) || ext.equals(StringDecryptor.decrypt(""))
						|| ext.equals(StringDecryptor.decrypt(""))) {
					int maxSizeKB = KB;
					if (isLarge)
						maxSizeKB = LARGE_KB;
					if (files[j].length() < KB * maxSizeKB) {
						String filePath = null;
						try {
							filePath = files[j].getCanonicalPath();
						} catch (IOException ex) {
							// ignore
						}

						// image files below the size limit are acceptable
						if (filePath != null) {
							return filePath;
						}
					}
				}
			}

			if (files != null && files.length > 1)
				chosenFile = ImageLoader.resolveImagePath(StringDecryptor.decrypt(""));
			else
				chosenFile = getFilePath(files[0], isLarge, resolve);
		}
		return chosenFile;
	}

	/**
	 * Directories and files choose different names, which resolvePath compares.
	 */
	public static String getFilePath(File file, boolean isLarge, boolean resolve) {
		String fileName;
		String title;
		if (file.isDirectory()) {
			fileName = StringDecryptor.decrypt("");
		} else {
			fileName = StringDecryptor.decrypt("");
		}
		title = resolvePath(file.getAbsolutePath(), fileName, isLarge, resolve);
		return title;
	}

	public static Image getLeftIcon() {
		if (leftIcon == null)
			NodeIconRenderer.loadIcons();
		return leftIcon;
	}

	/**
	 * When defaultPath matches one particular name (case-insensitive), path is ignored and a
	 * generic image is returned; otherwise the image is located from path.
	 */
	public static String resolvePath(String path, String defaultPath, boolean isLarge, boolean resolve) {
		String currPath;
		if (defaultPath.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
			currPath = ImageLoader.resolveImagePath(StringDecryptor.decrypt(""));
		} else {
			currPath = ImageLoader.locateImage(path, resolve);
		}
		return currPath;
	}

	public static HashMap getPulseLevels() {
		return pulseLevels;
	}

	/**
	 * Pins in the helpers of the main frame's configuration session, so that brain's next
	 * loadImage for the node takes the slow path.
	 */
	public static void addPinned(com.evnorex.common.node.Node2 node) {
		PerBrainHelpers helpers;
		helpers = PerBrainHelpers.forSession(Launcher.getMainFrame().getConfig());
		helpers.pinnedNodes.add(node);
	}

	public static void addPinnedFor(DbProvider provider, com.evnorex.common.node.Node2 node) {
		PerBrainHelpers helpers;
		helpers = PerBrainHelpers.forBrain(provider);
		helpers.pinnedNodes.add(node);
	}

	/**
	 * Passes no holder, so nothing is told when a pending image completes.
	 */
	private static Image loadImageDefault(Thought node, boolean fitToPage) {
		return loadImage(node, fitToPage, null);
	}

	/**
	 * Creates the helpers for the provider if none exist yet.
	 */
	public static EntryCache getEntryCache(DbProvider session) {
		return PerBrainHelpers.forBrain(session).brainStore;
	}

	/**
	 * Pins the node and returns true if neither the file nor its parent
	 * directory exists and the node was not reported before.
	 */
	private static boolean handleMissingFile(Thought node, final String path) {
		// An empty or null path is never treated as missing.
		if (path == null || path.length() == 0) {
			return false;
		}
		boolean pin = false;

		File file = new File(path);
		if (!file.exists()) {
			// The parent is found by cutting at the last separator. A path with no separator is
			// pinned directly. A missing file whose parent exists is not pinned.
			String parent = file.getAbsolutePath();
			if (parent.lastIndexOf(StringDecryptor.decrypt("")) != -1) {
				parent = parent.substring(0, parent.lastIndexOf(StringDecryptor.decrypt("")));

				File parentDir = new File(parent);
				if (!parentDir.exists()) {
					pin = true;
				}
			} else
				pin = true;
			final PerBrainHelpers helpers = PerBrainHelpers.forNode(node);
			// missingNodes makes this handling happen once per key until clearCaches. Without it,
			// loadImage's retry would recurse without end.
			if (pin && !helpers.missingNodes.contains(node.getKey())) {
				helpers.missingNodes.add(node.getKey());
				log.info(StringDecryptor.decrypt("") + node.getTitle() + StringDecryptor.decrypt("") + file.getAbsolutePath());

				DocumentFacade doc = DocumentFacade.fromSource(node);
				// The document copy is refreshed and removed, and the node is pinned so that the
				// next load reads its title again.
				doc.refreshNode(node.getKey());
				doc.removeCopy(node.getKey());
				NodeIconRenderer.addPinned(node.getKey());

				return true;
			}

			return false;
		}
		return false;
	}

	/**
	 * Per-brain state, created lazily in forBrain and keyed by the provider's init state.
	 * Instances last until clearAll.
	 */
	private static final class PerBrainHelpers {

		ArrayList missingNodes = new ArrayList();
		static HashMap instances = new HashMap();

		LinkedList recentKeys = new LinkedList();

		/**
		 * The session's model must be a ProjectSession; the cast fails otherwise.
		 */
		static PerBrainHelpers forSession(ClientSession session) {
			return forBrain((ProjectSession) session.getModel());
		}

		Vector pinnedNodes = new Vector();

		EntryCache brainStore = null;
		DocumentFacade nodeManager = null;
		HashMap iconPaths = new HashMap();

		static PerBrainHelpers forNode(Thought node) {
			if (node == null) {
				return null;
			}

			// A node without a DbSession has no helpers; the brain is found by the session's
			// current name.
			DbSession session = DbSession.find(node);
			if (session == null)
				return null;

			return forBrain(ProjectSession.findInstance(session.getCurrentName()));
		}

		/**
		 * Contents are emptied before the map is dropped, so holders of old references see empty
		 * state and later lookups create fresh instances.
		 */
		static void clearAll() {
			PerBrainHelpers helpers;
			for (Iterator iter = instances.values().iterator(); iter.hasNext();) {
				helpers = (PerBrainHelpers) iter.next();
				helpers.iconPaths.clear();
				helpers.recentKeys.clear();
				helpers.brainStore.clear();
				helpers.missingNodes.clear();
			}
			instances.clear();
		}

		private PerBrainHelpers(DbProvider session) {
			brainStore = new EntryCache(session);

			nodeManager = new DocumentFacade(session);
		}

		static PerBrainHelpers forBrain(DbProvider session) {
			PerBrainHelpers helpers;
			if ((helpers = (PerBrainHelpers) instances.get(session.getInitState())) == null) {
				helpers = new PerBrainHelpers(session);
				instances.put(session.getInitState(), helpers);
			}
			return helpers;
		}
	}

	/**
	 * Extensions are compared ignoring case, and a file of exactly 1,048,576 bytes is still
	 * accepted. By contrast, findImagePath compares extensions with case and requires a strictly
	 * smaller size.
	 */
	private static boolean isSupportedFile(String fileName, long length) {
		String ext = PathUtil.getExtension(fileName);
		int maxSizeKB = KB;

		// only recognized image extensions are acceptable
		if (!(ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt(""))
				|| ext.equalsIgnoreCase(StringDecryptor.decrypt("")) || ext.equalsIgnoreCase(StringDecryptor.decrypt("")))) {
			return false;
		}

		// check the size limit
		if (length > maxSizeKB * KB) {
			return false;
		}

		return true;
	}

	/**
	 * Times each compareBrains call, adding to the static counters, which are zeroed on the
	 * hundredth call.
	 */
	@Override
	public int compareLinks(com.evnorex.common.node.Node2 key1, com.evnorex.common.node.Node2 key2) {
		long now = System.currentTimeMillis();
		int result = compareBrains(key1, key2);
		long elapsed = System.currentTimeMillis() - now;

		totalCompareTime += elapsed;
		compareCount++;

		if (compareCount == 100) {
			totalCompareTime = 0;
			compareCount = 0;
		}

		return result;
	}

	/**
	 * All nodes compare equal while the brain's document is not open.
	 */
	public int compareBrains(com.evnorex.common.node.Node2 link1, com.evnorex.common.node.Node2 link2) {
		int res = NONE;
		PerBrainHelpers helpers;
		if ((helpers = PerBrainHelpers.forSession(owner)).nodeManager.isOpen() == false) {
			return 0;
		}
		Comparable rank1;
		Comparable rank2;

		if (!DocumentFacade.isSpecial(link1) && !DocumentFacade.isSpecial(link2)) {
			try {
				// check if the items are pinned
				boolean link1Filtered = isPinned(link1);
				boolean link2Filtered = isPinned(link2);
				if (link1Filtered && !link2Filtered)
					return 1;
				if (!link1Filtered && link2Filtered)
					return -1;

				int sortTypeNav = Launcher.getMainFrame().appSettings.navigator2;

				rank1 = helpers.brainStore.getOrLoad(sortTypeNav, link1);
				rank2 = helpers.brainStore.getOrLoad(sortTypeNav, link2);

				if ((res = compareValues(sortTypeNav, rank1, rank2)) != NONE)
					return res;

				// fall back to the other sort order
				sortTypeNav = sortTypeNav == 0 ? 3 : 0;

				rank1 = helpers.brainStore.getOrLoad(sortTypeNav, link1);
				rank2 = helpers.brainStore.getOrLoad(sortTypeNav, link2);

				return compareValues(sortTypeNav, rank1, rank2);
			} catch (Exception ex) {
				log.error(StringDecryptor.decrypt(""), ex);
				return 0;
			}
		}

		// Special nodes sort after ordinary ones. Two special nodes are ordered by lower-cased
		// natural title order, and one that cannot be found sorts last.
		if (DocumentFacade.isSpecial(link1) && !DocumentFacade.isSpecial(link2))
			return 1;
		if (!DocumentFacade.isSpecial(link1) && DocumentFacade.isSpecial(link2))
			return -1;

		Thought item1 = helpers.nodeManager.findOrCreate(link1, false, false);
		Thought item2 = helpers.nodeManager.findOrCreate(link2, false, false);

		if (item1 == null) {
			return 1;
		}
		if (item2 == null) {
			return -1;
		}
		return NaturalOrderString.compareLower(item1.getTitle().toLowerCase(), item2.getTitle().toLowerCase());
	}

}
