// Stand-in for the hb.xvideoplayer library's player widget, on android.widget.VideoView.
package hb.xvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

public class MxVideoPlayerWidget extends MxVideoPlayer {
    public MxVideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays url; the stand-in has no full-screen mode, so screen is not used. */
    public void startPlay(String url, int screen, String title) {
        releaseAllVideos();
        setContentDescription(title);
        setVideoURI(Uri.parse(url));
        start();
        playing = this;
    }
}
