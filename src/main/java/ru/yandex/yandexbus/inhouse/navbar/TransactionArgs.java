/*
 * Immutable fragment transaction settings made of an action, a back stack flag and a container id,
 * created only through the nested Builder.
 */
package ru.yandex.yandexbus.inhouse.navbar;

public class TransactionArgs {

    public final Action action;

    public final boolean addToBackStack;

    public final int containerId;

    private TransactionArgs(Action action, boolean addToBackStack, int containerId) {
        this.action = action;
        this.addToBackStack = addToBackStack;
        this.containerId = containerId;
    }

    public enum Action {
        REPLACE, ADD
    }

    public static class Builder {

        /**
         * Builder fields are package-visible and set directly; any left unset keep the Java
         * defaults of null, false and 0.
         */
        Action action;
        boolean addToBackStack;
        int containerId;

        public final TransactionArgs build() {
            return new TransactionArgs(action, addToBackStack, containerId);
        }
    }
}
