package com.cytetor.viralxvideostatus.model;

/**
 * A trending tag as AdapterTrending lists it.
 */
public class TrendingCategory {

    private String tagName;

    public TrendingCategory(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }
}
