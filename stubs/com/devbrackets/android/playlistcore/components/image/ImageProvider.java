// Stand-in for PlaylistCore's ImageProvider (library not served): the images the notification may
// show; this stand-in reads none of them.
package com.devbrackets.android.playlistcore.components.image;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

public interface ImageProvider<I extends PlaylistItem> {
}
