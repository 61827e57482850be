/*
 * Checked exception with only a message, plus a public minimum-length constant of three.
 */
package com.obralix.blockcallsms.block.exception;

public class TooShortNumberException extends Exception {

    public static final int MINIMUM_LENGTH = 3;

    public TooShortNumberException(String s) {
        super(s);
    }
}
