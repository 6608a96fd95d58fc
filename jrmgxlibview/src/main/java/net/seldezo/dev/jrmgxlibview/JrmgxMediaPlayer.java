/*
 * MediaPlayer subclass that adds no members and behaves exactly like MediaPlayer.
 */
package net.seldezo.dev.jrmgxlibview;

import android.media.MediaPlayer;

public class JrmgxMediaPlayer extends MediaPlayer {

}
