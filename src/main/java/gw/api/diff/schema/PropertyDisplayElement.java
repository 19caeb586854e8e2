/*
 * Models one configuration element that names a property for display in the difference tree, with
 * optional label and value expressions. The property is resolved by name on the include-from type
 * of the parent properties element. The label and value expressions are each built from their
 * attribute text and that resolved property, verified, and cached on first use. Schema validation
 * runs the property, label and value lookups in turn and records failures as parse errors. The
 * element adds no node generator of its own.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.expression.PropertyLabelExpression;
import gw.api.diff.expression.PropertyValueExpression;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;
import gw.xml.parser2.XMLParseError;

import java.util.Map;

import javax.xml.namespace.QName;

public class PropertyDisplayElement extends AbstractSortOrderElement {

  /**
   * Required attribute; getPropertyInfo looks this name up on the parent's include-from type.
   */
  public static final XMLAttributeDeclaration<String> PROPERTY_NAME = XMLNodeMetadataBuilder.attribute("propertyname", String.class)
      .required()
      .withDescription("Name of the property to which this element applies.")
      .build();
  public static final XMLAttributeDeclaration<String> LABEL = XMLNodeMetadataBuilder.attribute("label", String.class)
      .withDescription("A gosu expression that returns the text to display for the label column when displaying this property in the difference tree.  This expression has access to two special symbols: ENTITY (a properly typed symbol representing the entity associated with this property) and PROP (a symbol of type IEntityPropertyInfo representing the property).  If this attribute is null, the property's Name will be used (adding spaces before each capitalized letter besides the first), unless it is a property on a Coverage entity, in which case the coverage's pattern's Name (unmodified) will be used instead.")
      .build();
  public static final XMLAttributeDeclaration<String> VALUE = XMLNodeMetadataBuilder.attribute("value", String.class)
      .withDescription("A gosu expression that returns the text to display for the value column when displaying this property in the difference tree.  This expression has access to three special symbols: ENTITY (a properly typed symbol representing the entity associated with this property), PROP (a symbol of type IEntityPropertyInfo representing the property), and VALUE (a properly typed symbol representing the value for this property).  If this attribute is null, the value will simply be converted into a String, Booleans being displayed through special display keys, foreign keys displaying through their DisplayNames, and CovTerms displaying through their DisplayValues.")
      .build();

  /**
   * Lazily built by getLabel on its first call with non-null label text, then returned as is on
   * later calls.
   */
  private PropertyLabelExpression _label;
  private PropertyValueExpression _value;

  public static String getClassDescription() {
    return "Describes the display information for a property in the difference tree, including property name and value.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("PropertyDisplay");
  }

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);

    // IllegalStateException comes from throwIfNull; ClassCastException arises if the parent is not
    // an AbstractPropertiesElement or the property is not an IEntityPropertyInfo;
    // ClassNotFoundException is swallowed without an error.
    try {
      getPropertyInfo();
    } catch (IllegalStateException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[] {e.getMessage()}));
    } catch (ClassNotFoundException e) {}
    catch (ClassCastException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[] {e.getMessage()}));
    }

    try {
      // Only expression errors are reported here; property lookup failures were already reported
      // by the first block, so they are ignored to avoid reporting them twice.
      getLabel();
    } catch (InvalidExpressionException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[] {e.getMessage()}));
    } catch (IllegalStateException | ClassNotFoundException | ClassCastException e) {
      // property lookup failed, skip this
    }

    try {
      getValue();
    } catch (InvalidExpressionException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[] {e.getMessage()}));
    } catch (IllegalStateException | ClassNotFoundException | ClassCastException e) {
      // property lookup failed, skip this
    }
  }

  @Override
  IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent,
                                       Map<IType, IKeyedNodeGenerator> addNodeGenerators,
                                       Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                       Map<IType, IPropertyNodeGenerator> propNodeGenerators,
                                       Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    // Returns null, so this element contributes no generator to the parent or to any of the maps.
    return null;
  }

  /**
   * Precondition: the element has a parent, and that parent is an AbstractPropertiesElement,
   * because its include-from type is the type that gets searched.
   */
  public IEntityPropertyInfo getPropertyInfo() throws ClassNotFoundException {
    String propertyName = getAttributeValue(PROPERTY_NAME);
    PLXMLNode parent = this.getParent();
    throwIfNull(parent, "Expected parent to be non-null.");

    IEntityType includeFromType = ((AbstractPropertiesElement) parent).getIncludeFromType();
    IPropertyInfo property = includeFromType.getTypeInfo().getProperty(propertyName);
    // A name with no matching property on that type becomes an IllegalStateException that names
    // both the property and the type.
    throwIfNull(property, "No property '" + propertyName + "' found on type '" + includeFromType + "'.");

    // Fails with ClassCastException when the found property is not an entity property.
    return (IEntityPropertyInfo) property;
  }

  public PropertyLabelExpression getLabel() throws InvalidExpressionException, ClassNotFoundException {
    String labelText = getAttributeValue(LABEL);
    // Null label text means no custom label expression, so the caller gets null and nothing is
    // cached.
    if (labelText == null) {
      return null;
    }
    if (_label == null) {
      // The expression is tied to the resolved property, so a failed property lookup prevents the
      // expression from being built at all.
      _label = new PropertyLabelExpression(labelText, getPropertyInfo());
      // Throws InvalidExpressionException on a bad expression, which onValidateSchema turns into a
      // parse error.
      _label.verify();
    }
    return _label;
  }

  public PropertyValueExpression getValue() throws InvalidExpressionException, ClassNotFoundException {
    String valueText = getAttributeValue(VALUE);
    // Null value text means no custom value expression; this mirrors getLabel.
    if (valueText == null) {
      return null;
    }
    if (_value == null) {
      _value = new PropertyValueExpression(valueText, getPropertyInfo());
      _value.verify();
    }
    return _value;
  }
  
  /**
   * Turns a missing parent or property into an IllegalStateException, which is the type
   * onValidateSchema catches for lookup failures.
   */
  private static void throwIfNull(Object o, String errMsg) {
    if (o == null) {
      throw new IllegalStateException(errMsg);
    }
  }
}
