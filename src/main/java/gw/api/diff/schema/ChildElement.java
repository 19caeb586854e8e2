/*
 * Declares the required parentpath attribute and its accessor, shared by elements that must
 * resolve from their own entity to the entity of an enclosing element; implementers build a
 * ParentExpression from that attribute text.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.expression.InvalidExpressionException;

import gw.api.diff.expression.ParentExpression;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

public interface ChildElement {
  static final XMLAttributeDeclaration<String> PARENT_PATH = XMLNodeMetadataBuilder.attribute("parentpath", String.class).required().
      withDescription("A gosu expression to use in order to resolve from this entity to its parent entity.  This " +
                      "expression has access to a special, properly typed symbol, ENTITY, representing the entity " +
                      "associated with this element.").build();

  ParentExpression getParentPath() throws IllegalStateException, InvalidExpressionException, ClassNotFoundException;
}
