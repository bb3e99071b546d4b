package com.evnorex.analysis;

import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Analyzer whose token processing is configured per field from a settings store.
 */
public final class ConfiguredAnalyzer extends Analyzer implements Serializable {
    protected static final Logger log;
    protected String fieldName = null;
    protected com.evnorex.config.Store settings = null;

    static {
        log = Logger.getLogger(ConfiguredAnalyzer.class);
    }

    /**
     * Tokenises the specified String.
     *
     * @param field
     * @param data
     * @return the token texts joined by a separator, or null when data is null
     */
    public String analyze(String field, String data) {
        String analyzed = null;
        if (data != null) {
            StringReader reader = new StringReader(data);
            TokenStream stream = tokenStream(field, reader);
            StringBuffer buffer = new StringBuffer();
            if (stream != null) {
                try {
                    Token token = null;
                    while ((token = stream.next()) != null) {
                        if (buffer.length() > 0) {
                            buffer.append(StringDecryptor.decrypt(""));
                        }
                        buffer.append(token.termText());
                    }
                } catch (Exception e) {
                    ConfiguredAnalyzer.log.warn((Object) e.getMessage());
                    e.printStackTrace();
                }
            }
            analyzed = buffer.toString();
        }
        return analyzed;
    }

    /**
     * Returns a token stream.
     * <p>
     * Stems the input text, then, as configured for the field, splits tokens on delimiter characters, removes the
     * stop words of a configured file and applies the case filter.
     * <p>
     *
     * @param field
     * @param data -
     *            may be null, giving null
     * @return the configured token stream
     */
    @Override
    public TokenStream tokenStream(String field, Reader data) {
        TokenStream stream = null;
        if (data != null) {
            stream = new StemmingParser().parse(data);
        } else {
            return stream;
        }
        if (settings != null) {

            com.evnorex.config.ConfigReader config = settings.getResolver();

            String value = config.getString(StringDecryptor.decrypt(""), fieldName, field);
            if (value != null) {
                value = value.trim();
                if (value.length() > 0) {
                    stream = new DelimitedTokenizer(stream, value);
                }
            }

            Boolean b = config.getBoolean(StringDecryptor.decrypt(""), fieldName, field);
            if (b != null && b) {
                value = config.getString(StringDecryptor.decrypt(""), fieldName, field);
                if (value != null) {
                    try {
                        StopWords filter = new StopWords(value);
                        StopWordFilter filter2 = new StopWordFilter(filter);
                        stream = filter2.apply(stream);
                    } catch (Exception e) {
                        ConfiguredAnalyzer.log.warn((Object) e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            b = config.getBoolean(StringDecryptor.decrypt(""), fieldName, field);
            if (b != null && b) {
                CaseFilter filter3 = new CaseFilter();
                stream = filter3.apply(stream);
            }
        }
        return stream;
    }

    /**
     * Creates a new instance of Analyzer using the specified configuration as a starting point.
     * <p>
     *
     * @param name
     *            passed with each settings lookup
     */
    public ConfiguredAnalyzer(com.evnorex.config.Store settings, String name) {
        this.settings = settings;
        fieldName = name;
    }

}
