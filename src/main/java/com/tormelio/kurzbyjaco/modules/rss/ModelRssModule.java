package com.tormelio.kurzbyjaco.modules.rss;

import com.google.gson.annotations.SerializedName;

/**
 * The module part of the RSS module response: the module's data as the server sends it with the
 * feed. Nothing reads it yet.
 */
public class ModelRssModule
{
    private int id;
    private String name;
    private String type;
    @SerializedName("icon_android")
    private String icon;
    private String uid;
    private String slug;
    private int corporationId;
    private String colorscheme;
    private boolean offline;
    private boolean released;
    private String modified;
    private int castId;
}
