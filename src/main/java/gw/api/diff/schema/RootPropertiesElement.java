/*
 * Configuration element for a root properties block in the difference tree; because it is a root
 * it supplies no parent entity during generator creation.
 */
package gw.api.diff.schema;

import gw.api.diff.expression.IParentEntitySupplier;

import javax.xml.namespace.QName;

public class RootPropertiesElement extends AbstractPropertiesElement {

  public static String getClassDescription() {
    return "Defines a root properties element in the difference tree configuration.";
  }

  @Override
  protected IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception {
    // Null signals that there is no enclosing entity to supply.
    return null;
  }

  public QName getDefaultQName() {
    return QName.valueOf("RootProperties");
  }
}
