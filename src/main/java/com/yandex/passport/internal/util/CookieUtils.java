package com.yandex.passport.internal.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public final class CookieUtils {

  /**
   * Метод для получения cookie по ключу.
   *
   * @param url  адрес куки
   * @param name название куки
   *
   * @return значение куки
   */
  public static String getCookieValue(final String url, final String name) {
    //прежде, чем читать cookies, их нужно сбросить на диск
    flushCookies();
    String cookie = CookieManager.getInstance().getCookie(url);
    if (cookie != null) {
      return parseCookie(cookie, name);
    }
    return null;
  }

  private static String parseCookie(String cookie, String field) {
    // Both the name and the value are split at the first "=" only, so a value can contain "="; the
    // value keeps any spaces around it.
    for (String part : cookie.split(";")) {
      String[] pair = part.split("=", 2);
      // Names are matched without regard to case, and the first match is the one returned.
      if (pair.length == 2 && pair[0].trim().equalsIgnoreCase(field)) {
        return pair[1];
      }
    }
    return null;
  }

  /**
   * Метод для записи изменений в куки на диск.
   */
  public static void flushCookies() {
    // Before LOLLIPOP only CookieSyncManager can persist cookies.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      CookieManager.getInstance().flush();
    } else {
      CookieSyncManager.getInstance().sync();
    }
  }

}
