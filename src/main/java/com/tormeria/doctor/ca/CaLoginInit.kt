package com.tormeria.doctor.ca

/**
 * CA 服务初始化：按版本选择 CA 应用与服务器
 */
object CaLoginInit {
    fun init() {
        SignImpl.init()
    }
}
