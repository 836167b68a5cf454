/*
 * Prebuilt transaction settings shared as constants, each made once in the static block from its
 * own new builder.
 */
package ru.yandex.yandexbus.inhouse.navbar;

public class TransactionArgsFactoryMethod {

    public static final TransactionArgs replaceWithoutContainer;

    public static final TransactionArgs replaceInContainer;

    public static final TransactionArgs replaceInContainerCopy;

    public static final TransactionArgs TAB_ROOT;

    static {
        TransactionArgs.Builder builder = new TransactionArgs.Builder();
        builder.action = TransactionArgs.Action.REPLACE;
        // A container id of 0 is the variant named as having no container, while the in-container
        // constants use 4097.
        builder.containerId = 0;
        builder.addToBackStack = true;
        replaceWithoutContainer = builder.build();

        TransactionArgs.Builder builder1 = new TransactionArgs.Builder();
        builder1.action = TransactionArgs.Action.REPLACE;
        builder1.containerId = 4097;
        builder1.addToBackStack = true;
        replaceInContainer = builder1.build();

        // Built from the same three values as replaceInContainer, but as a separate object, so the
        // two are different references.
        TransactionArgs.Builder builder2 = new TransactionArgs.Builder();
        builder2.action = TransactionArgs.Action.REPLACE;
        builder2.containerId = 4097;
        builder2.addToBackStack = true;
        replaceInContainerCopy = builder2.build();

        // The tab's root screen: replaced in place, not a back stack entry.
        TransactionArgs.Builder builder3 = new TransactionArgs.Builder();
        // Only the action is set, so containerId stays 0 from the builder defaults.
        builder3.action = TransactionArgs.Action.REPLACE;
        TAB_ROOT = builder3.build();
    }
}
