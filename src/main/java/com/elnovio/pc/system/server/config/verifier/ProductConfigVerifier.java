/*
 * Verifies product files. Both adding and removing a file are refused, so only changes to existing
 * files can be compatible.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.modifications.AllowingForExtraItemsArrayFieldModificationsDetector;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModifierPattern;

/**
 * Upgrade verifier for ProductNodes.
 */
@CompressedContentVerifier
public class ProductConfigVerifier extends BaseModificationsCheckingProductModelConfigVerifier<Product>
    implements FileRemovalRefusingConfigVerifier, FileAdditionRefusingConfigVerifier {

  /**
   * Overrides the strict registry for three array fields: product modifier patterns, question sets
   * and each product modifier's rate factor patterns. Every other field keeps the detector the
   * strict registry gives it.
   */
  public ProductConfigVerifier() {
    super(Product.class, ModificationsDetectorsRegistry
        .newStrictModificationsDetectorsRegistry()
        .withDetectorForField(Product.PRODUCT_MODIFIER_PATTERNS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(Product.QUESTION_SETS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .withDetectorForField(ProductModifierPattern.PRODUCT_RATE_FACTOR_PATTERNS, new AllowingForExtraItemsArrayFieldModificationsDetector<>())
        .build());
  }
}
