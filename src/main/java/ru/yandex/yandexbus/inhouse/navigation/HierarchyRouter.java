/*
 * Handles up navigation according to the screen visible in the active tab. execute reads the
 * active TabFragmentNavigator from the root navigator, then picks an action from its current
 * screen and, for road event cards, from its tab; any other command type is only logged.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navigation.commands.Command;
import ru.yandex.yandexbus.inhouse.navigation.commands.UpCommand;
import ru.yandex.yandexbus.inhouse.utils.Screen;

import timber.log.Timber;

class HierarchyRouter {

    private final RootNavigator rootNavigator;

    HierarchyRouter(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    private static void popTabRoot(TabFragmentNavigator tabNavigator) {
        // popOneOrSkip clears the stack to the tab root, or marks the entries as skipped when
        // popping is refused after state was saved.
        tabNavigator.getBackStack().popOneOrSkip();
    }

    private static void openTransaction(TabFragmentNavigator navigator, TabNavigator.Transaction transaction) {
        navigator.hasScreen((Screen) transaction.screen);
    }

    private static void logUnhandledCommand(UpCommand command) {
        Timber.d(new Throwable("Cannot execute command " + command.getClass().getName()));
    }

    private static void openTransactionOnFail(TabFragmentNavigator navigator, TabNavigator.Transaction transactionToOpen) {
        navigator.hasScreen((Screen) transactionToOpen.screen);
    }

    public final void execute(@NonNull Command command) {
        if (command instanceof UpCommand) {
            UpCommand upCommand = (UpCommand) command;
            final TabFragmentNavigator activeNavigator = rootNavigator.tabNavigators.getActive();
            final Screen visibleScreen = activeNavigator.getCurrentScreen();
            final Tab tab = activeNavigator.tab;

            // The current screen must not be null, since switching on a null enum throws
            // NullPointerException; screens not listed here get no action.
            switch (visibleScreen) {

                case MAP_CONTEXT_MENU:
                case CARD_SEARCH:
                case CARD_TRANSPORT:
                case CARD_STOP:
                case CARD_CARSHARING:
                case CARD_VELOBIKE:
                    // If a SEARCH_LIST transaction is still in this tab's back stack it is handed
                    // to openTransactionOnFail; otherwise the tab is popped to its root.
                    activeNavigator.findBackstackTransaction(Screen.SEARCH_LIST)
                                   .ifPresentOrElse(transaction -> openTransactionOnFail(activeNavigator, transaction),
                                      () -> popTabRoot(activeNavigator));
                    break;

                case CARD_ROAD_EVENT:
                    // The same road event card is handled per tab: on the map tab the stack is
                    // popped to its root, on the route tab a ROUTE_DETAILS transaction is looked
                    // up and a missing one is only logged.
                    switch (tab) {

                        case MAP:
                            activeNavigator.getBackStack().popOneOrSkip();
                            break;

                        case ROUTE:
                            activeNavigator.findBackstackTransaction(Screen.ROUTE_DETAILS)
                                           .ifPresentOrElse(transaction -> openTransaction(activeNavigator, transaction),
                                              () -> logUnhandledCommand(upCommand));
                            break;

                        default:
                            Timber.e("Cannot execute command on tab " + tab.name());
                    }
                    break;

                default:
                    break;
            }

        } else {
            Timber.d(new Throwable("Unknown command " + command.getClass().getName()));
        }

    }
}
