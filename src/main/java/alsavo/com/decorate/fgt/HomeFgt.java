package alsavo.com.decorate.fgt;

import alsavo.com.decorate.base.BaseFgt;

// PLACEHOLDER (coordinator, not final)
public class HomeFgt extends BaseFgt {
    public void initViews() {}
    public void initDatas() {}
    public void setEvents() {}
}
