package alsavo.com.decorate;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends UiTestBase {

    @Test
    public void launcherLeadsToMainScreenWithItsTabBar() {
        launchApp();
        MainAty main = next(MainAty.class);
        CommonTabLayout tabs = main.findViewById(R.id.tab_main);
        assertTrue(texts(tabs).contains("我的"));
    }
}
