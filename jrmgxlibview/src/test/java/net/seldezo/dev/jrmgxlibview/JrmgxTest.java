/*
 * Robolectric tests for the custom web view and media player: sizing via the constructor, logging
 * and forwarding of loadUrl, drawing with or without a surface, and playback on the shadow media
 * player.
 */
package net.seldezo.dev.jrmgxlibview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class JrmgxTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh view that is 320
     * wide and MATCH_PARENT high.
     */
    private final JrmgxWebView view = new JrmgxWebView(RuntimeEnvironment.getApplication(), 320, ViewGroup.LayoutParams.MATCH_PARENT);

    @Test
    public void sizedViewSetsLayoutParams() {
        assertEquals(320, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
    }

    @Test
    public void loadUrlLogsAndReachesWebView() {
        view.loadUrl("https://a.b/");
        assertEquals("https://a.b/", shadowOf(view).getLastLoadedUrl());
        // The message is expected as the second entry, at index 1, logged under this tag.
        assertEquals("load url https://a.b/", ShadowLog.getLogsForTag("JrmgxWebView.java").get(1).msg);
    }

    @Test
    public void drawLocksAndPostsOnlyWithSurface() {
        Surface surface = new Surface(new SurfaceTexture(0));
        view.setSurface(surface);
        Canvas held = surface.lockCanvas(null);
        // The test still holds the surface canvas, so draw must fail to lock it, which proves that
        // draw uses the surface.
        assertThrows(IllegalStateException.class, () -> view.draw(new Canvas()));
        surface.unlockCanvasAndPost(held);
        view.draw(new Canvas());
        held = surface.lockCanvas(null);
        view.setSurface(null);
        // The lock is still held, yet this draw must not throw, so with no surface nothing is
        // locked.
        view.draw(new Canvas());
        surface.unlockCanvasAndPost(held);
    }

    @Test
    public void mediaPlayerPlaysServedMedia() throws Exception {
        // Without registered info the shadow player cannot prepare this source; here the duration
        // is 5000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("a.mp4"), new MediaInfo(5000, 0));
        MediaPlayer player = new JrmgxMediaPlayer();
        player.setDataSource("a.mp4");
        player.prepare();
        player.start();
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());
    }
}
