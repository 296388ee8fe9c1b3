/*
 * Takes an int status; GameApplication registers itself and ignores the value.
 */
package com.zendera.module_base.config;

public interface NotifyCallBack {
    void notifyCacheAdStatus(int status);
}
