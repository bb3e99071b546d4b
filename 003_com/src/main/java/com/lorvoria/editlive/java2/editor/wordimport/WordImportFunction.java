/*
 * Cleans HTML that Word puts on the clipboard, and offers an entry point for importing a Word
 * document from disk. getCleanedHTML runs the cleaning pipeline once and caches the result.
 * HtmlProcessor strips or filters styles, Word's list paragraphs are rebuilt as ol/ul markup,
 * class names may be lowercased, middle dots become bullet entities, and local images are copied
 * to temporary files with their src rewritten. Each step takes and returns the whole HTML string,
 * and any exception makes the result null. importDocument and importFile are static and hand a
 * chosen file to WordImportRunner, which shows a wait message while the import runs.
 */
package com.lorvoria.editlive.java2.editor.wordimport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.image.ImageUtils;
import com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers.WordAlphaListAttributeHandler;
import com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers.WordListAttributeHandler;
import com.lorvoria.editlive.java2.editor.wordimport.listattributehandlers.WordNumericListAttributeHandler;
import com.lorvoria.editlive.java2.editor.wordimport.wordhtmlfilter.HtmlProcessor;
import com.lorvoria.editlive.java2.http.HttpUtils;
import com.lorvoria.editlive.languages.Languages;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.editlive.util.guiutils.FileChooser;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imports the HTML from a Word document clipboard content.
 */
public class WordImportFunction {

  /**
   * Matches an mso-list declaration from "mso-list:" lazily up to the first semicolon or quote,
   * and captures that terminator so it can be put back; for style='mso-list:l0 level1 lfo1' the
   * replacement leaves style=''.
   */
  private static final Pattern MSO_LIST_PATTERN = Pattern.compile("mso\\-list\\:.*?([\\;\\\"\\'])", Pattern.DOTALL);
  /**
   * Captures N from "levelN" in a quoted style attribute that also contains mso-list, so
   * style='mso-list:l0 level2 lfo1' gives 2; DOTALL lets the match span line breaks.
   */
  private static final Pattern LIST_LEVEL_PATTERN = Pattern.compile("style\\=[\\\"\\'].*?mso\\-list\\:.*?level([0-9]+).*?[\\\"\\']", Pattern.DOTALL);
  private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.wordimport.WordImportFunction");

  /**
   * Cached result of filterContent; it stays null until the first getCleanedHTML call and also
   * after a failed run, so a failure is retried on the next call.
   */
  private String cleanedHtml;
  private String sourceHtml;
  /**
   * mergeStyles keeps filtered styles instead of removing them, and enables the Symbol font and
   * class name steps; xhtmlOutput only suppresses the class name lowercasing.
   */
  private boolean mergeStyles, xhtmlOutput;

  public WordImportFunction(String cfHTML, boolean mergeStyles, boolean outputXHTML) {
    this.sourceHtml = cfHTML;
    this.mergeStyles = mergeStyles;
    this.xhtmlOutput = outputXHTML;
  }

  /**
   * Runs the pipeline lazily; callers get null if cleaning failed.
   */
  public String getCleanedHTML() {
    if (cleanedHtml == null) {
      cleanedHtml = filterContent();
    }
    return cleanedHtml;
  }

  /**
   * Filter HTML content imported from Word
   */
  private String filterContent() {
    String filteredHTML = null;

    try {
      filteredHTML = cleanWordHtml(mergeStyles, xhtmlOutput, sourceHtml);
    } catch (Exception e) {
      log.error("Failed to filter Word content.", e);
    }

    return filteredHTML;
  }

  /**
   * Method to process word html and modify some of the input html tags to allow
   * for differentiation between types of lists.
   *
   * @param cfHTML HTML copied from Word
   * @return filtered HTML
   */
  private String cleanWordHtml(boolean mergeStyles, boolean xhtmlOutput, String cfHTML) {
    try {
      // mergeStyles selects HtmlProcessor's style-filtering mode instead of style removal; the
      // same flag is passed on to processListContent.
      int options = HtmlProcessor.CONV_REMOVE_STYLES;
      if (mergeStyles) {
        options = HtmlProcessor.CONV_FILTER_STYLES;
      }

      String content = HtmlProcessor.processHtml(cfHTML, options);
      // List conversion runs before replaceMiddleDot because the bullet patterns and
      // removeSymbolFontFromBullets look for the literal · character, which replaceMiddleDot later
      // turns into an entity.
      content = processListContent(content, mergeStyles);

      if (mergeStyles && !xhtmlOutput) {
        content = lowercaseClassNames(content);
      }

      content = replaceMiddleDot(content);

      // Image replacement runs last, on the final markup, and may copy files into the temporary
      // folder.
      content = replaceImages(content);

      return content;
    } catch (Exception e) {
      log.error("Failed to clean word HTML.", e);
    }
    return null;
  }

  /**
   * Replace all images in the HTML source.  Need to move the images to
   * a temporary file and then update the html link to point to the correct
   * temp file location.
   */
  static String replaceImages(String content) throws MalformedURLException {
    // The case-insensitive check is only a quick skip; the regex below matches lower-case "<img"
    // with a double-quoted src, and other forms pass through unchanged.
    if (content.toLowerCase().indexOf("<img") != -1) {
      //Test for img src with regexp

      //Set up collection of already created temporary files
      Hashtable images = new Hashtable();

      Pattern pattern = Pattern.compile("<img[^>]*src=\"([^>\"]*)\\.([^>^\\.\"]*)\"[^>]*>");
      Matcher matcher = pattern.matcher(content);
      StringBuffer sbSource = new StringBuffer();

      // Matches left without appendReplacement, such as web images, are still copied verbatim,
      // because the next appendReplacement or appendTail writes all text since the last append.
      while (matcher.find()) {

        //matcher.group(1)  image url without the extension
        //matcher.group(2)  file extension
        replaceImageSource(matcher, images, sbSource);
        // continue search for next image
      }

      // Adds the text after the last handled tag.
      matcher.appendTail(sbSource);
      content = sbSource.toString();
    }
    return content;
  }

  /**
   * Rewrites one matched img tag; only file: URLs are handled. The images table maps a file name
   * without folder or extension to the URL of its temporary copy, so an image referenced several
   * times in one content string is copied once.
   */
  private static void replaceImageSource(Matcher matcher, Hashtable images, StringBuffer sbSource)
          throws MalformedURLException {
    String imageUrlWithoutExtension = matcher.group(1);
    // The unmodified URL is kept because it is the text that actually appears in the tag and must
    // be found there later.
    String originalUrlWithoutExtension = imageUrlWithoutExtension;
    imageUrlWithoutExtension = imageUrlWithoutExtension.replace('\\', '/');

    // Returning without appending leaves the tag as it was.
    if (!imageUrlWithoutExtension.startsWith("file:")) {
      // got a web-based image, use the original
      return;
    }

    String imageExtension = matcher.group(2);

    //If the image has previously been processed then use the same image
    //so not to create duplicate images.
    String imageNameWithoutExtension = imageUrlWithoutExtension.substring(imageUrlWithoutExtension.lastIndexOf("/") + 1);
    if (!images.containsKey(imageNameWithoutExtension)) {
      File imageCopy = copyImageToTemp(imageUrlWithoutExtension, imageExtension);

      //save information about the new image
      images.put(imageNameWithoutExtension, imageCopy.toURL().toExternalForm());
    }

    replaceMatchedImage(matcher, images, sbSource, originalUrlWithoutExtension, imageExtension, imageNameWithoutExtension);
  }

  private static void replaceMatchedImage(Matcher matcher, Hashtable images, StringBuffer sbSource, String originalUrlWithoutExtension, String imageExtension, String imageNameWithoutExtension) {
    // Quoting makes dots, backslashes and other regex characters in a Windows path match literally
    // inside the tag text.
    Pattern pattern2 = Pattern.compile(Pattern.quote(originalUrlWithoutExtension + "." + imageExtension));
    Matcher matcher2 = pattern2.matcher(matcher.group());
    // Only the first occurrence in the tag is replaced, and the new URL is quoted so any $ or \ in
    // it is inserted literally.
    String sNewImage = matcher2.replaceFirst(Matcher.quoteReplacement(images.get(imageNameWithoutExtension).toString()));
    // The rewritten tag is quoted again because appendReplacement treats $ and \ as special.
    matcher.appendReplacement(sbSource, Matcher.quoteReplacement(sNewImage));
  }

  /**
   * Copies the local image into a new temporary file whose name starts with a randomized name and
   * ends with the original extension.
   */
  private static File copyImageToTemp(String imageUrlWithoutExtension, String imageExtension) {
    String sourceImage = imageFilePath(imageUrlWithoutExtension, imageExtension);
    File currentImageFile = new File(sourceImage);
    String randomizedImageName = ImageUtils.createRandomizedImageName();
    try {
      File destinationFile = File.createTempFile(randomizedImageName, "." + imageExtension);
      copyFile(currentImageFile, destinationFile);
      return destinationFile;
    } catch (Exception e) {
      log.error("An exception occured renaming a file while importing from Word.", e);
      // On any failure the source file is returned, so the tag gets the URL of the original image
      // instead of a copy.
      return currentImageFile;
    }
  }

  static String imageFilePath(String imageUrlWithoutExtension, String imageExtension) {
    String imageFilenameWithoutExtension;

    // Requiring an index above 0 means a "//" at the very start is not treated as a protocol
    // separator.
    if (imageUrlWithoutExtension.indexOf("//") > 0) {
      int endProtocol = imageUrlWithoutExtension.indexOf("//") + "//".length();
      imageFilenameWithoutExtension = imageUrlWithoutExtension.substring(endProtocol);
    } else if (imageUrlWithoutExtension.startsWith("file:/")) {
      imageFilenameWithoutExtension = imageUrlWithoutExtension.substring("file:/".length());
    } else {

      imageFilenameWithoutExtension = imageUrlWithoutExtension.substring("file:".length());

    }
    if (imageFilenameWithoutExtension.startsWith("localhost")) {
      imageFilenameWithoutExtension = imageFilenameWithoutExtension.substring("localhost".length());
    }
    return imageFilenameWithoutExtension +
            "." + imageExtension;
  }

  /**
   * Simple methode for copying source file to target file.
   *
   * @param source      source file to copy from
   * @param destination file to copy to
   */
  private static void copyFile(File source, File destination) throws FileNotFoundException, IOException {
    // The stream is closed in finally even if writing fails; the exception still propagates to
    // copyImageToTemp, which falls back to the source file.
    BufferedInputStream bfInStream = new BufferedInputStream(new FileInputStream(source));
    try {
      HttpUtils.writeStreamToFile(bfInStream, destination);
    } finally {
      bfInStream.close();
    }
  }

  /**
   * Replaces the · character with &#8226;
   */
  private String replaceMiddleDot(String content) {
    // The find check only avoids building a new string when no · is present; every U+00B7 is
    // replaced, not only bullets.
    Pattern pattern = Pattern.compile("\u00b7");
    Matcher matcher = pattern.matcher(content);
    if (matcher.find()) {
      content = matcher.replaceAll("&#8226;");
    }
    return content;
  }

  private String removeSymbolFontFromBullets(String content) {
    // Matches a span carrying the Symbol font that holds a · directly before the next span
    // opening; only the "font-family:Symbol" text inside such a match is removed, and Symbol spans
    // elsewhere are left alone.
    Pattern pattern = Pattern.compile("<span[^>]*font-family:Symbol[^>]*>\u00b7<span");
    Pattern pattern2 = Pattern.compile("font-family:Symbol");
    Matcher matcher = pattern.matcher(content);

    StringBuffer sb = new StringBuffer();
    while (matcher.find()) {
      Matcher matcher2 = pattern2.matcher(matcher.group());
      String sNewListElement = matcher2.replaceAll("");
      matcher.appendReplacement(sb, Matcher.quoteReplacement(sNewListElement));
    }
    matcher.appendTail(sb);
    content = sb.toString();

    return content;
  }

  /**
   * Find all class names and change to all lowercase.
   *
   * @param content html
   * @return modified html
   */
  private String lowercaseClassNames(String content) {
    // Group 1 is the attribute value up to whitespace or >, quotes included, so
    // class="MsoListParagraph" becomes class="msolistparagraph" while "class=" itself is
    // untouched.
    Pattern pattern = Pattern.compile("class=([^>\\s]*)");
    Matcher matcher = pattern.matcher(content);
    StringBuffer sb = new StringBuffer();
    while (matcher.find()) {
      String sLowerCaseClass = matcher.group(1);
      // Quoting lets the value be found literally within the whole match.
      Pattern pattern2 = Pattern.compile(Pattern.quote(sLowerCaseClass));
      Matcher matcher2 = pattern2.matcher(matcher.group());
      sLowerCaseClass = matcher2.replaceFirst(Matcher.quoteReplacement(sLowerCaseClass.toLowerCase()));
      matcher.appendReplacement(sb, Matcher.quoteReplacement(sLowerCaseClass));
    }
    matcher.appendTail(sb);

    return sb.toString();
  }

  /**
   * Order matters: bullets are converted before numbered and lettered lists, and mso-list
   * declarations and emptied style attributes are removed only after every converter has used them
   * to recognise list paragraphs and levels.
   */
  String processListContent(String content, boolean mergeStyles) {
    log.debug("Content before importing MS-Word lists:\r\n" + content);
    /*
    * Converts paragraphs that Word formats as bulleted, numbered or lettered items into HTML lists.
    */
    content = convertSpanBullets(content);
    // convertSpanBullets has already run, so paragraphs whose bullet is followed by another span
    // have that span and its contents dropped before this more general pattern can match them.
    content = convertBullets(content);
    content = convertNumericDotLists(content);
    content = convertNumericParenLists(content);
    content = convertAlphaDotLists(content);
    content = convertAlphaParenLists(content);

    OrderedAlphaListTransformer transformer = new OrderedAlphaListTransformer();
    content = transformer.transform(content);


    if (mergeStyles) {
      content = removeSymbolFontFromBullets(content);
    }

    // Removing mso-list can leave style='' or style=';', which removeEmptyStyles then deletes; for
    // style='mso-list:l0 level1 lfo1' the whole attribute disappears.
    content = removeMsoListStyles(content);
    content = removeEmptyStyles(content);

    log.debug("Content after importing MS-Word lists:\r\n" + content);
    return content;
  }

  private String removeEmptyStyles(String content) {
    // Allows spaces before = and accepts either quote on both sides; a lone semicolon is removed
    // along with the attribute.
    String pattern = "style\\ *?\\=[\\'\\\"](;?)[\\'\\\"]";
    Matcher matcher = compileRepeated(pattern).matcher(content);
    return matcher.replaceAll("");
  }

  private String removeMsoListStyles(String content) {
    return MSO_LIST_PATTERN.matcher(content).replaceAll("$1");
  }

  private String convertAlphaParenLists(String content) {
    // Group 1 is the letter, group 2 the dot or parenthesis, and group 5 the item text; spaces and
    // non-breaking space characters after the marker are allowed instead of &nbsp; entities.
    return convertAlphaLists(content, "<p[^>]*>([a-zA-Z])((\\.)|(\\)))\\s*\u00a0*(.*?)</p>", 5);
  }

  private String convertAlphaDotLists(String content) {
    // Group 2 is the repeated &nbsp; and group 3 is the item text.
    return convertAlphaLists(content, "<p[^>]*>([a-zA-Z])\\.(&nbsp;)+(.*?)</p>", 3);
  }

  /**
   * Shared by both lettered forms; it differs from the numeric case only in the handler that turns
   * the first item's letter into ol attributes.
   */
  private String convertAlphaLists(String content, String listPattern, int itemContentGroupIndex) {
    WordListAttributeHandler replacer = new WordAlphaListAttributeHandler();
    return buildLists(content, listPattern, itemContentGroupIndex, replacer);
  }

  /**
   * DOTALL lets .*? cross line breaks inside and between Word paragraphs.
   */
  private Pattern compileRepeated(String repeatRegex) {
    return Pattern.compile(repeatRegex, Pattern.DOTALL);
  }

  /**
   * Replaces the numbered list paragraphs with <ol> tags and list items</li>.
   */
  private String buildLists(String content, String listPattern, int itemContentGroupIndex, WordListAttributeHandler replacer) {
    // Matches runs of two or more consecutive list paragraphs separated only by whitespace, so a
    // lone numbered paragraph stays a paragraph; two paragraphs "1.&nbsp;Apple" and "2.&nbsp;Pear"
    // with mso-list styles become "<ol…><li>Apple</li><li>Pear</li></ol>", dropping the
    // paragraphs' attributes.
    Matcher m1 = compileRepeated("(" + listPattern + "\\s*){2,}").matcher(content);
    StringBuffer sb1 = new StringBuffer();
    while (m1.find()) {
      Pattern p2 = compileRepeated(listPattern);
      String group = m1.group();
      // A run with no mso-list marker is not treated as a Word list; skipping appendReplacement
      // copies it through unchanged.
      if (group.indexOf("mso-list") < 0) {
        continue;
      }
      Matcher m2 = p2.matcher(group);
      StringBuffer sb2 = new StringBuffer();
      if (m2.find()) {
        String start = m2.group(1);
        // The first item's marker, such as "3" or "c", goes to the handler, and the text it
        // returns is placed inside the ol tag as is.
        start = replacer.getListAttributes(start);
        m2.appendReplacement(sb2, "<ol" + start + "><li>" + escapeReplacement(m2.group(itemContentGroupIndex)) + "</li>");
      }
      while (m2.find()) {
        m2.appendReplacement(sb2, "<li>" + escapeReplacement(m2.group(itemContentGroupIndex)) + "</li>");
      }
      // </ol> is appended before appendTail so that it comes before the run's trailing whitespace.
      sb2.append("</ol>");
      m2.appendTail(sb2);
      // The built list is quoted because m1.appendReplacement would otherwise read $ and \ in item
      // text as group references; the trim also strips surrounding whitespace.
      m1.appendReplacement(sb1, escapeReplacement(sb2.toString()));
    }
    m1.appendTail(sb1);
    content = sb1.toString();

    return content;
  }

  private String convertNumericParenLists(String content) {
    // Same group layout as the lettered parenthesis form: group 1 is the number and group 5 the
    // item text.
    String listPattern = "<p[^>]*>(\\d+)((\\.)|(\\)))\\s*\u00a0*(.*?)</p>";
    int itemContentGroupIndex = 5;
    return convertNumericLists(content, listPattern, itemContentGroupIndex);
  }

  private String convertNumericDotLists(String content) {
    // Group 1 is the number, group 2 the last repeated &nbsp; entity and group 3 the item text; at
    // least one &nbsp; must follow the dot.
    String listPattern = "<p[^>]*>(\\d+)\\.(&nbsp;)+(.*?)</p>";
    int itemContentGroupIndex = 3;
    return convertNumericLists(content, listPattern, itemContentGroupIndex);
  }

  private String convertNumericLists(String content, String listPattern, int itemContentGroupIndex) {
    WordListAttributeHandler replacer = new WordNumericListAttributeHandler();
    return buildLists(content, listPattern, itemContentGroupIndex, replacer);
  }


  /**
   * Replaces the paragraphs that have bullet characters with <ul> tags and list items 'li'.
   */
  String convertSpanBullets(String content) {

    return buildBulletLists(
            content,
            "<p([^>]*)>(?:</?[^>]*>)*?(?:<span[^>]*?>){1,3}([\u00b7\u00a7\u2022o-])(?:&nbsp;)*[\\r\\n]*<span[^>]*>.*?(?:</span>){2,3}(.*?)</p>", 1, 2, 3);
  }

  /**
   * Replaces the paragraphs that have bullet characters with <ul> tags and list items 'li'.
   */
  private String convertBullets(String content) {
    return buildBulletLists(content,
            "<p([^>]*)>(?:</?[^>]*>)*?(?:<span[^>]*?>){1,3}([\u00b7\u00a7\u2022o-])(?:&nbsp;)*[\\r\\n]*(?:</span[^>]*>)*(.*?)</p>", 1, 2, 3);
  }

  /**
   * Builds nested ul markup from runs of one or more bullet paragraphs, so unlike buildLists a
   * single bullet paragraph also becomes a list. Each item's level comes from its mso-list levelN,
   * or else the previous item's level, or 1 for the first item; levels 1, 2, 1 give "<ul><li>A" +
   * "<ul><li>B" + "</li></ul></li><li>C" + "</li></ul>".
   */
  private String buildBulletLists(String content, String listPattern, int attributesGroupIndex, int bulletCharacterGroupIndex, int itemContentGroupIndex) {
    /*
     The group indexes of the list pattern denote:
     attributesGroupIndex      the style attributes of the paragraph
     bulletCharacterGroupIndex the bullet character
     itemContentGroupIndex     the item content
    */

    Matcher m1 = compileRepeated("(" + listPattern + "\\s*)+").matcher(content);
    StringBuffer sb1 = new StringBuffer();
    while (m1.find()) {
      // Runs with no mso-list marker are copied through verbatim, as in buildLists.
      if (m1.group().indexOf("mso-list") < 0) {
        continue;
      }
      Pattern p2 = Pattern.compile(listPattern, Pattern.DOTALL);
      Matcher m2 = p2.matcher(m1.group());
      StringBuffer sb2 = new StringBuffer();
      // level counts the ul elements currently open and returns to 0 at the end of each run.
      int level = 0;
      int defaultNewLevel = 1;
      while (m2.find()) {
        // <UL type="square", etc.>
        String bulletType = bulletType(m2, bulletCharacterGroupIndex);
        int newLevel = resolveLevel(defaultNewLevel, m2, attributesGroupIndex);


        // The bullet type is used only when new levels are opened; an item at the same or a
        // shallower level ignores its own bullet character.
        String s = indentStart(bulletType, level, newLevel);

        m2.appendReplacement(sb2,
                s +
                        escapeReplacement(m2.group(itemContentGroupIndex)));
        level = newLevel;
        defaultNewLevel = level;
      }
      // Closes every level still open, so each run yields balanced markup.
      sb2.append(closeListLevels(level, 0));
      m2.appendTail(sb2);

      m1.appendReplacement(sb1, escapeReplacement(sb2.toString()));
    }
    m1.appendTail(sb1);

    return sb1.toString();
  }

  /**
   * Going deeper opens one "<ul type><li>" per level gained, all with the same type; otherwise it
   * closes the extra levels and starts a sibling item, so going from 3 to 1 yields
   * "</li></ul></li></ul></li><li>".
   */
  public static String indentStart(String bulletType, int oldLevel, int newLevel) {
    if (newLevel > oldLevel) {
      return StringUtils.repeat("<ul" + bulletType + "><li>", newLevel - oldLevel);
    }

    return closeListLevels(oldLevel, newLevel) + "</li><li>";
  }

  private static String closeListLevels(int oldLevel, int newLevel) {
    return StringUtils.repeat("</li></ul>", oldLevel - newLevel);
  }

  /**
   * An index of -1 means the pattern has no attributes group, and the default level is kept.
   */
  static int resolveLevel(int defaultLevel, Matcher matcher, int attributesGroupIndex) {
    if (attributesGroupIndex != -1) {
      final String attributesString = matcher.group(attributesGroupIndex);

      defaultLevel = parseLevel(defaultLevel, attributesString);
    }
    return defaultLevel;
  }

  /**
   * Returns the default when the attributes hold no levelN within an mso-list style.
   */
  static int parseLevel(int defaultLevel, String attributesString) {
    Matcher styleMatcher = LIST_LEVEL_PATTERN.matcher(attributesString);

    if (styleMatcher.find()) {
      defaultLevel = Integer.parseInt(styleMatcher.group(1));
    }
    return defaultLevel;
  }

  private String bulletType(Matcher matcher, int bulletCharacterGroupIndex) {
    String bulletChar = matcher.group(bulletCharacterGroupIndex);

    return bulletTypeAttribute(bulletChar);
  }

  /**
   * § maps to square and o to circle; ·, • and - give no type attribute, leaving the default list
   * marker.
   */
  private String bulletTypeAttribute(String bulletChar) {
    String bulletType = "";
    if (bulletChar.equals("\u00a7")) {
      bulletType = " type=\"square\"";
    } else if (bulletChar.equals("o")) {
      bulletType = " type=\"circle\"";
    }
    return bulletType;
  }

  private String escapeReplacement(String str) {
    // Escapes $ and backslashes so appendReplacement inserts them literally, and trims the text.
    // For example, " cost $5 " becomes "cost \$5".
    return Matcher.quoteReplacement(str).trim();
  }

  /**
   * Returns false without importing when the chooser yields null.
   */
  public static boolean importDocument(Component parent) throws Exception {
    boolean returnCode = false;
    File importDoc = chooseDocument(parent);
    if (importDoc != null) {
      returnCode = importFile(parent, importDoc);
    }
    return returnCode;
  }

  public static boolean importFile(Component parent, File importDoc) throws Exception {
    log.debug("File to import: " + importDoc);
    WordImportRunner importer = new WordImportRunner(parent, importDoc);
    importer.start();
    // The value is cast to Boolean; WordImportRunner.doRun returns a Boolean built from the
    // import's success.
    boolean returnCode = ((Boolean) importer.getValue()).booleanValue();
    if (returnCode) {
      log.debug("Complete.  Inserting content into editor");
    } else {
      log.debug("Failure getting document contents!");
    }
    return returnCode;
  }

  private static File chooseDocument(Component parent) {
    return FileChooser.showFileChooser(
            parent,
            Languages.getString(1504),
            new WordDocFilter(),
            "open");
  }

}
