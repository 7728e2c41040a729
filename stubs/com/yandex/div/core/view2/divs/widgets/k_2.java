// Stand-in for DivKit's bordered view (obfuscated, not served): draws its own border.
package com.yandex.div.core.view2.divs.widgets;

import android.view.View;

import com.yandex.div.json.expressions.i_2;

import ui.style.BorderSpec;

public interface k_2 {
    void setBorder(BorderSpec border, View view, i_2 resolver);
}
