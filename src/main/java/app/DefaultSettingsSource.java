package app;

public final class DefaultSettingsSource
    implements app.lib.settings.data.source.api.SettingsSource
{

    /**
     * Shared instance; the class declares no state, so one object serves every caller.
     */
    public static final DefaultSettingsSource INSTANCE = new DefaultSettingsSource();

}
