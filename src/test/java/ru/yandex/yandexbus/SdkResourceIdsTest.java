/*
 * Checks the hand-written R classes of several libraries against the app's merged resources. For
 * each nested type class such as layout or string, every int field must resolve to a resource of
 * that type. The resource's entry name, with dots turned into underscores, must equal the field's
 * name.
 */
package ru.yandex.yandexbus;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkResourceIdsTest {

    /** Each id that a hand-written R.java compiles in names the resource of the same type and name. */
    @Test
    public void handWrittenIdsResolveToTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[] {com.yandex.mapkit.R.class, com.yandex.datasync.R.class,
                com.yandex.maps.bookmarks.R.class, com.yandex.passport.social.facebook.R.class,
                ru.yandex.maps.uikit.slidingpanel.R.class, com.yandex.suggest.richview.R.class,
                com.yandex.suggest.apps.R.class, ru.yandex.searchlib.common.R.class,
                ru.yandex.searchlib.speechengine.common.R.class, ru.yandex.searchlib.trend.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable fields include int arrays and attribute indexes rather than resource
                // ids, so that class cannot be checked this way.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    // getInt(null) reads a static field; a field that is not static or not an int
                    // would throw here.
                    int id = field.getInt(null);
                    // The nested class's simple name must be the resource type, e.g. fields of
                    // R.string must resolve to "string" resources.
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // Resource names may contain dots, which R fields spell as underscores: an
                    // entry "a.b" matches a field named a_b.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
