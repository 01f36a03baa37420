package settings

/** The settings of the selected profile; the code only passes them on. */
class ProfileSettings
