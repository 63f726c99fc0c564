/*
 * Shows a vertical list of five blank rows through SelectCurrentStatusAdapter and closes when the
 * cancel image is tapped. initViews fills mList and must run before initDatas, whose initHttp
 * builds the adapter over that list. No network request is made here.
 */
package alsavo.com.decorate.aty.my;

import administrator.example.com.framing.interfaces.DarkNavigationBarTheme;
import administrator.example.com.framing.interfaces.DarkStatusBarTheme;
import administrator.example.com.framing.interfaces.Layout;
import administrator.example.com.framing.interfaces.NavigationBarBackgroundColor;
import administrator.example.com.framing.util.JumpParameter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import alsavo.com.decorate.R;
import alsavo.com.decorate.base.BaseAty;

@Layout(R.layout.aty_select_current_status)
@DarkStatusBarTheme(true)
@DarkNavigationBarTheme(false)
@NavigationBarBackgroundColor(a = 255, b = 0, g = 0, r = 0)
public class SelectCurrentStatusAty extends BaseAty {
    @BindView(R.id.iv_canceal)
    ImageView mIvCanceal;
    @BindView(R.id.kongbai)
    TextView mKongbai;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<String> mList;
    private SelectCurrentStatusAdapter adapter;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mList = new ArrayList<>();
        init();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(final JumpParameter parameter) {
        initHttp();
    }

    void init() {
        // Five empty strings give the adapter five rows; their content comes only from the item
        // layout and adapter.
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
    }

    /**
     * Builds the adapter the first time and only refreshes it on later calls.
     */
    void initHttp() {
        if (adapter == null) {
            initAdapter();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void initAdapter() {
        adapter = new SelectCurrentStatusAdapter(R.layout.item_select_current_status, mList);
        mRv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
    }

    /**
     * Clicks on kongbai and on the list reach the switch but fall through without doing anything.
     */
    @OnClick({R.id.kongbai, R.id.iv_canceal, R.id.rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_canceal:
                finish();
                break;
        }
    }
}
