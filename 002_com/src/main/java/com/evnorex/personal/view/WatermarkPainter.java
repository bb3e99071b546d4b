/*
 * A Renderable that draws one fixed string in red, placed according to the settings' font size.
 * The overlay and update hooks do nothing.
 */
package com.evnorex.personal.view;

import com.evnorex.core.Renderable;
import com.evnorex.core.ViewSettings;

import java.awt.Color;
import java.awt.Graphics;

import unnamed.StringDecryptor;

public final class WatermarkPainter
        implements Renderable {
    @Override
    public void paintOverlay(Graphics _g, ViewSettings _settings) {
    }

    @Override
    public void paint(Graphics _g, ViewSettings _settings) {
        _g.setColor(Color.red);
        int fontSize = _settings.getFontSize();
        _g.setFont(_settings.getFont(fontSize, 0));

        // Both position values come from the font size. For example, size 12 draws at x=12 with
        // the baseline at y=36.
        _g.drawString(StringDecryptor.decrypt(""), fontSize, fontSize * 3);
    }

    @Override
    public void update(ViewSettings _settings) {
    }
}
