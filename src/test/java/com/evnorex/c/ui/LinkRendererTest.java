package com.evnorex.c.ui;

import static org.junit.Assert.assertArrayEquals;

import com.evnorex.cache.links.Relation;
import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** The drawing of a link between two cells. */
public class LinkRendererTest {

    private static int[] frame(LinkRenderer link, DisplaySettings settings, MapTool tool) {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 100);
        LinkRenderer.initStatics(g, settings);
        link.draw(null, settings, tool);
        LinkRenderer.drawAll(g, settings);
        g.dispose();
        return image.getRGB(0, 0, 200, 100, null, 0, 200);
    }

    @Test
    public void linkWithLabelDrawsTheSameHaloEveryTime() {
        DisplaySettings settings = new DisplaySettings();
        settings.setOption(32, true);
        settings.setIntValue(7, 20);
        settings.setColor(13, Color.BLUE);
        Cell from = new Cell();
        from.getAnchor(0).setLocation(10, 50);
        Cell to = new Cell();
        to.getAnchor(0).setLocation(190, 50);
        LinkRenderer link = new LinkRenderer();
        TextStyle style = new TextStyle(link, settings);
        style.setFontName("Link");
        link.configure(from, to, new Relation(), (byte) 0, 0, 0, 0, 0, style);
        MapTool tool = new MapTool(null);

        int[] first = frame(link, settings, tool);
        assertArrayEquals(first, frame(link, settings, tool));
    }
}
