/*
 * Callbacks for an upload: start, value and end of a form field, and start, content and end of a
 * file. Each callback receives the UploadFile for the part and may throw IOException.
 */
package com.evnorex.multipart;

import java.io.File;
import java.io.IOException;

/**
 * 文件上传监听器,我们只关心以下几个发生的事件
 *
 */
public interface UploadListener {

	public void writeFormField(UploadFile uFile,String fieldName, String fieldValue) throws IOException;
	public void writeFileStart(UploadFile uFile, String fieldName, String fName) throws IOException;
    public void writeFileEnd(UploadFile uFile,String fName) throws IOException;
    public void writeFileContent(UploadFile uFile,File uploadFile, String filePath) throws IOException;
    public void writeFieldStart(UploadFile uFile, String name) throws IOException;
    public void writeFieldEnd(UploadFile uFile, String name) throws IOException;

}
