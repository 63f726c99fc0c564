package alsavo.com.decorate.aty.home;

import administrator.example.com.framing.util.JumpParameter;

import alsavo.com.decorate.base.BaseAty;

// PLACEHOLDER (coordinator, not final): replaced by the issue that brings this screen.
public class OffSiteDetailsAty extends BaseAty {
    @Override
    public void initDatas(JumpParameter parameter) {
    }

    @Override
    public void setEvents() {
    }
}
