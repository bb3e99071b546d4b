/*
 * Uploads a file over HTTP to one host and port while keeping a session in a cookie map. get sends
 * a GET, stores Set-Cookie values into the map, and records the response body and a $CS= token
 * taken from it. put sends a multipart/form-data POST carrying one file plus empty slots, and on a
 * 302 with a Location it follows the redirect by calling get. Both requests send selected cookies
 * from the map through buildCookieHeader, so the hostname and port must be set first. The last
 * body and token stay in fields that each later call overwrites.
 */
package com.lorvoria.oracle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PutFile {
    private static final Log logger = LogFactory.getLog("com.lorvoria.editlive.oracle.PutFile");
	
    String HOSTNAME;
    int PORT;
    /**
     * Cookie name to value map; the Map constructor stores the caller's reference, so cookies
     * captured by get are visible to the caller and are reused by later requests.
     */
    Map hmCookie;
    
    String twoHyphens = "--";
    /**
     * Every multipart part in put starts with two hyphens plus this string, and the body ends with
     * the same string followed by two more hyphens.
     */
    String boundary =  "-----------------7d481f60643"; 
    String lineEnd = "\r\n";
    
    String sOverwriteOption = "SAVE_VERSION";
    String sLanguage = "ENGLISH";
    String sCharset = "ISO8859_1";

    /**
     * Token taken from the last response body by extractCurrentCS; empty when no $CS= marker
     * appears or after a failed put.
     */
    String current_cs;
    String currentPageBody;
    
    public PutFile() {
        this.hmCookie = new HashMap();
    }

    public PutFile(Map hm) {
        this.hmCookie = hm;
    }
    
    public void setHostname(String sHOSTNAME) {
        this.HOSTNAME = sHOSTNAME;
    }
    
    public void setPort(int iPort) {
        this.PORT = iPort;
    }
    
    public String getCurrentCS() {
        return this.current_cs;
    }
    
    public String getPageBody() {
        return this.currentPageBody;
    }
    
    /**
     * Returns 1 in every case, including IO failure, so callers learn the outcome from getPageBody
     * and getCurrentCS; on failure both are set to empty strings.
     */
    public int put(String targetURL, InputStream fileInputStream, String sFileName, String sDescription) {
        String newuri = null;
        int code = 0;
        HttpURLConnection huc = null;
        
        try {
            // targetURL is appended right after the port, so it must start with '/'.
            URL u = new URL("http://" + HOSTNAME + ":" + PORT + targetURL);
            huc = (HttpURLConnection) u.openConnection();
            huc.setDoInput(true);
            huc.setDoOutput(true);
            huc.setUseCaches(false);
            huc.setRequestMethod("POST");
            huc.setRequestProperty("Cookie", buildCookieHeader());
            huc.setRequestProperty("Host", HOSTNAME);
            // Automatic redirects are off so the 302 Location can be read below and requested
            // again through get, which sends the stored cookies.
            huc.setInstanceFollowRedirects(false);
            
            huc.setRequestProperty("Connection", "Keep-Alive");
            huc.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
          
            DataOutputStream dos = new DataOutputStream( huc.getOutputStream() );

            // Slot 1 carries the real upload: its language, charset, overwrite mode, name and
            // description fields come before its file part.
            writeFormField(dos, "UploadLanguage", sLanguage);
            writeFormField(dos, "UploadCharset", sCharset);
            writeFormField(dos, "UploadOverwrite1", sOverwriteOption);
            writeFormField(dos, "UploadName1", "");
            writeFormField(dos, "UploadDescription1", sDescription);
            
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.writeBytes("Content-Disposition: form-data; name=\"UploadFile1\"; filename=\"" + sFileName +"\"" + lineEnd);
            dos.writeBytes("Content-Type: text/plain" + lineEnd);
            dos.writeBytes(lineEnd);

            // Copies the stream in chunks of at most 1048576 bytes, each sized by available(); the
            // loop ends when a read returns 0 or less.
            int maxBufferSize = 1048576;
            // read file and write it into form...

            int bytesAvailable = fileInputStream.available();
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);

            byte[] buffer = new byte[bufferSize];
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {	
                dos.write(buffer, 0, bytesRead);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            // The stream is closed here on success and in the catch on failure, so callers must
            // not reuse it.
            fileInputStream.close();
            
            // CRLF ends the file content before the next boundary line.
            dos.writeBytes(lineEnd);
            writeFormField(dos, "Fake_UploadName1", "");
            writeFormField(dos, "Fake_UploadDescription1", "");
            // Slots 2 to 8 (seven passes) are sent with empty names and descriptions and file
            // parts with an empty filename and no content.
            for (int i=2; i<9; i++)  {
                writeFormField(dos, "UploadOverwrite" + i, sOverwriteOption);
                writeFormField(dos, "UploadName" + i, "");
                writeFormField(dos, "UploadDescription" + i, "");

                dos.writeBytes(twoHyphens + boundary + lineEnd);
                dos.writeBytes("Content-Disposition: form-data; name=\"UploadFile" + i + "\";" + " filename=\"\"" + lineEnd);
                dos.writeBytes("Content-Type: application/octet-stream" + lineEnd);
                dos.writeBytes(lineEnd);
                
                dos.writeBytes(lineEnd);
                writeFormField(dos, "Fake_UploadName" + i, "");
                writeFormField(dos, "Fake_UploadDescription" + i, "");
            }
            
            writeFormField(dos, "Fake_UploadLanguage", sLanguage);
            writeFormField(dos, "Fake_UploadCharset", sCharset);
            
            // The boundary with two trailing hyphens marks the end of the multipart body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            dos.flush();
            dos.close();
            
            

            // Headers/Cookie

            code = huc.getResponseCode();
            // Header index 0 is the status line, so the scan starts at 1 and stops at the first
            // index where both the key and the value are null.
            int n = 1;
            boolean done = false;

            while (!done) {
                String headerKey  = huc.getHeaderFieldKey(n), headerVal = huc.getHeaderField(n);
                if ((headerKey == null) && (headerVal == null)) {
                    done = true;
                }
                else {
                    if( logger.isDebugEnabled() ) {
                        logger.debug( headerKey + "=" + headerVal );
                    }
                    
                    // The Location value is resolved against the request URL and reduced to its
                    // path and query, which get later prefixes with host and port again.
                    if (headerKey.equals("Location")) {
                        newuri = new URL(u, headerVal).getFile();
                    }
                    
                }
                n++;
            }

            
            // Read Page
            readPageBody(huc);
            
            // Done
            huc.disconnect();
            

        } catch (IOException e) {
            System.out.println( e.toString() );;
            currentPageBody = "";
            current_cs = "";
            if (huc != null) {
                huc.disconnect();
            }
            try {
                fileInputStream.close();
            } catch (IOException e2) {
            }
        }

        // The redirect is followed only for a 302 that carried a Location; code stays 0 if the
        // request failed, so no follow-up happens.
        if (code==302 && newuri != null) {
            get(newuri);
        }
        
        return 1;
    }
    
    /**
     * Writes one text part: a boundary line, a Content-Disposition header, a blank line, then the
     * value and CRLF; writeBytes keeps only the low byte of each char.
     */
    private void writeFormField(DataOutputStream dos, String formname, String formvalue) throws IOException {
        dos.writeBytes(twoHyphens + boundary + lineEnd);
        dos.writeBytes("Content-Disposition: form-data; name=\"" + formname + "\"" + lineEnd + lineEnd);
        dos.writeBytes( formvalue + lineEnd);
    }
    
    /**
     * Returns -4 for any status outside 2xx, including redirects, without reading the body, so the
     * body and token from the previous call remain; IO errors are printed and 1 is returned.
     */
    public int get(String targetURL) {
        try {
            logger.debug( "Get URL: " + targetURL );
			
            URL u = new URL("http://" + HOSTNAME + ":" + PORT + targetURL);
			
            HttpURLConnection huc = (HttpURLConnection) u.openConnection();
            huc.setRequestMethod("GET");
            huc.setRequestProperty("Cookie", buildCookieHeader());
            huc.setRequestProperty("Host", HOSTNAME);
            huc.setInstanceFollowRedirects(false);
            huc.connect();

            int code = huc.getResponseCode();
			
            if (code >= 200 && code < 300) {
                int n = 1;
                boolean done = false;

                while (!done) {
                    String headerKey  = huc.getHeaderFieldKey(n), headerVal = huc.getHeaderField(n);
                    if ((headerKey == null) && (headerVal == null)) {
                        done = true;
                    }
                    else {
                        if( logger.isDebugEnabled() ) {
                            logger.debug( headerKey + "=" + headerVal );
                        }
                        
                        // Cookies are stored only from 2xx responses; a later cookie with the same
                        // name replaces the earlier value in the map.
                        if (headerKey.equals("Set-Cookie")) {
                            int eq = headerVal.indexOf('=');
                            int eq2 = headerVal.indexOf(';', eq);
                            if (eq2 < 0) {
                                eq2 = headerVal.length();
                            }
                            
                            // Takes the value up to the next ';' or the end. For
                            // "JSESSIONID=abc; path=/", eq is 10 and ';' is at 14, so the
                            // value is substring(11, 14), which is "abc".
                            hmCookie.put(headerVal.substring(0,eq),  headerVal.substring(eq+1,eq2) );
                        }
                    }
                    n++;
                }

            
                // Read Page
                readPageBody(huc);

                // Done
                huc.disconnect();
            } else {
                huc.disconnect();
	      			return -4;
            }

        } catch (IOException e) {
            System.out.println( e.toString() );;
        }
        
        return 1;
    }
    
    /**
     * Lines are rejoined with '\n', so CRLF endings become LF, and the bytes are decoded with the
     * platform default charset; body and token are set together from the same response.
     */
    private void readPageBody(HttpURLConnection huc) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(huc.getInputStream()));
            
        StringBuffer sbPageBody = new StringBuffer();
        String line;
        while ((line = rd.readLine()) != null) {
            sbPageBody.append(line);
            sbPageBody.append("\n");
        }
        rd.close();
        
        String sPageBody = sbPageBody.toString();
        if( logger.isDebugEnabled() ) {
            logger.debug( sPageBody );
        }
        
        current_cs = extractCurrentCS(sPageBody);
        currentPageBody = sPageBody;
    }
    
    /**
     * Takes the text after the first "$CS=" up to the first '?' in that tail, or else the first
     * '>'. For "a$CS=12?x", s is "$CS=12?x" and substring(4, 6) gives "12". If neither character
     * follows, the tail including "$CS=" is returned, and with no marker the result is empty.
     */
    private String extractCurrentCS(String sHtml) {
        String s = "";
        if (sHtml.indexOf("$CS=")>-1) {
            s = sHtml.substring(sHtml.indexOf("$CS="));
        }
        if (s.length()>0) {
            if(s.indexOf('?')>-1)   {
                s = s.substring(4, s.indexOf('?'));
            }
            else if (s.indexOf('>')>-1) {
                s = s.substring(4, s.indexOf('>'));
            }
        }
        return s;
    }
    
    
    
    /**
     * Only orasso, JSESSIONID and the APP- and OHS- names built from the current hostname and port
     * are forwarded. Pairs are joined by "; " in map iteration order and the trailing separator is
     * trimmed, for example "JSESSIONID=abc; orasso=x". An empty map or no matching names yields an
     * empty string.
     */
    private String buildCookieHeader() {
        String sCookies = "";
        Set  cookieSet = hmCookie.entrySet();
        Iterator iter = cookieSet.iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry)iter.next();
            String sKey = (String) e.getKey();
            String sValue = (String )e.getValue();
            
            if (sKey.equals("orasso") || sKey.equals("JSESSIONID")  || sKey.equals("APP-" + HOSTNAME + "-" + PORT) || sKey.equals("OHS-" + HOSTNAME + "-" + PORT)) {
                sCookies += sKey + "=" + sValue + "; ";
            }
        }
        
        if (sCookies.length() >= 2) {
            sCookies = sCookies.substring(0,sCookies.length()-2);
        }
        
        return sCookies;
    }
    
    /**
     * Returns the text between the first double quote after "action=" and the next '?', so
     * action="/files/app/Up?x" yields "/files/app/Up"; returns null when a marker is missing.
     */
    public String GetUploadURL(String sHtml) { 
    	String sReturn = null;
        int iact = sHtml.indexOf("action=");
        int iq1 = sHtml.indexOf('\"', iact);
        int iq2 = sHtml.indexOf('?', iq1+1);
        
        if (iact>-1 && iq1>0 && iq2 >iq1) {
            sReturn = sHtml.substring(iq1+1, iq2);
        }
        
        return sReturn;
    }

}
