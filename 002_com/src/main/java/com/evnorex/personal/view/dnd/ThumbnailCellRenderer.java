/*
 * Draws each list row, given as a String array, as a panel with a thumbnail or icon on the left, a
 * bold name and a second text line beside it, and two right-aligned strings at the right.
 * initFonts must run first: it sets the static fonts, metrics and iconAreaWidth, and
 * measureLabelWidth and updateRightWidth throw until it has. updateSize and setSize then size the
 * columns. getListCellRendererComponent stores the row and calls loadIcon, which chooses an icon
 * from the row's resource type, the platform and the path prefix, and may queue image files for
 * thumbnailing. The worker started by enqueueThumbnail takes jobs from pendingJobs, writes scaled
 * images to cache files, deletes their lock files and repaints the DragList. Row fields used are 0
 * for the name, 1 and 3 for the right column, 4 for the second line, 5 for the path and 6 for the
 * resource type.
 */
package com.evnorex.personal.view.dnd;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.util.ImageCache;
import com.evnorex.common.util.ImageUtils;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.IconCache;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.ui.text.StatusIconPanel;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.NodePainter;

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

import unnamed.StringDecryptor;

public final class ThumbnailCellRenderer extends JPanel implements ListCellRenderer, Runnable {

    /**
     * getPreferredSize returns this same object, which updateSize and setSize change in place.
     */
    Dimension preferredSize = new Dimension(300, 50);
    /**
     * The total width of the icon area, calculated as a function of the current font.
     *
     */
    public static int iconAreaWidth;
    private boolean selected;
    /**
     * The x of 34 is only a starting value; initFonts moves both lines to iconAreaWidth +
     * BORDER_WIDTH.
     */
    Rectangle firstLineBounds = new Rectangle(34, 2, 0, 0);
    Rectangle secondLineBounds = new Rectangle(34, 0, 0, 0);
    Rectangle rightTopBounds = new Rectangle();
    Rectangle rightBottomBounds = new Rectangle();
    public static Font normalFont = null;
    public static Font boldFont = null;
    private static FontMetrics baseFontMetrics = null;
    private static FontMetrics boldFontMetrics = null;
    public static final int ICON_PADDING = 16;
    /**
     * Written both by the painting code and by the worker thread; one renderer draws every row, so
     * it holds the icon of the row most recently prepared.
     */
    private ImageIcon thumbnail = null;
    /**
     * Each job is one string of source path, destination path, lock path and size, joined with a
     * separator that run splits on.
     */
    private Vector<String> pendingJobs = new Vector<String>();
    /**
     * Set to false when the first job starts the worker and never set back, so each renderer
     * starts at most one worker thread.
     */
    private boolean threadIdle = true;
    private String[] items;
    final static Logger logger = LoggerFactory.getLogger(ThumbnailCellRenderer.class);
    /**
     * 1024*1024 = 1,048,576 bytes; source files larger than this are not thumbnailed.
     */
    private final static long MAX_SOURCE_BYTES = 1024*1024;
    /**
     * Replaced on each getListCellRendererComponent call; the worker repaints whatever list was
     * stored last.
     */
    private DragList list = null;

    public ThumbnailCellRenderer() {
    }

    /**
     * Waits on this object's monitor while the queue is empty and is woken by notify in
     * enqueueThumbnail. The longer side is scaled to size and the other side keeps the aspect
     * ratio with rounding: for 800x600 at size 32, thumbHeight = 600*32/800 + 0.5 = 24.5, which
     * truncates to 24, giving 32x24. Square images take the else branch.
     */
    public void run() {
        for (;;) {
            if (pendingJobs.size() == 0) {
                try {
                    synchronized (this) {
                        wait();
                    }
                } catch (InterruptedException ex) {
                    ThumbnailCellRenderer.logger.error(StringDecryptor.decrypt(""), ex);
                }
            }
            String job = pendingJobs.remove(0);
            String[] splitJob = job.split(StringDecryptor.decrypt(""));
            File srcFile = new File(splitJob[0]);
            File destFile = new File(splitJob[1]);
            File lockFile = new File(splitJob[2]);
            int size = Integer.parseInt(splitJob[3]);
            try {
                BufferedImage image = ImageIO.read(srcFile);
                int thumbHeight = size;
                int thumbWidth = size;
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                if (imageWidth > imageHeight) {
                    thumbHeight = (int) ((double) imageHeight * thumbWidth / imageWidth + 0.5);
                } else {
                    thumbWidth = (int) ((double) imageWidth * thumbHeight / imageHeight + 0.5);
                }
                Image thumbImage = image.getScaledInstance(thumbWidth, thumbHeight, Image.SCALE_SMOOTH);
                image.flush();
                BufferedImage bi = ImageUtils.toBufferedImage(thumbImage);
                thumbImage.flush();
                if (bi == null) {
                    thumbnail = null;
                    list.repaint();
                } else {
                    // The thumbnail is written to the cache file first, then becomes the current
                    // icon, and the list is repainted so the row is drawn with it.
                    ImageIO.write(bi, StringDecryptor.decrypt(""), destFile);
                    thumbnail = new ImageIcon(bi);
                    bi.flush();
                    list.repaint();
                }


            } catch (IOException ex) {
                ThumbnailCellRenderer.logger.error(StringDecryptor.decrypt(""), ex);
            } finally {
                // The lock is deleted even when reading or writing fails, so a later render can
                // queue the same file again.
                lockFile.delete();
            }
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // Each text line is clipped to the intersection of its own bounds with the incoming clip,
        // so long text cannot spill into the right column; the full clip is restored before the
        // right strings are drawn.
        Shape clipRegion = g2d.getClip();
        Area allClipRegions = new Area(clipRegion);
        Area firstLineRegion = (Area) allClipRegions.clone();
        firstLineRegion.intersect(new Area(firstLineBounds));
        Area secondLineRegion = (Area) allClipRegions.clone();
        secondLineRegion.intersect(new Area(secondLineBounds));
        g2d.setFont(boldFont);
        g2d.setClip(firstLineRegion);
        String firstLine = items[0];
        try {
            // elideMethod is called reflectively to shorten the text to the line width; if a call
            // fails, the field is cleared and every later row is drawn with full text.
            if (elideMethod != null) {
                firstLine = (String) elideMethod.invoke(null, list, boldFontMetrics, firstLine, firstLineBounds.width);
            }
        } catch (Exception ex) {
            // ignore, elideMethod no longer accessible
            elideMethod = null;
        }
        // The baseline is the line's top plus the font height minus its descent.
        g2d.drawString(firstLine, firstLineBounds.x, firstLineBounds.y + boldFontMetrics.getHeight() - boldFontMetrics.getDescent());

        g2d.setFont(normalFont);
        g2d.setClip(secondLineRegion);
        String secondLine = items[4];
        try {
            if (elideMethod != null) {
                secondLine = (String) elideMethod.invoke(null, list, baseFontMetrics, secondLine, firstLineBounds.width);
            }
        } catch (Exception ex) {
            // ignore, elideMethod no longer accessible
            elideMethod = null;
        }
        g2d.drawString(secondLine, secondLineBounds.x, secondLineBounds.y + baseFontMetrics.getHeight() - baseFontMetrics.getDescent());
        g2d.setClip(allClipRegions);
        // Right-aligned by adding the unused width, e.g. a column 60 wide and a string 42 wide
        // start at x + 18; items[3] is drawn on the second text line and items[1] on the first.
        g2d.drawString(items[3], rightTopBounds.x + (rightBottomBounds.width - baseFontMetrics.stringWidth(items[3])),
                rightTopBounds.y + baseFontMetrics.getHeight() - baseFontMetrics.getDescent());
        g2d.drawString(items[1], rightBottomBounds.x + (rightBottomBounds.width - baseFontMetrics.stringWidth(items[1])),
                rightBottomBounds.y + baseFontMetrics.getHeight() - baseFontMetrics.getDescent());
        if (thumbnail != null && thumbnail.getIconHeight() > 0) {
            // The thumbnail is centred in a square of side iconAreaWidth; e.g. with a side of 40
            // and a 32x24 icon, x = 4 and y = 8.
            int x = (iconAreaWidth - thumbnail.getIconWidth()) / 2;
            int y = (iconAreaWidth - thumbnail.getIconHeight()) / 2;
            g2d.drawImage(thumbnail.getImage(), x, y, thumbnail.getIconWidth(), thumbnail.getIconHeight(), null);
        }
    }
    public static final int BORDER_WIDTH = 2;
    public static final int MARGIN = 4;
    public static final int LINE_SPACING = 2;
    public static final int ROW_SPACING = 5;
    private static final int TEXT_INSET = 11;

    /**
     * Returns the wider of the bold name and the normal second line, plus TEXT_INSET; e.g. widths
     * 120 and 90 return 131. The line bounds only ever grow here, so across rows they keep the
     * widest value.
     */
    public int measureLabelWidth(String[] s) {
        if (normalFont == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        int biggestBody = Math.max(boldFontMetrics.stringWidth(s[0]) + TEXT_INSET, baseFontMetrics.stringWidth(s[4]) + TEXT_INSET);
        if (biggestBody > firstLineBounds.width) {
            firstLineBounds.width = secondLineBounds.width = biggestBody;
        }
        return biggestBody;
    }

    /**
     * Unlike measureLabelWidth, this overwrites both right widths with this row's value;
     * updateSize keeps the running maximum from the return value.
     */
    public int updateRightWidth(String[] s) {
        if (normalFont == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        Rectangle top = rightTopBounds;
        Rectangle bottom = rightBottomBounds;
        int width = Math.max(baseFontMetrics.stringWidth(s[3]), baseFontMetrics.stringWidth(s[1]));
        bottom.width = top.width = width;
        return width;
    }
    /**
     * Font scaling factor to produce bold font from -font.-.
     */
    public static final double BOLD_SCALE_FACTOR = 1.1;
    public static final int CELL_PADDING = 6;
    public static final int ICON_MARGIN = 4;
    public static final int THUMBNAIL_SIZE = 32;
    public static final int SMALL_PADDING = 3;
    public static final int ROW_GAP = 5;
    public static final int INDEX_FIRST = 0;
    public static final int BOLD_STYLE = Font.BOLD;
    public static Method elideMethod = null;
    static {
        String javaVersion = System.getProperty(StringDecryptor.decrypt(""));
        Class cl = null;
        try {
            if (javaVersion.startsWith(StringDecryptor.decrypt(""))) { 
                cl = Class.forName(StringDecryptor.decrypt(""));
            } else {
                cl = Class.forName(StringDecryptor.decrypt(""));
            }
            elideMethod = cl.getDeclaredMethod(StringDecryptor.decrypt(""), new Class[] { JComponent.class, FontMetrics.class, String.class, int.class });
        } catch (Exception ex) {
            // ignore, method no longer accessible
            cl = null;
        }
    }
    /**
     * Holds the labels of the sort popup in the order shown; OrderedListDialog passes the chosen
     * label to FileListPanel.setSortKey.
     */
    public static final String[] MENU_LABELS = new String[] { EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")) };

    /**
     * value must be a String[] row and list must be a DragList, otherwise a ClassCastException or
     * RuntimeException is thrown. The icon is reloaded on every call because one renderer instance
     * serves all rows.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        items = (String[]) value;
        if (list instanceof DragList) {
            this.list = (DragList) list;
        } else {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        selected = isSelected;
        if (selected) {
            setBackground(this.list.getSelectionBackground());
            setForeground(this.list.getSelectionForeground());
        } else {
            setBackground(this.list.getBackground());
            setForeground(this.list.getForeground());
        }
        loadIcon();
        return this;
    }

    /**
     * The first call starts the worker thread; later calls only wake it under this object's
     * monitor.
     */
    private void enqueueThumbnail(File source, File thumbnail, File lockFile, int size) {
        String key = source.getAbsolutePath() + StringDecryptor.decrypt("") + thumbnail.getAbsolutePath()
                + StringDecryptor.decrypt("") + lockFile + StringDecryptor.decrypt("") + size;
        pendingJobs.add(key);
        if (threadIdle) {
            threadIdle = false;
            new Thread(this).start();
        } else {
            synchronized (this) {
                notify();
            }
        }
    }

    public Dimension getPreferredSize() {
        return preferredSize;
    }

    /**
     * One resource type goes through the file branch: fixed icons for three kinds of path, then on
     * some platforms a cached thumbnail from loadCachedThumbnail. Every other type picks an icon
     * from the path prefix, a platform-supplied image, an ImageCache entry, or a default. The
     * result is scaled to 32 pixels high, and one resource type gets a lock badge. Errors are only
     * logged.
     */
    public void loadIcon() {
        String name = items[0];
        ImageIcon icon = null;
        String resourceType = items[6];
        String path = items[5];
        String lowercasePath = path.toLowerCase();
        try {
            if (!resourceType.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                if (FileDialogs.isSwingPlatform()) {
                    if (Entry.isInstallerArchive(path)) {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    } else if (Entry.isDiskImage(path)) {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    } else if (Entry.isAppBundle(path)) {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    }
                }
                if (icon == null) {
                    if (FileDialogs.isAlternatePlatform() && !Launcher.checked) {
                        String thumbnailFile = NodePainter.resolveFileIconPath(new File(path), false, true);
                        // When the resolved icon path equals the file's own path, the file is its
                        // own image source, so a cached thumbnail is tried first; when that
                        // returns true, loadIcon returns at once and leaves thumbnail as
                        // loadCachedThumbnail set it.
                        if (thumbnailFile.equals(path)) {
                            if (loadCachedThumbnail(thumbnailFile, THUMBNAIL_SIZE)) {
                                // depend on DragList to repaint cells when appropriate
                                return;
                            }
                        }
                        icon = new ImageIcon(NodePainter.resolveFileIconPath(new File(path), false, false));
                        // An ImageIcon whose image failed to load reports a width of -1, which
                        // triggers the fallback chain.
                        if (icon == null || icon.getIconWidth() == -1) {
                            Image image = IconCache.loadIconFile(new File(lowercasePath));
                            if (image == null) {
                                String iconPath = NodePainter.resolveIconPath(name, StringDecryptor.decrypt(""), false, true);
                                icon = new ImageIcon(iconPath);
                            } else {
                                icon = new ImageIcon(image);
                            }
                        }
                    } else {
                        String thumbnailFile = NodePainter.resolveFileIconPath(new File(path), false, true);
                        if (thumbnailFile.equals(path)) {
                            if (loadCachedThumbnail(thumbnailFile, THUMBNAIL_SIZE)) {
                                // depend on DragList to repaint cells when appropriate
                                return;
                            }
                            thumbnailFile = NodePainter.resolveIconPath(name, StringDecryptor.decrypt(""), false, false);
                        }
                        icon = new ImageIcon(thumbnailFile);
                    }
                }
            } else {
                if (lowercasePath.startsWith(StringDecryptor.decrypt(""))) {
                    icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                } else if (lowercasePath.startsWith(StringDecryptor.decrypt(""))) {
                    if (FileDialogs.isAlternatePlatform() && SystemIntegration.hasBaseKey() && !Launcher.checked) {
                        icon = new ImageIcon(IconCache.loadIconFile(new File(SystemIntegration.getBaseKeyPath())));
                    } else {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    }
                } else if (lowercasePath.startsWith(StringDecryptor.decrypt(""))) {
                    if (FileDialogs.isAlternatePlatform() && SystemIntegration.hasLocalKeyValue() && !Launcher.checked) {
                        icon = new ImageIcon(IconCache.loadIconFile(new File(SystemIntegration.getLocalKeyValue())));
                    } else {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    }
                } else if (lowercasePath.startsWith(StringDecryptor.decrypt(""))) {
                    if (FileDialogs.isAlternatePlatform() && SystemIntegration.hasPathKey() && !Launcher.checked) {
                        icon = new ImageIcon(IconCache.loadIconFile(new File(SystemIntegration.getPathValue())));
                    } else {
                        icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                    }
                } else if (lowercasePath.startsWith(StringDecryptor.decrypt(""))) {
                    icon = new ImageIcon(IconCache.lookupIconPath(StringDecryptor.decrypt("")));
                } else {

                    // The path is turned into a cache key, and only a cache file that IconCache
                    // can also load is used.
                    String imageKey = ImageCache.getInstance().toKey(lowercasePath);
                    String keyName = ImageCache.getInstance().getKeyName(imageKey);
                    String cachePath = ImageCache.getInstance().lookup(keyName, false);
                    Image cachedImage = null;
                    if (cachePath != null) {
                        cachedImage = IconCache.loadIconFile(new File(cachePath));
                    }
                    if (cachedImage != null) {
                        icon = new ImageIcon(cachePath);
                        if (cachePath.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                            icon.setImage(cachedImage);
                        }
                    }
                    if (icon == null) {
                        if (FileDialogs.isAlternatePlatform() && !Launcher.checked) {
                            String defaultIcon = FileDialogs.getDataDir();
                            if (defaultIcon != null) {
                                try {
                                    icon = new ImageIcon(IconCache.loadIconFile(new File(defaultIcon)));
                                } catch (Exception ex) {
                                    logger.error(StringDecryptor.decrypt("") + defaultIcon);
                                }
                            }
                        }
                        // no; return default image
                        if (icon == null) {
                            cachePath = NodePainter.resolveIconPath(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), false, true);
                            icon = new ImageIcon(cachePath);
                        }
                    }
                }
            }
            // A negative width to getScaledInstance keeps the aspect ratio, so e.g. a 64x48 icon
            // becomes 32 pixels high with a proportional width.
            ImageIcon scaledIcon = new ImageIcon(icon.getImage().getScaledInstance(-THUMBNAIL_SIZE, THUMBNAIL_SIZE, Image.SCALE_SMOOTH));
            // The shared StatusIconPanel icons are excluded from flushing because other components
            // still draw them.
            if (icon!= StatusIconPanel.folderIcon && icon != StatusIconPanel.defaultIcon && icon != StatusIconPanel.documentIcon) {
                icon.getImage().flush();
            }
            icon = scaledIcon;
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
        }
        // The lock icon is drawn into a copy of the icon with its bottom edge on the image's
        // bottom-left corner.
        if (resourceType.equals(StringDecryptor.decrypt(""))) {
            BufferedImage bImage = ImageUtils.toBufferedImage(icon.getImage());
            if (bImage == null) {
                icon = null;
            } else {
                icon.getImage().flush();
                Graphics gr = bImage.getGraphics();
                Image lockIcon = NodePainter.getLockedIcon();
                gr.drawImage(lockIcon, 0, bImage.getHeight(null) - lockIcon.getHeight(null), null);
                gr.dispose();
                icon = new ImageIcon(bImage);
            }
        }
        thumbnail = icon;
    }

    /**
     * Returning true makes loadIcon stop early; returning false makes it fall back to a file icon.
     * A cached thumbnail is valid only if it is newer than the source. An existing lock file means
     * a job is already queued, so the method returns false without queuing again.
     */
    private boolean loadCachedThumbnail(String path, int iconSize) {
        new File(path);
        try {
            File sourceFile = new File(path);
            Node2 currentNode = list.actions.getCurrentFolder();
            int idFirstAncestor = list.actions.owner.getSession().getStore().getFileIndex().queryIdByPath(path, currentNode);
            if (idFirstAncestor == -1 && !ValueHelper.isPlaceholder(currentNode)) {
                return true;
            }
            // The thumbnail folder sits under the database data path and is created on first use.
            File imgs = new File(list.actions.owner.getSession().getStore().getDatabase().getDataPath() + FileDialogs.separator + StringDecryptor.decrypt(""));
            if (!imgs.exists()) {
                imgs.mkdir();
            }
            // The path's hashCode can be negative, e.g. "-12345", and then its text starts with
            // '-'.
            String fid = new StringBuilder().append(path.hashCode()).toString();
            File thumbnail = new File(imgs, idFirstAncestor + fid + StringDecryptor.decrypt("") + iconSize + StringDecryptor.decrypt(""));
            // This check runs before the cache lookup, so files over the limit always fall back,
            // even when a cache file exists.
            if (sourceFile.length() > MAX_SOURCE_BYTES) {
                return false;
            }
            if (thumbnail.exists() && thumbnail.lastModified() > sourceFile.lastModified()) {
                BufferedImage image = ImageIO.read(thumbnail);
                if (image == null) {
                    return false;
                }
                this.thumbnail = new ImageIcon(image);
                return true;
            }
            File lockFile = new File(imgs, idFirstAncestor + StringDecryptor.decrypt("") + iconSize + StringDecryptor.decrypt(""));
            if (lockFile.exists()) {
                return false;
            }
            // The lock is created before the job is queued, and the worker deletes it when the job
            // is done.
            lockFile.createNewFile();
            enqueueThumbnail(sourceFile, thumbnail, lockFile, iconSize);
            return false;
        } catch (Exception ex) {
            logger.error(StringDecryptor.decrypt(""), ex);
        }
        return false;
    }
    /**
     * Calculate the widest label column and the widest right column over all entries,
     * add the icon area and spacing, and save that as the width of the preferred size.
     *
     */
    public void updateSize(String[][] entries) {
        int width, firstColumnWidth = 0, secondColumnWidth = 0, i;
        if (entries != null) {
            for (i = 0; i < entries.length; i++) {
                firstColumnWidth = Math.max(firstColumnWidth, measureLabelWidth(entries[i]));
                secondColumnWidth = Math.max(secondColumnWidth, updateRightWidth(entries[i]));
            }
        }
        // E.g. an icon area of 40, a label column of 131 and a right column of 60 give 40 + 2 +
        // 131 + 16 + 60 + 5 = 254; the height equals iconAreaWidth.
        width = iconAreaWidth + BORDER_WIDTH + firstColumnWidth + ICON_PADDING + secondColumnWidth + ROW_GAP;
        preferredSize.setSize(width, iconAreaWidth);
    }
    /**
     * Lays out the text columns for the given cell width: the right column keeps its width
     * and the left lines get the space that remains.
     */
    @Override
    public void setSize(Dimension d) {
        preferredSize.width = d.width;
        firstLineBounds.width = secondLineBounds.width = (d.width - iconAreaWidth - BORDER_WIDTH - rightTopBounds.width - ROW_GAP);
        rightTopBounds.x = rightBottomBounds.x = d.width - ROW_GAP - rightTopBounds.width;
    }

    /**
     * Derive the normal and bold fonts from the component, size the icon area from the height of both
     * text lines (at least the thumbnail size) plus leading and margin, and place the text lines.
     *
     */
    public void initFonts(JComponent component) {
        Font font = component.getFont();
        normalFont = font;
        baseFontMetrics = component.getFontMetrics(font);
        font = font.deriveFont(BOLD_STYLE, (float) (font.getSize2D() * BOLD_SCALE_FACTOR));
        boldFont = font;
        boldFontMetrics = component.getFontMetrics(font);
        // E.g. a bold height of 17 and a normal height of 15 give max(32, 32) = 32; with a leading
        // of 1 and ICON_MARGIN of 4, this yields 37.
        iconAreaWidth = Math.max(boldFontMetrics.getHeight() + baseFontMetrics.getHeight(), THUMBNAIL_SIZE) + boldFontMetrics.getLeading() + ICON_MARGIN;
        firstLineBounds.x = secondLineBounds.x = iconAreaWidth + BORDER_WIDTH;
        firstLineBounds.height = boldFontMetrics.getHeight();
        secondLineBounds.y = firstLineBounds.y + firstLineBounds.height;
        secondLineBounds.height = baseFontMetrics.getHeight();
        // rightTopBounds is placed on the second text line. rightBottomBounds is placed on the
        // first line, lowered by the difference in font heights so that its bottom lines up with
        // the bold line's bottom.
        rightTopBounds.y = secondLineBounds.y;
        rightBottomBounds.y = firstLineBounds.y + (boldFontMetrics.getHeight() - baseFontMetrics.getHeight());
        rightTopBounds.height = rightBottomBounds.height = secondLineBounds.height;
    }
}
