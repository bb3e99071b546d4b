package com.evnorex.documenttoolkit.converter;

import com.evnorex.documenttoolkit.converter.properties.PropertiesManager;
import com.verity.api.filter.Filter;
import com.verity.api.filter.SummaryInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * Each converter holds one filter. The filter is null when the class is missing, the native
 * library cannot load, or ignoreFilters was set at construction. In that case every convert
 * returns null or does nothing.
 */
public class Doc2TxtConverter implements DocumentConverter {
	
	private Filter verity_filter = null;					//the instance of the verity filter used to filter the documents out of text
	private PropertiesManager propertiesManager;			//the reference to the properties manager that will hold the settings for the converter
	private long timeout;									//the maximum number of milliseconds that should be allowed for a single filtering operation
	private static final long DEFAULT_TIMEOUT = 300000;		//the default text filtering timeout in milliseconds (5 minutes)
	private static boolean ignoreFilters;

	/**
	 * Static initializer checking the availability of the text filter.
	 */
	static {
		// This only reports availability; init loads the class again for each instance.
		String className = "com.verity.api.filter.Filter";
		
		// Load Verity com.verity.api.filter.Filter class to see if the Verity text filter is available.
		try {
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			loader.loadClass(className);
			System.out.println("Text filters are present.");
		} catch (Exception e) {
			System.out.println("Text filters are not available. Documents will not be converted.");
		}
		
		// Filters are enabled by default.
		ignoreFilters = false;
	}

	/**
	 * Default constructor of the converter class 
	 * 
	 * @throws Exception
	 */	
	public Doc2TxtConverter() throws Exception {
		propertiesManager = new PropertiesManager();
		propertiesManager.read();
		
		init();
	}

	public boolean hasVerityInitialized(){
		if(verity_filter != null) return true;
		else return false;
	}

	/**
	 * Constructor of the converter class 
	 * @param propertiesFileName - the name of the properties file containing the properties for 
	 * 								the converter
	 * @throws Exception 			thrown if the properties can not be read
	 */
	public Doc2TxtConverter(String propertiesFileName) throws Exception {
		propertiesManager = new PropertiesManager();
		propertiesManager.read(propertiesFileName);
		
		init();
	}
	
	/**
	 * Another constructor of the converter class
	 * 
	 * @param 		properties the object containing the properties to be used for the converter
	 * @throws 		Exception thrown if the initialization fails
	 */	
	public Doc2TxtConverter(Properties properties) throws Exception {
		propertiesManager = new PropertiesManager(properties);
		
		init();
	}
	
	/**
	 * This flag is static and is read by init, so it affects converters constructed afterwards and
	 * not ones already built.
	 */
	public static void setIgnoreFilters(boolean val){
		ignoreFilters = val;
	}

	/**
	 * Reports filter availability without converting anything; the created instance is discarded.
	 */
	public static void main(String [] argv){
		
		String className = "com.verity.api.filter.Filter";
		
		// Load Verity com.verity.api.filter.Filter class.
		try {
			if(ignoreFilters) {
				System.out.println("Text filters are disabled.");
				throw new Exception("ignoreFilters is true.");
			}
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			Class klass = loader.loadClass(className);
			Filter verity_filter = (Filter) klass.newInstance();
			System.out.println("Text filters are present and enabled. Documents will be converted.");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Text filters are not available or are disabled. Documents will not be converted.");
		}	
		return;

	}
	/**
	 * Initializes the verity filter with the necessary data
	 * 
	 * @throws Exception
	 */	
	private void init() throws Exception {
		String className = "com.verity.api.filter.Filter";
		
		// Load Verity com.verity.api.filter.Filter class.
		try {
			if(ignoreFilters) {
				System.out.println("Text filters are disabled.");
				throw new Exception("ignoreFilters is true.");
			}
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			Class klass = loader.loadClass(className);
			verity_filter = (Filter) klass.newInstance();
			System.out.println("Text filters are present and enabled. Documents will be converted.");
        } catch (UnsatisfiedLinkError e) {
			System.out.println("Text filters are not available or are disabled. Documents will not be converted.");
			return;
		} catch (Exception e) {
			System.out.println("Text filters are not available or are disabled. Documents will not be converted.");
			return;
		}		
		
		// This is reached only when the filter was created; after the early returns, timeout stays
		// 0.
		timeout = DEFAULT_TIMEOUT;
		
		verity_filter.setFilterFlags(268435456L);
		verity_filter.setFilterFlags(67108864L);
		
		// Set the Verity filter base directory.
		verity_filter.setFilterDirectory(propertiesManager.getProperties().getProperty("exe_path"));
		
		// A failure here is printed, not thrown, and the elapsed-time check in convert still uses
		// timeout.
		try {
			verity_filter.setTimeOut(timeout);
		} catch (Exception e) {
			System.err.println("Failed to set the timeout setting for the text conversion filter.");
			e.printStackTrace();
		}
	}
	
	/**
	 * updates the current properties 
	 * 
	 * @param 				properties the object containing the properties with the updated values being used by the converter
	 */
	public synchronized void updateProperties(Properties properties)throws Exception{
		// Only later lookups of txt_output_path see the change. The filter directory taken from
		// exe_path was set in init and is not reapplied.
		propertiesManager.setProperties(properties);
	}

	
	/**
	 * Converts the document received as input to text by using the verity filter
	 * 
	 * @param docFile						the file to be converted to text
	 * @param outputPath					the output folder, or null to use the txt_output_path property
	 * @return								the text file, or null if the document is an archive or can not be filtered
	 * @throws Exception					thrown if the filtering process fails
	 */
	public synchronized File convert(File docFile, String outputPath) throws Exception {
		
		
		// setInputSource and filterTo act on the shared filter, so synchronized keeps concurrent
		// calls from mixing inputs.
		if(verity_filter == null){
			return null;
		}
		File txtFile = null;
		verity_filter.setInputSource(docFile.getCanonicalPath());
		// Archives return null here, as does a file the filter cannot handle; convert(File) throws
		// for the latter.
		if (!verity_filter.isArchiveFile())
                {
                        if (verity_filter.canFilter()){

                                verity_filter.canFilterCharMap();

                                // For example, report.doc with outputPath out gives
                                // out/report.doc.txt. With no outputPath and no txt_output_path,
                                // the name stays relative to the working directory.
                                String txtFileName = docFile.getName()+".txt";
				String dir = null;
				if(outputPath == null){
					dir =  propertiesManager.getProperties().getProperty("txt_output_path");
				}else{
					dir = outputPath;
				}
				if(dir != null){
					txtFileName = dir + "/" + txtFileName;
				}
                                long elapsedTime = System.currentTimeMillis();
                                verity_filter.filterTo(txtFileName);

                                // This check runs after filterTo returns, so the text file already
                                // exists when the timeout exception is thrown.
                                if (System.currentTimeMillis() - elapsedTime >= this.timeout){
                                	throw new Exception("Document conversion timeout");
                                }
			                			
                               		txtFile = new File(txtFileName);
					// Metadata is appended after the filtered text. Failures there are printed,
					// not thrown, so the file is still returned.
					insertMetadataToFile(txtFileName);
                                }

                        //In case if convert fails, txtFile will be null
                        return txtFile;
                }
                return txtFile;
	}
	
	/**
	 * Converts the content of the stream to text by using the verity filter
	 * @param inputStream
	 * @param outputTextFileName
	 * @param outputPath
	 * @return File
	 * @throws Exception					thrown if the filtering process fails or the document can not be filtered
	 */
	public synchronized File convert(InputStream  inputStream, String outputTextFileName, String outputPath) throws Exception {
		
		if(verity_filter == null){
			return null;
		}
		File txtFile = null;
		// Streams get no archive check, and an unfilterable stream throws instead of returning
		// null.
		verity_filter.setInputSource(inputStream);
				if (verity_filter.canFilter()){	        	
	                String dir = null;
					if(outputPath == null){
						dir =  propertiesManager.getProperties().getProperty("txt_output_path");
					}else{
						dir = outputPath;
					}
					if(dir != null){
						outputTextFileName = dir + "/" + outputTextFileName;
					}
			           
	                    long elapsedTime = System.currentTimeMillis();
	                    FileOutputStream fileOutputStream = null;
						try{
							fileOutputStream = new FileOutputStream(outputTextFileName);
							verity_filter.filterTo(fileOutputStream);
		                    if (System.currentTimeMillis() - elapsedTime >= this.timeout){
		                        throw new Exception("Document conversion timeout");
		                    }
		                    insertMetadataToFile(outputTextFileName);
		        			txtFile = new File(outputTextFileName);
						}finally{
							// The stream is closed even when the timeout exception is thrown;
							// close errors are only printed.
							if(fileOutputStream!=null){
								try{
									fileOutputStream.close();
								}catch(Exception exception){
									exception.printStackTrace();
								}								
							}
						}
		           	
				}else{
	                	throw new Exception("The document " + outputTextFileName + " can not be filtered.");
				}
		       return txtFile;
		
	}
	
	public synchronized void convert(File docFile) throws Exception {
		
		
		if(verity_filter == null){
			return;
		}
		verity_filter.setInputSource(docFile.getCanonicalPath());
		// Archive files are skipped silently, while a non-archive the filter cannot handle throws.
		if (!verity_filter.isArchiveFile()){
			if (verity_filter.canFilter()){

				verity_filter.canFilterCharMap();

				String txtFileName = docFile.getName()+".txt";
				// The output folder comes only from txt_output_path; this overload takes no
				// per-call folder.
				if(propertiesManager.getProperties().getProperty("txt_output_path") != null){
					txtFileName = propertiesManager.getProperties().getProperty("txt_output_path")+"/"+txtFileName;
				}
				long elapsedTime = System.currentTimeMillis();
				verity_filter.filterTo(txtFileName);

				if (System.currentTimeMillis() - elapsedTime >= this.timeout)
					throw new Exception("Document conversion timeout");

				new File(txtFileName);
				insertMetadataToFile(txtFileName);
			}
			else
			{
				throw new Exception("The document can not be filtered.");
			}
		}
		return;
	}
	
	/**
	 * Sets the maximum time the class should allow for a single content filtering operation. If this time is exceeded,
	 * a timeout exception is thrown.
	 * 
	 * @param 		timeout the timeout value in milliseconds
	 */
	public synchronized void setConversionTimeout(long timeout)throws Exception{
		// The field is set first, so the elapsed-time check uses the new value even if setTimeOut
		// throws.
		this.timeout = timeout;
		if(verity_filter != null){
			verity_filter.setTimeOut(timeout);
		}
	}

	/**
	 * Gets the metadata info
	 *
	 * @return String info about the file, returns null if there is no metadata info
	 */

	private String getMetadataInfo() throws Exception {

		if(verity_filter == null){
			return null;
		}

		SummaryInfo [] sinfo=null;

		// Errors reading summary info are ignored and leave sinfo null, so nothing is appended to
		// the file.
		try{
			sinfo = verity_filter.getSummaryInfo();
		}
		catch(Exception e){}

		StringBuffer metadataValues=null;
		Vector attribs = null;
		// Only these element names are copied. The output follows the order of sinfo, not the
		// order of this list.
		final String [] metadataAttribs = {"Title",
															   "Subject",
															   "Author",
															   "Keywords",
															   "Comments",
															   "LastAuthor",
						   	   								   "Company"};
		byte [] data;

		if(sinfo != null)
		{
			metadataValues = new StringBuffer();
			attribs = new Vector();

			for(int ii=0; ii < metadataAttribs.length; ii++)
			{
				attribs.add(metadataAttribs[ii]);
			}

			for(int ii=0; ii < sinfo.length; ii++)
			{
				if(sinfo[ii].getElementName() != null && attribs.contains(sinfo[ii].getElementName())  && sinfo[ii].getIsValid())
				{
					data = (byte[]) sinfo[ii].getData();
					if(data != null)
					{
						// Bytes are decoded with the platform default charset. For example, Title
						// "Q3" followed by Subject "Plan" gives "Q3 Plan ".
						metadataValues.append(new String(data));
						metadataValues.append(" ");
					}
				}
			}

			// The result is empty when no element matches, in which case a single space is
			// appended to the file.
			return metadataValues.toString();
		}

		return null;
	}

	private void insertMetadataToFile(String textFilename) {

		FileWriter fw=null;

		try {
			// The second argument opens the file for appending, so the filtered text is kept.
			fw = new FileWriter(textFilename, true);

			String metadata = getMetadataInfo();

			if(metadata != null)
			{
				fw.write(" " + getMetadataInfo());
			}

		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			if(fw != null){
				try{
					fw.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
}
