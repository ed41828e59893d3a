// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
