/*
 * Implements a movable in-window panel with a title bar, a close button and a content area, all
 * placed by hand in null layouts. Position and size live in the x, y, width and height fields.
 * setLocation clamps them to the parent, and setSize lays the children out again from them.
 * setVisible routes to showPanel and hidePanel, which send ViewItem messages to the EventSink
 * given to forward: code 161 or 162 on open and 160 on close. Pressing in the title bar starts a
 * drag that mouseDragged turns into setLocation calls, and a 352 event re-applies the current
 * location.
 */
package com.evnorex.autocomplete;

import com.evnorex.tooltip.IconButton;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.StringDecryptor;

public class FloatingPanel extends JPanel implements EventSink {

    /**
     * A JPanel replaces the current content area and is given its bounds on the next setSize call.
     * Any other component is added inside the existing content panel. A null argument changes
     * nothing and is returned as is.
     */
    public JComponent setContent(JComponent component) {
        if (component != null) {
            if (component instanceof JPanel) {
                super.remove(content);
                JPanel panel = (JPanel) component;
                content = panel;
                super.add(content);
                bodyAttached = true;
            } else {
                content.add(component);
            }
        }
        return component;
    }

    /**
     * Only the title label changes; setSize writes the same title back into the label on every
     * call.
     */
    public void setName(String name) {
        title = name;
        titleLabel.setText(title);
    }

    public void setLocation(Point point) {
        if (point != null) {
            setLocation(point.x, point.y);
        }
    }

    public boolean isDraggable() {
        return draggable;
    }

    /**
     * Fields are set to their defaults before initComponents runs, because that method reads
     * baseUrl, width and titleBackground while it builds the children.
     */
    public FloatingPanel(String name, String imageBase) {
        x = 60;
        y = 50;
        width = DEFAULT_WIDTH;
        height = 150;
        listener = null;
        message = null;
        title = StringDecryptor.decryptXorString("");
        content = null;
        closeButton = null;
        titleBackground = titleColor;
        titleBar = null;
        titleLabel = null;
        dragging = false;
        draggable = true;
        open = false;
        bodyAttached = false;
        enabled = true;
        shown = false;
        mode = DEFAULT_STYLE;
        // Cursor type 0 is Cursor.DEFAULT_CURSOR, which showPanel applies on each open.
        cursor = new Cursor(0);
        baseUrl = null;
        baseUrl = imageBase;
        initComponents(name);
    }

    /**
     * The open flag keeps a repeated show from sending a second open notification. Location is set
     * before size here, and setSize clamps the location again once the new height and width are
     * known.
     */
    private void showPanel() {
        if (!open) {
            super.setCursor(cursor);
            setLocation(x, y);
            setSize(width, height);
            notifyOpened();
            super.setVisible(true);
            open = true;
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            showPanel();
        } else {
            hidePanel();
        }
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * The position is reset to 60,50 when the panel closes, so the next showPanel places it there
     * rather than where it was dragged.
     */
    private void hidePanel() {
        if (open) {
            notifyClosed();
            super.setVisible(false);
            open = false;
            x = 60;
            y = 50;
        }
    }

    public Dimension getContentSize() {
        return content.getSize();
    }

    public void setSize(Dimension dimension) {
        if (dimension != null) {
            setSize(dimension.width, dimension.height);
        }
    }

    /**
     * Styles 12 and 11 keep notifications on. Any other value stores mode 10 and sets enabled to
     * false, which stops notifyOpened from sending anything.
     */
    public void setStyle(int style) {
        switch(style) {
        case DEFAULT_STYLE:
        case STYLE_A:
            enabled = true;
            mode = style;
            break;

        default:
            enabled = false;
            mode = 10;
            break;
        }
    }

    private void initComponents(String name) {
        message = new ViewItem(this);
        title = name;
        content = new JPanel(null);
        content.setVisible(true);
        titleLabel = new JLabel();
        titleLabel.setForeground(Color.white);
        titleLabel.setText(title);
        closeButton = new IconButton();
        closeButton.setVisible(true);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setOpaque(false);
        closeButton.setBorder(null);
        try {
            // The icon URL is baseUrl followed by a fixed suffix. String.valueOf turns a null base
            // into the text "null" rather than throwing.
            closeButton
                    .setIcon(new ImageIcon(new URL((new StringBuilder(
                            String.valueOf(baseUrl))).append(StringDecryptor
                            .decryptXorString("")).toString())));
        } catch (MalformedURLException ex) {
            // Without an icon the close button falls back to a text label
            closeButton.setFont(new Font(StringDecryptor.decryptXorString(""),
                    Font.BOLD, 11));
            closeButton.setText(StringDecryptor.decryptXorString(""));
            closeButton.setForeground(Color.red);
            closeButton.setHorizontalTextPosition(0);
            closeButton.setVerticalTextPosition(0);
        }
        // The click closes the panel through the overridden setVisible, so the close notification
        // is sent as well.
        closeButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                if (event.getSource().equals(closeButton)) {
                    setVisible(false);
                }
            }
        });
        super.addMouseListener(new MouseAdapter() {
            public synchronized void mousePressed(MouseEvent event) {
                // Event coordinates are relative to this panel, and only a press inside the title
                // bar's rectangle arms a drag; mouseReleased always disarms it.
                if (titleBar.contains(event.getX(), event.getY())) {
                    dragging = true;
                }
            }

            public synchronized void mouseReleased(MouseEvent event) {
                dragging = false;
            }
        });
        super.addMouseMotionListener(new MouseMotionAdapter() {
            public synchronized void mouseDragged(MouseEvent event) {
                if (draggable && dragging) {
                    // Shifts the panel so the pointer lands at the horizontal middle and at half
                    // the title height. For example, with width 320 and the pointer at 200,9, x
                    // grows by 40 and y is unchanged.
                    setLocation(x + (event.getX() - width / 2), y
                            + (event.getY() - TITLE_HEIGHT / 2));
                }
            }
        });
        titleBar = new JPanel();
        // With BORDER 1 and TITLE_HEIGHT 18, the bar spans 318 by 18 pixels at 1,1 for the default
        // width of 320.
        titleBar.setBounds(BORDER, BORDER, width - BORDER * 2, TITLE_HEIGHT);
        titleBar.setBackground(titleBackground);
        titleBar.setLayout(null);
        titleBar.add(closeButton);
        titleBar.add(titleLabel);
        setBackground(black);
        // The panel starts hidden and open is false, so the first setVisible(true) runs the full
        // open path.
        super.setVisible(false);
        super.setLayout(null);
        super.add(titleBar);
        super.add(content);
        titleBar.setLocation(BORDER, BORDER);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public void forward(EventSink sink) {
        listener = sink;
    }

    /**
     * shown is set only here, so notifyClosed sends 160 only after a matching open message was
     * sent.
     */
    private void notifyOpened() {
        if (listener != null && enabled) {
            shown = true;
            if (mode == DEFAULT_STYLE) {
                // Style 12 reports code 161 and style 11 reports code 162; a disabled style never
                // reaches this line.
                message.setSelectedIndex((short) 161);
            } else {
                message.setSelectedIndex((short) 162);
            }
            message.setPayload(new Boolean(false));
            message.setValue(StringDecryptor.decryptXorString(""));
            message.setSource(this);
            listener.handle2(message);
        }
    }

    /**
     * The same message object is reused, so only the selected index and the source are changed
     * before the close is sent.
     */
    private void notifyClosed() {
        if (listener != null && shown) {
            shown = false;
            message.setSelectedIndex((short) 160);
            message.setSource(this);
            listener.handle2(message);
        }
    }

    /**
     * Coordinates of 2 or less become 2. With a parent, the panel is kept 2 pixels inside it. For
     * example, with a 400 by 300 parent, height 150 and newY 200, 300 - 150 is below 200, so newY
     * becomes 148.
     */
    public void setLocation(int newX, int newY) {
        if (newX <= 2) {
            newX = 2;
        }
        if (newY <= 2) {
            newY = 2;
        }
        // Keep the panel inside its parent
        if (getParent() != null) {
            Dimension dimension;
            int parentWidth = (dimension = getParent().getSize()).width;
            int parentHeight;
            if (((parentHeight = dimension.height) - height) < newY) {
                newY = parentHeight - height - 2;
            }
            if (parentWidth - width < newX) {
                newX = parentWidth - width - 2;
            }
        }
        x = newX;
        y = newY;
        super.setLocation(x, y);
    }

    /**
     * For 320 by 150 the content gets bounds 1,19,318,130 and the close button gets 302,1,16,16.
     * The call ends in setLocation, so a larger size is clamped to the parent again.
     */
    public void setSize(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        content
                .setBounds(BORDER, BORDER + TITLE_HEIGHT, width - BORDER * 2,
                        height - (BORDER * 2 + TITLE_HEIGHT));
        closeButton.setBounds(width - BORDER * 2 - BUTTON_SIZE, BORDER,
                BUTTON_SIZE, BUTTON_SIZE);
        titleBar.setSize(width - BORDER * 2, TITLE_HEIGHT);
        titleLabel.setBounds(BORDER + TITLE_INSET, BORDER, width - BORDER * 2
                - TITLE_INSET, TITLE_HEIGHT - TITLE_INSET);
        titleLabel.setText(title);
        titleLabel.setAlignmentY(0.5F);
        super.setSize(width, height);
        setLocation(x, y);
    }

    /**
     * Same defaults as the other constructor; only the title passed to initComponents differs.
     */
    public FloatingPanel(String imageBase) {
        x = 60;
        y = 50;
        width = DEFAULT_WIDTH;
        height = 150;
        listener = null;
        message = null;
        title = StringDecryptor.decryptXorString("");
        content = null;
        closeButton = null;
        titleBackground = titleColor;
        titleBar = null;
        titleLabel = null;
        dragging = false;
        draggable = true;
        open = false;
        bodyAttached = false;
        enabled = true;
        shown = false;
        mode = DEFAULT_STYLE;
        cursor = new Cursor(0);
        baseUrl = null;
        baseUrl = imageBase;
        initComponents(StringDecryptor.decryptXorString(""));
    }

    /**
     * Code 352 re-clamps an open panel at its stored position, for example after the parent was
     * resized; a closed panel is left alone.
     */
    @Override
    public synchronized void handle2(ViewItem event) {
        switch (event.getCode()) {
        case 352:
            if (open) {
                setLocation(x, y);
            }
            break;

        default:
            break;
        }
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisible(visible);
    }

    /**
     * The single EventSink that receives open and close messages; null disables both
     * notifications.
     */
    protected EventSink listener;

    public static final int PADDING = 10;

    private static int BUTTON_SIZE;

    public static final int DEFAULT_WIDTH = 320;

    private static int TITLE_INSET;

    private static int BORDER;

    public static final int DEFAULT_Y = 50;

    /**
     * Cleared by setStyle for unknown styles; gates only the open notification.
     */
    private boolean enabled;

    protected ViewItem message;

    private Color titleBackground;

    public static final int DEFAULT_STYLE = 12;

    public static final int DEFAULT_HEIGHT = 150;

    public static final int DEFAULT_X = 60;

    private static int TITLE_HEIGHT;

    private JLabel titleLabel;

    private String baseUrl;

    protected int x;

    private boolean shown;

    private boolean open;

    public static Color black;

    public static final int STYLE_A = 11;

    /**
     * Holds 11, 12 or 10; it selects code 161 or 162 in notifyOpened.
     */
    private int mode;

    private boolean bodyAttached;

    private JPanel content;

    private boolean draggable;

    public static Color titleColor;

    protected IconButton closeButton;

    protected int height;

    private String title;

    protected int width;

    private Cursor cursor;

    private JPanel titleBar;

    public static final int MSG_BASE = 10010;

    private boolean dragging;

    protected int y;

    static {
        // Layout sizes used by setSize and initComponents: a 1 pixel border, an 18 pixel title
        // bar, a 16 pixel close button and a 2 pixel title inset.
        titleColor = new Color(0, 64, 128);
        black = new Color(0, 0, 0);
        BORDER = 1;
        TITLE_HEIGHT = 18;
        BUTTON_SIZE = 16;
        TITLE_INSET = 2;
    }
}
