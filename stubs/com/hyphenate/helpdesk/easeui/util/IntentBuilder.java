// Stand-in for the Hyphenate helpdesk IntentBuilder (not served by any registry; the vendor's chat
// service): builds the Intent of the app's chat screen with the service account as "userId" and the
// title as "userId1".
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    private final Context context;
    private String serviceIMNumber;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public Intent build() {
        return new Intent().setClassName(context, "alsavo.com.decorate.aty.ChatAty")
                .putExtra("userId", serviceIMNumber)
                .putExtra("userId1", titleName);
    }
}
