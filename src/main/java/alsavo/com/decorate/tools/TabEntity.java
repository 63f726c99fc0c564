package alsavo.com.decorate.tools;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title. The app gives no icons (0, 0).
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
