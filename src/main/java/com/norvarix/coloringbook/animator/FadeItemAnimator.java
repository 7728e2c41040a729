package com.norvarix.coloringbook.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the colour strip: a swatch that leaves fades out and the others slide into its
 * place (RecyclerView's default fade and move animations).
 */
public class FadeItemAnimator extends DefaultItemAnimator {
}
