package com.evnorex.files;

import com.evnorex.config.table.notes.ArchiveConverter;
import com.evnorex.config.table.text.TextConverter;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.FileInputStream;
import java.util.Properties;

import unnamed.StringDecryptor;

public final class DocumentImporter
{
	private Properties settings;
	private FileTypeRegistry filter;
	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(DocumentImporter.class);
	public static final String defaultSuffix = StringDecryptor.decryptXorString("");
	private static final String dirKey = StringDecryptor.decryptXorString("");  	
	private static final String converterKey = StringDecryptor.decryptXorString("");
	private static final String extensionKey = StringDecryptor.decryptXorString("");
	private static final String fallbackKey = StringDecryptor.decryptXorString("");
	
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
		  
	public synchronized File importFile(File in) throws Exception
	{
		File out = null;
		
		if (in != null)
		{
			if (filter == null || !filter.accepts(in))
			{
				ensureDirectory();

				if (FileClassifier.detectEncoding(in) != null)	
				{
					out = new File(getDirectory() + File.separator + in.getName() + StringDecryptor.decryptXorString(""));

						FileUtils.copyFile(in, out);

					return out;
				}
					
				ArchiveConverter archiveConverter = new ArchiveConverter();
				if(archiveConverter.isSupported(in)){					
					out = new File(getDirectory() + File.separator + in.getName() + StringDecryptor.decryptXorString(""));
					if(archiveConverter.convert(in, out)){
						return out; // 成功修改, 返回out.
					}					
				}
				
				TextConverter textConverter = new TextConverter();
				if(textConverter.isSupported(in)){					
					out = new File(getDirectory() + File.separator + in.getName() + StringDecryptor.decryptXorString(""));
					if(textConverter.convert(in, out)){
						return out; // 成功修改, 返回out.
					}					
				}
				
				if (filter != null && filter.getRunner() != null)
				{
					ShellSession runner = filter.getRunner();

					runner.setPrefix(StringDecryptor.decryptXorString(""));
					String strOut = getDirectory() + File.separator + in.getName() + StringDecryptor.decryptXorString("");
					if (runner.run2(in.getAbsolutePath(), strOut) == 0)
					{
						File outFile = new File(strOut);
						if (outFile.exists())
						{
							out = outFile;

							return out;
						}
					}
				}

				// 根据文件特性进行判断并采用相应的转换方法转换为外表文件。

				// 获得原始文件名。
				String name = in.getName();
				String suffix = StringDecryptor.decryptXorString("");
				int i = name.lastIndexOf('.');

				if (i != -1)
				{
					suffix = name.substring(i);
				}

				if (suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
				{
					out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

						FileUtils.copyFile(in, out);

					return out;
				}

				if (suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")) || suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
				{
					out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

					HtmlEntityConverter.convertFile(in, out);

					return out;
				}

				int type = FileClassifier.classify(in);

				if (type == FileClassifier.TYPE_TEXT)
				{
					out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

						FileUtils.copyFile(in, out);

					return out;
				}
				else if (type == FileClassifier.TYPE_MARKUP)
				{
					out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

					HtmlEntityConverter.convertFile(in, out);

					return out;
				}
				else if (type == FileClassifier.TYPE_SIGNATURE)
				{
					out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

						FileUtils.copyFile(in, out);

					return out;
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
	
	protected DocumentImporter(FileTypeRegistry filter, File config) throws Exception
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
		
	public void setSetting(String key, String value) throws Exception
	{
		if (settings.containsKey(key))
		{
			settings.remove(key);
		}

		settings.setProperty(key, value);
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
	
	public synchronized File importFileAs(File in, String name) throws Exception{
		File out = null;
		
		if (name == null){
			return importFile(in);
		}else {
			if (in != null){
				if (filter == null || !filter.accepts(in))
				{
					ensureDirectory();

					if (FileClassifier.detectEncoding(in) != null)	
					{
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

							FileUtils.copyFile(in, out);

						return out;
					}	
						
					ArchiveConverter archiveConverter = new ArchiveConverter();
					if(archiveConverter.isSupported(in)){					
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));
						if(archiveConverter.convert(in, out)){
							return out; 			// 成功修改, 返回out.
						}					
					}
					
					TextConverter textConverter = new TextConverter();
					if(textConverter.isSupported(in)){					
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));
						if(textConverter.convert(in, out)){
							return out; 			// 成功修改, 返回out.
						}					
					}
					
					if (filter != null && filter.getRunner() != null)
					{
						ShellSession runner = filter.getRunner();

						runner.setPrefix(StringDecryptor.decryptXorString(""));
							
						File outTempFile = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));
							
						File outFile = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));
														
							FileUtils.copyFile(in, outTempFile); 

						String strTempOut = outTempFile.getAbsolutePath();  	 		 		
						String strOut = outFile.getAbsolutePath();
 	 
						int result = runner.run2(strTempOut, strOut);  
						outTempFile.delete();	// 删除临时文件.		
							 
						if (result == 0)
						{ 
							outFile = new File(strOut); 
							if (outFile.exists()){
								out = outFile;
								return out;
							}
						}
					}

					// 根据文件特性进行判断并采用相应的转换方法转换为外表文件。

					// 获得原始文件名。
					String sourcename = in.getName();
					String suffix = StringDecryptor.decryptXorString("");
					int i = sourcename.lastIndexOf('.');

					if (i != -1)
					{
						suffix = sourcename.substring(i);
					}

					if (suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
					{
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

							FileUtils.copyFile(in, out);

						return out;
					}

					if (suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")) || suffix.equalsIgnoreCase(StringDecryptor.decryptXorString("")))
					{
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

						HtmlEntityConverter.convertFile(in, out);

						return out;
					}

					int type = FileClassifier.classify(in);

					if (type == FileClassifier.TYPE_TEXT)
					{
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

							FileUtils.copyFile(in, out);

						return out;
					}
					else if (type == FileClassifier.TYPE_MARKUP)
					{
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

						HtmlEntityConverter.convertFile(in, out);

						return out;
					}
					else if (type == FileClassifier.TYPE_SIGNATURE)
					{ 			
						out = new File(getDirectory() + File.separator + name + StringDecryptor.decryptXorString(""));

							FileUtils.copyFile(in, out); 
 							
						return out;
					}
				}
			}
		}
 
		return null;
	}
}
