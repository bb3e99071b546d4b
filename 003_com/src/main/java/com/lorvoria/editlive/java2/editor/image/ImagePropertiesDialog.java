/*
 * Builds an image-properties dialog on its base class and turns its text fields into a map of HTML
 * and CSS attributes. The constructor stores the base URL and incoming settings, then lays out the
 * form and fills initial values; errors there are printed, not thrown. getSettings rereads the
 * fields on each call, using "blank" for empty values and sending border and spacing as CSS
 * padding and border, with the matching HTML attributes set to "blank".
 */
package com.lorvoria.editlive.java2.editor.image;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class ImagePropertiesDialog extends ImagePropertiesDialogBase implements DocumentListener
{
  public ImagePropertiesDialog(Frame parent, Map imageProp, String baseUrl)
  {
    super(parent);
    _baseUrl = baseUrl;
    _settings = imageProp;
    initDialog();
  }

  private void initDialog()
  {
    try
    {
      layoutDialog();
      setUpInitialValues();
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void layoutDialog() throws Exception
  {
    GridBagConstraints curGBC = commonLayout();
    // Adds a 20-unit top gap above the size fields and buttons, which reuse the constraints from
    // the shared layout.
    curGBC.insets.top = 20;
    layoutSizeAndButtons(curGBC);
  }

  public Map getSettings()
  {
    Map settings = new HashMap(10);
    if (!jtxtSrc.getText().equals(""))
      settings.put(HTML.Attribute.SRC, jtxtSrc.getText());

    else
      settings.put(HTML.Attribute.SRC, "");

    putBorder(settings);

    putHorizontalSpacing(settings);

    putVerticalSpacing(settings);

    if (!jtxtAlt.getText().equals(""))
      settings.put(HTML.Attribute.ALT, jtxtAlt.getText());
    else
      settings.put(HTML.Attribute.ALT, "blank");

    // When the size box is unchecked, any typed height and width are ignored and both come back as
    // "blank".
    if (jchkSpecSize.isSelected())
    {
      if (!jtxtHeight.getText().equals(""))
        settings.put(HTML.Attribute.HEIGHT, jtxtHeight.getText());
      else
        settings.put(HTML.Attribute.HEIGHT, "blank");

      if (!jtxtWidth.getText().equals(""))
        settings.put(HTML.Attribute.WIDTH, jtxtWidth.getText());
      else
        settings.put(HTML.Attribute.WIDTH, "blank");
    } else
    {
      settings.put(HTML.Attribute.HEIGHT, "blank");
      settings.put(HTML.Attribute.WIDTH, "blank");
    }

    getAlignmentSetting(settings);

    return (settings);
  }

  private void putVerticalSpacing(Map settings)
  {
    settings.put(HTML.Attribute.VSPACE, "blank");
    // For example, "5" puts "5px" into both top and bottom padding, "0" stays "0", and an empty
    // field gives "blank".
    String val = formatSizeValue("px", jtxtVertSpace);
    settings.put(CSS.Attribute.PADDING_TOP, val);
    settings.put(CSS.Attribute.PADDING_BOTTOM, val);
  }

  private void putHorizontalSpacing(Map settings)
  {
    settings.put(HTML.Attribute.HSPACE, "blank");
    String val = formatSizeValue("px", jtxtHorizSpace);
    settings.put(CSS.Attribute.PADDING_LEFT, val);
    settings.put(CSS.Attribute.PADDING_RIGHT, val);
  }

  private void putBorder(Map settings)
  {
    settings.put(HTML.Attribute.BORDER, "blank");
    // For example, "2" gives "2px solid black", while an empty field leaves the CSS border as
    // "blank".
    String val = formatSizeValue("px solid black", jtxtBorder);
    settings.put(CSS.Attribute.BORDER, val);
  }

  /**
   * Returns "blank" for an empty field, "0" for zero, else the field's text with the suffix appended.
   */
  private String formatSizeValue(String sizeSuffix, JTextField textFieldWithValue)
  {
    String val = textFieldWithValue.getText();
    if (val.equals(""))
      val = "blank";
    else if (val.equals("0"))
      val = "0";
    else val += sizeSuffix;
    return (val);
  }
}
