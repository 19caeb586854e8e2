// Stand-in for the host platform's DefaultDataFactory: only the members this code base calls.
package com.elnovio.pl.system.server;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exim.ImportResults;
import com.elnovio.pl.system.exim.PublicIdFinderImpl;
import gw.pl.exception.GWConfigurationException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data a new database starts with: the application names its files, and the server imports
 * them, in order, when it creates the database.
 */
public class DefaultDataFactory {
  protected void addProductFilesFromClasspath(List<DefaultDataFile> dataFiles) {
  }

  /** Imports every default data file into the store; a missing or bad file stops the start. */
  void loadDefaultData() {
    List<DefaultDataFile> dataFiles = new ArrayList<>();
    addProductFilesFromClasspath(dataFiles);
    for (DefaultDataFile dataFile : dataFiles) {
      InputStream in = dataFile.open();
      if (in == null) {
        throw new GWConfigurationException("Default data file " + dataFile.getName() + " is missing");
      }
      EntityBundleImpl bundle = new EntityBundleImpl();
      try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
        ImportResults results = PLDependencies.getXmlImporter().importXML(bundle, reader, new PublicIdFinderImpl());
        if (results.getErrorLog().length > 0) {
          throw new GWConfigurationException("Default data file " + dataFile.getName() + " has errors: " + Arrays.toString(results.getErrorLog()));
        }
      } catch (IOException e) {
        throw new GWConfigurationException("Cannot read default data file " + dataFile.getName(), e);
      }
      bundle.commit();
    }
  }
}
