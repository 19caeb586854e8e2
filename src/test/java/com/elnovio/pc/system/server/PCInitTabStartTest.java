package com.elnovio.pc.system.server;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.productmodel.ProductModelNodeLoader;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.server.Server;

import entity.Organization;

import gw.pl.persistence.core.Key;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PCInitTabStartTest {

  @Test
  void startsThroughEveryRunLevelAndStopsAgain() throws Exception {
    // The server starts on a new database. The store is shared with the other tests, so their beans
    // are set aside for the start and put back afterwards, and what the start added is taken out.
    Map<Key, Object> before = new LinkedHashMap<>();
    for (Object bean : BeanStore.all()) {
      before.put(BeanStore.keyOf(bean), bean);
    }
    before.keySet().forEach(BeanStore::remove);
    // Likewise a new server has no product model node loader yet (a test may have set its own).
    ProductModelNodeLoader nodeLoader = PCTypeloaderDependencies.getProductModelNodeLoader();
    PCTypeloaderDependencies.setProductModelNodeLoader(null);
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream out = System.out;
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      Server.main(new String[0]);
      System.setOut(out);
      String steps = printed.toString(StandardCharsets.UTF_8);
      out.print(steps);

      assertTrue(steps.contains("Server: leave run level NODAEMONS"), steps);
      assertTrue(steps.endsWith("Server stopped" + System.lineSeparator()), steps);
      assertNotNull(PCDependencies.getProductModel());
      assertNotNull(PLDependencies.getUserFinder().findSystemUser());
      assertNotNull(Organization.finder.findCarrierOrganization());
    } finally {
      System.setOut(out);
      for (Object bean : BeanStore.all()) {
        BeanStore.remove(BeanStore.keyOf(bean));
      }
      before.forEach(BeanStore::put);
      PCTypeloaderDependencies.setProductModelNodeLoader(nodeLoader);
    }
  }
}
