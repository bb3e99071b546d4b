/*
 * Produces a plain-text file for indexing in the directory named by txt_output_path. It tries
 * several routes in a fixed order and returns the first result. After the manager's excluded-type
 * check, it copies input already detected as plain text, then runs the MindManager and FreeMind
 * filters, then the manager's external ConversionProcess, then the TextConversionLibrary. Last, it
 * falls back on the file extension and on FileTypeDetector's type code. Properties come from its
 * own load of the manager's file, and the lookup methods rebuild the same output path.
 */
package com.evnorex.searchengine.conversion;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import com.evnorex.document.conversion.TextConversionLibrary;
import com.evnorex.exec.FileTypeDetector;
import com.evnorex.searchengine.util.freemind.FreeMindFilter;
import com.evnorex.searchengine.util.mindmanager.MindManagerFilter;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Category;

/**********************************************************************
  ** TEXT CONVERTER
  *********************************************************************/
  public final class TextConverter {

    private final static Category LOGGER         = Category
                                                     .getInstance(TextConverter.class);

    private final static String   TXT_EXTENSION  = ".txt";

    private final static String   HTML_EXTENSION = ".html";

    private final static String   HTM_EXTENSION  = ".htm";

    private ConversionManager      manager;

    /**
     * This is a private copy, so setProperty here does not affect the HTML converter.
     */
    private Properties            properties;

    private TextConversionLibrary textLibrary;

   /**
    * The class is final, so only code in this package can construct it; ConversionManager.load
    * does.
    */
   protected TextConverter(ConversionManager conversionManager, File propertiesFile)
        throws Exception {
      if (propertiesFile == null)
        throw (new Exception("Invalid properties file - null"));
      if (!propertiesFile.exists() || !propertiesFile.isFile())
        throw (new Exception("Invalid properties file - "
            + propertiesFile.getAbsolutePath()));

      Properties properties = new Properties();
      try (FileInputStream in = new FileInputStream(propertiesFile)) {
        properties.load(in);
      }

      this.manager = conversionManager;
      this.properties = properties;
      this.textLibrary = null;

      // The library is built only when there is no manager or no process at construction. A
      // failure to initialise is printed and leaves textLibrary null, and the filters and
      // fallbacks still apply.
      if ((manager == null) || (manager.getConversionProcess() == null)) {
        try {
          textLibrary = new TextConversionLibrary(properties);
        } catch (Exception e) {
          System.err
              .println("There was an error initializing the text conversion libraries.");
          e.printStackTrace();
        }
      }
    }

    /**
     * Reflects only the built-in library. It is false when conversions go through an external
     * process, even though convert still produces text then.
     */
    public boolean isAvailable() {
      return ((textLibrary != null) && textLibrary.isAvailable());
    }

    public ConversionManager getManager() {
      return manager;
    }

    public Properties getProperties() {
      return properties;
    }

    /**
     * The whole Properties object is handed back to the library after each change. txt_output_path
     * is read again on every call, so a change applies to the next conversion.
     */
    public void setProperty(String propertyName, String propertyValue) throws Exception {
      if (properties.containsKey(propertyName))
        properties.remove(propertyName);
      properties.setProperty(propertyName, propertyValue);
      if (textLibrary != null)
        textLibrary.setProperties(properties);
    }

    /**
     * Outputs are named after the input plus .txt, so notes.doc becomes notes.doc.txt and
     * notes.txt becomes notes.txt.txt. Returns null for an excluded type, for null input, or when
     * no route applies.
     */
    public synchronized File convert(File fileToConvert) throws Exception {
      if (fileToConvert != null) {
        if ((manager != null) && manager.matchesFileType(fileToConvert))
          return null;

        // Runs before any route so that every branch below can write into the directory. Throws
        // when txt_output_path is missing or is not a directory.
        ensureOutputPathExists();

        // Input detected as plain text is copied unchanged, and FileUtils.copyFile overwrites any
        // earlier output of the same name.
        if (FileTypeDetector.isPlainText(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileToConvert.getName() + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        }

        // A filter that accepts the file but fails to convert does not end the method; the next
        // route is tried.
        MindManagerFilter mindManagerFilter = new MindManagerFilter();
        if (mindManagerFilter.accept(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileToConvert.getName() + TXT_EXTENSION);
          if (mindManagerFilter.convert(fileToConvert, convertedFile))
            return convertedFile;
        }

        FreeMindFilter freeMindFilter = new FreeMindFilter();
        if (freeMindFilter.accept(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileToConvert.getName() + TXT_EXTENSION);
          if (freeMindFilter.convert(fileToConvert, convertedFile))
            return convertedFile;
        }

        // A zero exit code is not enough on its own here: the output file must also exist.
        // Otherwise the library and the fallbacks are tried.
        if ((manager != null) && (manager.getConversionProcess() != null)) {
          ConversionProcess conversionProcess = manager.getConversionProcess();
          conversionProcess.setOutputFormat("txt");
          String in = fileToConvert.getAbsolutePath();
          String out = getOutputPath().toString() + File.separator
              + fileToConvert.getName() + TXT_EXTENSION;
          if (conversionProcess.convert(in, out) == 0) {
            File convertedFile = new File(out);
            if (convertedFile.exists())
              return convertedFile;
          }
        }

        // The library chooses the output file, and its result is returned even when it is null, so
        // the fallbacks below are skipped.
        if ((textLibrary != null) && textLibrary.isAvailable()) {
          return textLibrary.convertFile(fileToConvert, null);
        }

        String fileName = fileToConvert.getName();

        // The extension keeps its dot and is compared ignoring case, so page.HTM matches .htm. A
        // name without a dot gives an empty extension that matches nothing. A .txt file reaching
        // this point was not detected as plain text but is still copied.
        String fileExt = "";
        int k = fileName.lastIndexOf('.');
        if (k != -1)
          fileExt = fileName.substring(k);
        if (fileExt.equalsIgnoreCase(TXT_EXTENSION)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileExt.equalsIgnoreCase(HTML_EXTENSION)
            || fileExt.equalsIgnoreCase(HTM_EXTENSION)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileName + TXT_EXTENSION);
          // HTML pages go to HtmlTextExtractor, which writes their text into the output file.
          HtmlTextExtractor.extract(fileToConvert, convertedFile);
          return convertedFile;
        }

        // This is the last resort, based on the detector's type code. Codes 1 and 3 copy the file,
        // code 2 goes through HtmlTextExtractor, and any other code falls through to null.
        int fileType = FileTypeDetector.detectType(fileToConvert);
        if (fileType == 1) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileType == 2) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileName + TXT_EXTENSION);
          HtmlTextExtractor.extract(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileType == 3) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + fileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        }
      }

      return null;
    }

    /**
     * Uses the same order of routes as convert(File), but every output is named convertedFileName
     * plus .txt instead of after the input. A null name delegates to convert(File).
     */
    public synchronized File convert(File fileToConvert, String convertedFileName)
        throws Exception {
      if (convertedFileName == null)
        return convert(fileToConvert);

      if (fileToConvert != null) {
        if ((manager != null) && manager.matchesFileType(fileToConvert))
          return null;

        ensureOutputPathExists();

        if (FileTypeDetector.isPlainText(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        }

        MindManagerFilter mindManagerFilter = new MindManagerFilter();
        if (mindManagerFilter.accept(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          if (mindManagerFilter.convert(fileToConvert, convertedFile))
            return convertedFile;
        }

        FreeMindFilter freeMindFilter = new FreeMindFilter();
        if (freeMindFilter.accept(fileToConvert)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          if (freeMindFilter.convert(fileToConvert, convertedFile))
            return convertedFile;
        }

        if ((manager != null) && (manager.getConversionProcess() != null)) {
          ConversionProcess conversionProcess = manager.getConversionProcess();
          conversionProcess.setOutputFormat("txt");
          String in = fileToConvert.getAbsolutePath();
          String out = getOutputPath().toString() + File.separator + convertedFileName
              + TXT_EXTENSION;
          if (conversionProcess.convert(in, out) == 0) {
            File convertedFile = new File(out);
            if (convertedFile.exists())
              return convertedFile;
          }
        }

        // The library gets the input as a stream under the requested name. The stream is closed in
        // finally, and close errors are only logged.
        if ((textLibrary != null) && textLibrary.isAvailable()) {
          File convertedFile = null;
          FileInputStream fileInputStream = null;
          try {
            fileInputStream = new FileInputStream(fileToConvert);
            convertedFile = textLibrary.convertStream(fileInputStream, convertedFileName
                + TXT_EXTENSION, null);
          } finally {
            if (fileInputStream != null) {
              try {
                fileInputStream.close();
              } catch (Exception e) {
                LOGGER.error(e.getMessage());
                e.printStackTrace();
              }
            }
          }
          return convertedFile;
        }

        String fileName = fileToConvert.getName();

        String fileExt = "";
        int k = fileName.lastIndexOf('.');
        if (k != -1)
          fileExt = fileName.substring(k);
        if (fileExt.equalsIgnoreCase(TXT_EXTENSION)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileExt.equalsIgnoreCase(HTML_EXTENSION)
            || fileExt.equalsIgnoreCase(HTM_EXTENSION)) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          HtmlTextExtractor.extract(fileToConvert, convertedFile);
          return convertedFile;
        }

        int fileType = FileTypeDetector.detectType(fileToConvert);
        if (fileType == 1) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileType == 2) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          HtmlTextExtractor.extract(fileToConvert, convertedFile);
          return convertedFile;
        } else if (fileType == 3) {
          File convertedFile = new File(getOutputPath().toString() + File.separator
              + convertedFileName + TXT_EXTENSION);
          FileUtils.copyFile(fileToConvert, convertedFile);
          return convertedFile;
        }
      }

      return null;
    }

    /**
     * fileName is the base name without .txt, for example notes.doc for a file made by
     * convert(File). Errors are logged and give null, and the output directory is created if
     * missing.
     */
    public File getTextFile(String fileName) {
      if (fileName != null) {
        try {
          File file = new File(getOutputPath().toString() + File.separator + fileName
              + TXT_EXTENSION);
          if (file.exists() && file.isFile())
            return file;
        } catch (Exception e) {
          LOGGER.error(e.getMessage());
          e.printStackTrace();
          return null;
        }
      }

      return null;
    }

    /**
     * Builds the same path as getTextFile. A missing txt_output_path or any other error is logged
     * and reported as false.
     */
    public boolean textFileExists(String fileName) {
      if (fileName != null) {
        try {
          File file = new File(getOutputPath().toString() + File.separator + fileName
              + TXT_EXTENSION);
          if (file.exists() && file.isFile())
            return true;
        } catch (Exception e) {
          LOGGER.error(e.getMessage());
          e.printStackTrace();
          return false;
        }
      }

      return false;
    }

    /**
     * The directory is checked first, so the property is non-null here. A relative value resolves
     * against the working directory.
     */
    private File getOutputPath() throws Exception {
      ensureOutputPathExists();

      String txtOutputPathProperty = properties
          .getProperty("txt_output_path");
      File txtOutputPath = new File(txtOutputPathProperty);

      return txtOutputPath.getAbsoluteFile();
    }

    /**
     * Throws when the property is absent, when mkdirs fails, or when the path names an existing
     * non-directory.
     */
    private void ensureOutputPathExists() throws Exception {
      String txtOutputPathProperty = properties
          .getProperty("txt_output_path");
      if (txtOutputPathProperty == null)
        throw new Exception("Invalid txtOutputPath property - null");

      File txtOutputPath = new File(txtOutputPathProperty);
      if (!txtOutputPath.exists()) {
        if (!txtOutputPath.mkdirs()) {
          throw new Exception("Invalid txtOutputPath property - "
              + txtOutputPath.getAbsolutePath());
        }
      } else if (!txtOutputPath.isDirectory()) {
        throw new Exception("Invalid txtOutputPath property - "
            + txtOutputPath.getAbsolutePath());
      }
    }

  }
