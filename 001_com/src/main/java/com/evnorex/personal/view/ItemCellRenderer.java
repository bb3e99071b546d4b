/*
 * Renders list cells for nodes from one of three sources: a track list, an autocomplete suggestion
 * field or a choice list, whichever the constructor was given. getListCellRendererComponent resets
 * per-cell state, picks the node for the row and adds related or parent names to titles that occur
 * more than once. paintComponent then draws background, tint, alternate-row wash, text with
 * optional shadow, a scaled icon and selection and highlight frames. duplicateNames is rebuilt
 * only after a full pass over the list, so it applies to the following pass.
 */
package com.evnorex.personal.view;

import com.evnorex.autocomplete.AutoCompleteField;
import com.evnorex.autocomplete.ChoiceList;
import com.evnorex.autocomplete.LayoutModel;
import com.evnorex.autocomplete.ListRenderer;
import com.evnorex.autocomplete.SearchOptions;
import com.evnorex.autocomplete.TrackList;
import com.evnorex.autocomplete.TrackRenderer;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * A list cell renderer for nodes.
 */
public final class ItemCellRenderer extends JLabel implements TrackRenderer, SearchOptions, ListRenderer, ImageHolder {
    private static final boolean DRAW_SHADOW = true;
    private static final int PADDING = 2;
    private static final boolean DEBUG_PAINT = true;
    private static final boolean TRACE_ENABLED = true;
    /**
     * Classwide logger
     */
    static final Logger log = LoggerFactory.getLogger(ItemCellRenderer.class);

    /**
     * Main window of the application
     */
    private MainFrame window;

    /**
     * Display settings of the main window's editor pane
     */
    private DisplaySettings styles;

    private boolean ready;

    /**
     * Counts render calls since the last duplicate scan or paint; when it equals the list size,
     * duplicateNames is rebuilt.
     */
    private int renderCount;
    /**
     * Image for this cell
     */
    private java.awt.Image cellImage;

    /**
     * Node color laid as a half-transparent wash over the background; null means no tint.
     */
    Color tintColor = null;

    /**
     * The object that holds the list data to be displayed
     */
    private ChoiceList objectSource;

    /**
     * Track source; when set it takes priority over the other two sources and suppresses the
     * highlight frame.
     */
    private LayoutModel holder;

    /**
     * Itemlist
     */
    private AutoCompleteField itemSource;

    private Thought node;
    /**
     * Boolean to indicate if this item is selected
     */
    private boolean selected;
    /**
     * Boolean to indicate if the main window contains this item's node
     */
    private boolean highlighted;
    /**
     * Boolean to indicate if this item is alternate color
     */
    private boolean alternate;

    /**
     * Lower-case titles that occur more than once in the list
     */
    private Vector duplicateNames;

    /**
     * Image for cells without a node, loaded once in the static block; null if loading failed, and
     * then no image is drawn.
     */
    private static Image defaultImage;

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        if (node != null) {
            // Image, color, tooltip and highlight are recomputed from the node on every paint, so
            // changes to the node show on the next repaint.
            cellImage = NodeIconRenderer.loadImage(node, false, this);
            Color color;
            if ((color = NodeIconRenderer.readColor(node)) != null) {
                // Style flag 43 decides whether the node's color tints the background or colors
                // the text.
                if (styles.getFlag(43)) {
                    tintColor = color;
                } else {
                    setForeground(color);
                    tintColor = null;
                }
            } else {
                tintColor = null;
            }
            String trimmed;
            // Blank or whitespace-only titles become null so no empty tooltip is set.
            if ((trimmed = NodeIconRenderer.buildTitle(node)) != null && (trimmed = trimmed.trim()).length() == 0) {
                trimmed = null;
            }
            setToolTipText(trimmed);
            highlighted = window.containsNode(node.getKey());
        } else {
            cellImage = defaultImage;
        }
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        // The tint is drawn at 50% alpha and the odd-row wash at 5% alpha in color 2; the old
        // composite is restored afterwards so the text and icon are drawn fully opaque.
        Composite old = g2.getComposite();
        if (tintColor != null) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            g2.setColor(tintColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        if (alternate) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.05f));
            g2.setColor(styles.getColor(2));
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        g2.setComposite(old);
        int height;
        // When style flag 27 is set, a copy of the text in color 34 is drawn one pixel right and
        // down behind the main text as a shadow.
        if (styles.getFlag(27)) {
            g2.setColor(styles.getColor(34));
            g2.drawString(getText(), (height = getHeight()) + 4 + 1, height - getFontMetrics(getFont()).getDescent() + 1);
        }
        g2.setColor(getForeground());
        // Text starts at cell height plus 4 pixels, leaving a square the size of the cell height
        // at the left for the icon; the baseline sits at height minus the font descent.
        g2.drawString(getText(), (height = getHeight()) + 4, height - getFontMetrics(getFont()).getDescent());
        if (cellImage != null) {
            // scale the image down to fit the cell height, keeping its aspect ratio
            double height2 = (double) getHeight() * 1.0d;
            int imgWidth = cellImage.getWidth(null);
            int imgHeight = cellImage.getHeight(null);
            // Only images larger than the cell height are scaled, with the longer side set to that
            // height. Example: height 20, image 40x10 becomes 20x5, drawn at x = 2 + (20 - 20) / 2
            // = 2 and y = (20 - 5) / 2 = 7. Each side is at least 1 pixel; smaller images are
            // centred at their own size.
            if (((double) imgWidth) > height2 || ((double) imgHeight) > height2) {
                if (imgWidth > imgHeight) {
                    imgHeight = (int) (height2 * imgHeight / imgWidth);
                    imgWidth = (int) height2;
                } else {
                    imgWidth = (int) (height2 * imgWidth / imgHeight);
                    imgHeight = (int) height2;
                }
                if (imgWidth == 0) {
                    imgWidth = 1;
                }
                if (imgHeight == 0) {
                    imgHeight = 1;
                }
            }
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g2.drawImage(cellImage, PADDING + (((int) height2) - imgWidth) / 2, (((int) height2) - imgHeight) / 2, imgWidth, imgHeight, null);
            // Sets interpolation to nearest neighbour once the image is drawn, so that later
            // drawing on the same Graphics does not use bicubic.
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }
        if (selected) {
            g2.setColor(styles.getColor(9));
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
        // The highlight frame lies one pixel inside the selection frame, so both can show at once;
        // track-list cells never get it.
        if (highlighted && holder == null) {
            g2.setColor(styles.getColor(33));
            g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
        // Painting resets the counter, so a duplicate scan only happens when a full pass of render
        // calls runs between two paints.
        renderCount = 0;
    }

    public ItemCellRenderer(MainFrame window, AutoCompleteField source) {
        this.window = window;
        this.styles = window.getEditorPane().getSettings();
        holder = null;
        this.itemSource = source;
        this.objectSource = null;
        this.node = null;
        this.ready = false;
        this.cellImage = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        renderCount = 0;
        duplicateNames = new Vector();
    }

    @Override
    public void setImage(Image image) {
        cellImage = image;
        repaint();
    }

    /**
     * Joins the names of the nodes facade.enumerateLinks returns for the node, putting a separator
     * string between names once the result is nonempty. Any exception is logged, and the names
     * gathered so far are returned.
     */
    public static String formatParents(DocumentFacade facade, Thought node) {
        String parens = StringDecryptor.decryptXorString("");
        try {
            Enumeration parents;
            if ((parents = facade.enumerateLinks(node.getKey())) != null) {
                while (parents.hasMoreElements()) {
                    Thought n = (Thought) parents.nextElement();
                    if (parens.length() > 0) {
                        parens = new StringBuilder(String.valueOf(parens)).append(StringDecryptor.decryptXorString("")).toString();
                    }
                    parens = new StringBuilder(String.valueOf(parens)).append(n.getName()).toString();
                }
            }
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return parens;
    }

    public ItemCellRenderer(MainFrame window, LayoutModel holder) {
        this.window = window;
        this.styles = window.getEditorPane().getSettings();
        this.holder = holder;
        this.itemSource = null;
        this.objectSource = null;
        this.node = null;
        this.ready = false;
        this.cellImage = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        renderCount = 0;
        duplicateNames = new Vector();
    }

    public ItemCellRenderer(MainFrame window, ChoiceList objectSource) {
        this.window = window;
        this.styles = window.getEditorPane().getSettings();
        this.holder = null;
        this.itemSource = null;
        this.objectSource = objectSource;
        this.cellImage = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        renderCount = 0;
        duplicateNames = new Vector();
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // JList uses this one component for every cell, so all per-cell state from the previous
        // row is cleared before the new row is set up.
        renderCount++;
        this.node = null;
        this.ready = false;
        this.cellImage = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        String titleStr = value.toString();
        this.selected = isSelected;
        setBackground(styles.getColor(35));
        setForeground(styles.getColor(2));
        // Odd rows get the alternate wash, giving striped rows starting with the second.
        if (index % 2 == 1) {
            this.alternate = true;
        }
        DocumentFacade facade = DocumentFacade.forWindow(window);
        // Only one source is used per renderer: track list first, then suggestions, then the
        // choice list. For a string-only suggestion list the node stays null and no duplicate scan
        // runs.
        if (holder != null) {
            TrackList tracks;
            if ((tracks = holder.getTrackList()) != null) {
                node = tracks.getTrack(index);
            }
        } else if (itemSource != null) {
            if (!itemSource.isStringList()) {
                node = itemSource.getSuggestion(index);
                // Case-insensitive duplicate titles are told apart by appending related names, or
                // parent names when the node has no relations.
                if (node != null && duplicateNames.size() > 0 && duplicateNames.contains(titleStr.toLowerCase())) {
                    String tstr;
                    if ((tstr = formatRelations(facade, node)).length() > 0) {
                        titleStr = new StringBuilder(String.valueOf(titleStr)).append(StringDecryptor.decryptXorString("")).append(tstr).toString();
                    } else if ((tstr = formatParents(facade, node)).length() > 0) {
                        titleStr = new StringBuilder(String.valueOf(titleStr)).append(StringDecryptor.decryptXorString("")).append(tstr).toString();
                    }
                }
                // The scan runs after the last row of a pass, so rows rendered before it use the
                // previous pass's duplicates; on the very first pass nothing is changed.
                if (renderCount == list.getModel().getSize()) {
                    findDuplicateNames(list);
                    renderCount = 0;
                }
            }
        } else {
            if (objectSource != null) {
                Object valueObject;
                if ((valueObject = objectSource.getItem(index)) instanceof Thought) {
                    node = (Thought) valueObject;
                    if (duplicateNames.size() > 0 && duplicateNames.contains(titleStr.toLowerCase())) {
                        String tstr;
                        if ((tstr = formatRelations(facade, node)).length() > 0) {
                            titleStr = new StringBuilder(String.valueOf(titleStr)).append(StringDecryptor.decryptXorString("")).append(tstr).toString();
                        } else if ((tstr = formatParents(facade, node)).length() > 0) {
                            titleStr = new StringBuilder(String.valueOf(titleStr)).append(StringDecryptor.decryptXorString("")).append(tstr).toString();
                        }
                    }
                }
                if (renderCount == list.getModel().getSize()) {
                    findDuplicateNames(list);
                    renderCount = 0;
                }
            }
        }
        setText(titleStr);
        // The focused cell gets a border looked up from UIManager; other cells get an empty one.
        if (cellHasFocus) {
            setBorder(UIManager.getBorder(StringDecryptor.decryptXorString("")));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        setOpaque(true);
        return this;
    }

    /**
     * Compares every pair of list entries by lower-cased toString and adds each repeated name
     * once. Example: "Apple", "apple", "Pear" gives ["apple"]. The inner loop stops at the first
     * match for each entry.
     */
    private void findDuplicateNames(JList list) {
        duplicateNames.clear();
        ListModel model = list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            String si = model.getElementAt(i).toString().toLowerCase();
            int j = 0;
            while (true) {
                if (j >= model.getSize()) {
                    break;
                } else if (i != j) {
                    String sj = model.getElementAt(j).toString().toLowerCase();
                    if (si.equals(sj)) {
                        if (!duplicateNames.contains(si)) {
                            duplicateNames.add(si);
                        }
                        break;
                    }
                }
                j++;
            }
        }
    }

    /**
     * Same joining and error handling as formatParents, but over the nodes facade.enumerateItems
     * returns.
     */
    public static String formatRelations(DocumentFacade facade, Thought node) {
        String rels = StringDecryptor.decryptXorString("");
        try {
            Enumeration parents;
            if ((parents = facade.enumerateItems(node.getKey())) != null) {
                while (parents.hasMoreElements()) {
                    Thought n = (Thought) parents.nextElement();
                    if (rels.length() > 0) {
                        rels = new StringBuilder(String.valueOf(rels)).append(StringDecryptor.decryptXorString("")).toString();
                    }
                    rels = new StringBuilder(String.valueOf(rels)).append(n.getName()).toString();
                }
            }
        } catch (Exception e) {
            log.error(StringDecryptor.decryptXorString(""), e);
        }
        return rels;
    }

    static {
        try {
            // The default image path is the root directory, FileDialogs.IMAGE_DIR and a file name
            // joined; an IOException leaves defaultImage null and is logged without the exception.
            File f = new File(new StringBuilder(String.valueOf(Launcher.getRootDir())).append(FileDialogs.IMAGE_DIR).append(StringDecryptor.decryptXorString("")).toString());
            defaultImage = ImageIO.read(f);
        } catch (IOException e) {
            log.error(StringDecryptor.decryptXorString(""));
            defaultImage = null;
        }
    }
}
