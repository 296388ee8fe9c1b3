/*
 * Robolectric starts GameApplication from the manifest. The first test checks what onCreate left
 * behind: the static getter, BaseManager's context, the manifest channel, and the Umeng init
 * logged with that channel. The second checks that WXEntryActivity gets through setup without
 * finishing.
 */
package com.dranero.yydh

import com.dranero.yydh.wxapi.WXEntryActivity
import com.zendera.module_base.config.BaseManager
import com.zendera.module_base.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GameApplicationTest {

    @Test
    fun hostStartsTheAppFromTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is GameApplication)
        assertSame(app, GameApplication.getApplication())
        assertSame(app, BaseManager.baseModuleCallBack.applicationContext)
        assertEquals("official", AppUtils.getAppChannel())
        // first() throws if nothing was logged under the tag, failing the test when init never
        // ran.
        val umInit = ShadowLog.getLogsForTag("UMConfigure").first().msg
        assertTrue(umInit, umInit.contains("channel=official"))
    }

    @Test
    fun wxEntryActivityOpens() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        assertTrue(!activity.isFinishing)
    }
}
