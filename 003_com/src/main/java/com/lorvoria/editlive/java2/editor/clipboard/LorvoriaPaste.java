/*
 * Builds the ordered list of paste options a prompt may offer, read from the "wordImport" config
 * section for Word content and from "htmlImport" otherwise. The order is fixed: clean (3), merge
 * inline styles (1), merge embedded styles (2), then plain text (0), each kept unless its config
 * item disables it.
 */
package com.lorvoria.editlive.java2.editor.clipboard;

import com.lorvoria.editlive.java2.config.XMLConfig;

import java.util.ArrayList;

public class LorvoriaPaste
{
  public static Integer[] getPromptOptionsFromConfig(XMLConfig config, boolean isWord)
  {
    ArrayList options = new ArrayList();
    String configParent = getConfigParentForIsWordValue(isWord);

    addOptionIfEnabled(
        options,
        configParent + ".cleanOption",
        3,
        config);

    addOptionIfEnabled(
        options,
        configParent + ".mergeInlineStylesOption",
        1,
        config);

    addOptionIfEnabled(
        options,
        configParent + ".mergeEmbeddedStylesOption",
        2,
        config);

    addOptionIfEnabled(
        options,
        configParent + ".plainTextOption",
        0,
        config);

    // With no item set to "false", all four options come back, for example [3, 1, 2, 0].
    return (Integer[]) options.toArray(new Integer[options.size()]);
  }

  public static String getConfigParentForIsWordValue(boolean isWord)
  {
    if (isWord)
    {
      return "wordImport";
    }
    return "htmlImport";
  }

  static void addOptionIfEnabled(ArrayList options, String configSetting, final int pasteConstant, XMLConfig config)
  {
    // Only the exact lower-case string "false" hides an option, so a null item or "FALSE" leaves
    // it enabled.
    if (!"false".equals(config.getItem(configSetting)))
    {
      options.add(new Integer(pasteConstant));
    }
  }
}
