package net.java.solrator.windows.common;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;

/**
 * A defaults value for a Windows border: each time the key is read it answers a one-pixel
 * line border in the current control shadow colour.
 */
public final class WindowsBorderDefaults implements UIDefaults.ActiveValue {

  public Object createValue(UIDefaults table) {
    Color shadow = UIManager.getColor("controlShadow");
    if (shadow == null) {
      shadow = SystemColor.controlShadow;
    }
    return new BorderUIResource.LineBorderUIResource(shadow);
  }
}
