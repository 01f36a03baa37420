package app.dispatch;

import shared.SourceWrapper;

import streams.BufferedDataSource;
import streams.DataSource;
import streams.ProfileSettings;

/**
 * WRAPPING and PASSTHROUGH are the only instances created here.
 */
public final class WrapperFactory
extends SourceWrapper {
    public static final WrapperFactory WRAPPING;
    public static final WrapperFactory PASSTHROUGH;
    public final int type;

    @Override
    public final DataSource wrap(ProfileSettings profileSettings) {
        switch (type) {
            case 0: {
                return new BufferedDataSource(profileSettings);
            }
            default: {
                return profileSettings;
            }
        }
    }

    static {
        WRAPPING = new WrapperFactory(0);
        PASSTHROUGH = new WrapperFactory(1);
    }

    public WrapperFactory(int type) {
        this.type = type;
    }
}
