/*
 * Carries one HTTP request that native code describes (method, URL plus extra query pairs,
 * headers, body, timeout, priority) and runs it with HttpURLConnection. create builds the object
 * from parallel arrays and merges the extra query parameters into the URL. start passes it to
 * HttpEngine, and run streams the response back to native code, keyed by jniHandle:
 * didReceiveResponse first, then didReceiveBodyData for each chunk, then a final didFinish. cancel
 * sets a volatile flag that run checks between steps and that silences every callback.
 * sendSynchronousRequest sends the same request on the caller's thread and returns the whole
 * result in a SyncResponseHolder.
 */
package ru.yandex.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;

public class HttpNativeExcange implements Comparable, Runnable {
  /**
   * Read buffer size in bytes, so each didReceiveBodyData call carries at most this many bytes.
   */
  private static final int CHUNK_SIZE = 16384;
  /**
   * Volatile so that a cancel from another thread is seen by the thread inside run or its read
   * loop.
   */
  private volatile boolean isCancelled = false;
  /**
   * Opaque native pointer, passed to every native callback and released in finalize.
   */
  private long jniHandle;
  private long creatioTime;
  private int priority;
  private int timeout;
  private String method;
  private URI uri;
  private Header[] headers;
  private byte[] body;

  /**
   * Flattens a header map into two parallel arrays of equal length, names at [0] and values at
   * [1], in the map's iteration order. A null key, which HttpURLConnection uses for the status
   * line, becomes an empty name. Several values are joined, e.g. ["a", "b"] gives "a; b", and an
   * empty list gives an empty string.
   */
  static String[][] convertHeadersToJni(Map headers) {
    String[] headersNames = new String[headers.size()];
    String[] headersValues = new String[headers.size()];

    int i = 0;
    for (Map.Entry<String, List<String>> entry : (Set<Map.Entry>) headers.entrySet()) {
      headersNames[i] = entry.getKey();
      if (headersNames[i] == null) {
        headersNames[i] = "";
      }
      if (!entry.getValue().isEmpty()) {
        List<String> list = entry.getValue();
        if (list.size() == 1) {
          headersValues[i] = list.get(0);
        } else {
          StringBuilder sb = new StringBuilder();
          Iterator<String> it = entry.getValue().iterator();
          sb.append(it.next());
          while(it.hasNext()) {
            sb.append("; ").append(it.next());
          }
          headersValues[i] = sb.toString();
        }
      } else {
        headersValues[i] = "";
      }
      i++;
    }
    return new String[][] {headersNames, headersValues};
  }

  /**
   * Factory for native code. keys/values are appended to the URL's query, and
   * headersKeys/headersValues are parallel arrays, so headersValues must be at least as long as
   * headersKeys. A malformed URL is rethrown unchecked with the URL in the message. body must be
   * non-null because run and sendSynchronousRequest read its length; an empty array means no
   * request body.
   */
  public static HttpNativeExcange create(long handle,
      long creatioTime,
      int priority,
      int timeout,
      String method,
      String url,
      byte[] body,
      String[] keys,
      String[] values,
      String[] headersKeys,
      String[] headersValues) {
    HttpNativeExcange result = new HttpNativeExcange();
    result.jniHandle = handle;
    result.creatioTime = creatioTime;
    result.priority = priority;
    result.timeout = timeout;
    result.method = method;
    try {
      result.uri = getURI(url, keys, values);
    } catch (URISyntaxException e) {
      throw new RuntimeException("Invalid url:" + url);
    }
    result.body = body;
    result.headers = new Header[headersKeys.length];
    for (int i = 0; i < headersKeys.length; i++) {
      result.headers[i] = new BasicHeader(headersKeys[i], headersValues[i]);
    }
    return result;
  }

  private static URI getURI(String url, String[] keys, String[] values) throws URISyntaxException {
    URI result = new URI(url);
    if (keys.length != 0) {
      String originalParams = result.getRawQuery();
      StringBuilder newParams = new StringBuilder();
      if (originalParams != null) {
        newParams.append(originalParams);
      }
      for (int i = 0; i < keys.length; i++) {
        // The separator goes before every pair except the first one, and before that one too when
        // an original query exists.
        if (i != 0 || originalParams != null) {
          newParams.append('&');
        }
        newParams.append(keys[i]);
        newParams.append('=');
        newParams.append(values[i]);
      }
      // The URI is rebuilt from its raw parts, so escaped characters in the path or query stay
      // escaped when reparsing.
      StringBuilder newUri = new StringBuilder();
      if (result.getScheme() != null) {
        newUri.append(result.getScheme());
        newUri.append("://");
      }
      if (result.getRawUserInfo() != null) {
        newUri.append(result.getRawUserInfo());
        newUri.append('@');
      }
      if (result.getHost() != null) {
        newUri.append(result.getHost());
      }
      if (result.getPort() != -1) {
        newUri.append(':');
        newUri.append(result.getPort());
      }
      if (result.getRawPath() != null) {
        newUri.append(result.getRawPath());
      }
      if (newParams.length() > 0) {
        newUri.append('?');
        newUri.append(newParams.toString());
      }
      if (result.getRawFragment() != null) {
        newUri.append('#');
        newUri.append(result.getRawFragment());
      }
      result = new URI(newUri.toString());
    }
    return result;
  }

  public void cancel() {
    isCancelled = true;
  }

  @Override
  public int compareTo(Object another) {
    return compareTo((HttpNativeExcange) another);
  }

  /**
   * Orders by descending priority, then by ascending creation time, so higher priority comes first
   * and older requests come first among equals. Example: priority 5 against 2 gives 2 - 5 = -3, so
   * the priority-5 request sorts first. Equal creation times return 1, never 0.
   */
  public int compareTo(HttpNativeExcange another) {
    if (priority != another.priority) {
      return another.priority - priority;
    }
    return this.creatioTime < another.creatioTime ? -1 : 1;
  }

  /**
   * This wrapper and the next two drop the callback once cancel has been called, so native code
   * hears nothing more about a cancelled request.
   */
  void didFinish(int responseCode) {
    if (!isCancelled) {
      didFinish(jniHandle, responseCode);
    }
  }

  void didReceiveBodyData(byte[] data, int offset, int count) {
    if (!isCancelled) {
      didReceiveBodyData(jniHandle, data, offset, count);
    }
  }

  void didReceiveResponse(int responseCode, long
      contentLength, Map _headers) {
    if (!isCancelled) {
      String[][] headers = convertHeadersToJni(_headers);
      String[] headersKeys = headers[0];
      String[] headersValues = headers[1];
      didReceiveResponse(jniHandle, responseCode, contentLength, headersKeys, headersValues);
    }
  }

  /**
   * Native state is freed only when this object is garbage-collected, so the handle stays valid
   * for every callback while the object is reachable.
   */
  @Override
  protected void finalize() throws Throwable {
    releaseNative(jniHandle);
    super.finalize();
  }

  private static native void releaseNative(long handle);

  private static native void didReceiveResponse(long handle, int responseCode, long contentLength, String[] headersKeys, String[] headersValues);

  private static native void didReceiveBodyData(long handle, byte[] data, int offset, int count);

  private static native void didFinish(long handle, int responseCode);

  /**
   * Sends the request and streams the result to native code. The do-while(false) block lets each
   * cancellation check break straight to finally. The finally block closes the streams,
   * disconnects, and reports didFinish with the response code known so far, or -1 if none was read
   * or an IOException occurred.
   */
  @Override
  public void run() {
    int responseCode = -1;
    InputStream is = null;
    OutputStream os = null;
    HttpURLConnection httpURLConnection = null;
    if (!isCancelled) {
      try {
        do {
          httpURLConnection = (HttpURLConnection) new URL(uri.toASCIIString()).openConnection();
          httpURLConnection.setAllowUserInteraction(false);
          httpURLConnection.setRequestMethod(method);
          httpURLConnection.setConnectTimeout(timeout);
          httpURLConnection.setReadTimeout(timeout);
          for (Header header : headers) {
            httpURLConnection.setRequestProperty(header.getName(), header.getValue());
          }
          if (isCancelled) {
            break;
          }
          httpURLConnection.setDoInput(true);
          // A non-empty body is sent in fixed-length streaming mode with its exact length, so the
          // connection does not buffer it.
          if (body.length > 0) {
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setFixedLengthStreamingMode(body.length);
          }
          httpURLConnection.connect();
          if (body.length > 0) {
            os = httpURLConnection.getOutputStream();
            os.write(body);
            os.flush();
            os.close();
            os = null;
          }
          if (isCancelled) {
            break;
          }
          // Kept so that didFinish can report the code even if reading the body stops early.
          responseCode = httpURLConnection.getResponseCode();
          didReceiveResponse(httpURLConnection.getResponseCode(), httpURLConnection.getContentLength(), httpURLConnection.getHeaderFields());
          try {
            is = httpURLConnection.getInputStream();
          } catch (IOException e) {
            // no body stream (e.g. error status): finish with the received response code
            break;
          }
          if (isCancelled) {
            break;
          }
          byte[] b = new byte[CHUNK_SIZE];
          int len;
          // Cancellation is checked before each read, so a cancel stops delivery at the next chunk
          // boundary. read returns -1 at end of stream.
          while (!isCancelled && (len = is.read(b, 0, b.length)) >= 0) {
            didReceiveBodyData(b, 0, len);
          }
        } while(false);
      } catch (MalformedURLException e) {
        // finishes with the last known response code
      } catch (IOException e) {
        String message = e.getClass().toString() + " " + e.getMessage() + " on: " + uri;
        // Any I/O failure, including a timeout from the connect or read timeouts, reports -1 even
        // if a response code had already arrived.
        responseCode = -1;
      } finally {
        if (os != null) {
          try {
            os.close();
          } catch (IOException ex) {
          }
        }
        if (is != null) {
          try {
            is.close();
          } catch (IOException ex) {
          }
        }
        if (httpURLConnection != null) {
          httpURLConnection.disconnect();
        }
        // Runs on every path inside the outer check, including each break. didFinish itself skips
        // the native call if the request was cancelled.
        didFinish(responseCode);
      }
    }
  }

  /**
   * Result of sendSynchronousRequest. The header arrays are the parallel arrays produced by
   * convertHeadersToJni.
   */
  public static class SyncResponseHolder {
    public String[] headerKeys;
    public String[] headerValues;
    public byte[] data;
    public int statusCode;
    /**
     * -1 when the server sends no length, as returned by getContentLength.
     */
    public int contentLength;
    /**
     * Zero on success and -1 after any exception, in which case data stays null.
     */
    public int errorCode;
  }

  /**
   * Sends the same request as run on the calling thread, ignoring cancel, and collects the whole
   * body in memory.
   */
  public SyncResponseHolder sendSynchronousRequest() {
    InputStream is = null;
    OutputStream os = null;
    HttpURLConnection httpURLConnection = null;
    SyncResponseHolder result = new SyncResponseHolder();
    do {
      try {
        httpURLConnection = (HttpURLConnection) new URL(uri.toASCIIString()).openConnection();
        httpURLConnection.setAllowUserInteraction(false);
        httpURLConnection.setRequestMethod(method);
        httpURLConnection.setConnectTimeout(timeout);
        httpURLConnection.setReadTimeout(timeout);
        for (Header header : headers) {
          httpURLConnection.setRequestProperty(header.getName(), header.getValue());
        }
        httpURLConnection.setDoInput(true);
        if (body.length > 0) {
          httpURLConnection.setDoOutput(true);
          httpURLConnection.setFixedLengthStreamingMode(body.length);
        }
        httpURLConnection.connect();
        if (body.length > 0) {
          os = httpURLConnection.getOutputStream();
          os.write(body);
          os.flush();
          os.close();
          os = null;
        }
        String[][] headers = convertHeadersToJni(httpURLConnection.getHeaderFields());
        result.headerKeys = headers[0];
        result.headerValues = headers[1];
        // HttpURLConnection's getInputStream throws for error statuses. For those, statusCode and
        // the headers are filled, but errorCode becomes -1 and data stays null.
        result.statusCode = httpURLConnection.getResponseCode();
        result.contentLength = httpURLConnection.getContentLength();
        is = httpURLConnection.getInputStream();
        ByteArrayOutputStream baos = new ByteArrayOutputStream(CHUNK_SIZE);
        byte[] b = new byte[CHUNK_SIZE];
        int len;
        while ((len = is.read(b, 0, b.length)) >= 0) {
          baos.write(b, 0, len);
        }
        result.data = baos.toByteArray();
      } catch (MalformedURLException e) {
        result.errorCode = -1;
      } catch (IOException e) {
        String message = e.getClass().toString() + " " + e.getMessage() + " on: " + uri;
        result.errorCode = -1;
      } finally {
        if (os != null) {
          try {
            os.close();
          } catch (IOException ex) {
          }
        }
        if (is != null) {
          try {
            is.close();
          } catch (IOException ex) {
          }
        }
        if (httpURLConnection != null) {
          httpURLConnection.disconnect();
        }
      }
    } while (false);
    return result;
  }

  /**
   * Entry point for asynchronous execution: hands this exchange to HttpEngine.start.
   */
  public void start() {
    HttpEngine.start(this);
  }
}
