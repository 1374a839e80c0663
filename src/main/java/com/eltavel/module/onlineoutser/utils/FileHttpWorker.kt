/*
 * Downloads a chat file to a local path on one background thread, retrying failed attempts. The
 * file is saved on the first successful response; done then receives the path and the message. If
 * every attempt fails, fail is called instead.
 */
package com.eltavel.module.onlineoutser.utils

import com.eltavel.module.onlineoutser.db.entity.HytMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * 聊天文件的下载：在工作线程里同步下载，失败按次数重试
 */
object FileHttpWorker {

    /** url 下载到 path，最多 retry 次 */
    class GetInfo(val url: String, val path: String, val retry: Int)

    private val client = OkHttpClient()
    /**
     * A single thread runs the downloads one after another in submission order. done and fail are
     * also invoked on this thread, not on the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /** 下载完成回调 (文件路径, 消息)；失败回调 fail 可为空 */
    fun getSync(
        msg: HytMessage, info: GetInfo, done: (String, HytMessage) -> Unit,
        fail: ((HytMessage) -> Unit)?
    ) {
        executor.execute {
            // Attempts run at least once: a retry of 0 or less still tries once, and a retry of 3
            // tries at most three times.
            for (i in 0 until maxOf(info.retry, 1)) {
                val saved = try {
                    // use closes the response after each attempt, whether or not it succeeded.
                    client.newCall(Request.Builder().url(info.url).build()).execute().use { response ->
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            // The whole body is read into memory and overwrites any existing file
                            // at path.
                            File(info.path).writeBytes(body.bytes())
                            true
                        } else false
                    }
                } catch (e: Exception) {
                    false
                }
                if (saved) {
                    // The message's path is set before done runs, so the callback already sees the
                    // saved location.
                    msg.path = info.path
                    done(info.path, msg)
                    return@execute
                }
            }
            // Reached only when no attempt saved the file; a null fail callback means the failure
            // goes unreported.
            fail?.invoke(msg)
        }
    }
}
