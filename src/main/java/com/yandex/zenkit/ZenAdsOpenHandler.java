package com.yandex.zenkit;

import com.yandex.common.ads.aggregator.AdsOpenHandler;

/**
 * Реализуйте данный интерфейс в приложении чтобы переопределить
 * открытие топовых рекламных материалов
 *
 */
public interface ZenAdsOpenHandler extends AdsOpenHandler {
}
