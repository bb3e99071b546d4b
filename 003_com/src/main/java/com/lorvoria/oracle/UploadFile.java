/*
 * Uploads one file into a named folder by walking a series of pages through a PutFile that shares
 * the caller's cookie map. Send loads the application page and stops with -2 on a login form,
 * changes to the root folder and then the target folder, opens the upload page, and posts the file
 * to the form action found there. Each URL embeds the $CS token from the previous response, so the
 * steps must run in this order, and the final page is scanned to decide the result.
 */
package com.lorvoria.oracle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UploadFile {
    private static final Log logger = LogFactory.getLog("com.lorvoria.editlive.oracle.UploadFile");
	
    PutFile pf;
    /**
     * Set only by verifyUploadResult when it returns -3, and never cleared on success.
     */
    public String ErrorMessage;
    
    public UploadFile(Map hmc, String sHostname, int iPort) {
        logger.debug( "Upload File. " + " Hostname: " + sHostname + "  Port: " + iPort );
        pf = new PutFile(hmc);
        pf.setHostname(sHostname);
        pf.setPort(iPort);
        
    }
    
    /**
     * Returns -2 for a login page, -3 when the final page reports an error or lacks the file name,
     * and otherwise 1; the result depends only on page content, not on the return values of get or
     * put.
     */
    public int Send(InputStream fileInputStream, String sFilename,  String sFolder,  String sDescription) {
        logger.debug( "Send filename: " + sFilename + "   sFolder: " + sFolder + "  Description: " + sDescription);
		
        // Get App
        pf.get("/files/app/");
        if (isSsoLoginPage(pf.getPageBody())) {
            return -2;
        }
        
        // Set Folder
        pf.get("/files/app/FileBrowsePage$PP=$|files$|page$|FileBrowse$CS=" + pf.getCurrentCS() + "?event=ChangeDir&FBP=/");
        pf.get("/files/app/FileBrowsePage$PP=$|files$|page$|FileBrowse$CS=" + pf.getCurrentCS() + "?event=ChangeDir&FBP=" + encodeFolder(sFolder));
        
        // Upload Page
        pf.get("/files/app/UploadFile$PP=$|files$|page$|FileBrowse$CS=" + pf.getCurrentCS() + "?event=UploadFileBegin");
        // After put, currentPageBody holds the page reached by the redirect when the server
        // answered 302.
        pf.put(pf.GetUploadURL(pf.currentPageBody)+"?event=DoFileUpload", fileInputStream, sFilename, sDescription);

        //  Verify results
        int iReturn = verifyUploadResult(pf.currentPageBody, sFilename);


        return iReturn;
    }
    
    /**
     * Percent-encodes the folder as UTF-8 but restores slashes, so "/My Docs/a" becomes
     * "/My+Docs/a", since URLEncoder turns spaces into '+'.
     */
    private static String encodeFolder(String sFolder) {
        try {
            return URLEncoder.encode(sFolder, "UTF-8").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks for the error marker first, then searches for the bare file name after the last '/',
     * so "dir/report.txt" is searched as "report.txt"; a name without '/' is used whole because
     * lastIndexOf returns -1.
     */
    private int verifyUploadResult(String sHtml, String sFilename) {
        if (sHtml.indexOf("Upload Files Error")>-1)  {
            ErrorMessage = "Upload Files Error";
            return -3;
        }
        
        String sName = sFilename.substring(sFilename.lastIndexOf('/')+1);
        if (sHtml.indexOf(sName)>-1)  {
            return 1;
        }
        else  {
            ErrorMessage = "Could not file: " + sName + " in the folder";
            return -3;
        }
    }
    
    /**
     * The page counts as a login page when the text SsoServerForm appears anywhere in the body.
     */
    private boolean  isSsoLoginPage(String sHtml) {
        if (sHtml.indexOf("SsoServerForm")>-1)   {
            return true;
        }
        else {
            return false;
        }
    }

}
