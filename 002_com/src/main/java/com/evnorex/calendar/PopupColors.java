package com.evnorex.calendar;

import java.awt.Color;
import java.awt.SystemColor;

import unnamed.StringDecryptor;

/**
 * Provides colors derived from the system colors.
 */
public final class PopupColors
{

   /**
    * Default window color (SystemColor.window)
    */
   private static Color windowColor;

   /**
    * LightGray color, used as a state fallback color. (lightGray)
    */
   private static final Color lightGray;

   /**
    * Border color. (SystemColor.windowBorder)
    */
   private static final Color windowBorder;

   /**
    * Foreground color. (SystemColor.windowText)
    */
   private static final Color textColor;

   /**
    * Red value of the foreground color.
    */
   private static final int textRed;

   /**
    * Green value of the foreground color.
    */
   private static final int textGreen;

   /**
    * Blue value of the foreground color.
    */
   private static final int textBlue;

   /**
    * 8-bit contrasting value, 255 for a dark foreground red value, 0 for a light one.
    */
   private static final int contrastValue;

   /**
    * Color made of the contrasting value and the green and blue values of the foreground color.
    */
   private static final Color contrastColor;

   /**
    * Color used for captions. (SystemColor.activeCaptionText)
    */
   private static final Color captionColor;

   /**
    * Blend of the control color and the window color.
    */
   private static Color altBackground;

   /**
    * Highlight color blended with the window color. (SystemColor.textHighlight)
    */
   private static final Color dimmedHighlight;

   /**
    * Indicator color for index -1.
    */
   private static Color grayColor;

   /**
    * Indicator color for index 1.
    */
   private static Color redColor;

   /**
    * Indicator color for any other index.
    */
   private static Color blackColor;

   /**
    * Control color. (SystemColor.control)
    */
   private static final Color controlColor;

   /**
    * Border color blended with the window color.
    */
   private static final Color dimmedBorder;

   static
   {
      windowColor = SystemColor.window;
      lightGray = Color.lightGray;
      textColor = SystemColor.windowText;
      windowBorder = SystemColor.windowBorder;
      dimmedBorder = blend(windowBorder, windowColor, .5);
      textRed = SystemColor.windowText.getRed();
      textGreen = SystemColor.windowText.getGreen();
      textBlue = SystemColor.windowText.getBlue();
      contrastValue = computeContrast();
      contrastColor = new Color(contrastValue, textGreen, textBlue);
      captionColor = SystemColor.activeCaptionText;
      controlColor = SystemColor.control;
      altBackground = blend(controlColor, windowColor, .5);
      dimmedHighlight = blend(SystemColor.textHighlight, windowColor, .5);
      grayColor = Color.gray;
      blackColor = Color.black;
      redColor = Color.red;

      // Swap the window and alternate background colors when the property matches.
      String theme = System.getProperty(StringDecryptor.decrypt(""));
      if (theme.indexOf(StringDecryptor.decrypt("")) != -1)
      {
         windowColor = altBackground;
         altBackground = SystemColor.window;
      }

   }

   /**
    * Computes the contrast value: 0 if the foreground red value is above 128, else 255.
    * @return int
    */
   private static final int computeContrast()
   {
      int value = 255;
      if (textRed > 128)
      {
         value = 0;
      }

      return value;
   }

   /**
    * Fallback color.
    * @param cardinalColor boolean
    * @return Color
    */
   private static Color getFallbackColor(boolean cardinalColor)
   {
      if (cardinalColor)
      {
         return lightGray;
      }
      else
      {
         return windowColor;
      }
   }

   /**
    * Gets the default window color.
    * @return Color
    */
   public static Color getWindowColor()
   {
      return windowColor;
   }

   /**
    * Gets the color used for captions.
    * @return Color
    */
   public static Color getCaptionColor()
   {
      return captionColor;
   }

   /**
    * Gets the color used for controls.
    * @return Color
    */
   public static Color getControlColor()
   {
      return controlColor;
   }

   /**
    * Gets the color used for alternate backgrounds.
    * @return Color
    */
   public static Color getAltBackground()
   {
      return altBackground;
   }

   /**
    * Gets the border color.
    * @return Color
    */
   public static Color getBorderColor()
   {
      return windowBorder;
   }

   /**
    * Gets a dimmed border color.
    * @return Color
    */
   public static Color getDimmedBorderColor()
   {
      return dimmedBorder;
   }

   /**
    * Gets the window text color.
    * @return Color
    */
   public static Color getTextColor()
   {
      return textColor;
   }

   /**
    * Gets the contrasting color, whose red value is either 0 or 255 depending
    * on the foreground color.
    * @return Color
    */
   public static Color getContrastColor()
   {
      return contrastColor;
   }

   /**
    * Gets a highlight color.
    * @return Color
    */
   public static Color getHighlightColor()
   {
      return dimmedHighlight;
   }

   /**
    * Blends two colors.. Used to create alternate colors and dimmed colors.
    * @param left Color
    * @param right Color
    * @param percentLeft double
    * @return Color
    */
   private static final Color blend(Color left, Color right, double percentLeft)
   {
      int r = (int) (left.getRed() * percentLeft + right.getRed() *
            (1.0 - percentLeft));
      int g = (int) (left.getGreen() * percentLeft + right.getGreen() *
            (1.0 - percentLeft));
      int b = (int) (left.getBlue() * percentLeft + right.getBlue() *
            (1.0 - percentLeft));
      return new Color(r, g, b);
   }

   /**
    * Gets the indicator color for the given index.
    * @param colorIndex int
    * @return Color
    */
   private static Color getIndicatorColor(int colorIndex)
   {
      if (colorIndex == -1)
      {
         return grayColor;
      }
      else if (colorIndex == 1)
      {
         return redColor;
      }
      else
      {
         return blackColor;

      }
   }

   /**
    * Gets the color for indicating an event state.
    * @param colorIndex int
    * @param selected boolean
    * @param cardinal boolean - whether to use the fallback or the indicator colors
    * @return Color
    */
   public static Color getStateColor(int colorIndex, boolean selected, boolean cardinal)
   {
      if (cardinal)
      {
         return getFallbackColor(selected);
      }
      else
      {
         return getIndicatorColor(colorIndex);
      }
   }

   /**
    * Gets the alternate color for indicating an event state.
    * @param colorIndex int
    * @param selected boolean
    * @param cardinal boolean - whether to use the indicator or the fallback colors
    * @return Color
    */
   public static Color getAltStateColor(int colorIndex, boolean selected, boolean cardinal)
   {
      if (cardinal)
      {
         return getIndicatorColor(colorIndex);
      }
      else
      {

         return getFallbackColor(selected);
      }
   }
}
