package com.squareup.wire

import org.junit.Assert.assertSame
import org.junit.Test
import settings.ProfileSettings

class ProfileSettingsLookupTest {
    @Test
    fun kind0MakesTheG0FromTheHeldSettings() {
        val settings = ProfileSettings()
        assertSame(settings, (j0_2(0, k0_2(lazyOf(settings))).invoke() as g0_2).settings)
    }
}
