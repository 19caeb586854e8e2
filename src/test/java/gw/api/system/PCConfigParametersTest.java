package gw.api.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PCConfigParametersTest {

  @AfterEach
  void clearSettings() {
    System.clearProperty("ExternalProductModelDirectory");
  }

  @Test
  void theExternalProductModelDirectoryMustBeAProductModelFolder() {
    System.setProperty("ExternalProductModelDirectory", "/srv/config/productmodel");
    assertEquals("/srv/config/productmodel", PCConfigParameters.ExternalProductModelDirectory.getValue());
    System.setProperty("ExternalProductModelDirectory", "/srv/config/products");
    assertThrows(IllegalArgumentException.class, PCConfigParameters.ExternalProductModelDirectory::getValue);
  }
}
