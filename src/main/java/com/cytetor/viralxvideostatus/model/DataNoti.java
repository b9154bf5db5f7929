package com.cytetor.viralxvideostatus.model;

/**
 * A notification as AdapterNoti shows it: a title, an HTML body and the time it was sent.
 */
public class DataNoti {
    public String title;
    public String notification;
    public String t_datetime;
}
