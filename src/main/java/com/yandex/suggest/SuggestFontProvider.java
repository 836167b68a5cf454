/*
 * Declares no methods; DEFAULT is an empty anonymous implementation that SuggestConfiguration uses
 * when no font provider is set.
 */
package com.yandex.suggest;

public interface SuggestFontProvider {

    final SuggestFontProvider DEFAULT = new SuggestFontProvider() {
    };
}
