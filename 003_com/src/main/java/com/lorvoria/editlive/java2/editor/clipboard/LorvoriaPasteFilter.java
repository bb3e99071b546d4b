/*
 * Moves HTML between the editor and the clipboard. getCopyHTML serializes the selection, or the
 * selected table cells, and strips the enclosing parent tags. cleanHTML, cleanWordImport and
 * cleanText turn pasted content into editor HTML, and cleanHTML's work depends on the paste option
 * that getWordImportOption takes from a one-time preset, from config or from a dialog. The
 * instance field styles holds the style rules kept by the last clean and is read through
 * getStyles, so callers read it after a clean and before the next one. charset starts from the
 * command handler or the platform default, and a meta charset in pasted input replaces it for
 * later pastes too.
 */
package com.lorvoria.editlive.java2.editor.clipboard;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.lang.StringUtils;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.URLUtils;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLWriter;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.caret.ECaret;
import com.lorvoria.editlive.java2.editor.filter.Filter;
import com.lorvoria.editlive.java2.editor.filter.FilterUtils;
import com.lorvoria.editlive.java2.editor.filter.InlineStyleFilter;
import com.lorvoria.editlive.java2.editor.table.TableAction;
import com.lorvoria.editlive.java2.editor.table.TableModel;
import com.lorvoria.editlive.java2.editor.wordimport.WordImportFunction;
import com.lorvoria.tidy.Tidy;

import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLWriter;
import javax.swing.text.html.StyleSheet;

public class LorvoriaPasteFilter
{
  private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.clipboard.LorvoriaPasteFilter");
  private EditorCommandHandler commandHandler;
  /**
   * Encoding Tidy uses to read pasted input. cleanHTML overwrites it with any charset named in a
   * content-type meta tag and never resets it.
   */
  String charset;
  private String styles;

  public LorvoriaPasteFilter(EditorCommandHandler edCommand)
  {
    commandHandler = edCommand;

    charset = commandHandler.getCharset();

    if (charset == null)
    {
      // Falls back to the JVM default encoding when the handler names none.
      charset = System.getProperty("file.encoding");
    }

  }

  /**
   * Counts the element and all its ancestors, so a root element gives 1 and null gives 0.
   */
  private static int getDepth(Element e)
  {
    int count = 0;
    while (e != null)
    {
      e = e.getParentElement();
      count++;
    }
    return count;

  }

  /**
   * The deeper side climbs one parent per pass, or both sides climb when their depths are equal,
   * until the two references meet. If either side runs past the root first, the result is null.
   * Example: start at depth 5 and end at depth 3 means start climbs twice, then both climb
   * together.
   */
  private static Element findCommonAncestor(Element startParent, Element endParent)
  {
    while (startParent != endParent)
    {
      if ((startParent == null) || (endParent == null))
      {
        return null;
      }

      int startDepth = getDepth(startParent);
      int endDepth = getDepth(endParent);

      if (startDepth == endDepth)
      {
        startParent = startParent.getParentElement();
        endParent = endParent.getParentElement();
      }
      else if (startDepth > endDepth)
      {
        startParent = startParent.getParentElement();
      }
      else
      {
        endParent = endParent.getParentElement();
      }
    }
    return startParent;
  }

  public static String getCopyHTML(Filter filter, HTMLPane pane) throws IOException, BadLocationException
  {
    boolean addWordFragmentsFlag = false;

    // Assumes the pane uses an ECaret and a LorvoriaHTMLDocument; any other type fails the cast.
    ECaret caret = ((ECaret)pane.getCaret());
    LorvoriaHTMLDocument htmlDoc = (LorvoriaHTMLDocument)pane.getDocument();

    // If we are copying a table selection then use table model for copying
    if (caret.isTableCellMode())
    {
      log.debug("Copying table selection.");
      final Collection cells = caret.getSelectedCells();
      // The first selected cell locates the table, so a table selection must hold at least one
      // cell.
      final Element cell = ((Element)cells.iterator().next());
      final Element table = TableAction.getFirstTableParent(cell);
      TableModel model = new TableModel(table);
      return model.serialize(cells);
    }

    Element startEl = caret.getDotElement();
    Element endEl = caret.getMarkElement();

    int start = pane.getSelectionStart();
    int end = pane.getSelectionEnd();

    List parents;
    // When dot and mark sit in different elements, the tags to strip come from their common
    // ancestor; otherwise they come from the single element.
    if (startEl != endEl)
    {

      Element parent = findCommonAncestor(startEl, endEl);
      parents = LorvoriaHTMLWriter.getParentTags(parent);

      // When that ancestor is a table cell, its own tag goes to the head of the list given to
      // stripParentTags.
      if ((ElementUtils.getTag(parent) == HTML.Tag.TH) || (ElementUtils.getTag(parent) == HTML.Tag.TD))
      {
        parents.add(0, ElementUtils.getTag(parent).toString());
      }
      else if ((ElementUtils.getTag(startEl) == HTML.Tag.CONTENT) &&
                (ElementUtils.getTag(endEl) == HTML.Tag.CONTENT) &&
                (parent == startEl.getParentElement()))
      {
        // Selection within a single paragraph: keep its tag and mark the fragment
        parents.add(0, ElementUtils.getTag(parent).toString());
        // Causes the result to be wrapped below in the same fragment markers that cleanHTML
        // searches for and removes.
        addWordFragmentsFlag = true;

      }
    }
    else
    {
      parents = LorvoriaHTMLWriter.getParentTags(startEl);
    }

    StringWriter sWrite = new StringWriter();
    // The writer gets an offset and a length: a selection from 10 to 25 is written as start 10,
    // length 15.
    HTMLWriter wHTML = new LorvoriaHTMLWriter(sWrite, htmlDoc, start, end-start);
    wHTML.write();

    // User-setting filters run on the full written HTML before the parent tags are stripped.
    String result = filter.filterHTMLUserSettings(sWrite.toString());

    result = LorvoriaHTMLWriter.stripParentTags(result, parents);

    if (addWordFragmentsFlag)
    {
      // Wrap the copied content in a paragraph with fragment markers
      result = "<p><!--startfragment-->" +
          result + "<!--endfragment-->" +
          "</p>";

    }

    return result;
  }

  /**
   * Returns the first style block, matched case-insensitively and reaching the '>' that closes its
   * end tag, after Filter.stripStyleTags. When no opening or closing style tag is found, it
   * returns the empty string.
   */
  private static String extractStyles(String source)
  {
    String sStoredStyle = "";

    //Storing the style rules
    int startStyle = StringUtils.indexOfIgnoreCase(source, "<style");
    if (startStyle >= 0)
    {
      int endStyle = StringUtils.indexOfIgnoreCase(source, "</style", startStyle);
      if (endStyle >= 0)
      {
        // Moves endStyle past the '>' of the closing tag so the whole end tag is inside the
        // substring.
        endStyle = source.indexOf(">", StringUtils.indexOfIgnoreCase(source, "</style", startStyle)) + 1;
        sStoredStyle = Filter.stripStyleTags(source.substring(startStyle, endStyle));
      }
    }

    return sStoredStyle;
  }


  /**
   * After cleanHTML this is non-null only when option 2 was used; after cleanText it is null.
   */
  public String getStyles()
  {
    return styles;
  }

  /**
   * Tidy normalizes the markup first. Styles are captured from Tidy's full output before the body
   * is cut out, then the fragment markers are used and removed and relative URLs are rewritten.
   * Styles are next pruned (option 2) or inlined (option 1), and the paste filter runs last.
   */
  public String cleanHTML(String input, String sourceURL, int pasteSpecialOption, StyleSheet currSheet)
  {
    String outputHTML = "";
    Tidy tidy = new Tidy();
    FilterUtils.setCommonSettingsLorvoriaPasteFilterAndFilter(tidy, EditorCommandHandler.getProductName());

    tidy.setEncloseText(false);
    tidy.setEncloseBlockText(false);
    tidy.setIgnoreCustomTags(false);

    tidy.setRemoveSmartTags(true);
    tidy.setIgnoreCommentTags(true);
    tidy.setLowerCaseClasses(!commandHandler.getConfig().isXMLOutput());

    tidy.setOutbound(true);

    // Tidy strips styles only for the clean option (3).
    tidy.setStripStyles(pasteSpecialOption == 3);

    // The scan runs on a lower-cased copy, so the detected charset is lower-case. Only a value
    // ended by a double quote is taken: content="text/html; charset=windows-1252" gives
    // "windows-1252".
    String sLower = input.toLowerCase();
    int iMetaStart = sLower.indexOf("<meta");
    while (iMetaStart >= 0)
    {
      int iMetaEnd = sLower.indexOf(">", iMetaStart);
      if (iMetaEnd < 0)
      {
        break;
      }
      String sTag = sLower.substring(iMetaStart, iMetaEnd);
      if (sTag.indexOf("http-equiv") > 0 && sTag.indexOf("content-type") > 0)
      {
        int iCharsetStart = sTag.indexOf("charset=");
        if (iCharsetStart > 0)
        {
          int iCharsetEnd = sTag.indexOf("\"", iCharsetStart);
          if (iCharsetEnd > 0)
          {
            String sCharset = sTag.substring(iCharsetStart + "charset=".length(), iCharsetEnd).trim();
            charset = sCharset;
            break;
          }
        }
      }
      // The search restarts one character past the current tag, so the same meta tag is not found
      // again.
      iMetaStart = sLower.indexOf("<meta", iMetaStart + 1);
    }

    // The test is case-sensitive, so only a lower-case "<body" counts as a full document.
    if (input.indexOf("<body") < 0) // if we don't have a full html doc, wrap the html in body tags.
    {
      if (input.trim().startsWith("<li")) // if content starts with <li we fragment it with start/endfragment comments and wrap in ul
      {
        input = "<ul><!--startfragment-->" + input + "<!--endfragment--></ul>";
      }
      input = "<html><head></head><body>" + input + "</body></html>";
    }

    Reader in = new StringReader(input);

    // Input is decoded with the detected charset and output is written in the handler's charset.
    tidy.setCharEncodingName(charset);
    tidy.setOuputCharEncodingName(commandHandler.getCharset());

    StringWriter out = new StringWriter();
    tidy.parse(in, out, commandHandler.getCustomTagController().getCustomTags());
    outputHTML = out.toString();

    // Styles are captured only for options 1 and 2; for any other option the field keeps its old
    // value until it is cleared below.
    if ((pasteSpecialOption == 2) ||
        (pasteSpecialOption == 1))
    {
      styles = extractStyles(outputHTML);
    }

    int iStart = -1;
    int iEnd = -1;

    //Extracting the data if it is in table format
    // Find the startfragment
    iStart = StringUtils.indexOfIgnoreCase(outputHTML, "<!--startfragment-->") + "<!--startfragment-->".length();

    // Find the endfragment
    iEnd = StringUtils.indexOfIgnoreCase(outputHTML, "<!--endfragment-->");

    // With no start marker, iStart is -1 + 20 = 19, so this test passes whenever an end marker
    // exists.
    if ((iStart > 0) && (iEnd > 0))
    {
      // Take the fragment, but check to make sure it is inside <table>
      String sTemp = outputHTML.substring(iStart, iEnd);

      // Check and make sure it is a table or row
      int iTable = sTemp.toLowerCase().indexOf("<table");
      // The full output replaces the fragment when the fragment contains "<table" and its first
      // "<tr" or "<td" is missing or comes earlier. "<p>a</p><table>" with no row restores it,
      // while a fragment with no "<table" ("<td>x</td>") is kept.
      if (
          sTemp.toLowerCase().indexOf("<tr") < iTable ||
          sTemp.toLowerCase().indexOf("<td") < iTable
          )
      {
        // Restore the output if it is not in the correct format
        sTemp = outputHTML;
      }

      outputHTML = sTemp;
    }

    // Every remaining marker is removed, ignoring case, whether or not the fragment was taken.
    while (outputHTML.toLowerCase().indexOf("<!--startfragment-->") > -1)
    {
      outputHTML = outputHTML.substring(0, StringUtils.indexOfIgnoreCase(outputHTML, "<!--startfragment-->"))
          + outputHTML.substring(StringUtils.indexOfIgnoreCase(outputHTML, "<!--startfragment-->") +
          "<!--startfragment-->".length(), outputHTML.length());
    }

    while (outputHTML.toLowerCase().indexOf("<!--endfragment-->") > -1)
    {
      outputHTML = outputHTML.substring(0, StringUtils.indexOfIgnoreCase(outputHTML, "<!--endfragment-->"))
          + outputHTML.substring(StringUtils.indexOfIgnoreCase(outputHTML, "<!--endfragment-->") +
          "<!--endfragment-->".length(), outputHTML.length());
    }

    outputHTML = outputHTML.trim();

    // Rewrite the relative URLs from the paste to absolute ones
    if (sourceURL != null)
    {
      // Both patterns are case-sensitive and need a double-quoted src or data value; other tags
      // are left as they are.
      if (outputHTML.toLowerCase().indexOf("<img") != -1)
      {

        Pattern pattern = Pattern.compile("<img[^>]*src=\"([^>\"]*)\"[^>]*>");
        outputHTML = rewriteUrls(sourceURL, outputHTML, pattern);

      }

      if (outputHTML.toLowerCase().indexOf("<object") != -1)
      {

        // DOTALL with the non-greedy body lets each object match across lines, up to its own
        // closing tag.
        Pattern pattern = Pattern.compile("<object[^>]*data=\"([^>\"]*)\"[^>]*>.*?</object>", Pattern.MULTILINE | Pattern.DOTALL);
        outputHTML = rewriteUrls(sourceURL, outputHTML, pattern);

      }

    }

    // Keeps only those pasted rules that target tags or classes used in the pasted HTML, are not
    // already in the editor's sheet, or start with "a:".
    if ((styles != null) && (pasteSpecialOption == 2))
    {
      String sTempSource = outputHTML;

      LorvoriaStyleSheet tempSheet = new LorvoriaStyleSheet(null, commandHandler.getConfig().isXMLOutput());
      tempSheet.addRule(styles);

      // Get all tags and class names in the document
      Vector vInDoc = new Vector();
      Matcher m;

      // Matches each opening tag (first character not '/'), with group 1 as the tag name.
      Pattern pTags = Pattern.compile("<([^/][^>\\s]*)[^>]*>");
      // Group 2 is the class value, and the optional quote is matched again by the backreference:
      // ` class="note">` gives "note".
      Pattern pStyles = Pattern.compile("\\sclass=([\"|']?)([^>\"']*)(\\1)[\\s|>]");

      m = pTags.matcher(sTempSource);
      while (m.find())
      {
        Matcher mStyle = pStyles.matcher(m.group());
        if (mStyle.find())
        {
          // A tag with a class records its name and both class forms: <p class="note"> gives "p",
          // "p.note" and ".note", as a rule for the tag applies to it too. A tag without a class
          // records only its name.
          String sTemp = m.group(1) + '.' + mStyle.group(2);
          vInDoc.add(sTemp.toLowerCase());

          vInDoc.add(('.' + mStyle.group(2)).toLowerCase());
          vInDoc.add(m.group(1).toLowerCase());
        }
        else
        {
          String sTemp = new String(m.group(1));
          vInDoc.add(sTemp.toLowerCase());
        }
      }

      // Remove all defined classes and tags from our vector of things in the doc
      Enumeration enumerator = currSheet.getStyleNames();
      // Names the editor's sheet already defines leave the list, so the next loop drops the pasted
      // rules for them.
      while (enumerator.hasMoreElements())
      {
        Object oName = enumerator.nextElement();
        vInDoc.removeAll(Collections.singleton(oName.toString().toLowerCase()));
      }

      // Remove everything from the designed document style sheet that is not in the list of things in the pasted doc
      enumerator = tempSheet.getStyleNames();
      while (enumerator.hasMoreElements())
      {
        Object oName = enumerator.nextElement();
        // Rules whose names start with "a:" are kept even when no tag uses them.
        if (
            (
            vInDoc.contains(oName.toString().toLowerCase()) == false
            ) &&
            (
            oName.toString().toLowerCase().startsWith("a:") == false
            )

            )
        {
          tempSheet.removeStyle(oName.toString());
        }
      }

      // The "default" rule is always removed.
      tempSheet.removeStyle("default");

      StringBuffer styleBuf = new StringBuffer();
      // The pruned sheet is written out as text, and styles becomes whatever extractStyles finds
      // in it.
      LorvoriaHTMLWriter.writeStyles(tempSheet, styleBuf, "\n", false, false, commandHandler.getConfig().isXMLOutput());

      styles = extractStyles(styleBuf.toString());

      log.debug("Styles: " + styles);

    }
    else if (pasteSpecialOption != 1)
    {
      // Options 0 and 3 clear styles here, and so does option 2 when no style block was found.
      // Option 1 keeps styles for inlining below.
      styles = null;
    }

    // Keeps what follows the '>' of the first "<body" tag, up to "</body>" when that is present;
    // both tests are case-sensitive.
    if (outputHTML.indexOf("<body") > -1)
    {
      outputHTML = outputHTML.substring(
          outputHTML.indexOf(">", outputHTML.indexOf("<body")) + 1,
          outputHTML.length());

      outputHTML = outputHTML.trim();

      if (outputHTML.indexOf("</body>") >= 0)
      {
        outputHTML = outputHTML.substring(0, outputHTML.indexOf("</body>")).trim();
      }
    }

    // Option 1 writes the captured rules into the elements and then clears styles, so getStyles
    // returns null afterwards.
    if ((pasteSpecialOption == 1) && (styles != null))
    {
      InlineStyleFilter inlineFilter = new InlineStyleFilter(commandHandler.getConfig().isXMLOutput());

      outputHTML = inlineFilter.filter(styles, outputHTML);

      styles = null;

    }
    else if (pasteSpecialOption == 3)
    {
      // A space must come before border. Example: <table width=100 border="0"> becomes <table
      // width=100 border='1'>.
      Pattern tablePattern = Pattern.compile("(<table[^>]*) border=['\"]?0['\"]?");

      Matcher tableMatcher = tablePattern.matcher(outputHTML);

      outputHTML = tableMatcher.replaceAll("$1 border='1'");
    }


    outputHTML = applyPasteFilter(outputHTML);

    return outputHTML;
  }

  private String rewriteUrls(String sourceURL, String outputHTML, Pattern pattern)
  {
    Matcher matcher = pattern.matcher(outputHTML);
    StringBuffer sb = new StringBuffer();
    while (matcher.find())
    {
      String sOrigImg = matcher.group(0);
      String sURL = matcher.group(1);
      if (sURL.indexOf(":") < 0)
      {
        String sNewURL = URLUtils.combineURL(sourceURL, sURL);

        sOrigImg = sOrigImg.replace(sURL, sNewURL);
      }

      matcher.appendReplacement(sb, Matcher.quoteReplacement(sOrigImg));
    }
    matcher.appendTail(sb);

    outputHTML = sb.toString();

    return outputHTML;
  }

  /**
   * True unless the item equals "false" in any case; a null item gives true.
   */
  public boolean getEncloseTextFromConfig()
  {
    XMLConfig config = commandHandler.getConfig();
    final String s = "htmlFilter.encloseText";
    final String enclose = config.getItem(s);
    return !"false".equalsIgnoreCase(enclose);
  }

  /**
   * Turns plain text into HTML. Each run of line breaks becomes one <br>, or <p> when the run
   * holds more than one break and encloseText is on; <, >, & and " are escaped. Traces: "a\r\nb"
   * gives "a<br>b", and "a\r\n\r\nb" gives "a<p>b".
   */
  public String cleanText(String input)
  {
    StringBuffer sbuff = new StringBuffer(input.length());
    boolean lastWasCR = false;
    boolean lastWasNewLine = false;
    boolean multiNewLine = false;

    for (int counter = 0; counter < input.length(); counter++)
    {
      char curChar = input.charAt(counter);
      switch (curChar)
      {
        case '\n':
          if (lastWasNewLine)
          {
            multiNewLine = true;
          }
          lastWasNewLine = true;
          lastWasCR = false;
          break;
        case '\r':
          if (lastWasCR)
          {
            multiNewLine = true;
            lastWasNewLine = true;
          }
          else
          {
            lastWasCR = true;
          }
          break;
        default:

          // A pending break is written only before the next ordinary character, so breaks at the
          // end of the text produce nothing. The config is read again for each run of breaks.
          if ((lastWasNewLine) || (lastWasCR))
          {
            if (getEncloseTextFromConfig() && multiNewLine)
            {
              sbuff.append("<p>");
            }
            else
            {
              sbuff.append("<br>");
            }
            lastWasCR = false;
            lastWasNewLine = false;
            multiNewLine = false;
          }

          switch (curChar)
          {
            case '<':
              sbuff.append("&lt;");
              break;
            case '>':
              sbuff.append("&gt;");
              break;
            case '&':
              sbuff.append("&amp;");
              break;
            case '"':
              sbuff.append("&quot;");
              break;
            default:
              sbuff.append(curChar);
              break;
          }
      }
    }

    input = sbuff.toString();
    input = applyPasteFilter(input);

    // Plain text brings no styles, so none of an earlier paste are added again.
    styles = null;

    return input;
  }

  /**
   * Input carrying the Office namespace URN is first run through WordImportFunction, which is told
   * to keep styles for every option but 3; both paths then go through cleanHTML. Empty input comes
   * back unchanged, and styles is not touched.
   */
  public String cleanWordImport(String input, String sourceURL, final int pasteSpecialOption, StyleSheet stylesheet)
  {
    log.debug("Clean word");

    if (!input.equalsIgnoreCase(""))
    {
      String result;
      if (input.indexOf("urn:schemas-microsoft-com:office:office") != -1)
      {
        WordImportFunction importFunction = new WordImportFunction(input,
            pasteSpecialOption != 3,
            commandHandler.getConfig().isXMLOutput());
        result = cleanHTML(importFunction.getCleanedHTML(), sourceURL, pasteSpecialOption, stylesheet);
      }
      else
      {
        result = cleanHTML(input, sourceURL, pasteSpecialOption, stylesheet);
      }

      if (pasteSpecialOption == 3)
      {
        styles = null;
      }
      return result;
    }
    return input;
  }

  /**
   * A one-time preset from the handler is used first, then the config styleOption, then a prompt.
   * For Word content any unrecognised value prompts, but HTML content prompts only for
   * "user_prompt". A result of -1 means the dialog was not confirmed.
   */
  public int getWordImportOption(Component owner, boolean isWord)
  {
    int pasteSpecialOption;
    if (commandHandler.getPasteSpecialOption() != -1)
    {
      pasteSpecialOption = commandHandler.getPasteSpecialOption();
      // The preset option is used only once
      commandHandler.setPasteSpecialOption(-1);
    }
    else
    {
      final String styleOption = getStyleOption(isWord);

      if (styleOption.equalsIgnoreCase("clean"))
      {
        pasteSpecialOption = 3;
      }
      else if (
          styleOption.equalsIgnoreCase("merge") ||
              styleOption.equalsIgnoreCase("merge_embedded_styles"))
      {
        pasteSpecialOption = 2;
      }
      else if (styleOption.equalsIgnoreCase("merge_inline_styles"))
      {
        pasteSpecialOption = 1;
      }
      else if (styleOption.equalsIgnoreCase("plain_text"))
      {
        pasteSpecialOption = 0;
      }
      else if (isWord || styleOption.equalsIgnoreCase("user_prompt"))
      {
        // The dialog offers only the options that config leaves enabled, in LorvoriaPaste's order.
        Integer[] availableOptions = LorvoriaPaste.getPromptOptionsFromConfig(commandHandler.getConfig(), isWord);
        pasteSpecialOption = showPasteSpecialDialog(owner, isWord, availableOptions);
      }
      else
      {
        // HTML paste without a prompt: merge embedded styles by default
        pasteSpecialOption = 2;
      }

    }
    return pasteSpecialOption;
  }

  private String getStyleOption(boolean isWord)
  {
    XMLConfig config = commandHandler.getConfig();
    String configParent = LorvoriaPaste.getConfigParentForIsWordValue(isWord);
    return config.getItem(configParent + ".styleOption");
  }

  /**
   * Returns the option picked in the dialog, or -1 when the dialog is not confirmed.
   */
  private int showPasteSpecialDialog(Component owner, boolean isWord, Integer[] promptOptions)
  {
    final int pasteSpecialOption;
    Frame parent = JOptionPane.getFrameForComponent(owner);
    PasteSpecialDesignViewDialog dialog = new PasteSpecialDesignViewDialog(parent, promptOptions);
    dialog.show();
    if (dialog.isOk())
    {
      pasteSpecialOption = dialog.getPasteOption();
    }
    else
    {
      pasteSpecialOption = -1;
    }
    return pasteSpecialOption;
  }

  /**
   * Returns the input unchanged when the handler has no paste filter.
   */
  String applyPasteFilter(String userHTML)
  {
    if (commandHandler.getPasteFilter() != null)
    {
      return commandHandler.getPasteFilter().filterIn(userHTML);
    }
    return userHTML;
  }
}
