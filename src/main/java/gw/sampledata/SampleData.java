package gw.sampledata;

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

import typekey.SampleDataSet;

/**
 * Loads a named sample data set into the database. Each set is an admin data XML file on the
 * class path, sampledata/&lt;set code&gt;.xml, read by the platform's XML importer into a new
 * bundle that is then committed. PCSampleData calls this class by name.
 */
public class SampleData {

  static final String SAMPLE_DATA_DIR = "sampledata/";

  private SampleData() {
  }

  /**
   * A set with no file fails with a configuration error, as does a file that holds no data.
   */
  public static void loadSampleDataSet(SampleDataSet sampleDataSet) {
    String resource = SAMPLE_DATA_DIR + sampleDataSet.getCode() + ".xml";
    InputStream in = SampleData.class.getClassLoader().getResourceAsStream(resource);
    if (in == null) {
      throw new GWConfigurationException("Sample data set \"" + sampleDataSet.getCode() + "\" has no data file " + resource);
    }
    EntityBundleImpl bundle = new EntityBundleImpl();
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      ImportResults results = PLDependencies.getXmlImporter().importXML(bundle, reader, new PublicIdFinderImpl());
      if (results == null) {
        throw new GWConfigurationException("Sample data file " + resource + " holds no data");
      }
    } catch (IOException e) {
      throw new GWConfigurationException("Cannot read sample data file " + resource, e);
    }
    bundle.commit();
  }
}
