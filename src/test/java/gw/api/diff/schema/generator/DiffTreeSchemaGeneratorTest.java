/*
 * Generates the diff-tree XML schema into a JUnit temporary folder through the physical file
 * system, then reads the file back as text and checks three fragments: the DiffTree element with
 * an unbounded choice of children starting with Section, a required string attribute, and an int
 * attribute defaulting to zero.
 */
package gw.api.diff.schema.generator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.sf.cotta.physical.PhysicalFileSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DiffTreeSchemaGeneratorTest {

  @Test
  void theSchemaDeclaresEachDiffTreeElementWithItsChildrenAndAttributes(@TempDir Path dir) throws Exception {
    Path xsd = dir.resolve("difftree.xsd");
    DiffTreeSchemaGenerator.generateSchema(xsd.toString(), PhysicalFileSystem.instance);

    String schema = Files.readString(xsd);
    // The match is on exact text, so the newlines and the four, six and eight space indents must
    // come out just as written here.
    assertTrue(schema.contains("<xs:element name=\"DiffTree\">\n    <xs:complexType>\n      <xs:choice minOccurs=\"0\" maxOccurs=\"unbounded\">\n        <xs:element ref=\"Section\"/>"));
    assertTrue(schema.contains("<xs:attribute name=\"propertyname\" type=\"xs:string\" use=\"required\"/>"));
    assertTrue(schema.contains("<xs:attribute name=\"sortorder\" type=\"xs:int\" default=\"0\"/>"));
  }
}
