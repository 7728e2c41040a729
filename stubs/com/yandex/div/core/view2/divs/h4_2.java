// Stand-in for a DivKit view value that ParsedValue holds (DivKit not served; only held).
package com.yandex.div.core.view2.divs;

public final class h4_2 {
}
