// Stand-in for the hb.xvideoplayer library, which is not served and plays through native code:
// a plain player on android.widget.VideoView.
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MxVideoPlayer extends VideoView {
    static MxVideoPlayer playing;

    public MxVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the player that plays, if one does. */
    public static void releaseAllVideos() {
        if (playing != null) {
            playing.stopPlayback();
            playing = null;
        }
    }
}
