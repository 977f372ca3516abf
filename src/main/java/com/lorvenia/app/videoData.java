/*
 * Immutable pair: both fields are final and set only by the constructor, which stores whatever it
 * is given, nulls included.
 */
package com.lorvenia.app;

/**
 * One entry of the video list: its title and the URL it plays from.
 */
public class videoData {
    private final String videotitle;
    private final String videourl;

    public videoData(String videotitle, String videourl) {
        this.videotitle = videotitle;
        this.videourl = videourl;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public String getVideourl() {
        return videourl;
    }
}
