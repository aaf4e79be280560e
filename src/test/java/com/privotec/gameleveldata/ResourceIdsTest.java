/*
 * Walks every field of the nested classes in both generated R classes and checks that each ID
 * resolves back to a resource whose type matches the nested class name and whose entry name
 * matches the field name. A running count checks the number of fields visited.
 */
package com.privotec.gameleveldata;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[] {R.class, com.privotec.publishingsdk.psdknativecampaign.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // R fields are static ints, so they are read with a null instance.
                    int id = field.getInt(null);
                    // Labels any failed assertion with the full field path.
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                    checked++;
                }
            }
        }
        // Expects the sum of the field counts of the two R classes, so adding or removing a
        // resource changes this total.
        assertEquals(514 + 513, checked);
    }
}
