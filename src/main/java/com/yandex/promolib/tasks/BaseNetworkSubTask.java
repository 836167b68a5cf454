/*
 * Holds the request and response state of one HTTP subtask: URL, encoding, method, response code
 * and response body. Subclasses supply prepareTask and finishTask. prepareTask must set the URL
 * before a request, and finishTask judges the stored response. A retrying request loop in a
 * subclass fills the response fields between those two calls.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.service.BoundItem;

public abstract class BaseNetworkSubTask extends BaseSubTask {
  protected String mHttpUrl = null;
  protected String mHttpEncoding = null;
  protected String mHttpMethod = "GET";
  /**
   * Stays at 200 until a response sets it.
   */
  protected int mHttpResponseCode = 200;
  protected byte[] mHttpResponseData = null;

  public BaseNetworkSubTask(SubTaskConfiguration stc, BoundItem service) {
    super(stc, service);
  }

  public abstract boolean finishTask();

  public String getHttpEncoding() {
    return mHttpEncoding;
  }

  public String getHttpMethod() {
    return mHttpMethod;
  }

  public int getHttpResponseCode() {
    return mHttpResponseCode;
  }

  public byte[] getHttpResponseData() {
    return mHttpResponseData;
  }

  public String getUrl() {
    return mHttpUrl;
  }

  public abstract boolean prepareTask();

  public void setHttpEncoding(String e) {
    mHttpEncoding = e;
  }

  public void setHttpMethod(String m) {
    // Only "GET" and "POST" are accepted, and any other value throws
    // UnsupportedOperationException. A null argument throws NullPointerException from equals.
    if (m.equals("GET")) {
      mHttpMethod = "GET";
    } else if (m.equals("POST")) {
      mHttpMethod = "POST";
    } else {
      throw new UnsupportedOperationException();
    }
  }

  public void setHttpResponseCode(int responseStatus) {
    mHttpResponseCode = responseStatus;
  }

  public void setHttpResponseData(byte[] data) {
    mHttpResponseData = data;
  }

  public void setHttpUrl(String url) {
    mHttpUrl = url;
  }
}
