/*
 * Checks the launcher path: the guide pages lead to the main screen with its tab bar, and a second
 * launch skips the guide.
 */
package alsavo.com.decorate;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends UiTestBase {

    @Test
    public void launcherLeadsToMainScreenWithItsTabBar() {
        launchApp();
        MainAty main = next(MainAty.class);
        CommonTabLayout tabs = main.findViewById(R.id.tab_main);
        assertTrue(texts(tabs).contains("我的"));
    }

    @Test
    public void firstLaunchShowsTheGuideAndLaterLaunchesGoStraightToTheMainScreen() {
        Activity guide = launchApp();
        next(MainAty.class);
        assertTrue(guide.isFinishing());
        // Relaunching with the guide's own intent finishes that screen at once and leaves its
        // pager without an adapter, so no guide is shown.
        Activity again = launch(guide.getIntent());
        next(MainAty.class);
        assertTrue(again.isFinishing());
        assertNull(((ViewPager) again.findViewById(R.id.in_viewpager)).getAdapter());
    }
}
