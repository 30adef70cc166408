/*
 * Empty marker interface for the view given to SoundPresenterBase.
 */
package app.module.clock.sound;

public interface SoundPresenterContract {
}
