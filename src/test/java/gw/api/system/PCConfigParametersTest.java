package gw.api.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PCConfigParametersTest {

  @AfterEach
  void clearSettings() {
    for (String name : new String[]{"ExternalProductModelDirectory", "EnableRatingModule", "EnableReinsuranceModule"}) {
      System.clearProperty(name);
    }
  }

  @Test
  void theExternalProductModelDirectoryMustBeAProductModelFolder() {
    System.setProperty("ExternalProductModelDirectory", "/srv/config/productmodel");
    assertEquals("/srv/config/productmodel", PCConfigParameters.ExternalProductModelDirectory.getValue());
    System.setProperty("ExternalProductModelDirectory", "/srv/config/products");
    assertThrows(IllegalArgumentException.class, PCConfigParameters.ExternalProductModelDirectory::getValue);
  }

  @Test
  void theModuleLicenceParametersIgnoreEverySetting() {
    System.setProperty("EnableRatingModule", "true");
    System.setProperty("EnableReinsuranceModule", "true");
    PCConfigParameters.EnableRatingModule.setValue("on");

    assertFalse(PCConfigParameters.RatingModuleOn());
    assertFalse(PCConfigParameters.RIModuleOn());
  }
}
