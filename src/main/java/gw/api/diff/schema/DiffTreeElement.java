/*
 * Root element of a difference-tree configuration file. parse reads the named file from the
 * diff-tree XML directory, builds the element tree with a reflective parser, runs schema
 * validation, logs the results, and fails when any error was found. Section children hold the rest
 * of the configuration. addAllNodeGenerators starts generator building at this root with no
 * parent, and the root itself contributes the shared DiffTreeNodeGenerator instance.
 */
package gw.api.diff.schema;

import com.elnovio.pc.system.config.PCConfigResourceKeys;

import gw.api.diff.node.generator.DiffTreeNodeGenerator;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.api.system.PCLoggerCategory;
import gw.lang.reflect.IType;
import gw.xml.ReflectiveXMLNodeFactory;
import gw.xml.parser2.PLXMLParser;
import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLChildListDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class DiffTreeElement extends AbstractDiffTreeElement {

  public static final XMLChildListDeclaration<SectionElement> SECTIONS = XMLNodeMetadataBuilder.childList("Section", SectionElement.class).withDescription("Array of Section elements.").build();

  public static String getClassDescription() {
    return "Defines a difference tree element in the difference tree configuration.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("DiffTree");
  }

  @Override
  public IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent, Map<IType, IKeyedNodeGenerator> addNodeGenerators, Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                              Map<IType, IPropertyNodeGenerator> propNodeGenerators, Map<IType, IWindowNodeGenerator> windowNodeGenerators) {
    // The same instance is returned on each call, so every parsed tree has the same root
    // generator.
    return DiffTreeNodeGenerator.INSTANCE;
  }

  public static DiffTreeElement parse(String fileName) {
    File xmlFile = PCConfigResourceKeys.DIFF_TREE_XML_DIR.getDir().getFile(fileName);

    DiffTreeElement diffTree = createParser().parseFile(xmlFile);
    SchemaValidationResults results = diffTree.validateSchema();
    // Results are logged before the error check, so the details that the exception message points
    // to are already in the log.
    results.logResults(PCLoggerCategory.DIFF, "DIFFERENCE CONFIGURATION - '" + fileName + "'");

    if (results.hasErrors()) {
      // Only errors abort the parse; when validation recorded none, the validated tree is
      // returned.
      throw new RuntimeException("Errors in file '" + fileName + "'.  See log for details.");
    }

    return diffTree;
  }

  public void addAllNodeGenerators(Map<IType, IKeyedNodeGenerator> addNodeGenerators, Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                   Map<IType, IPropertyNodeGenerator> propNodeGenerators, Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    // The root has no parent generator, hence null.
    addNodeGenerators(null, addNodeGenerators, removeNodeGenerators, propNodeGenerators, windowNodeGenerators);
  }

  public List<SectionElement> getSections() {
    return getChildList(SECTIONS);
  }

  private static PLXMLParser<DiffTreeElement> createParser() {
    String packageName = DiffTreeElement.class.getPackage().getName();
    ReflectiveXMLNodeFactory nodeFactory = new ReflectiveXMLNodeFactory(packageName);
    // Element classes here are named as their default QName plus Element, for example Properties
    // and PropertiesElement, which matches the suffix the factory is given.
    nodeFactory.setClassSuffix("Element");
    return new PLXMLParser<DiffTreeElement>(nodeFactory);
  }
}
