package com.evnorex.documenttoolkit.converter;

import com.evnorex.documenttoolkit.converter.properties.PropertiesManager;
import com.verity.api.export.HtmlExport;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * Each instance holds one exporter. When it could not be created, or filters were disabled, the
 * convert methods return null or do nothing.
 */
public class Doc2HTMLConverter extends DocConverterImpl implements DocumentConverter {
	
	private Object verity_exporter = null;					//the instance of the verity exporter used to export the documents to html
	private PropertiesManager propertiesManager;			//the reference to the properties manager that will hold the settings for the converter
	private static boolean ignoreFilters;

	/**
	 * Static initializer checking the availability of the html filter.
	 */
	static {
		// This only probes for the class and reports the result. A missing class here does not
		// stop construction, because each constructor loads the class again.
		String className = "com.verity.api.export.HtmlExport";
		
		// Try to load the Verity com.verity.api.export.HtmlExport class to see if it is present.
        try {
            // The system class loader is used, so the exporter class must be on the application
            // class path, not only in a child loader.
            ClassLoader.getSystemClassLoader().loadClass(className);
        } catch (Exception e) {
			System.out.println("HTML filters are not available. Documents will not be converted.");
        }
		
		// Filters are enabled by default.
		ignoreFilters = false;
	}
	
	/**
	 * Default constructor of the converter class 
	 * 
	 * @throws Exception
	 */
	public Doc2HTMLConverter() throws Exception {
		super(".");

		propertiesManager = new PropertiesManager();
		propertiesManager.read();
		
		// Properties are validated before the exporter is loaded, so a missing exe_path_html
		// throws even when filters are unavailable.
		validateProperties();
		
        String className = "com.verity.api.export.HtmlExport";
        
        // Load Verity com.verity.api.export.HtmlExport class.
        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Class exporterClass = loader.loadClass(className);
            verity_exporter = exporterClass.newInstance();

        } catch (Exception e) {
			System.out.println("HTML filters are not available. Documents will not be converted.");
			return;
        }

		String iniFile = propertiesManager.getProperties().getProperty("export_inifile");
		// setIniFileName is called only for a non-empty value.
		if(iniFile != null && iniFile.length()>0){
			((HtmlExport)verity_exporter).setIniFileName(iniFile);
		}
		
		((HtmlExport)verity_exporter).setExportDirectory(propertiesManager.getProperties().getProperty("exe_path_html"));
		return;
	}	
	
	/**
	 * This flag is static and is read only by the path and Properties constructors. It affects
	 * converters built afterwards; existing instances keep their exporter.
	 */
	public static void setIgnoreFilters(boolean val){
		ignoreFilters = val;
	}
	
	/**
	 * Constructor of the converter class 
	 * @param path 				the path handed to the base converter; the properties are read from the default location
	 * @throws Exception 			thrown if the property validation fails
	 */
	public Doc2HTMLConverter(String path) throws Exception {
		super(path);
		propertiesManager = new PropertiesManager();
		propertiesManager.read();
		
		validateProperties();

	    String className = "com.verity.api.export.HtmlExport";
        
        // Load Verity com.verity.api.export.HtmlExport class.
        try {
			if(ignoreFilters) throw new Exception("ignoreFilters is true.");
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Class exporterClass = loader.loadClass(className);
            verity_exporter = exporterClass.newInstance();
			System.out.println("HTML filters are present and enabled. Documents will be converted.");
        } catch (Exception e) {
			System.out.println("HTML filters are not available or are disabled. Documents will not be converted.");
			return;
        }

		String iniFile = propertiesManager.getProperties().getProperty("export_inifile");
		if(iniFile != null && iniFile.length()>0){
			((HtmlExport)verity_exporter).setIniFileName(iniFile);
		}
		
		((HtmlExport)verity_exporter).setExportDirectory(propertiesManager.getProperties().getProperty("exe_path_html"));
	}
	
	/**
	 * Another constructor of the converter class
	 * 
	 * @param properties 			the object containing the properties to be used for the converter
	 * @throws Exception			thrown if the validation of the properties fails
	 */
	public Doc2HTMLConverter(Properties properties) throws Exception {
		super(".");
		
		propertiesManager = new PropertiesManager(properties);
		
		validateProperties();
		// This runs after validation, so an invalid property set throws before the destination
		// changes.
		setDestination(properties.getProperty("html_output_path"));
		
        String className = "com.verity.api.export.HtmlExport";
        
        // Load Verity com.verity.api.export.HtmlExport class.
        try {
			if(ignoreFilters) throw new Exception("ignoreFilters is true.");
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            Class exporterClass = loader.loadClass(className);
            verity_exporter = exporterClass.newInstance();
			System.out.println("HTML filters are present and enabled. Documents will be converted.");
        } catch (Exception e) {
			System.out.println("HTML filters are not available or are disabled. Documents will not be converted.");
			return;
        }

		String iniFile = propertiesManager.getProperties().getProperty("export_inifile");
		if(iniFile != null && iniFile.length()>0){
			((HtmlExport)verity_exporter).setIniFileName(iniFile);
		}
		
		((HtmlExport)verity_exporter).setExportDirectory(propertiesManager.getProperties().getProperty("exe_path_html"));
		return;
	}

	public synchronized void updateProperties(Properties properties) throws Exception {
		// The properties are stored before validation. If validation throws, they stay in place
		// and the destination keeps its old value. The ini file and export directory set on the
		// exporter at construction are not reapplied.
		propertiesManager.setProperties(properties);
		validateProperties();
		setDestination(properties.getProperty("html_output_path"));
	}

	
	/**
	 * Converts the document received as input to HTML by using verity's HtmlExport
	 * 
	 * @param 					docFile file to be exported to HTML
	 * @param 					dest the output folder, or null to use the destination folder
	 * @throws Exception		thrown if the exporting process fails due to various reasons
	 */
	public synchronized File convert(File docFile, String dest) throws Exception {
		// The shared exporter takes its input through setInputSource and then converts it, so
		// synchronized keeps concurrent calls from mixing inputs.
		if(verity_exporter == null){
			return null;
		}
		if(dest == null){
			dest = destination_folder;
		}
		
		// For example, docFile report.doc with dest out gives out/report.doc.html.
		String outputFileName = dest + "/" + docFile.getName()+".html";
		
		((HtmlExport)verity_exporter).setInputSource(docFile.getAbsolutePath());
        ((HtmlExport)verity_exporter).convertTo(outputFileName);

		return new File(outputFileName);
	}
	
public synchronized File convert(InputStream inputStream, String htmlFileName, String dest) throws Exception {
		
		if(verity_exporter == null){
			return null;
		}
		
		if(dest == null){
			dest = destination_folder;
		}
		
		// htmlFileName is used as given; no extension is added.
		String outputFileName = dest + "/" + htmlFileName;
		
		((HtmlExport)verity_exporter).setInputSource(inputStream);
        ((HtmlExport)verity_exporter).convertTo(outputFileName);

		return new File(outputFileName);
	}	
	
	public synchronized void convert(File docFile) throws Exception {
		
		if(verity_exporter == null){
			return;
		}
		
		String outputFileName = getDestination() + "/" + docFile.getName()+".html";

		((HtmlExport)verity_exporter).setInputSource(docFile.getAbsolutePath());
        ((HtmlExport)verity_exporter).convertTo(outputFileName);

		new File(outputFileName);
		return;
	}
	
	/**
	 * Validates the properties set for this converter
	 * 
	 * @throws Exception	thrown if the properties are invalid 
	 */
	public void validateProperties() throws Exception {
		// Missing and empty values are both rejected.
		if((propertiesManager.getProperties().getProperty("exe_path_html") == null)||
		   (propertiesManager.getProperties().getProperty("exe_path_html").equals(""))) {
			throw new Exception("Property exe_path_html missing");
		}
	}
	
	public synchronized void setConversionTimeout(long timeout) throws Exception {
		return;
	}
}
