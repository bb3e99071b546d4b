package net.java.solrator.windows.common;

import java.awt.SystemColor;

import javax.swing.UIDefaults;
import javax.swing.plaf.BorderUIResource;

/**
 * A border default of the Windows look, made when the defaults table is read (UIDefaults.ActiveValue), so that it
 * follows the current system colours: a one-pixel line in the control shadow colour.
 */
public final class WindowsBorderDefaults implements UIDefaults.ActiveValue {

  public Object createValue(UIDefaults table) {
    return new BorderUIResource.LineBorderUIResource(SystemColor.controlShadow);
  }
}
