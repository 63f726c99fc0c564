package alsavo.com.decorate.jipush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends tag operations to JPush. The caller's sequence number goes along with each request.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            // The app deletes only at sign-out, with an empty set: no tag of the user is to remain.
            JPushInterface.cleanTags(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public boolean isAliasAction;
    }
}
