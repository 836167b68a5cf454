/*
 * Dagger module that binds PassportFacade, UserManager and ActivityAuthHelper as singletons, so
 * UserManager and the helper receive the same PassportFacade. Context and RequestDispatcher must
 * be provided elsewhere in the graph.
 */
package ru.yandex.yandexbus.inhouse.service.auth

import android.content.Context

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher

@Module class AuthModule {

    @Provides @Singleton fun createPassportFacade(context: Context): PassportFacade =
            PassportFacade(context)

    @Provides @Singleton fun createUserManager(context: Context, passportFacade: PassportFacade): UserManager =
            UserManager(context, passportFacade)

    @Provides @Singleton fun createActivityAuthHelper(passportFacade: PassportFacade,
                                                      userManager: UserManager,
                                                      requestDispatcher: RequestDispatcher): ActivityAuthHelper =
            ActivityAuthHelper(passportFacade, userManager, requestDispatcher)
}
