/*
 * Builds the service registry for the web application when the servlet starts and tears it down
 * when it stops. init first loads two resource bundles, then locates a configuration directory,
 * extracts and trims a lookup key from it, and calls loadServices. loadServices parses one
 * parameter table per service, and buildService turns each table into a ServletPoolContext with
 * factories, an optional connection pool and a TimedCounters built from a decrypted record whose
 * name must match the lookup key. Problems are mostly reported by leaving a MessageSource in the
 * servlet context rather than by failing. destroy shuts down every pool held in the registry and
 * removes it from the context.
 */
package com.evnorex.c.f.a.jdbc;

import com.evnorex.cache.Configurable;
import com.evnorex.cache.MessageLocalizer;
import com.evnorex.crypto.CipherConfig;
import com.evnorex.crypto.ConfigCipher;
import com.evnorex.crypto.SecretKeyConfig;
import com.evnorex.messages.ErrorPageAware;
import com.evnorex.messages.MessageSource;
import com.evnorex.messages.RawMessage;
import com.evnorex.schema.parse.XmlReader;
import com.evnorex.params.ComponentFactory;
import com.evnorex.params.DynamicFactory;
import com.evnorex.params.TimedCounters;
import com.evnorex.cache.store.xml.RecordParser;
import com.evnorex.config.xml2.NameValuePair;
import com.evnorex.config.xml2.ParseState;
import com.evnorex.config.xml2.XmlFileParser;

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

/**
 * BootstrapServlet 
 * This servlet loads and configures the configured services.
 * BootstrapServlet builds a registry of services. The 
 * registry is a collection of servlet pool contexts.
 *
 * The servlet pool context holds the operational information
 * for a particular service, such as its names, paths, request
 * handler, data source and connection pool.
 *
 * The servlet converts the configuration parameters 
 * into a collection of servlet pool contexts.
 * They are then added to the service registry, which is kept
 * as a servlet context attribute.
 *
 * The servlet loads localization bundles named by its init parameters.
  */
public final class BootstrapServlet 
 extends HttpServlet implements Configurable, ErrorPageAware {
    

    /**
     * Static, so it is shared by every instance; loadServices sets it before any buildService
     * call, because buildService appends it to its missing-value error messages.
     */
    private static String configPath;
    private org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(BootstrapServlet.class);
    public static final String defaultLabel = StringDecryptor.decryptXorString("");
    

      /**
       * Set by init before loadServices runs. buildService compares each decrypted record name to
       * it, so if no matching entry was found it stays null and equalsIgnoreCase(null) is false,
       * giving the mismatch message for every service that has a record.
       */
      private String lookupKey;
    /**
     * Called on the destroy cycle to terminate this servlet.
     */
    @Override
    public void destroy() {
        //just close connections and shutdown the servlet.
        ServiceRegistry registry = (ServiceRegistry) 
        getServletContext().getAttribute(StringDecryptor.decryptXorString(""));
        // the registry is missing when init stopped early
        if (registry != null) {
            // Walks every registered ServletPoolContext; contexts built without pool parameters
            // have a null pool and are skipped.
            Enumeration cenum = registry.values();
            while (cenum.hasMoreElements()) {
                ServletPoolContext servlet = (ServletPoolContext) cenum.nextElement();
                ConnectionPool pool = servlet.getPool();
                if (pool != null) {
                    pool.shutdown(); 		
                }
               
            }
        }
        // Removed after the pools are shut down, so the registry is not left in the context once
        // its pools are closed.
        getServletContext().removeAttribute(StringDecryptor.decryptXorString(""));
        super.destroy();
  

    }
    /**
     * Called on the initialization cycle to initialize this servlet.
     * Loads localization resources, reads the lookup key from the
     * configuration directory and loads the services.
     * @param sc ServletConfig
     * @throws ServletException if a servlet load exception occurs.
     */
    @Override
    public void init(ServletConfig sc)
    throws ServletException {
        // Must run first: GenericServlet stores the config here, and getServletContext and
        // getServletConfig used below depend on it.
        super.init(sc);
        try {
            // A missing init parameter makes getBundle throw NullPointerException and an unknown
            // bundle name throws MissingResourceException; both are caught below.
            String bundleName =  sc.getInitParameter(StringDecryptor.decryptXorString(""));
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""),bundle);
                       
        } catch (Exception ex) {
            // On failure a RawMessage is left in the context and init returns normally, so the
            // servlet stays in service with no registry and loadServices is never reached.
            ex.printStackTrace();
            MessageSource message  = new RawMessage();
            message.setKey(StringDecryptor.decryptXorString(""));
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);
            log.error((Object)(StringDecryptor.decryptXorString("")+ex.getMessage()));
            return;
        }
        try {
            String bundleName =  sc.getInitParameter(StringDecryptor.decryptXorString(""));
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""),bundle);
            // The second bundle is also handed to MessageLocalizer, so code using it sees the same
            // bundle as the context attribute.
            MessageLocalizer.setBundle(bundle);            
        } catch (Exception ex) {
            ex.printStackTrace();
           
            MessageSource message  =  new RawMessage();
            message.setKey(StringDecryptor.decryptXorString(""));
            getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);
            log.error((Object)(StringDecryptor.decryptXorString("")+ex.getMessage()));
            return;
        }
        try {
            if (log.isDebugEnabled()){
                
                log.debug((Object) (StringDecryptor.decryptXorString("")+sc.getServletContext()));
                
                log.debug((Object) (StringDecryptor.decryptXorString("")+sc.getServletContext().getServerInfo()));
                log.debug((Object) (StringDecryptor.decryptXorString("")+sc.getServletName()));
                log.debug((Object)(StringDecryptor.decryptXorString("")+sc.getServletContext().getRealPath(StringDecryptor.decryptXorString(""))));

            }
           
            // the configuration directory must exist, otherwise an
            // error message is left in the servlet context
            File dir = new File(sc.getServletContext().getRealPath(StringDecryptor.decryptXorString("")));
            // A missing directory is reported through a MessageSource with one argument; init
            // returns without throwing and no services are loaded.
            if (dir.exists() == false) {
                MessageSource message = 
                new MessageSource(getServletConfig());
                message.setKey(StringDecryptor.decryptXorString(""));
                Object[] args = new Object[]{StringDecryptor.decryptXorString("")};
                message.setArgs(args);
                sc.getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);   
                return;
            }
            // The returned state carries the element name, a single entry and a level of 2 for the
            // parser to work with.
            ParseState state = createDataSourceInfo();
            
            XmlFileParser loader = new XmlFileParser(state, dir);
            // The entries are read back from the state after the parser has been constructed with
            // it.
            List collection = state.getEntries(); 
            for (int i = 0; i < collection.size(); i++) {
                NameValuePair pair = (NameValuePair)collection.get(i);
                // Keys are compared ignoring case, and the break below means only the first
                // matching entry is used.
                if (pair.getKey().equalsIgnoreCase(StringDecryptor.decryptXorString(""))){
                    lookupKey = pair.getValue();
                    String xor1 = StringDecryptor.decryptXorString("");
                    String xor2 = StringDecryptor.decryptXorString("");
                    // Each of the two prefixes is stripped at most once, in this order.
                    if (lookupKey.startsWith(xor1)){
                        lookupKey = lookupKey.substring(xor1.length());
                    }
                    if (lookupKey.startsWith(xor2)) {
                        lookupKey = lookupKey.substring(xor2.length());
                    }
                    // Everything from the last occurrence of this marker onward is dropped; if the
                    // marker is absent, position is -1, substring throws, and the outer catch
                    // turns that into a ServletException.
                    int position = lookupKey.lastIndexOf(StringDecryptor.decryptXorString(""));
                    lookupKey = lookupKey.substring(0,position);
                    // If this separator occurs, the parts between its first and last occurrences
                    // are removed, so a key made of parts A, B and C becomes A, the separator
                    // string and C.
                    position = lookupKey.indexOf(StringDecryptor.decryptXorString(""));
                    if (position != -1) {
                        // keep only the first and the last part of the key
                        String prefix = lookupKey.substring(0, position);
                        position = lookupKey.lastIndexOf(StringDecryptor.decryptXorString(""));
                        // Starts one character past the last occurrence of the separator.
                        String suffix = lookupKey.substring(position + 1);
                        String separator = StringDecryptor.decryptXorString("");
                        lookupKey = prefix + separator + suffix;
                        log.debug((Object) (StringDecryptor.decryptXorString("")+prefix));
                        log.debug((Object) (StringDecryptor.decryptXorString("")+suffix));
                    }
                    log.debug((Object) (StringDecryptor.decryptXorString("")+lookupKey));
                    break;
                }
            }
            
             
            // load the services
            loadServices();
            
            // Logs the parsed entries and the final key only when debug logging is on.
            if (log.isDebugEnabled()) {
                log.debug((Object) (StringDecryptor.decryptXorString("")+collection));
                log.debug((Object) (StringDecryptor.decryptXorString("")+lookupKey));
            
            }                
         
        } catch (Exception ex) {
            // Any exception from the directory parsing, key trimming or loadServices is logged and
            // rethrown as a ServletException with the same message, which fails servlet
            // initialization.
            ex.printStackTrace();
            log.error((Object)(StringDecryptor.decryptXorString("")+ex.getMessage()));
            throw new ServletException(ex.getMessage());
            
        }

    }


    /**
     * Builds the parse state used to find the property that
     * holds the lookup key in the configuration directory.
     */
    private ParseState createDataSourceInfo() {
        // create a parse state for the loader to fill
        ParseState state = new ParseState();
        state.setElementName(StringDecryptor.decryptXorString(""));
        NameValuePair pair = new NameValuePair();
        pair.setKey(StringDecryptor.decryptXorString(""));
        pair.setValue(StringDecryptor.decryptXorString(""));
        List list = new ArrayList();
        list.add(pair);
        state.setEntries(list);
        // The level is passed to the parser together with the element name set above.
        state.setLevel(2);
        return state;
        
    }    
    /**
     * Protected and declared to throw Exception, so any failure from parsing or from buildService
     * propagates to init.
     */
    protected void loadServices()
    throws ServletException, Exception {
        // parse the configuration into one parameter table per service,
        // build a servlet pool context from each table and add it to
        // the registry of services.
        long start = System.currentTimeMillis();
        log.info((Object)(StringDecryptor.decryptXorString("")));
        // Read from the context init parameters, not the servlet's own, so every servlet in the
        // application sees the same path.
        configPath = getServletContext().getInitParameter(StringDecryptor.decryptXorString(""));
        RecordParser parser = new RecordParser(false);
        parser.parseFile(configPath);
        // get the array of hashtables.
        Vector records = parser.getRecords();    
        ServiceRegistry registry = new ServiceRegistry();
        // Records are processed in order; ServiceRegistry.register keys each context by its
        // getPassword value, so a later context with the same value replaces an earlier one.
        for (int i = 0; i < records.size(); i++){
            Hashtable parms = (Hashtable)records.get(i);
            ServletPoolContext pool = buildService(parms);
            registry.register(pool);
        }
        // Stored only after every record has been built; if any buildService call throws, no
        // registry reaches the context and destroy finds null.
        getServletContext().setAttribute(StringDecryptor.decryptXorString(""), registry);
        // Logs the elapsed milliseconds since start.
        log.info((Object)(StringDecryptor.decryptXorString("")+(System.currentTimeMillis()-start)+StringDecryptor.decryptXorString("")));
       

    }

    /**
     * Reads the simple values from the table, decrypts and checks the optional record, optionally
     * builds a connection pool and assembles a ServletPoolContext from all of them.
     */
    private ServletPoolContext buildService(Hashtable parms)
    throws DataAccessException, Exception {
        XmlReader schema = null;
        ConnectionPool pool = null;
        // get simple parms
        String realPath = (String)parms.get(StringDecryptor.decryptXorString(""));
        String displayName = (String)parms.get(StringDecryptor.decryptXorString(""));
        // Display name, servlet name and host name are mandatory; a null value throws
        // DataAccessException, which aborts loadServices and so init. An empty string passes.
        requireValue(displayName, 
        StringDecryptor.decryptXorString("")+configPath);
        Hashtable requestParms = (Hashtable)parms.get(StringDecryptor.decryptXorString(""));
        Hashtable dataParms = (Hashtable)parms.get(StringDecryptor.decryptXorString(""));
        String servletName = (String)parms.get(StringDecryptor.decryptXorString(""));
        requireValue(servletName, 
        StringDecryptor.decryptXorString("")+configPath);
        String requestPath = (String)parms.get(StringDecryptor.decryptXorString(""));            
        String enabled = (String)parms.get(StringDecryptor.decryptXorString(""));
        // Absent enabled and max size values fall back to defaults, so only present values are
        // parsed below.
        if (enabled == null) {
            enabled = StringDecryptor.decryptXorString("");
        }
        String maxSize = (String)parms.get(StringDecryptor.decryptXorString(""));
        if (maxSize == null) {
            maxSize = StringDecryptor.decryptXorString("");
        }
        String hostName = (String)parms.get(StringDecryptor.decryptXorString(""));
        requireValue(hostName, 
        StringDecryptor.decryptXorString("")+configPath);
        String poolParms = (String)parms.get(StringDecryptor.decryptXorString(""));
        String contextPath = (String)parms.get(StringDecryptor.decryptXorString(""));
        String basePath = (String)parms.get(StringDecryptor.decryptXorString(""));
        String issue = (String)parms.get(StringDecryptor.decryptXorString(""));
        
        CipherConfig secretKey = new SecretKeyConfig();
        
        ConfigCipher cipher = new ConfigCipher(secretKey);        
        if (log.isDebugEnabled()) {
            log.debug((Object)(StringDecryptor.decryptXorString("")+issue));
        }
        String key = null;
        String owner = null;
        String prefix = null;
        String targetPath = null;
        String version = null;
        String host = null;
        String target = null;
        String label = null;
        // Stays 1 when there is no record or it cannot be parsed; such a value is passed to
        // setTimestamp below.
        long expiry = 1;
        
        // Without a record all eight fields stay null and expiry stays 1.
        if (issue != null) {
            try {
       
                String decrypted = cipher.decrypt(issue);
                if (log.isDebugEnabled()) {
                    log.debug((Object)(StringDecryptor.decryptXorString("")+decrypted));
                }            
                
                com.evnorex.cache.record.RecordParser rParser = new com.evnorex.cache.record.RecordParser(decrypted);
                String name = rParser.getName();  
                // A non-numeric expiry throws NumberFormatException, which the catch below handles
                // after the fields have been left null.
                expiry = Long.parseLong(rParser.getExpiry());
                Calendar calendar;
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(expiry);
                int expiryYear = calendar.get(Calendar.YEAR);
                long today = Calendar.getInstance().getTimeInMillis();
                Calendar.getInstance();
                
                // Reports expiry only for past times whose year is after 1974; a value such as the
                // default 1 ms falls in 1969 or 1970 depending on the time zone, so it never
                // triggers this message.
                if (expiry < today && expiryYear > 1974) {
                    log.debug((Object)StringDecryptor.decryptXorString(""));
                    MessageSource message = 
                    new MessageSource(getServletConfig());
                    message.setKey(StringDecryptor.decryptXorString(""));
                    getServletConfig().getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);
               
                }
                // A null name leaves all fields null without storing any message.
                if (name != null) {                
                    // Only a name equal to the lookup key, ignoring case, copies the record
                    // values; any other name stores a message and leaves them null.
                    if (name.equalsIgnoreCase(lookupKey)){
                     
                        key = rParser.getKey();
                        owner = rParser.getOwner();
                        prefix = rParser.getPrefix();
                        targetPath = rParser.getBasePath();
                        version  = rParser.getVersion();
                        host = rParser.getHost();
                        target = rParser.getTarget();
                        label = rParser.getLabel();
                     } else {
                        MessageSource message = 
                        new MessageSource(getServletConfig());
                        message.setKey(StringDecryptor.decryptXorString(""));
                        getServletConfig().getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);
                     }

                 }

            } catch (Exception e) {
                // Decryption or parse failures are not rethrown: a message is stored and the
                // service is still built, with null fields.
                e.printStackTrace();
                MessageSource message = 
                new MessageSource(getServletConfig());
                message.setKey(StringDecryptor.decryptXorString(""));
                getServletConfig().getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);               
                log.error((Object)(StringDecryptor.decryptXorString("")+e.getMessage()));
            }
            
        }
    
        // Each value is written with a number and a flag; the first four use true and the next
        // four reuse the same numbers with false. Null values come from a missing, failed or
        // mismatched record.
        TimedCounters sessionConfig = new TimedCounters();
        sessionConfig.setFieldFromText(20, key, true);
        sessionConfig.setFieldFromText(23, owner, true);
        sessionConfig.setFieldFromText(22, prefix, true);
        sessionConfig.setFieldFromText(25, targetPath, true);
        sessionConfig.setFieldFromText(20, version, false);
        sessionConfig.setFieldFromText(23, host, false);
        sessionConfig.setFieldFromText(22, target, false);
        sessionConfig.setFieldFromText(25, label, false);
        sessionConfig.setTimestamp(expiry);
        
        if (log.isDebugEnabled()) {
            log.debug((Object)(StringDecryptor.decryptXorString("")+sessionConfig));
        }
        // A pool and cache store exist only when pool parameters are present; otherwise both stay
        // null in the context.
        if (poolParms != null) {                
            try {
                schema = new XmlReader(false);
                schema.parse(poolParms);
                pool = new  ConnectionPool();
                // If init throws SQLException, pool still refers to the new object and is stored
                // in the context, where destroy later shuts it down; other exceptions from parsing
                // or init propagate and abort loading.
                pool.init(schema.getSettings());
            } catch (SQLException e) {
                // The message is marked as not bundled and carries the SQL error text as its only
                // argument.
                MessageSource message = 
                new MessageSource(getServletConfig());
                message.setKey(StringDecryptor.decryptXorString(""));
                message.setBundled(false);
                Object[] args = new Object[]{e.getMessage()};
                message.setArgs(args);
                getServletConfig().getServletContext().setAttribute(StringDecryptor.decryptXorString(""),message);
               
                log.error((Object)(StringDecryptor.decryptXorString("")+e.getMessage()));
                
            }

        }
                          
        ServletPoolContext context = new ServletPoolContext();
        context.setServletConfig(getServletConfig());
        context.setDisplayName(displayName);
        // Each factory is created only when its nested parameter table is present.
        if (requestParms != null) {
            ComponentFactory requestHandler = new ComponentFactory(requestParms);
            context.setRequestHandler(requestHandler);
            
        }  
        
        if (dataParms != null) {
            DynamicFactory dataSource = new DynamicFactory(dataParms);
            context.setDataSource(dataSource);
        }
        
        context.setServletName(servletName);
        context.setRequestPath(requestPath);
        // Boolean.valueOf gives true only for "true" in any case; every other value disables the
        // service.
        context.setEnabled(Boolean.valueOf(enabled).booleanValue());
        // A non-numeric max size throws NumberFormatException, which propagates out of
        // loadServices and fails init.
        context.setMaxSize(Integer.parseInt(maxSize));
        context.setHostName(hostName);
        context.setContextPath(contextPath);
        context.setRealPath(realPath);
        context.setCacheStore(schema);
        context.setPool(pool);
        context.setBasePath(basePath);
        // The session settings are attached whether or not a record was decrypted.
        context.setSessionConfig(sessionConfig);
        return context;
        
    }  
   
    /**
     * Checks to see if the value is null and
     * throws a data access exception if it is
     */
    private static void requireValue(Object value, String message) 
    throws DataAccessException {
        // Only null is rejected; empty or blank strings are accepted.
        if (value == null) {
      
            throw new DataAccessException(message);
        }
    }
  

}
