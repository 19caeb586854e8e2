/*
 * Base for parsed diff-tree XML elements that turn the element tree into node generators.
 * addNodeGenerators has the element create its own generator through the abstract
 * addNodeGenerator. It then recurses into each child with that generator as the parent, so the
 * generator hierarchy follows the XML nesting. The four type-keyed maps are passed unchanged
 * through the whole walk, so every element's implementation adds to the same maps.
 */
package gw.api.diff.schema;

import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;

import java.util.Map;

public abstract class AbstractDiffTreeElement extends PLXMLNode {

  protected final void addNodeGenerators(IKeyedNodeGenerator parentGenerator,
                                         Map<IType, IKeyedNodeGenerator> addNodeGenerators,
                                         Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                         Map<IType, IPropertyNodeGenerator> propNodeGenerators,
                                         Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    // The element's generator must exist before its children are visited, because each child uses
    // it as its parent generator.
    IKeyedNodeGenerator nodeGenerator = addNodeGenerator(parentGenerator, addNodeGenerators, removeNodeGenerators, propNodeGenerators, windowNodeGenerators);
    for (PLXMLNode child : getChildren()) {
      // Every child must be an AbstractDiffTreeElement; any other node type fails this cast with
      // ClassCastException.
      AbstractDiffTreeElement diffElement = (AbstractDiffTreeElement) child;
      diffElement.addNodeGenerators(nodeGenerator, addNodeGenerators, removeNodeGenerators, propNodeGenerators, windowNodeGenerators);
    }
  }

  /**
   * Implementations create and return this element's generator and may add entries to the shared
   * maps; the returned generator becomes the parent for the element's children.
   */
  abstract IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parentGenerator,
                                                Map<IType, IKeyedNodeGenerator> addNodeGenerators,
                                                Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                                Map<IType, IPropertyNodeGenerator> propNodeGenerators,
                                                Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception;

}
