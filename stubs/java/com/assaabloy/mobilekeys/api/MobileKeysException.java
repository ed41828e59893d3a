// Stand-in for the door-lock Mobile Keys SDK: not the real SDK.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    public enum ErrorCode { INVALID_INVITATION_CODE, ENDPOINT_NOT_SETUP }

    private final ErrorCode errorCode;

    public MobileKeysException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getCauseMessage() {
        return getCause() == null ? null : getCause().getMessage();
    }
}
