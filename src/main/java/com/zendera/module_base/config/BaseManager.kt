/*
 * A process-wide holder that init fills. Reading baseModuleCallBack before init throws
 * UninitializedPropertyAccessException, while notifyCallBack may stay null.
 */
package com.zendera.module_base.config

/**
 * Holds the app's callbacks for the module's code.
 */
object BaseManager {
    lateinit var baseModuleCallBack: BaseModuleCallBack
    var notifyCallBack: NotifyCallBack? = null

    fun init(baseModuleCallBack: BaseModuleCallBack, notifyCallBack: NotifyCallBack?) {
        this.baseModuleCallBack = baseModuleCallBack
        this.notifyCallBack = notifyCallBack
    }
}
