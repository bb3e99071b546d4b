/*
 * Parses a delimited session record into named string attributes and serves them back through
 * getters and the AttributeStore getAttribute and setAttribute methods. The record constructor
 * splits its input with a StringTokenizer and finds which TOKENS entry each piece contains. It
 * cuts the value out after that entry and hands the pair to setAttribute, which routes it to the
 * matching setter. getAttribute maps a key back to a getter the same way, so a parsed value can
 * only be read by key if TOKENS and both dispatch chains name the same keys. Expiry is the one
 * value not stored as given, because setExpiryTime shifts it first.
 */
package com.evnorex.cache.record;

import com.evnorex.crypto.AttributeStore;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

public final class RecordParser implements AttributeStore {

    public static final String ATTR_NAME =      StringDecryptor.decryptXorString("");
    public static final String ATTR_LABEL =     StringDecryptor.decryptXorString("");
    public static final String ATTR_TARGET =    StringDecryptor.decryptXorString("");
    public static final String ATTR_BASE_PATH = StringDecryptor.decryptXorString("");
    public static final String ATTR_KEY =       StringDecryptor.decryptXorString("");
    public static final String ATTR_OWNER =     StringDecryptor.decryptXorString("");
    public static final String ATTR_EXPIRY =    StringDecryptor.decryptXorString("");
    public static final String ATTR_RECORD =    StringDecryptor.decryptXorString("");
    public static final String ATTR_HOST =      StringDecryptor.decryptXorString("");
    /**
     * Keys the record constructor looks for, tried in array order by indexOfKey. A match is a
     * plain substring test, so a key that occurs inside a longer key must be placed after it, or
     * the longer key can never be chosen.
     */
    private static final String[] TOKENS =      {StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
                                                 StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
                                                 StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
                                                 StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
                                                 StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")};
    public static final String ATTR_PREFIX =    StringDecryptor.decryptXorString("");
    public static final String ATTR_VERSION =   StringDecryptor.decryptXorString("");
    private static Logger log = Logger.getLogger(RecordParser.class);
    private String basePath;
    /**
     * Holds milliseconds as decimal text, already twelve hours past the value handed to
     * setExpiryTime.
     */
    private String expiry;
    private String host;
    private String key;
    private String label;
    private String name;
    private String owner;
    private String prefix;
    private String target;
    private String version;

    /**
     * Creates an empty store in which every getter returns null until a setter or setAttribute
     * fills it.
     */
    public RecordParser() {
    }

    /**
     * A token that contains none of the TOKENS entries is skipped without notice. A later token
     * for the same key overwrites the earlier value, because each setter simply replaces its
     * field. StringTokenizer treats every character of its delimiter string as a separator and
     * yields no empty tokens, so runs of separators add nothing.
     */
    public RecordParser(String sessionRecord) {
        StringTokenizer dataTokens = new StringTokenizer(sessionRecord, StringDecryptor.decryptXorString(""));
        while(dataTokens.hasMoreTokens()) {
            String token = dataTokens.nextToken();
            int index = indexOfKey(token);
            if(index != -1) {
                String value = extractValue(token, index);
                // The key passed on is the matched TOKENS entry rather than the raw token, so
                // setAttribute's comparisons must use those same strings.
                setAttribute(TOKENS[index], value);
                // The message is only assembled when debug logging is on, so parsing costs nothing
                // extra otherwise.
                if (log.isDebugEnabled()) {
                    StringBuilder builder = new StringBuilder(StringDecryptor.decryptXorString(""));
                    builder.append(TOKENS[index]).append(StringDecryptor.decryptXorString("")).append(value);
                    log.debug(builder.toString());
                }
            }
        }
    }

    public String getExpiry() {
        return expiry;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        // Writes the name value itself to the debug log on every read.
        if(log.isDebugEnabled()) log.debug(name);
        return name;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Retrieve the attribute value corresponding to the given
     * key. Returns null if the key is not available in this store.
     *
     * @param key The lookup key of interest.
     * @return The value corresponding to the key or null if no such attribute
     * exists.
     */
    @Override
    public Object getAttribute(String key) {
        Object result = null;
        if(key != null) {
            // Keys are compared in this fixed order and the first equal one wins. An unmatched key
            // leaves result null, which looks the same as a key whose value was never set.
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getName();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getKey();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getOwner();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getPrefix();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getBasePath();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getVersion();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getHost();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getTarget();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getLabel();
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                result = getExpiry();
            }
        }
        return result;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getTarget() {
        return target;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String string) {
        name = string;
    }

    public void setBasePath(String string) {
        basePath = string;
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text, and expiry then
     * keeps its old value.
     */
    public void setExpiryTime(String string) {
        Date date = new Date(Long.parseLong(string));
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Moves the instant forward twelve hours. For example, an input of 0 is stored as
        // 43200000, which is 12 × 3,600,000 ms.
        calendar.add(Calendar.HOUR, 12);
        string = Long.toString(calendar.getTimeInMillis());
        expiry = string;
    }

    public void setKey(String k) {
        key = k;
    }

    public void setLabel(String string) {
        label = string;
    }

    /**
     * Define a particular attribute for the store. Any previously-defined
     * attribute for the key will be overriden.
     *
     * @param key The lookup key of interest.
     * @param value The value of the attribute.
     */
    @Override
    public void setAttribute(String key, Object value) {
        // The cast throws ClassCastException for any non-String value before the key is even
        // checked. A null value passes the cast and clears the chosen field, except for expiry,
        // where setExpiryTime rejects it. A null or unmatched key changes nothing.
        String asString = (String) value;
        if(key != null) {
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setName(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setKey(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setOwner(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setPrefix(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setBasePath(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setVersion(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setHost(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setTarget(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setLabel(asString);
            }
            else
            if(key.equals(StringDecryptor.decryptXorString(""))) {
                setExpiryTime(asString);
            }
        }
    }

    /**
     * Returns everything after the first occurrence of TOKENS[index], dropping any text before the
     * key. For example, a 5-character key found at position 3 gives token.substring(8). The index
     * should come from indexOfKey for the same token; if the key is absent, the cut starts at the
     * key's length minus one.
     */
    public String extractValue(String token, int index) {
        String prefix = TOKENS[index];
        String result = token.substring(token.indexOf(prefix) + prefix.length());
        if(log.isDebugEnabled()) log.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(result).toString());
        return result;
    }

    /**
     * Returns the position in TOKENS of the first key found anywhere inside the token, or -1 when
     * none occurs. A null token throws NullPointerException.
     */
    public int indexOfKey(String token) {
        for(int i=0;i<TOKENS.length;i++) {
            if(token.indexOf(TOKENS[i]) != -1) {
                if(log.isDebugEnabled()) log.debug(new StringBuilder(StringDecryptor.decryptXorString("")).append(TOKENS[i]).toString());
                return i;
            }
        }
        return -1;
    }

    public void setOwner(String string) {
        owner = string;
    }

    public void setPrefix(String string) {
        prefix = string;
    }

    public void setHost(String string) {
        host = string;
    }

    public void setTarget(String string) {
        target = string;
    }

    public void setVersion(String string) {
        version = string;
    }
}
