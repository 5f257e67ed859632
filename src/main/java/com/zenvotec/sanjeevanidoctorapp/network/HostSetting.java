package com.zenvotec.sanjeevanidoctorapp.network;

/**
 * The one setting for the outside addresses that the code names: when the JVM system property
 * app.host is set (for example http://127.0.0.1:8080), each address keeps its path and goes to that
 * host instead. Unset, every address stays as written.
 */
public class HostSetting {

    public static String resolve(String url) {
        String host = System.getProperty("app.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+/?", host + "/");
    }
}
