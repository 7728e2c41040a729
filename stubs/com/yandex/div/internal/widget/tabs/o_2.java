// Stand-in for the obfuscated callback type a confirm dialog reports its choice to: which share target, and whether to share on click.
package com.yandex.div.internal.widget.tabs;

public interface o_2 {
    void onPackageToggled(String packageName, boolean clickToShare);
}
