/*
 * Converts a document into an HTML file in the directory named by the html_output_path property,
 * which it reads from its own load of the properties file. Each conversion first asks the owning
 * manager whether the file's type is excluded, then makes sure the output directory exists. It
 * then uses the manager's external ConversionProcess when one is set, and otherwise the
 * HtmlConversionLibrary built at construction. The lookup methods rebuild the same output path, so
 * callers can find a result by the name it was converted under.
 */
package com.evnorex.searchengine.conversion;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import com.evnorex.document.conversion.HtmlConversionLibrary;

import org.apache.log4j.Category;

/**********************************************************************
  ** HTML CONVERTER
  *********************************************************************/
  public final class HtmlConverter {

    private final static Category LOGGER         = Category
                                                     .getInstance(HtmlConverter.class);

    private final static String   HTML_EXTENSION = ".html";

    private ConversionManager     manager;

    /**
     * Loaded separately from the text converter's copy, so setProperty here changes only the HTML
     * settings.
     */
    private Properties            properties;

    private HtmlConversionLibrary htmlLibrary;

    public HtmlConverter(ConversionManager conversionManager, File propertiesFile)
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
      this.htmlLibrary = null;

      // The library is built only when there is no manager, or the manager has no process at this
      // moment. A failure is printed and leaves htmlLibrary null, so convert then returns null
      // unless a process is set later.
      if ((manager == null) || (manager.getConversionProcess() == null)) {
        try {
          htmlLibrary = new HtmlConversionLibrary(properties);
        } catch (Exception e) {
          System.err
              .println("There was an error initializing the html conversion libraries.");
          e.printStackTrace();
        }
      }
    }

    public ConversionManager getManager() {
      return manager;
    }

    public Properties getProperties() {
      return properties;
    }

    /**
     * The whole Properties object is passed back to the library after each change. The output path
     * is read again on every call, so a new html_output_path takes effect on the next conversion.
     * A null value makes Properties throw NullPointerException.
     */
    public void setProperty(String propertyName, String propertyValue) throws Exception {
      if (properties.containsKey(propertyName))
        properties.remove(propertyName);
      properties.setProperty(propertyName, propertyValue);
      if (htmlLibrary != null)
        htmlLibrary.setProperties(properties);
    }

    /**
     * The output is named after the input plus .html, so /docs/report.pdf with html_output_path
     * "out" becomes out/report.pdf.html under the working directory. Returns null for an excluded
     * type, for a non-zero exit code or when neither route exists. The process result is returned
     * without checking that the file was written. Throws when the output directory property is
     * missing or cannot be made a directory.
     */
    public synchronized File convert(File fileToConvert) throws Exception {
      if (fileToConvert != null) {
        if ((manager != null) && manager.matchesFileType(fileToConvert))
          return null;

        ensureOutputPathExists();

        if ((manager != null) && (manager.getConversionProcess() != null)) {
          ConversionProcess conversionProcess = manager.getConversionProcess();
          // The format is set on the shared process object right before each run, because the text
          // converter sets the same object to txt.
          conversionProcess.setOutputFormat("html");
          String in = fileToConvert.getAbsolutePath();
          String out = getOutputPath().toString() + File.separator
              + fileToConvert.getName() + HTML_EXTENSION;
          int returnValue = conversionProcess.convert(in, out);
          if (returnValue != 0)
            return null;
          return new File(out);
        } else if (htmlLibrary != null) {
          return htmlLibrary.convertFile(fileToConvert, null);
        }
      }

      return null;
    }

    /**
     * Follows the same routing as the one-argument form, but the output is named convertedFileName
     * plus .html. A null name falls back to naming the output after the input. For the library
     * route the input is opened as a stream here and closed in finally, and close errors are only
     * logged.
     */
    public synchronized File convert(File fileToConvert, String convertedFileName)
        throws Exception {
      if (convertedFileName == null)
        return convert(fileToConvert);

      File convertedFile = null;

      if (fileToConvert != null) {
        if ((manager != null) && manager.matchesFileType(fileToConvert))
          return null;

        ensureOutputPathExists();

        if ((manager != null) && (manager.getConversionProcess() != null)) {
          ConversionProcess conversionProcess = manager.getConversionProcess();
          conversionProcess.setOutputFormat("html");
          String in = fileToConvert.getAbsolutePath();
          String out = getOutputPath().toString() + File.separator + convertedFileName
              + HTML_EXTENSION;
          int returnValue = conversionProcess.convert(in, out);
          if (returnValue != 0) {
            convertedFile = null;
          } else {
            convertedFile = new File(out);
          }
        } else if (htmlLibrary != null) {
          FileInputStream fileInputStream = null;
          try {
            fileInputStream = new FileInputStream(fileToConvert);
            convertedFile = htmlLibrary.convertStream(fileInputStream, convertedFileName
                + HTML_EXTENSION, null);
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
        }
      }

      return convertedFile;
    }

    /**
     * fileName is the base name without .html, for example report.pdf for a file made by
     * convert(File). This also creates the output directory if it is absent. A missing property or
     * any other error is logged and gives null.
     */
    public File getHtmlFile(String fileName) {
      if (fileName != null) {
        try {
          File file = new File(getOutputPath().toString() + File.separator + fileName
              + HTML_EXTENSION);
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
     * Builds the same path as getHtmlFile. Errors such as a missing html_output_path are logged
     * and reported as false.
     */
    public boolean htmlFileExists(String fileName) {
      if (fileName != null) {
        try {
          File file = new File(getOutputPath().toString() + File.separator + fileName
              + HTML_EXTENSION);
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
     * The directory is checked first, so the property is known to be non-null here. A relative
     * value resolves against the working directory.
     */
    private File getOutputPath() throws Exception {
      ensureOutputPathExists();

      String htmlOutputPathProperty = properties
          .getProperty("html_output_path");
      File htmlOutputPath = new File(htmlOutputPathProperty);

      return htmlOutputPath.getAbsoluteFile();
    }

    /**
     * Throws when the property is absent, when mkdirs fails, or when the path exists but is not a
     * directory. Missing parent directories are created as well.
     */
    private void ensureOutputPathExists() throws Exception {
      String htmlOutputPathProperty = properties
          .getProperty("html_output_path");
      if (htmlOutputPathProperty == null)
        throw new Exception("Invalid htmlOutputPath property - null");

      File htmlOutputPath = new File(htmlOutputPathProperty);
      if (!htmlOutputPath.exists()) {
        if (!htmlOutputPath.mkdirs()) {
          throw new Exception("Invalid htmlOutputPath property - "
              + htmlOutputPath.getAbsolutePath());
        }
      } else if (!htmlOutputPath.isDirectory()) {
        throw new Exception("Invalid htmlOutputPath property - "
            + htmlOutputPath.getAbsolutePath());
      }
    }

  }
