/*
 * Serves one settings map per HTTP session, storing the maps in an XML file through
 * XmlSettingsStore. init reads three init parameters, opens the store on the real path of the root
 * parameter, and caches one default map loaded under a fixed key. GET returns the Java-serialized
 * Hashtable for the session's settings key, or the cached defaults when that key has no entry.
 * POST reads a serialized Hashtable, resolving only Hashtable and String classes, and saves it
 * under the session's key. tableName and columnName are passed to every store call as the element
 * tag and the attribute name that select a record.
 */
package com.evnorex.c.f.a.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public final class SettingsServlet extends HttpServlet{
    /**
     * Fields stay null until init fills them from the servlet configuration.
     */
    public SettingsServlet(){
        columnName = null;
        tableName = null;
        cachedSettings = null;
    }

    @Override
    public void init(ServletConfig config)
        throws ServletException{
        // super.init must run first, because getInitParameter reads the config that GenericServlet
        // stores.
        super.init(config);
        logger.info(unnamed.x.d(""));
        rootPath = getInitParameter(unnamed.x.d(""));
        // A missing parameter is logged and fails initialization with a ServletException.
        checkNotNull(rootPath, unnamed.x.d(""));
        // getRealPath returns null when the container cannot map the path to a file.
        String trueRoot = config.getServletContext().getRealPath(rootPath);
        logger.info(trueRoot);
        tableName = getInitParameter(unnamed.x.d(""));
        checkNotNull(tableName, unnamed.x.d(""));
        columnName = getInitParameter(unnamed.x.d(""));
        checkNotNull(columnName, unnamed.x.d(""));
        try{
            store = new XmlSettingsStore(trueRoot);
            // The defaults are loaded once here and reused for every GET that finds no entry; the
            // store returns null when no element matches the key, so this value can be null.
            cachedSettings = loadSettings(unnamed.x.d(""));
        }
        catch(ClassNotFoundException e){
            e.printStackTrace();
            throw new ServletException(unnamed.x.d(""));
        }
        catch(InstantiationException e){
            e.printStackTrace();
            throw new ServletException(unnamed.x.d(""));
        }
        catch(IllegalAccessException e){
            e.printStackTrace();
            throw new ServletException(unnamed.x.d(""));
        }
        catch(Exception e){
            e.printStackTrace();
            throw new ServletException(unnamed.x.d(""));
        }
    }

    private void checkNotNull(String paramVal,  String msg) throws ServletException{
        if (paramVal == null){
            logger.error(msg);
            throw new ServletException(msg);
        }
    }

    /**
     * tableName is used as the element tag, columnName as the attribute name, and key as the
     * attribute value; the result is null when no element matches.
     */
    private Hashtable loadSettings(String key){
        return store.getValues(tableName, columnName, key);
    }

    /**
     * Inserts the map as a new record or replaces the existing one, then rewrites the XML file;
     * the result is false when a new key arrives with an empty map, in which case nothing is
     * written.
     */
    public boolean saveSettings( String key, Hashtable ht)
        throws java.io.UnsupportedEncodingException, java.io.IOException{
        return store.saveOrUpdate(tableName, columnName, key, ht);
     }

    public void doPost( HttpServletRequest httpServletRequest,  HttpServletResponse httpServletResponse)
        throws ServletException, IOException{
        ObjectInputStream oin = null;
        logger.info(unnamed.x.d(""));
        httpServletResponse.setContentType(unnamed.x.d(""));
        logger.info(unnamed.x.d("")+httpServletRequest.getMethod());
        // getSession(true) creates a session when none exists, and the settings key is whatever
        // that session holds under the fixed attribute name.
        HttpSession sess = httpServletRequest.getSession(true);
        String settingsKey = (String)sess.getAttribute(unnamed.x.d(""));
        logger.info(unnamed.x.d("")+settingsKey);
        try{
            oin = new ObjectInputStream(httpServletRequest.getInputStream()){
                // Only Hashtable and String may be resolved, so any other class in the stream,
                // including non-String keys or values inside the table, fails with
                // InvalidClassException before an instance is created; that IOException is not
                // caught here and reaches the container.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException{
                    String name = desc.getName();
                    if (!Hashtable.class.getName().equals(name) &&
                        !String.class.getName().equals(name)){
                        throw new InvalidClassException(name);
                    }
                    return super.resolveClass(desc);
                }
            };
            Hashtable obj = (Hashtable) oin.readObject();
            logger.info(unnamed.x.d("")+obj);
            // The store casts each key and value to String, which the class check above already
            // requires.
            saveSettings(settingsKey, obj);
        }
        catch(ClassNotFoundException e){
            e.printStackTrace();
            throw new ServletException(e.getMessage());
        }
        finally{
            // Closing the object stream also closes the request input stream.
            if (oin != null){
                oin.close();
            }
        }
    }

    public void doGet( HttpServletRequest httpServletRequest,  HttpServletResponse httpServletResponse)
        throws ServletException, IOException{
        // A request carrying a fixed value in this header is handled as a save through doPost,
        // which lets a client that can only send GET store settings.
        String verb = httpServletRequest.getHeader(unnamed.x.d(""));
        if ((verb != null) && verb.equals(unnamed.x.d(""))){
            doPost(httpServletRequest, httpServletResponse);
            return;
        }

        ServletOutputStream out = null;
        httpServletResponse.setContentType(unnamed.x.d(""));
        logger.info(unnamed.x.d("")+httpServletRequest.getMethod());
        HttpSession sess = httpServletRequest.getSession(true);
        String settingsKey = (String)sess.getAttribute(unnamed.x.d(""));
        ByteArrayOutputStream bout = null;
        ObjectOutputStream oout = null;
        try{
            Hashtable s = loadSettings(settingsKey);
            if (s == null){
                logger.info(unnamed.x.d("")+settingsKey+
                            unnamed.x.d(""));
                logger.info(unnamed.x.d(""));
                // When the cached defaults are null as well, writeObject writes a null reference,
                // and the client reads null.
                s = cachedSettings;
            }
            // The map is serialized into memory first so that Content-Length can be set before the
            // body is written.
            bout = new ByteArrayOutputStream();
            oout = new ObjectOutputStream(bout);
            oout.writeObject(s);
            oout.flush();
            byte[] byteArray = bout.toByteArray();
            httpServletResponse.setContentLength(byteArray.length);
            out = httpServletResponse.getOutputStream();
            out.write(byteArray);
        }
        finally{
            if (oout != null){
                oout.close();
            }
            if (bout != null){
                bout.close();
            }
            if (out != null){
                out.close();
            }
        }

    }

    private XmlSettingsStore store = null;
    private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(SettingsServlet.class);
    private String columnName;
    private String tableName;
    private String rootPath = null;
    private Hashtable cachedSettings;
}
