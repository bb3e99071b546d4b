package com.lorvoria.editlive.java2.editor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.css.BoxPainterAttributeSet;
import com.lorvoria.editlive.java2.editor.css.ECSSParser;
import com.lorvoria.editlive.java2.editor.css.EColorValue;
import com.lorvoria.editlive.java2.editor.css.LorvoriaCSSAttributes;
import com.lorvoria.editlive.java2.editor.css.URLValue;
import com.lorvoria.editlive.java2.editor.css.ViewAttributeSet;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.java2.editor.operation.SetPropertiesOperation;
import com.lorvoria.editlive.java2.http.HttpManagerImpl;
import com.lorvoria.editlive.util.CSSUtils;
import com.lorvoria.editlive.util.VersionUtils;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.StyleSheet;

/**
 * StyleSheet subclass that parses CSS with its own parser, downloads
 * imported stylesheets and supplies track changes rendering information.
 * <p/>
 * <code>getViewAttributes(View)</code> returns an AttributeSet for
 * the element of the given <b>View</b>.
 */
public class LorvoriaStyleSheet extends StyleSheet {
    private static final int[] emptySplitPoints = new int[]{};

    private Vector styleNames;
    private Map styles;
    private boolean xmlOutput;
    private static Map colorNameToHex;
    private OperationManager operationManager;

    /**
     * A Collection of imported Style sheets for the style sheet.
     */
    private List importedStyles = new ArrayList();

    StyleSheet defaultStyles;

    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet");

    private static String idPrefix;
    private static String classPrefix;

    /**
     * Reflective access to StyleSheet.addRule(String[], AttributeSet, boolean).
     */
    static final Method addRuleMethod;
    static Class cssClass;
    static Class stringArrayClass;
    static Class attributeSetClass;
    static Class styleSheetClass;

    static {
        // On Java 4 the id and class prefixes are swapped. getRule(HTML.Tag, Element) builds
        // selectors with these prefixes and getRule(String) swaps the characters to match, so both
        // must change together.
        if (VersionUtils.isJava4()) {
            idPrefix = ".";
            classPrefix = "#";
        } else {
            idPrefix = "#";
            classPrefix = ".";
        }

        colorNameToHex = new HashMap();
        colorNameToHex.put("aliceblue", "#F0F8FF");
        colorNameToHex.put("antiquewhite", "#FAEBD7");
        colorNameToHex.put("aquamarine", "#7FFFD4");
        colorNameToHex.put("azure", "#F0FFFF");
        colorNameToHex.put("beige", "#F5F5DC");
        colorNameToHex.put("bisque", "#FFE4C4");
        colorNameToHex.put("blanchedalmond", "#FFEBCD");
        colorNameToHex.put("blueviolet", "#8A2BE2");
        colorNameToHex.put("brown", "#A52A2A");
        colorNameToHex.put("burlywood", "#DEB887");
        colorNameToHex.put("cadetblue", "#5F9EA0");
        colorNameToHex.put("chartreuse", "#7FFF00");
        colorNameToHex.put("chocolate", "#D2691E");
        colorNameToHex.put("coral", "#FF7F50");
        colorNameToHex.put("cyan", "#00FFFF");
        colorNameToHex.put("darkblue", "#00008B");
        colorNameToHex.put("darkcyan", "#008B8B");
        colorNameToHex.put("darkgoldenrod", "#B8860B");
        colorNameToHex.put("darkgray", "#A9A9A9");
        colorNameToHex.put("darkgreen", "#006400");
        colorNameToHex.put("darkkhaki", "#BDB76B");
        colorNameToHex.put("darkmagenta", "#8B008B");
        colorNameToHex.put("darkolivegreen", "#556B2F");
        colorNameToHex.put("darkorange", "#FF8C00");
        colorNameToHex.put("darkorchid", "#9932CC");
        colorNameToHex.put("darkred", "#8B0000");
        colorNameToHex.put("darksalmon", "#E9967A");
        colorNameToHex.put("darkseagreen", "#8FBC8F");
        colorNameToHex.put("darkslateblue", "#483D8B");
        colorNameToHex.put("darkslategray", "#2F4F4F");
        colorNameToHex.put("darkturquoise", "#00CED1");
        colorNameToHex.put("darkviolet", "#9400D3");
        colorNameToHex.put("deeppink", "#FF1493");
        colorNameToHex.put("deepskyblue", "#00BFFF");
        colorNameToHex.put("lightblue", "#ADD8E6");
        colorNameToHex.put("lightcoral", "#F08080");
        colorNameToHex.put("lightcyan", "#E0FFFF");
        colorNameToHex.put("lightgoldenrodyellow", "#FAFAD2");
        colorNameToHex.put("lightgreen", "#90EE90");
        colorNameToHex.put("lightgrey", "#D3D3D3");
        colorNameToHex.put("lightpink", "#FFB6C1");
        colorNameToHex.put("lightsalmon", "#FFA07A");
        colorNameToHex.put("lightseagreen", "#20B2AA");
        colorNameToHex.put("lightskyblue", "#87CEFA");
        colorNameToHex.put("lightslategray", "#778899");
        colorNameToHex.put("lightsteelblue", "#B0C4DE");
        colorNameToHex.put("lightyellow", "#FFFFE0");
        colorNameToHex.put("limegreen", "#32CD32");
        colorNameToHex.put("orange", "#FFA500");
        colorNameToHex.put("", "black");

        // Look up the non-public StyleSheet.addRule(String[], AttributeSet, boolean).
        Method addRule = null;
        // Parameter types of the non-public StyleSheet.addRule(String[], AttributeSet, boolean);
        // the boolean is the import flag that endRule passes. loadClass turns a missing class into
        // an Error, which fails class initialisation.
        Class[] paramTypes = new Class[]{
                (stringArrayClass == null) ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass,
                (attributeSetClass == null) ? (attributeSetClass = loadClass("javax.swing.text.AttributeSet")) : attributeSetClass,
                boolean.class};
        try {
            addRule = (styleSheetClass == null ? (styleSheetClass = loadClass("javax.swing.text.html.StyleSheet")) : styleSheetClass).getDeclaredMethod("addRule", paramTypes);
            addRule.setAccessible(true);
        } catch (Exception e) {
            log.fatal("Failed to retrieve StyleSheet.addRule method.", e);
        }
        // If the lookup failed this stays null. Every invoke in endRule then throws, is caught and
        // is logged, so no parsed rule is added.
        addRuleMethod = addRule;
    }

    /**
     * The default sheet is linked into this one and also kept so getDefaultFontSize can read its
     * body rule.
     */
    public LorvoriaStyleSheet(StyleSheet defStyles, boolean xmlOutput) {
        super();
        this.xmlOutput = xmlOutput;
        if (defStyles != null) {
            defaultStyles = defStyles;
            this.addStyleSheet(defStyles);
        }
    }

    public LorvoriaStyleSheet(boolean xmlOutput) {
        super();
        this.xmlOutput = xmlOutput;
    }

    /**
     * Returns null when there is no default sheet or it has no body rule.
     */
    public Object getDefaultFontSize() {
        Object toRet = null;
        if (defaultStyles != null) {
            Style rule = defaultStyles.getRule("body");
            if (rule != null) {
                toRet = rule.getAttribute(CSS.Attribute.FONT_SIZE);
            }
        }
        return toRet;
    }

    /**
     * Adds a new named style into the style sheet.
     * The names are also kept in insertion order.
     */
    public Style addStyle(String nm, Style parent) {
        Style s = new StyleContext.NamedStyle(nm, parent);
        // A style with a null name is returned but never recorded.
        if (nm != null) {
            if (styles == null) {
                styles = new HashMap();
                styleNames = new Vector();
            }
            styles.put(nm, s);
            styleNames.add(nm);
        }
        return s;
    }

    /**
     * Remove a named non-logical style.
     *
     * @param nm the name of the style to remove
     */
    public void removeStyle(String nm) {
        // The map and name list are created lazily by the first call of addStyle, removeStyle or
        // getStyle.
        if (styles == null) {
            styles = new HashMap();
            styleNames = new Vector();
        }
        styles.remove(nm);
    }

    /**
     * Fetch a named non-logical style.
     *
     * @param nm the non-logical name of the style to fetch
     */
    public Style getStyle(String nm) {
        if (styles == null) {
            styles = new HashMap();
            styleNames = new Vector();
        }
        return (Style) styles.get(nm);
    }

    /**
     * Enumerate the names of the styles added, in insertion order.
     */
    public Enumeration getStyleNames() {
        return styleNames.elements();
    }

    /**
     * Fetches the rule to use for rendering the indicated HTML tag.  The
     * selector is built from the element and all of its parents.
     */
    public Style getRule(HTML.Tag t, Element e) {
        // The tag's own attribute set is pushed first so it is popped last, and the element chain
        // is pushed from the element up to the root so the root is popped first. The selector
        // therefore reads from the root down, e.g. " html body p.note" for a p with class "note"
        // after Java 4.
        Stack elementStack = new Stack();

        Object tagValue = e.getAttributes().getAttribute(t);
        if (tagValue instanceof AttributeSet) {
            elementStack.push(tagValue);
        }

        for (Element stackBuilder = e; stackBuilder != null; stackBuilder = stackBuilder.getParentElement()) {
            elementStack.push(stackBuilder.getAttributes());
        }

        // Now walk the stack, building up a selector
        StringBuffer styleLookup = new StringBuffer();
        while (!elementStack.isEmpty()) {
            AttributeSet attr = (AttributeSet) elementStack.pop();
            styleLookup.append(" ");

            HTML.Tag tag = ElementUtils.getTag(attr);
            if (tag == null) {
                styleLookup.append(t);
            } else {
                styleLookup.append(tag);
            }

            if (attr.isDefined(HTML.Attribute.ID)) {
                styleLookup.append(idPrefix).append(attr.getAttribute(HTML.Attribute.ID));
            }

            if (attr.isDefined(HTML.Attribute.CLASS)) {
                styleLookup.append(classPrefix).append(attr.getAttribute(HTML.Attribute.CLASS));
            }
        }

        return super.getRule(styleLookup.toString());
    }

    /**
     * On Java 4 the id and class prefixes are swapped, so the
     * '.' and '#' characters of the selector are swapped as well
     * before the lookup.
     *
     * @param selector The raw selector to change.
     */
    public Style getRule(String selector) {
        if (VersionUtils.isJava4()) {
            // Each prefix is one character, so every replacement keeps the buffer the same length
            // and index i stays valid in both selector and buf. On Java 4, ".a#b" becomes "#a.b".
            StringBuffer buf = new StringBuffer(selector);
            for (int i = 0; i < selector.length(); i++) {
                char c = selector.charAt(i);
                if (c == '.') {
                    replaceChar(buf, i, classPrefix);
                } else if (c == '#') {
                    replaceChar(buf, i, idPrefix);
                }
            }
            selector = buf.toString();
        }
        return super.getRule(selector);
    }

    private void replaceChar(StringBuffer buf, int i, String selector) {
        buf.replace(i, i + 1, selector);
    }

    public AttributeSet getViewAttributes(View v) {
        Element element = v.getElement();
        return new ViewAttributeSet(this, element);
    }

    /**
     * Adds a rule into the StyleSheet.  The rule will be parsed into
     * a collection of property/value pairs.  All of them will then
     * be added.
     */
    public void addRule(String rule) {
        if (rule != null) {
            // A new parser is used each time because it holds per-parse state.
            ECssParser parser = new ECssParser();
            try {
                // Parse failures are only logged, and rules completed before the failure stay
                // added.
                parser.parse(getBase(), new StringReader(rule), false, false);
            } catch (Exception ioe) {
                log.debug("Exception while parsing stylesheet rule.", ioe);
            }
        }
    }

    /**
     * Parses a style declaration of an element, i.e.
     * a semicolon separated list of <code>attr:value</code> expressions.
     *
     * @param decl the string to parse
     */
    public AttributeSet getDeclaration(String decl) {
        if (decl == null) {
            return SimpleAttributeSet.EMPTY;
        }

        ECssParser parser = new ECssParser();
        return parser.parseDeclaration(decl);
    }

    /**
     * Parses the rules in <code>in</code>, resolving them against <code>ref</code>.
     */
    public void loadRules(Reader in, URL ref) throws IOException {
        ECssParser parser = new ECssParser();
        parser.parse(ref, in, false, false);
    }

    /**
     * Download the css file.
     *
     * @return The css, or null if it could not be loaded
     */
    public static String downloadStylesheet(final URL url) {
        String css = null;
        try {
            log.debug("Downloading Stylesheet.");
            // Any Throwable, including an Error, results in null, so callers must check for null.
            css = new HttpManagerImpl().getText(url);
        } catch (Throwable e) {
            log.debug("Failed to load stylesheet.", e);
        }
        return css;
    }

    /**
     * Downloads the style sheet at a particular URL and parses its rules
     * into this style sheet as imported rules.
     *
     * @param url the location of the style sheet
     */
    public void importStyleSheet(final URL url) {
        String css = downloadStylesheet(url);
        if (css != null) {
            try {
                Reader r = new StringReader(css);
                ECssParser parser = new ECssParser();
                // The download URL becomes the base, so relative URLs in the imported text are
                // resolved against it. The import flag marks these rules as imported.
                parser.parse(url, r, false, true);
                r.close();
            } catch (Throwable e) {
                log.debug("Failed to load stylesheet.", e);
            }
        }
    }

    /**
     * Converts a CSS attribute to an attribute of HTML.  This is
     * primarily used by the parser of CSS, but could be used by
     * other tools as well.
     *
     * @param key    an arbitrary key (may be a CSS.Attribute)
     * @param string the string to convert to a CSS value
     * @param attr   the set to store the result in
     */
    public void addCSSAttribute(MutableAttributeSet attr, CSS.Attribute key, String string) {
        if (key == CSS.Attribute.COLOR
                || key == CSS.Attribute.BACKGROUND_COLOR
                || key == CSS.Attribute.BORDER_COLOR) {
            // Names are looked up in lower case, as the table holds them (EColorValue lower-cases too).
            // Anything not found, e.g. "#abc", is short-hex expanded to "#aabbcc".
            String convertedValue = (String) colorNameToHex.get(string.toLowerCase());
            if (convertedValue != null) {
                string = convertedValue;
            } else {
                string = expandShortHex(string);
            }

            Color color = stringToColor(string);
            // A value that does not parse as a colour is stored raw under the key's string name
            // rather than the CSS.Attribute, and no further conversion is done.
            if (color == null) {
                attr.addAttribute(key.toString(), string);
                return;
            }
        }

        if (CSS.getAttribute(key.toString()) != null) {
            // em lengths such as 0.1em are set as a length value through reflection
            if ((key == CSS.Attribute.WIDTH || key == CSS.Attribute.HEIGHT) && string.toLowerCase().indexOf("em") > 0) {
                try {
                    float value = Float.valueOf(string.substring(0, string.length() - 2)).floatValue();
                    // Builds a javax.swing.text.html.CSS$LengthValue through reflection, with span
                    // set to the parsed number and svalue set to the original text, and stores it
                    // under the key.
                    Class[] cssArray = (cssClass == null ? (cssClass = loadClass("javax.swing.text.html.CSS")) : cssClass).getDeclaredClasses();
                    Class cvClass = null;
                    for (int i = 0; i < cssArray.length; i++) {
                        if (cssArray[i].getName().equalsIgnoreCase("javax.swing.text.html.CSS$CssValue")) {
                            cvClass = cssArray[i];
                        }
                    }
                    if (cvClass != null) {
                        for (int i = 0; i < cssArray.length; i++) {
                            if (cssArray[i].getName().equalsIgnoreCase("javax.swing.text.html.CSS$LengthValue")) {
                                Class lvClass = cssArray[i];
                                Constructor lvCons = lvClass.getDeclaredConstructor();
                                lvCons.setAccessible(true);
                                Object lv = lvCons.newInstance();
                                Field span = lvClass.getDeclaredField("span");
                                span.setAccessible(true);
                                Field svalue = cvClass.getDeclaredField("svalue");
                                svalue.setAccessible(true);
                                span.setFloat(lv, value);
                                svalue.set(lv, string);
                                attr.addAttribute(key, lv);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (key == CSS.Attribute.BACKGROUND) {
                // Spaces between "rgb" and the closing ")" are removed, e.g. "url(a) rgb(1, 2, 3)"
                // becomes "url(a) rgb(1,2,3)".
                if (string.indexOf("rgb") >= 0) {
                    int rgbStart = string.indexOf("rgb");
                    int rgbEnd = string.indexOf(")", string.indexOf("rgb"));
                    String newString = string.substring(0, rgbStart);
                    for (int i = rgbStart; i < rgbEnd; i++) {
                        if (string.charAt(i) != ' ') {
                            newString = newString + "" + string.charAt(i);
                        }
                    }
                    string = newString + string.substring(rgbEnd, string.length());
                } else if (string.indexOf("#") >= 0) {
                    int index = string.indexOf("#");
                    // Only a stand-alone four-character colour bounded by whitespace or the string
                    // ends is expanded. "url(a) #fff" becomes "url(a) #ffffff", while "#fffa" is
                    // left unchanged.
                    if (isShortHexColorAt(string, index)) {
                        String longColor = expandShortHex(string.substring(index, index + "#FFF".length()));
                        string = string.substring(0, index) + longColor + string.substring(index + "#FFF".length());
                    }
                }
            }

            if (key == CSS.Attribute.LIST_STYLE_TYPE) {
                attr.addAttribute(key, string);
            }
            // If there are multiple list style types, then we have to manually parse
            // the list style rule.
            else if (key == CSS.Attribute.LIST_STYLE) {
                this.addListStyle(attr, string);
            }
            // If the list image is set, wrap it in our special URLValue.
            else if (key == CSS.Attribute.LIST_STYLE_IMAGE) {
                // "none" and "inherit" stay plain strings, and only other values are wrapped as
                // URLValue.
                if (string == null || string.equalsIgnoreCase("none") || string.equalsIgnoreCase("inherit")) {
                    attr.addAttribute(key, string);
                } else {
                    attr.addAttribute(key, new URLValue(string));
                }
            } else {
                super.addCSSAttribute(attr, key, string);
            }

        } else { // not a standard CSS attribute, store the raw value
            attr.addAttribute(key, string);
        }
    }

    /**
     * True when exactly four characters starting at index form a whitespace-delimited token, the
     * length of "#FFF".
     */
    private boolean isShortHexColorAt(String string, int index) {
        return index >= 0 && index + "#FFF".length() <= string.length()
                && (index == 0 || Character.isWhitespace(string.charAt(index - 1)))
                && (index + "#FFF".length() == string.length() || Character.isWhitespace(string.charAt(index + "#FFF".length())));
    }

    String expandShortHex(String string) {
        // Only a '#' followed by three characters is expanded, e.g. "#1a2" gives "#11aa22". Other
        // strings, including six-digit colours, are returned unchanged, so calling this twice is
        // harmless.
        if (string.startsWith("#") && string.length() == 4) {
            string = "#"
                    + string.charAt(1) + string.charAt(1)
                    + string.charAt(2) + string.charAt(2)
                    + string.charAt(3) + string.charAt(3);
        }
        return string;
    }

    public Color stringToColor(String color) {
        return EColorValue.parseCSSValue(expandShortHex(color));
    }

    /**
     * In some circumstances (such as when declaring list-style with url & defaults)
     * we can actually have a couple of different rules listed here.
     * Once the type is set to none, the remaining tokens are skipped.
     */
    private void addListStyle(MutableAttributeSet attr, String value) {
        StringTokenizer st = new StringTokenizer(value);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();

            // The check reads attr, not the current token. A list-style-type of "none" already in
            // attr, whether set earlier in this loop or before the call, causes every remaining
            // token to be skipped.
            if (attr.containsAttribute(CSS.Attribute.LIST_STYLE_TYPE, "none")) {
                continue;
            }
            // List positions
            else if (token.equalsIgnoreCase("outside") || token.equalsIgnoreCase("inside")) {
                attr.addAttribute(CSS.Attribute.LIST_STYLE_POSITION, token);
            }
            // none applies to the type, image and position
            else if (token.equalsIgnoreCase("none")) {
                attr.addAttribute(CSS.Attribute.LIST_STYLE_TYPE, token);
                attr.addAttribute(CSS.Attribute.LIST_STYLE_IMAGE, token);
                attr.addAttribute(CSS.Attribute.LIST_STYLE_POSITION, token);
            }
            // If a URL value set, pass it to the CSS.
            else if (token.toLowerCase().startsWith("url")) {
                // Routed through addCSSAttribute so the url token is wrapped in a URLValue.
                this.addCSSAttribute(attr, CSS.Attribute.LIST_STYLE_IMAGE, token);
            }
            // Inherited values are kept on the list-style attribute.
            else if (token.equalsIgnoreCase("inherit")) {
                attr.addAttribute(CSS.Attribute.LIST_STYLE, token);
            }
            // Just add the list-style-type
            else {
                attr.addAttribute(CSS.Attribute.LIST_STYLE_TYPE, token);
            }
        }
    }

    /**
     * Justified paragraph alignment (3) is replaced with left alignment (0).
     */
    public AttributeSet addAttribute(AttributeSet old, Object key, Object value) {
        if (key == StyleConstants.Alignment) {
            // Only an Integer equal to 3, StyleConstants.ALIGN_JUSTIFIED, is replaced with
            // ALIGN_LEFT, which is 0.
            if (value != null && value.equals(new Integer(3))) {
                value = new Integer(0);
            }
        }
        return super.addAttribute(old, key, value);
    }

    /**
     * Fetch a set of attributes for the given element.
     *
     * @param elem the element to use as the basis of the attributes
     */
    public ViewAttributeSet getStyleAttributesFor(Element elem) {
        return new ViewAttributeSet(this, elem);
    }

    /**
     * Fetches the box painter for the given attributes, which are first
     * wrapped in a BoxPainterAttributeSet.
     *
     * @param attr the attributes to paint with
     * @return the box painter
     */
    public StyleSheet.BoxPainter getBoxPainter(AttributeSet attr) {
        // The attributes are wrapped before Swing creates the painter.
        AttributeSet newAttr = new BoxPainterAttributeSet(attr);
        return super.getBoxPainter(newAttr);
    }

    public void setOperationManager(OperationManager operationManager) {
        this.operationManager = operationManager;
    }

    /**
     * Return an array of split points to break a view into, given the view boundaries.
     * Each split point is a start or end of an operation that lies strictly between
     * {@code start} and {@code end}.
     */
    public int[] getTrackChangesSplitPoints(int start, int end) {
        if (this.operationManager != null) {
            // A TreeSet both sorts and removes duplicates. Points equal to start or end are
            // excluded, so with start 10 and end 20, operations covering 5–15 and 12–15 give [12,
            // 15].
            Set splitPoints = new TreeSet();

            Collection operations = operationManager.getOperationsToRenderInRange(start, end);
            Iterator i = operations.iterator();
            while (i.hasNext()) {
                Operation op = (Operation) i.next();

                int startAffectedRange = op.getStartAffectedRange();
                if (start < startAffectedRange && startAffectedRange < end) {
                    splitPoints.add(new Integer(startAffectedRange));
                }

                int endAffectedRange = op.getEndAffectedRange();
                if (start < endAffectedRange && endAffectedRange < end) {
                    splitPoints.add(new Integer(endAffectedRange));
                }
            }

            return toIntArray(splitPoints);
        } else {
            // A shared zero-length array, returned whenever there is no operation manager.
            return LorvoriaStyleSheet.emptySplitPoints;
        }
    }

    private int[] toIntArray(Collection integers) {
        int[] splitPointArray = new int[integers.size()];
        int offset = 0;
        for (Iterator i = integers.iterator(); i.hasNext();) {
            splitPointArray[offset] = ((Integer) i.next()).intValue();
            offset++;
        }
        return splitPointArray;
    }

    /**
     * Return the track changes colour for the range {@code startOffset} to {@code endOffset}.
     */
    public Color getTrackChangesColor(int startOffset, int endOffset) {
        Operation firstOperation = getFirstOperation(startOffset, endOffset);
        if (firstOperation != null) {
            // operationManager is known to be set here, because getFirstOperation returns null
            // without it.
            Color color = this.operationManager.getColorForUser(firstOperation);
            if (firstOperation instanceof SetPropertiesOperation) {
                // Property-change operations get the user's colour with alpha 150 of 255, so they
                // paint partly transparent.
                color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 150);
            }
            return color;
        }
        return null;
    }

    /**
     * Return whether the first operation in the range {@code startOffset} to {@code endOffset} is underlined.
     */
    public boolean isTrackChangesUnderline(int startOffset, int endOffset) {
        Operation firstOperation = getFirstOperation(startOffset, endOffset);
        return firstOperation != null ? firstOperation.isUnderline() : false;
    }

    /**
     * Return whether any operation in the range {@code startOffset} to {@code endOffset} is struck through.
     */
    public boolean isTrackChangesStrikeThrough(int startOffset, int endOffset) {
        if (this.operationManager == null) return false;

        boolean strikethrough = false;
        // Unlike the colour, underline and background checks, any operation in the range counts
        // here, not just the first.
        Collection operations = operationManager.getOperationsToRenderInRange(startOffset, endOffset);
        for (Iterator i = operations.iterator(); i.hasNext();) {
            Operation operation = (Operation) i.next();
            if (operation.isStrikeThrough()) {
                strikethrough = true;
                break;
            }
        }

        return strikethrough;
    }

    public boolean isTrackChangesBackgroundPainted(int startOffset, int endOffset) {
        Operation firstOperation = getFirstOperation(startOffset, endOffset);
        return firstOperation != null ? firstOperation.isBackgroundColorPainted() : false;
    }

    /**
     * Return the first operation in the collection obtained by calling:
     * <pre>
     * OperationManager.getOperationsToRenderInRange(startOffset, endOffset)
     * </pre>
     * Returns null if there is no operation manager, or the collection is empty.
     */
    private Operation getFirstOperation(int startOffset, int endOffset) {
        if (this.operationManager != null) {
            Collection operations = operationManager.getOperationsToRenderInRange(startOffset, endOffset);
            if (operations.size() > 0) {
                // "First" is whatever the manager's collection yields first in iteration order.
                return (Operation) operations.iterator().next();
            }
        }
        return null;
    }

    /**
     * Adds the specified URL to the prexisting list of imported styles.
     *
     * @param url the style sheet URL
     */
    void addImportedStyle(String url) {
        // When CSSUtils.extractURLValue returns a value it is stored instead of the raw @import
        // text.
        String extractedURLValue = CSSUtils.extractURLValue(url);
        if (extractedURLValue != null) url = extractedURLValue;
        importedStyles.add(url);
    }

    /**
     * Gets all style sheet URLs imported into this stylesheet via the @import rule.
     */
    public Collection getImportedStyles() {
        // Returns the live list, so callers see later imports and can change it.
        return this.importedStyles;
    }

    /**
     * Parser for a CSS stream.  Passed to the associated reader in order to
     * parser a CSS specification.
     */
    protected class ECssParser implements ECSSParser.CSSParserCallback {

        Vector selectorGroups = new Vector();
        Vector selectorParts = new Vector();
        String currentProperty;
        MutableAttributeSet declarations = new SimpleAttributeSet();
        boolean parsingDeclaration;
        boolean isImport;
        URL baseURL;
        ECSSParser tokenParser = new ECSSParser();

        /**
         * Parses a style declaration of an element, i.e.
         * a semicolon separated list of <code>attr:value</code> expressions.
         *
         * @param string the string to parse
         */
        public AttributeSet parseDeclaration(String string) {
            try {
                return parseDeclaration(new StringReader(string));
            } catch (IOException ioe) {
                log.debug("Failed to parse declaration: " + string, ioe);
                return null;
            }
        }

        /**
         * Parses a style declaration of an element, i.e.
         * a semicolon separated list of <code>attr:value</code> expressions.
         *
         * @param r the reader to parse
         */
        public AttributeSet parseDeclaration(Reader r) throws IOException {
            parse(baseURL, r, true, false);
            // A copy is returned because the next parse clears the shared declarations set.
            return declarations.copyAttributes();
        }

        /**
         * Parses the rules read from <code>r</code>, resolving them against <code>base</code>.
         * <code>isImport</code> marks the rules as coming from an imported style sheet.
         */
        public void parse(URL base, Reader r, boolean parseDeclaration, boolean isImport) throws IOException {
            // All per-parse state is reset before tokenizing, because the callbacks append to it
            // and a parser may be reused.
            baseURL = base;
            this.isImport = isImport;
            parsingDeclaration = parseDeclaration;
            declarations.removeAttributes(declarations);
            selectorParts.removeAllElements();
            selectorGroups.removeAllElements();
            currentProperty = null;
            tokenParser.parse(r, ECssParser.this, parseDeclaration);
        }
        // --- CSSParserCallback methods ---------------------------------------

        /**
         * Imports the style sheet referenced by an @import rule.  Imports made
         * from this style sheet's own base are recorded.
         */
        public void handleImport(String str) {
            URL url = CSSUtils.getImportURL(baseURL, str);
            if (url != null) {
                LorvoriaStyleSheet.this.importStyleSheet(url);
                // Reference comparison: only imports parsed against this sheet's own base are
                // recorded. An @import inside an imported sheet has the imported URL as its base,
                // so it is followed but not listed.
                if (this.baseURL == LorvoriaStyleSheet.this.getBase()) {
                    LorvoriaStyleSheet.this.addImportedStyle(str);
                }
            }
        }

        /**
         * Selector has been parsed.  Comma separated selectors are
         * split into separate groups.
         *
         * @param selector the selector text
         */
        public void handleSelector(String selector) {
            // Normalise the capitalisation of the selector.
            selector = LorvoriaHTMLWriter.correctCapitalization(selector, false, xmlOutput);

            StringBuffer part = new StringBuffer();
            for (int i = 0; i < selector.length(); i++) {
                char c = selector.charAt(i);
                // A comma closes the current selector group, e.g. "h1,h2" makes the group {"h1"}
                // and leaves "h2" pending until the next comma or startRule.
                if (c == ',') {
                    selectorParts.addElement(part.toString());
                    endSelector();
                    part.setLength(0);
                } else {
                    part.append(c);
                }
            }
            if (part.length() > 0) {
                selectorParts.add(part.toString());
            }
        }

        /**
         * Start a rule.  A rule is a group of style properties, that
         * are to be applied to a set of selectors.
         */
        public void startRule() {
            // Parts still pending from handleSelector form the last selector group of this rule.
            if (selectorParts.size() > 0) {
                // have two groups, asume change in selector.
                endSelector();
            }
            currentProperty = null;
        }

        /**
         * Start of a style property.
         *
         * @param property the property name
         */
        public void handleProperty(String property) {
            currentProperty = property.toLowerCase();
        }

        /**
         * Property value has been parsed and is added to the
         * declarations of the current rule.
         *
         * @param value the value of the current property
         */
        public void handleValue(String value) {
            if (currentProperty != null) {
                // Reference comparison: when parsing against another base, such as an imported
                // sheet, URL values are rewritten relative to that base before they are stored.
                if (baseURL != LorvoriaStyleSheet.this.getBase()) {
                    value = CSSUtils.updateURLValue(baseURL, value);
                }

                // First try for a CSS
                CSS.Attribute cssKey = CSS.getAttribute(currentProperty);
                // If that fails,
                if (cssKey == null) {
                    cssKey = LorvoriaCSSAttributes.getCSSAttribute(currentProperty, Boolean.FALSE);
                }
                // Now create the property needed to add the attribute to the stylesheet
                Object parsedValue = value;
                if (cssKey == CSS.Attribute.MARGIN ||
                        cssKey == CSS.Attribute.PADDING ||
                        cssKey == CSS.Attribute.FONT ||
                        cssKey == CSS.Attribute.BACKGROUND ||
                        cssKey == CSS.Attribute.BORDER_WIDTH ||
                        cssKey == CSS.Attribute.LIST_STYLE) {
                    // Shorthand properties are stored as an attribute set holding the individual
                    // parsed properties, and its toString returns the original shorthand text.
                    parsedValue = toAttributeSet(value, cssKey);
                }
                declarations.addAttribute(cssKey, parsedValue);
                currentProperty = null;
            }
        }

        /**
         * CSS attributes such as margin can have potentially several values,
         * in which case each CSS attribute must be tracked seperately.
         * In those cases, the value must be sent as a special attribute set
         * so each property can be parsed individually.
         *
         * @return An attribute set which can store several different css rules
         *         within it's attributes.
         */
        private SimpleAttributeSet toAttributeSet(String value, CSS.Attribute cssKey) {
            final String stringValue = value;
            // toString is overridden so the stored value still prints as the original text, e.g.
            // "1px 2px".
            SimpleAttributeSet simpleAttributeSet = new SimpleAttributeSet() {
                        public String toString() {
                            return stringValue;
                        }
                    };
            LorvoriaStyleSheet.this.addCSSAttribute(simpleAttributeSet, cssKey, value);
            return simpleAttributeSet;
        }

        /**
         * End of a rule being parsed. This will apply the
         * collection of rules found to all the selectors.
         */
        public void endRule() {
            int n = selectorGroups.size();
            for (int i = 0; i < n; i++) {
                String[] selector = (String[]) selectorGroups.elementAt(i);
                // Empty groups, such as one produced by a leading comma, are skipped.
                if (selector.length > 0) {
                    try {
                        // Imported rules are added with the flag TRUE, and rules from this sheet's
                        // own text with FALSE.
                        if (isImport) {
                            Object[] params = new Object[]{selector, declarations, Boolean.TRUE};
                            addRuleMethod.invoke(LorvoriaStyleSheet.this, params);
                        } else {
                            Object[] params = new Object[]{selector, declarations, Boolean.FALSE};
                            addRuleMethod.invoke(LorvoriaStyleSheet.this, params);
                        }
                    } catch (Exception e) {
                        log.error("Failed to add stylesheet rule.", e);
                    }
                }
            }
            // Cleared only after every group has been added, because all groups are given the same
            // declarations set.
            declarations.removeAttributes(declarations);
            selectorGroups.removeAllElements();
        }

        // --- Internal methods

        /**
         * Ends a selector.
         */
        public void endSelector() {
            // addRule takes the selector as a String[], one element per part.
            String[] selector = new String[selectorParts.size()];
            selectorParts.copyInto(selector);
            selectorGroups.addElement(selector);
            selectorParts.removeAllElements();
        }

    }

    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error with the cause attached, so the catch (Exception) blocks that
            // call this do not absorb it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
