package org.apache.upload;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public interface UploadItem
{

	/**
	 * Returns the size of this item.
	 * @return The size of the item, in bytes.
	 */
	int getSize();
	
	/**
	 * Returns the name of this item.
	 * @return The name of the item.
	 */
	String getName();

	/**
	 * Sets the field index.
	 */
	void setFieldIndex(int index);

	/**
	 * Returns the name of the field in the multipart form corresponding to this item.
	 * @return The name of the form field.
	 */
	String getFieldName();

	/**
	 * Deletes this item.
	 */
	void delete();
	
	/**
	 * Set the content type
	 */
	void setContentType( String s );

	/**
	 * Set the name
	 */
	void setName(String name);

	/**
	 * Return the input stream
	 */
	InputStream getInputStream()
		throws FileNotFoundException, IOException;

	byte[] get()
		throws FileNotFoundException, IOException;
}
