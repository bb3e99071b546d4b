/*
 * Text helpers: appendTail and normalizeText edit strings, and normalizeFile rewrites a file into
 * one fixed file under Launcher.ensureDirectory, XML-escaping the lines that fall inside marked
 * blocks. normalizeFile reads and writes with a named charset, trims every line and builds the
 * whole result in memory before writing. Failures are printed, and the target file is returned
 * anyway, possibly unwritten or partial.
 */
package com.evnorex.personal.export;

import com.evnorex.personal.clipboard.Launcher;
import unnamed.StringDecryptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.h2.util.StringUtils;
import org.apache.commons.lang.StringEscapeUtils;

public final class TextFiles {

    /**
     * Splits content, skips the first ten parts and appends each remaining part with a trailing
     * separator to existing, adding a separator first when existing is not blank. Content of 12
     * parts appends parts 10 and 11; content of 10 or fewer parts adds nothing beyond that
     * separator.
     */
    public static String appendTail(String content, String existing) {

        String[] parts = content.split(StringDecryptor.decrypt(""));
        if (existing.trim().length() > 0) {
            existing = existing + StringDecryptor.decrypt("");
        }
        for (int index = 10; index < parts.length; index++) {
            existing = existing + parts[index] + StringDecryptor.decrypt("");
        }
        return existing;
    }

    /**
     * Applies one regex replacement and then trims; content must not be null.
     */
    public static String normalizeText(String content) {

        content = content.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        content = content.trim();
        return content;
    }

    public static File normalizeFile(File source) {

        // The target name is fixed, so each call overwrites the previous output.
        File target = new File(Launcher.ensureDirectory() + StringDecryptor.decrypt(""));
        StringBuilder output = new StringBuilder();
        boolean inCodeBlock = false;
        BufferedReader reader = null;
        OutputStream stream = null;
        OutputStreamWriter writer = null;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(source), StringDecryptor.decrypt("")));
            String line = null;
            while ((line = reader.readLine()) != null) {

                line = line.trim();
                // A line starting with either opening marker sets inCodeBlock; a prefix of the
                // decoded length goes out on its own line and the rest is handled as block
                // content.
                if (line.startsWith(StringDecryptor.decrypt("")) || line.startsWith(StringDecryptor.decrypt(""))) {
                    inCodeBlock = true;
                    boolean opened = false;
                    // If the same line also ends with the closing marker, the block opens and
                    // closes at once: the remainder is escaped and written with a closing string,
                    // and the line is emptied.
                    if (line.endsWith(StringDecryptor.decrypt(""))) {
                        opened = true;
                        line = line.substring(0, line.length() - StringDecryptor.decrypt("").length());
                    }
                    output.append(line.substring(0, StringDecryptor.decrypt("").length()) + System.getProperty(StringDecryptor.decrypt("")));
                    line = (line.length() == StringDecryptor.decrypt("").length()) ? StringDecryptor.decrypt("") : line.substring(StringDecryptor.decrypt("").length());
                    if (opened) {
                        output.append(StringEscapeUtils.escapeXml(line) + StringDecryptor.decrypt(""));
                        line = StringDecryptor.decrypt("");
                        inCodeBlock = false;
                    }
                } else if (line.endsWith(StringDecryptor.decrypt(""))) {
                    line = StringUtils.replaceAll(line, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    output.append(StringEscapeUtils.escapeXml(line));
                    output.append(StringDecryptor.decrypt(""));
                    line = StringDecryptor.decrypt("");
                    inCodeBlock = false;
                }

                // Lines inside an open block are escaped, while the others are copied as trimmed.
                if (inCodeBlock) {
                    line = StringEscapeUtils.escapeXml(line);
                }
                // Every input line, even one emptied above, adds a line separator taken from a
                // system property.
                output.append(line + System.getProperty(StringDecryptor.decrypt("")));
            }

            // The false argument opens the target for overwrite rather than append.
            stream = new BufferedOutputStream(new FileOutputStream(target, false));
            writer = new OutputStreamWriter(stream, StringDecryptor.decrypt(""));
            writer.write(output.toString());
            // the underlying stream is closed before the writer below
            writer.flush();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }

                if (stream != null) {
                    stream.close();
                }

                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return target;
    }
}
