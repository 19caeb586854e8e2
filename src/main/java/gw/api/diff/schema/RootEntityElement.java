/*
 * Configuration element for a root entity in the difference tree; because it is a root it has no
 * parent entity supplier for generator creation.
 */
package gw.api.diff.schema;

import gw.api.diff.expression.IParentEntitySupplier;

import javax.xml.namespace.QName;

public class RootEntityElement extends AbstractEntityElement {

  public static String getClassDescription() {
    return "Defines a root entity element in the difference tree configuration.";
  }

  @Override
  protected IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception {
    // Null signals that there is no enclosing entity to supply.
    return null;
  }

  public QName getDefaultQName() {
    return QName.valueOf("RootEntity");
  }
}
