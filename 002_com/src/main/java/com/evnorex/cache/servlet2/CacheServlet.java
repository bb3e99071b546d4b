/*
 * Servlet that on init loads two resource bundles, reads a local XML file to derive a resource
 * path, then builds a ServiceRegistry from an XML service list and publishes it as a servlet
 * context attribute. destroy reads that attribute back to shut down each service's connection
 * pool. Many startup problems are reported by putting a LocalizedMessage into the servlet context
 * instead of throwing. createService turns one parsed Hashtable into a ServiceConfig, optionally
 * decrypting a record whose expiry is checked against the clock and whose host is checked against
 * the derived path. init must settle resourcePath before loadServices runs, since createService
 * compares against it.
 */
package com.evnorex.cache.servlet2;

import com.evnorex.cache3.Localized;
import com.evnorex.cache3.Logs;
import com.evnorex.app.records.Record;
import com.evnorex.config.xml.XmlConfigReader;
import com.evnorex.config.xml2.ConfigDocument;
import com.evnorex.config.xml2.NameValuePair;
import com.evnorex.config.xml2.ParseState;
import com.evnorex.config.xml2.XmlFileParser;
import com.evnorex.config2.ComponentFactory;
import com.evnorex.config2.Counters;
import com.evnorex.config2.ModuleFactory;
import com.evnorex.crypto.CipherConfig;
import com.evnorex.crypto.EncryptedRecordFile;
import com.evnorex.crypto.SecretKeyConfig;
import com.evnorex.messages.ErrorPageAware;
import com.evnorex.messages.KeyMessage;
import com.evnorex.messages.LocalizedMessage;
import com.evnorex.report.xml.XmlModelParser;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import unnamed.StringDecryptor;

public final class CacheServlet extends HttpServlet
  implements Localized, ErrorPageAware {

  private org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(CacheServlet.class);
  /**
   * Static, so it is shared by every instance of this servlet. loadServices sets it, and
   * createService appends it to its missing-parameter messages.
   */
  private static String contextRoot;
  /**
   * Derived in init from the parsed file and compared, ignoring case, with the host in each
   * decrypted record. It stays null if no entry matches, and equalsIgnoreCase(null) then reports a
   * mismatch.
   */
  private String resourcePath;

  public static final String configKey = StringDecryptor.decrypt("");
  /**
   * @return ConfigDocument
   */
  private ConfigDocument createDefaultConfig() {
    // Builds the document that XmlFileParser fills in init, starting it with one default entry and
    // level 2.
    ParseState config = new ParseState();
    config.setElementName(StringDecryptor.decrypt(""));
    NameValuePair defaultEntry = new NameValuePair();
    defaultEntry.setKey(StringDecryptor.decrypt(""));
    defaultEntry.setValue(StringDecryptor.decrypt(""));
    List entries = new ArrayList();
    entries.add(defaultEntry);
    config.setEntries(entries);
    config.setLevel(2);
    return config;
  }
  
  @Override
  public void destroy() {
    // Expects the registry published by loadServices. Its keys are cast to ServiceConfig, and
    // services without a pool are skipped.
    ServiceRegistry registry = (ServiceRegistry) getServletContext().getAttribute(StringDecryptor.decrypt(""));
    Enumeration enumeration = registry.keys();
    while (enumeration.hasMoreElements()) {
      ServiceConfig service = (ServiceConfig) enumeration.nextElement();
      ConnectionPool connectionPool = service.getHandler();
      if (connectionPool != null) {
        connectionPool.shutdown();
      }
    }
    // The attribute is removed after the loop, so the registry stays reachable while its pools are
    // being shut down.
    getServletContext().removeAttribute(StringDecryptor.decrypt(""));
    super.destroy();
  }

  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    try {
      // The bundle name comes from a servlet init parameter. If loading fails, a KeyMessage is
      // stored in the context and init returns normally, leaving no registry published.
      ResourceBundle rb = ResourceBundle.getBundle(config.getInitParameter(StringDecryptor.decrypt("")));
      this.getServletContext().setAttribute(StringDecryptor.decrypt(""), rb);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      LocalizedMessage lm = new KeyMessage();
      lm.setKey(StringDecryptor.decrypt(""));
      this.getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
      logger.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
      return;
    }
    ResourceBundle resources = null;
    try {
      // The second bundle is also handed to Logs.setResources; a failure here ends init the same
      // quiet way as the first bundle.
      resources = ResourceBundle.getBundle(config.getInitParameter(StringDecryptor.decrypt("")));
      this.getServletContext().setAttribute(StringDecryptor.decrypt(""), resources);
      Logs.setResources(resources);
    } catch (Exception ex) {
      ex.printStackTrace();
      LocalizedMessage lm = new KeyMessage();
      lm.setKey(StringDecryptor.decrypt(""));
      this.getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
      logger.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
      return;
    }
    try {
      if (logger.isDebugEnabled()) {
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            config.getServletContext()).toString());
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            config.getServletContext().getServerInfo()).toString());
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            config.getServletName()).toString());
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            config.getServletContext().getRealPath(StringDecryptor.decrypt(""))).toString());
      }

      // If this file does not exist, a message with one argument is stored and init returns
      // without loading any services.
      File logConfigFile = new File(config.getServletContext().getRealPath(StringDecryptor.decrypt("")));
      if (!logConfigFile.exists()) {
        LocalizedMessage lm = new LocalizedMessage(getServletConfig());
        lm.setKey(StringDecryptor.decrypt(""));
        lm.setArguments(new Object[] {StringDecryptor.decrypt("")});
        config.getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
        return;
      }
      ConfigDocument config2 = createDefaultConfig();
      // parses the file into config2
      new XmlFileParser(config2, logConfigFile);
      // Only the first entry whose key matches, ignoring case, sets resourcePath; break ends the
      // search.
      List entries = config2.getEntries();
      for (int i = 0; i < entries.size(); i++) {
        NameValuePair pair = (NameValuePair) entries.get(i);
        if (pair.getKey().equalsIgnoreCase(StringDecryptor.decrypt(""))) {
          resourcePath = pair.getValue();
          String prefix = StringDecryptor.decrypt("");
          String secondPrefix = StringDecryptor.decrypt("");
          // Up to two leading prefixes are stripped, each only if present, and in this order.
          if (resourcePath.startsWith(prefix))
            resourcePath = resourcePath.substring(prefix.length());
          if (resourcePath.startsWith(secondPrefix))
            resourcePath = resourcePath.substring(secondPrefix.length());
          // Everything from the last separator onward is dropped. The value must contain that
          // separator: otherwise lastIndexOf gives -1, substring(0, -1) throws, and the outer
          // catch turns that into a ServletException.
          int p = resourcePath.lastIndexOf(StringDecryptor.decrypt(""));
          resourcePath = resourcePath.substring(0, p);
          // If the marker occurs, the path is rebuilt from the text before it and the text after
          // the last separator, joined by a fixed string. For example, with the marker at index 4
          // and the last separator at index 9, characters 0 to 3 and 10 to the end are kept.
          p = resourcePath.indexOf(StringDecryptor.decrypt(""));
          if (p != -1) {
            String s = resourcePath.substring(0, p);
            p = resourcePath.lastIndexOf(StringDecryptor.decrypt(""));
            String f = resourcePath.substring(p + 1);
            resourcePath = s + StringDecryptor.decrypt("") + f;
            logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(s).toString());
            logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(f).toString());
          }
          logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(resourcePath).toString());
          break;
        }
      }
      // Runs only after resourcePath is settled, since each createService call compares record
      // hosts against it.
      loadServices();
      if (logger.isDebugEnabled()) {
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            entries).toString());
        logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(
            resourcePath).toString());
      }
    } catch (Exception ex) {
      // Any failure in parsing or service loading is logged and rethrown as a ServletException
      // that carries only the message text, so the container sees init fail.
      ex.printStackTrace();
      logger.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
      throw new ServletException(ex.getMessage());
    }
  }

  /**
   * @param o Object
   * @param message String
   * @throws MissingParameterException
   */
  private static void checkNotNull(Object o, String message) throws
      MissingParameterException {
    if (o == null) {
      throw new MissingParameterException(message);
    }
  }

  /**
   * @throws ServletException
   * @throws Exception
   */
  protected void loadServices() throws ServletException, Exception {
    long start = System.currentTimeMillis();
    logger.info(StringDecryptor.decrypt(""));

    // The location of the service list comes from a context init parameter, not a servlet init
    // parameter.
    contextRoot = getServletContext().getInitParameter(StringDecryptor.decrypt(""));
    XmlConfigReader reader = new XmlConfigReader(false);
    reader.parse(contextRoot);
    Vector items = reader.getItems();
    ServiceRegistry registry = new ServiceRegistry();
    // Each item is a Hashtable of one service's settings. An exception from any createService call
    // leaves the loop and propagates, so no registry is published.
    for (int i = 0; i < items.size(); i++) {
      Hashtable t = (Hashtable) items.get(i);
      ServiceConfig service = createService(t);
      registry.register(service);
    }
    // Published under the attribute that destroy reads back.
    getServletContext().setAttribute(StringDecryptor.decrypt(""), registry);
    logger.info(new StringBuilder(StringDecryptor.decrypt("")).append(
        (System.currentTimeMillis() - start)).append(StringDecryptor.decrypt("")).toString());
  }
  
  

  /**
   * @param t Hashtable
   * @throws MissingParameterException
   * @throws Exception
   * @return ServiceConfig
   */
  private ServiceConfig createService(Hashtable t) throws
      MissingParameterException, Exception {

    XmlModelParser db = null;
    ConnectionPool pool = null;
    String servletName = (String) t.get(StringDecryptor.decrypt(""));
    String name = (String) t.get(StringDecryptor.decrypt(""));
    // name, group and description are required; if one is missing, a MissingParameterException is
    // thrown whose message includes contextRoot.
    checkNotNull(name,
                 new StringBuilder(StringDecryptor.decrypt("")).append(contextRoot).toString());
    Hashtable filters = (Hashtable) t.get(StringDecryptor.decrypt(""));
    Hashtable optionsTable = (Hashtable) t.get(StringDecryptor.decrypt(""));
    String group = (String) t.get(StringDecryptor.decrypt(""));
    checkNotNull(group,
                 new StringBuilder(StringDecryptor.decrypt("")).append(contextRoot).toString());
    String path = (String) t.get(StringDecryptor.decrypt(""));
    String enabled = (String) t.get(StringDecryptor.decrypt(""));
    // The default is applied only when the entry is absent. The value is later read with
    // Boolean.valueOf, so any text other than "true" (ignoring case) means disabled.
    if (enabled == null) {
      enabled = StringDecryptor.decrypt("");
    }
    String order = (String) t.get(StringDecryptor.decrypt(""));
    // Later read with Integer.parseInt, so a present but non-numeric value throws
    // NumberFormatException out of createService.
    if (order == null) {
      order = StringDecryptor.decrypt("");
    }

    String description = (String) t.get(StringDecryptor.decrypt(""));
    checkNotNull(description,
                 new StringBuilder(StringDecryptor.decrypt("")).append(contextRoot).toString());
    String url = (String) t.get(StringDecryptor.decrypt(""));
    String host = (String) t.get(StringDecryptor.decrypt(""));
    String basePath = (String) t.get(StringDecryptor.decrypt(""));
    String encryptedRecord = (String) t.get(StringDecryptor.decrypt(""));


    CipherConfig conf = new SecretKeyConfig();

    EncryptedRecordFile file = new EncryptedRecordFile(conf);

    if (logger.isDebugEnabled()) {
      logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(encryptedRecord).toString());
    }
    String contentType = null;
    String contentLength = null;
    String domain = null;
    String language = null;
    String encoding = null;
    String server = null;
    String org = null;
    String admin = null;
    // Starts at 1, meaning 1 ms after the epoch. It keeps that value when there is no record, or
    // when decryption fails before the expiry is read.
    long lastUpdate = 1;
    if (encryptedRecord != null) {
      try {
        String plainText = file.decrypt(encryptedRecord);
        if (logger.isDebugEnabled()) {
          logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(plainText).toString());
        }
        Record record = new Record(plainText);
        String hostValue = record.getHost();
        // The expiry is read as milliseconds since the epoch; a non-numeric value throws
        // NumberFormatException into the catch below.
        lastUpdate = Long.parseLong(record.getExpiry());
        Calendar timeOut = Calendar.getInstance();
        timeOut.setTimeInMillis(lastUpdate);
        int year = timeOut.get(Calendar.YEAR);
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar nowV = Calendar.getInstance();
        // A past expiry counts only when its year is after 1974; the default of 1 ms falls in 1969
        // or 1970 depending on the time zone and is never flagged. Expiry only stores a message,
        // and building the service continues.
        if (lastUpdate < now && year > 1974) {
          logger.debug(StringDecryptor.decrypt(""));
          LocalizedMessage lm = new LocalizedMessage(getServletConfig());
          lm.setKey(StringDecryptor.decrypt(""));
          getServletConfig().getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
        }

        // A null host leaves all eight values null and stores no message. A host that differs from
        // resourcePath, ignoring case, stores a message and also leaves them null.
        if (hostValue != null) {
          if (hostValue.equalsIgnoreCase(resourcePath)) {
            contentType = record.getReferer();
            contentLength = record.getContentType();
            domain = record.getPort();
            language = record.getPath();
            encoding = record.getSubject();
            server = record.getCookie();
            org = record.getUser();
            admin = record.getAgent();
          } else {
            LocalizedMessage lm = new LocalizedMessage(getServletConfig());
            lm.setKey(StringDecryptor.decrypt(""));
            getServletConfig().getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
          }
        }
      } catch (Exception ex) {
        // A failure in decryption or in reading the record is logged and stored as a message. The
        // service is still built, keeping any lastUpdate read before the failure.
        ex.printStackTrace();
        LocalizedMessage lm = new LocalizedMessage(getServletConfig());
        lm.setKey(StringDecryptor.decrypt(""));
        getServletConfig().getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
        logger.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
      }
    }
    Counters settings = new Counters();
    // The four values copied first from a matching record go in under flag true and the other four
    // under flag false, reusing the indices 20, 23, 22 and 25. Null values are passed in
    // unchanged.
    settings.setValue(20, contentType, true);
    settings.setValue(23, contentLength, true);
    settings.setValue(22, domain, true);
    settings.setValue(25, language, true);
    settings.setValue(20, encoding, false);
    settings.setValue(23, server, false);
    settings.setValue(22, org, false);
    settings.setValue(25, admin, false);
    settings.setLastUpdate(lastUpdate);

    if (logger.isDebugEnabled()) {
      logger.debug(new StringBuilder(StringDecryptor.decrypt("")).append(settings).toString());
    }

    // Without a url, the service gets no model parser and no pool.
    if (url != null) {
      try {
        db = new XmlModelParser(false);
        db.parseFile(url);
        // pool is assigned before initFromConfig runs, so if that throws SQLException the service
        // still receives this pool object. Exception types other than SQLException propagate out
        // of createService.
        pool = new ConnectionPool();
        pool.initFromConfig(db.getFormatter());
      }
      catch (SQLException ex) {
        LocalizedMessage lm = new LocalizedMessage(getServletConfig());
        lm.setKey(StringDecryptor.decrypt(""));
        // This message is marked disabled and carries the SQL error text as its only argument.
        lm.setEnabled(false);
        lm.setArguments(new Object[] {ex.getMessage()});
        getServletConfig().getServletContext().setAttribute(StringDecryptor.decrypt(""), lm);
        logger.error(new StringBuilder(StringDecryptor.decrypt("")).append(ex.getMessage()).toString());
      }
    }
    // Several values go into setters with other names: name to setDescription, description to
    // setName, group to setMode, path to setAlias, host to setPath, basePath to setUrl and
    // servletName to setTitle.
    ServiceConfig service = new ServiceConfig();
    service.setServletConfig(getServletConfig());
    service.setDescription(name);
    // The filter and option factories are set only when their tables exist; otherwise the
    // ServiceConfig keeps null for them.
    if (filters != null) {
      ComponentFactory filterFactory = new ComponentFactory(filters);
      service.setFilters(filterFactory);
    }
    if (optionsTable != null) {
      ModuleFactory options = new ModuleFactory(optionsTable);
      service.setLimits(options);
    }
    service.setMode(group);
    service.setAlias(path);
    service.setEnabled(Boolean.valueOf(enabled).booleanValue());
    service.setPriority(Integer.parseInt(order));
    service.setName(description);
    service.setPath(host);
    service.setTitle(servletName);
    service.setDatabase(db);
    service.setHandler(pool);
    service.setUrl(basePath);
    service.setSettings(settings);
    return service;
  }

}
