package com.cytetor.viralxvideostatus.model;

/**
 * A video language as AdapterLanguage lists it.
 */
public class LanguageCategory {

    private String languageName;

    public LanguageCategory(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }
}
