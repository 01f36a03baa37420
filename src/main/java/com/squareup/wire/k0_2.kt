package com.squareup.wire

import settings.ProfileSettings

/** Holds the profile settings, made on first use. */
class k0_2(val f: Lazy<ProfileSettings>)
