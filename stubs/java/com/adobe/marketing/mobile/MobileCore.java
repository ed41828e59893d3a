// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.List;
import java.util.Map;

public final class MobileCore {
    private MobileCore() {
    }

    public static void setApplication(Application application) {
    }

    public static void configureWithAppID(String appId) {
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    /** Calls the completion callback at once, on the calling thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerExtensions(List<Class<?>> extensions, AdobeCallback<?> completionCallback) {
        if (completionCallback != null) ((AdobeCallback) completionCallback).call(null);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus privacyStatus) {
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
    }

    public static void lifecyclePause() {
    }

    public static void collectPii(Map<String, String> data) {
    }

    public static void collectMessageInfo(Map<String, ?> messageInfo) {
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }

    public static void setPushIdentifier(String pushIdentifier) {
    }
}
