package app.weather.alert.channel;

/**
 * Names the notification channel of the weather alerts (its class name is the channel id).
 */
public final class AlertChannel {
}
