package com.squareup.wire

import settings.ProfileSettings

/** Made from the profile settings it works with. */
class g0_2(val settings: ProfileSettings)
