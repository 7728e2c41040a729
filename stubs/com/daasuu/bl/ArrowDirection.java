// Stand-in for the BubbleLayout library's arrow side (not served by Maven Central).
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
