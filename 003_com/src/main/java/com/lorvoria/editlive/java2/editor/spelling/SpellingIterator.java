package com.lorvoria.editlive.java2.editor.spelling;

import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.wintertree.ssce.SpellingSession;

import java.util.HashSet;
import java.util.Set;

/**
 * Walks the misspelled words of a text. In code view the text is HTML source, and its tags and
 * entities are passed over.
 */
public class SpellingIterator implements SpellingIteratorInterface {

    private final String content;
    private final SentrySpellingDictionary dictionary;
    private final OperationManager operationManager;
    private final boolean codeView;
    private final Set ignored = new HashSet();
    private final int base;

    private int position;
    private int offset;
    private String word;
    private String wordWithoutRemoves;
    private int result;
    private String autoCorrectWord;

    /**
     * @param base the document offset the content starts at
     * @param content the text to check
     * @param operationManager the tracked changes, whose removed text is left out of the words; or null
     * @param codeView true when the content is HTML source
     */
    public SpellingIterator(int base, String content, SentrySpellingDictionary dictionary, OperationManager operationManager,
            boolean codeView) {
        this.base = base;
        this.content = content == null ? "" : content;
        this.dictionary = dictionary;
        this.operationManager = operationManager;
        this.codeView = codeView;
    }

    public void setOffset(int offset) {
        position = Math.max(0, Math.min(offset - base, content.length()));
    }

    public boolean next() {
        while (position < content.length()) {
            char c = content.charAt(position);
            if (codeView && c == '<') {
                int close = content.indexOf('>', position);
                position = close < 0 ? content.length() : close + 1;
                continue;
            }
            if (codeView && c == '&') {
                int semi = content.indexOf(';', position);
                if (semi > 0 && semi - position < 10) {
                    position = semi + 1;
                    continue;
                }
            }
            if (!Character.isLetterOrDigit(c)) {
                position++;
                continue;
            }
            int start = position;
            int end = wordEnd(start);
            position = end;
            if (StringParserFactory.isIgnoreDomainNames() && end < content.length()
                    && (content.charAt(end) == '@' || content.charAt(end) == '.' && end + 1 < content.length()
                        && Character.isLetterOrDigit(content.charAt(end + 1)))) {
                // A domain name or address: pass over all of it.
                while (position < content.length() && !Character.isWhitespace(content.charAt(position))) {
                    position++;
                }
                continue;
            }
            String found = content.substring(start, end);
            String checked = found;
            if (operationManager != null && operationManager.isTrackChangesEnabled()) {
                checked = operationManager.excludeRemovedWords(base + start, found);
            }
            if (checked.length() == 0 || ignored.contains(checked)) {
                continue;
            }
            StringBuffer replacement = new StringBuffer();
            int r = dictionary.check(checked, replacement);
            if (r != SpellingSession.OK) {
                offset = base + start;
                word = found;
                wordWithoutRemoves = checked;
                result = r;
                autoCorrectWord = replacement.length() > 0 ? replacement.toString() : null;
                return true;
            }
        }
        return false;
    }

    private int wordEnd(int start) {
        int i = start;
        while (i < content.length()) {
            char c = content.charAt(i);
            if (Character.isLetterOrDigit(c)
                    || (c == '\'' || c == '\u2019') && i + 1 < content.length() && Character.isLetter(content.charAt(i + 1))) {
                i++;
            } else {
                break;
            }
        }
        return i;
    }

    public int getOffset() {
        return offset;
    }

    public String getWord() {
        return word;
    }

    public String getWordWithoutRemoves() {
        return wordWithoutRemoves;
    }

    public int getResult() {
        return result;
    }

    public String getAutoCorrectWord() {
        return autoCorrectWord;
    }

    public void ignoreAll(String word) {
        if (word != null) {
            ignored.add(word);
        }
    }
}
