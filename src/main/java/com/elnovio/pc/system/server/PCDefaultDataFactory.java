/*
 * Installs a product-specific default data factory whose only classpath contribution is
 * bootstrap.xml, located through this class.
 */
package com.elnovio.pc.system.server;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.server.DefaultDataFactory;
import com.elnovio.pl.system.server.DefaultDataFile;

import java.util.List;

public class PCDefaultDataFactory extends DefaultDataFactory {

  protected static final String BOOTSTRAP_FILE = "bootstrap.xml";

  /**
   * Synchronized so that overlapping init calls register one at a time; each call installs a new
   * factory instance.
   */
  public static synchronized void init() {
    PLDependencies.setDefaultDataFactory(new PCDefaultDataFactory());
  }

  @Override
  protected void addProductFilesFromClasspath(List<DefaultDataFile> dataFiles) {
    dataFiles.add(new DefaultDataFile(BOOTSTRAP_FILE, PCDefaultDataFactory.class));
  }
}
