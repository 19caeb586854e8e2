/*
 * Checks two configuration parameters read from system properties: the external product model
 * directory accepts a path ending in a productmodel folder and rejects any other folder name, and
 * the proximity search unit of distance is read correctly under a Turkish default locale.
 */
package gw.api.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PCConfigParametersTest {

  /**
   * System properties are shared by the whole JVM, so both are cleared after each test to keep
   * values from leaking into other tests.
   */
  @AfterEach
  void clearSettings() {
    System.clearProperty("ExternalProductModelDirectory");
    System.clearProperty("DefaultProximitySearchUnitOfDistance");
  }

  @Test
  void theExternalProductModelDirectoryMustBeAProductModelFolder() {
    System.setProperty("ExternalProductModelDirectory", "/srv/config/productmodel");
    assertEquals("/srv/config/productmodel", PCConfigParameters.ExternalProductModelDirectory.getValue());
    System.setProperty("ExternalProductModelDirectory", "/srv/config/products");
    assertThrows(IllegalArgumentException.class, PCConfigParameters.ExternalProductModelDirectory::getValue);
  }

  @Test
  void aUnitOfDistanceIsReadOnAServerWithATurkishLocale() {
    Locale locale = Locale.getDefault();
    try {
      // Under Turkish case rules a lowercase i upper-cases to a dotted capital, so Kilometer
      // upper-cased with the default locale would not equal KILOMETER; the earlier locale is
      // restored in finally.
      Locale.setDefault(Locale.forLanguageTag("tr-TR"));
      System.setProperty("DefaultProximitySearchUnitOfDistance", "Kilometer");
      assertEquals("Kilometer", PCConfigParameters.DefaultProximitySearchUnitOfDistance.getValue());
    } finally {
      Locale.setDefault(locale);
    }
  }
}
