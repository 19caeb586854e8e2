/*
 * Feeds the sample product's XML file to ProductConfigVerifier as its local and remote versions
 * and checks the compatibility result. Identical text is compatible, and changing the words
 * "annual terms" is compatible if possible. A changed priority or truncated XML is not compatible.
 * ClauseConfigVerifier must also reject unfinished XML.
 */
package com.elnovio.pc.system.server.config.verifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults.Compatibility;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class ProductConfigVerifierTest {

  /**
   * The path is relative, so the test has to run from the project root.
   */
  private static final Path PRODUCT = Paths.get("src/main/resources/config/resources/productmodel/products/SampleProduct/SampleProduct.xml");

  @Test
  void aChangedProductIsRolledOutOnlyWhenItsModelIsUnchanged() throws Exception {
    // new String decodes the bytes with the platform default charset.
    String product = new String(Files.readAllBytes(PRODUCT));
    ProductConfigVerifier verifier = new ProductConfigVerifier();

    assertEquals(Compatibility.COMPATIBLE, verify(verifier, product, product));
    // This edit changes text but not the priority attribute, and it is rated below an identical
    // file but not incompatible.
    assertEquals(Compatibility.COMPATIBLE_IF_POSSIBLE, verify(verifier, product.replace("annual terms", "annual terms only"), product));
    assertEquals(Compatibility.NON_COMPATIBLE, verify(verifier, product.replace("priority=\"1\"", "priority=\"2\""), product));
    // A local file that cannot be parsed is rated non-compatible rather than raising an exception.
    assertEquals(Compatibility.NON_COMPATIBLE, verify(verifier, "<Product public-id=", product));
    assertFalse(new ClauseConfigVerifier().isNewFileValid("<x".getBytes(), "Cov.xml"));
  }

  /**
   * Runs one verification into a fresh results object, so earlier calls cannot affect the returned
   * compatibility; the file name passed is the product file's own name.
   */
  private static Compatibility verify(ProductConfigVerifier verifier, String local, String remote) {
    ConfigVerificationResults results = new ConfigVerificationResults();
    verifier.verifyExistingConfig(results, PRODUCT.getFileName(), local.getBytes(), remote.getBytes());
    return results.getCompatibility();
  }
}
