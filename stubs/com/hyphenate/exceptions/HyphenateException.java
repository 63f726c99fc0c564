// Stand-in for the Hyphenate IM SDK's HyphenateException (the SDK needs native code and the
// vendor's chat service).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
