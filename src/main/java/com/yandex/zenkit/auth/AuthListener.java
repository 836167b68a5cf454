package com.yandex.zenkit.auth;

/**
 * Слушатель авторизации, регистрируемый в {@link IZenAuth}.
 *
 */
public interface AuthListener {}
