package com.fendadex.microid.corecommon.util;

import java.net.URI;

public final class WebSiteURLParser {
    private WebSiteURLParser() {
    }

    /**
     * A URL with no host makes getHost return null, and the startsWith call then throws.
     */
    public static String getWebsiteURL(String url) {
        String host = URI.create(url).getHost();
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
