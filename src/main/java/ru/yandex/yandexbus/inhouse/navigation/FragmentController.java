/*
 * Contract for the component that places screen fragments: it can replace the whole screen stack,
 * open a single screen, or run a transition that sets what happens to the active screen, how the
 * new one is added, which animation plays and which callback runs afterwards. It also compares two
 * stacks and exposes transaction info and the map owner. The nested enums name the transition
 * options, and DefaultImpls supplies a static overload of performTransition for callers that have
 * no stack to pass.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapOwner;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public interface FragmentController {

    void setScreenStack(List<? extends Screen> stack);

    RootNavigator.TransactionInfo getTransactionInfo();

    void openScreen(Screen screen);

    void performTransition(boolean byForce,
                           Screen active,
                           ActiveScreenAction activeAction,
                           List<? extends Screen> stack,
                           NewScreenAction newAction,
                           Screen newScreen,
                           Args args,
                           AnimationType animationType,
                           Function0<Unit> callback);

    boolean hasSameScreens(List<? extends Screen> stack1, List<? extends Screen> stack2);

    MapOwner getMapOwner();

    /**
     * The open and close variants each come in a form for the map and a form for a screen that is
     * not the map.
     */
    enum AnimationType {
        NO_ANIMATION,
        OPEN_ABOVE_MAP,
        OPEN_ABOVE_NOT_MAP,
        CLOSE_TO_MAP,
        CLOSE_TO_NOT_MAP
    }

    enum NewScreenAction {
        CREATE_AND_ADD,
        ATTACH_OR_CREATE_AND_ADD
    }

    enum ActiveScreenAction {
        NOTHING,
        DETACH_IF_EXIST,
        REMOVE
    }

    @SuppressWarnings("unused")
    final class DefaultImpls {

        // Same transition with an empty screen stack
        public static void performTransition(FragmentController fragmentController,
                                             boolean force,
                                             Screen active,
                                             ActiveScreenAction activeAction,
                                             NewScreenAction newAction,
                                             Screen newScreen,
                                             Args args,
                                             AnimationType animationType,
                                             Function0<Unit> callback) {
            // Every other argument is forwarded untouched; only the stack is replaced by Kotlin's
            // shared immutable empty list.
            fragmentController.performTransition(force,
                    active,
                    activeAction,
                    CollectionsKt.emptyList(),
                    newAction,
                    newScreen,
                    args,
                    animationType,
                    callback);
        }

    }
}
