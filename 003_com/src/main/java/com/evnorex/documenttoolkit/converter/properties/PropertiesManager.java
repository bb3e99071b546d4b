package com.evnorex.documenttoolkit.converter.properties;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * manages the properties for the conversion
 * 
 */
public class PropertiesManager {
    
    /**
     * Property key names as they appear in the properties file.
     */
    public static final String HTML_OUTPUT_PATH_PROPERTY = "html_output_path";
    public static final String TXT_OUTPUT_PATH_PROPERTY = "txt_output_path";
    public static final String EXE_PATH_HTML_PROPERTY = "exe_path_html";
    public static final String XML_TAGS_TO_HIGHLIGHT = "xml_tags_to_highlight";
    public static final String HTML_HIGHLIGHT_TAG_BEGIN = "html_highlight_tag_begin";
    public static final String HTML_HIGHLIGHT_TAG_END = "html_highlight_tag_end";
    public static final String EXE_PATH_PROPERTY = "exe_path";
    public static final String EXPORT_INIFILE = "export_inifile";
    
	public static final String DEFAULT_PROPERTIES_FILENAME = "properties.cfg";

	/**holds the properties for the conversion*/
    private Properties properties;

    /**required properties*/
    private static final String [] required_properties =
    {                                                        
        HTML_OUTPUT_PATH_PROPERTY,
        TXT_OUTPUT_PATH_PROPERTY,
        EXE_PATH_PROPERTY
    };
    
    /**
     * Constructor with empty properties
     */
    public PropertiesManager(){
        // Starts empty and unvalidated; only setProperties and read check the required keys, so an
        // instance made here may lack them until then.
        properties = new Properties();
    }
    
    /**
     * Constructor that validates the properties
     * @param properties should hold the Properties for the conversion
     * @throws Exception when one of the required fields is missing
     */
    public PropertiesManager(Properties properties) throws Exception{
        this.setProperties(properties);
    }
    
    /**
     * returns the Properties for the conversion
     * @return the Properties object
     */
    public Properties getProperties(){
        return this.properties;
    }
    
    /**
     * Sets the Properties for the conversion
     * throws an exception when the properties don't contain all information
     * needed
     * @param properties should hold the Properties for the conversion
     * @throws Exception when one of the required fields is missing
     */
    public void setProperties(Properties properties) throws Exception{
        // The reference is stored before validation, so after a failed check this object still
        // holds the rejected properties. The caller's object is shared, not copied.
        this.properties = properties;
        this.validateProperties();
    }
    
    /**
     * Reads a propertyfile with the name that is stated in 
     * PropertiesManager.DEFAULT_PROPERTIES_FILENAME
     * throws an exception, when one of the required properties is not used
     * 
     * @throws Exception when one of the required properties is not used
     * and when the file isn't found
     */
    public void read() throws Exception {
    	this.read(DEFAULT_PROPERTIES_FILENAME);
    	this.validateProperties();
    }

    /**
     * Reads a propertyfile with the given filename and validates it
     * throws an exception, when one of the required properties is not used
     * 
     * @param fileName the filename of the properties file
     * @throws Exception when one of the required properties is not used
     * and when the file isn't found
     */
    public void read(String fileName) throws Exception {
        // load adds entries to the existing Properties, so keys in this file override earlier ones
        // and all other entries are kept.
        try (FileInputStream in = new FileInputStream(fileName)) {
            this.properties.load(in);
        }
    	this.validateProperties();
    }

    /**
     * Writes a propertyfile into the file with the name that is stated in 
     * PropertiesManager.DEFAULT_PROPERTIES_FILENAME
     * overrides the existing file
     * 
     * writes all used properties in the file
     * 
     * @throws IOException
     */
    public void write() throws IOException {
        this.write(DEFAULT_PROPERTIES_FILENAME);
    }
    
    /**
     * Writes a propertyfile with the given filename into a file
     * overrides the existing file
     * 
     * writes all used properties in the file
     * 
     * @param fileName the filename of the file that should be written
     * @throws IOException
     */
    public void write(String fileName) throws IOException {

    	// store writes every entry of the current Properties object with this comment line and
    	// replaces any existing file content.
    	try (FileOutputStream out = new FileOutputStream(fileName)) {
    	    this.properties.store(out, "Converter Properties File");
    	}

    }
    
    /**
     * Validates the properties object
     * Checks each required field if it contains a value and whether it is 
     * not null
     * @throws Exception when one of the required fields is missing or empty
     */
    public void validateProperties() throws Exception{
        for(int i=0; i<PropertiesManager.required_properties.length; i++){
            // A key counts as missing when it is absent or set to the empty string; a value of
            // only spaces passes. The loop stops at the first missing key, so the message names
            // only that one.
            if (
                this.properties.getProperty(
                    PropertiesManager.required_properties[i]
                ) == null 
                || 
                this.properties.getProperty(
                    PropertiesManager.required_properties[i]
                ).equals("")
            ) {
                throw new Exception("Property " + 
                    PropertiesManager.required_properties[i] + " missing");
            }
        }
    }
    
}
