/*
 * Discards a response body by closing it and returns null; a non-ResponseBody argument fails the
 * cast, and a null body is returned untouched.
 */
package net.synovel;

import okhttp3.ResponseBody;

public final class ResponseBodyConverter implements BodyConverter {
    @Override
    public Object convert(Object value) {
        return convert((ResponseBody) value);
    }

    public Void convert(ResponseBody body) {
        if (body != null) {
            body.close();
        }
        return null;
    }

}
