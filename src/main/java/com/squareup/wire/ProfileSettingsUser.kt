package com.squareup.wire

import settings.ProfileSettings

/** Made from the profile settings it works with. */
class ProfileSettingsUser(val settings: ProfileSettings)
