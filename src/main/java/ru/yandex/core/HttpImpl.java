package ru.yandex.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Iterator;


/**
 * The Class HttpImpl. Uses HttpURLConnection for HTTP networking interface
 * implementation.
 */
public final class HttpImpl {
    
    /** The log tag. */
    private static String LOG_TAG = "yandex.HttpImpl";

    /** The full http address without the args. */
    private String httpAddress;
    
    /** The http path without the args. */
    private String httpPath;

    /** The buffer size for reading and writing in/out streams. */
    private static int READ_SIZE = 1024;

    /** The list of http headers in name:value form. */
    private ArrayList<String> headers;    
    
	/** The get params, added to the end of HTTP path after "?" . */
    private ArrayList<String> params;

    /** The int request args. */
    private ArrayList<HttpParam> intParams;
    
    /** The string request args. */
    private ArrayList<HttpParam> strParams;
    
	/** The native request pointer. */
    private long nativePtr;    
    
    /**
     * Instantiates a new http implementation.
     */
    public HttpImpl()
    {
        headers = new ArrayList<String>();
        params = new ArrayList<String>();
        intParams = new ArrayList<HttpParam>();
        strParams = new ArrayList<HttpParam>();
    }

    /**
     * Sets the url for connection.
     *
     * The address to connect to must include the protocol prefix.
     * The path to connect to is a row in UTF-8. GET arguments are passed separately through setGetParams().
     *
     * @param httpAddress the full http address without the args
     * @param httpPath the http path without the args
     */
    public void setUrl(final String httpAddress, final String httpPath) {
        this.httpAddress = httpAddress;
        this.httpPath = httpPath;
    }

    /**
     * Sets the headers. Send name:value pair row of headers.
     *
     * @param headers the array of headers
     */
    public void setHeaders(final String[] headers) {
        for (int i = 0; i < headers.length; i++) {
            this.headers.add(headers[i]);
        }
    }
    
    /**
     * Sets the get params. Send get params, added to the end of
     * HTTP path after "?" .
     *
     * @param params the array of get params
     */
    public void setGetParams(final String[] params) {
        for (int i = 0; i < params.length; i++) {
            this.params.add(params[i]);
        }        
    }    
    
    /**
     * Sets the int request params.
     *
     * @param keys the keys
     * @param vals the vals
     */ 
    public void setIntParams(final int[] keys, final int[] vals) {
        for (int i = 0; i < keys.length; i++) {
            HttpParam arg = HttpParam.create(keys[i], vals[i]);
            intParams.add(arg);
        }
        
    }    
    
    /**
     * Sets the string request params.
     *
     * @param keys the keys
     * @param vals the vals
     */
    public void setStrParams(final int[] keys, final String[] vals) {
        for (int i = 0; i < keys.length; i++)
        {
            HttpParam arg = HttpParam.create(keys[i], vals[i]);
            strParams.add(arg);
        }
    }

    /**
     * Sets http header to url connection object.
     *
     * @param connection the connection object
     */
    private void addHeaders(final HttpURLConnection connection) {
        if (headers != null) {
            for (String header : headers) {
                // The header is split on every colon, so only the text before the second colon
                // becomes the value, and a header with no colon throws
                // ArrayIndexOutOfBoundsException.
                String[] header_args = header.split(":");
                connection.setRequestProperty(header_args[0], header_args[1]);
            }
        }
    }

    /**
     * Prepare page request. Sets GET parameters.
     *
     * @return the path with params
     */
    private String getPathWithParams() {
    	// A null path is replaced with "/" and kept in the field for later calls.
    	if (httpPath == null)
    	{
    		httpPath = new String("/");
    	}
        StringBuilder sb = new StringBuilder(httpPath);
        try {
            if (params.size() > 0) {
                // A path without a trailing slash gets one before the query, e.g. "a" with params
                // x=1, y=2 gives "a/?x=1&y=2". An empty path throws here and the exception is
                // swallowed, so the path is returned without its query.
                if (httpPath.charAt(httpPath.length() - 1) != '/') {
                    sb.append("/");
                }
                sb.append("?");
            }
            // Params are joined with "&" in the order they were added; they are appended as given,
            // with no encoding.
            Iterator<String> iter = params.iterator();
            if (iter.hasNext()) {
                sb.append(iter.next());
            }
            while (iter.hasNext()) {
                sb.append("&");
                sb.append(iter.next());
            }
        } catch (Exception e) {
            e.toString();
        }
        return sb.toString();
    }
    
    /**
     * Request page content with GET request. 
     *
     * @param nativePtr request id
     * @return true, if the response was read
     */    
	boolean get(long nativePtr)
	{
	    this.nativePtr = nativePtr;
	    HttpURLConnection connection = null;
	    try {
            // A slash is always inserted, so a path starting with "/" produces "//" after the
            // address.
            URL url_connect = new URL(httpAddress + "/" + getPathWithParams());

            connection = (HttpURLConnection) url_connect.openConnection();                
            connection.setRequestMethod("GET");
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(false);
            connection.setDoInput(true);
			                    
            byte[] buffer = new byte[READ_SIZE];                  
            addHeaders(connection);                                
                                    
            connection.connect();
            
            // The status is passed to native before the body is read; getInputStream() throws on
            // error statuses, so no error body is delivered.
            int httpStatus = connection.getResponseCode();
            setHttpStatus(this.nativePtr,  httpStatus);
            InputStream in = connection.getInputStream();
            int writtenSize = 0, readBytes = 0;                    
            boolean canWrite = true;                    
                    
            do {      
                readBytes = in.read(buffer, 0, READ_SIZE);                        
                if (readBytes != -1) { 
                    writtenSize = writeInputStream(this.nativePtr, buffer, readBytes);                        
                }                    
                // Reading stops at end of stream or as soon as native accepts zero bytes, which
                // lets native abort the download.
                canWrite = writtenSize != 0;                    
            } while (readBytes != -1 && canWrite);            
            
            in.close();
                            
            // Returns true even when native stopped reading early. The connection is never
            // disconnected.
            return true;
        } catch (MalformedURLException ex) {
            ex.toString();
            return false;
        } catch (UnknownServiceException ex) {
            ex.toString();
            return false;                
        } catch (IOException ex) {
            ex.toString();
            return false;                
        } catch (Exception ex) {
            ex.toString();
            return false;                
        } 
	}
	
    /**
     * Post to request page content.
     *
     * @param nativePtr request id
     * @return true, if post was sent
     */    
	boolean post(long nativePtr)
	{
	    this.nativePtr = nativePtr;
	    HttpURLConnection connection = null;
	    try
	    {
            URL url_connect = new URL(httpAddress + "/" + getPathWithParams());
                
            connection = (HttpURLConnection) url_connect.openConnection();                
            connection.setRequestMethod("POST");
            connection.setAllowUserInteraction(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);       
                    
            addHeaders(connection);
                                   
            connection.connect();
                    
            int writtenSize = 0;                    
            boolean canWrite = false;               
                        
            byte[] buffer = new byte[READ_SIZE];
                        
            OutputStream out = connection.getOutputStream();
            // Native fills the buffer with the request body; a return of zero or less ends the
            // upload.
            do {                                          
                writtenSize = readOutputStream(this.nativePtr, buffer, READ_SIZE);                        
                if (writtenSize > 0) { 
                    out.write(buffer, 0, writtenSize);
                }
                canWrite = writtenSize > 0;                    
            } while (canWrite);
            // The body must be fully written and closed before getResponseCode(), which completes
            // the request.
            out.flush();                    
            out.close();

            int httpStatus = connection.getResponseCode();
            setHttpStatus(this.nativePtr,  httpStatus);
            InputStream in = connection.getInputStream();                
            int readBytes;
            writtenSize = 0;
            canWrite = false;
            buffer = new byte[READ_SIZE];
                        
            // This reads the response the same way as get(): native can stop it by accepting zero
            // bytes.
            do {      
                readBytes = in.read(buffer, 0, READ_SIZE);                        
                if (readBytes != -1) { 
                    writtenSize = writeInputStream(this.nativePtr, buffer, readBytes);                        
                }                    
                canWrite = writtenSize != 0;                    
            } while (readBytes != -1 && canWrite);            
            
            in.close();
                            
            return true;
	    } catch (MalformedURLException ex) {
	        ex.toString();
	        return false;
	    } catch (UnknownServiceException ex) {
	        ex.toString();
	        return false;                
	    } catch (IOException ex) {
	        ex.toString();
	        return false;                
	    } catch (Exception ex) {
	        ex.toString();
	        return false;                
	    } 
	}

	/**
	 * Sends the HTTP response status to native.
	 *
	 * @param result the native request pointer
	 * @param status the HTTP status
	 */
	private static native void setHttpStatus(long result, int status);
	
	/**
	 * Write input stream.
	 *
	 * @param result the result
	 * @param buf the buf
	 * @param n the n
	 * @return the int
	 */
	private static native int writeInputStream(long result, byte[] buf, int n);

	/**
	 * Read output stream.
	 *
	 * @param result the result
	 * @param buf the buf
	 * @param n the n
	 * @return the int
	 */
	private static native int readOutputStream(long result, byte[] buf, int n);
	
	/**
	 * Send to native error of HTTP request processing.
	 *
	 * @param result the result
	 * @param status the status
	 */
	private static native void setLastError(long result, int status);

}
