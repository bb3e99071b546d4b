package com.evnorex.client.view;

import com.evnorex.client.messaging.CanvasBridge;
import com.evnorex.client.messaging.PacketHandler;
import com.evnorex.core.GameCanvas;

import java.applet.AppletContext;
import java.awt.Cursor;

/** A canvas as a view of the viewer's parts: its cursor, its image loader and its applet. */
public class CanvasView implements AppletView {
    private final GameCanvas canvas;

    public CanvasView(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public void showHandCursor() {
        canvas.showHandCursor();
    }

    @Override
    public void restoreCursor() {
        canvas.restoreCursor();
    }

    @Override
    public Cursor getCursor() {
        return canvas.getCursor();
    }

    @Override
    public PacketHandler getImageSource() {
        return canvas.getImageLoader() == null ? null : new CanvasBridge(canvas.getImageLoader());
    }

    @Override
    public AppletContext findAppletContext() {
        return canvas.getAppletContextValue();
    }
}
