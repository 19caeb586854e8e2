package gw.api.webservice.pc.productmodel;

import static org.junit.jupiter.api.Assertions.assertThrows;

import gw.api.webservice.exception.ServerStateException;

import org.junit.jupiter.api.Test;

class ProductModelAPIImplTest {

  @Test
  void resyncingTheProductModelIsRefusedOutsideDevMode() {
    assertThrows(ServerStateException.class, () -> new ProductModelAPIImpl().synchronizeProductModel());
  }
}
