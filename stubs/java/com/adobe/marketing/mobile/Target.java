// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
package com.adobe.marketing.mobile;

public final class Target {
    public static final Class<?> EXTENSION = Target.class;

    private Target() {
    }
}
