// Stand-in of ButterKnife: this class shadows the served ButterKnife 8.8.1's one, so it keeps 8.8.1's
// bind() (through the tree's *_ViewBinding classes) and adds ButterKnife 6's inject() and Finder
// (through the tree's *$$ViewInjector classes).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** ButterKnife 6: where the views are looked up. */
    public enum Finder {
        /**
         * This stub's Finder has no DIALOG, which ButterKnife 6 has for injecting a dialog's
         * views.
         */
        VIEW, ACTIVITY;

        public View findRequiredView(Object source, int id, String who) {
            View view = this == VIEW ? ((View) source).findViewById(id) : ((Activity) source).findViewById(id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
            }
            return view;
        }

        @SafeVarargs
        public static <T extends View> List<T> listOf(T... views) {
            return Arrays.asList(views);
        }
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView());
    }

    /** Runs the generated {@code <target class>_ViewBinding(target, source)} of the nearest class that has one. */
    public static Unbinder bind(Object target, View source) {
        try {
            Class<?> type = generatedFor(target.getClass(), "_ViewBinding");
            if (type == null) {
                return Unbinder.EMPTY;
            }
            for (Constructor<?> constructor : type.getConstructors()) {
                // Any public two-parameter constructor is taken, whereas ButterKnife 8.8.1 asks
                // only for the one taking the target's class and View.
                if (constructor.getParameterTypes().length == 2) {
                    return (Unbinder) constructor.newInstance(target, source);
                }
            }
            return Unbinder.EMPTY;
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside the binding constructor arrives wrapped here, whereas
            // ButterKnife 8.8.1 rethrows a RuntimeException or Error from it unwrapped.
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
    }

    /** ButterKnife 6: injects an activity's views. */
    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    /** ButterKnife 6: injects a view's own child views. */
    public static void inject(View target) {
        inject(target, target, Finder.VIEW);
    }

    /** ButterKnife 6: injects the views under {@code source} into {@code target}. */
    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    private static void inject(Object target, Object source, Finder finder) {
        try {
            Class<?> type = generatedFor(target.getClass(), "$$ViewInjector");
            if (type != null) {
                for (Method method : type.getMethods()) {
                    if (method.getName().equals("inject") && method.getParameterTypes().length == 3) {
                        method.invoke(null, finder, target, source);
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to inject views for " + target.getClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    /** The generated class for {@code cls} or its nearest superclass that has one; null when none does. */
    private static Class<?> generatedFor(Class<?> cls, String suffix) {
        for (; cls != null && !cls.getName().startsWith("android.") && !cls.getName().startsWith("java."); cls = cls.getSuperclass()) {
            try {
                return Class.forName(cls.getName() + suffix, true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                // try the superclass
            }
        }
        return null;
    }
}
