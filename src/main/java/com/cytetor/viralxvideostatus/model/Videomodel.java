package com.cytetor.viralxvideostatus.model;

/**
 * A video as AdapterVideo lists it. The view, like and download counts are whole numbers kept as
 * text, and the thumbnail path may hold JSON-escaped slashes ("\/").
 */
public class Videomodel {

    private String videoTitle;
    private String videoThumbnailPath;
    private String view;
    private String like;
    private String download;

    public Videomodel(String videoTitle, String videoThumbnailPath, String view, String like, String download) {
        this.videoTitle = videoTitle;
        this.videoThumbnailPath = videoThumbnailPath;
        this.view = view;
        this.like = like;
        this.download = download;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoThumbnailPath() {
        return videoThumbnailPath;
    }

    public String getView() {
        return view;
    }

    public String getLike() {
        return like;
    }

    public String getDownload() {
        return download;
    }
}
