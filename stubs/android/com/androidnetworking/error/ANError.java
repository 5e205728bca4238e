/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * reachable registry serves. A small stand-in written for this project: the error handed to
 * listeners. errorCode is the HTTP status (0 when no usable response arrived), errorBody the
 * response text (null without a response), errorDetail a short description of the failure.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
