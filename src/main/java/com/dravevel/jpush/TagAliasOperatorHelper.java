/*
 * Sends a push alias to JPush through a lazily created singleton. A caller fills a TagAliasBean
 * through its setters, then passes it with a sequence number to handleAction. handleAction logs
 * the bean and forwards the alias only when the bean is marked as an alias action and its action
 * equals ACTION_SET. Any other bean is logged and dropped.
 */
package com.dravevel.jpush;

import android.content.Context;

import com.dravevel.util.LogUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名的设置
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * 设置别名 (bean 的 action 为 ACTION_SET); sequence原样交给推送客户端
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        LogUtils.i("TagAliasOperatorHelper action=" + tagAliasBean.action + " alias=" + tagAliasBean.alias);
        // Both conditions must hold. A bean whose setters were never called has action 0 and
        // isAliasAction false, so it is ignored.
        if (tagAliasBean.isAliasAction && tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }

    public static class TagAliasBean {
        int action;
        String alias;
        boolean isAliasAction;

        public void setAction(int action) {
            this.action = action;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }
}
