// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

public class MobileKey {
    private final String cardNumber;

    public MobileKey(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    @Override
    public String toString() {
        return "MobileKey{cardNumber=" + cardNumber + "}";
    }
}
