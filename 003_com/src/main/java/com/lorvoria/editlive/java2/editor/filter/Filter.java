/*
 * Runs HTML through a Tidy parser set up from the editor's configuration, and can split a full
 * page into a structural skeleton plus the loose text around it so that the text can be put back
 * after filtering. storeCustomTags records the text before the html tag, before the head, between
 * head and body, after the body, after the html tag, and the title text in instance fields.
 * restoreCustomTags later reparses filtered HTML into a DOM, swaps placeholder elements back to
 * the stored custom tag source, prints it and stitches those saved segments back in, so the two
 * must run in that order on the same instance. Tag searches go through getLocation, which skips
 * matches inside script blocks.
 */
package com.lorvoria.editlive.java2.editor.filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.CustomTagData;
import com.lorvoria.editlive.common.DocumentInfo;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.css.CustomTagCSSParser;
import com.lorvoria.editlive.util.StringUtils;
import com.lorvoria.tidy.DOMNodeImpl;
import com.lorvoria.tidy.Tidy;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Filters HTML for all editors.
 *
 */
public class Filter {

    /**
     * One logger shared by every instance and by the static helpers.
     */
    public static final Log log = LogFactory.getLog(Filter.class.getName());

    /**
     * Static, so the ids handed out by getNextJSID are unique across all Filter instances in the
     * JVM, not per instance.
     */
    private static int jsIdCounter = 0;

    /**
     * These segments are written by storeCustomTags and read by restoreCustomTags; they start
     * empty, so a restore without a prior store adds nothing around the printed HTML.
     */
    private String preHtml = "";
    private String preHead = "";
    private String preBody = "";
    private String postBody = "";
    private String postHtml = "";
    private String titleText = "";

    /**
     * Set only by the one-argument constructor; most instance methods read it or the CSS parser,
     * so they need that constructor.
     */
    private EditorCommandHandler commandHandler;
    private CustomTagCSSParser customTagCSSParser;

    /**
     * Constructs a Filter which will access and change the public attributes of
     * an EditorCommandHandler.
     * @param eh editor command handler
     */
    public Filter(EditorCommandHandler eh) {
        this.commandHandler = eh;
        this.customTagCSSParser = new CustomTagCSSParser(eh);
    }

    /**
     * Leaves the command handler and CSS parser unset, so only the static helpers can be used on
     * this instance.
     */
    public Filter() {
    }

    /**
     * Returns 0, 1, 2, … in call order; synchronized so concurrent callers never get the same id,
     * and the int wraps to negative after Integer.MAX_VALUE calls.
     */
    public static synchronized int getNextJSID() {
        int id = jsIdCounter;
        jsIdCounter++;
        return id;
    }

    /**
     * Uses the configured charset as the fallback when the source declares none, and returns
     * whatever the handler's setCharset reports.
     */
    public boolean detectCharset(String sSource) {
        return commandHandler.setCharset(extractCharset(sSource, commandHandler.getConfig().getCharset()));
    }

    /**
     * Scans each <meta in a lower-cased copy for an http-equiv content-type declaration and
     * returns the text after charset= up to the nearest closing quote, trimmed. For <meta
     * http-equiv="Content-Type" content="text/html; charset=UTF-8"> this returns "UTF-8", with its
     * case kept because the value is cut from the original source. The http-equiv, content-type
     * and charset= searches run from the tag start to the end of the source, not just to the tag's
     * '>'.
     */
    public static String extractCharset(String sSource, String defaultCharset) {
        String sLower = sSource.toLowerCase();
        int iMetaStart = sLower.indexOf("<meta");
        while (iMetaStart >= 0) {
            int iMetaEnd = sLower.indexOf(">",iMetaStart);
            // A <meta with no later '>' ends the whole scan, so the default is returned even if
            // other meta tags follow.
            if (iMetaEnd < 0) {
                //invalid meta tag, exit
                break;
            }
            //does this contain http-equiv, content-type
            if (sLower.indexOf("http-equiv", iMetaStart) > 0 && sLower.indexOf("content-type", iMetaStart) > 0) {
                int iCharsetStart = sLower.indexOf("charset=",iMetaStart);
                if (iCharsetStart > 0) {
                    //extract charset
                    int iCharsetEnd = sSource.indexOf("\"",iCharsetStart);
                    int iSingleQuote = sSource.indexOf("'",iCharsetStart);
                    // Picks whichever quote comes first after charset=, so both "…" and '…'
                    // delimited values work.
                    if (iCharsetEnd < 0 || (iSingleQuote > 0 && iSingleQuote < iCharsetEnd)) {
                        iCharsetEnd = iSingleQuote;
                    }

                    // With no closing quote found the tag is skipped and the scan moves on to the
                    // next <meta.
                    if (iCharsetEnd > 0) {
                        return sSource.substring(iCharsetStart + "charset=".length(), iCharsetEnd).trim();
                    }
                }

            }
            //Search for the next one
            iMetaStart = sLower.indexOf("<meta", iMetaStart+1);
        }

        //no charset found, use the given default
        return defaultCharset;
    }

    /**
     * Tests support by encoding a sample string; a null encoding skips the test and counts as
     * supported.
     */
    public static boolean checkCharset(String encoding) {
        log.trace("enter checkCharset(String encoding)");
        try {
            if (encoding != null) {
                "test".getBytes(encoding);
            }
            if (log.isDebugEnabled()) {
                log.debug("Encoding \"" + encoding + "\" supported.");
            }
            return true;
        } catch (UnsupportedEncodingException ue) {
            if (log.isDebugEnabled()) {
                log.debug("Encoding \"" + encoding + "\" not supported.");
            }
            return false;
        }
    }

    /**
     * Basic setup of the tidy filter.
     * @param tidy the tidy to configure
     */
    public void setDefaultFilterProperties(Tidy tidy, DocumentInfo info, XMLConfig config, String productName) {
        // Class names are lower-cased except when XML output is configured.
        tidy.setLowerCaseClasses(!config.isXMLOutput());
        tidy.setNumEntities(false);
        tidy.setEncloseText(true);
        tidy.setEncloseBlockText(false);

        // Each switch below is compared case-insensitively, and getItem must return non-null here
        // or equalsIgnoreCase throws; encloseText and allowUnknownTags can only be turned off,
        // never on.
        String sSetting = config.getItem("htmlFilter.encloseText");
        if (sSetting.equalsIgnoreCase("false")) {
            tidy.setEncloseBlockText(false);
            tidy.setEncloseText(false);
        }

        sSetting = config.getItem("htmlFilter.allowUnknownTags");
        if (sSetting.equalsIgnoreCase("false")) {
            tidy.setAllowUnknownTags(false);
        }

        // Unlike the switches above, these three are set explicitly either way, so anything other
        // than "true" turns them off.
        sSetting = config.getItem("htmlFilter.useFileNetScripting");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setUseFileNetags(true);
        } else {
            tidy.setUseFileNetags(false);
        }

        sSetting = config.getItem("htmlFilter.useVipTags");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setUseVipTags(true);
        } else {
            tidy.setUseVipTags(false);
        }

        sSetting = config.getItem("htmlFilter.useWCMTags");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setUseWCMTags(true);
        } else {
            tidy.setUseWCMTags(false);
        }

        sSetting = config.getItem("htmlFilter.wrapCustomTagsInP");
        if (sSetting.equalsIgnoreCase("false")) {
            tidy.setWrapCustomTagsInP(false);
        }

        // Registers the CSS parser and the custom tag names before the common settings are
        // applied.
        applyCustomTags(tidy, info);

        tidy.setIgnoreXMLMarkers(true);
        tidy.setOutbound(false);
        // Inbound mode with the settings shared with the paste filter; the later calls can still
        // override anything it sets.
        FilterUtils.setCommonSettingsLorvoriaPasteFilterAndFilter(tidy, null);

        tidy.setOnlyErrors(false);
        // The input encoding name is fixed to UTF-8 while the output encoding follows the
        // document's output charset.
        tidy.setCharEncodingName("UTF-8");
        tidy.setOuputCharEncodingName(info.getOutputCharset());
        tidy.setStripSpace(false);
        tidy.setTidyMark(productName);

        //set up the extra head and body items for when we use full html mode
        tidy.setExtraHeadElements(config.getNodeFor("document.html.head"));
        tidy.setExtraBodyArguments(config.getNodeFor("document.html.body"));

        tidy.setPreserveStructure(false);

        // String.valueOf turns a null item into "null", so a missing setting leaves body-only mode
        // off instead of throwing.
        if (String.valueOf(config.getItem("sourceEditor.showBodyOnly")).toLowerCase().equals("true")) {
            tidy.setBodyOnly(true);
        } else {
            tidy.setBodyOnly(false);
        }
    }

    /**
     * Builds on the default settings and then overrides them for outbound output, so the default
     * call must stay first or these overrides would be undone.
     */
    public void setUserFilterProperties(Tidy tidy, DocumentInfo info, XMLConfig xmlConf, String productName) {

        setDefaultFilterProperties(tidy, info, xmlConf, productName);

        // Setting the CSSParser to null stops the tidy CSS parser from parsing the CSS in <style> tags
        tidy.setCustomTagCSSParser(null);

        tidy.setLowerCaseClasses(!xmlConf.isXMLOutput());
        tidy.setOutbound(true);

        tidy.setNumEntities(false);

        // An empty wrapLength keeps Tidy's own wrap length; "80" wraps at 80 columns, and a
        // non-numeric value throws NumberFormatException out of this method.
        String sSetting = xmlConf.getItem("htmlFilter.wrapLength");
        if (!sSetting.equalsIgnoreCase("")) {
            tidy.setWraplen(new Integer(sSetting));
        }

        sSetting = xmlConf.getItem("htmlFilter.logicalEmphasis");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setLogicalEmphasis(true);
        }

        sSetting = xmlConf.getItem("htmlFilter.uppercaseTags");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setUpperCaseTags(true);
        }

        sSetting = xmlConf.getItem("htmlFilter.uppercaseAttributes");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setUpperCaseAttrs(true);
        }

        // Font tags are always kept in this mode; the switches before and after it only turn
        // features on.
        tidy.setDropFontTags(false);
        sSetting = xmlConf.getItem("htmlFilter.quoteMarks");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setQuoteMarks(true);
        }

        // XML output switches to XHTML with numeric entities rather than raw XML output.
        if (xmlConf.isXMLOutput()) {
            tidy.setXHTML(true);
            tidy.setNumEntities(true);
            tidy.setXmlOut(false);
        }

        sSetting = xmlConf.getItem("htmlFilter.indentContent");
        if (sSetting.equalsIgnoreCase("true")) {
            tidy.setIndentContent(true);
        }

        // The default title comes from the config's head title element content, and stripSpace is
        // turned on here, reversing the default setup.
        tidy.setDefaultTitle(xmlConf.getItemContent("document.html.head.title"));
        tidy.setStripSpace(true);
    }

    /**
     * Sorts every custom view's tag name, lower-cased, into a space-separated list per type and
     * hands each list to Tidy. A type other than INLINE, BLOCK or COLLAPSED counts as empty.
     * Inline views "Foo" and "Bar" give "foo bar " in map key order, and a list with no names is
     * still passed as an empty string.
     */
    private void applyCustomTags(Tidy tidy, DocumentInfo info) {
        //need to enable the custom tags
        tidy.setCustomTagCSSParser(customTagCSSParser);

        //send the tags it knows about
        Map tags = info.getCustomTagController().getCustomViews();

        StringBuffer blockTags = new StringBuffer();
        StringBuffer inlineTags = new StringBuffer();
        StringBuffer emptyTags = new StringBuffer();
        StringBuffer collapsableTags = new StringBuffer();

        Iterator i = tags.keySet().iterator();
        while (i.hasNext()) {
            CustomTagData data = (CustomTagData) tags.get(i.next());
            StringBuffer target;
            // sort each tag name into a list by its custom tag type
            switch (data.getType()) {
                case CustomTagData.INLINE:
                    target = inlineTags;
                    break;
                case CustomTagData.BLOCK:
                    target = blockTags;
                    break;
                case CustomTagData.COLLAPSED:
                    target = collapsableTags;
                    break;
                default:
                    target = emptyTags;
                    break;
            }
            target.append(data.getTagName().toLowerCase());
            target.append(" ");
        }
        tidy.addBlockTag(blockTags.toString());
        tidy.addInlineTag(inlineTags.toString());
        tidy.addEmptyTag(emptyTags.toString());
        tidy.addCollapsableTag(collapsableTags.toString());

    }

    /**
     * Returns the body of the first <style element with its comment wrapper removed, or the input
     * unchanged when there is no <style or no '>' after it. For "<style><!-- p{} --></style>" it
     * returns " p{} ": the start moves past "<!--", and the end is the last "-->", else the last
     * "</style", else the end of the string.
     */
    public static String stripStyleTags(String tag) {
        String lower = tag.toLowerCase();
        int tagStart = lower.indexOf("<style");
        if (tagStart >= 0) {
            int tagEnd = lower.indexOf(">", tagStart);
            if (tagEnd >= 0) {
                tagEnd++;
                //the body of the style tag may start with <!--,
                //so we need to find that too.
                int commentEnd = lower.indexOf("<!--",tagEnd);
                if (commentEnd >= 0) {
                    commentEnd += "<!--".length();
                    tagEnd = commentEnd;
                }
                
                // lastIndexOf searches the whole input, so with several style blocks the cut runs
                // to the last one's end.
                int closeTag = lower.lastIndexOf("-->");                
                if (closeTag < 0) {
                    closeTag = lower.lastIndexOf("</style");
                    if (closeTag < 0) {
                        closeTag = tag.length();
                    }
                }
                tag = tag.substring(tagEnd, closeTag );
            }
        }

        return tag;
    }

    /**
     * Parses the custom tags from the css styles passed to it.
     * @param styles - a string of css styles to be parsed.
     */
    public void parseCustomTagsFromCSS(String styles) {
        // The styles pass through stripStyleTags first, so a full <style> element or bare CSS text
        // are both accepted.
        customTagCSSParser.parse( stripStyleTags(styles) );
    }

    /**
     * Run tidy only on the doc source passed to it.
     */
    public String filterHTMLStringOnly(String source, PrintWriter out, boolean preserve) {

        // The lower-cased copy only sizes the result buffer below; marker matching ignores case by
        // itself.
        String lowerCase = source.toLowerCase();

        //Removing the fragment marker comments.
        int[][] fragPositions = new int[100][2];
        // Collects the position and length of every <!--StartFragment--> and <!--EndFragment-->
        // marker, in any case, in source order, then copies the text between them. For
        // "a<!--StartFragment-->b<!--EndFragment-->c" the markers sit at 1 (length 20) and 22
        // (length 18), so the copy is "a" + "b" + "c".
        int pos = 0;
        int fragCount = 0;
        int start = org.apache.commons.lang.StringUtils.indexOfIgnoreCase(source, "<!--startfragment-->", pos);
        int end = org.apache.commons.lang.StringUtils.indexOfIgnoreCase(source, "<!--endfragment-->", pos);
        while (start >= 0 || end >= 0) {
            int next;
            // Takes the nearer of the two markers so positions are recorded in ascending order;
            // the loop ends once neither is found.
            if (start >= 0 && end >= 0) {
                next = Math.min(start, end);
            } else if (start >= 0) {
                next = start;
            } else {
                next = end;
            }
            // Doubles the table when all 100 (then 200, …) slots are full, so any number of
            // markers fits.
            if (fragCount == fragPositions.length) {
                int[][] tmp = new int[fragPositions.length * 2][2];
                System.arraycopy(fragPositions, 0, tmp, 0, fragPositions.length);
                fragPositions = tmp;
            }
            fragPositions[fragCount][0] = next;
            // The two markers differ after "<!--", so they can never match at the same index and
            // this test picks the right length.
            if (next == start) {
                fragPositions[fragCount][1] = "<!--startfragment-->".length();
            } else {
                fragPositions[fragCount][1] = "<!--endfragment-->".length();
            }
            fragCount++;
            // Searching again from one past the match keeps the same marker from being found
            // twice.
            pos = next + 1;
            start = org.apache.commons.lang.StringUtils.indexOfIgnoreCase(source, "<!--startfragment-->", pos);
            end = org.apache.commons.lang.StringUtils.indexOfIgnoreCase(source, "<!--endfragment-->", pos);
        }
        pos = 0;
        StringBuffer result = new StringBuffer(lowerCase.length());
        for (int i = 0; i < fragCount; i++) {
            result.append(source.substring(pos, fragPositions[i][0]));
            pos = fragPositions[i][0] + fragPositions[i][1];
        }
        result.append(source.substring(pos));
        source = result.toString();


        // Tidy's messages go to the caller's writer; the preserve flag is set after the default
        // setup because that setup turns structure preservation off.
        Tidy tidy = new Tidy();
        tidy.setErrout(out);
        tidy.setQuiet(false);
        setDefaultFilterProperties(tidy, commandHandler, commandHandler.getConfig(), EditorCommandHandler.getProductName());
        tidy.setPreserveStructure(preserve);
        source = applyTidy(source, tidy);
        
        return source;
    }

    /**
     * Runs the fragment removal and default filtering without preserving structure.
     */
    public String filterHTMLStringOnly(String source, PrintWriter out) {        
        return filterHTMLStringOnly(source, out, false);
    }

    
    /**
     * Tidy's messages are written to an in-memory stream that is then dropped.
     */
    public String filterHTMLStringOnly(String source) {
        return filterHTMLStringOnly(source, new PrintWriter(new ByteArrayOutputStream()));
    }

    /**
     * Formats with the user's output settings; on any exception the input is returned unchanged
     * and the error is logged.
     */
    public String reformat(String html) {
        try {
            Tidy tidy = new Tidy();
            setUserFilterProperties(tidy, commandHandler, commandHandler.getConfig(), EditorCommandHandler.getProductName());
            return applyTidy(html, tidy);
        } catch (Exception e) {
            log.error("Failed to reformat HTML.", e);
            return html;
        }
    }

    /**
     * Given html (with loaded custom tags) run user filter settings and
     * restore all custom tags.
     *
     * @param strReturn the string to be filtered
     * @return the filtered and restored string
     */
    public String filterHTMLUserSettings(String strReturn) {

        // Messages are discarded, and restoreCustomTags then puts back the segments recorded by
        // the last storeCustomTags call on this instance.
        Tidy tidy = new Tidy();
        setUserFilterProperties(tidy, commandHandler, commandHandler.getConfig(), EditorCommandHandler.getProductName());
        tidy.setQuiet(false);
        tidy.setErrout(new PrintWriter(new ByteArrayOutputStream()));
        strReturn = applyTidy(strReturn, tidy);
        strReturn = restoreCustomTags(strReturn, false);
        return strReturn;
    }

    /**
     * A plain case-sensitive substring test; scripts and comments are not skipped as getLocation
     * would.
     */
    public static boolean hasBase(String source) {
        return source.indexOf("<base") >= 0;
    }


    /**
     * Runs Tidy
     *
     * @param html the html to filter
     * @param tidy the tidy object configured appropriately
     * @return the filtered html
     */
    public String applyTidy(String html, Tidy tidy) {

        // The writer is sized to the input length, and the handler's custom tag map is passed so
        // Tidy can match the custom tags.
        Reader in = new StringReader(html);
        StringWriter out = new StringWriter(html.length());

        tidy.parse(in, out, commandHandler.getCustomTagController().getCustomTags());
        return out.toString();
    }

    /**
     * Splits the document into its html, head, title and body structure.
     * The text before the html tag, before the head tag, between the head and
     * the body, after the body and after the html tag, as well as the title
     * text, is stored so that it can be put back by restoreCustomTags.
     *
     * @param html the html to split
     * @return the structural html, or the original html if it could not be parsed
     */
    public String storeCustomTags(String html) {
        // Cuts the page into pieces with getLocation on a lower-cased copy and keeps only the html
        // open tag, the head without its title, the body and the closing html tag. For
        // X<html><head><title>T</title></head><body>B</body></html>Y it returns that markup
        // without the title element and stores preHtml "X", titleText "T" and postHtml "Y", the
        // other segments empty.
        String origHTML = html;
        try {
            String lowerHTML = html.toLowerCase();
            StringBuffer retHTML = new StringBuffer();

            int htmlLoc = getLocation("<html", lowerHTML);
            int htmlEnd = 0;
            // With no html tag both bounds stay 0, so nothing before the head is kept aside and no
            // html tag is copied.
            if (htmlLoc < 0) {
                htmlLoc = 0;
            } else {
                htmlEnd = lowerHTML.indexOf(">", htmlLoc);
                if(htmlEnd < 0){
                    //invalid html tag
                    htmlEnd = htmlLoc;
                } else {
                    htmlEnd++;
                }

            }

            preHtml = html.substring(0, htmlLoc);
            if(htmlLoc != htmlEnd) {
                retHTML.append(html.substring(htmlLoc, htmlEnd));
            }

            int headLoc = getLocation("<head", lowerHTML);
            // headGT is left on the head tag's '>' itself, not past it; when there is no title the
            // head copy below stops just before that '>' and the later copy starts on it, so the
            // two join without loss.
            int headGT = headLoc;
            if (headLoc < 0) {
                headLoc = htmlEnd;
                headGT = headLoc;
            } else {
                headGT = lowerHTML.indexOf(">", headLoc);
                if(headGT < 0){
                    headGT = headLoc;
                }
            }
            preHead = html.substring(htmlEnd, headLoc);

            int titleLoc = getLocation("<title", lowerHTML);
            int titleGT = titleLoc;
            // Without a title the title bounds fall back to the head's '>' so the title text comes
            // out empty.
            if (titleLoc < 0) {
                titleLoc = headGT;
                titleGT = titleLoc;
            } else {
                titleGT = lowerHTML.indexOf(">", titleLoc);
                if(titleGT < 0){
                    titleGT = titleLoc;
                } else {
                    titleGT++;
                }
            }

            // Searching from titleGT ensures the end tag belongs to this title and not to text
            // before it.
            int titleEnd = getLocation("</title", lowerHTML, titleGT);  // only the end title that follows the start title
            int titleEndGT;
            // This branch is taken when no title was found, and then nothing is cut out as title.
            if(titleLoc == headGT){
                //invalid head tag, abort title extraction
                titleEnd = titleLoc;
                titleEndGT = titleLoc;
            } else if (titleGT > 1 && lowerHTML.charAt(titleGT-2) == '/') {
                //its an empty title tag
                titleEnd = titleGT;
                titleEndGT = titleGT;
            } else if (titleEnd < 0) {
                //there is no closing tag
                titleEnd = titleGT;
                titleEndGT = titleEnd;
            } else {
                titleEndGT = lowerHTML.indexOf(">", titleEnd);
                if(titleEndGT < 0){
                    titleEndGT = titleGT;
                } else {
                    titleEndGT++;
                }
            }
            
            // The title text is stored separately and the title element itself is left out of the
            // returned markup.
            titleText = html.substring(titleGT,titleEnd);  // keep the text between the title tags so it isn't lost

            retHTML.append(html.substring(headLoc, titleLoc));

            // The head ends just past </head>, else at <body, else at the head start.
            int headEnd = getLocation("</head", lowerHTML);
            if (headEnd < 0) {
                //no closing head tag - should not happen - anyway we
                //will try to find open body or give up
                headEnd = getLocation("<body", lowerHTML);

                if (headEnd < 0) {
                    headEnd = headLoc;
                }
            } else {
                int tmp = headEnd;
                headEnd = lowerHTML.indexOf(">", headEnd);
                if(headEnd < 0){
                    //invalid head tag
                    headEnd = tmp;
                } else {
                    headEnd++;
                }
            }
            // Raising headEnd to the title's end keeps the next substring from running backwards
            // when </head comes before the title closes.
            if(headEnd < titleEndGT){
                headEnd = titleEndGT;
            }
            if(headEnd<headLoc){
                headLoc = headEnd;
            }
            
            retHTML.append(html.substring(titleEndGT, headEnd));


            // Searching from the head's end means a <body inside the head is not taken as the
            // body; the gap between is kept as preBody.
            int bodyLoc = getLocation("<body", lowerHTML, headEnd);
            if(bodyLoc < 0){
                bodyLoc = headEnd;
            }
            preBody = html.substring(headEnd, bodyLoc);

            // The body ends just past </body>, else at </html, else at the end of the input.
            int bodyEnd = getLocation("</body", lowerHTML);
            if (bodyEnd < 0) {
                bodyEnd = getLocation("</html", lowerHTML);
                if (bodyEnd < 0) {
                    bodyEnd = html.length();
                }
            } else {
                int tmp = bodyEnd;
                bodyEnd = lowerHTML.indexOf(">", bodyEnd) + 1;
                if(bodyEnd < 0){
                    bodyEnd = tmp;
                }
            }

            retHTML.append(html.substring(bodyLoc, bodyEnd));

            // Only a closing html tag after the body counts; without one the closing bounds
            // collapse onto the body end.
            int closeHTMLLoc = getLocation("</html", lowerHTML, bodyEnd);
            int closeHTMLEnd = closeHTMLLoc;
            if (closeHTMLLoc < 0) {
                closeHTMLLoc = bodyEnd;
                closeHTMLEnd = closeHTMLLoc;
            } else {
                closeHTMLEnd = lowerHTML.indexOf(">", closeHTMLLoc);
                if(closeHTMLEnd < 0){
                    closeHTMLEnd = closeHTMLLoc;
                } else {
                    closeHTMLEnd++;
                }
            }
            
            // Keeps the postBody substring from running backwards when the closing html search
            // lands before the body end.
            if(bodyEnd > closeHTMLLoc) {
                bodyEnd = closeHTMLLoc;
            }
                
            postBody = html.substring(bodyEnd, closeHTMLLoc);

            retHTML.append(html.substring(closeHTMLLoc, closeHTMLEnd));
            
            postHtml = html.substring(closeHTMLEnd);

            // remove a stray closing html and body tag from the text after the html
            String postHTMLLower = postHtml.toLowerCase();
            if (getLocation("</html", postHTMLLower) > -1) {
                postHtml = postHtml.substring(0, getLocation("</html", postHTMLLower))+  postHtml.substring(getLocation("</html", postHTMLLower) + "</html>".length());
            }
            postHTMLLower = postHtml.toLowerCase();
            if (getLocation("</body", postHTMLLower) > -1) {
                postHtml = postHtml.substring(0, getLocation("</body", postHTMLLower)) +  postHtml.substring(getLocation("</body", postHTMLLower) + "</body>".length());
            }

            postHtml = postHtml.trim();
            return retHTML.toString();
        } catch (Exception e) {
            log.error("Failed to parse HTML to extract custom tags.  The HTML is almost certainly invalid.", e);
            return origHTML;
        }
    }

    /**
     * Parses the filtered HTML into a DOM with the user settings, replaces placeholder elements
     * with the stored custom tag source, and pretty-prints it in Tidy's output charset. It then
     * rebuilds the page from the printed markup, taking the html tag, head, body and closing html
     * pieces in order and inserting the trimmed segments saved by storeCustomTags between them,
     * each on a new line.
     */
    public String restoreCustomTags(String html, boolean outputXML) {
        //The custom tags will need to be replaced after the filter

        Tidy tidy = new Tidy();

        // parseDocument applies the user settings to this Tidy, so getIndentContent reflects the
        // indentContent setting.
        Document doc = parseDocument(html, tidy, commandHandler.getConfig(), commandHandler, EditorCommandHandler.getProductName());
        restoreCustomTagsToDocument(tidy.getIndentContent(),doc,commandHandler.getCustomTagController().getCustomTags());
        
        // When a title was stored, every title element is taken out of the DOM so only the stored
        // title is written back.
        if(titleText.length() > 0) {
            NodeList titles = doc.getElementsByTagName("title");
            for(int i=0; i<titles.getLength(); i++) {
                Node n = titles.item(i);
                n.getParentNode().removeChild(n);
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tidy.pprint(doc, out);

        try{
            // Falls back to the platform default charset when Tidy's output encoding name is not
            // supported.
            html = out.toString(tidy.getOutputCharEncodingName());
        } catch (UnsupportedEncodingException e) {
            log.error("Unsupported encoding: "+e.getMessage()+" using default.");
            html = out.toString();
        }

        String lowerHTML = html.toLowerCase();

        StringBuffer retHTML = new StringBuffer(preHtml.trim());
        if(preHtml.trim().length() > 0) {
            retHTML.append(System.getProperty("line.separator"));
        }

        // preHead is only written when the printed markup has an html tag to follow.
        int htmlLoc = getLocation("<html", lowerHTML);
        int htmlEnd = 0;
        if (htmlLoc >= 0) {
            htmlEnd = lowerHTML.indexOf(">", htmlLoc) + 1;
            retHTML.append(html.substring(htmlLoc, htmlEnd));
            if(preHead.trim().length()>0) {
                retHTML.append(System.getProperty("line.separator"));
                retHTML.append(preHead.trim());
            }
        }

        int headEnd = 0;

        // headEnd stays 0 when the printed markup has no </head.
        if (getLocation("</head", lowerHTML) >= 0) {
            headEnd = lowerHTML.indexOf(">", getLocation("</head", lowerHTML)) + 1;
        }

        // Copies from after the html tag up to the title, or up to the end of the head open tag
        // when there is no title, then writes the stored title in the configured case.
        if (getLocation("<head", lowerHTML) >= 0) {
            int titleLoc = getLocation("<title", lowerHTML, htmlEnd);
            int titleEnd = titleLoc;
            if(titleLoc < 0){
                // if no title use the head closing bracket
                titleLoc = getLocation("<head", lowerHTML,htmlEnd);
                titleEnd = lowerHTML.indexOf(">", titleLoc) + 1;
            }
            retHTML.append(html.substring(htmlEnd, titleEnd));
            if(titleText.length() > 0) {
                String titleTagName = getTitleWithProperCase(commandHandler.getConfig());
                retHTML.append("\n<").append(titleTagName).append(">").append(titleText).append("</").append(titleTagName).append(">");
            }

            int endTitleLoc;

            endTitleLoc = getLocation("</title>",lowerHTML,titleLoc);
            if(endTitleLoc >= 0){
                // With no stored title the copy restarts at titleEnd, so Tidy's own title element
                // is kept in the head copy.
                if(titleText.length() == 0){
                    endTitleLoc = titleEnd;
                } else {
                    endTitleLoc = lowerHTML.indexOf(">", endTitleLoc) + 1;
                }
            } else {
                endTitleLoc = titleEnd;
            }
            // double check that we actually have something between the end of the title and the end of the head
            if(endTitleLoc >= 0 && headEnd >= endTitleLoc)
            {
                retHTML.append(html.substring(endTitleLoc, headEnd));
            }
        }
        
        if(preBody.trim().length() > 0)  {
            retHTML.append(System.getProperty("line.separator"));
            retHTML.append(preBody.trim());
        }
        
        // The body copy runs to just past </body>, or to the end of the printed markup.
        int bodyEnd = lowerHTML.length();
        if (getLocation("</body", lowerHTML) >= 0) {
            bodyEnd = lowerHTML.indexOf(">", getLocation("</body", lowerHTML)) + 1;
        }
        
        // When there is no </head the body copy starts after the html tag, so that tag is not
        // written twice.
        if(htmlEnd > headEnd) {
            headEnd = htmlEnd;
        }
        
        
        if (headEnd >= 0 && bodyEnd >= headEnd) {
            retHTML.append(html.substring(headEnd, bodyEnd));
        }
        
        if(postBody.trim().length() > 0) {
            retHTML.append(System.getProperty("line.separator"));
            retHTML.append(postBody.trim());
        }

        // Copies what lies between the body end and the end of the closing html tag, only when
        // that range runs forward.
        int endHTMLEnd = lowerHTML.indexOf(">", getLocation("</html", lowerHTML)) + 1;
        if (bodyEnd >= 0 && endHTMLEnd >= bodyEnd) {
            retHTML.append(html.substring(bodyEnd, endHTMLEnd));
        }
        if(postHtml.trim().length() > 0) {
            retHTML.append(System.getProperty("line.separator"));
            retHTML.append(postHtml.trim());
        }
        


        String retStr = retHTML.toString();
        // Custom attributes are restored on the final string after all segments are joined.
        retStr = StringUtils.restoreCustomAttributes(retStr, this.commandHandler);

        return retStr;
    }

    /**
     * Needs the exact string "true", unlike the case-insensitive checks elsewhere, and XML output
     * always keeps lower case.
     */
    String getTitleWithProperCase(XMLConfig config) {
        if("true".equals(config.getItem("htmlFilter.uppercaseTags")) && !config.isXMLOutput()) {
            return "TITLE";
        } else {
            return "title";
        }
    }

    /**
     * Searches from the start of the source.
     */
    public static int getLocation(String sFind, String sSource) {
        return getLocation(sFind, sSource, 0);
    }

    /**
     * The search is case-sensitive, so callers pass a lower-cased source and lower-case search
     * strings.
     */
    public static int getLocation(String sFind, String sSource, int iStart) {
        int iLoc = -1;

        iLoc = indexOfSkippingScripts(sFind, sSource, "<script", "</script", iStart);

        return iLoc;
    }

    /**
     * Returns the first sFind at or after iStart that is not inside a script block. For
     * "<script>a=\"<body\"</script><body>" the match at 11 lies before the script end at 17, so
     * the search resumes there and finds 26; with no further <script the loop stops and returns
     * 26. Script blocks are looked for from position 0 whatever iStart is.
     */
    private static int indexOfSkippingScripts(String sFind, String sSource,
            String sStart, String sEnd, int iStart) {
        int iLocation = sSource.indexOf(sFind, iStart);
        int iSearchPos = sSource.indexOf(sStart);

        while (iSearchPos > -1 && iLocation > -1 && iLocation >= iSearchPos) {
            int endOfOpenTag = sSource.indexOf(">", iSearchPos);
            // deal with the case where someone has ended their script tag like 
            // <script id='a' />
            if (endOfOpenTag > 0 && sSource.charAt(endOfOpenTag - 1) == '/') {
                iLocation = sSource.indexOf(sFind, endOfOpenTag + 1);
                iSearchPos = sSource.indexOf(sStart, endOfOpenTag + 1);
                continue;
            }
            int iEnd = sSource.indexOf(sEnd, iSearchPos);
            // An unclosed script stops the skipping, and the current match is returned even if it
            // lies inside that script.
            if (iEnd < 0) {
                break;
            }
            // The match falls inside this script, so it is searched again after the script end;
            // the next pass then moves on to the following script.
            if (iLocation < iEnd) {
                iLocation = sSource.indexOf(sFind, iEnd);
                continue;
            }

            iSearchPos = sSource.indexOf(sStart, iEnd);
        }

        return iLocation;
    }

    /**
     * Parses the html into a DOM Document using Tidy.
     *
     * @param html the html to parse
     * @param tidy the tidy to configure and parse with
     * @param config the config containing the html filter settings
     * @param info the document info
     * @param productName the product name used as the tidy mark
     * @return the parsed document
     */
    private Document parseDocument(String html, Tidy tidy, XMLConfig config, DocumentInfo info, String productName) {
        // Errors are discarded, and parseDOM is given no output stream because only the DOM is
        // wanted.
        tidy.setErrout(new PrintWriter(new ByteArrayOutputStream()));
        tidy.setQuiet(false);
        setUserFilterProperties(tidy, info, config, productName);

        Reader in = new StringReader(html);
        return tidy.parseDOM(in, null, info.getCustomTagController().getCustomTags());
    }

    public static void restoreCustomTagsToDocument(boolean indent, Document doc, Map customTags){
        // Maps each placeholder element to its replacement node, so no element is replaced while
        // the tag lists are still being walked.
        Map replace = new HashMap();

        // Each placeholder tag name has its own key attribute: meta uses name, option uses value,
        // the others use id.
        restoreNodeType(indent, doc,replace, "img", "id", customTags);
        restoreNodeType(indent, doc,replace, "meta", "name", customTags);
        restoreNodeType(indent, doc,replace, "elmath", "id", customTags);
        restoreNodeType(indent, doc,replace, "option", "value", customTags);
        restoreNodeType(indent, doc,replace, "eljcustomtag", "id", customTags);

        restoreNodeType(indent, doc,replace, "eljembeddedscript", "id", customTags);

        Iterator iter = replace.keySet().iterator();

        while (iter.hasNext()) {
            Node n1 = (Node) iter.next();
            Node n2 = (Node) replace.get(n1);
            // Each placeholder is swapped in its parent for the node built from its stored source.
            n1.getParentNode().replaceChild(n2, n1);
        }

    }

    /**
     * Tries every element of the given tag name, whether or not it is a placeholder; restoreTag
     * ignores keys with no stored tag.
     */
    public static void restoreNodeType(boolean indent, Document doc, Map replace, String type, String idAttrName, Map customTags){
        NodeList imgNodes = doc.getElementsByTagName(type);
        for (int i = 0; i < imgNodes.getLength(); i++) {
            Element node = (Element) imgNodes.item(i);
            String idAttr = node.getAttribute(idAttrName);

            restoreTag(indent, replace, node, idAttr, customTags);
        }
    }

    /**
     * Looks up the stored source for the key and, when found, builds a Tidy node whose type comes
     * from the first character, then records it against the placeholder element.
     */
    public static void restoreTag(boolean indent, Map replace, Element node, String idAttr, Map customTags) {
        if (idAttr != null) {
            Object oOrigTag = customTags.get(idAttr);

            if (oOrigTag != null) {
                String origTag = (String) oOrigTag;

                // the tidy node type is chosen from the first character of the stored tag
                short type;
                // '!' gives 8 when followed by '[' and 2 otherwise; '#' gives 11, '%' 10, '?' 3,
                // '{' 15, and anything else 13.
                switch (origTag.charAt(0)) {
                    case '!' :

                        if (origTag.charAt(1) == '[') {
                            type = 8;
                        } else {
                            type = 2;
                        }

                        break;

                    case '#' :
                        type = 11;
                        break;

                    case '%' :
                        type = 10;
                        break;

                    case '?' :
                        type = 3;
                        break;

                    case '{' :
                        type = 15;
                        break;

                    default :
                        type = 13;
                }

                // Every type but 13 has its first and last characters removed.
                if (type != 13) {
                    //since we use only one character to decide if its special or not,
                    //we need to strip off the first and last characters
                    origTag = origTag.substring(1, origTag.length() - 1);
                }

                // A '?' tag whose content starts with php in any case becomes type 12; "?php echo
                // 1?" becomes "php echo 1" with type 12.
                if (type == 3 && origTag.toLowerCase().startsWith("php")) {
                    type = 12;
                }
                // Drops the leading "--" and one more trailing character, so "--abc-" becomes
                // "abc".
                if (type == 2 && origTag.startsWith("--")) {
                    //an unknown tag, that contains a comment
                    origTag = origTag.substring("--".length(), origTag.length() - 1);
                }

                // Drops "[CDATA[" and the last character, so "[CDATA[x]" becomes "x".
                if (type == 8 && origTag.startsWith("[CDATA[")) {
                    //a lot of CDATA blocks seem to be embedded in comment blocks as well
                    //This results in them being double in the DOM so we need to bypass the
                    //comment block
                    origTag = origTag.substring("[CDATA[".length(), origTag.length() - 1);
                }

                // With indenting on, each line is trimmed so Tidy's indentation is not added on
                // top of the old one. StringTokenizer treats every character of the line separator
                // as its own delimiter and returns each alone, so single-character tokens are kept
                // as they are; "a\n   b" becomes "a\nb".
                if (indent) {
                    StringTokenizer st = new StringTokenizer(origTag,
                            System.getProperty("line.separator"), true);
                    StringBuffer tagBuffer = new StringBuffer();

                    while (st.hasMoreTokens()) {
                        String token = st.nextToken();

                        if (token.length() == 1) {
                            tagBuffer.append(token);
                        } else {
                            tagBuffer.append(token.trim());
                        }
                    }

                    origTag = tagBuffer.toString();
                }

                byte[] bytes;
                try {
                    bytes = origTag.getBytes("UTF8");
                } catch (UnsupportedEncodingException e) {
                    log.error("Unsupported encoding: "+e.getMessage()+", using defaults.",e);
                    bytes = origTag.getBytes();
                } catch (NullPointerException e) {
                    bytes = origTag.getBytes();
                }

                com.lorvoria.tidy.Node tmpNode = new com.lorvoria.tidy.Node(type, bytes,
                        0, bytes.length, origTag);

                // The replacement is only recorded here and applied later by
                // restoreCustomTagsToDocument.
                replace.put(node, new DOMNodeImpl(tmpNode));
            }
        } else {
            log.debug("Failed to find custom tag id: " + idAttr);
        }
    }


}
