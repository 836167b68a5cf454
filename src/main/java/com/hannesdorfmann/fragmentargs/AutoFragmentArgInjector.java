/*
 * Stops at the first builder method it calls, so a superclass's builder never runs once a
 * subclass's has; a hierarchy with no builder at all ends at Object with nothing injected and no
 * error.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * The injector that FragmentArgs' annotation processor would generate and FragmentArgs.inject
 * loads by this name: it hands the fragment to its builder's injectArguments or readArguments (the
 * builders are in the tree), the nearest class up its hierarchy that has one.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        // For example, a target of class a.B first tries a.BBuilder, then the builder named after
        // B's superclass.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            final Class<?> builder;
            try {
                builder = Class.forName(type.getName() + "Builder");
            } catch (ClassNotFoundException e) {
                continue; // No builder for this class: its superclass may have one.
            }
            // The processor names the method injectArguments; some of the tree's builders name it
            // readArguments.
            for (String method : new String[] {"injectArguments", "readArguments"}) {
                try {
                    // The parameter type must be exactly this class, and the method is static,
                    // hence the null receiver.
                    builder.getMethod(method, type).invoke(null, target);
                    return;
                } catch (NoSuchMethodException e) {
                    // Not under this name; with neither, the superclass's builder may have one.
                } catch (ReflectiveOperationException e) {
                    // Access failures and exceptions thrown inside the builder leave wrapped in an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
