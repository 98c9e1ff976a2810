// Stand-in for imgsel's ISListConfig: what the image picker lets the user choose and how it crops the choice.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * Only multiSelect, maxNum, title, needCrop and the four crop numbers are read by this stub's
 * picker; the colours, needCamera and rememberSelected change nothing, while imgsel styles its
 * screen and offers a camera entry with them.
 */
public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;
    public String title = "";
    public int titleColor;
    public int titleBgColor;
    public boolean needCrop;
    public boolean needCamera = true;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;
    public int maxNum = 9;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) { config.multiSelect = multiSelect; return this; }

        public Builder rememberSelected(boolean rememberSelected) { config.rememberSelected = rememberSelected; return this; }

        public Builder btnBgColor(int color) { config.btnBgColor = color; return this; }

        public Builder btnTextColor(int color) { config.btnTextColor = color; return this; }

        public Builder statusBarColor(int color) { config.statusBarColor = color; return this; }

        public Builder title(String title) { config.title = title; return this; }

        public Builder titleColor(int color) { config.titleColor = color; return this; }

        public Builder titleBgColor(int color) { config.titleBgColor = color; return this; }

        public Builder needCrop(boolean needCrop) { config.needCrop = needCrop; return this; }

        public Builder needCamera(boolean needCamera) { config.needCamera = needCamera; return this; }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder maxNum(int maxNum) { config.maxNum = maxNum; return this; }

        public ISListConfig build() { return config; }
    }
}
