// Stand-in for the Hyphenate helpdesk UIProvider (not served by any registry; the vendor's chat
// service): keeps the context of the chat UI.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static final UIProvider instance = new UIProvider();

    private Context context;

    public static UIProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }
}
