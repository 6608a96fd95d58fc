/*
 * Extends WebView so that its page drawing can be sent onto an externally supplied Surface. A
 * caller passes the Surface to setSurface, and each later onDraw locks a canvas on it, lets
 * WebView paint into that canvas, then posts it. Until a Surface is set, onDraw draws nothing at
 * all. The constructors and loadUrl log and then delegate to WebView.
 */
package net.seldezo.dev.jrmgxlibview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;

public class JrmgxWebView extends WebView {
    /**
     * Drawing target for onDraw; while null, no content is painted anywhere.
     */
    private Surface surface = null;

    public JrmgxWebView(Context context) {
        super(context);
        Log.i("JrmgxWebView.java", "Constructor with context");
    }

    public JrmgxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("JrmgxWebView.java", "Constructor with context + attrs");
    }

    public JrmgxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.i("JrmgxWebView.java", "Constructor with context + attrs + styleAttr");
    }

    public JrmgxWebView(Context context, int width, int height) {
        super(context);
        Log.i("JrmgxWebView.java", "Constructor with context + width + height");
        // The width and height are ViewGroup.LayoutParams values: pixel sizes, or MATCH_PARENT or
        // WRAP_CONTENT.
        this.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public void setSurface(Surface s) {
        Log.i("JrmgxWebView.java", "setSurface");
        surface = s;
    }

    @Override
    public void loadUrl(String url) {
        Log.i("JrmgxWebView.java", "load url " + url);
        super.loadUrl(url);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("JrmgxWebView.java", "onDraw");
        if (surface != null) {
            // Render the web content onto the attached surface instead of the view's canvas
            Canvas surfaceCanvas = surface.lockCanvas(null);
            // Passing null to lockCanvas marks the whole surface as dirty, so WebView repaints all
            // of it each frame.
            super.onDraw(surfaceCanvas);
            // Posting releases the lock taken above and shows the frame; the next lockCanvas call
            // needs that release to succeed.
            surface.unlockCanvasAndPost(surfaceCanvas);
            Log.i("JrmgxWebView.java", "onDraw not null + success");
        }
    }

}
