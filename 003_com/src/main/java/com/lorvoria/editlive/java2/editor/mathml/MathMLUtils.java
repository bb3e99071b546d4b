/*
 * Loads the equation-editor plugin classes by reflection and caches their methods and one constant
 * in static fields, so the rest of the editor needs no compile-time link to them. mathMLAvailable
 * picks a class loader, either a jar downloaded relative to the editor's download URL or this
 * class's own loader, and then fills the cache once under the class lock. showMathMLEditor,
 * getFormattedMathML, renderImage and getResultCompleteEvent only work after mathMLAvailable has
 * returned true. Before that, the handles are null and the calls fail into their catch blocks. The
 * licence-key methods are separate and use no reflected state.
 */
package com.lorvoria.editlive.java2.editor.mathml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.config.XMLConfig;
import com.lorvoria.editlive.java2.editor.plugins.ClassLoaderFactory;
import com.lorvoria.editlive.java2.editor.plugins.PluginClassLoader;
import com.lorvoria.editlive.java2.license.License;
import com.lorvoria.editlive.languages.Languages;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * This is a static utility class to hide MathML specific classes from the rest
 * of the code.  The MathML classes are only reached through reflection.
 * Class for the interface to the MathML Viewer for EditLive
 */
public class MathMLUtils {

    private static final Log log = LogFactory.getLog(MathMLUtils.class);

    /** ClassLoader factory for loading the MathML plugin from the server */
    private static ClassLoaderFactory classLoaderFactory =
                                                          new ClassLoaderFactory();
    /**
     * Reflective handles shared by all callers; each stays null until its lookup succeeds, and
     * isInitialized treats any null as not loaded.
     */
    private static Method setupMethod;
    private static Method setTitleMethod;
    private static Method setMathMLMethod;
    private static Method showMethod;
    private static Method getFormattedMathMLMethod;
    private static String resultCompleteEvent;
    private static Class equationOptionsClass;
    private static Method instantiateEquationProviderMethod;
    private static Method setPointsizeMethod;
    private static Method instantiateImageMethod;


    /**
     * Returns true only when every cached handle is set; a plugin that fails to download, load or
     * resolve yields false and leaves the error in the log.
     */
    public static boolean mathMLAvailable(EditorCommandHandler lorvoriaEditorFrame) {
        // Already loaded?
        if (isInitialized()) {
            return true;
        }

        try {

            // The plugin classes must come from this loader so that the reflected types match the
            // objects the plugin later returns.
            ClassLoader plugLoader;

            // Do we want to load from webserver? (Applet)
            URL downloadURL = lorvoriaEditorFrame.getDownloadURL();
            if (downloadURL != null) {
                log.debug("Downloading MathML jar from server");
                // The jar name is resolved against the download URL as a relative reference, so it
                // lands beside the resource that URL names.
                URL mathMLURL = new URL(downloadURL, "WebEQLorvoria.jar");
                ClassLoader pcl = classLoaderFactory.createClassLoader(mathMLURL);

                // Await completion of download
                if (!((PluginClassLoader)pcl).ensureDownloadComplete()) {
                    // download didn't complete
                    return false;
                }

                plugLoader = pcl;

            // No - loading from client classpath? (App)
            } else {
                log.debug("Loading MathML classes from default classpath");

                plugLoader = MathMLUtils.class.getClassLoader();
            }

            // Ensure only 1 thread at a time gets here
            synchronized(MathMLUtils.class) {
                // Another thread may have finished the initialisation meanwhile.
                if (isInitialized()) {
                    return true;
                }

                // If the second init throws after the first succeeded, some fields stay set but
                // isInitialized stays false, so a later call retries both lookups.
                initEditorFrameMethods(plugLoader);
                initEquationMethods(plugLoader);

            }
        } catch (Exception e) {
            // failed to load or initialize the plugin
            log.error("MathML not available.", e);
            return false;
        }

        // After both inits return without throwing, every field has been assigned.
        return isInitialized();
    }

    /** we are ready to go when all methods are initialized and the classes have been loaded */
    private static boolean isInitialized() {
        return setupMethod != null
                    && setTitleMethod != null
                    && setMathMLMethod != null
                    && showMethod != null
                    && getFormattedMathMLMethod != null
                    && resultCompleteEvent != null

                    && equationOptionsClass != null

                    && instantiateEquationProviderMethod != null
                    && setPointsizeMethod != null
                    && instantiateImageMethod != null;
    }

    /**
     * getDeclaredMethod finds only methods declared directly on the named class, so each lookup
     * names the class that declares the method.
     */
    private static void initEditorFrameMethods(ClassLoader plugLoader) throws Exception {
        Class epx = plugLoader.loadClass("webeq3.lorvoria.LorvoriaEditorFrame");

        Class afc = plugLoader.loadClass("com.dessci.webeq.sdk.editor.AuthorJFrame");

        // Looked up as a static factory: showMathMLEditor invokes it with a null target and uses
        // its return value as the editor frame.
        setupMethod = epx.getDeclaredMethod("setup", new Class[] {String.class, ActionListener.class, String.class}
        );
        // Resolved on Frame, so the object returned by setup must be a Frame for this invoke to
        // succeed.
        setTitleMethod = Frame.class.getDeclaredMethod("setTitle", new Class[] {String.class} );
        setMathMLMethod = epx.getDeclaredMethod("setMathML", new Class[] {String.class} );
        showMethod = afc.getDeclaredMethod("show", new Class[] {} );
        getFormattedMathMLMethod = epx.getDeclaredMethod("getFormattedMathML", new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE} );

        // Result code the listener receives when editing is complete
        resultCompleteEvent = (String)epx.getDeclaredField("RESULT_COMPLETE").get(null);
    }

    /**
     * The options class is kept, not just its method, because renderImage creates a fresh options
     * instance per call.
     */
    private static void initEquationMethods(ClassLoader plugLoader) throws Exception {
        Class eqf = plugLoader.loadClass("webeq3.app.DEquationFactory");
        Class eqp = plugLoader.loadClass("webeq3.app.EquationProvider");
        equationOptionsClass = plugLoader.loadClass( "webeq3.app.EquationOptions" );

        instantiateEquationProviderMethod = eqf.getDeclaredMethod(
              "instantiateEquationProvider", new Class[]{ String.class, equationOptionsClass, Component.class });

        setPointsizeMethod = equationOptionsClass.getDeclaredMethod( "setPointsize", new Class[]{ Integer.TYPE } );

        instantiateImageMethod = eqp.getDeclaredMethod( "instantiateImage", new Class[] { } );

    }

    /**
     * mathMLEditor is passed as the ActionListener argument of setup, so it receives the
     * completion event. Failures are only logged, so the caller gets no signal that the editor did
     * not open.
     */
    public static void showMathMLEditor(
                                        final String currentMathML,
                                        final String key,
                                        final MathMLEditor mathMLEditor,
                                        final String defaultUrl) {

        Object equationEditor;
        try {
            equationEditor = setupMethod.invoke(null,
                                                new Object[] {key, mathMLEditor, defaultUrl});
            setTitleMethod.invoke(equationEditor, new Object[] {Languages.getString(1528)});
            // With null, the editor opens with no preset equation instead of receiving a null
            // string.
            if (currentMathML != null) {
                setMathMLMethod.invoke(equationEditor, new Object[] {currentMathML});
            }

            showMethod.invoke(equationEditor, new Object[] {});

        } catch (Exception e) {
            log.error("Unable to show MathML Editor", e);
        }
    }

    public static String getFormattedMathML(final Object mathMLEditor) {
        String retval;
        try {
             // The fixed argument values are passed unchanged on every call. A null result makes
             // trim throw, which the catch turns into an empty string, as with any other failure.
             retval = (String)getFormattedMathMLMethod.invoke(mathMLEditor, new Object[] { new Integer(0),
                                                new Integer(0),
                                                new Integer(1),
                                                "",
                                                new Integer(1) });
            return retval.trim();
        } catch (Exception ex) {
            log.error("Unable to show MathML Editor", ex);
            return "";
        }
    }


    /**
     * Null until mathMLAvailable has succeeded.
     */
    public static String getResultCompleteEvent() {
        return resultCompleteEvent;
    }

    /**
     * Returns null on any failure, including a provider result that is not an Image.
     */
    public static Image renderImage( final String mathml, final Component parent, 
                                     final String flowComposerLicenseKey, 
                                     final int pointSize, final int dpi, final String format ) {

        Object o;
        try {
            o = equationOptionsClass.newInstance();
            // A pointSize of zero or below leaves the options at their own default size.
            if ( pointSize > 0 ) {
                setPointsizeMethod.invoke( o, new Object[] { new Integer( pointSize ) });
            }

            Object eqProv = instantiateEquationProviderMethod.invoke(
                  null, new Object[] { mathml, o, parent });
            Object mathMLImage = instantiateImageMethod.invoke( eqProv, new Object[] {} );

            return (Image) mathMLImage;

        } catch (Exception ex ) {
            log.error( "Unable to render MathML Image", ex );
            return null;
        }
    }

    /**
     * Resolves the licence key for the equation editor from the main EditLive
     * licence and the key from the configuration, if such a key is provided.
     */
    public static String getMathFlowEditorLicenseKey(License license, XMLConfig xmlConfig) {
        // An absent or empty config item defers to the main licence checks in resolveLicenseKey.
        String keyFromConfig = xmlConfig.getItem("otherLicenses.webeqLicense.key");
        String defaultEquationEditorKey = "EQUATION_EDITOR_LICENSE_KEY";
        return MathMLUtils.resolveLicenseKey(license, defaultEquationEditorKey, keyFromConfig);
    }

    // See Javadoc for getMathFlowEditorLicenseKey
    public static String getMathFlowComposerLicenseKey(License license, XMLConfig xmlConfig) {
        String keyFromConfig = xmlConfig.getItem("otherLicenses.webeqLicense.equationcomposerkey");
        String defaultKey = "EQUATION_COMPOSER_LICENSE_KEY";
        return MathMLUtils.resolveLicenseKey(license, defaultKey, keyFromConfig);
    }

    /**
     * Checks run in priority order and the first match wins. For example, an empty config key with
     * a null licence returns the default key, while a licence allowing neither the equation
     * feature nor the enterprise edition returns null.
     */
    static String resolveLicenseKey(License license, String defaultEquationEditorKey,
          String keyFromConfig) {
        log.debug("Key From Config provided: " + (keyFromConfig != null && !keyFromConfig.equals(""))
                + "   License: " + license);

        String keyToUse;
        // The empty-string test lets a blank config entry behave like a missing one.
        if (keyFromConfig != null && !keyFromConfig.equals("")) { // a non-empty key in the config file takes priority
            log.debug("Using equation editor key provided in configuration file");
            keyToUse = keyFromConfig;
        } else if (license == null) {  // no license, we are still in trial
            log.debug("In trial period, allowing equation editor.");
            keyToUse = defaultEquationEditorKey;
        } else if (license.allowsMathML() == true) {
            log.debug("License allows equation editor");
            keyToUse = defaultEquationEditorKey;
        }else if (license.includesEnterpriseEdition(true) == true) { // this check also includes the trial started state
            log.debug("Licensed for enterprise edition (or trial started), so equation editor is allowed.");
            keyToUse = defaultEquationEditorKey;
        } else {
            // Null implies cannot use equation editor
            keyToUse = null;
        }

        // Logs only whether a key was chosen, never the key itself.
        log.debug("Equation Editor Key allowed (false means not allowed): " + (keyToUse != null));

        return keyToUse;
    }
}
