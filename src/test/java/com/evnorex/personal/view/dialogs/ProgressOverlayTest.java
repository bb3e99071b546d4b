package com.evnorex.personal.view.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.evnorex.personal.archive2.ProgressWorker;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/**
 * The tool bar's progress bar shows the text that the running task reports (its status).
 */
public class ProgressOverlayTest {

    private static int[] render(ProgressOverlay overlay) {
        overlay.progressBar.setSize(200, 20);
        BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        overlay.progressBar.paint(g);
        g.dispose();
        return image.getRGB(0, 0, 200, 20, null, 0, 200);
    }

    @Test
    public void showsTheStatusOfTheRunningTask() throws Exception {
        new ProgressOverlay(null);
        Field field = ProgressOverlay.class.getDeclaredField("instance");
        field.setAccessible(true);
        ProgressOverlay overlay = (ProgressOverlay) field.get(null);

        ProgressWorker worker = new ProgressWorker("Export", "", 10);
        worker.run();
        for (int i = 0; i < 100 && overlay.task == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull("the task is shown", overlay.task);
        try {
            int[] blank = render(overlay);
            worker.setMessage("Copying the notes");
            assertFalse("the bar shows the task's text", Arrays.equals(blank, render(overlay)));
        } finally {
            worker.cancel(true);
            for (int i = 0; i < 100 && overlay.isVisible(); i++) {
                Thread.sleep(50);
            }
        }
    }
}
