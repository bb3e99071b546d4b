/*
 * Collects string helpers used by the editor; most are independent, and the largest group hides
 * and restores markup. insertCustomAttributes replaces each tag with a placeholder
 * "eljCustomAttribute" plus a number plus "end", and stores the tag text in the
 * EditorCommandHandler's custom tag map. restoreCustomAttributes later swaps each known
 * placeholder back for its tag. While restoring, a tag containing double quotes that lands inside
 * a double-quoted value makes the surrounding quotes single quotes, with a flag carried across the
 * appended pieces until the closing quote is changed. The placeholder number comes from the shared
 * static Lexer.nextCustomID.
 */
package com.lorvoria.editlive.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.tidy.Lexer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class StringUtils {
    private final static Log log = LogFactory.getLog(StringUtils.class);

    private final static String ellipsis = "...";

	public static int indexOfDifference(String str1, String str2) {
        // Reference equality catches the same object or both null, which counts as no difference.
        if (str1 == str2) {
            return -1;
        }
        if (str1 == null || str2 == null) {
            return 0;
        }
        int i;
        for(i=0; i < str1.length() && i < str2.length(); ++i) {
            if (str1.charAt(i) != str2.charAt(i)) {
                break;
            }
        }
        // When one string is a prefix of the other, the index just past the shorter one is
        // returned; for example, "abc" and "abcd" give 3, while "abc" and "abc" give -1.
        if(i < str2.length() || i < str1.length()) {
            return i;
        }
        return -1;
    }

    /** 
   <p>Find the number of times a String occurs in a given String.</p>

<pre>
StringUtils.countMatches(null, *)       = 0
StringUtils.countMatches("", *)         = 0
StringUtils.countMatches("abba", null)  = 0
StringUtils.countMatches("abba", "")    = 0
StringUtils.countMatches("abba", "a")   = 2
StringUtils.countMatches("abba", "ab")  = 1
StringUtils.countMatches("abba", "xxx") = 0
</pre>

   @param str  the String to check, may be null
   @param sub  the substring to count, may be null
   @return the number of occurrences, 0 if either String is <code>null</code>
   */
    public static int countMatches(String str, String sub) {
        if (str == null || str.length() == 0 || sub == null || sub.length() == 0) {
            return 0;
        }
        int count = 0;
        // Each match moves the search forward by the full length of sub, so matches never overlap;
        // "aaaa" with "aa" counts 2.
        for (int idx = 0; (idx = str.indexOf(sub, idx)) != -1; idx += sub.length()) {
            count++;
        }
        return count;
    }

    /**
     * replaces all occurances of 'token' in 'text' with 'replacement'
     */
    public static String replaceAll(String token, String replacement, String text) {
        if(token.equals(""))
            return text;

        StringBuffer buffer = new StringBuffer(text);
        int index = 0;
        while(buffer.indexOf(token, index) >= 0) {
            index = buffer.indexOf(token, index);
            buffer.replace(index, index + token.length(), replacement);
            // Skipping past the inserted replacement keeps the loop from matching text it just
            // inserted; for example, replacing "a" with "aa" in "a" yields "aa" and stops.
            index += replacement.length();
        }
        return buffer.toString();
    }

    public static String restoreCustomAttributes(String html, EditorCommandHandler edCommand) {
        Map customTags;
        if (edCommand == null) {
            customTags = Collections.EMPTY_MAP;
        } else {
            customTags = edCommand.getCustomTagController().getCustomTags();
        }
        return restoreCustomAttributes(html, customTags);
    }

    public static String restoreCustomAttributes(String html, Map customTags) {
        StringBuffer buf = new StringBuffer();
        int pos = 0;
        boolean changeNextQuote = false;
        // Each pass copies the text up to the next placeholder, then either the stored tag or the
        // placeholder itself, and resumes after the "end" that closed it; changeNextQuote is
        // threaded through every append.
        for (; pos < html.length(); ) {
            int newPos = html.indexOf("eljCustomAttribute", pos);
            if (newPos < 0) {
                changeNextQuote = appendReplacingFirstQuote(buf, html.substring(pos), changeNextQuote);
                break;
            }
            // The first "end" after the marker closes it, so the id runs from the marker through
            // that "end"; an id not in the map is copied back unchanged.
            int endPos = html.indexOf("end", newPos);
            if (endPos < 0) {
                changeNextQuote = appendReplacingFirstQuote(buf, html.substring(pos), changeNextQuote);
                break;
            }
            endPos += "end".length();
            String id = html.substring(newPos, endPos);
            if (customTags.containsKey(id)) {
                changeNextQuote = appendReplacingFirstQuote(buf, html.substring(pos, newPos), changeNextQuote);
                String tagContent = (String) customTags.get(id);
                // This must run before the tag is appended, because it looks back for the last
                // quote already written to buf.
                changeNextQuote = replaceOpeningQuote(buf, changeNextQuote, tagContent);
                buf.append("<");
                buf.append(tagContent);
                buf.append(">");
            } else {
                changeNextQuote = appendReplacingFirstQuote(buf, html.substring(pos, endPos), changeNextQuote);
            }
            pos = endPos;
        }
        return buf.toString();
    }

    private static boolean replaceOpeningQuote(StringBuffer buf, boolean changeNextQuote, String tagContent) {
        if (!changeNextQuote && tagContent.indexOf("\"") >= 0) {
            int openingQuote = buf.lastIndexOf("\"");
            int openingSingleQuote = buf.lastIndexOf("'");
            // When no quote of a kind exists, lastIndexOf returns -1, so the double quote is
            // changed only if it is the later of the two.
            if (openingQuote > openingSingleQuote) {
                // tag has double quotes and we have just written an opening double quote;
                // changing it to a single quote means the unescaped double quotes
                // between here and the following close quote don't matter
                buf.setCharAt(openingQuote, '\'');
                changeNextQuote = true; // change the next double quote to a single quote
            }
        }
        return changeNextQuote;
    }

    private static boolean appendReplacingFirstQuote(StringBuffer buf, String content, boolean replaceFirstQuote) {
        // Only the first double quote in content is changed, and returning false clears the flag;
        // if content has none, the flag stays set for the next piece.
        if (replaceFirstQuote) {
            int quoteIndex = content.indexOf('\"');
            if (quoteIndex >= 0) {
                buf.append(content.substring(0, quoteIndex));
                buf.append("\'");
                buf.append(content.substring(quoteIndex + 1));
                return false;
            }
        }
        buf.append(content);
        return replaceFirstQuote;
    }


    public static String insertCustomAttributes(String html, EditorCommandHandler edCommand) {
        StringBuffer buf = new StringBuffer();
        int pos = 0;
        for (; pos < html.length(); ) {
            int newPos = html.indexOf("<", pos);
            if (newPos < 0) {
                buf.append(html.substring(pos));
                break;
            }
            int endPos = html.indexOf(">", newPos);
            if (endPos < 0) {
                buf.append(html.substring(pos));
                break;
            }
            endPos += ">".length();
            // The stored text excludes the angle brackets; restoreCustomAttributes adds them back.
            String tag = html.substring(newPos + 1, endPos - 1);
            // The counter is a shared static, so placeholder ids stay distinct across calls while
            // it keeps increasing.
            String attributeId = "eljCustomAttribute" + Lexer.nextCustomID + "end";
            Lexer.nextCustomID++;

            buf.append(html.substring(pos, newPos));
            buf.append(attributeId);
            // Unlike restoreCustomAttributes, this requires a non-null edCommand.
            edCommand.getCustomTagController().getCustomTags().put(attributeId, tag);

            pos = endPos;
        }
        return buf.toString();
    }

	public static String createStringOfLength(int length, char character){
        char[] chars = new char[length];
        Arrays.fill(chars, character);
        return new String(chars);
    }

	public static boolean isTagPresent(String tagName, String source){
        tagName = tagName.toLowerCase();
        source = source.toLowerCase();
        int indexOfTag = source.indexOf("<"+tagName);
        boolean indexExists = indexOfTag >= 0;
        if (!indexExists){
            return false;
        }
        // Checks the character right after the tag name, so searching for "b" in "<br>" fails
        // while "<b>" or "<b class=x>" succeeds; only the first occurrence of "<" plus the name is
        // examined.
        int indexOfCharacterAfterTag = indexOfTag+tagName.length()+1;
        if (indexOfCharacterAfterTag >= source.length()) {
            return false;
        }
        char nextCharacter = source.charAt(indexOfCharacterAfterTag);
        boolean justTheTag = nextCharacter == '>';
        boolean withAttributes = Character.isWhitespace(nextCharacter);
        return justTheTag || withAttributes;
    }

    public static int getPointSize(String pointSize) {
        try {
            return Integer.parseInt(pointSize);
        } catch (NumberFormatException e) {
            log.error("Invalid point size specified in configuration file", e);
            // -1 tells callers the value could not be parsed.
            return -1;
        }
    }
    
    public static int tryParsePositiveInteger(String input, int defaultValue) {
    	int integer = tryParseInteger(input, defaultValue);
    	// Zero and negative numbers fall back to the default just as unparsable text does.
    	if (integer > 0) {
    		return integer;
    	} else {
    		return defaultValue;
    	}	
    }
    
	public static int tryParseInteger(String input, int defaultValue) {
		try {
			return Integer.parseInt(input);
		} catch (NumberFormatException n) {
			return defaultValue;
		}
	}
	
    /**
     * An empty string returns true because no character fails the test.
     */
    public static boolean isDigits(String lastChars) {
        for (int i = 0; i < lastChars.length(); ++i) {
            if(!Character.isDigit(lastChars.charAt(i))) {
                return false;
            }
        }

        return true;
    }
    /** Convert integer to two digit hex string, ie, convert 7 to 07.
     */
  public static String toTwoDigitHexString(int intCode){
    String
      strReturnValue = new String(),
      strIntermediate = new String(Integer.toHexString(intCode));
    // Values of 16 or more are returned as Integer.toHexString gives them, so 255 gives "ff" and
    // negative values give eight digits.
    if (strIntermediate.length() == 1){
      strReturnValue="0";
      strReturnValue = strReturnValue.concat(strIntermediate);
    }
    else{
      strReturnValue=strIntermediate;
    }
    return strReturnValue;
  }



    /**
     * repeats input 'reps' times
     */
    public static String repeat(String input, int reps) {
      StringBuffer sb = new StringBuffer(input.length()*reps);
      for (int i = 0; i < reps; i++) {
        sb.append(input);
      }
      return sb.toString();
    }
    
    public static boolean contains(String string, String subString) {
    	return (string.indexOf(subString) != -1);
    }
    
    public static String replace(String targetString, String regex, String replacement) {
    	return targetString.replaceAll(regex, replacement);
    }

    public static boolean isWhitespace(char character) {
    	// Also treats the no-break space U+00A0 as whitespace, which Character.isWhitespace does
    	// not.
    	return Character.isWhitespace(character) || character == '\u00a0';
    }

    public static boolean isSpace(char character) {
    	return character == ' ' || character == '\u00a0';
    }

	public static String limitLength(String output, int maxInsert) {
		if (output.length() > maxInsert) {
            return output.substring(0, maxInsert);
        } else {
        	return output;
        }
	}
    
    public static String removeAllNonHexDigits(String str) {
    	return str.replaceAll("[^0-9A-Fa-f]", "");
    }

	public static boolean isEmpty(String string) {
		// A string holding only whitespace counts as empty.
		return string == null || string.trim().equals("");
	}
    
	/*
	 * Names shorter than i get the ellipsis followed by space padding;
	 * longer names are cut to i characters and get the ellipsis appended.
	 */
	public static String getStringWithEllipsisOfLength(int i, String longName) {
		char[] spaces = new char[i];
        Arrays.fill(spaces, ' ');
		
        StringBuffer name = new StringBuffer(longName);
		// With i=5, "abc" becomes "abc..." followed by two spaces, and "abcdefg" becomes
		// "abcde..."; the result is always i+3 characters long.
		if (name.length() < i) {
            int extraSpacing = i - name.length();
            name.append(ellipsis);
            name.append(spaces, 0, extraSpacing);
        } else {
            name.delete(i, name.length());
            name.append(ellipsis);
        }
		return name.toString();
	}
	
    public static String csvListRemove(String originalId, List idList) {
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = idList.iterator(); iterator.hasNext(); ) {
            String newId = (String) iterator.next();
            if (!newId.equals(originalId)) {
                sb.append(newId);
                sb.append(",");
            }
        }
        // Drops the trailing comma; an empty result means the list was empty or every entry
        // equalled originalId.
        if(sb.length() > 0) {
            sb = sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static boolean csvListContains(String csv, String element) {
        // StringTokenizer skips empty tokens, so ",a,,b," holds exactly a and b.
        StringTokenizer st = new StringTokenizer(csv, ",");
        while (st.hasMoreTokens()) {
            if(st.nextToken().equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static String escapeSingleQuotesForJavascript(String text) {
        // The Java literal "\\'" is a backslash followed by a quote, so each ' becomes \'.
        return StringUtils.replaceAll("'", "\\'", text);
    }

}
