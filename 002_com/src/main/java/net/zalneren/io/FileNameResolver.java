package net.zalneren.io;

import java.util.HashMap;
import java.util.Map;

import net.i18n.Messages;
import net.app.core.resource.stream.Mode;
import net.app.core.resource.stream.Source;
import net.a.a.tree.Format;
import unnamed.StringDecryptor;

/**
 * FileNameResolver forms file names from the format and the mode of a source.
 */
public abstract class FileNameResolver extends Source {
    /** */
    private static final String defaultName;
    /** */
    private static final String extension;
    /** */
    private static final String baseName;
    /** */
    private static final String separator = StringDecryptor.decrypt("");
    /** */
    private static final Map formats;
    /** */
    private static final Map namesByMode;

    /**
     * Method resolveName forms the file name from the name of the format and
     * the names registered for the mode.
     *
     * @return  String
     */
    protected String resolveName() {
        String fname;

        //get the name of the format for the resource (may be null)
        fname = formatFor(getFormat());

        if((getMode() == Mode.THIRD_MODE) || (Messages.getPlatform() == Messages.FIRST_OS))
            fname = joinNames(fname, getFileNames(getMode()).suffix);
        else
            fname = prefixName(fname, getFileNames(getMode()).prefix);

        return fname;
    }

    /**
     * Method getFileNames retrieves the { suffix, prefix }
     * tuple registered for the Mode.
     *
     * @param amode
     * @return
     */
    private FileNames getFileNames(Mode amode) {
        return (FileNames)namesByMode.get(amode);
    }

    /**
     * Method joinNames appends the suffix to the prefix with a separator between them.
     *
     * @param prefix
     * @param suffix
     * @return
     */
    private String joinNames(String prefix, String suffix) {
        return (new StringBuffer().append(prefix).append(StringDecryptor.decrypt("")).append(suffix)).toString();
    }

    /**
     * Method prefixName puts the name before the prefix with a separator between them.
     *
     * @param prefix
     * @param name
     * @return
     */
    private String prefixName(String prefix, String name) {
        return (new StringBuffer().append(name).append(StringDecryptor.decrypt("")).append(prefix)).toString();
    }

    /**
     * Method formatFor returns the name registered for the format,
     * or null if none exists.
     *
     * @param frmt
     *
     * @return String
     */
    private String formatFor(Format frmt) {
        return (String)formats.get(frmt);
    }

    /** 
     * Suffix and prefix registered for a mode.
     */
    private static final class FileNames {   
        /** */
        String prefix;
        /** */
        String suffix;
    
        /**
         * 
         * @param suffix
         * @param prefix
         */
        public FileNames(String suffix, String prefix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }
    }

    /**
     * 
     * @param baseDir
     * @param format
     * @param mode
     */
    public FileNameResolver(String baseDir, Format format, Mode mode) {
        super(baseDir, format, mode);
    }

    /**
     * 
     */
    public FileNameResolver() {
        super();
    }

    /**
     * Static initializer
     */
    static {
        extension = StringDecryptor.decrypt("");
        defaultName = StringDecryptor.decrypt("");
        baseName = StringDecryptor.decrypt("");
        //initialize the format name map
        formats = new HashMap(4, 1.0f);
        formats.put(Format.FIRST_FORMAT, StringDecryptor.decrypt(""));
        formats.put(Format.SECOND_FORMAT, StringDecryptor.decrypt(""));
        formats.put(Format.THIRD_FORMAT, StringDecryptor.decrypt(""));
        formats.put(Format.FOURTH_FORMAT, StringDecryptor.decrypt(""));
        
        //initialize the names by mode
        namesByMode = new HashMap(3, 1.0f);

        namesByMode.put(Mode.SECOND_MODE, new FileNames(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        namesByMode.put(Mode.FIRST_MODE, new FileNames(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        namesByMode.put(Mode.THIRD_MODE, new FileNames(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
    }
}
