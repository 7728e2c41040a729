/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.norvarix.coloringbook.svg;

public final class SvgException extends Exception {
    public SvgException(String message) {
        super(message);
    }
}
