package net.java.solrator.windows.xp;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

/**
 * The border values that XPDefaultsInstaller puts into the defaults: flat XP-style borders drawn in
 * the control shadow colour (primary: line and one-pixel padding; secondary: the line alone; paired:
 * the padding alone, for parts that sit side by side; single: a line of its own; common: none).
 */
final class XPDefaultValues {

    private XPDefaultValues() {
    }

    private static Color shadow() {
        final Color c = UIManager.getColor("controlShadow");
        return c != null ? c : SystemColor.controlShadow;
    }

    static Border primaryDefault() {
        return new BorderUIResource.CompoundBorderUIResource(
            new BorderUIResource.LineBorderUIResource(shadow()),
            new BorderUIResource.EmptyBorderUIResource(1, 1, 1, 1));
    }

    static Border secondaryDefault() {
        return new BorderUIResource.LineBorderUIResource(shadow());
    }

    static Border pairedDefault() {
        return new BorderUIResource.EmptyBorderUIResource(1, 1, 1, 1);
    }

    static Border singleDefault() {
        return new BorderUIResource.LineBorderUIResource(shadow(), 1);
    }

    static Border commonDefault() {
        return new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
    }
}
