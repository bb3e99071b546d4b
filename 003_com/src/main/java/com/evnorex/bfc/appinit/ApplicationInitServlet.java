/*
 * Initializes the web application when the servlet container starts this servlet. It loads the
 * message and SQL resource bundles, derives a host-and-context base URL from the BASE_URL property
 * in properties.xml, then builds one ApplicationParameter for each repository listed in the
 * configuration context-param and publishes them together under APPLICATION_PARAMETER_CONTAINER.
 * For each repository it checks the required keys, decrypts the USERS license and matches it
 * against the base URL to set user limits, and opens a ConnectionPool when a mapping file is
 * given. Problems the application can run past are stored as an ErrorMessage under the ERROR
 * context attribute, where a later one replaces an earlier one. baseUrl must be set before
 * loadRepositories runs, because license matching reads it.
 */
package com.evnorex.bfc.appinit;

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

import org.apache.log4j.Category;

import com.evnorex.bfc.store.query.mapping.BrainStoreParser;
import com.evnorex.bfc.store.config.parser.ParameterParser;
import com.evnorex.bfc.storage.access.LoginAuthenticatorFactory;
import com.evnorex.bfc.storage.access.StoreRepositoryFactory;
import com.evnorex.bfc.store.auth.UserPermissions;
import com.evnorex.bfc.license.LicenseParameters;
import com.evnorex.bfc.web.servlet.xml.SimpleXmlElement;
import com.evnorex.bfc.web.servlet.xml.XmlAttribute;
import com.evnorex.bfc.web.servlet.xml.XmlDocument;
import com.evnorex.bfc.web.servlet.xml.XmlElement;
import com.evnorex.bfc.util.ErrorAware;
import com.evnorex.bfc.util.SqlBundleRegistry;
import com.evnorex.bfc.util.error.BasicErrorMessage;
import com.evnorex.bfc.util.error.ErrorMessage;
import com.evnorex.bfc.util.error.ErrorMessageAware;
import com.evnorex.bfc.util.crypto.DecryptionService;
import com.evnorex.bfc.util.crypto.Decryptor;
import com.evnorex.bfc.util.crypto.DefaultDecryptor;

/**
 * Application loading procedure
 * Loads the following part
 * 1. Store id
 * 2. ConnectionPool. Login module
 */

public class ApplicationInitServlet extends HttpServlet implements ErrorAware, ErrorMessageAware {

    /** context-param key for application configuration  parameter. */
    public final static String APPLICATION_CONFIGURATION_PARAM = "BRAIN_APPLICATION_CONFIGURATION";

    /**
     * Raw configuration string read from the context-param in loadRepositories; it is static, so
     * it is shared by all instances, and createAppParameter quotes it in its missing-key messages.
     */
    private static String configuration;

    /** Base URL read from properties.xml, reduced to host and context. */
    private String     baseUrl;
    /**
     * Logs under the category of the class chosen in the constructor, not under this servlet's own
     * class.
     */
    private Category   logger;
    /* Class used as the logging category. */
    static Class cachedClass;

    /**
     * Resolves the category class once and caches it in the static field, so later instances reuse
     * the same class reference.
     */
    public ApplicationInitServlet() {
        Class c = (cachedClass != null) ? cachedClass
                  : (
                    cachedClass = com.evnorex.bfc.remote.servlet.content.ApplicationInitialization.class
                  );
        logger = Category.getInstance(c);
    }
    
    
    public void init(ServletConfig cfg) throws ServletException {

        // Must run first so that getServletConfig and getServletContext, used throughout the rest
        // of init, return this servlet's config.
        super.init(cfg);

		//Load the resource bundle named by the init-param
        ResourceBundle bundle_message = null;
        try {
            // A missing or null init-param name makes getBundle throw, and the catch below handles
            // that case.
            bundle_message = ResourceBundle.getBundle(cfg.getInitParameter("message-mappings"));
            getServletContext().setAttribute("message-mappings", bundle_message);
        } catch (Exception e) {
			e.printStackTrace();
			// On failure the error is recorded for the UI and init returns normally, so the
			// servlet stays in service with no repositories loaded.
			ErrorMessage eHelper = new BasicErrorMessage();
			eHelper.setMessage("message.properties file not found ");
			getServletContext().setAttribute("ERROR", eHelper );
			logger.error("ApplicationInitialization: " + e.getMessage());
			return;
        }


		//Load the resource bundle named by the init-param
        ResourceBundle bundle_sql = null;
        try {
            bundle_sql = ResourceBundle.getBundle(cfg.getInitParameter("sql-mappings"));
            getServletContext().setAttribute("sql-mappings", bundle_sql);
            // Registers the SQL bundle globally, in addition to storing it as a context attribute.
            SqlBundleRegistry.register(bundle_sql);
		} catch (Exception e) {
			e.printStackTrace();
			ErrorMessage eHelper = new BasicErrorMessage();
			eHelper.setMessage("sql.properties file not found ");
			getServletContext().setAttribute("ERROR", eHelper );
			logger.error("ApplicationInitialization: " + e.getMessage());
			return;
		}

        // Any exception from here on, including a NullPointerException when getRealPath returns
        // null for an unexpanded archive, is logged and rethrown as a ServletException, which
        // fails the servlet's initialization.
        try {

            if (logger.isDebugEnabled()) {
                logger.debug("Context object " + cfg.getServletContext());
                logger.debug("Context info " + cfg.getServletContext().getServerInfo());
                logger.debug("Servlet Name " + cfg.getServletName());
                logger.debug("Servlet Real Path  " + cfg.getServletContext().getRealPath("properties.xml"));
            }


 			// check properties.xml exists, and error out if missing
			File fPropXMl = new File(cfg.getServletContext().getRealPath("properties.xml"));
			// A missing properties.xml is treated like the bundle failures: it records an ERROR
			// attribute and returns without loading repositories.
			if (!fPropXMl.exists()) {
				ErrorMessage eHelper = new ErrorMessage(getServletConfig());
				eHelper.setMessage("Unable to locate a critical file. Please contact your system administrator. \nMissing file: properties.xml");
				Object[] obj = { "properties.xml " };
				eHelper.setArguments(obj);
				cfg.getServletContext().setAttribute("ERROR", eHelper );
				return;
			}

            // Passes a template element naming property BASE_URL, and XmlDocument fills its
            // attributes from the matching element in the file.
            XmlElement xml = buildBaseUrlElement();
            // reading properties.xml fills in the attributes of the matching element
            new XmlDocument(xml, fPropXMl);
            List xmlAttrs = xml.getAttributes();
            // Only the first attribute named value, in any case, is used, because of the break at
            // the end of the loop body.
            for (int i=0; i < xmlAttrs.size(); i++){
                XmlAttribute x_Attribute = (XmlAttribute)xmlAttrs.get(i);
                if (!x_Attribute.getName().equalsIgnoreCase("value")) continue;
                baseUrl = x_Attribute.getValue();
                String http = "http://";
                String https = "https://";
                int position = baseUrl.indexOf(http);

                if (logger.isDebugEnabled()) logger.debug("Position : " + position);

                // An https scheme overrides the http search, so the prefix length used below
                // matches whichever scheme is present.
                if (baseUrl.indexOf(https) != -1) {
                    http = https;
                    position = baseUrl.indexOf(https);
                }


                if (position != -1){
                    baseUrl = baseUrl.substring(position+http.length());
                    if (logger.isDebugEnabled()) logger.debug("Value substring : " + baseUrl);
                }

                // Drops everything from the last slash onward, so a value such as "host/app/"
                // becomes "host/app".
                position = baseUrl.lastIndexOf("/");
                baseUrl = baseUrl.substring(0,position);


                position = baseUrl.indexOf(":");
                // When a colon is present, the part before it is kept as the domain and the last
                // path segment is kept as the context, so any port and any middle path segments
                // are discarded.
                if (position !=-1) {
                    String domain = baseUrl.substring(0,position);
                    position = baseUrl.lastIndexOf("/");
                    String urlcontext = baseUrl.substring(position+1);
                    baseUrl = domain+"/"+urlcontext;

                    if (logger.isDebugEnabled()) {
                            logger.debug("Domain : " + domain);
                            logger.debug("UrlContext : " + urlcontext);
                            logger.debug("Value : " + baseUrl);
                    }
                }
                break;
            }

            // Runs only after baseUrl has been computed, because createAppParameter compares the
            // license URL against it.
            loadRepositories();

            if (logger.isDebugEnabled()) {
                logger.debug("Base Url " + xmlAttrs);
                logger.debug("Base Value  " + baseUrl);
            }

        } catch (Exception e) {
            e.printStackTrace();
            logger.error("ApplicationInitialization: " + e.getMessage());
            throw new ServletException(e.getMessage());
        }
    }

    /**
     * Parses the configuration into one Hashtable per repository, turns each into an
     * ApplicationParameter, and publishes the full set only if every repository succeeds.
     */
    protected void loadRepositories() throws ServletException, Exception {
        long start = System.currentTimeMillis();
        logger.info("ApplicationInitialization starts initializing   ");
        // The context-param value is handed to ParameterParser as is; what it must contain is
        // defined by that parser.
        configuration = getServletContext().getInitParameter(APPLICATION_CONFIGURATION_PARAM);
        ParameterParser initParser = new ParameterParser(false);
        initParser.parse(configuration);

        Vector brainRepositories = initParser.getRepositories();
        AppParameterContainer parametersContainer = new AppParameterContainer();

        try {
            // Repositories are processed in the parser's order, and a failure in any one of them
            // stops the loop.
            for (int index = 0; index < brainRepositories.size(); index++) {
                Hashtable brain_repository = (Hashtable) brainRepositories.get(index);
                ApplicationParameter appParam = createAppParameter(brain_repository);
                parametersContainer.add(appParam);
            }
        } catch (Exception e) {
            // Shuts down the pools of the repositories already added before rethrowing, since no
            // container is published that destroy could later find.
            for (Enumeration en = parametersContainer.elements(); en.hasMoreElements();) {
                ConnectionPool pool = ((ApplicationParameter) en.nextElement()).getConnectionPool();
                if (pool != null) pool.shutdown();
            }
            throw e;
        }
        // Published only after every repository has succeeded, so destroy sees either the complete
        // container or nothing.
        getServletContext().setAttribute("APPLICATION_PARAMETER_CONTAINER", parametersContainer );
        logger.info("ApplicationInitialization ends initializing   " + (System.currentTimeMillis() - start) + " ms. ");
    }


    /**
     * Shuts down every non-null pool held by the published container. If init stopped early, no
     * attribute exists and only the removal and super.destroy run.
     */
    public void destroy() {
        AppParameterContainer parametersContainer = (AppParameterContainer)getServletContext().getAttribute("APPLICATION_PARAMETER_CONTAINER");
        if (parametersContainer != null) {
            for(Enumeration en = parametersContainer.elements(); en.hasMoreElements();) {
                ApplicationParameter appParam = (ApplicationParameter)en.nextElement();
                ConnectionPool pool = appParam.getConnectionPool();
                if (pool != null) pool.shutdown();
            }
        }
        getServletContext().removeAttribute("APPLICATION_PARAMETER_CONTAINER");
        super.destroy();
    }

    /**
     * Rejects only null, so an empty string still counts as specified.
     */
    private static void requireSpecified(Object object, String message) throws ConfigurationException {
        if (object == null) {
            throw new ConfigurationException(message);
        }
    }
    /**
     * Validates one repository entry and assembles its ApplicationParameter. A missing store ID,
     * store name or starting thought throws ConfigurationException before any pool is created.
     */
    private ApplicationParameter createAppParameter(Hashtable brain_repository) throws ConfigurationException, Exception {
        // Property file has been read, only temporarily stored in Vector,
        // might not be complete and valid.
        // Let's check whether the parameters are supplied correctly
        BrainStoreParser bsparser = null;
        ConnectionPool connectionPool = null;
        String brainstore_adapter_app = (String) brain_repository.get("BrainStoreApplicationAdapter");
        String storeID = (String) brain_repository.get("BrainStoreID");
        requireSpecified(storeID, " Store ID not specified in " + configuration);
        Hashtable authOptions = (Hashtable) brain_repository.get("LoginAuthenticator");
        Hashtable userBrowserOptions = (Hashtable) brain_repository.get("UserBrowser");
        String storeName = (String) brain_repository.get("BrainStoreName");
        requireSpecified(storeName, " Store Name not specified in " + configuration);
        String contentUrl = (String) brain_repository.get("ContentServletURL");

        // When ReadOnly is absent it defaults to "false", and ResetHashtableTime defaults to "0"
        // below.
        String readonly = (String) brain_repository.get("ReadOnly");
        if (readonly == null) readonly = "false";

        String resetTable = (String) brain_repository.get("ResetHashtableTime");
        if (resetTable == null) resetTable = "0";

        String startThought = (String) brain_repository.get("StartThought");
        requireSpecified(startThought, " Starting Thought not specified in " + configuration);

        String pathToBSMapXMLFile = (String) brain_repository.get("BSMapFilePath");
        String applicationAdapter = (String) brain_repository.get("ApplicationAdapter");
        String connector_manager = (String) brain_repository.get("CONNECTOR_PERMISSION_MANAGER");
        // Despite its name, this value holds the encrypted license text that is passed to decrypt
        // below.
        String decryptedUser = (String) brain_repository.get("USERS");

        Decryptor info = new DefaultDecryptor();
        DecryptionService eManager = new DecryptionService(info);

        if (logger.isDebugEnabled()) {
            logger.debug( "Descrypted script - " + decryptedUser);
        }

        String concurrentAdminUsers = null;
        String concurrentNormalUsers = null;
        String concurrentReaderUsers = null;
        String concurrentPartcipUsers = null;
        String namedAdminUsers = null;
        String namedNormalUsers = null;
        String namedReaderUsers = null;
        String namedPartcipUsers = null;
        // Kept as 1 when there is no USERS entry, or when decryption or parsing fails before the
        // assignment below, and then passed unchanged to setExpirationDate.
        long expirationDate = 1;
        if (decryptedUser != null) {
            try {
                   // Any exception in this block, including a non-numeric expiration value, is
                   // caught below and recorded as a misconfigured license, with all user limits
                   // left null.
                   String decryptStr =eManager.decrypt(decryptedUser);

                   if (logger.isDebugEnabled()) {
                       logger.debug( "After Descrypted script - " + decryptStr);
                   }
                   LicenseParameters par = new LicenseParameters(decryptStr);

                   String encrUrl = par.getUrl();
                   // The expiration is read as milliseconds since the epoch, which is what
                   // Calendar.setTimeInMillis expects.
                   expirationDate = Long.parseLong(par.getExpirationDate());

                   Calendar cal = Calendar.getInstance();
                   cal.setTimeInMillis(expirationDate);

                   int expYear = cal.get(Calendar.YEAR);

                   long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();

                   Calendar.getInstance();
                   // A license counts as expired only when its time is in the past and its year is
                   // after 1974, so a value such as 0, whose year is 1974 or earlier, is never
                   // reported. Expiry only records an error and does not stop initialization.
                   if (expirationDate < currentTimeInMillis && expYear > 1974) {
                       logger.debug( "Caught expired license");
                        ErrorMessage eHelper = new ErrorMessage(getServletConfig());
                		eHelper.setMessage("It appears the BrainEKP license has expired. \nPlease contact your System Administrator for assistance.");
                        getServletConfig().getServletContext().setAttribute("ERROR", eHelper );
                   }
                   if (encrUrl != null) {
                       // Compared case-insensitively with the host/context form built in init. If
                       // no BASE_URL value was found, baseUrl is null, this comparison is false
                       // and the license is reported as misconfigured.
                       if (encrUrl.equalsIgnoreCase(baseUrl)) {
                           concurrentAdminUsers = par.getClassAdministrator();
                           concurrentNormalUsers = par.getClassNormal();
                           concurrentReaderUsers = par.getClassReadonly();
                           concurrentPartcipUsers = par.getClassParticipants();

                           namedAdminUsers = par.getNameAdministrator();
                           namedNormalUsers = par.getNameNormal();
                           namedReaderUsers = par.getNameReadonly();
                           namedPartcipUsers = par.getNameParticipants();
                       }else{
                             ErrorMessage eHelper = new ErrorMessage(getServletConfig());
                             eHelper.setMessage("The BrainEKP license is not properly configured. \nPlease contact your System Administrator for assistance.");
                             getServletConfig().getServletContext().setAttribute("ERROR", eHelper );
                       }
                   }
            } catch (Exception e) {
                 e.printStackTrace();
                 ErrorMessage eHelper = new ErrorMessage(getServletConfig());
                 eHelper.setMessage("The BrainEKP license is not properly configured. \nPlease contact your System Administrator for assistance.");
                 getServletConfig().getServletContext().setAttribute("ERROR", eHelper );
                 logger.error("ApplicationInitialization: " + e.getMessage());
            }
        }
        // user classes: 20 administrator, 23 normal, 22 read-only, 25 participant
        UserPermissions aUsers = new UserPermissions();
        // The first four calls pass true with the limits the license calls class limits, and the
        // next four pass false with its named limits. Every limit stays null unless the license
        // URL matched.
        aUsers.setUserLimit(20, concurrentAdminUsers, true);
        aUsers.setUserLimit(23, concurrentNormalUsers, true);
        aUsers.setUserLimit(22, concurrentReaderUsers, true);
        aUsers.setUserLimit(25, concurrentPartcipUsers, true);

        aUsers.setUserLimit(20, namedAdminUsers, false);
        aUsers.setUserLimit(23, namedNormalUsers, false);
        aUsers.setUserLimit(22, namedReaderUsers, false);
        aUsers.setUserLimit(25, namedPartcipUsers, false);

        aUsers.setExpirationDate(expirationDate);

        if (logger.isDebugEnabled()) {
            logger.debug("Allowed Users - " + aUsers );
        }

        // The mapping file and the pool are optional, and without a path both stay null in the
        // result.
        if (pathToBSMapXMLFile != null) {
            try {
            // Reads BrainStore mapping parameters
                bsparser = new BrainStoreParser(false);
                bsparser.parse(pathToBSMapXMLFile);

                // Let's instantiate connection pool
                connectionPool = new ConnectionPool();
                // The pool object is assigned before initialize, so it is still handed to the
                // parameter below even if initialize throws SQLException.
                connectionPool.initialize(bsparser.getConnectionSettings());
            } catch (SQLException e) {
                    // A database failure is recorded as a non-fatal error and initialization
                    // continues, while other exceptions propagate to loadRepositories.
                    ErrorMessage eHelper = new ErrorMessage(getServletConfig());
            		eHelper.setMessage("Unable to create a database connection. Please try refreshing this browser or opening a new broswer and logging back in. \nContact your System Administrator if the problem persists.");
                    eHelper.setFatal(false);
            		Object[] errors = { e.getMessage() };
                	eHelper.setArguments(errors);
                    getServletConfig().getServletContext().setAttribute("ERROR", eHelper );
                    logger.error("ApplicationInitialization: " + e.getMessage());
             }
        }

        // Next, let's check the BrainStore Login module
        ApplicationParameter appParam = new ApplicationParameter();
        // A failure while filling the parameter shuts down this repository's pool here, because
        // the pool has not yet been added to the container that loadRepositories cleans up.
        try {
        appParam.setServletConfig(getServletConfig());
        appParam.setStoreId(storeID);
        if (authOptions != null) {
            LoginAuthenticatorFactory loginFactory = new LoginAuthenticatorFactory(authOptions);
            appParam.setLoginAuthenticatorFactory(loginFactory);
        }

        // Next, check UserBrowser module
        if (userBrowserOptions != null) {
            StoreRepositoryFactory usersFactory = new StoreRepositoryFactory(userBrowserOptions);
            appParam.setStoreRepositoryFactory(usersFactory);
        }
        appParam.setStoreName(storeName);
        appParam.setContentServletUrl(contentUrl);
        // Any value other than "true", in any case, gives false.
        appParam.setReadOnly(Boolean.valueOf(readonly).booleanValue());
        // A non-numeric value throws NumberFormatException, which the catch below handles by
        // closing the pool and rethrowing.
        appParam.setResetHashtableTime(Integer.parseInt(resetTable));
        appParam.setStartThought(startThought);
        appParam.setApplicationAdapter(applicationAdapter);
        appParam.setBrainStoreApplicationAdapter(brainstore_adapter_app);
        appParam.setBrainStoreParser(bsparser);
        appParam.setConnectionPool(connectionPool);
        appParam.setConnectorPermissionManager(connector_manager);
        appParam.setUserPermissions(aUsers);
        } catch (Exception e) {
            if (connectionPool != null) connectionPool.shutdown();
            throw e;
        }
        return appParam;
    }


    /**
     * Builds the search template for properties.xml: a property element whose name attribute is
     * BASE_URL. The node type value 2 is passed through to SimpleXmlElement as it stands.
     */
    private XmlElement buildBaseUrlElement() {
        SimpleXmlElement xElement = new SimpleXmlElement();
        xElement.setName("property");

        XmlAttribute attr = new XmlAttribute();
        attr.setName("name");
        attr.setValue("BASE_URL");

        List li = new ArrayList();
        li.add(attr);

        xElement.setAttributes(li);
        xElement.setNodeType(2);
        return xElement;
    }

}
