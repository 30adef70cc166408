package app;

public final class DefaultSettingsProvider
    implements app.lib.settings.data.source.api.SettingsProvider
{

    /**
     * Shared instance; the class declares no state, so one object serves every caller.
     */
    public static final DefaultSettingsProvider INSTANCE = new DefaultSettingsProvider();

}
