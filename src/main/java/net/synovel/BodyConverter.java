/*
 * Converts a raw response body into a typed value, possibly throwing IOException.
 */
package net.synovel;

import java.io.IOException;

public interface BodyConverter<RSP> {

    RSP convert(Object body) throws IOException;

}
