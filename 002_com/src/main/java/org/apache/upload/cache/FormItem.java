package org.apache.upload.cache;

import java.io.File;

/**
 * Represents a parameter (string) or file from a multipart request.<br/>
 * <br/>
 * An object of type <code>FormItem</code> has the property <code>fileItem</code> that is true when it
 * is uploaded as a file. In that case its data is held in a file or in a byte array. Otherwise it holds the
 * text value of the parameter.
 * 
 */
final public class FormItem {

    /**
     * <code>boolean</code> value holding true, if this form item has been uploaded as a file.
     */
    protected boolean fileItem = false;

    /**
     * The data of the item, if held in memory.
     */
    protected byte[] data;

    /**
     * @param data the data to set
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * The content type of the item.
     */
    protected String contentType;

    /**
     * The file name of the item.
     */
    protected String fileName;

    /**
     * The field name of the item.
     */
    protected String fieldName;

    /**
     * The value of the item if it isn't a file item.
     */
    protected String value;

    /**
     * The file that the file item is stored in.
     */
    protected File file;

    /**
     * Instantiates a new form item for a text field on a HTML form.
     * 
     * @param fieldName The values field name
     * @param value The text value of the parameter.
     */
    public FormItem(String fieldName, String value) {
        this.fieldName = fieldName;
        this.value = value;
        this.fileItem = false;
    }

    /**
     * Instantiates a new form item whose data is held in memory. It is a file item if a file name is given.
     * 
     * @param fieldName The values field name.
     * @param fileName The values file name. Might be null
     * @param contentType The values content type.
     * @param data The values data as byte[].
     */
    public FormItem(String fieldName, String fileName, String contentType,
            byte[] data) {

        this.fieldName = fieldName;
        this.fileName = fileName;
        this.contentType = contentType;
        this.data = data;

        if (fileName != null) {
            this.fileItem = true;
        }
    }

    /**
     * Instantiates a new form item for a file uploaded. Same as above, but reads data from a file instead of a
     * byte[].
     * @see org.apache.upload.cache.UploadRequestParser
     * 
     * @param fieldName The values field name.
     * @param fileName The values file name. Might be null
     * @param contentType The values content type.
     * @param data The values data read to a file.
     */
    public FormItem(String fieldName, String fileName, String contentType,
            File data) {

        this.fieldName = fieldName;
        this.fileName = fileName;
        this.contentType = contentType;
        this.file = data;

        this.fileItem = true;
    }

    /**
     * Sets the content type.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Sets the field name.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Gets the content type. Return null for strings that are not uploaded.
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Returns the filename associated with the item.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the field name associated with the item.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Returns the value of the item (only valid for form elements that are not file inputs).
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the file the item is stored in (or null if it is held in a byte[]).
     */
    public File getFile() {
        return file;
    }

    /**
     * Returns an array with the data of this form item or null if the data is not held in memory.
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Returns whether or not this item is stored in a file.
     */
    public boolean isStoredOnDisk() {
        if (file == null) {
            return false;
        }

        return true;
    }

    /**
     * Sets the file the item is stored in
     */
    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Sets the filename of the item.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Sets the value of the item (only valid for form elements that are not file inputs).
     */
    public void setValue(String value) {
        this.value = value;
    }
}
