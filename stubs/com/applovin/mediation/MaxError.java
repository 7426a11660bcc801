// Stand-in for AppLovin MAX's error: the message of a failed load or display.
package com.applovin.mediation;

public class MaxError {
    /**
     * A public field here, while the SDK's error gives getMessage and getCode.
     */
    public final String message;

    public MaxError(String message) {
        this.message = message;
    }
}
