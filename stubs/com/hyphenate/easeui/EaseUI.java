// Stand-in for EaseUI (not served by any registry; built on the Hyphenate IM SDK, which needs native
// code and the vendor's chat service): init is accepted.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI instance = new EaseUI();

    public static EaseUI getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
    }
}
