package com.elnovio.pc.domain.product;

/**
 * An exception marking that a product is incorrectly configured.
 */
public class ProductConfigurationException extends RuntimeException {

  /**
   * Unchecked, so product setup errors can propagate without being declared on method signatures.
   */
  public ProductConfigurationException(final String message) {
    super(message);
  }

  public ProductConfigurationException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public ProductConfigurationException(final Throwable cause) {
    super(cause);
  }

}
