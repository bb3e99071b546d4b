package com.evnorex.client.ui;

import static org.junit.Assert.assertEquals;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.common.node.IntValue;
import com.evnorex.layout.MapTool;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

/** The painting of a cell and the bounds of its label. */
public class CellTest {

    private static void paint(Cell cell, DisplaySettings settings, MapTool tool) {
        Graphics2D g = new BufferedImage(400, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
        cell.paintNode(g, settings, tool, true);
        g.dispose();
    }

    @Test
    public void labelBoundsComeBackAfterTheSelectedLabelOverflowedTheView() {
        DisplaySettings settings = new DisplaySettings();
        Rectangle view = settings.getBoundsFor(1);
        view.setBounds(0, 0, 400, 100);
        Thought item = new Thought(new IntValue(1), "A label that runs past the edge");
        MapTool tool = new MapTool(null);
        Cell cell = new Cell();
        cell.attach(settings, item, 100, 50, 0, 12, 0, 0, tool, new ItemStyle(item, settings));
        paint(cell, settings, tool);
        Rectangle inView = cell.getLabelBounds(settings);

        view.width = cell.getBounds().x + 10;
        settings.selectedCell = cell;
        paint(cell, settings, tool);
        view.width = 400;
        settings.selectedCell = null;
        paint(cell, settings, tool);
        assertEquals(inView, cell.getLabelBounds(settings));
    }
}
