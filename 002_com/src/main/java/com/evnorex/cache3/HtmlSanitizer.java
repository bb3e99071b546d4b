/*
 * Cleans text for HTML output. Static helpers strip angle-bracket tags, decode named and numeric
 * entities, encode characters for element or attribute contexts, and map typographic punctuation
 * to ASCII. The instance method sanitizeHtml chooses, for each input, whether to return it as is,
 * pass it through stripLeadingSection, or wrap it with wrapAsText. It decides with a token and
 * event-attribute scan (needsSanitizing) and then a well-formedness parse of the input wrapped by
 * wrapAsMarkup. The SAX parser is held per instance and used only inside a synchronized block.
 * getCleanParameter runs stripTags, decodeEntities, stripTags and then the punctuation mapping
 * over a request parameter.
 */
package com.evnorex.cache3;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

/**
 * HTML sanitizing, tag stripping and entity encoding utilities.
 */
public final class HtmlSanitizer implements Serializable
{
    /**
     * Public constants, each resolved once during class initialization through
     * StringDecryptor.decrypt, so other classes can read them without calling any method here.
     */
    public static final String quoteReplacement = StringDecryptor.decrypt("");
    public static final String nullReplacement = StringDecryptor.decrypt("");
    public static final String nbspReplacement = StringDecryptor.decrypt("");
    public static final String blockedTokenList = StringDecryptor.decrypt("");
    public static final String linkPrefix = StringDecryptor.decrypt("");

    /**
     * Built by the constructor and reused for every sanitizeHtml parse. Being transient, it is not
     * serialized, so it reads back as null after deserialization because this class's constructor
     * does not run then.
     */
    private transient SAXParser xmlParser = null;

    private static final String startMarker = StringDecryptor.decrypt("");
    private static final String endMarker = StringDecryptor.decrypt("");
    private static final String dashReplacement = StringDecryptor.decrypt("");
    private static final String boldPrefix = StringDecryptor.decrypt("");
    private static final String wrapPrefix = StringDecryptor.decrypt("");
    private static final String boldSuffix = StringDecryptor.decrypt("");
    private static final String wrapSuffix = StringDecryptor.decrypt("");

    private static final String entityStart = StringDecryptor.decrypt("");
    private static final String entityEnd = StringDecryptor.decrypt("");

    private static Pattern entityPattern  = null;
    private static final String attrPrefix = StringDecryptor.decrypt("");

    /**
     * Pairs read by normalizeEntities. Column 0 is the exact text compared with an extracted
     * entity and column 1 is what replaces it. The first row whose column 0 is equal wins.
     */
    public static final String[][] entityTable = {
        {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        },
        {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        },
        {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        },
        {
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        }
    };
    /**
     * Converts HTML entities back to characters.
     *
     * @param entityText Text containing HTML entities
     * @return Text with entities decoded to character equivalents
     */
    public static String decodeEntities(String entityText) {

        // Compiled on the first call and then reused. This check is not synchronized, so
        // concurrent first calls may each compile an equivalent pattern, and the last assignment
        // is kept.
        if(entityPattern == null)
            entityPattern = Pattern.compile(StringDecryptor.decrypt(""));

        // The lookup is rebuilt on every call from one decrypted list. The list is split into
        // entries, each entry is split into key and value, and both are trimmed. Each entry must
        // contain the pair separator or pair[1] throws, and a repeated key keeps its last value.
        HashMap<String, String> entityLookup = new HashMap<String, String>();

        String[] entityArray = StringDecryptor
                .decrypt("").split(StringDecryptor.decrypt(""));

        // ptr1 and ptr2 always hold the same value, so this is a plain walk over every index from
        // 0.
        for (int ptr2 = 0, ptr1 = ptr2; ptr2 < entityArray.length; ptr2 = ++ptr1) {
            String[] pair = entityArray[ptr1].split(StringDecryptor.decrypt(""));
            entityLookup.put(pair[0].trim(), pair[1].trim());
        }

        StringBuilder decoded = new StringBuilder();
        Matcher entityMatcher = null;

        entityMatcher = entityPattern.matcher(entityText);

        // Each pass emits the text before the match, emits the decoded entity, then resets the
        // matcher on the remaining text, so every find() starts at the beginning of a shorter
        // string.
        while(entityMatcher.find() == true){
            String entityName = entityMatcher.group(1);
            // Cutting at start(1) - 1 and end(1) + 1 drops exactly one character on each side of
            // group 1, so the pattern's match is taken to be one delimiter character around the
            // name.
            String contentBefore = entityText.substring(0, entityMatcher.start(1) - 1);
            String contentAfter = entityText.substring(entityMatcher.end(1) + 1);

            if (contentBefore != null) {
                decoded.append(contentBefore);
            }

            // Names that begin with '#' are numeric references; a bare "#" yields just '#'.
            if (entityName.charAt(0) == '#') {
                if (entityName.length() == 1) {
                    decoded.append('#');
                } else {
                    // Hex needs a lower-case 'x' and at least one digit after it. For example,
                    // "#x41" parses "41" in base 16 to 65 and "#65" parses to 65, and both append
                    // 'A'. "#X41" is parsed as decimal, fails, and falls to the re-emission below.
                    boolean isHexEntity = (entityName.length() > 2
                            && entityName.charAt(1) == 'x');

                    boolean entityHandled = false;

                    try {
                        int charCode = isHexEntity ?
                            Integer.parseInt(entityName.substring(2), 16) :
                            Integer.parseInt(entityName.substring(1));

                        // Only codes that Character.isDefined accepts are appended as characters;
                        // the rest leave entityHandled false.
                        if (Character.isDefined((char) charCode)) {
                            decoded.append((char) charCode);
                            entityHandled = true;
                        }
                    } catch (NumberFormatException swallowed) {
                    }

                    // A reference that failed to parse or is undefined is written back as text,
                    // from a prefix, an optional 'x', the name and a suffix, rather than being
                    // dropped.
                    if(entityHandled == false){
                        decoded.append(StringDecryptor.decrypt(""));
                        if (isHexEntity) {
                            decoded.append('x');
                        }
                        decoded.append(entityName + StringDecryptor.decrypt(""));
                    }
                }
            } else {
                // Named entities are looked up with a decrypted prefix added to the name; unknown
                // names are re-emitted between a prefix and a suffix so the text is kept.
                String resolvedChar = entityLookup.get(StringDecryptor.decrypt("") + entityName);

                if (resolvedChar != null) {
                    decoded.append(resolvedChar);
                } else {
                    decoded.append(StringDecryptor.decrypt("") + entityName +
                            StringDecryptor.decrypt(""));
                }
            }

            if (contentAfter == null) {
                break;
            }
            else{
                // The unconsumed tail becomes the new input, so after the last match it is what
                // gets appended below.
                entityText = contentAfter;
                entityMatcher.reset(entityText);
            }
        }

        // Appends the text after the last match, or the whole input when nothing matched.
        if(entityText.length() > 0){
            decoded.append(entityText);
        }

        return decoded.toString();
    }

    /**
     * Wraps every token that starts with one of two prefixes; other tokens are
     * copied followed by a separator.
     *
     * @param text the text to split into tokens
     * @return the rebuilt text, or the input if nothing was built
     */
    public synchronized String wrapPrefixedTokens(String text)
    {
        StringBuilder result = new StringBuilder(StringDecryptor.decrypt(""));
        StringTokenizer tokens = new StringTokenizer(text, StringDecryptor.decrypt(""));
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            // The prefix test uses a lower-cased copy, so matching ignores case, while the token
            // is appended in its original casing.
            String lowerToken = token.toLowerCase();
            if (!lowerToken.startsWith(StringDecryptor.decrypt(""))
                    && !lowerToken.startsWith(StringDecryptor.decrypt(""))) {
                result.append(token).append(StringDecryptor.decrypt(""));
            } else {
                // A matching token appears twice in the output, set between three decrypted
                // pieces.
                result.append(StringDecryptor.decrypt("")).append(token)
                        .append(StringDecryptor.decrypt(""))
                        .append(token).append(StringDecryptor.decrypt(""));
            }
        }
        if (result != null && result.length() >= 1) {
            return result.toString();
        }
        return text;
    }

    /**
     * Reads a request parameter with tags stripped, entities decoded, the tags
     * these reveal stripped and typographic punctuation replaced.
     */
    public static String getCleanParameter(HttpServletRequest request, String name)
    {
        // getParameter returns null for an absent parameter; replaceSmartPunctuation turns that
        // into a constant, and trim runs only after all cleaning.
        return replaceSmartPunctuation(request.getParameter(name)).trim();
    }

    public HtmlSanitizer()
    {
        // Each setFeature group has its own try, so a failure in the first does not skip the
        // external-entity settings. Within the second group, a throw leaves the later features at
        // the parser's defaults.
        xmlParser = new SAXParser();
        try {
            xmlParser.setFeature(StringDecryptor.decrypt(""), false);
        } catch (SAXException ex) {
        }
        // the parser only checks well-formedness, so no external entities or DTDs are loaded
        try {
            xmlParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            xmlParser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException ex) {
        }
        // The DefaultHandler ignores every event, so a parse signals a problem only by throwing.
        xmlParser.setContentHandler(new DefaultHandler());
    }

    /**
     * Synchronized on the instance; sanitizeHtml locks the same monitor again, which is allowed
     * because Java monitors are reentrant.
     */
    public synchronized String sanitizeInput(String input)
    {
        return sanitizeHtml(input);
    }

    /**
     * Same delegation and locking as sanitizeInput.
     */
    public synchronized String sanitizeFieldInput(String input)
    {
        return sanitizeHtml(input);
    }

    /**
     * Replaces every character at or above code point 160 with a numeric
     * reference; all other characters are copied unchanged.
     * @param input the string to format
     * @return the encoded string
     */
    public static String encodeNumericEntities(String input) {
        // Null gives a decrypted constant rather than null.
        if (input == null) {
            return StringDecryptor.decrypt("");
        }
        // The capacity is only a hint; the builder grows when references lengthen the output.
        StringBuilder encoded = new StringBuilder(input.length());
        int charCount = input.length();
        for (int i = 0; i < charCount; i++) {
            char ch = input.charAt(i);
            // Masking gives the unsigned value of the char. For example, 'é' (233) becomes a
            // prefix, "233" and ';'. A supplementary character is encoded as its two surrogates:
            // U+1F600 becomes references 55357 and 56832.
            int intch = 65535 & ch;

            // characters below 160 are copied as they are
            if (intch < 160) {
                encoded.append(ch);
            }
            else {
                encoded.append(StringDecryptor.decrypt(""));
                encoded.append((new Integer(intch)).toString());
                encoded.append(';');
            }
        }
        return encoded.toString();
    }

    /**
     * Encodes in a single pass. The quote, ampersand, angle brackets and newline get decrypted
     * replacements, characters at or above 160 get numeric references as in encodeNumericEntities,
     * and spaces alternate as described below. Null gives a constant.
     */
    public static String encodeAttribute(String input) {
        if (input == null) {
            return StringDecryptor.decrypt("");
        }
        StringBuilder encoded = new StringBuilder(input.length());
        int charCount = input.length();
        boolean previousWasSpace = false;
        for (int i = 0; i < charCount; i++) {

            char ch = input.charAt(i);

            // every second space of a run is replaced
            if (ch == ' ') {
                // For example, three spaces give a space, the replacement, then a space, because
                // the flag flips on each one.
                if (previousWasSpace) {
                    previousWasSpace = false;
                    encoded.append(StringDecryptor.decrypt(""));
                } else {
                    previousWasSpace = true;
                    encoded.append(' ');
                }
                continue;
            }

            // Any other character clears the flag, so every run of spaces starts again with a
            // plain space.
            previousWasSpace = false;

            if (ch == '"') {
                encoded.append(StringDecryptor.decrypt(""));
            }
            else if (ch == '&') {
                encoded.append(StringDecryptor.decrypt(""));
            }
            else if (ch == '<') {
                encoded.append(StringDecryptor.decrypt(""));
            }
            else if (ch == '>') {
                encoded.append(StringDecryptor.decrypt(""));
            }
            else if (ch == '\n') {
                encoded.append(StringDecryptor.decrypt(""));
            }
            else {
                int intch = 65535 & ch;
                if (intch < 160) {
                    encoded.append(ch);
                }
                else {
                    encoded.append(StringDecryptor.decrypt(""));
                    encoded.append((new Integer(intch)).toString());
                    encoded.append(';');
                }
            }
        }
        return encoded.toString();
    }

    /**
     * Replaces one recognised entity per call and recurses until none is found. Null gives a
     * constant, and empty input is returned as is.
     */
    public static final String normalizeEntities(String input){
       if (input == null) {
            return StringDecryptor.decrypt("");
        }

        if (input.length() == 0) {
            return input;
        }

        // Fast path: when none of the four substrings occur, the same instance is returned.
        if (input.indexOf(StringDecryptor.decrypt("")) == -1 &&
                input.indexOf(StringDecryptor.decrypt("")) == -1 &&
                input.indexOf(StringDecryptor.decrypt("")) == -1 &&
                input.indexOf(StringDecryptor.decrypt("")) == -1) {
            return input;
        }

        // Both searches start at index 0, so the end position is the first end marker anywhere. If
        // that marker comes before the first start marker, the test below fails and the input is
        // returned unchanged.
        int entityStartPos = input.indexOf(StringDecryptor.decrypt(""));
        int entityEndPos = -1;

        if(entityStartPos > -1){
            entityEndPos = input.indexOf(StringDecryptor.decrypt(""));
        }

        if(entityStartPos > -1 && entityEndPos > entityStartPos){
            // The extracted text runs from the start marker through the single character at
            // entityEndPos.
            String entity = input.substring(entityStartPos, entityEndPos + 1);

            int entityToFindAt = 0;
            // find the table row whose first column matches the entity
            for(; entityToFindAt < entityTable.length &&
                !entityTable[entityToFindAt][0].equals(entity); entityToFindAt++){
            }

            if(entityToFindAt < entityTable.length){
                input = input.substring(0, entityStartPos) +
                    entityTable[entityToFindAt][1] +
                    input.substring(entityEndPos + 1);

                // Each recursive call handles the next occurrence on the rewritten string. It
                // stops once the extracted text matches no table row or the markers no longer
                // bracket one.
                return normalizeEntities(input);
            }
        }
        return input;
    }

    /**
     * Replaces every occurrence of a fixed marker with its replacement text.
     * @param input the text to process
     * @return the text with all markers replaced
     */
    public String cleanText(String input) {
        // Input must not be null, since replaceAllOccurrences calls indexOf on it.
        input = replaceAllOccurrences(input,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));

        return input;
    }

    /**
     * Strips tags, decodes entities and strips the tags these reveal, then:
     * <ul>
     * <li>Replaces smart quotes (<code>&#8220;</code> and <code>&#8221;</code>) with a regular double quote.</li>
     * <li>Replaces smart apostrophes (<code>&#8216;</code> and <code>&#8217;</code>) with a single quote.</li>
     * <li>Replaces dashes and the trade mark sign with plain text.</li>
     * </ul>
     *
     * @param dirty Input string
     * @return The sanitised String
     */
    public static String replaceSmartPunctuation(String dirty)
    {
        if (dirty == null)
        {
            return StringDecryptor.decrypt("");
        }

        StringBuilder sb = new StringBuilder();
        // The second stripTags pass removes any tag text that decoding produced, since the first
        // pass saw only its encoded form. stripTags rejects null, which is why null is handled
        // above.
        char[] dirtyChars = stripTags(decodeEntities(stripTags(dirty))).toCharArray();


        for (int i = 0; i < dirtyChars.length; i++)
        {
            // Chars compare as their Unicode values: 8211 and 8212 are the en and em dashes
            // (U+2013, U+2014), 8216 to 8221 are the curly quotes, and 8482 is the trade mark
            // sign. Everything else is copied.
            switch (dirtyChars[i])
            {
                case 8211:
                    sb.append('-');
                    break;
                case 8220:
                case 8221:
                    sb.append('"');
                    break;
                case 8216:
                case 8217:
                    sb.append('\'');
                    break;
                case 8212:
                    sb.append(StringDecryptor.decrypt(""));
                    break;
                case 8482:
                    sb.append(StringDecryptor.decrypt(""));
                    break;
                default:
                    sb.append(dirtyChars[i]);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Works in two passes. The first counts non-overlapping occurrences so the builder is sized
     * exactly, and the second copies the gaps and inserts the replacements. The target must be
     * non-empty, since an empty target would never advance idx.
     */
    private String replaceAllOccurrences(String original,
            String target, String replaceWith)
    {
        // find the number of times target occurs in original
        int idx = 0;
        int occurrences = 0;
        while ((idx = original.indexOf(target, idx)) != -1)
        {
            occurrences++;
            idx = idx + target.length();
        }

        // For example, "aXXb" with target "XX" and replacement "Y" counts 1 and reserves 4 + 1 *
        // (1 - 2) = 3. The result is never negative, because the occurrences together cover at
        // most original.length() characters.
        StringBuilder sb = new StringBuilder(original.length()
                + occurrences * (replaceWith.length() - target.length()));
        int pos = 0;
        while ((idx = original.indexOf(target, pos)) != -1)
        {
            sb.append(original.substring(pos, idx)).append(replaceWith);
            pos = idx + target.length();
        }
        sb.append(original.substring(pos));

        return sb.toString();
    }

    /**
     * Escapes the four markup characters with decrypted replacements. Null gives a constant, and
     * input with none of them is returned as the same instance.
     */
    public static String escapeHtml(String value) {
        if (value == null) {
            return StringDecryptor.decrypt("");
        }
        if(value.length() == 0){
            return value;
        }

        if(value.indexOf('<') == -1
                && value.indexOf('>') == -1
                && value.indexOf('&') == -1
                && value.indexOf('"') == -1){
            return value;
        }

        StringBuilder encoded = new StringBuilder();

        char[] chars = value.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (c) {
                case '"':
                    encoded.append(StringDecryptor.decrypt(""));
                    break;
                case '&':
                    encoded.append(StringDecryptor.decrypt(""));
                    break;
                case '<':
                    encoded.append(StringDecryptor.decrypt(""));
                    break;
                case '>':
                    encoded.append(StringDecryptor.decrypt(""));
                    break;
                default:
                    encoded.append(c);
            }
        }
        return encoded.toString();
    }

    public String sanitizeHtml(String dirty)
    {
        // Unlike the static helpers, null stays null here.
        if (dirty == null) {
            return null;
        }

        // The trimmed copy is used only for the checks; every return builds on the untrimmed
        // input.
        String clean = dirty.trim();

        if (clean.length() == 0) {
            return clean;
        }

        // Input that starts and ends with the two given markers only goes through
        // stripLeadingSection.
        if(clean.startsWith(StringDecryptor.decrypt("")) == true &&
                clean.endsWith(StringDecryptor.decrypt("")) == true){
            return stripLeadingSection(dirty);
        }
        else if(needsSanitizing(clean) == true){
            return wrapAsText(stripLeadingSection(dirty));
        }

        boolean isValidMarkup = true;

        // The parser is shared by the instance and SAX parsers are not safe for concurrent use, so
        // only one parse runs at a time per instance.
        synchronized (this) {

            // The input is parsed inside fixed surrounding text, so only a fragment that is
            // well-formed in that context passes.
            String markupData = wrapAsMarkup(dirty);

            try {
                StringReader markupReader = new StringReader(markupData);

                // only well-formedness matters; the parse result is discarded
                xmlParser.parse(new InputSource(markupReader));
            } catch (SAXException ex) {
                // Markup that is not well-formed is returned wrapped as text below; an IOException
                // is treated the same way.
                isValidMarkup = false;
            } catch (IOException ex) {
                ex.printStackTrace();
                isValidMarkup = false;
            }
        }

        if(isValidMarkup == false){
            return wrapAsText(dirty);
        }

        // Well-formed input without flagged content is returned exactly as given, untrimmed.
        return dirty;
    }

    /**
     * Surrounds the text with two decrypted pieces; the content itself is not escaped.
     */
    private String wrapAsText(String toWrap){

        StringBuilder wrapped = new StringBuilder();

        wrapped.append(StringDecryptor.decrypt(""));
        wrapped.append(toWrap);
        wrapped.append(StringDecryptor.decrypt(""));

        return wrapped.toString();
    }

    private String wrapAsMarkup(String toWrap){

        StringBuilder wrapped = new StringBuilder();
        wrapped.append(StringDecryptor.decrypt(""));
        wrapped.append(toWrap);
        wrapped.append(StringDecryptor.decrypt(""));

        return wrapped.toString();
    }

    /**
     * Replaces only the first occurrence of the delimiter with replacement text, wherever it
     * occurs; without one, the data comes back unchanged.
     */
    private String stripLeadingSection(String data){

        int delimAt = data.indexOf(StringDecryptor.decrypt(""));

        if(delimAt != -1){

            String beforeDelim = data.substring(0, delimAt);
            String afterDelim = data.substring(delimAt +
                StringDecryptor.decrypt("").length());

            data = beforeDelim + StringDecryptor.decrypt("") +
                        afterDelim;
        }

        return data;
    }

    /**
     * Returns true if the lower-cased input contains any of the listed tokens
     * or a tag carrying an event handler attribute.
     * @param input the text to check
     * @return whether a listed token or an event handler attribute was found
     */
    public boolean needsSanitizing(String input){
        // Lower-casing first means the tokens and the pattern need only lower-case forms.
        input = input.toLowerCase();

        // Plain substring search, so a token matches anywhere, including inside longer words.
        for (int counter = 0; counter < unsafeTokens.length; counter++) {
            if(input.indexOf(unsafeTokens[counter]) != -1){
                return true;
            }
        }

        return eventAttribute.matcher(input).find();
    }

    /**
     * Matches whitespace, '/', '"' or '\'' followed by "on", letters, optional spaces and '=',
     * with a '>' ahead before any '<'. For example, "<img src=x onerror=y>" matches, but "x
     * onclick=1</b>" does not, because '<' comes before any '>'.
     */
    private static final Pattern eventAttribute = Pattern.compile("[\\s/\"']on[a-z]+\\s*=(?=[^<]*>)");

    private static final String[] unsafeTokens = {
                StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
        };

    /**
     * Removes every '&lt;' and everything up to the next '&gt;'.
     * A '&gt;' outside a tag is kept.
     *
     * @param input HTML content
     * @return Text with tags removed
     */
    public static String stripTags(String input) {

        // Input must not be null, since toCharArray is called on it.
        char[] ca = input.toCharArray();
        boolean inTag = false;
        StringBuilder formatted = new StringBuilder();

        for (int counter = 0; counter < ca.length; counter++) {
            switch (ca[counter]) {
                // A '<' always enters tag mode, even when already inside a tag, and an unclosed
                // '<' drops everything after it.
                case '<':
                    inTag = true;
                    break;
                // For example, "<a<b>c>" gives "c>": the first '>' closes the tag, and the second
                // is outside one, so it is kept.
                case '>':

                    if(inTag == true){
                        inTag = false;
                    }
                    else{
                        formatted.append(ca[counter]);
                    }
                    break;

                default:
                    if(inTag == false){
                        formatted.append(ca[counter]);
                    }
                    break;
            }
        }

        return formatted.toString();
    }
}
