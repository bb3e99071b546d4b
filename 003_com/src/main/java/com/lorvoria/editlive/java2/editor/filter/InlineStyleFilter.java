/*
 * Turns CSS rules into inline style attributes in an HTML string. filter parses the style sheet
 * text with ECSSParser, which passes selectors, properties and values to a Callback that groups
 * them into Rule objects. The Callback then returns one rule per selector, with class rules first.
 * Each rule is applied to the HTML with regular expressions: a class selector replaces a matching
 * class attribute with a style attribute, and a plain tag selector adds its declarations to every
 * tag of that name. The outputXHTML flag decides only whether selectors keep their case.
 */
package com.lorvoria.editlive.java2.editor.filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.editor.css.ECSSParser;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InlineStyleFilter {

    private static final Log log = LogFactory.getLog("com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet");
    /**
     * filter replaces this with a fresh Callback on each call, so rules from an earlier style
     * sheet never carry over.
     */
    private Callback callback;

    /**
     * When false, selectors are lowercased as they are stored, so only lowercase tag and class
     * names in the HTML match, because the patterns are case-sensitive.
     */
    boolean outputXHTML;

    public InlineStyleFilter(boolean outputXHTML) {
        this.outputXHTML = outputXHTML;
        this.callback = new Callback();
    }

    Callback getCallback() { return this.callback; }

    /**
     * Each rewrite works on the output of the one before. If parsing or a rewrite throws, the
     * error is logged and the HTML as converted up to that point is returned, so a style sheet
     * that fails to parse leaves the HTML unchanged.
     */
    public String filter(String styles, String html) {
        try {
            // first, parse the styles into a rule list
            ECSSParser parser = new ECSSParser();
            this.callback = new Callback();
            parser.parse(new StringReader(styles), getCallback(), false);
            // Class rules come first, so a tag rule applied later finds the style attribute a
            // class rule wrote and puts its own declarations in front. For example, .a {color:
            // red} and p {color: blue} turn <p class="a"> into <p style="color: red; "> and then
            // into <p style="color: blue; color: red; ">, where the later class declaration wins.
            LinkedList rules = getCallback().getRules();

            // next, do the conversions on the html
            for (Iterator i = rules.iterator(); i.hasNext(); ) {
                Rule rule = (Rule) i.next();
                for (Iterator j = rule.getSelectors().iterator(); j.hasNext(); ) {
                    String selector = (String) j.next();
                    if (selector.startsWith(".")) {
                        // if a rule of the form: .stylename
                        // change class="stylename" to style="rule"
                        String sClass = selector.substring(1);
                        // The backreference makes the closing quote match the opening one. Only a
                        // class attribute whose whole value is the class name matches, so class="a
                        // b" is left alone. The replacement applies in tags of any name.
                        Pattern p = Pattern.compile("class=([\"'])" + Pattern.quote(sClass) + "\\1");
                        Matcher m = p.matcher(html);
                        if (m.find()) {
                            html = m.replaceAll(Matcher.quoteReplacement("style=\"" + rule.getDeclarations()
                                + "\""));
                        }
                    } else if (selector.indexOf('.') > 0) {
                        // if a rule of the form: tag.stylename
                        // change <tag class="stylename" ... >
                        //     to <tag style="rule" ... >
                        String sTag = selector.substring(0, selector.indexOf('.'));
                        String sClass = selector.substring(selector.indexOf('.') + 1);
                        StringBuffer sb = new StringBuffer();
                        // The space after the tag name keeps a p rule from matching <pre>. The
                        // class attribute may sit anywhere inside the start tag.
                        Pattern p = Pattern.compile("<" + Pattern.quote(sTag) + " [^>]*class=([\"'])"
                            + Pattern.quote(sClass) + "\\1[^>]*>");
                        Matcher m = p.matcher(html);
                        Pattern p2 = Pattern.compile("class=([\"'])" + Pattern.quote(sClass) + "\\1");
                        String tag;
                        while (m.find()) {
                            // replace the class element with the new style
                            Matcher m2 = p2.matcher(m.group());
                            // Only the first matching class attribute inside the tag is rewritten,
                            // and the rest of the tag is copied as it was.
                            tag = m2.replaceFirst(Matcher.quoteReplacement("style=\"" + rule.getDeclarations()
                                + "\""));
                            // quoteReplacement stops any $ or backslash in the declarations from
                            // being read as a group reference.
                            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                        }
                        m.appendTail(sb);
                        html = sb.toString();
                    } else {
                        // if a rule of the form: tag
                        // change <tag ... > -> <tag ... style="rules">
                        //     and <tag> -> <tag style="rules">
                        String sTag = selector;
                        StringBuffer sb = new StringBuffer();
                        // Matches only start tags of this name that have attributes. A bare <tag>
                        // is handled by the second pass after this loop.
                        Pattern p = Pattern.compile("<" + Pattern.quote(sTag) + " [^>]*>");
                        Matcher m = p.matcher(html);
                        String tag;
                        while (m.find()) {
                            // Searching with the leading space means a name that ends in style,
                            // such as data-style, is not taken for the style attribute.
                            if (m.group().indexOf(" style=") > 0) {
                                // if style="exists..."
                                // prepend the rules to the existing style
                                tag = m.group();
                                int index = 0;
                                index = tag.indexOf(" style=") + " style=".length();
                                // Skipping the opening quote puts the declarations inside the
                                // value, ahead of what is already there: style="x" with "color:
                                // red; " becomes style="color: red; x".
                                if (tag.charAt(index) == '"'
                                || tag.charAt(index) == '\'') {
                                    index++;
                                }
                                if (index > -1) {
                                    tag = tag.substring(0, index)
                                        + rule.getDeclarations()
                                        + tag.substring(index);
                                    m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                                }
                            } else {
                                // tag does not have a style attribute
                                // generate replacement string
                                tag = m.group();
                                int end = tag.indexOf('>');
                                // The first > is the end of the match. For a self-closing tag the
                                // slash is dropped, trailing space is trimmed, and /> is put back
                                // after the style, so <br class="x" /> becomes <br class="x"
                                // style="..." />.
                                if (tag.charAt(end - 1) == '/') {
                                    tag = tag.substring(0, end - 1).trim() + " style=\"" + rule.getDeclarations() + "\" />";
                                } else {
                                    tag = tag.substring(0, end) + " style=\"" + rule.getDeclarations() + "\">";
                                }
                                m.appendReplacement(sb, Matcher.quoteReplacement(tag));
                            }
                        }
                        m.appendTail(sb);
                        html = sb.toString();
                        // handle form <tag>
                        p = Pattern.compile("<" + Pattern.quote(sTag) + ">");
                        m = p.matcher(html);
                        if (m.find()) {
                            html = m.replaceAll(Matcher.quoteReplacement("<" + sTag + " style=\""
                                + rule.getDeclarations() + "\">"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("Unable to parse styles for inline filtering.", e);
        }
        return html;
    }

    /**
     * Collects parser events into rules: selectors gather into the current rule until it gets a
     * declaration, and each value is added to the current rule under the last property seen.
     */
    class Callback implements ECSSParser.CSSParserCallback {

        LinkedList rules;
        Rule currentRule;
        /**
         * Set by handleProperty and read by each following handleValue, so a property with several
         * values adds one declaration per value.
         */
        String currentProperty;

        Callback() {
            this.currentProperty = "";
            this.rules = new LinkedList();
            this.currentRule = new Rule();
        }

        public void handleImport(String importString) {
            // ignore the import string
        }

        public void handleSelector(String selector) {
            // The selector is cut at its first comma, so "h1," from "h1, h2" is stored as "h1".
            if (selector.endsWith(",")) {
                selector = selector.substring(0, selector.indexOf(','));
            }
            // This compares references. It is false while declarations is still the "" literal set
            // in the Rule constructor, and true once addDeclaration has built a new string, so the
            // next selector starts a new rule. For "h1, h2 {color: red} p {...}", h1 and h2 share
            // one rule and p starts the next.
            if (this.currentRule.getDeclarations() != "") {
                this.currentRule = new Rule(selector);
                this.rules.add(this.currentRule);
            } else {
                // The first rule is put in the list only here, when its first selector arrives;
                // each later rule is added when it is made.
                if (this.rules.isEmpty()) {
                    this.rules.add(this.currentRule);
                }
                this.currentRule.addSelector(selector);
            }
        }

        public void startRule() {
            // ignore
        }

        public void handleProperty(String property) {
            this.currentProperty = property;
        }

        public void handleValue(String value) {
            this.currentRule.addDeclaration(this.currentProperty + ": "
                + value);
        }

        public void endRule() {
            // ignore
        }

        public LinkedList getRules() {
            // rules whose selector contains a class go to the front,
            // all others to the back
            LinkedList returnList = new LinkedList();
            for (Iterator iRule = this.rules.iterator(); iRule.hasNext(); ) {
                Rule parentRule = (Rule) iRule.next();
                // Class rules are added at the front, so they come out in reverse source order:
                // .a, .b, p gives .b, .a, p.
                if (parentRule.getSelectors().size() == 1) {
                    if (((String) parentRule.getSelectors().getFirst()).indexOf(
                        '.') > -1) {
                        returnList.addFirst(parentRule);
                    } else {
                        returnList.addLast(parentRule);
                    }
                } else {
                    // if the rule applies to more than one selector,
                    // split it into one rule per selector
                    for (Iterator iSelectors = parentRule.getSelectors()
                        .iterator(); iSelectors.hasNext(); ) {
                        // Each split rule gets the parent's declaration string. For example, "h1,
                        // .x {color: red}" puts .x at the front and h1 at the back, both with
                        // "color: red; ".
                        Rule rule = new Rule((String) iSelectors.next());
                        rule.setDeclarations(parentRule.getDeclarations());
                        if (((String) rule.getSelectors().getFirst())
                            .indexOf('.') > -1) {
                            returnList.addFirst(rule);
                        } else {
                            returnList.addLast(rule);
                        }
                    }
                }
            }
            return returnList;
        }

    }

    /**
     * One CSS rule: its selectors, and its declarations as a single string ready for a style
     * attribute.
     */
    class Rule {

        private LinkedList selectors;
        String declarations;

        Rule() {
            this.declarations = "";
            this.selectors = new LinkedList();
        }

        Rule(String name) {
            this();
            this.addSelector(name);
        }

        LinkedList getSelectors() {
            return selectors;
        }

        String getDeclarations() {
            return declarations;
        }

        void addSelector(String selector) {
            if (!outputXHTML) {
                this.selectors.add(selector.toLowerCase());
            } else {
                this.selectors.add(selector);
            }
        }

        void addDeclaration(String rule) {
            // Each declaration ends in "; ". For example, property "color" with value "red" gives
            // "color: red; ". A double quote is written &quot;, as the declarations go into a quoted
            // style attribute.
            this.declarations = this.declarations + rule.replace("\"", "&quot;") + "; ";
        }

        /**
         * Replaces the whole declaration string, as when a rule with several selectors is split.
         */
        void setDeclarations(String rule) {
            declarations = rule;
        }
    }
}
