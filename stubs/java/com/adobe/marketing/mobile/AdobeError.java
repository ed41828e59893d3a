// Stand-in for the Adobe Experience Platform Mobile SDK: not the real SDK. Nothing is sent anywhere.
// The stand-in never fails, so no error is ever made.
package com.adobe.marketing.mobile;

public class AdobeError {
    private AdobeError() {
    }
}
