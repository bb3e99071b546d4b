/*
 * Renders each row of a Swing list as a hand-painted label. getListCellRendererComponent resets
 * the per-row state, finds the Item behind the row from whichever of three sources the constructor
 * set, and sets the text, border and font. paintComponent then draws the background, an optional
 * tint and stripe, the text, a scaled icon and the outlines. One instance serves every row, so the
 * fields only ever hold the most recently rendered row. A set of repeated names, rebuilt once the
 * render count reaches the list size, decides which rows get parent or label names appended so
 * that rows with the same name can be told apart.
 */
package com.evnorex.personal.view;

import com.evnorex.core.ViewSettings;
import com.evnorex.tooltip.CellRenderer;
import com.evnorex.tooltip.SidePanel;
import com.evnorex.tooltip.ItemList;
import com.evnorex.tooltip.ItemRenderer;
import com.evnorex.tooltip.PieceRenderer;
import com.evnorex.tooltip.SuggestBox;
import com.evnorex.tooltip.ChoiceList;
import com.evnorex.model.Item;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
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

public final class ListItemRenderer extends JLabel
        implements PieceRenderer, CellRenderer, ItemRenderer, ImageTarget {
    /**
     * Taken from the owner's canvas settings in every constructor. It supplies colors by numeric
     * index and on/off options by numeric index.
     */
    private ViewSettings theme = null;

    private static final boolean showStrings = true;
    private static final boolean showBadges = true;
    private static final boolean showDuplicates = true;
    /**
     * Each constructor sets exactly one of dataSource, treeSource and listSource and leaves the
     * other two null. The render method tests them in the order listSource, treeSource,
     * dataSource.
     */
    private ChoiceList dataSource;
    private SuggestBox treeSource;
    private SidePanel listSource;
    private Item item;
    private Image image;
    /**
     * Loaded once when the class is initialised and shared by all instances. It is painted for
     * rows that have no Item, and it stays null if the file could not be read.
     */
    private static Image placeholderImage = null;
    /**
     * The flags below describe only the row being rendered now. The render method clears them on
     * every call.
     */
    private boolean highlighted;
    private boolean pending;
    private boolean selected;
    private boolean alternate;
    private static final int padding = 2;
    private MainFrame owner = null;
    /**
     * When this is non-null, paintComponent blends it at 50% over the background. It is set from
     * the node color only while theme option 43 is on.
     */
    Color overlayColor = null;
    /**
     * Counts render calls since the last reset. Duplicates are recollected when it equals the
     * model size, and paintComponent also sets it back to zero.
     */
    private int renderCount;
    /**
     * Holds each name that occurs at least twice in the list model, lower-cased and stored once.
     * It starts empty, so no row gets a badge before the first collection.
     */
    private Vector duplicateNames;
    static final Logger logger = LoggerFactory.getLogger(ListItemRenderer.class);

    static {
        // A failed read is only logged, which leaves itemless rows with no icon instead of
        // stopping class initialisation.
        try {
            placeholderImage =
                    ImageIO.read(
                            new File(Launcher.getAppDataDir() +
                                    FileDialogs.separator +
                                    StringDecryptor.decrypt("")));
        } catch (IOException e) {

            logger.error(StringDecryptor.decrypt(""));
            placeholderImage = null;
        }
    }

    /**
     * JList calls this once per row it paints and receives this same component, reconfigured for
     * that row.
     */
    @Override
    public Component getListCellRendererComponent(JList listBox,
                                                  Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus) {
        this.renderCount += 1;

        // These must be cleared because the instance is shared between rows; otherwise the
        // previous row's Item, image and flags would be painted here.
        this.item = null;
        this.pending = false;
        this.image = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;


        // value must be non-null, because toString is called on it directly.
        String itemText = value.toString();


        this.selected = isSelected;

        // These are base colors only. paintComponent may later replace the foreground with the
        // node's own color.
        setBackground(this.theme.getColor(35));
        setForeground(this.theme.getColor(2));



        // Odd rows get the faint stripe. For example, index 3 is striped and index 0 and index 2
        // are not.
        if (index % 2 == 1) {
            this.alternate = true;
        }

        PersonalFacade facade =
                PersonalFacade.of(this.owner);


        // Names that occur more than once in the list get their tags or labels appended
        if (this.listSource != null) {
            // In this branch the row is looked up by index in the panel's ItemList. No badge is
            // added, and duplicates are never collected for this source.
            ItemList model = this.listSource.getList();
            if (model != null) {
                this.item = model.getItem(index);
            }
        } else if (this.treeSource != null) {
            // While the box shows its placeholder, the rows are not items, so item stays null and
            // the placeholder image is painted.
            if (!this.treeSource.isPlaceholderShown()) {
                this.item = this.treeSource.getItem(index);

                // A repeated name first gets its parents' names. Its label names are used only
                // when it has no parents. For example, two rows named "Notes" both match "notes"
                // in duplicateNames, so each row shows "Notes" followed by its own parents.
                if ((this.item != null) &&
                        (this.duplicateNames.size() > 0) &&
                        (this.duplicateNames.contains(itemText.toLowerCase()))) {
                    String badgeText = buildTagText(facade, this.item);
                    if (badgeText.length() > 0) {
                        itemText = itemText + StringDecryptor.decrypt("") + badgeText;
                    } else {
                        String secondaryBadge = buildLabelText(facade, this.item);

                        if (secondaryBadge.length() > 0) {
                            itemText = itemText + StringDecryptor.decrypt("") + secondaryBadge;
                        }

                    }


                }


                // When the count equals the model size, the duplicates are rebuilt from every name
                // in the list and counting restarts. The new set only affects rows rendered after
                // this point.
                if (this.renderCount == listBox.getModel().getSize()) {

                    collectDuplicates(listBox);
                    this.renderCount = 0;
                }

            }
        } else if (this.dataSource != null) {
            // The source can return objects that are not Items. Those rows keep item null and show
            // plain text.
            Object object = this.dataSource.getItem(index);
            if ((object instanceof Item)) {
                this.item = ((Item) object);

                if ((this.duplicateNames.size() > 0) &&
                        (this.duplicateNames.contains(itemText.toLowerCase()))) {
                    String badgeText = buildTagText(facade, this.item);
                    if (badgeText.length() > 0) {
                        itemText = itemText + StringDecryptor.decrypt("") + badgeText;
                    } else {
                        String secondaryBadge = buildLabelText(facade, this.item);

                        if (secondaryBadge.length() > 0) {
                            itemText = itemText + StringDecryptor.decrypt("") + secondaryBadge;
                        }
                    }
                }


            }

            // Unlike the tree branch, this check runs for every row, even when the row is not an
            // Item.
            if (this.renderCount == listBox.getModel().getSize()) {

                collectDuplicates(listBox);
                this.renderCount = 0;
            }
        }

        // The text may include an appended badge. paintComponent draws the text itself through
        // getText.
        setText(itemText);


        // A focused cell uses the look-and-feel border stored under a UIManager key. Every other
        // cell gets an empty border, so the layout stays the same either way.
        if (cellHasFocus) {
            setBorder(UIManager.getBorder(StringDecryptor.decrypt("")));
        } else {
            setBorder(BorderFactory.createEmptyBorder());
        }

        setEnabled(listBox.isEnabled());
        setFont(listBox.getFont());
        setOpaque(true);
        return this;
    }

    /**
     * Compares every pair of names without regard to case and in quadratic time. The inner loop
     * stops at the first match, and contains keeps each name only once. For example, ["A", "b",
     * "a"] yields just "a".
     */
    private void collectDuplicates(JList listBox) {
        this.duplicateNames.clear();

        ListModel model = listBox.getModel();

        for (int i = 0; i < model.getSize(); i++) {
            String currentName = model.getElementAt(i).toString();
            currentName = currentName.toLowerCase();
            for (int j = 0; j < model.getSize(); j++) {
                if (i == j) {
                    continue;
                }
                String nextName = model.getElementAt(j).toString();
                nextName = nextName.toLowerCase();
                if (currentName.equals(nextName)) {
                    if (!this.duplicateNames.contains(currentName)) {
                        this.duplicateNames.add(currentName);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called back through ImageTarget when an icon becomes available. The repaint shows the icon
     * without waiting for the next render pass.
     */
    @Override
    public void setImage(Image _image) {
        this.image = _image;
        repaint();
    }

    /**
     * Joins the names of the items that the facade returns from getParents for this item's id,
     * adding a separator between each pair. A null enumeration returns the starting text. Any
     * exception is logged, and whatever text was built before it is returned. Callers treat a
     * zero-length result as "no badge".
     */
    public static String buildTagText(PersonalFacade _facade, Item _item) {
        String text = StringDecryptor.decrypt("");

        try {
            Enumeration containerEnum = _facade.getParents(_item
                    .getId());

            if (containerEnum != null) {
                while (containerEnum.hasMoreElements()) {
                    Item container = (Item) containerEnum
                            .nextElement();
                    if (text.length() > 0) {
                        text = text + StringDecryptor.decrypt("");
                    }
                    text = text + container.getName();
                }
            }
        } catch (Exception e) {
            logger.error(StringDecryptor.decrypt(""), e);
        }

        return text;
    }


    /**
     * Works the same way as buildTagText, except that the names come from the enumeration returned
     * by the facade's openStream for the item's id.
     */
    public static String buildLabelText(PersonalFacade _facade, Item _item) {
        String text = StringDecryptor.decrypt("");

        try {
            Enumeration labelEnum = _facade.openStream(_item
                    .getId());

            if (labelEnum != null) {
                while (labelEnum.hasMoreElements()) {
                    Item label = (Item) labelEnum
                            .nextElement();
                    if (text.length() > 0) {
                        text = text + StringDecryptor.decrypt("");
                    }
                    text = text + label.getName();
                }
            }
        } catch (Exception e) {
            logger.error(StringDecryptor.decrypt(""), e);
        }

        return text;
    }


    @Override
    public void paintComponent(Graphics domainObject) {
        Graphics2D g2d = (Graphics2D) domainObject;

        if (this.item != null) {
            // The image is requested again on every paint, with this renderer as the target, so a
            // later setImage call can replace it.
            this.image =
                    NodePainter.loadNodeImage(this.item, false, this);


            Color nodeColor = NodePainter.getNodeColor(this.item);
            if (nodeColor != null) {
                // With option 43 on, the node color becomes a translucent tint and the text color
                // stays the same. With it off, the node color becomes the text color.
                if (this.theme.isOptionSet(43)) {
                    this.overlayColor = nodeColor;
                } else {
                    setForeground(nodeColor);
                    this.overlayColor = null;
                }
            } else {
                this.overlayColor = null;
            }

            String nodeLabel =
                    NodePainter.getNodeLabel(this.item);


            // Labels that are blank or only whitespace become null, so such rows show no tooltip.
            if (nodeLabel != null) {
                nodeLabel = nodeLabel.trim();

                if (nodeLabel.length() == 0) {
                    nodeLabel = null;
                }
            }
            setToolTipText(nodeLabel);


            // Asks the owner about this item's id. The result only decides whether the inner
            // outline is drawn.
            this.highlighted = this.owner.canShow(this.item.getId());
        } else {
            this.image = placeholderImage;
        }

        g2d.setColor(getBackground());
        g2d.fillRect(0, 0, getWidth(), getHeight());


        Composite oldComposite = g2d.getComposite();
        if (this.overlayColor != null) {
            // Rule 3 is AlphaComposite.SRC_OVER, so the tint is blended at half opacity over the
            // background fill.
            g2d.setComposite(
                    AlphaComposite.getInstance(3, 0.5F));

            g2d.setColor(this.overlayColor);
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }


        // The stripe is the base foreground color at 5% opacity over whatever has already been
        // drawn.
        if (this.alternate) {
            g2d.setComposite(
                    AlphaComposite.getInstance(3, 0.05F));

            g2d.setColor(this.theme.getColor(2));
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }

        // Restoring the original composite keeps the text, icon and outlines fully opaque.
        g2d.setComposite(oldComposite);

        // Option 27 adds a shadow copy of the text one pixel right and one pixel down. It is drawn
        // first so the main text covers it.
        if (this.theme.isOptionSet(27)) {
            g2d.setColor(this.theme.getColor(34));
            g2d.drawString(getText(), getHeight() + 4 + 1,
                    getHeight() - getFontMetrics(getFont()).getDescent() + 1);
        }


        g2d.setColor(getForeground());
        // Text starts after a square icon area as wide as the row is high, plus 4 pixels. For
        // example, a row 20 pixels high with a font descent of 4 draws at x=24 with the baseline
        // at y=16.
        g2d.drawString(getText(), getHeight() + 4,
                getHeight() - getFontMetrics(getFont()).getDescent());


        if (this.image != null) {
            // Images larger than the row height are shrunk to fit, keeping their aspect ratio. For
            // example, a 40x20 image in a 16-pixel row has width greater than height, so height
            // becomes 16*20/40=8 and width becomes 16.
            double SIZE = getHeight();


            int width = this.image.getWidth(null);
            int height = this.image.getHeight(null);

            if ((width > SIZE) || (height > SIZE)) {
                if (width > height) {
                    height = (int) (SIZE * height / width);
                    width = (int) SIZE;
                } else {
                    width = (int) (SIZE * width / height);
                    height = (int) SIZE;
                }

                // Very thin images can round a side down to 0. Clamping to 1 keeps drawImage from
                // being given a zero size.
                if (width == 0) {
                    width = 1;
                }
                if (height == 0) {
                    height = 1;
                }
            }
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            // The image is centred in the square icon area and moved 2 pixels to the right.
            g2d.drawImage(this.image, 0 + 2 + ((int) SIZE - width) / 2,
                    0 + ((int) SIZE - height) / 2, width, height, null);


            // Interpolation goes back to nearest neighbor after the icon, so later drawing on this
            // Graphics is not affected by the bicubic setting.
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }


        // The selected row gets an outline along its outer edge, using theme color 9.
        if (this.selected) {
            g2d.setColor(this.theme.getColor(9));
            g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }


        // The owner-driven outline sits 1 pixel inside the selection outline. It is never drawn
        // for rows that come from a SidePanel.
        if ((this.highlighted) && (this.listSource == null)) {
            g2d.setColor(this.theme.getColor(33));
            g2d.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        }
        this.renderCount = 0;
    }

    /**
     * The owner must not be null, because its canvas settings are read at once. This form renders
     * rows taken from a ChoiceList.
     */
    public ListItemRenderer(MainFrame _owner, ChoiceList _dataSource) {
        this.owner = _owner;
        this.theme = this.owner.getCanvas().getSettings();

        this.listSource = null;
        this.treeSource = null;


        this.dataSource = _dataSource;

        this.image = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        this.renderCount = 0;

        this.duplicateNames = new Vector();
    }

    /**
     * This form renders rows that the side panel's ItemList looks up by index.
     */
    public ListItemRenderer(MainFrame _owner, SidePanel _listSource) {
        this.owner = _owner;
        this.theme = this.owner.getCanvas().getSettings();

        this.listSource = _listSource;
        this.treeSource = null;

        this.dataSource = null;

        this.item = null;
        this.pending = false;
        this.image = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        this.renderCount = 0;

        this.duplicateNames = new Vector();
    }

    /**
     * This form renders SuggestBox rows, and its parameter is stored as treeSource.
     */
    public ListItemRenderer(MainFrame _owner, SuggestBox _listSource) {
        this.owner = _owner;
        this.theme = this.owner.getCanvas().getSettings();

        this.listSource = null;
        this.treeSource = _listSource;

        this.dataSource = null;

        this.item = null;
        this.pending = false;
        this.image = null;
        this.selected = false;
        this.alternate = false;
        this.highlighted = false;
        this.renderCount = 0;

        this.duplicateNames = new Vector();
    }
}
