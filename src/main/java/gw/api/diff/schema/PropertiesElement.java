/*
 * Properties element nested within an entity element. Its parentpath expression leads from the
 * includefromtype entity to the nearest enclosing entity element. The expression is built from the
 * parentpath text, the include-from type and the ancestor's type, then verified and cached on
 * first use. Validation reports a missing ancestor or an invalid expression, and the expression
 * becomes the parent-entity supplier passed to the PropertyNodeGenerator.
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

public class PropertiesElement extends AbstractPropertiesElement implements ChildElement {

  public ParentExpression _parentPath;

  public static String getClassDescription() {
    return "Defines a properties element in the difference tree configuration.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("Properties");
  }

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);

    try {
      // Failures of the include-from type lookup are already recorded by the superclass
      // validation, so only a missing ancestor and an invalid expression are reported here.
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
        // Unlike in EntityElement, the expression's starting type is the include-from type rather
        // than a type of the element itself.
        IEntityType type = getIncludeFromType();
        IEntityType parentType = parentElement.getType();
        String parentPathText = getAttributeValue(PARENT_PATH);
        _parentPath = new ParentExpression(parentPathText, type, parentType);
        _parentPath.verify();
      }
    }

    return _parentPath;
  }

  AbstractEntityElement getClosestAncestorEntityElement() {
    PLXMLNode nextAncestor = (PLXMLNode) getParent();
    // Sections and other non-entity nodes between this element and the enclosing entity are
    // skipped.
    while (nextAncestor != null && !(nextAncestor instanceof AbstractEntityElement)) {
      nextAncestor = (PLXMLNode) nextAncestor.getParent();
    }

    return nextAncestor == null ? null : (AbstractEntityElement) nextAncestor;
  }

  @Override
  protected IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception {
    return getParentPath();
  }
}
