/*
 * Stand-in for the maker's shared library (jp.co.cydelix.common), which no registry serves:
 * a small working replacement. Sets a menu item's text; an "&" in the text marks the
 * character after it as the mnemonic and is itself left out.
 */
package jp.co.cydelix.common;

import javax.swing.JMenuItem;

public class AtkkMnemonic {
  public static void setTextAndMnemonic(JMenuItem item, String text) {
    int amp = text.indexOf('&');
    if (amp >= 0 && amp + 1 < text.length()) {
      item.setText(text.substring(0, amp) + text.substring(amp + 1));
      item.setMnemonic(text.charAt(amp + 1));
    } else {
      item.setText(text);
    }
  }
}
