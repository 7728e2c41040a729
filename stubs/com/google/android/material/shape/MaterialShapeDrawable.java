// Stand-in for Material's MaterialShapeDrawable (Material not served here): an empty drawable whose state makes copies.
package com.google.android.material.shape;

import android.graphics.drawable.ColorDrawable;

public class MaterialShapeDrawable extends ColorDrawable {
}
