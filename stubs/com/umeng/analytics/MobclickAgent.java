/*
 * Stand-in for the Umeng analytics SDK, which no registry here serves: it sends nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    /**
     * Empty; Umeng applies the mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
