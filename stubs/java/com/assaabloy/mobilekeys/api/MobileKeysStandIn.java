// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
// Static hooks for tests and for the local door-server replacement. This class does not exist in
// the real SDK.
package com.assaabloy.mobilekeys.api;

import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MobileKeysStandIn {
    private static final Map<String, List<String>> ISSUED = new HashMap<>();
    private static final Map<Object, ReaderConnectionListener> LISTENERS = new LinkedHashMap<>();
    private static byte[] openingOnScan;

    private MobileKeysStandIn() {
    }

    /** Replaces the keys (card numbers) issued to the endpoint set up with this invitation code. */
    public static synchronized void setIssuedKeys(String invitationCode, List<String> cardNumbers) {
        ISSUED.put(invitationCode, new ArrayList<>(cardNumbers));
    }

    /** Adds one key (card number) for the endpoint set up with this invitation code. */
    public static synchronized void addIssuedKey(String invitationCode, String cardNumber) {
        ISSUED.computeIfAbsent(invitationCode, c -> new ArrayList<>()).add(cardNumber);
    }

    static synchronized List<String> issuedKeys(String invitationCode) {
        List<String> keys = ISSUED.get(invitationCode);
        return keys == null ? new ArrayList<>() : new ArrayList<>(keys);
    }

    /**
     * Plays a reader connection to every registered listener on the main Looper: opened, then
     * closed with this status payload. Returns false when no listener is registered.
     */
    public static boolean triggerOpening(byte[] statusPayload) {
        Reader reader = new Reader(-20);
        return post(l -> {
            l.onReaderConnectionOpened(reader, OpeningType.PROXIMITY);
            l.onReaderConnectionClosed(reader, new OpeningResult(statusPayload));
        });
    }

    /** Plays a failed reader connection with this status (may be null) on the main Looper. */
    public static boolean triggerFailure(OpeningStatus status) {
        Reader reader = new Reader(-20);
        return post(l -> l.onReaderConnectionFailed(reader, OpeningType.PROXIMITY, status));
    }

    /** When set, every startForegroundScanning plays triggerOpening(payload); null turns it off. */
    public static synchronized void setOpeningOnScan(byte[] statusPayload) {
        openingOnScan = statusPayload;
    }

    /** Forgets the endpoint and its keys, issued keys, listeners, scanning and the scan hook (between tests). */
    public static void reset() {
        synchronized (MobileKeysStandIn.class) {
            ISSUED.clear();
            LISTENERS.clear();
            openingOnScan = null;
        }
        MobileKeysApi.getInstance().getMobileKeys().reset();
        MobileKeysApi.getInstance().getReaderConnectionController().stopScanning();
    }

    // ---- used by the stand-in's ble classes ----

    public static synchronized void register(Object callback, ReaderConnectionListener listener) {
        LISTENERS.put(callback, listener);
    }

    public static synchronized void unregister(Object callback) {
        LISTENERS.remove(callback);
    }

    public static void scanningStarted() {
        byte[] payload;
        synchronized (MobileKeysStandIn.class) {
            payload = openingOnScan;
        }
        if (payload != null) triggerOpening(payload);
    }

    private interface Delivery {
        void to(ReaderConnectionListener listener);
    }

    private static boolean post(Delivery delivery) {
        List<ReaderConnectionListener> listeners;
        synchronized (MobileKeysStandIn.class) {
            listeners = new ArrayList<>(LISTENERS.values());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ReaderConnectionListener l : listeners) delivery.to(l);
        });
        return !listeners.isEmpty();
    }
}
