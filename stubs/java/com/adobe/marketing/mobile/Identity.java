// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
package com.adobe.marketing.mobile;

public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private Identity() {
    }

    /** Calls back at once with the URL unchanged (no visitor info is added). */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        callback.call(baseURL);
    }
}
