/*
 * Robolectric tests of the module config the app's onCreate leaves: the callback's base URL,
 * context, debug flag, token and user; the device token from default preferences; and the user
 * record's age and login state. @After clears UserManager so tests share no user.
 */
package com.zendera.module_base

import android.preference.PreferenceManager
import com.zendera.module_base.config.BaseConstants
import com.zendera.module_base.config.BaseManager
import com.zendera.module_base.listener.umeng.UMInitAndPushHelper
import com.zendera.module_base.manager.user.UserManager
import com.zendera.module_base.manager.user.UserVo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BaseModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun signOut() {
        UserManager.userInfo = null
    }

    @Test
    fun baseManagerHoldsTheModuleConfig() {
        // A stored BASE_API_URL leaves baseUrl at BaseConstants.BaseUrl.
        prefs.edit().putString("BASE_API_URL", "http://other.example/").commit()
        val config = BaseManager.baseModuleCallBack
        assertEquals(BaseConstants.BaseUrl, config.baseUrl)
        assertSame(app, config.applicationContext)
        assertFalse(config.isDebug)
        // token and userInfo follow UserManager live: null with no user, the user's values after
        // one is set.
        assertNull(config.token)
        assertNull(config.userInfo)

        val user = UserVo().apply { token = "t1" }
        UserManager.userInfo = user
        assertEquals("t1", config.token)
        assertSame(user, config.userInfo)
    }

    @Test
    fun deviceTokenIsReadAgainUntilOneIsStored() {
        val helper = UMInitAndPushHelper()
        // No stored token gives the empty string; once key_device_token is stored, the next call
        // returns it, so the empty result is not cached.
        assertEquals("", helper.getDeviceToken(app))
        prefs.edit().putString("key_device_token", "dt1").commit()
        assertEquals("dt1", helper.getDeviceToken(app))
    }

    @Test
    fun userRecordGivesAgeAndLoginState() {
        // Exactly 20 years back, shifted by plusDays: +1 puts the birthday tomorrow, giving 19,
        // and -1 puts it yesterday, giving 20.
        fun twentiethBirthday(plusDays: Int) =
            Calendar.getInstance().apply { add(Calendar.YEAR, -20); add(Calendar.DAY_OF_MONTH, plusDays) }.timeInMillis
        val user = UserVo()
        UserManager.userInfo = user
        // Fetched once, yet it reflects later changes to user.
        val record = BaseManager.baseModuleCallBack.userInfo
        user.birthday = twentiethBirthday(1)
        assertEquals("19", record.userBirthday)
        user.birthday = twentiethBirthday(-1)
        assertEquals("20", record.userBirthday)

        assertFalse(record.isLogin)
        // isLogin turns true once if_first_time is 0.
        user.if_first_time = 0
        assertTrue(record.isLogin)
    }
}
