/*
 * Checked exception that carries a message together with the underlying cause.
 */
package com.obralix.blockcallsms.block.exception;

public class PhoneNumberException extends Exception {
    public PhoneNumberException(String message, Throwable cause) {
        super(message, cause);
    }
}
