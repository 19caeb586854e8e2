package com.elnovio.pc.domain.productmodel;

import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;
import entity.EffectiveDatedFields;
import entity.PolicyPeriod;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.stream.Stream;

import typekey.Jurisdiction;

/** The tests' start of a product model, the steps the server's start takes for it (plugins, lookup tables, loader, model, upgrade helper, display keys). */
public final class TestProductModel {

  /** The sample product model that ships with the program. */
  public static final Path SAMPLE = Paths.get("src/main/resources/config/resources/productmodel");

  private TestProductModel() {
  }

  /** Loads the product model in a folder and gives it; verification stays on as at a server start. */
  public static ProductModelImpl load(Path dir) {
    PCPluginConfig.init();
    try {
      ((AvailabilityLookupTableManagerImpl) AvailabilityLookupTableManagerImpl.init()).start();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    PCTypeloaderDependencies.setProductModelNodeLoader(new ProductModelNodeLoaderImpl(dir.toFile()));
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelUpgradeUtil.init();
    ProductModelDisplayKeysImpl.initialize();
    return (ProductModelImpl) PCDependencies.getProductModel();
  }

  /** Loads a product model without verification, its patterns active and its lookup rows in the store. */
  public static ProductModelImpl loadActive(Path dir) throws Exception {
    ProductModelImpl productModel = load(dir);
    // Pattern locking (which checks every locked row in the shared in-memory store) is left to the start of the server.
    productModel.setVerifyOnStart(false);
    productModel.activateProductModelPatterns();
    productModel.synchronizeLookupTablesWithFiles(dir.toFile(), true);
    return productModel;
  }

  /** A line of the sample line pattern on a new period in California, in force from the date given. */
  public static CommercialPropertyLine sampleLine(EntityBundleImpl bundle, Date effective) {
    PolicyPeriod period = bundle.add(new PolicyPeriod(bundle));
    period.setFieldValue("PeriodStart", effective);
    period.setFieldValue("EditEffectiveDate", effective);
    period.setFieldValue("BaseState", Jurisdiction.TC_CA);
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    CommercialPropertyLine line = bundle.add(new CommercialPropertyLine());
    line.setFieldValue("Branch", period);
    line.setFieldValue("PatternCode", "SampleLine");
    return line;
  }

  /** Copies the sample product model into a new folder (not made yet), for a test that changes its files. */
  public static Path copySample(Path dir) throws IOException {
    try (Stream<Path> files = Files.walk(SAMPLE)) {
      for (Path from : (Iterable<Path>) files::iterator) {
        Files.copy(from, dir.resolve(SAMPLE.relativize(from).toString()));
      }
    }
    return dir;
  }

  /** Writes one product-model file under a folder. */
  public static void write(Path dir, String relativePath, String xml) {
    try {
      Path file = dir.resolve(relativePath);
      Files.createDirectories(file.getParent());
      Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
