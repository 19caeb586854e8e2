/*
 * Command-line tool that writes an XSD schema for the difference-tree configuration. It loads the
 * XML node classes found in the gw.api.diff.schema package through this class's own class loader,
 * passes them to XSDGenerator, and writes the result to the destination, overwriting any existing
 * file.
 */
package gw.api.diff.schema.generator;

import gw.pl.logging.LoggerCategory;
import gw.pl.util.ClassLoaderUtil;
import gw.xml.parser2.xsd.XSDGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.cotta.TFile;
import net.sf.cotta.TFileFactory;
import net.sf.cotta.io.OutputMode;
import net.sf.cotta.physical.PhysicalFileSystem;
import net.sf.cotta.system.FileSystem;

public class DiffTreeSchemaGenerator {
  public static void main(String... args) throws IOException {
    // Only args[0] is used as the destination path; any further arguments are ignored.
    if (args.length == 0) {
      throw new IllegalArgumentException("Usage: DiffTreeSchemaGenerator <destination-path>");
    }

    generateSchema(args[0], PhysicalFileSystem.instance);
  }

  /**
   * Takes the file system as a parameter so a caller can supply any FileSystem; main passes the
   * physical one.
   */
  public static void generateSchema(String destination, FileSystem fileSystem) throws IOException {
    List<Class> classes = new ArrayList<Class>();

    ClassLoader loader = ClassLoaderUtil.getMyClassLoader(DiffTreeSchemaGenerator.class);
    classes.addAll(XSDGenerator.loadAllIXMLNodeClassesInPackage(loader, "gw.api.diff.schema"));

    XSDGenerator generator = new XSDGenerator(classes);

    TFile file = new TFileFactory(fileSystem).file(destination);
    OutputStream stream = file.outputStream(OutputMode.OVERWRITE);
    try {
      generator.writeXSD(stream);
    } finally {
      stream.flush();
      stream.close();
    }

    // Reached only when writing succeeded.
    LoggerCategory.CONFIG.info("Wrote PCF Schema: " + destination);
  }

}
