package com.dranero.yydh.retrofit.download

/**
 * Callbacks for one download; the finished path and failure message may be null.
 */
interface DownloadListener {
    fun onStart()//开始

    fun onProgress(progress: Int)//进度

    fun onFinish(path: String?)//下载完成

    fun onFail(errorInfo: String?)//失败

}
