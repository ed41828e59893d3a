// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api.ble;

public interface ReaderConnectionListener {
    void onReaderConnectionOpened(Reader reader, OpeningType openingType);

    void onReaderConnectionClosed(Reader reader, OpeningResult openingResult);

    void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus);
}
