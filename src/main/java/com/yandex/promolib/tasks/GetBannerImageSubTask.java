/*
 * Downloads a banner's picture, preferring the icon URL over the image URL. prepareTask rejects
 * malformed URLs, and finishTask counts only a 200 response as success, leaving the body for the
 * caller to save.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.service.BoundItem;
import com.yandex.promolib.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpStatus;

public class GetBannerImageSubTask extends BasePokeNetworkSubTask {
  private static final String TAG = GetBannerImageSubTask.class.getSimpleName();

  private final Banner mBanner;


  public GetBannerImageSubTask(SubTaskConfiguration stc, BoundItem service, Banner b) {
    super(stc, service);

    mBanner = b;
    mApplication = service;
  }

  @Override
  public boolean finishTask() {
    return (HttpStatus.SC_OK == getHttpResponseCode());
  }

  @Override
  public boolean prepareTask() {
    String url = null;
    if (!StringUtils.isNullOrEmpty(mBanner.getIconUrl())) {
      url = mBanner.getIconUrl();
    } else if (!StringUtils.isNullOrEmpty(mBanner.getImageUrl())) {
      url = mBanner.getImageUrl();
    }
    try {
      // The URL is parsed only to validate it. A MalformedURLException makes prepareTask return
      // false, so no request is made.
      new URL(url);
    } catch (MalformedURLException ex) {
      return false;
    }

    setHttpUrl(url);

    return (!isCancelled());
  }

}
