/*
 * Checks that PublicIdEncoder.encode keeps a valid identifier unchanged and replaces other
 * characters with an escape sequence.
 */
package com.elnovio.pc.system.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PublicIdEncoderTest {
  @Test
  void keepsValidIdentifiersAndEncodesEveryOtherCharacter() {
    assertEquals("BOPLiability", PublicIdEncoder.encode("BOPLiability"));
    // The leading digit and the hyphen are both replaced, while the letters around them stay as
    // they are.
    assertEquals("X0031stX002dlevel", PublicIdEncoder.encode("1st-level"));
  }
}
