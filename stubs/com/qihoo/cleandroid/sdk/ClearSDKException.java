/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) checked exception, which no registry serves. */
package com.qihoo.cleandroid.sdk;

public class ClearSDKException extends Exception {
    public ClearSDKException(String message) {
        super(message);
    }
}
