/*
 * PageBase subclass whose constructor takes a SoundPresenterContract view and ignores it.
 */
package app.module.clock.sound;

import app.ui.base.PageBase;

public class SoundPresenterBase extends PageBase {
    public SoundPresenterBase(SoundPresenterContract view) {
    }
}
