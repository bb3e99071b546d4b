package com.evnorex.files;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import unnamed.StringDecryptor;

public final class DocumentConverter
{
	private Properties settings;
	private FileTypeRegistry filter;
	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(DocumentConverter.class);
	private static final String dirKey = StringDecryptor.decryptXorString("");  	
	public static final String defaultSuffix = StringDecryptor.decryptXorString("");
		  
	public synchronized File convertFile(File in) throws Exception
	{
		if (in != null)
		{
			if (filter == null || !filter.accepts(in)) 
			{ 
				ensureDirectory();
					
					if (filter != null && filter.getRunner() != null)
					{
					ShellSession runner = filter.getRunner();
				    
					runner.setPrefix(StringDecryptor.decryptXorString(""));
					String strOut = getDirectory() + File.separator + in.getName() + StringDecryptor.decryptXorString("");
					if (
							runner.run2(
							in.getAbsolutePath(),
							strOut) == 0)
					{
 
					File outFile = new File(strOut);
 							
						return outFile;					
					}
				} 
 			 
  			}
		}

		return null;
	}
 
	private File getDirectory() throws Exception {
		ensureDirectory(); 
		String dirname = settings.getProperty(StringDecryptor.decryptXorString(""));
		return new File(dirname).getAbsoluteFile(); 
	}

	public boolean hasFile(String name) {
		try { 
			if (name != null){ 			
				File fileToFind = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString("")); 
				if(fileToFind.exists() && fileToFind.isFile()){ 		    	 
					return true;
				}
			}
		} catch (Exception ex){
			logger.error((Object) ex.getMessage());
			ex.printStackTrace();
		}
		return false;
	}
	
	public FileTypeRegistry getFilter(){
		return filter;
	}
	
	public synchronized File convertFileAs(File in, String name) throws Exception
	{
		File out = null;
 
		if (name == null){
			return convertFile(in);
		}else {
			if (in != null)
			{
				if (filter == null || !filter.accepts(in))
				{
					ensureDirectory();
										
					if (filter != null && filter.getRunner() != null)
					{ 
						ShellSession runner = filter.getRunner();
					    
						runner.setPrefix(StringDecryptor.decryptXorString(""));
						String strOut = getDirectory() + File.separator + name + StringDecryptor.decryptXorString("");
						if (
								runner.run2(
										in.getAbsolutePath(),
										strOut) != 0)
						{ 
							out = null; 	
						}
						else
						{
							out = new File(strOut);
						}
					}
				}
			}
		}
 		
		return out;
	}
	
	public File findFile(String name) {
		try { 
			if (name != null){      
				File fileToFind = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString("")); 
				if(fileToFind.exists() && fileToFind.isFile()){ 		    	 
					return fileToFind;
				}
			}
		} catch (Exception ex){
			logger.error((Object) ex.getMessage());
			ex.printStackTrace();
		}
		return null;
	}
	
	private void ensureDirectory() throws Exception
	{
		String dirname = settings.getProperty(StringDecryptor.decryptXorString(""));
			
		if (dirname == null)
		{
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
			
		File dir = new File(dirname);

		if (!dir.exists())
		{
			boolean result = dir.mkdirs();

			if (!result)
			{
				throw new Exception(StringDecryptor.decryptXorString("") + dir.getAbsolutePath());
			}
		}
		else if (!dir.isDirectory())
		{
			throw new Exception(StringDecryptor.decryptXorString("") + dir.getAbsolutePath());
		}
	}
	
	public void setSetting(String key, String value) throws Exception
	{
		if (settings.containsKey(key))
		{
			settings.remove(key);
		}

		settings.setProperty(key, value);
	}
	
	protected DocumentConverter(FileTypeRegistry filter, File config) throws Exception
	{
		// 首先判断参数的合法性。
		if (config == null)
		{
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		// 确定配置文件的存在性。
		if (!config.exists() || !config.isFile())
		{
			throw new Exception(StringDecryptor.decryptXorString("") + config.getAbsolutePath());
		}

		Properties props = new Properties();

		try (FileInputStream in = new FileInputStream(config)) {
			props.load(in);
		}

		this.filter = filter;
		settings = props;
	}
}
