/*
 * Entity element nested inside another entity element, which it reaches through its parentpath
 * expression. The expression is built from the parentpath text, this element's entity type and the
 * type of the nearest enclosing entity element; it is then verified and cached. Validation records
 * an error when no enclosing entity exists or the expression is invalid. The same expression also
 * serves as the parent-entity supplier for generator creation.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.expression.ParentExpression;
import gw.entity.IEntityType;
import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLParseError;

import javax.xml.namespace.QName;

public class EntityElement extends AbstractEntityElement implements ChildElement {

  public ParentExpression _parentPath;

  public static String getClassDescription() {
    return "Defines an entity element in the difference tree configuration.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("Entity");
  }

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);

    try {
      getParentPath();
    } catch (IllegalStateException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[]{e.getMessage()}));
    } catch (InvalidExpressionException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[]{e.getMessage()}));
    } catch (ClassNotFoundException | ClassCastException e) {
    }
  }

  @Override
  public ParentExpression getParentPath() throws IllegalStateException, InvalidExpressionException, ClassNotFoundException {
    if (_parentPath == null) {
      AbstractEntityElement parentElement = getClosestAncestorEntityElement();

      if (parentElement == null) {
        throw new IllegalStateException("Expected element to have an ancestor entity element.");
      } else {
        IEntityType type = getType();
        IEntityType parentType = parentElement.getType();
        String parentPathText = getAttributeValue(PARENT_PATH);
        _parentPath = new ParentExpression(parentPathText, type, parentType);
        _parentPath.verify();
      }
    }

    return _parentPath;
  }

  public AbstractEntityElement getClosestAncestorEntityElement() {
    PLXMLNode nextAncestor = (PLXMLNode) getParent();
    // Climbs past nodes that are not entity elements, such as sections. For an Entity inside a
    // Section inside an Entity, the outer Entity is returned; null is returned when the root is
    // passed first.
    while (nextAncestor != null && !(nextAncestor instanceof AbstractEntityElement)) {
      nextAncestor = (PLXMLNode) nextAncestor.getParent();
    }

    return nextAncestor == null ? null : (AbstractEntityElement) nextAncestor;
  }

  @Override
  protected IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception {
    // The verified parent path itself is the supplier, so a missing ancestor or a bad expression
    // fails generator building in the same way it fails validation.
    return getParentPath();
  }
}
