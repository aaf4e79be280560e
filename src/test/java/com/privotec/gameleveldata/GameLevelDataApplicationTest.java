/*
 * Checks under Robolectric that the manifest starts the app's own Application subclass with the
 * expected label, icon and theme. It also checks that joda-time zones resolve once the app has
 * started, that a library plural resource picks its wording by count, and that the file-paths XML
 * begins with a paths element whose first child is a files-path entry pointing at ".". All four
 * tests read from one application taken from the runtime environment.
 */
package com.privotec.gameleveldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The app as Robolectric starts it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class GameLevelDataApplicationTest {

    /**
     * Read when each test instance is built, after Robolectric has created the application from
     * the manifest.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheManifestsApplicationWithItsLabelIconAndTheme() {
        assertTrue(app instanceof GameLevelDataApplication);
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("GameLevelData", app.getString(info.labelRes));
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void timeZonesComeFromTheAppsRawResources() {
        DateTimeZone london = DateTimeZone.forID("Europe/London");
        // Offsets are in milliseconds, so 3_600_000 is one hour: London is UTC+1 in July and UTC+0
        // in January.
        assertEquals(3_600_000, london.getOffset(new DateTime(2024, 7, 1, 12, 0, DateTimeZone.UTC)));
        assertEquals(0, london.getOffset(new DateTime(2024, 1, 15, 12, 0, DateTimeZone.UTC)));
        assertEquals(9 * 3_600_000, DateTimeZone.forID("Asia/Tokyo").getOffset(0L));
        // An ID missing from the zone data throws instead of falling back to a default zone.
        assertThrows(IllegalArgumentException.class, () -> DateTimeZone.forID("Mars/Olympus"));
    }

    @Test
    public void pluralsFollowTheCount() {
        Resources resources = app.getResources();
        // The second argument picks the plural form and the third fills the format, so a count of
        // 1 gives wording with no number in it.
        assertEquals("yesterday", resources.getQuantityString(R.plurals.joda_time_android_num_days_ago, 1, 1));
        assertEquals("3 days ago", resources.getQuantityString(R.plurals.joda_time_android_num_days_ago, 3, 3));
    }

    @Test
    public void filePathsShareTheFilesFolder() throws Exception {
        XmlResourceParser parser = app.getResources().getXml(R.xml.file_paths);
        // The parser reports START_DOCUMENT before any tag, and nextTag skips the whitespace
        // between elements.
        assertEquals(XmlPullParser.START_DOCUMENT, parser.next());
        assertEquals(XmlPullParser.START_TAG, parser.nextTag());
        assertEquals("paths", parser.getName());
        assertEquals(XmlPullParser.START_TAG, parser.nextTag());
        assertEquals("files-path", parser.getName());
        assertEquals(".", parser.getAttributeValue(null, "path"));
    }
}
