// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.Tidy (not served by any registry).
// It extends JTidy r938's org.w3c.tidy.Tidy and hands the parsing and printing on to it; the
// patched options that JTidy has under another name are mapped to it, the others are kept here.
package com.lorvoria.tidy;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;

public class Tidy extends org.w3c.tidy.Tidy {

    /** An Office smart tag, such as <st1:place> or </st1:place>. */
    private static final Pattern SMART_TAG = Pattern.compile("</?st\\d+:[^>]*>", Pattern.CASE_INSENSITIVE);
    /** The style attribute of a tag as Tidy prints it (in the quotes it was given, double or single). */
    private static final Pattern STYLE_ATTRIBUTE = Pattern.compile("(<[a-z][^>]*?)\\s+style=(?:\"[^\"]*\"|'[^']*')", Pattern.CASE_INSENSITIVE);
    /** The class attribute of a tag as Tidy prints it: the tag up to the value, and the quote and value. */
    private static final Pattern CLASS_ATTRIBUTE = Pattern.compile("(<[a-z][^>]*?\\sclass=)(\"[^\"]*|'[^']*)", Pattern.CASE_INSENSITIVE);
    /** The name of a start tag. */
    private static final Pattern START_TAG = Pattern.compile("<([a-z][\\w:.-]*)", Pattern.CASE_INSENSITIVE);
    /** The spaces at an edge of a fragment's body, with the tag beside it inside the body if there is one. */
    private static final Pattern FRAGMENT_EDGE_SPACE = Pattern.compile("(?<=<body>) +(?=(?:<([\\w:.-]+))?)|(?:</([\\w:.-]+)>)? +(?=</body>)", Pattern.CASE_INSENSITIVE);

    private boolean allowUnknownTags = true;
    private boolean outbound;
    private boolean ignoreCustomTags;
    private boolean removeSmartTags;
    private boolean ignoreCommentTags;
    private boolean lowerCaseClasses;
    private boolean stripStyles;
    private boolean stripSpace;
    private boolean wrapCustomTagsInP;
    private boolean filteringHtmlFragment;
    private boolean useFileNetags;
    private boolean useVipTags;
    private boolean useWCMTags;
    private boolean ignoreXMLMarkers;
    private boolean preserveStructure;
    private String tidyMark;
    private String defaultTitle;
    private String collapsableTags;
    private Object customTagCSSParser;
    private org.w3c.dom.Node extraHeadElements;
    private org.w3c.dom.Node extraBodyArguments;
    private Map customTags;

    public void setAllowUnknownTags(boolean b) { allowUnknownTags = b; }
    public void setOutbound(boolean b) { outbound = b; }
    public void setIgnoreCustomTags(boolean b) { ignoreCustomTags = b; }
    public void setRemoveSmartTags(boolean b) { removeSmartTags = b; }
    public void setIgnoreCommentTags(boolean b) { ignoreCommentTags = b; }
    public void setLowerCaseClasses(boolean b) { lowerCaseClasses = b; }
    public void setStripStyles(boolean b) { stripStyles = b; }
    public void setStripSpace(boolean b) { stripSpace = b; }
    public void setWrapCustomTagsInP(boolean b) { wrapCustomTagsInP = b; }
    public void setFilteringHtmlFragment(boolean b) { filteringHtmlFragment = b; }
    public void setUseFileNetags(boolean b) { useFileNetags = b; }
    public void setUseVipTags(boolean b) { useVipTags = b; }
    public void setUseWCMTags(boolean b) { useWCMTags = b; }
    public void setIgnoreXMLMarkers(boolean b) { ignoreXMLMarkers = b; }
    public void setPreserveStructure(boolean b) { preserveStructure = b; }
    public void setDefaultTitle(String title) { defaultTitle = title; }
    public void setCustomTagCSSParser(Object parser) { customTagCSSParser = parser; }
    public void setExtraHeadElements(org.w3c.dom.Node node) { extraHeadElements = node; }
    public void setExtraBodyArguments(org.w3c.dom.Node node) { extraBodyArguments = node; }

    /** The patched form takes the generator name; JTidy only knows on/off. */
    public void setTidyMark(String productName) {
        tidyMark = productName;
        super.setTidyMark(productName != null && productName.length() > 0);
    }

    public void setCharEncodingName(String name) { setInputEncoding(name); }
    public void setOuputCharEncodingName(String name) { setOutputEncoding(name); }
    public String getOutputCharEncodingName() { return getOutputEncoding(); }
    public void setBodyOnly(boolean b) { setPrintBodyOnly(b); }

    public void addBlockTag(String tags) { addTags("new-blocklevel-tags", tags); }
    public void addInlineTag(String tags) { addTags("new-inline-tags", tags); }
    public void addEmptyTag(String tags) { addTags("new-empty-tags", tags); }
    /** JTidy has no collapsable tag kind; they are declared as block tags. */
    public void addCollapsableTag(String tags) {
        collapsableTags = tags;
        addTags("new-blocklevel-tags", tags);
    }

    private void addTags(String key, String tags) {
        if (tags == null || tags.trim().length() == 0) {
            return;
        }
        Properties props = new Properties();
        props.setProperty(key, tags);
        setConfigurationFromProps(props);
    }

    public org.w3c.tidy.Node parse(Reader in, Writer out, Map customTags) {
        this.customTags = customTags;
        if (filteringHtmlFragment) {
            // a fragment's loose text stays beside its inline tags, not in a paragraph of its own
            setEncloseText(false);
        }
        try {
            if (allowUnknownTags) {
                in = declareUnknownTags(in);
            }
            if (filteringHtmlFragment) {
                // the spaces at an edge of the fragment, beside its text or an inline tag, are kept as a
                // non-breaking space, which the trimming of the printed body leaves in place
                Matcher m = FRAGMENT_EDGE_SPACE.matcher(IOUtils.toString(in));
                StringBuffer kept = new StringBuffer();
                while (m.find()) {
                    String tag = m.group(1) != null ? m.group(1) : m.group(2);
                    Dict dict = tag == null ? null : TagTable.getDefaultTagTable().lookup(tag.toLowerCase());
                    // a tag JTidy doesn't know is inline when it was declared so above
                    boolean inline = tag == null || dict == null && allowUnknownTags
                            || dict != null && (dict.model & org.w3c.tidy.Dict.CM_INLINE) != 0;
                    m.appendReplacement(kept, Matcher.quoteReplacement(inline ? m.group().trim() + "&nbsp;" : m.group()));
                }
                in = new StringReader(m.appendTail(kept).toString());
            }
            if (removeSmartTags) {
                // smart tags go, the text they mark stays
                in = new StringReader(SMART_TAG.matcher(IOUtils.toString(in)).replaceAll(""));
            }
            if (stripStyles || lowerCaseClasses) {
                StringWriter printed = new StringWriter();
                org.w3c.tidy.Node node = parse(in, printed);
                String html = printed.toString();
                if (stripStyles) {
                    // a clean paste keeps no style attributes
                    html = STYLE_ATTRIBUTE.matcher(html).replaceAll("$1");
                }
                if (lowerCaseClasses) {
                    // class names in lower case, as the editor's style sheet keeps its selectors
                    Matcher m = CLASS_ATTRIBUTE.matcher(html);
                    StringBuffer lower = new StringBuffer();
                    while (m.find()) {
                        m.appendReplacement(lower, Matcher.quoteReplacement(m.group(1) + m.group(2).toLowerCase()));
                    }
                    html = m.appendTail(lower).toString();
                }
                out.write(html);
                return node;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return parse(in, out);
    }

    public Document parseDOM(Reader in, Writer out, Map customTags) {
        this.customTags = customTags;
        try {
            if (allowUnknownTags) {
                in = declareUnknownTags(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return parseDOM(in, out);
    }

    /**
     * JTidy prints nothing for a page holding a tag it doesn't know: such tags are declared as inline tags, so
     * that they and their text are kept.
     * @return the page, to be read again
     */
    private Reader declareUnknownTags(Reader in) throws IOException {
        String html = IOUtils.toString(in);
        Matcher m = START_TAG.matcher(html);
        while (m.find()) {
            if (TagTable.getDefaultTagTable().lookup(m.group(1).toLowerCase()) == null) {
                addInlineTag(m.group(1).toLowerCase());
            }
        }
        return new StringReader(html);
    }
}
