/*
 * Holds four values set once by the constructor and never changed: the stored File, the form field
 * name, the file name and a temporary File. The getters return them exactly as given.
 * UploadListener callbacks receive this object so they can see which upload each event belongs to.
 * toString builds four labelled segments from decrypted strings and the field values.
 */
package com.evnorex.multipart;

import java.io.File;

import unnamed.StringDecryptor;

public final class UploadFile {
    private File file;
    private String fieldName;
    private String fileName;
    private File tempFile;

    /**
     * Null arguments are kept as they are; toString then shows them as "null".
     */
    public UploadFile(File file, String fieldName, String fileName, File tempFile) {
        this.file = file;
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.tempFile = tempFile;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public File getFile() {
        return this.file;
    }

    public String getFileName() {
        return this.fileName;
    }

    public File getTempFile() {
        return this.tempFile;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder(StringDecryptor.decrypt("")).append(this.file).append(StringDecryptor.decrypt("")).toString());
        sb.append(new StringBuilder(StringDecryptor.decrypt("")).append(this.fieldName).append(StringDecryptor.decrypt("")).toString());
        sb.append(new StringBuilder(StringDecryptor.decrypt("")).append(this.fileName).append(StringDecryptor.decrypt("")).toString());
        sb.append(new StringBuilder(StringDecryptor.decrypt("")).append(this.tempFile).append(StringDecryptor.decrypt("")).toString());
        return sb.toString();
    }
}
