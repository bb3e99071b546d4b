package com.evnorex.core.ui.widgets;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.GameBoard;
import com.evnorex.c.ui.Renderable;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.ViewItem;
import com.evnorex.core.ui.PanelComponent;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * A small tab drawn at the top edge of the board, a given margin from its left side. It shows a
 * text (or an icon) and runs its action when clicked. It also keeps the name of the layout it stands for.
 */
public final class HintTab implements Renderable, EventSink, PanelComponent {

    private static final int PADDING = 6;
    private static final int HEIGHT = 18;

    private String text;
    private final ActionCallback action;
    private final int margin;
    private final Rectangle bounds = new Rectangle();
    private Image icon;
    private String layoutName;
    private GameBoard host;

    public HintTab(String text, ActionCallback action, int margin) {
        this.text = text;
        this.action = action;
        this.margin = margin;
        bounds.setBounds(margin, 0, (text == null ? 0 : text.length() * 7) + 2 * PADDING, HEIGHT);
    }

    public void setText(String text) {
        this.text = text;
        if (host != null)
            host.scheduleRepaint();
    }

    /** Shows the image at the given path in place of the text. */
    public void showPath(String imagePath) {
        icon = imagePath == null ? null : Toolkit.getDefaultToolkit().createImage(imagePath);
        if (host != null)
            host.scheduleRepaint();
    }

    public void setLayoutName(String name) {
        layoutName = name;
    }

    public String getLayoutName() {
        return layoutName;
    }

    /** Makes the named layout the one this tab stands for. */
    public void loadLayout(String name) {
        setLayoutName(name);
    }

    public Dimension getSize() {
        return bounds.getSize();
    }

    @Override
    public Dimension getPageSize() {
        return new Dimension(bounds.x + bounds.width, bounds.height);
    }

    @Override
    public void handle2(ViewItem item) {
        if (item == null)
            return;
        switch (item.getMessageType()) {
            case 100:
                host = item.getCallback();
                break;
            case 53:
                if (bounds.contains(item.getX(), item.getY()) && action != null)
                    action.execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void forward(EventSink sink) {
    }

    @Override
    public void update(DisplaySettings settings) {
    }

    @Override
    public void paint(Graphics g, DisplaySettings settings) {
    }

    @Override
    public void paintOverlay(Graphics g, DisplaySettings settings) {
        if (icon != null) {
            g.drawImage(icon, bounds.x, bounds.y, null);
            return;
        }
        if (text == null)
            return;
        g.setFont(settings.getFont(HEIGHT * 2 / 3, 0));
        FontMetrics metrics = g.getFontMetrics();
        bounds.setBounds(margin, 0, metrics.stringWidth(text) + 2 * PADDING, HEIGHT);
        g.setColor(settings.getColor(18));
        g.fillRoundRect(bounds.x, bounds.y - HEIGHT / 3, bounds.width, bounds.height + HEIGHT / 3, 8, 8);
        g.setColor(settings.getColor(19));
        g.drawString(text, bounds.x + PADDING, bounds.y + metrics.getAscent() + (HEIGHT - metrics.getHeight()) / 2);
    }
}
