package com.evnorex.tooltip;

import com.evnorex.event.EventSink;
import com.evnorex.event.ImageMessage;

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
import javax.swing.SwingConstants;

/**
 * A draggable panel with a title bar, a close button and a content panel.
 * Showing and hiding it is reported to an attached event handler.
 */
public class FloatingPanel extends JPanel implements EventSink
{

    public static final int MESSAGE_CODE = 10010;
    // Default position of the panel.
    public static final int DEFAULT_X = 60;
    public static final int DEFAULT_Y = 50;
    // Default size of the panel.
    public static final int DEFAULT_WIDTH = 320;
    // Panel modes.
    public static final int MODE_DEFAULT = 10;
    public static final int SIZE_SMALL = 11;
    public static final int SIZE_LARGE = 12;
    public static final int DEFAULT_HEIGHT = 150;
    public static Color BACKGROUND_COLOR = new Color(0, 0, 0);
    // Background color of the title bar.
    public static Color HEADER_COLOR = new Color(0, 64, 128);
    // Border around the title bar and content.
    private static int PADDING = 1;
    // Height of the title bar.
    private static int TITLE_HEIGHT = 18;
    // Size of the close button.
    private static int BUTTON_SIZE = 16;
    // Gap between title label and title bar edges.
    private static int BORDER_GAP = 2;
    protected int height = DEFAULT_HEIGHT;
    // Receives the show / hide messages.
    protected EventSink handler = null;
    protected IconButton closeButton;
    protected ImageMessage packet = null;
    protected int width = DEFAULT_WIDTH;
    private JLabel titleLabel;
    private String title = unnamed.StringDecoder.decode("");
    private JPanel contentPanel = null;
    private JPanel headerPanel = null;
    private Color headerBackground = HEADER_COLOR;
    private boolean draggable = true;
    private boolean dragging = false;
    private boolean shown = false;
    // Whether show / hide messages are sent.
    private boolean active = true;
    private boolean notified = false;
    // Panel mode can be MODE_DEFAULT, SIZE_SMALL or SIZE_LARGE
    private int mode = SIZE_LARGE;
    public boolean isShown()
    {
        return shown;
    }

    private Cursor cursor = new Cursor(Cursor.DEFAULT_CURSOR);
    // Base URL of the close button icon.
    private String baseUrl = null;
    // Whether the content panel has been replaced.
    private boolean contentReplaced = false;
    protected int posX = DEFAULT_X;
    protected int posY = DEFAULT_Y;
    public FloatingPanel(String baseUrl)
    {
        super();
        this.baseUrl = baseUrl;
        init(unnamed.StringDecoder.decode(""));
    }

    public FloatingPanel(String name, String baseUrl)
    {
        super();
        this.baseUrl = baseUrl;
        init(name);
    }

    /**
     * Set the title of the panel, drawn onto the header bar.
     */
    @Override
    public void setName(String name)
    {
        this.title = name;
        titleLabel.setText(title);
    }

    /**
     * Show or hide the close button.
     */
    public void setCloseVisible(boolean flag)
    {
        closeButton.setVisible(flag);
    }

    /**
     * Set the size of this panel.
     */
    @Override
    public void setSize(Dimension arg)
    {
        if (arg != null)
        {
            setSize(arg.width, arg.height);
        }
    }

    /**
     * Set the location of this panel.
     */
    @Override
    public void setLocation(Point arg)
    {
        if (arg != null)
        {
            setLocation(arg.x, arg.y);
        }
    }

    /**
     * Set the visibility of this panel.
     */
    @Override
    public void setVisible(boolean flag)
    {
        if (flag)
        {
            showPanel();
        }
        else
        {
            hidePanel();
        }
    }

    /**
     * Set the content of this panel. A JPanel replaces the content panel,
     * any other component is added to it.
     */
    public JComponent setContent(JComponent content)
    {
        if (content != null)
        {
            if (content instanceof JPanel)
            {
                super.remove(contentPanel);
                contentPanel = (JPanel)content;
                super.add(contentPanel);
                contentReplaced = true;
            }
            else
            {
                contentPanel.add(content);
            }
        }
        return content;
    }

    /**
     * Tell the handler that the panel has been shown.
     */
    private void notifyShown()
    {
        if ((handler != null) && active)
        {
            notified = true;

            if (mode == SIZE_LARGE)
            {
                packet.setOpcode((short)0xa1);
            }
            else
            {
                packet.setOpcode((short)0xa2);
            }

            packet.setPayload(new Boolean(false));
            packet.setLabel(unnamed.StringDecoder.decode(""));
            packet.setOwner(this);
            handler.handlePacket(packet);
        }
    }

    /**
     * Tell the handler that the panel has been hidden.
     */
    private void notifyHidden()
    {
        if ((handler != null) && notified)
        {
            notified = false;
            packet.setOpcode((short)0xa0);
            packet.setOwner(this);
            handler.handlePacket(packet);
        }
    }

    /**
     * Set the handler that receives the show / hide messages.
     */
    @Override
    public void attachTo(EventSink handler)
    {
        this.handler = handler;
    }

    /**
     * Make the panel visible.
     */
    private void showPanel()
    {
        if (!shown)
        {
            super.setCursor(cursor);
            setLocation(posX, posY);
            setSize(width, height);

            this.notifyShown();

            super.setVisible(true);
            shown = true;
        }
    }

    /**
     * Possible states: SIZE_LARGE, SIZE_SMALL, MODE_DEFAULT. Any other value
     * selects MODE_DEFAULT and turns the show / hide messages off.
     */
    public void setMode(int mode)
    {
        switch (mode)
        {
            case SIZE_SMALL:
            case SIZE_LARGE:
                active = true;
                this.mode = mode;
                break;
            default:
                active = false;
                this.mode = MODE_DEFAULT;
                break;
        }
    }

    /** Shrinks the panel to its small size. */
    public void collapse()
    {
        setMode(SIZE_SMALL);
    }

    /** Brings the panel back to its large size. */
    public void expand()
    {
        setMode(SIZE_LARGE);
    }

    /**
     * Set panel location.
     */
    @Override
    public void setLocation(int x, int y)
    {
        if (x <= 2)
        {
            x = 2;
        }

        if (y <= 2)
        {
            y = 2;

        }

        if (getParent() != null)
        {
            Dimension d;
            int parentWidth = (d = getParent().getSize()).width;
            int parentHeight = d.height;

            // Keep the panel inside the parent.
            if ((parentHeight - height) < y)
            {
                y = parentHeight - height - 2;
            }
            if ((parentWidth - width) < x)
            {
                x = parentWidth - width - 2;
            }
        }

        posX = x;
        posY = y;

        super.setLocation(posX, posY);
    }

    /**
     * Check if panel draggable.
     */
    public boolean isDraggable()
    {
        return draggable;
    }

    /**
     * Hide the panel.
     */
    private void hidePanel()
    {
        if (shown)
        {
            this.notifyHidden();

            super.setVisible(false);
            shown = false;

            // Reset the position to the default.
            posX = DEFAULT_X;
            posY = DEFAULT_Y;
        }
    }

    /**
     * Set panel draggable.
     */
    public void setDraggable(boolean flag)
    {
        this.draggable = flag;
    }

    /**
     * Get size of the content panel.
     */
    public Dimension getContentSize()
    {
        return contentPanel.getSize();
    }

    /**
     * Set size of panel.
     */
    @Override
    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;

        contentPanel.setBounds(PADDING, PADDING + TITLE_HEIGHT, width - (PADDING * 2),
            height - ((PADDING * 2) + TITLE_HEIGHT));

        closeButton.setBounds(width - (PADDING * 2) - BUTTON_SIZE, PADDING, BUTTON_SIZE, BUTTON_SIZE);

        headerPanel.setSize(width - (PADDING * 2), TITLE_HEIGHT);

        titleLabel.setBounds(PADDING + BORDER_GAP, PADDING, width - (PADDING * 2) - BORDER_GAP,
            TITLE_HEIGHT - BORDER_GAP);
        titleLabel.setText(title);
        titleLabel.setAlignmentY(0.5f);

        super.setSize(width, height);
        setLocation(posX, posY);
    }

    /**
     * Build the title bar, close button and content panel.
     */
    private void init(String name)
    {
        packet = new ImageMessage(this);

        // Set the title string.
        title = name;
        contentPanel = new JPanel(null);
        contentPanel.setVisible(true);

        titleLabel = new JLabel();
        titleLabel.setForeground(Color.white);
        titleLabel.setText(title);

        closeButton = new IconButton();
        closeButton.setVisible(true);
        closeButton.setFocusPainted(false);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.setOpaque(false);
        closeButton.setBorder(null);

        try
        {
            closeButton.setIcon(new ImageIcon(new URL(baseUrl + unnamed.StringDecoder.decode(""))));
        }
        catch (MalformedURLException murle)
        {
            // Fall back to a text button.
            closeButton.setFont(new Font(unnamed.StringDecoder.decode(""), Font.BOLD, SIZE_SMALL));
            closeButton.setText(unnamed.StringDecoder.decode(""));
            closeButton.setForeground(Color.red);
            closeButton.setHorizontalTextPosition(SwingConstants.CENTER);
            closeButton.setVerticalTextPosition(SwingConstants.CENTER);
        }

        closeButton.addMouseListener(new MouseAdapter()
        {

            /**
             * Hide the panel when the close button is clicked.
             */
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                if (evt.getSource().equals(closeButton))
                {
                    setVisible(false);
                }
            }
        });

        super.addMouseListener(new MouseAdapter()
        {

            /**
             * Start dragging when pressed inside the header.
             */
            @Override
            public synchronized void mousePressed(MouseEvent evt)
            {
                if (headerPanel.contains(evt.getX(), evt.getY()))
                {
                    dragging = true;
                }
            }

            /**
             * Clear the dragging state.
             */
            @Override
            public synchronized void mouseReleased(MouseEvent evt)
            {
                dragging = false;
            }
        });

        super.addMouseMotionListener(new MouseMotionAdapter()
        {

            /**
             * Move the panel while it is dragged by its header.
             */
            @Override
            public synchronized void mouseDragged(MouseEvent evt)
            {
                if (draggable && dragging)
                {

                    setLocation(posX + (evt.getX() - width / 2),
                        posY + (evt.getY() - TITLE_HEIGHT / 2));
                }
            }
        });

        // The header panel is the title bar used to drag the panel.
        headerPanel = new JPanel();
        headerPanel.setBounds(PADDING, PADDING, width - (PADDING * 2), TITLE_HEIGHT);
        headerPanel.setBackground(headerBackground);
        headerPanel.setLayout(null);
        headerPanel.add(closeButton);
        headerPanel.add(titleLabel);

        setBackground(BACKGROUND_COLOR);
        super.setVisible(false);
        super.setLayout(null);

        super.add(headerPanel);
        super.add(contentPanel);

        headerPanel.setLocation(PADDING, PADDING);
    }

    /**
     * On message 352 a visible panel re-applies its location.
     */
    @Override
    public synchronized void handlePacket(ImageMessage packet)
    {
        switch (packet.getOpcode())
        {
            case 352:
                if (shown)
                {
                    // Re-clamp the position to the parent's bounds.
                    setLocation(posX, posY);
                }
                break;
            default:
                break;
        }
    }
}
