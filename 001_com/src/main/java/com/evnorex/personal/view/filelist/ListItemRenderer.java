/*
 * Renders each file list row as one panel with a square icon on the left, a bold title and a
 * subtitle beside it, and two right-aligned values, all read from a String[] row. updateFonts must
 * run first, because it sets the shared fonts, metrics and row height that the width methods,
 * layoutRows, setSize and paintComponent rely on. getListCellRendererComponent stores the row,
 * sets the colours and picks an icon through loadIcon. When a cached thumbnail is missing,
 * loadCachedIcon queues a job string that a background thread, started by scheduleScaling, turns
 * into a scaled image file before repainting the list.
 */
package com.evnorex.personal.view.filelist;

import com.evnorex.common.cache.ImageCache;
import com.evnorex.common.cache.ImageUtil;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.ImageLoader;
import com.evnorex.personal.breadcrumb.BreadcrumbLabel;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.exec.ShellCommands;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.NodeIconRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance is reused for every row, so values, selected and icon describe only the row last
 * passed to getListCellRendererComponent.
 */
public final class ListItemRenderer extends JPanel implements ListCellRenderer, Runnable {
	public static final int BORDER = 2;
	public static final int EDGE_GAP = 5;
	public static final int ICON_SIZE = 32;
	public static final int ICON_MARGIN = 4;
	public static final int ROW_PADDING = 4;
	public static final int RIGHT_GAP = 6;
	public static final int TEXT_GAP = 5;
	
	static final Logger LOG = LoggerFactory.getLogger(ListItemRenderer.class);
	/**
	 * Sources longer than this many bytes (1024 × 1024) get no cached thumbnail, because
	 * loadCachedIcon returns false before any lookup or scheduling.
	 */
	private static final long MAX_FILE_BYTES = 1048576;
	/**
	 * Five strings are looked up once at class load, with their mnemonics stripped.
	 */
	public static final String[] localizedLabels = { LocalizedStrings.getInstance()
		.getStringWithoutMnemonic(unnamed.x.d("")), LocalizedStrings
		.getInstance().getStringWithoutMnemonic(unnamed.x.d("")),
		LocalizedStrings.getInstance().getStringWithoutMnemonic(
			unnamed.x.d("")), LocalizedStrings.getInstance()
			.getStringWithoutMnemonic(unnamed.x.d("")),
		LocalizedStrings.getInstance().getStringWithoutMnemonic(
			unnamed.x.d("")) };

	public static final double FONT_SCALE = 1.1;
	/**
	 * These fonts and metrics are static, so every renderer shares whatever the last updateFonts
	 * call set; the width methods throw while baseFont is still null.
	 */
	public static Font baseFont = null;
	public static Font titleFont = null;
	private static FontMetrics baseMetrics = null;
	private static FontMetrics titleMetrics = null;
	
	/**
	 * Found reflectively at class load and invoked statically with (component, metrics, text,
	 * width), and its String result is drawn in place of the text; while it is null,
	 * paintComponent draws the full text.
	 */
	public static Method elideMethod = null;
	
	/**
	 * The starting x of ICON_SIZE + BORDER (34) and y of BORDER (2) hold only until updateFonts
	 * moves the text to rowHeight + BORDER.
	 */
	Rectangle titleBounds = new Rectangle(ICON_SIZE + BORDER, BORDER, 0, 0);
	Rectangle subtitleBounds = new Rectangle(ICON_SIZE + BORDER, 0, 0, 0);
	Rectangle rightBounds = new Rectangle();
	Rectangle rightSubBounds = new Rectangle();
	
	/**
	 * getPreferredSize returns this same object, and layoutRows and setSize change it in place; it
	 * starts at 300 × 50.
	 */
	Dimension preferredSize = new Dimension(300, 50);
	private static final int TEXT_OFFSET = 11;
	public static final int ICON_PADDING = 16;
	/**
	 * Set by updateFonts and used both as the row height and as the width of the square icon
	 * column.
	 */
	public static int rowHeight;
	private String[] values;
	private boolean selected = false; 
	private ImageIcon icon = null;
	/**
	 * Job strings queued by scheduleScaling and taken from the front by run; the Vector
	 * synchronises each add and remove.
	 */
	private Vector<String> pendingScaling = new Vector<String>();
	/**
	 * Lets scheduleScaling start the worker thread once; later jobs wake it with notify instead.
	 */
	private boolean firstRun = true;
	private FileList list = null;

	static {

		// A system property's prefix chooses which of two classes supplies the elision method. Any
		// failure, including a missing property, leaves elideMethod null.
		String java = System.getProperty(unnamed.x.d(""));
		try {
			Class elider = null;
			if (java.startsWith(unnamed.x.d(""))) {
				elider = Class
					.forName(unnamed.x.d(""));
			} else {
				elider = Class
					.forName(unnamed.x.d(""));
			}

			elideMethod = elider.getDeclaredMethod(unnamed.x.d(""), new Class[] {
				JComponent.class, FontMetrics.class, String.class, int.class,
				});
		} catch (Exception e) {
			// text is drawn without elision
		}
	}
	
	@Override
	public Component getListCellRendererComponent(JList list_, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		// The row must be a String[], or the cast throws ClassCastException.
		values = (String[]) value;
		if (list_ instanceof FileList) {
			this.list = (FileList) list_;
			this.selected = isSelected;
			if (selected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			// An icon is loaded on every render call, so the last row rendered decides the icon
			// that paintComponent draws.
			loadIcon();
		} else {
			// Any list other than a FileList is rejected, because loadCachedIcon and run need
			// list.owner and list.repaint.
			throw new RuntimeException(unnamed.x.d(""));
		}
		return this;
	}
	
	/**
	 * Takes the wider of values[3] and values[1] in the base font and sets both right-column
	 * widths to this row's value on every call.
	 */
	public int computeRightWidth(String[] values) {
		if (baseFont == null)
			throw new RuntimeException(unnamed.x.d(""));
		Rectangle right = rightBounds;
		Rectangle rightSub = rightSubBounds;
		int rWidth = Math.max(baseMetrics.stringWidth(values[3]), baseMetrics
				.stringWidth(values[1]));
		rightSub.width = rWidth;
		right.width = rWidth;
		return rWidth;
	}
	
	/**
	 * Each width is padded by TEXT_OFFSET: a bold title 80 px wide and a subtitle 100 px wide give
	 * 111, and the title widths are raised to 111 only if they were smaller.
	 */
	public int computeTitleWidth(String[] values) {
		if (baseFont == null)
			throw new RuntimeException(unnamed.x.d(""));
		Rectangle title = titleBounds;
		Rectangle subtitle = subtitleBounds;

		int width = Math.max(titleMetrics.stringWidth(values[0]) + TEXT_OFFSET
				, baseMetrics.stringWidth(values[4]) + TEXT_OFFSET);
		if (width > title.width) {
			subtitle.width = width;
			title.width = width;
		}
		return width;
	}
		
	/**
	 * Width = rowHeight + BORDER + widest title + ICON_PADDING + widest right column + TEXT_GAP.
	 * For rowHeight 36, title 111 and right 60 this gives 36 + 2 + 111 + 16 + 60 + 5 = 230; a null
	 * array gives 36 + 2 + 16 + 5 = 59.
	 */
	public void layoutRows(String[][] values) { 
		int titleWidth = 0;
		int rightWidth = 0;
		int width = 0;
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				titleWidth = Math.max(titleWidth, computeTitleWidth(values[i]));
				rightWidth = Math.max(rightWidth, computeRightWidth(values[i]));
			};
		}
	
		width = rowHeight + BORDER + titleWidth + ICON_PADDING + rightWidth
				+ TEXT_GAP;
		preferredSize.setSize(width, rowHeight);
	}
	
	/**
	 * The title font is the base font in bold at 1.1 times its size.
	 */
	public void updateFonts(JComponent base) {
		// initial font copy
		baseFont = base.getFont();
		baseMetrics = base.getFontMetrics(baseFont);
		titleFont = baseFont.deriveFont(Font.BOLD, (float) (baseFont
				.getSize2D() * ListItemRenderer.FONT_SCALE));
		titleMetrics = base.getFontMetrics(titleFont);
		// additional padding above and below title
		rowHeight = Math.max(
				titleMetrics.getHeight() + baseMetrics.getHeight(), ICON_SIZE)
				+ titleMetrics.getLeading() + ROW_PADDING;

		// text starts right of the square icon column
		titleBounds.x = subtitleBounds.x = rowHeight + BORDER;

		// The subtitle sits directly below the title.
		titleBounds.height = titleMetrics.getHeight();
		subtitleBounds.y = titleBounds.y + titleBounds.height;
		subtitleBounds.height = baseMetrics.getHeight();

		// right bounds
		rightBounds.y = subtitleBounds.y;
		// The bottom of rightSubBounds lines up with the title's bottom, so values[1] is drawn on
		// the title row, while rightBounds puts values[3] on the subtitle row.
		rightSubBounds.y = titleBounds.y + titleMetrics.getHeight()-baseMetrics.getHeight();
		rightBounds.height = rightSubBounds.height = subtitleBounds.height;
	}
	
	@Override
	public Dimension getPreferredSize() {
		return preferredSize;
	}
	
	/**
	 * The title gets whatever remains after the icon column, the border, the right column and the
	 * gap. At width 300, rowHeight 36 and right width 60, titles are 300 − 36 − 2 − 60 − 5 = 197
	 * wide and the right column starts at x 300 − 5 − 60 = 235.
	 */
	@Override
	public void setSize(Dimension d) {
		preferredSize.width = d.width;
		titleBounds.width = subtitleBounds.width = d.width - rowHeight
				- BORDER - rightBounds.width - TEXT_GAP;
		rightBounds.x = rightSubBounds.x = d.width - TEXT_GAP - rightBounds.width;
	}
	
	/**
	 * Reads values[0] as a fallback name, values[5] as the path and values[6] as flags. When
	 * values[6] matches one marker, the icon is chosen by path prefix; otherwise it comes from the
	 * file itself. The result is scaled to ICON_SIZE high, and any exception is logged.
	 */
	public void loadIcon() {
		String override = values[0];
		String flags = values[6];
		String path = values[5];
		String _iconPath = path.toLowerCase();
		ImageIcon _loadedImage = null;
		try {
			if (flags.equalsIgnoreCase(unnamed.x.d(""))) {
				// Prefixes are tested on the lowercased path, so case does not matter.
				if (_iconPath.startsWith(unnamed.x.d(""))) {
					_loadedImage = new ImageIcon(ImageLoader.loadResource(unnamed.x.d("")));
				} else if (_iconPath.startsWith(unnamed.x.d(""))) {
					// The installed program's own file gives the icon only in native mode, when
					// that program is installed and no update is pending; otherwise a bundled
					// resource is used.
					if (FileDialogs.isNativeMode()
							&& WindowsShell.isLocalServerInstalled()
							&& !Launcher.updateAvailable) {
						_loadedImage = new ImageIcon(ImageLoader.loadFile(new File(
								WindowsShell.getLocalServerPath())));
					} else {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					}
				} else if (_iconPath.startsWith(unnamed.x.d(""))) {
					if (FileDialogs.isNativeMode()
							&& WindowsShell.isRemoteClientInstalled()
							&& !Launcher.updateAvailable) {
						_loadedImage = new ImageIcon(ImageLoader.loadFile(new File(
								WindowsShell.getRemoteClientPath())));
					} else {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					}
				} else if (_iconPath.startsWith(unnamed.x.d(""))) {
					if (FileDialogs.isNativeMode()
							&& WindowsShell.isLegacyServerInstalled()
							&& !Launcher.updateAvailable) {
						_loadedImage = new ImageIcon(ImageLoader.loadFile(new File(
								WindowsShell.getLegacyServerPath())));
					} else {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					}
				} else if (_iconPath.startsWith(unnamed.x.d(""))) {
					_loadedImage = new ImageIcon(ImageLoader
							.loadResource(unnamed.x.d("")));
				} else {
					Image _fileImage = null;
					// The image cache maps the path's domain to a key and then to a local file
					// path; a null path or an unreadable file leaves _loadedImage null.
					String iconDomain = ImageCache.getInstance().getDomain(_iconPath);
					String iconKey = ImageCache.getInstance().getKey(iconDomain);
					String iconPath = ImageCache.getInstance().resolve(iconKey,
						false);
					if (iconPath != null) {
						_fileImage = ImageLoader.loadFile(new File(iconPath));
					}
					if (_fileImage != null) {
						_loadedImage = new ImageIcon(iconPath);
						// For paths with this suffix, the image decoded by ImageLoader replaces
						// the one ImageIcon read from the path.
						if (iconPath.toLowerCase().endsWith(unnamed.x.d(""))) {
							_loadedImage.setImage(_fileImage);
						}
					}
					// Falls back first to the preferred path in native mode with no update
					// pending, then to a resolved default icon.
					if (_loadedImage == null) {
						String prefferedPath = null;
						if (FileDialogs.isNativeMode() && !Launcher.updateAvailable) {
							prefferedPath = FileDialogs.getPreferredPath();
							if (prefferedPath != null) {
								try {
									_loadedImage = new ImageIcon(ImageLoader
											.loadFile(new File(prefferedPath)));
								} catch (Exception e) {
									LOG
											.error(unnamed.x.d("")
													+ prefferedPath);
								}
							}
						}
						if (_loadedImage == null) {
							prefferedPath = NodeIconRenderer.resolvePath(
									unnamed.x.d(""), unnamed.x.d(""), false, true);
							_loadedImage = new ImageIcon(prefferedPath);
						}
					}
				}
			} else {
				String _imagePath;
				// In embedded mode, text entries, archives and special types get fixed resource
				// icons before any file lookup.
				if (FileDialogs.isEmbeddedMode()) {
					if (ShellCommands.isTextEntry(path)) {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					} else if (ShellCommands.isArchive(path)) {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					} else if (ShellCommands.isSpecialType(path)) {
						_loadedImage = new ImageIcon(ImageLoader
								.loadResource(unnamed.x.d("")));
					}
				}
				if (_loadedImage == null) {
					if (FileDialogs.isNativeMode()
							&& !Launcher.updateAvailable) {
						_imagePath = NodeIconRenderer.getFilePath(new File(
								path), false, true);
						// getFilePath returning the path unchanged sends it to the thumbnail
						// cache; a true result means this.icon is already settled, so scaling and
						// the overlay are skipped.
						if (_imagePath.equals(path)
								&& loadCachedIcon(_imagePath, ICON_SIZE))
							return;
						_loadedImage = new ImageIcon(NodeIconRenderer
								.getFilePath(new File(path), false, false));
	
						// ImageIcon reports width −1 when its image failed to load, so the file is
						// then decoded directly, or a default is resolved from the name in
						// values[0].
						if (_loadedImage == null
								|| _loadedImage.getIconWidth() == -1) {
							Image _fileImage = ImageLoader.loadFile(new File(
									_iconPath));
							if (_fileImage == null) {
								_imagePath = NodeIconRenderer.resolvePath(
										override, unnamed.x.d(""), false, true);
								_loadedImage = new ImageIcon(_imagePath);
							} else {
								_loadedImage = new ImageIcon(_fileImage);
							}
						}
					} else {
	
						_imagePath = NodeIconRenderer.getFilePath(new File(
								path), false, true);
						if (_imagePath.equals(path)) {
							if (loadCachedIcon(_imagePath, ICON_SIZE)) {
								return;
							}
							_imagePath = NodeIconRenderer.resolvePath(
								override, unnamed.x.d(""), false, false);
						}
						_loadedImage = new ImageIcon(_imagePath);
					}
				}
			}
			// A negative width keeps the aspect ratio, so a 64 × 48 image becomes 32 px high and
			// about 43 px wide.
			ImageIcon scaledImage = new ImageIcon(_loadedImage.getImage()
					.getScaledInstance(-ICON_SIZE, ICON_SIZE, Image.SCALE_SMOOTH));
	
			// shared icons stay loaded
			if (_loadedImage != BreadcrumbLabel.firstMatchIcon
					&& _loadedImage != BreadcrumbLabel.defaultIcon
					&& _loadedImage != BreadcrumbLabel.secondMatchIcon)
				_loadedImage.getImage().flush();
			_loadedImage = scaledImage;
		} catch (Exception e) {
			LOG.error(unnamed.x.d(""), e);
		}
		// For this flag value, the scaled icon is copied into a BufferedImage and the left overlay
		// image is drawn over its bottom-left corner; a failed copy leaves no icon.
		if (flags.equals(unnamed.x.d(""))) {
			BufferedImage bi = ImageUtil.toBufferedImage(_loadedImage
					.getImage());
			if (bi == null) {
				_loadedImage = null;
			} else {
				_loadedImage.getImage().flush();
				Graphics g = bi.getGraphics();
				Image link = NodeIconRenderer.getLeftIcon();
				g.drawImage(link, 0, bi.getHeight(null)
						- link.getHeight(null), null);
				g.dispose();
				_loadedImage = new ImageIcon(bi);
			}
		}
		this.icon = _loadedImage;
	}

	public static final int NONE = 0;
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	
	@Override
	public void run() {
		// Worker loop: it waits on this object's monitor while the queue is empty. Each job holds
		// the source path, the thumbnail path, the request-file path and the size.
		while (true) {
			if (pendingScaling.size() == 0)
				try {
					synchronized (this) {
						this.wait();
					}
				} catch (InterruptedException e) {
					LOG.error(unnamed.x.d(""), e);
				}
			String job = pendingScaling.remove(0);
			String[] parts = job.split(unnamed.x.d(""));
			File icon = new File(parts[0]);
			File createdIcon = new File(parts[1]);
			File lockFile = new File(parts[2]);
			int iconSize = Integer.parseInt(parts[3]);
			try {
				BufferedImage source = ImageIO.read(icon);
				// calculate required parameters
				int maxWidth = iconSize;
				int maxHeight = iconSize;
				int sourceWidth = source.getWidth();
				int sourceHeight = source.getHeight();
				// The longer side becomes iconSize and the other keeps its proportion, rounded:
				// 200 × 100 at size 32 gives 32 × (100 × 32 / 200 + .5 = 16.5 → 16).
				if (sourceWidth > sourceHeight) {
					maxHeight = (int) ((double) sourceHeight * maxWidth / sourceWidth + .5);
				} else {
					maxWidth = (int) ((double) sourceWidth * maxHeight / sourceHeight + .5);
				}
				Image thumb = source.getScaledInstance(maxWidth, maxHeight,
						Image.SCALE_SMOOTH);
				source.flush();
				BufferedImage convertedImage = ImageUtil
						.toBufferedImage(thumb);
				thumb.flush();
				if (convertedImage == null) {
					this.icon = null;
					list.repaint();
					continue;
				}
				ImageIO.write(convertedImage, unnamed.x.d(""), createdIcon);
				// The new thumbnail becomes the icon, and the repaint shows it.
				this.icon = new ImageIcon(convertedImage);
				convertedImage.flush();
				list.repaint();
			} catch (IOException e) {
				LOG.error(unnamed.x.d(""), e);
			} finally {
				// Deleting the request file after every job, whether it succeeded or not, lets
				// loadCachedIcon schedule the same thumbnail again later.
				lockFile.delete();
			}
		}
	}
	private boolean loadCachedIcon(String imagePath, int size) {
		// true means the caller is done: the path is not indexed or a cached
		// thumbnail was set; otherwise a thumbnail is scheduled
		new File(imagePath);
		try {
			File source = new File(imagePath);
			Node2 activeFolder = list.owner.getFolder();
			// Looks up the path's index in the item store for the active folder; −1 with a
			// non-empty folder ends the lookup with true.
			int index = new ItemStore(list.owner.owner.getDataSource())
					.getFileIndex().findIdByPath(imagePath,
					activeFolder);
			if (index == -1
					&& !ValueUtil.isEmptyValue(activeFolder)) {
				return true;
			}

			// create the cache directory structure is one hasn't been
			// created
			File cacheDir = new File(list.owner.owner.getDataSource()
					.getCacheDir()
					+ FileDialogs.separator + unnamed.x.d(""));
			if (!cacheDir.exists()) {
				cacheDir.mkdir();
			}
			// hash of imagePath;
			int hash = imagePath.hashCode();
			// String.hashCode may be negative, so the thumbnail name can contain a minus sign.
			String filehash = hash + "";
			// create destination file
			File createdIcon = new File(cacheDir, index + filehash + unnamed.x.d("")
					+ size + unnamed.x.d(""));
			if (source.length() > MAX_FILE_BYTES) {
				return false;
			}
			// A cached thumbnail is reused only if it is strictly newer than its source.
			if (createdIcon.exists()
					&& createdIcon.lastModified() > source.lastModified()) {
				// resized icon is newer than source
				Image img = ImageIO.read(createdIcon);
				if (img == null) {
					return false;
				}
				this.icon = new ImageIcon(img);
				return true;
			}
			// The request file is named from the index and size only, without the hash, and its
			// existence marks a job as pending.
			File createRequest = new File(cacheDir, index + unnamed.x.d("")
					+ size + unnamed.x.d(""));
			// don't re-schedule a job
			if (createRequest.exists()) {
				return false;
			}
			createRequest.createNewFile();

			// initiate delayed scaling;
			scheduleScaling(source, createdIcon, createRequest, size);
			return false;

		} catch (Exception e) {
			LOG.error(unnamed.x.d(""), e);
		}
		return false;
	}
	
	public ListItemRenderer() {
	}
	
	@Override
	public void paintComponent(Graphics g) {

		// calling JPanel by default
		super.paintComponent(g);

		// The title and subtitle are each clipped to their own bounds intersected with the
		// incoming clip; the full clip is restored for the right column.
		Graphics2D g2d = (Graphics2D) g;
		// render smooth text
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Shape c = g2d.getClip();
		Area clip = new Area(c);
		Area rpc = (Area) clip.clone();
		rpc.intersect(new Area(titleBounds));
		Area lpc = (Area) clip.clone();
		lpc.intersect(new Area(subtitleBounds));
		String prefix = null;

		// title options
		g2d.setFont(this.titleFont);
		g2d.setClip(rpc);
		prefix = values[0];
		try {
			if (elideMethod != null) {
				prefix = (String) elideMethod.invoke(null, new Object[] {
					list, titleMetrics, prefix, titleBounds.width });
			}
		} catch (Exception e) {
			// elideMethod is static, so one failed call turns elision off for every renderer.
			this.elideMethod = null;
			// no ellide method
		}
		// The baseline is the box top + font height − descent, so descenders stay inside the box.
		g2d.drawString(prefix, titleBounds.x, titleBounds.y
				+ titleMetrics.getHeight() - titleMetrics.getDescent());

		// subtitle options
		g2d.setFont(this.baseFont);
		g2d.setClip(lpc);

		prefix = values[4];
		try {
			if (elideMethod != null) {
				// The subtitle is elided to titleBounds.width, which setSize keeps equal to
				// subtitleBounds.width.
				prefix = (String) elideMethod.invoke(null, new Object[] {
					list, baseMetrics, prefix, titleBounds.width });
			}
		} catch (Exception e) {
			this.elideMethod = null;
			// no ellide method
		}
		g2d.drawString(prefix, subtitleBounds.x,
				subtitleBounds.y + baseMetrics.getHeight() - baseMetrics
						.getDescent());
		g2d.setClip(clip);
		// Right alignment: the x offset is the column width minus the text width, so 40 px of text
		// in a 60 px column starts 20 px in.
		g2d.drawString(values[3], rightBounds.x + (rightSubBounds.width - baseMetrics
				.stringWidth(values[3])),
				rightBounds.y + baseMetrics.getHeight() - baseMetrics
						.getDescent());
		g2d.drawString(values[1], rightSubBounds.x + (rightSubBounds.width - baseMetrics
				.stringWidth(values[1])),
				rightSubBounds.y + baseMetrics.getHeight() - baseMetrics
						.getDescent());
		// The icon is centred in the rowHeight square: a 32 px icon in a 36 px row is offset by 2.
		if (this.icon != null && icon.getIconHeight() > 0)
			g2d.drawImage(icon.getImage(),
					(rowHeight - icon.getIconWidth()) / 2,
					(rowHeight - icon.getIconHeight()) / 2, icon.getIconWidth(),
					icon.getIconHeight(), null);
	}


	private void scheduleScaling(File source, File createdIcon,
			File createRequest, int size) {
		// createRequest is joined through its toString, so its path appears as it was given, not
		// made absolute.
		String job = source.getAbsolutePath() + unnamed.x.d("")
				+ createdIcon.getAbsolutePath() + unnamed.x.d("") + createRequest + unnamed.x.d("")
				+ size;
		pendingScaling.add(job);
		// The first job starts the worker on this renderer; later jobs notify it under the same
		// monitor it waits on.
		if (firstRun) {
			firstRun = false;
			new Thread(this).start();
		} else {
			synchronized (this) {
				this.notify();
			}
		}
	}
}
