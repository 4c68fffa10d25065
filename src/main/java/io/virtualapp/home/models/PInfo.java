package io.virtualapp.home.models;

import android.graphics.drawable.Drawable;

/**
 * One app: its name, its package name and its icon.
 */
public class PInfo {
    public String appname;
    public String pname;
    public Drawable icon;
}
