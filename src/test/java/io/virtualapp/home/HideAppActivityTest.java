/*
 * Registers two launcher activities with the shadow package manager, starts HideAppActivity and
 * checks its rows, the enabled state after an icon tap, and the search filter. Setup takes the
 * root LinearLayout from the content view and its second child as the list. Rows are read through
 * names(), which first idles the main looper so pending adapter work is applied.
 */
package io.virtualapp.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.galvafen.network.apps.paralel.social.R;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HideAppActivityTest {
    private final ComponentName maps = new ComponentName("org.maps", "org.maps.Main");
    private final ComponentName notes = new ComponentName("org.notes", "org.notes.Main");
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    private ViewGroup screen, list;

    @Before
    public void startWithTwoApps() throws Exception {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ComponentName app : Arrays.asList(maps, notes)) {
            // The label is the package name, so the rows show "org.maps" and "org.notes".
            shadowOf(pm).addActivityIfNotPresent(app).nonLocalizedLabel = app.getPackageName();
            shadowOf(pm).addIntentFilterForActivity(app, launcher);
        }
        // setup moves the activity through its create, start and resume steps before any view is
        // read.
        screen = Robolectric.buildActivity(HideAppActivity.class).setup().get().findViewById(android.R.id.content);
        screen = (ViewGroup) screen.getChildAt(0);
        list = (ViewGroup) screen.getChildAt(1);
    }

    /** The rows' names, once the main looper has run. */
    private List<String> names() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_app_name)).getText().toString());
            // Each row must also carry a non-null icon, so every call to names() doubles as an
            // icon check.
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.item_app_icon)).getDrawable());
        }
        return names;
    }

    @Test
    public void showsEachLauncherAppWithItsNameAndIcon() {
        // Compared as sets because the query order is not fixed, and "Hide apps" is expected as a
        // third row besides the two added apps.
        assertEquals(new HashSet<String>(Arrays.asList("org.maps", "org.notes", "Hide apps")), new HashSet<String>(names()));
    }

    @Test
    public void tappingAnIconDisablesThatAppsLauncherActivityOnly() {
        View icon = list.getChildAt(names().indexOf("org.maps")).findViewById(R.id.item_app_icon);
        icon.performClick();
        // A second tap still leaves maps disabled, so a repeated tap must not enable it again.
        icon.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(maps));
        assertEquals(PackageManager.DONT_KILL_APP, shadowOf(pm).getComponentEnabledSettingFlags(maps));
        // notes keeps its default state, which shows that only the tapped package changed.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(notes));
    }

    @Test
    public void searchKeepsTheAppsWhoseNameHoldsTheTextAndClearingItBringsAllBack() throws Exception {
        EditText search = (EditText) screen.getChildAt(0);
        // "HIDE A" must match "Hide apps", so the filter has to ignore case and accept part of a
        // name.
        search.setText("HIDE A");
        assertEquals(Arrays.asList("Hide apps"), namesOnceFiltered(1));
        search.setText("");
        assertEquals(3, namesOnceFiltered(3).size());
    }

    /** The filter runs on its own thread and publishes on the main looper. */
    private List<String> namesOnceFiltered(int rows) throws InterruptedException {
        // Polls up to 200 times at 10 ms each, about two seconds in all, and then returns whatever
        // rows are present so the assertion reports a wrong count.
        for (int i = 0; i < 200 && names().size() != rows; i++) {
            Thread.sleep(10);
        }
        return names();
    }
}
