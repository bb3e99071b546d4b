/*
 * Rewrites a text file line by line into a new file in the application's temp directory, escaping
 * XML special characters in the content between tag markers. cleanFile reads with a decrypted
 * charset and keeps a flag for whether it is inside a block. A block opens on a line starting with
 * either of two decrypted prefixes and closes on a line ending with a decrypted suffix. Output
 * collects in a StringBuilder and is written once reading ends. appendTail joins the tail of a
 * split string onto a prefix, and normalizeText applies one regex replacement and trims.
 */
package com.evnorex.personal.importer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.commons.lang.StringEscapeUtils;
import org.h2.util.StringUtils;

import com.evnorex.personal.clipboard.Launcher;

import unnamed.StringDecryptor;

public final class FileNormalizer {

    /**
     * Returns the result file even when reading or writing fails; exceptions are only printed, so
     * the caller gets whatever is at that path.
     */
    public static File cleanFile(File inputFile) {
        // The path depends only on the temp directory string and a fixed decrypted name, so
        // repeated calls target the same file.
        File resultFile = new File(new StringBuilder(String.valueOf(
                Launcher.ensureTempDir())).append(StringDecryptor
                .decryptXorString("")).toString());
        // The whole output is held in memory and written in one go after the input has been read
        // completely.
        StringBuilder buffer = new StringBuilder();

        BufferedReader reader = null;
        OutputStream fos = null;
        OutputStreamWriter writer = null;
        try {
            String line = null;
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(inputFile),
                    StringDecryptor.decryptXorString("")));
            // Set from an opening line until its closing line; while set, lines in between are
            // escaped whole.
            boolean insideTag = false;
            while ((line = reader.readLine()) != null) {
                // Trimming drops indentation, so the prefix and suffix tests see the first and
                // last non-blank characters.
                line = line.trim();

                if (line.startsWith(StringDecryptor.decryptXorString(""))
                        || line.startsWith(StringDecryptor.decryptXorString(""))) {
                    insideTag = true;
                    boolean endTag = false;
                    // A line that both opens and closes is handled in one pass: the suffix is cut
                    // off here and appended again after the content is escaped.
                    if (line.endsWith(StringDecryptor.decryptXorString(""))) {
                        endTag = true;
                        line = line.substring(0, line.length()
                                - StringDecryptor.decryptXorString("").length());
                    }
                    // Keeps the line's first characters unescaped, as many as a decrypted prefix
                    // is long, followed by the value of a system property named by a decrypted
                    // key, so the tag head stands on its own line.
                    buffer.append(new StringBuilder(String.valueOf(line
                            .substring(0, StringDecryptor.decryptXorString("").length())))
                            .append(System
                                    .getProperty(StringDecryptor.decryptXorString(""))).toString());

                    // A line exactly the prefix length leaves no content; otherwise everything
                    // after the prefix becomes the content.
                    if (line.length() == StringDecryptor.decryptXorString("").length()) {
                        line = StringDecryptor.decryptXorString("");
                    } else {
                        line = line.substring(StringDecryptor.decryptXorString("")
                                .length());
                    }
                    // Single-line block: the content is escaped, the closing string is appended
                    // raw, and the line and flag are cleared so nothing more is escaped.
                    if (endTag) {
                        buffer.append(new StringBuilder(String.valueOf(
                                StringEscapeUtils.escapeXml(line)))
                                .append(StringDecryptor.decryptXorString(""))
                                .toString());
                        line = StringDecryptor.decryptXorString("");
                        insideTag = false;
                    }
                } else if (line.endsWith(StringDecryptor.decryptXorString(""))) {

                    // A closing line without an opening prefix gets a decrypted substitution
                    // first; then the whole line is escaped and a decrypted closing string is
                    // appended.
                    line = StringUtils.replaceAll(line,
                            StringDecryptor.decryptXorString(""),
                            StringDecryptor.decryptXorString(""));

                    buffer.append(StringEscapeUtils.escapeXml(line));
                    buffer.append(StringDecryptor.decryptXorString(""));
                    line = StringDecryptor.decryptXorString("");
                    insideTag = false;
                }

                if (insideTag) {

                    line = StringEscapeUtils.escapeXml(line);
                }

                // Every input line yields one output line, ended by the same system property value
                // used for the tag head.
                buffer.append(new StringBuilder(String.valueOf(line)).append(
                        System.getProperty(StringDecryptor.decryptXorString("")))
                        .toString());
            }
            // Opening with false truncates any existing file at this path instead of appending.
            fos = new BufferedOutputStream(new FileOutputStream(resultFile,
                    false));
            writer = new OutputStreamWriter(fos,
                    StringDecryptor.decryptXorString(""));
            writer.write(buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
                // the writer flushes into fos, so it is closed first
                if (writer != null)
                    writer.close();
                if (fos != null)
                    fos.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return resultFile;
    }

    /**
     * Splits text on a decrypted regex, skips the first ten tokens and appends each remaining
     * token plus a decrypted separator to prefix. Example: with 12 tokens, tokens 10 and 11 are
     * appended; with 10 or fewer, only the prefix is returned.
     */
    public static String appendTail(String text, String prefix) {
        int start = 10;
        String[] tokens = text.split(StringDecryptor.decryptXorString(""));
        String limit;
        limit = prefix;
        // A blank prefix is returned without the separator; a non-blank one gets it once before
        // the tokens.
        if (limit.trim().length() > 0)
            prefix = new StringBuilder(String.valueOf(limit)).append(StringDecryptor.decryptXorString("")).toString();
        int i = start;
        for (;;) {
            if (i >= tokens.length)
                return prefix;
            prefix = new StringBuilder(String.valueOf(prefix)).append(tokens[i++]).append(StringDecryptor.decryptXorString("")).toString();
        }
    }

    /**
     * Replaces every match of a decrypted regex with a decrypted replacement, then trims; a null
     * text throws NullPointerException.
     */
    public static String normalizeText(String text) {
        String cleaned2;
        String cleaned = text.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
        cleaned2 = cleaned;
        cleaned2 = cleaned2.trim();
        return cleaned2;
    }
}
