/*
 * Holds the colours, texts, images and sort mode used to draw one item, and orders items for
 * display. The two-argument constructor stores the thought and the settings, then init copies the
 * thought's name and applyDefaults fills colours from fixed setting indices. applyDefaults needs
 * styleSource set first. numericSort is static, so applying defaults on any instance sets the sort
 * mode for all of them. compareItems and compareLinks sort by lower-cased name, or by an integer
 * property with the name breaking ties.
 */
package com.evnorex.c.ui;

import com.evnorex.client.ui.Cell;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.cache.links.ClientSession;
import com.evnorex.bfc.brain.Thought;
import unnamed.StringDecryptor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class ItemStyle
{
  private Color accentColor = null;
  private Color backgroundColor = null;
  private Color borderColor = null;
  private Color textColor = null;
  private String title = null;
  private int sortOrder = 0;
  private Color focusColor = null;
  private Color shadowColor = null;
  private Color customColor = null;
  private Color hoverColor = null;
  private Color highlightColor = null;
  private Color selectionColor = null;
  private String tooltip = null;
  private boolean visible = true;
  private Color selectionStyle = null;
  private Color gridColor = null;
  private Color accentFill = null;
  private Color gridShade = null;
  private Color linkColor = null;
  private String name = null;
  private String subtitle = null;
  protected Thought sourceItem = null;
  private Color separatorUnused = null;
  private Color accentBorder = null;
  private Image thumbnail = null;
  private Image icon = null;
  /**
   * Static, so one value for every ItemStyle; applyDefaults and setNumericSort on any instance
   * overwrite it.
   */
  private static boolean numericSort = false;

  /**
   * Used by compareLinks to look up thoughts by key; must be set before that call.
   */
  protected ClientSession owner;
  /**
   * Image names a style subclass asks the image loader for (message 205), with the sources they
   * are asked for; null for none. The label image answers into the icon, the name image into the
   * thumbnail.
   */
  protected String labelQuery, nameQuery;
  protected Object labelSource, nameSource;

  public String getLabelQuery() { return labelQuery; }
  public Object getLabelSource() { return labelSource; }
  /**
   * Only Image results are stored, so null or any other object leaves the icon unchanged.
   */
  public void setLabelResult(Object result) { if (result instanceof Image) setIcon((Image) result); }
  public String getNameQuery() { return nameQuery; }
  public Object getNameSource() { return nameSource; }
  /**
   * As with the label result, only an Image replaces the thumbnail.
   */
  public void setNameResult(Object result) { if (result instanceof Image) setThumbnail((Image) result); }
  
  public ItemStyle()
  {
    
  }

  /**
   * Order matters: init reads both the source thought and the settings.
   */
  public ItemStyle(Thought source, DisplaySettings styles)
  {
    setSourceItem(source);
    this.styleSource = styles;
    init();
  }
  
  protected static final int NO_INDEX = -1;
  protected static final int FIRST_INDEX = 1;
  protected static final int ZERO_INDEX = 0;
  
  protected DisplaySettings styleSource = null;

  /**
   * Stored in accentColor, which getBorderUnused returns, not getAccentColor.
   */
  public void setAccentColor(Color accentColor)
  {
    this.accentColor = accentColor;
  }

  public void setTextColor(Color textColor)
  {
    this.textColor = textColor;
  }

  public void setSubtitle(String subTitle)
  {
    this.subtitle = subTitle;
  }

  public String getSubtitle()
  {
    return subtitle;
  }

  public void setStyleSource(DisplaySettings styleSource)
  {
    this.styleSource = styleSource;
  }

  /**
   * Stored in accentFill, which getAccentColor returns.
   */
  public void setHighlightColor(Color accentFill)
  {
    this.accentFill = accentFill;
  }

  public Color getHoverColor()
  {
    return hoverColor;
  }

  public String getName()
  {
    return name;
  }

  public Color getBackgroundColor()
  {
    return backgroundColor;
  }

  public void setBackgroundColor(Color background)
  {
    this.backgroundColor = background;
  }

  public Color getLinkColor()
  {
    return linkColor;
  }

  public void setOwner(ClientSession owner)
  {
    this.owner = owner;
  }

  public void setThumbnail(Image thumbnail)
  {
    this.thumbnail = thumbnail;
  }

  public Image getThumbnail()
  {
    return thumbnail;
  }

  /**
   * Stored in gridShade, which getGridColor returns.
   */
  public void setGridColorUnused(Color color)
  {
    gridShade = color;
  }

  public Color getSeparatorColorUnused()
  {
    return separatorUnused;
  }

  public Color getFocusColor() {
    return focusColor;
  }

  public Color getBorderColor() {
    return borderColor;
  }

  public void setBorderColor(Color border)
  {
    this.borderColor = border;
  }

  /**
   * Feature 6 sets the shared sort mode and feature 16 visibility. Colour 9 goes both to
   * highlightColor, through setHoverColor, and to accentFill, through setHighlightColor. Border
   * colour and name are left alone.
   */
  public void applyDefaults()
  {
    numericSort = styleSource.isFeatureOn(6);
    setVisible(styleSource.isFeatureOn(16));
    setGridColorUnused(styleSource.getColor(2));
    setSelectionStyle(styleSource.getColor(34));
    setGridColor(styleSource.getColor(35));
    setBackgroundColor(styleSource.getColor(5));
    setHoverBackground(styleSource.getColor(4));
    setShadowColor(styleSource.getColor(10));

    setAccentColor(styleSource.getColor(3));
    setSelectionColor(styleSource.getColor(7));
    setHoverColor(styleSource.getColor(9));
    setSeparatorBackground(styleSource.getColor(15));
    setHighlightColor(styleSource.getColor(9));
    setBorderColor(styleSource.getColor(6));
    setTextColor(styleSource.getColor(8));
    setSeparatorColor(styleSource.getColor(33));    
  }

  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Stored in tooltip, returned by getTitle; setTitleText and getTitleText use a separate title
   * field.
   */
  public void setTitle(String title)
  {
    this.tooltip = title;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public Color getGridColor()
  {
    return gridShade;
  }

  /**
   * Stored in customColor, returned by getCustomColor; getSelectionColor reads the field set by
   * setSelectionBackground.
   */
  public void setSelectionColor(Color accent)
  {
    this.customColor = accent;
  }

  /**
   * Stored in highlightColor, returned by getHighlightColor; getHoverColor reads the field set by
   * setHoverBackground.
   */
  public void setHoverColor(Color hover)
  {
    this.highlightColor = hover;
  }

  public void paintItem(Cell node, Graphics2D g, Rectangle outerRectangle, Rectangle innerRectangle, Rectangle iconRectangle)
  {
    
  }

  /**
   * Stored in gridColor, which getSeparatorColor returns.
   */
  public void setGridColor(Color color)
  {
    gridColor = color;
  }

  public Color getHighlightColor()
  {
    return highlightColor;
  }

  /**
   * Stored in separatorUnused, returned by getSeparatorColorUnused.
   */
  public void setSeparatorColor(Color color)
  {
    separatorUnused = color;
  }

  public String getTitleText()
  {
    return title;
  }

  public Color getAccentColor()
  {
    return accentFill;
  }

  /**
   * Name is copied only when a source thought exists; defaults are applied either way.
   */
  public void init()
  {
    if (getSourceItem() != null)
    {
      setName(getSourceItem().getName());
    }
      
    applyDefaults();
  }

  /**
   * Compares this style's thought with the cell's thought and returns -1, 0 or 1. In numeric mode,
   * values 3 and 10 give -1, whereas names starting with "3" and "10" compare the other way. Any
   * exception, such as a null name or non-numeric property, prints a trace and returns -1.
   */
  public int compareItems(Cell compareNode)
  {
    Thought i = getSourceItem();
    Thought j = compareNode.getItem();
    int k = 0;
    try
    {
      if (!isNumericSort())
      {
        k = i.getName().toLowerCase().compareTo(j.getName().toLowerCase());
      } else {
        ThoughtProperty value1 = i.getProperty(StringDecryptor.decryptXorString(""));
        ThoughtProperty value2 = j.getProperty(StringDecryptor.decryptXorString(""));
        if ((value1 == null) && (value2 == null))
        {
          k = i.getName().toLowerCase().compareTo(j.getName().toLowerCase());
        } else if ((value1 == null) && (value2 != null))
        {
          // An item without a sort property goes after one that has it.
          k = 1;
        } else if ((value1 != null) && (value2 == null))
        {
          k = -1;
        } else if (Integer.parseInt(value1.toString()) == Integer.parseInt(value2.toString()))
        {
          k = i.getName().toLowerCase().compareTo(j.getName().toLowerCase());
        } else
        {
          k = Integer.compare(Integer.parseInt(value1.toString()), Integer.parseInt(value2.toString()));
        }
      }
      
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return -1;
    }
    // Clamps String.compareTo differences to -1 or 1: "b" against "d" gives -2, which becomes -1.
    if (k >= 1)
    {
      k = 1;
    } else if (k <= -1)
    {
      k = -1;
    }
    
    return k;
  }

  public void setShadowColor(Color shadow)
  {
    shadowColor = shadow;
  }

  public Color getShadowColor()
  {
    return shadowColor;
  }

  public void setLinkColor(Color color)
  {
    linkColor = color;
  }

  public Color getTextColor()
  {
    return textColor;
  }

  public void setSourceItem(Thought item)
  {
    sourceItem = item;
  }

  public void setSelectionBackground(Color selection)
  {
    this.selectionColor = selection;
  }

  public void setTitleText(String t)
  {
    this.title = t;
  }

  public String getTitle()
  {
    return this.tooltip;
  }

  /** The sort property of a thought as text, empty when it has none. */
  private static String sortValue(Thought thought)
  {
    ThoughtProperty value = thought.getProperty(StringDecryptor.decryptXorString(""));
    return value == null ? "" : value.toString();
  }

   /**
    * Looks up both keys through the session and returns 0 when either thought is missing, so
    * unknown links compare equal. Otherwise it orders them by the same rules as compareItems,
    * clamped to -1, 0 or 1.
    */
   public int compareLinks(com.evnorex.common.node.Node2 first, com.evnorex.common.node.Node2 second)
  {
   Thought thought1 = this.owner.findPage(first);
    Thought thought2 = this.owner.findPage(second);
    if ((thought1 == null) || (thought2 == null))
     return 0;
    int result = 0;
    try
    {
      if (!isNumericSort())
      {
        result = thought1.getName().toLowerCase().compareTo(thought2.getName().toLowerCase());
      } else {
        String order1 = sortValue(thought1);
        String order2 = sortValue(thought2);
        // An empty property counts as missing here, so it sorts last instead of failing to parse.
        if (order1.length() == 0)
         order1 = null;
        if (order2.length() == 0)
         order2 = null;
        if ((order1 == null) && (order2 == null))
        {
          result = thought1.getName().toLowerCase().compareTo(thought2.getName().toLowerCase());
        } else if ((order1 == null) && (order2 != null))
        {
          result = 1;
        } else if ((order1 != null) && (order2 == null))
        {
          result = -1;
        } else if (Integer.parseInt(order1) == Integer.parseInt(order2))
        {
          result = thought1.getName().toLowerCase().compareTo(thought2.getName().toLowerCase());
        } else
        {
          result = Integer.compare(Integer.parseInt(order1), Integer.parseInt(order2));
        }
      }
      
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return -1;
    }
    if (result >= 1)
    {
      result = 1;
    } else if (result <= -1)
    {
      result = -1;
    }
    
    return result;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public void setSortOrder(int sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  public Color getAccentBorder()
  {
    return accentBorder;
  }

  /**
   * Stored in accentBorder, returned by getAccentBorder.
   */
  public void setSeparatorBackground(Color accentBorder)
  {
    this.accentBorder = accentBorder;
  }

  public Color getSeparatorColor()
  {
    return gridColor;
  }

  public boolean isNumericSort() {
    return numericSort;
  }

  public Color getBorderUnused() {
    return accentColor;
  }

  public void setHoverBackground(Color hover)
  {
    this.hoverColor = hover;
  }

  public void setFocusColor(Color focus) {
    this.focusColor = focus;
  }

  public void setSelectionStyle(Color selection)
  {
    this.selectionStyle = selection;
  }

  public Color getSelectionStyle()
  {
    return selectionStyle;
  }

  public Color getCustomColor()
  {
    return customColor;
  }

  public Color getSelectionColor()
  {
    return selectionColor;
  }

  public void setIcon(Image icon)
  {
    this.icon = icon;
  }

  public Image getIcon()
  {
    return icon;
  }

  /**
   * Static field, so this changes the sort mode of every ItemStyle.
   */
  public void setNumericSort(boolean numericSort)
  {
    ItemStyle.numericSort = numericSort;
  }

  public Thought getSourceItem()
  {
    return sourceItem;
  }

  public boolean isVisible()
  {
    return visible;
  }

}
