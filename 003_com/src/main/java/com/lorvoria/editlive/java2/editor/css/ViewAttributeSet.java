/*
 * Builds the attribute set that a view uses to render one HTML element. The constructor collects a
 * list of attribute sets and hands it to the muxing superclass through setMuxList; the list holds
 * link rules, the element's HTML attributes translated to CSS, expanded shorthand properties, tag
 * rules and table-cell padding. Lookups go through getAttribute. It maps a few StyleConstants keys
 * to CSS keys and defers to the resolve parent (the parent element's attribute set, fetched lazily
 * and cached) when a value is "inherit" or an inherited property is absent. It then converts the
 * value it finds into the type callers expect. Font sizes resolve to doubles by walking up the
 * parent chain, with relative units scaled against the parent's size and the static
 * _defaultFontSize as the fallback at the root.
 */
package com.lorvoria.editlive.java2.editor.css;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.ElementUtils;
import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.MuxingAttributeSet;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class ViewAttributeSet extends MuxingAttributeSet{

    /**
     * Used only for debug messages about font-size strings that cannot be parsed.
     */
    private static final Log logger = LogFactory.getLog(ViewAttributeSet.class);
    private final LorvoriaStyleSheet styleSheet;
    /**
     * Stays null when the constructor received a null element; getResolveParent then returns null,
     * and no mux list is set.
     */
    Element element;
    /**
     * Scratch set reused by convertCssValue and created on first use; each conversion writes its
     * key into it, replacing any earlier value for that key.
     */
    private SimpleAttributeSet cssAttributes;
    /*place holder for the default font size*/
    public static double _defaultFontSize = -1;
    /**
     * Each row is {exclusive upper bound of the base size, factor}; scaleBySizeMappings uses the
     * first row whose bound exceeds the base, e.g. base 16 skips 11, 13 and 15, stops at 17 and
     * gives 16 * .81 = 12.96.
     */
    private static final double smallerSizeMappings[][] =  {{11, .86},
                                                            {13, .81},
                                                            {15, .76},
                                                            {17, .81},
                                                            {21, .84},
                                                            {24, .77},
                                                            {25, .78},
                                                            {40, .74},
                                                            {50, .70},
                                                            {Double.MAX_VALUE, .66}};

    /**
     * Same row layout as smallerSizeMappings; base 16 first falls below 17, so "larger" gives 16 *
     * 1.1 = 17.6.
     */
    private static final double largerSizeMappings[][] = {{10, 1.1},
                                                         {12, 1.2},
                                                         {15, 1.16},
                                                         {17, 1.1},
                                                         {18, 1.23},
                                                         {20, 1.3},
                                                         {21, 1.35},
                                                         {26, 1.3},
                                                         {28, 1.38},
                                                         {31, 1.41},
                                                         {32, 1.48},
                                                         {Double.MAX_VALUE, 1.5}};

    /**
     * Cache for getResolveParent; stays null until a parent element's set has been looked up.
     */
    private ViewAttributeSet resolveParent;
    /**
     * Width and height values go through normalizeValue, which resolves px and em before
     * conversion.
     */
    private static final List sizeAttributes =
            Arrays.asList(new Object[]{
                CSS.Attribute.WIDTH, CSS.Attribute.HEIGHT
            });

    /**
     * For these keys convertCssValue returns null rather than the raw string when the style sheet
     * cannot convert the value.
     */
    private static final List boxAndColorAttributes =
            Arrays.asList(new Object[]{CSS.Attribute.MARGIN_LEFT, CSS.Attribute.MARGIN_RIGHT,
                                      CSS.Attribute.MARGIN_TOP, CSS.Attribute.MARGIN_BOTTOM,
                                      CSS.Attribute.PADDING_LEFT, CSS.Attribute.PADDING_RIGHT,
                                      CSS.Attribute.PADDING_TOP, CSS.Attribute.PADDING_BOTTOM,
                                      CSS.Attribute.FONT_WEIGHT, CSS.Attribute.COLOR, CSS.Attribute.BACKGROUND_COLOR
                                  });


    /**
     * With a null element only the style sheet is stored and no mux list is set. Otherwise sets
     * are appended in this order: for an anchor with href, the a:link rule, the A tag rule and the
     * blue underline default; then the expanded shorthands of the translated HTML attributes
     * followed by those attributes; for leaves, a rule for each HTML.Tag key; finally the
     * element's own tag rule and its cell padding.
     */
    public ViewAttributeSet(LorvoriaStyleSheet lorvoriaStyleSheet, Element elem){
        styleSheet = lorvoriaStyleSheet;
        if(elem==null) return;
        // Runs once per JVM for the first element seen; later style sheets do not change the
        // shared value.
        if(_defaultFontSize < 0) {
            /*computed lazily since it depends on the style sheet's default font size*/
            _defaultFontSize = parseFontSize(styleSheet.getDefaultFontSize());
        }

        element = elem;
        List cascadingStyles = new LinkedList();
        AttributeSet elementAttributes = elem.getAttributes();
        // The cast assumes the translated set is mutable, because extractCellPadding edits it in
        // place.
        MutableAttributeSet htmlAttr = (MutableAttributeSet)styleSheet.translateHTMLToCSS( elementAttributes );
        // Must run before addShorthandStyles reads PADDING from htmlAttr, so that the padding
        // entries in htmlAttr are already replaced by the element's own values or removed.
        SimpleAttributeSet cellPaddingAttrs = extractCellPadding(elementAttributes, htmlAttr);

        // Swing stores anchor attributes on content elements as a nested set under the HTML.Tag.A
        // key, so this is null for text that is not inside a link.
        AttributeSet aTagAttributes =
                (AttributeSet) elementAttributes.getAttribute(HTML.Tag.A);
        if( aTagAttributes != null && aTagAttributes.isDefined(HTML.Attribute.HREF) ) {
            addLinkStyle(cascadingStyles, aTagAttributes);
            addTagRule(HTML.Tag.A, elem, cascadingStyles);

            // Set the default link style - underline and color blue.
            addLinkDecoration(cascadingStyles);
        }

        // An empty translation adds nothing to the list, including no shorthand expansions.
        if (htmlAttr.getAttributeCount() != 0){
            addShorthandStyles(cascadingStyles, htmlAttr);
            cascadingStyles.add(htmlAttr);
        }

        // Leaf elements carry character-level tags as attribute keys; each such key contributes
        // its tag rule.
        if( elem.isLeaf() ) {
            Enumeration keys = elementAttributes.getAttributeNames();
            while( keys.hasMoreElements() ) {
                Object key = keys.nextElement();
                if( key instanceof HTML.Tag ) addTagRule((HTML.Tag)key, elem, cascadingStyles);
            }
        }
        if(elementAttributes.isDefined(HTML.Attribute.CLASS)){
            // we have a class. apply the tag rule first, then the padding.
            addTagRule(ElementUtils.getTag(elementAttributes), elem, cascadingStyles );
            addCellPadding(elem, cascadingStyles, cellPaddingAttrs);
        } else {
            // we don't have a class. apply the padding first, then the tag rule.
            addCellPadding(elem, cascadingStyles, cellPaddingAttrs);
            addTagRule(ElementUtils.getTag(elementAttributes), elem, cascadingStyles );
        }
        // The list must be complete before this call; nothing is added to it afterwards.
        setMuxList(cascadingStyles);
    }

    /**
     * Appended after the a:link rule and the A tag rule, so it is the last of the three
     * link-related sets in the list.
     */
    private void addLinkDecoration(List cascadingStyles) {
        SimpleAttributeSet aStyles = new SimpleAttributeSet();
        styleSheet.addCSSAttribute(aStyles, CSS.Attribute.COLOR, "blue");
        styleSheet.addCSSAttribute(aStyles, CSS.Attribute.TEXT_DECORATION, "underline");
        cascadingStyles.add(aStyles);
    }

    /**
     * Returns null when the element has no CELLPADDING. Otherwise each translated per-side padding
     * value is moved out of htmlAttr into the returned set, and htmlAttr keeps the element's own
     * value for that side if it defines one. Example: cellpadding translated to padding-top 4 with
     * no padding-top on the element leaves htmlAttr without padding-top and the returned set
     * holding it.
     */
    private SimpleAttributeSet extractCellPadding(AttributeSet elementAttributes, MutableAttributeSet htmlAttr) {
        Object cellPadding = elementAttributes.getAttribute(HTML.Attribute.CELLPADDING);
        SimpleAttributeSet cellPaddingAttrs = null;
        if(cellPadding != null) {
            // The PADDING shorthand is replaced or removed like the sides, but its old value is
            // discarded rather than kept.
            replaceAttributeWithElementValue(elementAttributes, htmlAttr, CSS.Attribute.PADDING);
            cellPaddingAttrs = new SimpleAttributeSet();
            applyPaddingSide(elementAttributes, htmlAttr, CSS.Attribute.PADDING_TOP, cellPaddingAttrs);
            applyPaddingSide(elementAttributes, htmlAttr, CSS.Attribute.PADDING_RIGHT, cellPaddingAttrs);
            applyPaddingSide(elementAttributes, htmlAttr, CSS.Attribute.PADDING_BOTTOM, cellPaddingAttrs);
            applyPaddingSide(elementAttributes, htmlAttr, CSS.Attribute.PADDING_LEFT, cellPaddingAttrs);
        }
        return cellPaddingAttrs;
    }

    /**
     * A side that htmlAttr did not define yields null and is left out of cellPaddingAttrs.
     */
    private void applyPaddingSide(AttributeSet elementAttributes, MutableAttributeSet htmlAttr, CSS.Attribute attribute, SimpleAttributeSet cellPaddingAttrs) {
        Object value = replaceAttributeWithElementValue(elementAttributes, htmlAttr, attribute);
        putIfNotNull(cellPaddingAttrs, attribute, value);
    }

    /**
     * Cell padding only applies to table cells; for any other element the extracted values are
     * dropped.
     */
    private void addCellPadding(Element elem, List muxList, AttributeSet cellPaddingAttrs) {
        if(cellPaddingAttrs != null && ElementUtils.isATableCell(elem)) {
            muxList.add(cellPaddingAttrs);
        }
    }

    private void putIfNotNull(SimpleAttributeSet attributeSet, CSS.Attribute attribute, Object value) {
        if(value != null) {
            attributeSet.addAttribute(attribute, value);
        }
    }

    /** This will take the
     * attribute that has the specified name and replace it's value in the htmlAttr attribute set with its value from
     * the elementAttributes attribute set. It will then return the removed attribute from the htmlAttr attribute set
     * */
    public static Object replaceAttributeWithElementValue(AttributeSet elementAttributes, MutableAttributeSet htmlAttr, CSS.Attribute attribute) {
        // Captured before removal so the caller gets the translated value; null when htmlAttr had
        // no such key. isDefined checks only the element's own attributes, not resolved parents.
        Object badAttribute = htmlAttr.getAttribute(attribute);
        htmlAttr.removeAttribute(attribute);
        if(elementAttributes.isDefined(attribute)){
            Object elemPadding = elementAttributes.getAttribute(attribute);
            htmlAttr.addAttribute(attribute, elemPadding);
        }
        return badAttribute;
    }

    /**
     * Get the link style (likely <code>a.foo:link</code>) of <code>attr</code>
     * if one exists.
     * @param muxList the list this method adds attribute sets to.
     * @param attr the attribute set to search for a "class".
     */
    private void addLinkStyle(List muxList, AttributeSet attr) {
        // Builds "a:link", or "a.<class>:link" when a class is present, e.g. class nav gives
        // "a.nav:link".
        StringBuffer linkStyleName = new StringBuffer();
        // Get the 'a' part first - "a".
        linkStyleName.append("a");

        // Now get the "class" attribute.
        if( attr.isDefined(HTML.Attribute.CLASS) ) {
            linkStyleName.append(".");
            linkStyleName.append((String)attr.getAttribute(HTML.Attribute.CLASS));
        }

        // Finally, the ":link" part.
        linkStyleName.append(":link");

        // Now see if anything with that name has been defined.
        Style aLinkStyle = styleSheet.getRule(linkStyleName.toString());
        // getRule alone is not enough: the style is used only when its name is exactly the
        // selector that was built.
        if (isLinkStyle(aLinkStyle, linkStyleName.toString())){
                muxList.add(aLinkStyle);
        }
    }

    /**
     * True only for a non-null style whose NameAttribute, as a string, equals linkStyleName.
     */
    private boolean isLinkStyle(Style aLinkStyle, String linkStyleName) {
        if (aLinkStyle != null){
            Object attribute = aLinkStyle.getAttribute(StyleConstants.NameAttribute);
            if (attribute == null){ //the rule has no name
                return false;
            } else if (!linkStyleName.equals(attribute.toString())){
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }

    /**
     * The expanded shorthand sets are appended before the rule itself; a tag with no rule adds
     * nothing.
     */
    private void addTagRule(HTML.Tag tag, Element elem, List muxList){
        AttributeSet cssRule = styleSheet.getRule(tag, elem);
        if( cssRule != null ) {
            addShorthandStyles(muxList, cssRule);
            muxList.add(cssRule);
        }
    }

    /**
     * Covers six shorthand properties; each one present in source adds one expanded set, so source
     * may contribute from zero to six sets.
     */
    private void addShorthandStyles(List muxList, AttributeSet source) {
        addExpandedStyle(source, CSS.Attribute.MARGIN, muxList);
        addExpandedStyle(source, CSS.Attribute.PADDING, muxList);
        addExpandedStyle(source, CSS.Attribute.FONT, muxList);
        addExpandedStyle(source, CSS.Attribute.BACKGROUND, muxList);
        addExpandedStyle(source, CSS.Attribute.BORDER_WIDTH, muxList);
        addExpandedStyle(source, CSS.Attribute.LIST_STYLE, muxList);
    }

    /**
     * A value that is already an AttributeSet is used as is; any other value is re-parsed from its
     * string form through the style sheet into a new set. An absent key adds nothing.
     */
    private void addExpandedStyle(AttributeSet source, CSS.Attribute key, List muxList) {
        Object value = source.getAttribute(key);
        if (value != null){
            AttributeSet expandedSet;
            if(value instanceof AttributeSet){
                expandedSet = (AttributeSet)value;
            } else {
                SimpleAttributeSet simpleAttributeSet = new SimpleAttributeSet();
                styleSheet.addCSSAttribute(simpleAttributeSet, key, value.toString());
                expandedSet = simpleAttributeSet;
            }
            muxList.add(expandedSet);
        }
    }

    //returns the raw value for the key, looked up in the parent when inherited
    public Object getLiteralValue(Object key) {
        // Unlike getAttribute, applies no key mapping or value conversion.
        Object retValue = super.getAttribute( key );

        // If the value is explicitly set to inherit from the parent.
        if (shouldInherit(key, retValue) && (getResolveParent() != null)) {
            return ((ViewAttributeSet) getResolveParent() )
                    .getLiteralValue(key);
        }
        return retValue;
    }

    /**
     * The result is taken from the nearest ancestor, self included, that defines FONT_SIZE other
     * than "inherit", and falls back to _defaultFontSize at the root.
     */
    public double getFontSizeAsDouble() {
        Object retValue = super.getAttribute(CSS.Attribute.FONT_SIZE);
        // An absent FONT_SIZE counts as inherited when CSS reports font-size as an inherited
        // property, so elements without their own size take the parent's.
        if(shouldInherit(CSS.Attribute.FONT_SIZE, retValue)){
            ViewAttributeSet parent = (ViewAttributeSet) getResolveParent();
            if(parent != null){
                return parent.getFontSizeAsDouble();
            }
        }
        if (retValue != null){
            return parseFontSize(retValue);
        } else { //return the _defaultFontSize
            return _defaultFontSize;
        }
    }

    //accepts either StyleConstants constants or CSS.Attribute objects as keys;
    //inherited values are looked up in the resolve parent
    public Object getAttribute(Object key) {


            // The caller's key is kept so that the parent lookup repeats the same mapping and the
            // result is converted to the format the caller asked for.
            Object origKey = key;

            if( key == StyleConstants.Foreground )
                key = CSS.Attribute.COLOR;
            else if( key == StyleConstants.Background )
                key = CSS.Attribute.BACKGROUND_COLOR;
            else if( key == StyleConstants.Alignment )
                key = CSS.Attribute.TEXT_ALIGN;

            Object retValue = super.getAttribute( key );

            //if the value is explicitly set to inherit
            //from the parent or if the value is not explicitly set
            //and the attribute inherits from the parent then check for the attribute in the parent
            if (shouldInherit(key, retValue) && (getResolveParent() != null) ){
                // Passes origKey, not the mapped key, so a StyleConstants request still returns a
                // converted color or alignment from the ancestor.
                return ((ViewAttributeSet) getResolveParent())
                        .getAttribute( origKey );
            }

            // if value has been found, convert it to the expected format...
            if( retValue != null ) {

                if( origKey == StyleConstants.Foreground ||
                    origKey == StyleConstants.Background ) {
                    // Color values requested through StyleConstants keys are handed to
                    // EColorValue.parseCSSValue instead of the style sheet.
                    return EColorValue.parseCSSValue(retValue);

                } else if( origKey == StyleConstants.Alignment ) {
                    // Only right, center and justify are recognised, case-insensitively; left and
                    // any other value give ALIGN_LEFT.
                    if( retValue.toString().equalsIgnoreCase("right") )
                        return new Integer(StyleConstants.ALIGN_RIGHT);
                    if( retValue.toString().equalsIgnoreCase("center") )
                        return new Integer(StyleConstants.ALIGN_CENTER);
                    if( retValue.toString().equalsIgnoreCase("justify") )
                        return new Integer(StyleConstants.ALIGN_JUSTIFIED);
                    return new Integer(StyleConstants.ALIGN_LEFT);
                } else if(key == CSS.Attribute.FONT_SIZE) {
                    // The size is rounded up and re-expressed in points, e.g. "16px" parses to
                    // 16.0, becomes 16 and is converted as "16pt".
                    double v = parseFontSize(retValue);
                    int val = (int)Math.ceil(v);
                    retValue = convertCssValue(key, val + "pt");
                } else if(isSizeAttribute(key)) {
                    //for width and height
                    retValue = normalizeValue(key, retValue);
                } else {
                    //for all other attributes
                    retValue = convertCssValue(key, retValue);
                }
            }

            return retValue;
    }

    /**
     * A missing value inherits only for CSS keys whose property is inherited; a present value
     * inherits only when it is the string "inherit", in any case.
     */
    private boolean shouldInherit(Object key, Object retValue) {
        if (retValue == null){
            if (key instanceof CSS.Attribute && isInheritedAttribute((CSS.Attribute)key)){
                return true;
            } else {
                return false;
            }
        } else {
            return "inherit".equalsIgnoreCase(retValue.toString());
        }
    }

    /**
     * Delegates to CSS.Attribute.isInherited, except that color is never inherited by an HR
     * element.
     */
    private boolean isInheritedAttribute(CSS.Attribute css) {
        if(css == CSS.Attribute.COLOR){
            //an HR does not inherit its color
            if(ElementUtils.getTag(element) == HTML.Tag.HR){
                return false;
            }
        }
        return css.isInherited();
    }

    /**
     * Strips a px suffix and turns em into a whole number using this element's own font size, e.g.
     * "2em" at size 16 gives "32". Other units are passed through unchanged, and a result the
     * style sheet leaves as a String becomes null.
     */
    private Object normalizeValue(Object key, Object retValue) {
        String thisValueAsString = retValue.toString().trim().toLowerCase();
        if (thisValueAsString.endsWith("px")){
            thisValueAsString = thisValueAsString.substring(0, thisValueAsString.length() - "px".length());
        } else if (thisValueAsString.endsWith("em")){
            double baseValue = getBaseFontSize(key);
            final double em = Double.parseDouble(thisValueAsString.substring(0,
                                                                             thisValueAsString.length() - "em".length()));
            thisValueAsString = Integer.toString((int)Math.ceil(em * baseValue));
        }

        retValue = convertCssValue(key, thisValueAsString);

        if (retValue instanceof String){
            /*an unconverted string is not a usable size value*/
            return null;
        }
        return retValue;
    }

    /**
     * StyleConstants keys are returned unchanged; every other key is cast to CSS.Attribute and
     * converted through the style sheet, whose stored result wins when present.
     */
    private Object convertCssValue(Object key, Object thisValue){
        if(!(key instanceof StyleConstants)) {
            if (cssAttributes == null){
                cssAttributes = new SimpleAttributeSet();
            }
            styleSheet.addCSSAttribute(cssAttributes, (CSS.Attribute) key, thisValue.toString());
            Object retValue = cssAttributes.getAttribute(key);
            if (retValue != null){
                return retValue;
            }
            // Outside the box and color list, an unconverted value is returned as given.
            if (isBoxOrColorAttribute(key) && thisValue instanceof String) {
                // the style sheet could not convert the string, so it is not a usable value
                return null;
            }
        }
        return thisValue;
    }

    private boolean isBoxOrColorAttribute(Object key) {
        return boxAndColorAttributes.contains(key);
    }

    private boolean isSizeAttribute(Object key) {
        return sizeAttributes.contains(key);
    }

    public int getFontSize(){
        // Rounds up, so a computed 12.2 becomes 13.
        return (int)Math.ceil(getFontSizeAsDouble());
    }

    /**
     * A null size is read as "12pt", giving 15.6. Points are multiplied by 1.3, e.g. 10pt gives
     * 13.0. Pixels are rounded, so 12.6px gives 13. Percentages, em and ex scale the parent's
     * size, e.g. 150% of a parent at 16 gives 24. Keywords map through htmlSizeToPoints or the
     * larger/smaller tables. Any parse failure keeps _defaultFontSize.
     */
    double parseFontSize(Object oSize) {
        String sSize;
        if (oSize == null)
            sSize = "12pt";
        else
            sSize = oSize.toString().trim().toLowerCase();

        // Starting value is the fallback returned when the string cannot be parsed.
        double iFontSize = _defaultFontSize;
        try {
            if( sSize.endsWith("pt") ) {
                final double iSize = Double.parseDouble(sSize.substring(0, sSize.length() - 2));
                //points are scaled up by 1.3
                iFontSize =  iSize * 1.3;
            }
            else if( sSize.endsWith("px") ) {
                final double iSize = Double.parseDouble(sSize.substring(0, sSize.length() - 2));
                //rounds the font-size in pixels to the nearest integer
                iFontSize = Math.round(iSize);
            }
            else if( sSize.endsWith("%") ) {
                // The percentage is turned into a factor first, so "80%" becomes 0.8 before
                // scaling.
                double iSize = Double.parseDouble(sSize.substring(0, sSize.length() -1))/100;
                iFontSize = scaleFontSize(iSize);
            }
            else if( sSize.endsWith("ex") || sSize.endsWith("em")) {
                // ex is treated exactly like em: a multiple of the parent's size.
                final double iSize = Double.parseDouble(sSize.substring(0, sSize.length() -2 ));
                iFontSize = scaleFontSize(iSize);
            }
            else {
                    //Convert the CSS size keywords to points
                    if( sSize.equals("xx-small") ) {
                        iFontSize = htmlSizeToPoints(1);
                    }
                    else if( sSize.equals("x-small") ) {
                        iFontSize = htmlSizeToPoints(2);
                    }
                    else if( sSize.equals("small") ) {
                        iFontSize = htmlSizeToPoints(3);
                    }
                    else if( sSize.equals("medium") ) {
                        iFontSize = htmlSizeToPoints(4);
                    }
                    else if( sSize.equals("large") ) {
                        iFontSize = htmlSizeToPoints(5);
                    }
                    else if( sSize.equals("x-large") ) {
                        iFontSize = htmlSizeToPoints(6);
                    }
                    else if( sSize.equals("xx-large") ) {
                        iFontSize = htmlSizeToPoints(7);
                    }
                    else if( sSize.equals("larger") ) {
                        iFontSize = getLarger();
                    }
                    else if( sSize.equals("smaller") ) {
                        iFontSize = getSmaller();
                    }
                    else {
                        //Most font-size values are numeric
                        Object styleConstant = getAttribute(StyleConstants.FontSize);
                        // When both size keys are defined and differ from the input, the number is
                        // read as an HTML size, e.g. "5" gives 18; otherwise it is a plain number,
                        // e.g. "14" gives 14.0.
                        if (isDefined(CSS.Attribute.FONT_SIZE) && isDefined(StyleConstants.FontSize) && styleConstant != null
                                && styleConstant.toString() != null && oSize != null && !styleConstant.toString().equals(oSize.toString())){
                            //the CSS font size and the style constant font size are both set but differ;
                            //treat the value as an HTML font size
                            iFontSize  = parseNumericFontSize(sSize);
                        } else {
                            iFontSize = Double.parseDouble(sSize);
                        }
                    }
            }
        }
        catch( NumberFormatException e ) {
            // Invalid input is not rethrown; only a debug message is logged, and the fallback is
            // returned.
            if(logger.isDebugEnabled()){
                logger.debug("Invalid font size: " + sSize + ".  This style attribute will be ignored. ");
            }
        }
        return iFontSize;
    }

    /**
     * Example: a factor of 1.5 with a parent size of 16 gives 24.
     */
    private double scaleFontSize(double iSize) {
        double baseSize = getBaseFontSize(CSS.Attribute.FONT_SIZE);
        return baseSize * iSize;
    }

    /**
     * For FONT_SIZE the base is the parent's size, or _defaultFontSize at the root. For any other
     * key it is this element's own font size, so em lengths such as widths follow the element's
     * own text size.
     */
    private double getBaseFontSize(Object key) {
        double baseValue = _defaultFontSize;
        if (key == CSS.Attribute.FONT_SIZE){
            //a font size is relative to the parent's; without a parent the default is used
            ViewAttributeSet parent = (ViewAttributeSet) getResolveParent();
            if (parent != null){
                return parent.getFontSizeAsDouble();
            }
        } else {
            baseValue = getFontSizeAsDouble();
        }
        return baseValue;
    }

    /**
     * Only integers are accepted; a value such as "2.5" logs at debug level and falls back to
     * _defaultFontSize.
     */
    double parseNumericFontSize(String sSize) {
        double pointSize;
        try {
            pointSize= htmlSizeToPoints(Integer.parseInt(sSize));
        } catch (NumberFormatException e) {
            if(logger.isDebugEnabled()){
                logger.debug("Couldn't parse size: " + sSize);
            }
            pointSize = _defaultFontSize;
        }
        return pointSize;
    }

    /**
     * Out-of-range sizes are clamped first, so 0 maps like 1, to 9, and 9 maps like 7, to 32.
     */
    int htmlSizeToPoints(int iSize) {
        if (iSize < 1)
            iSize = 1;
        else if (iSize > 7)
            iSize = 7;

        switch (iSize) {
            case 1:
                return 9;
            case 2:
                return 10;
            case 3:
                return 13;
            case 4:
                return 16;
            case 5:
                return 18;
            case 6:
                return 24;
            case 7:
                return 32;
        }
        return 16;
    }

    /**
     * The result is relative to the parent's size, or to the default at the root.
     */
    public double getSmaller() {
        return scaleBySizeMappings(smallerSizeMappings);
    }

    public double getLarger() {
        return scaleBySizeMappings(largerSizeMappings);
    }

    /**
     * Scans the rows in ascending bound order; because the last bound is Double.MAX_VALUE, any
     * finite base matches a row.
     */
    private double scaleBySizeMappings(double[][] sizeMappings) {
        double baseSize = getBaseFontSize(CSS.Attribute.FONT_SIZE);
        for(int i=0; i< sizeMappings.length; i++){
            if(baseSize < sizeMappings[i][0]){
                return baseSize * sizeMappings[i][1];
            }
        }
        return baseSize * sizeMappings[sizeMappings.length -1][1];
    }

    /**
     * Once a parent set is found it is cached. A root element gets null, and so does an instance
     * built with a null element. The field type requires the style sheet to return a
     * ViewAttributeSet, which is what the casts in the lookup methods rely on.
     */
    public AttributeSet getResolveParent() {
        if( resolveParent != null )
            return resolveParent;
        if( element == null )
            return null;
        Element parent = element.getParentElement();
        if( parent != null ) {
            resolveParent = styleSheet.getStyleAttributesFor(parent);
        }else{
            resolveParent = null;
        }
        return resolveParent;
    }

    public String toString() {
        return "ViewAttributeSet for " + element;
    }

}
