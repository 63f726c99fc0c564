package alsavo.com.decorate.jipush;

import android.content.Context;
import android.util.Log;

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
        if (tagAliasBean.isAliasAction) {
            Log.w("TagAliasOperatorHelper", "alias actions are not used, sequence " + sequence);
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                break;
            case ACTION_DELETE:
                // The app deletes with an empty set at sign-out: no tag of the user is to remain.
                if (tagAliasBean.tags.isEmpty()) JPushInterface.cleanTags(context, sequence);
                else JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                break;
            default:
                Log.w("TagAliasOperatorHelper", "unsupported action " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public boolean isAliasAction;
    }
}
