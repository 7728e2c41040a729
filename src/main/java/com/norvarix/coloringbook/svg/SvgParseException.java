/*
 * Signals an SVG parse failure as a SAX exception, with an optional wrapped cause.
 */
package com.norvarix.coloringbook.svg;

import org.xml.sax.SAXException;

public final class SvgParseException extends SAXException {
    public SvgParseException(String message) {
        super(message);
    }

    public SvgParseException(String message, Exception e) {
        super(message, e);
    }
}
