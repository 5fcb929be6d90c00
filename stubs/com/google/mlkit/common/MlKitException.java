// Stand-in for ML Kit's MlKitException: a failure with its error code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public final int code;

    public MlKitException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
