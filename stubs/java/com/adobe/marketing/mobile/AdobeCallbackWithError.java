// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
