/*
 * getToken gives null while userInfo is null, since the safe call stops there.
 */
package com.zendera.module_base.manager.user

/**
 * The signed-in user; null before sign-in.
 */
object UserManager {
    var userInfo: UserVo? = null

    fun getToken(): String? = userInfo?.token
}
