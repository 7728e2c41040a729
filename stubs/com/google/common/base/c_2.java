// Stand-in for Guava's MoreObjects.ToStringHelper (obfuscated): "Name{v1, v2}" over a chain of com.facebook.z_2 holders (d value, f next).
package com.google.common.base;

import com.facebook.z_2;

public final class c_2 {
    private final String className;
    private final z_2 head = new z_2();
    /** The last holder; a new holder is linked after it. */
    public z_2 c = head;

    public c_2(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (z_2 holder = head.f; holder != null; holder = holder.f) {
            sb.append(separator).append(holder.d);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
