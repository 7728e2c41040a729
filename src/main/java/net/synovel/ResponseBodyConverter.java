package net.synovel;

import okhttp3.w0_2;

public final class ResponseBodyConverter implements BodyConverter {
    @Override
    public Object convert(Object value) {
        return convert((w0_2) value);
    }

    /**
     * Discards the body: closes it when non-null and always returns null.
     */
    public Void convert(w0_2 body) {
        if (body != null) {
            body.close();
        }
        return null;
    }

}
