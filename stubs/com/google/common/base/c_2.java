// Stand-in for Guava's MoreObjects.ToStringHelper (obfuscated): "Name{v1, v2}" over a chain of com.facebook.RewardedAdListener holders (value, next).
package com.google.common.base;

import com.facebook.RewardedAdListener;

public final class c_2 {
    private final String className;
    private final RewardedAdListener head = new RewardedAdListener();
    /** The last holder; a new holder is linked after it. */
    public RewardedAdListener c = head;

    public c_2(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (RewardedAdListener holder = head.next; holder != null; holder = holder.next) {
            sb.append(separator).append(holder.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
