package com.squareup.wire

import settings.ProfileSettings

/** Holds the profile settings, made on first use. */
class ProfileSettingsHolder(val settings: Lazy<ProfileSettings>)
