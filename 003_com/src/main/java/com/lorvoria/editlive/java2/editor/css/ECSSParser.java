package com.lorvoria.editlive.java2.editor.css;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads CSS and tells a callback what it finds: @import rules, the simple selectors of each rule
 * (the last one of each comma-separated group but the last ends in a comma), and each
 * declaration's property and value (a font's quoted family names without their quotes).
 * Comments and the SGML comment marks around style text are skipped, as are other @ rules.
 */
public class ECSSParser {

    /** What the parser tells of the CSS it reads. */
    public interface CSSParserCallback {
        void handleImport(String importString);

        void handleSelector(String selector);

        /** The selectors of a rule are complete; its declarations follow. */
        void startRule();

        void handleProperty(String property);

        void handleValue(String value);

        void endRule();
    }

    private String text;
    private int pos;

    /**
     * Reads the CSS. With inRule set, the text is the declarations of one rule (as a style
     * attribute holds), and only properties and values are reported.
     */
    public void parse(Reader reader, CSSParserCallback callback, boolean inRule) throws IOException {
        StringBuffer buf = new StringBuffer();
        char[] chunk = new char[4096];
        int n;
        while ((n = reader.read(chunk)) > 0) {
            buf.append(chunk, 0, n);
        }
        text = stripComments(buf.toString());
        pos = 0;
        if (inRule) {
            parseDeclarations(callback, false);
            return;
        }
        while (skipSpace()) {
            char c = text.charAt(pos);
            if (c == '@') {
                parseAtRule(callback);
            } else if (c == '}' || c == ';') {
                pos++;
            } else {
                parseRule(callback);
            }
        }
    }

    private static String stripComments(String css) {
        StringBuffer out = new StringBuffer(css.length());
        int i = 0;
        while (i < css.length()) {
            if (css.startsWith("/*", i)) {
                int end = css.indexOf("*/", i + 2);
                i = end < 0 ? css.length() : end + 2;
                out.append(' ');
            } else if (css.startsWith("<!--", i)) {
                i += 4;
                out.append(' ');
            } else if (css.startsWith("-->", i)) {
                i += 3;
                out.append(' ');
            } else {
                out.append(css.charAt(i++));
            }
        }
        return out.toString();
    }

    /** @return false at the end of the text */
    private boolean skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        return pos < text.length();
    }

    private void parseAtRule(CSSParserCallback callback) {
        int start = pos + 1;
        int i = start;
        while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '-')) {
            i++;
        }
        String keyword = text.substring(start, i).toLowerCase();
        int semi = text.indexOf(';', i);
        int brace = text.indexOf('{', i);
        if (keyword.equals("import") && semi >= 0 && (brace < 0 || semi < brace)) {
            String address = text.substring(i, semi).trim();
            // A quoted address is handed on without its quotes.
            if (address.length() >= 2 && (address.charAt(0) == '"' || address.charAt(0) == '\'')
                    && address.charAt(address.length() - 1) == address.charAt(0)) {
                address = address.substring(1, address.length() - 1);
            }
            callback.handleImport(address);
            pos = semi + 1;
            return;
        }
        if (brace >= 0 && (semi < 0 || brace < semi)) {
            // Skip the whole block, braces balanced.
            int depth = 0;
            int j = brace;
            for (; j < text.length(); j++) {
                if (text.charAt(j) == '{') {
                    depth++;
                } else if (text.charAt(j) == '}') {
                    depth--;
                    if (depth == 0) {
                        break;
                    }
                }
            }
            pos = Math.min(text.length(), j + 1);
        } else {
            pos = semi < 0 ? text.length() : semi + 1;
        }
    }

    private void parseRule(CSSParserCallback callback) {
        int brace = text.indexOf('{', pos);
        if (brace < 0) {
            pos = text.length();
            return;
        }
        String selectors = text.substring(pos, brace);
        pos = brace + 1;
        String[] groups = selectors.split(",");
        for (int g = 0; g < groups.length; g++) {
            String group = groups[g].trim();
            if (group.length() == 0) {
                continue;
            }
            String[] parts = group.split("\\s+");
            for (int p = 0; p < parts.length; p++) {
                boolean endsGroup = p == parts.length - 1 && g < groups.length - 1;
                callback.handleSelector(endsGroup ? parts[p] + "," : parts[p]);
            }
        }
        callback.startRule();
        parseDeclarations(callback, true);
        callback.endRule();
    }

    /** Reads "property: value;" pairs, up to the closing brace when in braces. */
    private void parseDeclarations(CSSParserCallback callback, boolean inBraces) {
        int end = inBraces ? text.indexOf('}', pos) : text.length();
        if (end < 0) {
            end = text.length();
        }
        String block = text.substring(pos, end);
        pos = Math.min(text.length(), end + (inBraces ? 1 : 0));
        String[] decls = splitDeclarations(block);
        for (int i = 0; i < decls.length; i++) {
            String d = decls[i];
            int colon = d.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String property = d.substring(0, colon).trim().toLowerCase();
            String value = d.substring(colon + 1).trim();
            // A font's quoted family names are handed on without their quotes, as fonts are read and written.
            if (property.equals("font-family") || property.equals("font")) {
                value = value.replaceAll("\"([^\"]*)\"|'([^']*)'", "$1$2");
            }
            if (property.length() > 0 && value.length() > 0) {
                callback.handleProperty(property);
                callback.handleValue(value);
            }
        }
    }

    /** Splits at semicolons outside quotes and brackets, so url(a;b) and "a;b" stay whole. */
    private static String[] splitDeclarations(String block) {
        java.util.List out = new java.util.ArrayList();
        StringBuffer cur = new StringBuffer();
        char quote = 0;
        int paren = 0;
        for (int i = 0; i < block.length(); i++) {
            char c = block.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '(') {
                paren++;
            } else if (c == ')') {
                paren = Math.max(0, paren - 1);
            } else if (c == ';' && paren == 0) {
                out.add(cur.toString());
                cur.setLength(0);
                continue;
            }
            cur.append(c);
        }
        if (cur.toString().trim().length() > 0) {
            out.add(cur.toString());
        }
        return (String[]) out.toArray(new String[out.size()]);
    }
}
