// Stand-in for DivKit's border (obfuscated, not served): whether it casts a shadow, and its shadow.
package ui.style;

import com.yandex.div.json.expressions.f_2;

public class BorderSpec {
    public f_2<Boolean> hasShadow;
    public Object shadow;
}
