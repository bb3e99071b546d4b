/*
 * Resolves a configuration value by name in layers, and a later layer replaces the value only when
 * it yields a non-null result. The layers are built-in defaults, then top-level entries of a
 * Store, then a named section (Group), then optionally a child (Leaf) of that section. The
 * single-name getters (getString and getDefaultInt/Float/Boolean) apply defaults plus the
 * top-level override, and the section-aware getters start from those and add section and child
 * overrides. Parsing and per-key validation happen only in readString, readInt, readFloat and
 * readBoolean. The getters catch any Exception those throw, log the message through Log4j, print
 * the stack trace and keep the value resolved so far.
 */
package com.evnorex.config;

import com.evnorex.a.errors.ConnectionError;

import java.io.File;
import java.io.Serializable;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Its only instance state is the settings reference; every other field is static and so is not
 * part of a serialized form.
 */
public final class ConfigReader implements Serializable
{
    /**
     * Key names used by the lookup methods. Those without an inline initializer are assigned once
     * in the static block below, so they are fixed for the life of the class.
     */
    public static final String jvmOptionsKey;
    private static final String logLevelKey;
    private static final int defaultIndex = 0;
    public static final String logDirKey;
    private static final float defaultAlpha = 1.0F;
    public static final String localeKey;
    public static final String fontKey;
    public static final String sessionKey;
    public static final String modeKey;
    public static final String cacheDirKey;
    public static final String userNameKey;
    public static final String bufferKey;
    private static final int defaultThreadCount = 10;
    private static final float defaultTolerance = 0.01F;
    public static final String outputKey;
    public static final String emailKey;
    public static final String schemaKey;
    public static final String keyStoreKey;
    public static final String greetingKey;
    public static final String passwordKey;
    public static final String workDirKey;
    public static final String proxyHostKey;
    /**
     * The store every lookup reads from. It may be null; each getter checks it and then returns
     * only built-in defaults.
     */
    private Store settings;
    private static final float defaultRange = 0.0F;
    public static final String localeCodeKey;
    private static final boolean defaultEnabled = false;
    private static final int defaultLevel = 0;
    private static final String argsKey;
    public static final String targetKey;
    private static final String defaultDescription;
    public static final String protocolKey;
    public static final String importKey;
    private static final int defaultStep = 1;
    private static final int defaultMaxSize = 25;
    private static final String defaultSecondary;
    private static final String templateKey;
    private static final boolean defaultFlag = false;
    private static final String fileNameKey;
    private static final int defaultPoolSize = 3;
    private static final float defaultPriority = 1.0F;
    private static final boolean defaultVerbose = false;
    /**
     * 5000 milliseconds is five seconds.
     */
    private static final int defaultTimeoutMillis = 5000;
    public static final String theme;
    /**
     * 51200 is 50 × 1024.
     */
    private static final int defaultBufferSize = 51200;
    private static final int defaultTotal = 0;
    private static final String fallbackKey;
    public static final String idKey;
    public static final String userKey;
    public static final String urlKey;
    public static final String logFileKey;
    public static final String exportKey;
    public static final String sslKey;
    public static final String sourceKey;
    public static final String statusKey;
    public static final String portKey;
    /**
     * Inline static initializers such as this one run in textual order, before the static block
     * further down.
     */
    public static final String timeoutKey = StringDecryptor.decrypt("");
    public static final String backupKey;
    private static final int defaultMinValue = 0;
    private static final boolean defaultQuiet = false;
    /**
     * 2147483647 equals Integer.MAX_VALUE, the value readInt substitutes when certain keys hold
     * their special keyword.
     */
    private static final int defaultMaxValue = 2147483647;
    private static final int defaultMaxRequests = 10000;
    private static final int defaultCount = 0;
    private static final boolean defaultStrict = false;
    public static final String tempDirKey;
    private static final boolean defaultCompress = false;
    private static final String rootPathKey;
    private static final String defaultTitle;
    private static final String defaultLayout;
    public static final String pathKey;
    public static final String headerKey;
    private static final float defaultCoefficient = 1.0F;
    /**
     * Shared by every getter's catch block to report read and validation failures.
     */
    private static final Logger LOG;
    private static final String localeKeyAlt;
    public static final String inputKey = StringDecryptor.decrypt("");
    public static final String pathPrefixKey;
    private static final String hostKey;
    public static final String defaultLabel;
    public static final String colorKey;
    private static final int defaultMaxDepth = 10;
    public static final String versionKey;
    private static final boolean defaultDebug = false;
    private static final String defaultHost;
    private static final boolean defaultAutoSave = true;
    public static final String defaultEncodingKey;
    private static final float defaultScale = 1.0F;
    public static final String defaultCodecKey;
    public static final String defaultWorkerKey;
    public static final String defaultThreadCountKey;
    private static final boolean defaultSecure = true;
    private static final float defaultFactor = 1.0F;

    static {
        // All keys are resolved through StringDecryptor once, at class load. If a decrypt call
        // throws here, class initialization fails and the class cannot be used.
        fontKey = StringDecryptor.decrypt("");
        userKey = StringDecryptor.decrypt("");
        greetingKey = StringDecryptor.decrypt("");
        protocolKey = StringDecryptor.decrypt("");
        schemaKey = StringDecryptor.decrypt("");
        emailKey = StringDecryptor.decrypt("");
        importKey = StringDecryptor.decrypt("");
        cacheDirKey = StringDecryptor.decrypt("");
        logFileKey = StringDecryptor.decrypt("");
        statusKey = StringDecryptor.decrypt("");
        localeKey = StringDecryptor.decrypt("");
        headerKey = StringDecryptor.decrypt("");
        exportKey = StringDecryptor.decrypt("");
        jvmOptionsKey = StringDecryptor.decrypt("");
        colorKey = StringDecryptor.decrypt("");
        pathKey = StringDecryptor.decrypt("");
        defaultLabel = StringDecryptor.decrypt("");
        bufferKey = StringDecryptor.decrypt("");
        targetKey = StringDecryptor.decrypt("");
        localeCodeKey = StringDecryptor.decrypt("");
        userNameKey = StringDecryptor.decrypt("");
        defaultCodecKey = StringDecryptor.decrypt("");
        pathPrefixKey = StringDecryptor.decrypt("");
        outputKey = StringDecryptor.decrypt("");
        modeKey = StringDecryptor.decrypt("");
        defaultThreadCountKey = StringDecryptor.decrypt("");
        versionKey = StringDecryptor.decrypt("");
        sourceKey = StringDecryptor.decrypt("");
        proxyHostKey = StringDecryptor.decrypt("");
        defaultWorkerKey = StringDecryptor.decrypt("");
        logDirKey = StringDecryptor.decrypt("");
        theme = StringDecryptor.decrypt("");
        urlKey = StringDecryptor.decrypt("");
        sessionKey = StringDecryptor.decrypt("");
        portKey = StringDecryptor.decrypt("");
        keyStoreKey = StringDecryptor.decrypt("");
        tempDirKey = StringDecryptor.decrypt("");
        sslKey = StringDecryptor.decrypt("");
        backupKey = StringDecryptor.decrypt("");
        workDirKey = StringDecryptor.decrypt("");
        defaultEncodingKey = StringDecryptor.decrypt("");
        passwordKey = StringDecryptor.decrypt("");
        idKey = StringDecryptor.decrypt("");
        fileNameKey = StringDecryptor.decrypt("");
        argsKey = StringDecryptor.decrypt("");
        localeKeyAlt = StringDecryptor.decrypt("");
        templateKey = StringDecryptor.decrypt("");
        fallbackKey = StringDecryptor.decrypt("");
        rootPathKey = StringDecryptor.decrypt("");
        hostKey = StringDecryptor.decrypt("");
        logLevelKey = StringDecryptor.decrypt("");
        LOG = Logger.getLogger(ConfigReader.class);
        // These five string defaults are null, so getString returns null for their names unless
        // the store supplies a value.
        defaultTitle = null;
        defaultDescription = null;
        defaultHost = null;
        defaultLayout = null;
        defaultSecondary = null;
    }

    /**
     * Keeps the given store reference as is; passing null is allowed and limits all lookups to
     * built-in defaults.
     */
    public ConfigReader(Store config)
    {
        settings = config;
    }

    /**
     * A null name skips all lookups and yields null. Otherwise a built-in default is chosen by
     * comparing the name with each key in turn, and the first match wins. A non-null top-level
     * entry from readString then replaces it. Names that match no key start from null.
     */
    public String getString(String name)
    {
        String value = null;
        if(name != null) {
            // Each comparison decrypts its key again on every call, so the cost grows with how far
            // down the chain the name matches.
            if(name.equals(StringDecryptor.decrypt(""))) {
                value = defaultTitle;
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = defaultDescription;
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = defaultHost;
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = defaultLayout;
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = defaultSecondary;
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = StringDecryptor.decrypt("");
            }

            // A top-level entry overrides the default only when readString returns non-null. If
            // readString throws an Exception, such as a parse or validation failure, the default
            // stays in place.
            if(settings != null) {
                try {
                    String result = readString(settings, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        // Empty text is reported as null, so callers never have to tell absent from empty. For
        // example, if the store holds "" for a name whose built-in default is non-null, readString
        // returns "", that replaces the default, and this step turns it into null.
        if(value != null && value.length() == 0) {
            value = null;
        }

        return value;
    }

    /**
     * Starts from the one-argument result (default plus top-level override), then lets the entry
     * in section theme replace it. Unlike the one-argument form, an empty string found in the
     * section is returned as is rather than turned into null.
     */
    public String getString(String name, String theme)
    {
        String value = getString(name);

        // The section is consulted only when the name is non-null, a store exists and the store
        // reports an entry for theme; otherwise the one-argument result comes back unchanged.
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    String result = readString(section, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Extends the two-argument lookup with one more layer: a child named platform inside the theme
     * section, whose value wins over the section's. The precedence runs child, then section, then
     * top-level, then built-in default.
     */
    public String getString(String name, String theme, String platform)
    {
        String value = getString(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    // The section read and the child read share one try block. If reading the
                    // section value throws, the child is never consulted and the value stays at
                    // the one-argument result.
                    String result = readString(section, name);
                    if(result != null) {
                        value = result;
                    }

                    // The child is looked up only after the section value has been applied, so a
                    // non-null child value is the final word.
                    if(section.hasChild(platform)) {
                        Leaf subsection = section.getChild(platform);
                        if(subsection != null) {
                            result = readString(subsection, name);
                            if(result != null) {
                                value = result;
                            }
                        }
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Starts from getDefaultInt, which already includes any top-level override, and lets the theme
     * section's entry replace it. For example, with a built-in default of 10, a top-level "20" and
     * a section "30", the result is 30. If the section text does not parse, the result stays 20.
     */
    public Integer getInt(String name, String theme)
    {
        Integer value = getDefaultInt(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Integer result = readInt(section, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Same layering as the two-argument getInt, plus a platform child of the section whose value
     * has the last word. An exception from the section read skips the child.
     */
    public Integer getInt(String name, String theme, String platform)
    {
        Integer value = getDefaultInt(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Integer result = readInt(section, name);
                    if(result != null) {
                        value = result;
                    }

                    if(section.hasChild(platform)) {
                        Leaf subsection = section.getChild(platform);
                        if(subsection != null) {
                            result = readInt(subsection, name);
                            if(result != null) {
                                value = result;
                            }
                        }
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Starts from getDefaultBoolean (built-in default plus top-level override) and lets the theme
     * section's entry replace it. Text that readBoolean rejects leaves the earlier value in place,
     * provided the thrown type is an Exception.
     */
    public Boolean getBoolean(String name, String theme)
    {
        Boolean value = getDefaultBoolean(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Boolean result = readBoolean(section, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Boolean counterpart of the three-level getInt: default, then top-level, then section, then
     * the platform child, with each non-null result replacing the one before.
     */
    public Boolean getBoolean(String name, String theme, String platform)
    {
        Boolean value = getDefaultBoolean(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Boolean result = readBoolean(section, name);
                    if(result != null) {
                        value = result;
                    }

                    if(section.hasChild(platform)) {
                        Leaf subsection = section.getChild(platform);
                        if(subsection != null) {
                            result = readBoolean(subsection, name);
                            if(result != null) {
                                value = result;
                            }
                        }
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Starts from getDefaultFloat and lets the theme section's entry replace it. Text that fails
     * to parse or falls outside the key's range leaves the earlier value when the failure is an
     * Exception.
     */
    public Float getFloat(String name, String theme)
    {
        Float value = getDefaultFloat(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Float result = readFloat(section, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Float counterpart of the three-level lookup; the platform child's value, when present and
     * valid, overrides the section's.
     */
    public Float getFloat(String name, String theme, String platform)
    {
        Float value = getDefaultFloat(name);
        if(name != null && settings != null && settings.hasEntry(theme)) {
            Group section = settings.getEntry(theme);
            if(section != null) {
                try {
                    Float result = readFloat(section, name);
                    if(result != null) {
                        value = result;
                    }

                    if(section.hasChild(platform)) {
                        Leaf subsection = section.getChild(platform);
                        if(subsection != null) {
                            result = readFloat(subsection, name);
                            if(result != null) {
                                value = result;
                            }
                        }
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Returns the built-in integer for a recognized name, then lets a top-level entry replace it
     * through readInt. Unrecognized names start from null and yield null unless the store has
     * them. A null name returns null without reading the store.
     */
    public Integer getDefaultInt(String name)
    {
        Integer value = null;
        if(name != null) {
            if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(10);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                // This key defaults to Integer.MAX_VALUE, the same value readInt produces for its
                // special keyword.
                value = new Integer(Integer.MAX_VALUE);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(10);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(10000);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(0);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(3);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(51200);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(0);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(5000);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(25);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(0);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(0);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(1);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Integer(0);
            }

            // Non-numeric top-level text makes new Integer throw NumberFormatException, which is
            // caught here, so the built-in default is kept.
            if(settings != null) {
                try {
                    Integer result = readInt(settings, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Returns the built-in float for a recognized name, then lets a top-level entry replace it
     * through readFloat. Unrecognized or null names give null unless the store supplies a value.
     */
    public Float getDefaultFloat(String name)
    {
        Float value = null;
        if(name != null) {
            if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(0.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(1.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(1.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(1.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(1.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(1.0F);
            } else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Float(0.01F);
            }
            // A parse or range failure from readFloat that is an Exception is logged, and the
            // built-in value survives.
            if(settings != null) {
                try {
                    Float result = readFloat(settings, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Returns the built-in boolean for a recognized name, then lets a top-level entry replace it
     * through readBoolean. Unrecognized names give null unless the store supplies a value.
     */
    public Boolean getDefaultBoolean(String name)
    {
        Boolean value = null;
        if(name != null) {
            if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(true);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(true);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            } 
            else if(name.equals(StringDecryptor.decrypt(""))) {
                value = new Boolean(false);
            }

            // Any Exception from readBoolean, such as one raised by unrecognized text, leaves the
            // built-in value in place.
            if(settings != null) {
                try {
                    Boolean result = readBoolean(settings, name);
                    if(result != null) {
                        value = result;
                    }
                } catch(Exception ex) {
                    LOG.error((Object) ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }

        return value;
    }

    /**
     * Returns null when the key is absent, and the stored text unchanged when it is null or empty,
     * skipping all checks. Non-empty values for certain keys are post-processed. One key is
     * normalized as a path. Several must name an existing regular file and come back as an
     * absolute path. One must be one of two accepted words and comes back upper-cased. All other
     * keys return the raw text.
     */
    private static String readString(KeyValueMap section, String name)
        throws Exception
    {
        String value = null;
        if(section.containsKey(name)) {
            value = section.get(name);
            if(value != null && value.length() > 0) {
                
                // Only normalizes the path through toFile; the file does not have to exist for
                // this key.
                if(name.equals(StringDecryptor.decrypt(""))) {
                    File file = toFile(value);
                    value = file.getPath();
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    File file = toFile(value);
                    // Both checks are needed: exists() alone would accept a directory, and
                    // isFile() rejects it.
                    if(!file.exists() || !file.isFile()) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }

                    // Returning the absolute path makes the result independent of how the value
                    // was written in the store.
                    value = file.getAbsolutePath();
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    // this key is taken as it was read
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    // The comparison ignores case, and the upper-casing that follows gives callers
                    // one canonical spelling. For example, a lower-case form of an accepted word
                    // is returned in upper case.
                    if(!value.equalsIgnoreCase(StringDecryptor.decrypt("")) && !value.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }

                    value = value.toUpperCase();
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    File file = toFile(value);
                    if(!file.exists() || !file.isFile()) {
                        // Writes the resolved absolute path to standard output before throwing, so
                        // the location that was checked is visible; the getters log only the
                        // exception message.
                        System.out.println(StringDecryptor.decrypt("") + file.getAbsolutePath());

                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }

                    value = file.getAbsolutePath();
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    File file = toFile(value);
                    if(!file.exists() || !file.isFile()) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }

                    value = file.getAbsolutePath();
                }
            }
        }

        return value;
    }

    /**
     * Returns a File for the text as given when that path exists. Otherwise it rebuilds the File
     * from its absolute path, which for a relative path resolves against the working directory.
     * For example, a missing "conf/x" becomes "<working dir>/conf/x".
     */
    private static File toFile(String path)
    {
        File file = new File(path);

        if(file.exists()) return file;
         
        String temp = file.getAbsolutePath();
        file = new File(temp);
        return file;
    }

    /**
     * Parses the stored text with new Integer, which throws NumberFormatException on non-numeric
     * text, surrounding spaces, decimals such as "3.5" or values beyond int range such as
     * "2147483648". Two keys also accept a keyword meaning Integer.MAX_VALUE. Afterwards, per-key
     * lower bounds are enforced and a violation throws. An absent key or null text returns null.
     */
    private static Integer readInt(KeyValueMap section, String name)
        throws Exception
    {
        Integer value = null;
        if(section.containsKey(name)) {
            String temp = section.get(name);
            if(temp != null) {
                // The keyword is matched ignoring case and only for this key; for any other key
                // the same text goes to new Integer and fails to parse.
                if(name.equals(StringDecryptor.decrypt("")) && temp.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    value = new Integer(Integer.MAX_VALUE);
                } else if(name.equals(StringDecryptor.decrypt("")) && temp.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    value = new Integer(Integer.MAX_VALUE);
                } else {
                    value = new Integer(temp);
                }

                // This key and the next two need at least 2: a value of 1 throws and 2 passes.
                if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 2) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 2) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 2) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    // The message carries both the key name and the rejected value, so the
                    // getter's log line shows what was wrong.
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.intValue() < 0) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    // This key must be at least 1, so 0 is rejected here even though most other
                    // bounds accept it.
                    if(value.intValue() < 1) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt("")) && value.intValue() < 0) {
                    throw new Exception(StringDecryptor.decrypt("") + name + 
                           StringDecryptor.decrypt("") + value);
                }
            }
        }

        return value;
    }

    /**
     * Parses the text with new Float, which throws NumberFormatException on unparseable text, then
     * checks per-key ranges. Some keys need a value in the closed range 0 to 1, and others need a
     * strictly positive value. An absent key or null text returns null.
     */
    private static Float readFloat(KeyValueMap section, String name)
        throws Exception
    {
        Float value = null;
        if(section.containsKey(name)) {
            String temp = section.get(name);
            if(temp != null) {
                value = new Float(temp);
                if(name.equals(StringDecryptor.decrypt(""))) {
                    // Both ends are inclusive: 0 and 1 pass, and 1.01 or -0.5 throw.
                    if(value.floatValue() < 0.0F || value.floatValue() > 1.0F) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    // Strictly positive, so 0 is rejected while a small value such as 0.001
                    // passes.
                    if(value.floatValue() <= 0.0F) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.floatValue() < 0.0F || value.floatValue() > 1.0F) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.floatValue() <= 0.0F) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.floatValue() <= 0.0F) {
                        throw new ConnectionError(StringDecryptor.decrypt(""));
                    }
                } else if(name.equals(StringDecryptor.decrypt(""))) {
                    if(value.floatValue() <= 0.0F) {
                        throw new Exception(StringDecryptor.decrypt("") + name + 
                               StringDecryptor.decrypt("") + value);
                    }
                } else if(name.equals(StringDecryptor.decrypt("")) && (value.floatValue() < 0.0F || value.floatValue() > 1.0F)) {
                    throw new Exception(StringDecryptor.decrypt("") + name + 
                           StringDecryptor.decrypt("") + value);
                }
            }
        }

        return value;
    }

    /**
     * Accepts exactly two words, matched ignoring case. Any other non-null text throws, and an
     * absent key or null text returns null.
     */
    private static Boolean readBoolean(KeyValueMap section, String name)
        throws Exception
    {
        Boolean value = null;
        if(section.containsKey(name)) {
            String temp = section.get(name);
            if(temp != null) {
                if(temp.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    // The primitive is autoboxed into the Boolean result.
                    value = true;
                } else if(temp.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    value = false;
                } else {
                    throw new ConnectionError(StringDecryptor.decrypt(""));
                }
            }
        }

        return value;
    }
}
