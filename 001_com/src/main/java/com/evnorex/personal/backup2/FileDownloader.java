/*
 * Downloads the content of a URL into a new, uniquely named file in a configured directory. It
 * uses either a plain URL stream or a Commons HttpClient GET, depending on the URL's protocol.
 * Both download paths first reserve an empty file through createUniqueFile and copy the body in
 * bufferSize chunks while enforcing maxSize. If anything fails before the copy completes, they
 * delete the file again. The timeout, retry, buffer and size settings are read once at the start
 * of each download, so setter calls take effect on the next download; createForAccount places the
 * directory in a subfolder below the account's DocumentFacade current value.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.events.LicenseState;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.DefaultMethodRetryHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * downloads files by url, stores them in files
 */
final class FileDownloader
    {
    static final Logger LOG = LoggerFactory.getLogger(FileDownloader.class);

    /**
     * Passed to the HttpClient retry handler, so only downloadViaClient uses it.
     */
    protected int retryCount;
    /**
     * Like readTimeout, in milliseconds and applied only by downloadViaClient; the stream path
     * sets no timeouts.
     */
    protected int connectTimeout;
    protected int readTimeout;
    /**
     * Length of the chunk array allocated once per download.
     */
    protected int bufferSize;
    /**
     * Byte cap per download: a body exactly maxSize long is kept, one byte more fails.
     */
    protected int maxSize;
    protected File directory;

    public int getRetryCount () { return retryCount; }

    /**
     * Returns null while no directory is set.
     */
    public String getDirectory () { return directory != null ? directory.getAbsolutePath() : null; }

    public int getMaxSize () { return maxSize; }

    /**
     * Negative values are ignored and the previous timeout stays; zero is accepted.
     */
    public void setReadTimeout (int timeout) { if ( timeout >= 0 ) { readTimeout = timeout; } }

    public int getConnectTimeout () { return connectTimeout; }

    /**
     * Starts from the no-arg defaults and then replaces the directory. A missing directory is
     * created with all parents. A null path, a failed mkdirs, or a path naming an existing
     * non-directory all throw.
     */
    protected FileDownloader (String directoryPath) throws Exception
        {
        this();
        if ( directoryPath != null )
            {
            File dir = new File(directoryPath);
            if ( !dir.exists() )
                {
                if ( !dir.mkdirs() )
                    {
                    throw new Exception(StringDecryptor.decryptXorString("")
                        +dir.getAbsolutePath());
                    }
                }
            else if ( !dir.isDirectory() )
                {
                throw new Exception(StringDecryptor.decryptXorString("")
                    +dir.getAbsolutePath());
                }
            this.directory = dir;
            }
        else { throw new Exception(StringDecryptor.decryptXorString("")); }
        }

    public int getReadTimeout () { return readTimeout; }

    public void setConnectTimeout (int timeout) { if ( timeout >= 0 ) { this.connectTimeout = timeout; } }

    /**
     * Reads through URL.openStream with whatever handler the JDK provides for the protocol; no
     * timeouts or retries are applied here.
     */
    protected File downloadViaStream (String urlStr) throws Exception
        {
        // The limits are copied into locals, so the whole download runs with the values read at
        // this point.
        final int b_size = this.bufferSize;
        final int m_size = this.maxSize;
        InputStream is = null;
        FileOutputStream fos = null;
        boolean isJobDone = false;
        // The empty target file exists on disk before the connection opens; the finally block
        // removes it on failure.
        File targetFile = createUniqueFile(directory);
        try
            {
            is = (new URL(urlStr)).openStream();
            fos = new FileOutputStream(targetFile);
            byte[] buffer = new byte[b_size];
            int k = 0;
            int t = 0;
            do
                {
                k = is.read(buffer, 0, buffer.length);
                if ( k != -1 )
                    {
                    // The check comes before the write. With the default cap of 5,242,880 bytes
                    // and 5,242,000 already written, a 2,000-byte chunk makes 5,244,000, so the
                    // chunk is dropped, the exception is thrown and the partial file is deleted in
                    // finally.
                    if ( (t+k) <= m_size )
                        {
                        fos.write(buffer, 0, k);
                        t += k;
                        }
                    else { throw new Exception(StringDecryptor.decryptXorString("")+m_size+StringDecryptor.decryptXorString("")); }
                    }
                }
            while ( k != -1 );
            // Set only once end of stream is reached within the cap; it alone keeps the file from
            // being deleted.
            isJobDone = true;
            }
        finally
            {
            // Each close is guarded separately, so a failure closing the input still lets the
            // output close and the file be deleted; close errors are logged, not rethrown.
            if ( is != null )
                {
                try { is.close(); } catch (Exception exception) { LOG.error(StringDecryptor.decryptXorString(""), exception); }
                }
            if ( fos != null )
                {
                try { fos.flush(); fos.close(); } catch (Exception exception) { LOG.error(StringDecryptor.decryptXorString(""), exception); }
                }
            // Deletion runs after the output stream has been closed.
            if ( isJobDone == false )
                {
                targetFile.delete();
                }
            }
        return targetFile;
        }

    /**
     * Applies the connect and read timeouts and a retry handler, optionally routes through the
     * main frame's proxy setup, and accepts only status 200.
     */
    protected File downloadViaClient (String urlStr) throws Exception
        {
        final int c_timeout = this.connectTimeout;
        final int r_timeout = this.readTimeout;
        final int r_count = this.retryCount;
        final int b_size = this.bufferSize;
        final int m_size = this.maxSize;
        org.apache.commons.httpclient.methods.GetMethod httpGetMethod = null;
        InputStream il = null;
        FileOutputStream fos = null;
        boolean isJobDone = false;
        File targetFile = createUniqueFile(directory);
        try
            {
            HttpClient httpClient = new HttpClient();
            httpClient.setConnectionTimeout(c_timeout);
            httpClient.setTimeout(r_timeout);
            DefaultMethodRetryHandler httpParams = new DefaultMethodRetryHandler();
            // A request that was already fully sent is not retried, so the retry count covers only
            // failures before the request goes out.
            httpParams.setRequestSentRetryEnabled(false);
            httpParams.setRetryCount(r_count);
            httpGetMethod = new org.apache.commons.httpclient.methods.GetMethod(urlStr);
            httpGetMethod.setMethodRetryHandler(httpParams);
            // Proxy setup happens only when LicenseState.isDisabled() is false and the
            // proxyEnabled flag is set; in that case MainFrame.instance must already exist.
            if ( !(LicenseState.isDisabled()) && MainFrame.instance.proxyEnabled )
                {
                MainFrame.instance.configureClient(httpClient);
                }
            int status = httpClient.executeMethod(httpGetMethod);
            // Any other status, such as 204 or 404, throws with the URL and status text, and the
            // reserved file is deleted.
            if ( status == 200 )
                {
                il = httpGetMethod.getResponseBodyAsStream();
                fos = new FileOutputStream(targetFile);
                byte[] buffer = new byte[b_size];
                int k = 0;
                int t = 0;
                do
                    {
                    k = il.read(buffer, 0, buffer.length);
                    if ( k != -1 )
                        {
                        if ( (t+k) <= m_size )
                            {
                            fos.write(buffer, 0, k);
                            t += k;
                            }
                        else { throw new Exception(StringDecryptor.decryptXorString("")+m_size+StringDecryptor.decryptXorString("")); }
                        }
                    }
                while ( k != -1 );
                isJobDone = true;
                }
            else { throw new Exception(StringDecryptor.decryptXorString("")+urlStr+StringDecryptor.decryptXorString("")+httpGetMethod.getStatusText()); }
            }
        catch (Exception exception)
            {
            // Unknown hosts and HttpExceptions are rewrapped as plain Exceptions, and the
            // HttpException wrapper keeps neither message nor cause. Other exceptions, including
            // the size-cap and status errors thrown above, pass through unchanged.
            if ( exception instanceof UnknownHostException )
                {
                throw new Exception(StringDecryptor.decryptXorString("")+exception.getMessage());
                }
            else if ( exception instanceof HttpException )
                {
                throw new Exception(StringDecryptor.decryptXorString(""));
                }
            else { throw exception; }
            }
        finally
            {
            if ( il != null )
                {
                try { il.close(); } catch (Exception e) { LOG.error(StringDecryptor.decryptXorString(""), e); }
                }
            if ( fos != null )
                {
                try { fos.flush(); fos.close(); } catch (Exception e) { LOG.error(StringDecryptor.decryptXorString(""), e); }
                }
            if ( httpGetMethod != null )
                {
                // Returns the connection only after both streams are closed.
                httpGetMethod.releaseConnection();
                }
            if ( isJobDone == false )
                {
                targetFile.delete();
                }
            }
        return targetFile;
        }

    /**
     * Takes the directory from defaultDirectory, which the static block sets to null, so
     * getDirectory returns null until another constructor sets one.
     */
    protected FileDownloader () { connectTimeout = DEFAULT_CONNECT_TIMEOUT; readTimeout = DEFAULT_READ_TIMEOUT; retryCount = DEFAULT_RETRY_COUNT; bufferSize = DEFAULT_BUFFER_SIZE; maxSize = DEFAULT_MAX_SIZE; directory = defaultDirectory; }

    /**
     * Compares the protocol case-sensitively with two fixed names. The first name goes to
     * downloadViaStream and the second to downloadViaClient, both receiving the URL's string form;
     * any other protocol, or a null URL, throws.
     */
    public File download (URL urlObject) throws Exception
        {
        File result = null;
        if ( urlObject != null )
            {
            String protocol = urlObject.getProtocol();
            if ( protocol.equals(StringDecryptor.decryptXorString("")) )
                {
                result = downloadViaStream(urlObject.toString());
                }
            else if ( protocol.equals(StringDecryptor.decryptXorString("")) )
                {
                result = downloadViaClient(urlObject.toString());
                }
            else { throw new Exception(StringDecryptor.decryptXorString("")+urlObject.getProtocol()); }
            }
        else { throw new Exception(StringDecryptor.decryptXorString("")); }
        return result;
        }

    /**
     * Zero retries is allowed; negative counts are ignored.
     */
    public void setRetryCount (int count) { if ( count >= 0 ) { retryCount = count; } }

    /**
     * Only positive sizes are accepted here and in setBufferSize; other values leave the setting
     * unchanged.
     */
    public void setMaxSize (int size) { if ( size > 0 ) { maxSize = size; } }

    /**
     * Returns null instead of throwing when the facade lookup or directory setup fails; the error
     * is only logged, so callers must check for null.
     */
    public static FileDownloader createForAccount (DbProvider account)
        {
        FileDownloader theClass = null;
        try
            {
            DocumentFacade documentFacade = DocumentFacade.getInstance(account);
            // The output path is the facade's current value, a separator, and a fixed subfolder
            // name.
            String outputDirectoryString = ((documentFacade.getCurrentValue())+File.separator+StringDecryptor.decryptXorString(""));
            theClass = new FileDownloader(outputDirectoryString);
            } catch (Exception e) { LOG.error(StringDecryptor.decryptXorString(""), e); }
        return theClass;
        }

    public void setBufferSize (int size) { if ( size > 0 ) { bufferSize = size; } }

    public int getBufferSize () { return bufferSize; }

    /**
     * Builds a file name from the current time down to the millisecond and creates it empty in the
     * directory. The method is synchronized, so callers in this JVM are serialized and cannot pick
     * the same name.
     */
    protected static synchronized File createUniqueFile (File directory) throws Exception
        {
        File file = null;
        Calendar startDate = Calendar.getInstance();
        long startTime = startDate.getTimeInMillis();
        long timeSpent;
        int cd_dw;
        int cd_mo;
        String mo_str;
        int cd_dy;
        String dy_str;
        int cd_hr;
        String hr_str;
        int cd_mi;
        String mi_str;
        int cd_se;
        String se_str;
        int cd_ml;
        String ml_str;
        boolean allDone = false;
        do
            {
            Calendar d = Calendar.getInstance();
            int cd_yr = d.get(Calendar.YEAR);
            cd_dw = d.get(Calendar.MONTH);
            // Calendar.MONTH counts from zero, so January reads as 0 and becomes 1.
            cd_mo = cd_dw+1;
            cd_dy = d.get(Calendar.DAY_OF_MONTH);
            cd_hr = d.get(Calendar.HOUR_OF_DAY);
            cd_mi = d.get(Calendar.MINUTE);
            cd_se = d.get(Calendar.SECOND);
            cd_ml = d.get(Calendar.MILLISECOND);

            // Each part gets one of two prefixes, chosen by whether it is below 10; for example, a
            // minute of 7 takes the first and 42 the second. The millisecond part has three cases
            // split at 10 and 100, so 5, 50 and 500 take them in turn.
            mo_str = (cd_mo < 10) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
            dy_str = (cd_dy < 10) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
            hr_str = (cd_hr < 10) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
            mi_str = (cd_mi < 10) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
            se_str = (cd_se < 10) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("");
            ml_str = (cd_ml < 10) ? StringDecryptor.decryptXorString("") : ((cd_ml < 100) ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""));

            // The name is a fixed leading string, then the parts from year down to millisecond,
            // then a fixed trailing string.
            String uniqueName_str = StringDecryptor.decryptXorString("")+cd_yr
            +mo_str+cd_mo
            +dy_str+cd_dy
            +hr_str+cd_hr
            +mi_str+cd_mi
            +se_str+cd_se
            +ml_str+cd_ml+StringDecryptor.decryptXorString("");

            File _file_ = new File(directory.getAbsolutePath()+File.separator+uniqueName_str);
            if ( !(_file_.exists()) )
                {
                file = _file_;
                // Creating the empty file at once reserves the name, so a second call within the
                // same millisecond finds it taken and waits.
                file.createNewFile();
                allDone = true;
                }
            else
                {
                // A taken name means the clock has not moved on; the loop waits 1 ms and rebuilds,
                // and throws once more than UNIQUE_NAME_WAIT_MS has passed since the first
                // attempt.
                Calendar stopDate = Calendar.getInstance();
                long stopTime = stopDate.getTimeInMillis();
                timeSpent = stopTime-startTime;
                if ( timeSpent > UNIQUE_NAME_WAIT_MS )
                    {
                    throw new Exception(StringDecryptor.decryptXorString(""));
                    }
                else
                    {
                    // Give time to change it:
                    try { Thread.sleep(1); } catch (Exception exception) { LOG.error(StringDecryptor.decryptXorString(""), exception); }
                    }
                }
            }
        while ( allDone == false );
        return file;
        }

    static
        {
        labelText = StringDecryptor.decryptXorString("");
        defaultDirectory = null;
        }
/**
 * The default read timeout (in ms) for a new instance.
 */
protected static final int DEFAULT_READ_TIMEOUT = 60000;

/**
 * The default connect timeout (in ms) for a new instance.
 */
protected static final int DEFAULT_CONNECT_TIMEOUT = 60000;

/**
 * The default retry count for a new instance.
 */
protected static final int DEFAULT_RETRY_COUNT = 10;

/**
 * The default  buffer size for a new instance.
 */
protected static final int DEFAULT_BUFFER_SIZE = (128*1024);

/**
 * The default max size to load.
 */
protected static final int DEFAULT_MAX_SIZE = (5*1024*1024);

/**
 * The default (output) directory for a newly created instance.
 */
protected static final File defaultDirectory;

/**
 * Maximum wait time (in ms) for the unique name creation.
 */
protected static final int UNIQUE_NAME_WAIT_MS = 3000;

protected static final String labelText;

protected static final String fallbackLabel = StringDecryptor.decryptXorString("");
    }
