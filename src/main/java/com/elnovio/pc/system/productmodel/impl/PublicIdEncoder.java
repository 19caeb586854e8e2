/*
 * Makes a public id usable as a Java identifier. An id that IdentifierUtil already accepts is
 * returned unchanged. Otherwise each character not allowed at its position is replaced by
 * PREFIX_CHAR plus four lowercase hex digits of its UTF-16 code, and the other characters are
 * copied as they are.
 */
package com.elnovio.pc.system.productmodel.impl;

import com.elnovio.pl.system.locale.IdentifierUtil;

public class PublicIdEncoder {
  public static final char PREFIX_CHAR = 'X';

  public static String encode(String publicId) {
    if (IdentifierUtil.isValidIdentifier(publicId, false, true)) {
      return publicId;
    } else {
      StringBuilder buf = new StringBuilder();
      char[] chars = publicId.toCharArray();
      // The first character is tested against identifier-start rules and the rest against
      // identifier-part rules, so a leading '1' becomes "X0031" while a later '1' is kept.
      if (!Character.isJavaIdentifierStart(chars[0])) {
        buf.append(PREFIX_CHAR);
        buf.append(hexDigit(chars[0], 12));
        buf.append(hexDigit(chars[0], 8));
        buf.append(hexDigit(chars[0], 4));
        buf.append(hexDigit(chars[0], 0));
      } else {
        buf.append(chars[0]);
      }
      for (int i = 1; i < chars.length; i++) {
        if (!Character.isJavaIdentifierPart(chars[i])) {
          buf.append(PREFIX_CHAR);
          buf.append(hexDigit(chars[i], 12));
          buf.append(hexDigit(chars[i], 8));
          buf.append(hexDigit(chars[i], 4));
          buf.append(hexDigit(chars[i], 0));
        } else {
          buf.append(chars[i]);
        }
      }
      return buf.toString();
    }
  }

  private static char hexDigit(char ch, int offset) {
    // Offsets 12, 8, 4 and 0 give the nibbles from most to least significant, so '-' (0x2D) yields
    // 0, 0, 2, d.
    int val = (ch >> offset) & 0xF;
    if (val <= 9) {
      return (char) ('0' + val);
    } else {
      return (char) ('a' + val - 10);
    }
  }
}
