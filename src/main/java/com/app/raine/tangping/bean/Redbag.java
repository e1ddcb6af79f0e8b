/*
 * The red packet entry from the startup data; its link sits one level down at logoRedBag.url,
 * matching the nested JSON.
 */
package com.app.raine.tangping.bean;

/**
 * 红包入口
 */
public class Redbag {
    private LogoRedBag logoRedBag;

    public LogoRedBag getLogoRedBag() {
        return logoRedBag;
    }

    public static class LogoRedBag {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
