package com.cytetor.viralxvideostatus.model;

/**
 * A video category as AdapterCatagories lists it: its name and how many videos it holds, both as
 * text.
 */
public class VideoCategory {

    private String categoryName;
    private String totalVideo;

    public VideoCategory(String categoryName, String totalVideo) {
        this.categoryName = categoryName;
        this.totalVideo = totalVideo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTotalVideo() {
        return totalVideo;
    }
}
