/*
 * Keeps one process-wide pair of document converters set up from a properties file. The first
 * getInstance call fixes the conversion process and the text-only flag. It also loads
 * converter.properties from the working directory when that file exists. load builds a
 * TextConverter and, unless text-only, an HtmlConverter, each given this manager. The converters
 * call back into matchesFileType to skip listed extensions, and into getConversionProcess to
 * choose between an external process and their own libraries.
 */
package com.evnorex.searchengine.conversion;

import com.evnorex.searchengine.util.StringUtil;

import java.io.File;
import java.util.Vector;

import org.apache.log4j.Category;

/**********************************************************************
  ** CONVERSION MANAGER
  *********************************************************************/
  public final class ConversionManager {

    private final static Category LOGGER          = Category
                                                      .getInstance(ConversionManager.class);

    private final static String   PROPERTIES_FILE = "converter.properties";

    /**
     * Only the synchronized getInstance creates this, so once it exists the arguments of later
     * getInstance calls are ignored.
     */
    private static ConversionManager instance         = null;

    private File                  propertiesFile  = null;

    private Vector                fileTypes       = new Vector();

    private TextConverter         textConverter   = null;

    private HtmlConverter         htmlConverter   = null;

    private ConversionProcess     conversionProcess;

    private boolean               onlyTxt;

    private ConversionManager(ConversionProcess conversionProcess, boolean onlyTxt) {
      this.conversionProcess = conversionProcess;
      this.onlyTxt = onlyTxt;
    }

    /**
     * When the properties file is missing or loading throws, the instance is still returned, and
     * both converter getters give null until load succeeds.
     */
    public static synchronized ConversionManager getInstance(ConversionProcess conversionProcess,
        boolean onlyTxt) {
      if (instance == null) {
        instance = new ConversionManager(conversionProcess, onlyTxt);

        File propertiesFile = new File(PROPERTIES_FILE);
        if (propertiesFile.exists() && propertiesFile.isFile()) {
          try {
            instance.load(propertiesFile);
          } catch (Exception e) {
            LOGGER.error(e.getMessage());
            e.printStackTrace();
          }
        }
      }
      return instance;
    }

    public static ConversionManager getInstance(boolean onlyTxt) {
      return getInstance(null, onlyTxt);
    }

    public void load(File propertiesFile) throws Exception {
      if (propertiesFile == null)
        throw (new Exception("Invalid properties file - null"));
      if (!propertiesFile.exists() || !propertiesFile.isFile())
        throw (new Exception("Invalid properties file - "
            + propertiesFile.getAbsolutePath()));

      this.propertiesFile = propertiesFile.getAbsoluteFile();

      textConverter = new TextConverter(this, this.propertiesFile);
      // A native library that cannot be linked ends only the HTML converter: htmlConverter stays
      // null and text conversion still works.
      if (!onlyTxt) {
        try {
          htmlConverter = new HtmlConverter(this, this.propertiesFile);
        } catch (UnsatisfiedLinkError e) {
          System.err
              .println("HTML conversions will not be possible - " + e.getMessage());
          LOGGER.warn("HTML conversions will not be possible - " + e.getMessage());
        }
      }
    }

    public File getPropertiesFile() {
      return propertiesFile;
    }

    /**
     * Each piece is upper-cased and then trimmed before it is stored, so "exe; Zip" split on ';'
     * stores EXE and ZIP. Duplicates are kept and a null string adds nothing.
     */
    public void addFileTypes(String fileTypesString, int separator) {
      if (fileTypesString != null) {
        new StringUtil();
        String[] fileTypeArray = StringUtil.split(fileTypesString, separator);
        if (fileTypeArray != null) {
          for (int ii = 0; ii < fileTypeArray.length; ii++)
            fileTypes.add(fileTypeArray[ii].toUpperCase().trim());
        }
      }
    }

    /**
     * True means the converters skip the file, and null counts as a match too. With ZIP listed,
     * "/data/a.Zip" gives ZIP and so true, while a path with no dot gives false.
     */
    public boolean matchesFileType(File file) {
      if (file == null)
        return true;

      String absolutePath = file.getAbsolutePath();
      int k = absolutePath.lastIndexOf('.');
      if (k != -1) {
        String fileExt = absolutePath.substring(k + 1);
        boolean excluded = fileTypes.contains(fileExt.toUpperCase());
        if (excluded)
          return true;
      }

      return false;
    }

    public TextConverter getTextConverter() {
      return textConverter;
    }

    public HtmlConverter getHtmlConverter() {
      return htmlConverter;
    }

    /**
     * The converters check this on each convert, but they decided at construction whether to build
     * their own library. If it is cleared after load, the HTML converter has no route left.
     */
    public void setConversionProcess(ConversionProcess conversionProcess) {
      this.conversionProcess = conversionProcess;
    }

    public ConversionProcess getConversionProcess() {
      return conversionProcess;
    }

  }
