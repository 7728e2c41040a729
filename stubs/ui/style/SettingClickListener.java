// Stand-in for the DivKit value a ListItem case holds (not com.norvarix.coloringbook's): only its type is used.
package ui.style;

public class SettingClickListener {
}
