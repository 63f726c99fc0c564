// Stand-in for the Hyphenate helpdesk UIProvider (not served by any registry; the vendor's chat
// service): init is accepted.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static final UIProvider instance = new UIProvider();

    public static UIProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
    }
}
