package com.fendadex.microid.corecommon.util;

import java.net.URI;

public final class WebSiteURLParser {
    private WebSiteURLParser() {
    }

    /** The bare site name: {@code http://www.busoperator.example/} gives {@code busoperator.example}. */
    public static String getWebsiteURL(String url) {
        String host = URI.create(url).getHost();
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
