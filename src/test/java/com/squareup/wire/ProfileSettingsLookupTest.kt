/*
 * Checks that ValueDispatcher kind 0 returns a ProfileSettingsUser whose settings are the very
 * instance given to the holder through lazyOf.
 */
package com.squareup.wire

import org.junit.Assert.assertSame
import org.junit.Test
import settings.ProfileSettings

class ProfileSettingsLookupTest {
    @Test
    fun kind0MakesAProfileSettingsUserFromTheHeldSettings() {
        val settings = ProfileSettings()
        assertSame(settings, (ValueDispatcher(0, ProfileSettingsHolder(lazyOf(settings))).invoke() as ProfileSettingsUser).settings)
    }
}
