package com.elnovio.pc.domain.productmodel;

/**
 * Defines where the product model methods are being called from.
 */
public enum ProductModelMode {
  /**
   * Called from Elnovio server.
   */
  SERVER,
  /**
   * Called from Studio.
   */
  STUDIO
}
