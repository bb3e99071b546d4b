package org.apache.upload;

import java.io.File;

/**
 * Wrapper for uploaded result values.<br />
 * Contains the value of a multipart form element and provides some
 * convenience methods for returning item data.
 */

final
public class UploadResult
{
	protected File file;
	protected String fileNameValue;
	protected String contentType;
	protected byte[] data;
	protected String name;
	protected boolean inMemory = false;
	protected String fieldName;


	// CONSTRUCTORS

	public UploadResult( String name, String value )
	{
		fieldName = name;
		this.name = value;
		inMemory = false;
	}

	public UploadResult( String fieldName, String fileName, String contentType, byte[] data )
	{
		this.fieldName = fieldName;
		this.fileNameValue = fileName;
		this.contentType = contentType;
		this.data = data;
		if (fileName != null)
			inMemory = true;
	}

	public UploadResult( String fieldName, String fileName, String contentType, File file )
	{
		this.fieldName = fieldName;
		this.fileNameValue = fileName;
		this.contentType = contentType;
		this.file = file;
		inMemory = true;
	}


	// ACCESSORS

	public File getFile()
	{
		return file;
	}

	public String getFieldName()
	{
		return fieldName;
	}

	public void setFieldName(String fieldName)
	{
		this.fieldName = fieldName;
	}

	/**
	* Gets the name of the item as a file name received from Client filesystem
	* @return The Client filesystem file name
	*/
	public String getFileName()
	{
		return fileNameValue;
	}

	/**
	 * Sets the file name
	 */
	public void setFileName(String fileName)
	{
		this.fileNameValue = fileName;
	}

	/**
	* Gets the value of the item as string
	* @return The value as string
	*/
	public String getValue()
	{
		return name;
	}

	/**
	 * Sets the Content Type
	 */
	public void setContentType(String s)
	{
		contentType = s;
	}

	/**
	* Gets the specific Content-Type value from header
	*
	* @return The value of received Content-Type header
	*/
	public String getContentType()
	{
		return contentType;
	}

	/**
	 * Sets the value (as file)
	 */
	public void setFile(File f)
	{
		this.file = f;
	}

	/**
	 * Sets the value (as String)
	 */
	public void setValue(String s)
	{
		name = s;
	}

	public byte[] getData() {
		return this.data;
	}

	public void setData(byte[] b) {
		this.data = b;
	}

	public boolean isInMemory()
	{
		if (file == null)
			return false;
		else
			return true;
	}
}
