/*
 * Names one property to leave out of a properties element's generator. The property is looked up
 * by name on the includefromtype of the direct parent, which must be an AbstractPropertiesElement,
 * and is returned as an entity property. Validation records errors for a missing parent, an
 * unknown property name or a failed cast. The enclosing element reads this property and excludes
 * it when it builds its PropertyNodeGenerator.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.locale.DisplayKey;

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

public class ExcludedPropertyElement extends AbstractDiffTreeElement {

  public static final XMLAttributeDeclaration<String> PROPERTY_NAME =
      XMLNodeMetadataBuilder.attribute("propertyname", String.class).required().
          withDescription("Name of the property to exclude.").build();

  public static String getClassDescription() {
    return "Describes the information for an excluded property in the difference tree.";
  }

  public QName getDefaultQName() {
    return QName.valueOf("ExcludedProperty");
  }

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);
    try {
      // A ClassNotFoundException is not recorded here, because the parent properties element's own
      // onValidateSchema records an unresolvable include type.
      getPropertyInfo();
    } catch (IllegalStateException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[]{e.getMessage()}));
    } catch (ClassNotFoundException e) {
    } catch (ClassCastException e) {
      // Covers three cases: a parent that is not a properties element, an include type that is not
      // an entity type, and a property that is not an entity property.
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[]{e.getMessage()}));
    }
  }

  public IEntityPropertyInfo getPropertyInfo() throws ClassNotFoundException {
    String propertyName = getAttributeValue(PROPERTY_NAME);
    final PLXMLNode parent = (PLXMLNode) getParent();
    throwIfNull(parent, "Expected parent to be non-null.");

    // Throws ClassCastException when the direct parent is any other element type.
    IEntityType includeFromType = ((AbstractPropertiesElement)parent).getIncludeFromType();
    IPropertyInfo property = includeFromType.getTypeInfo().getProperty(propertyName);
    // For example, propertyname="Foo" on a type without Foo fails here with a message naming both
    // the property and the type.
    throwIfNull(property, "No property '" +propertyName + "' found on type '" + includeFromType + "'.");

    return (IEntityPropertyInfo) property;
  }

  @Override
  IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent, Map<IType, IKeyedNodeGenerator> addNodeGenerators, Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                       Map<IType, IPropertyNodeGenerator> propNodeGenerators, Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    //Excluded properties are applied by the enclosing AbstractPropertiesElement
    return null;
  }

  /**
   * Turns a missing value into an IllegalStateException, whose message validation records.
   */
  private static void throwIfNull(Object value, String message) {
    if (value == null) {
      throw new IllegalStateException(message);
    }
  }
}
