/*
 * Configures, from one XML element, which properties of an entity type appear in the difference
 * tree and how they are shown. The includefromtype attribute is resolved to an entity type, and
 * validation records an error when it names no type or names a type that is not an entity type.
 * When generators are built, the element makes one PropertyNodeGenerator, applies every
 * PropertyDisplay override and then every ExcludedProperty, and stores the generator in the
 * property-generator map under the resolved type. Subclasses supply the parent-entity supplier
 * that the generator is created with.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.api.diff.node.generator.PropertyNodeGenerator;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLChildListDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;
import gw.xml.parser2.XMLParseError;

import java.util.List;
import java.util.Map;

public abstract class AbstractPropertiesElement extends AbstractSortOrderElement {

  /**
   * Required token naming the entity type whose properties this element describes;
   * ExcludedProperty children look up their property names on this same type.
   */
  public static final XMLAttributeDeclaration<String> INCLUDE_FROM_TYPE = XMLNodeMetadataBuilder.attribute("includefromtype", String.class).asSubType("nmtoken").required().withDescription(
      "Type from which properties are included on this element.").build();
  public static final XMLChildListDeclaration<PropertyDisplayElement> PROPERTY_DISPLAYS = XMLNodeMetadataBuilder.childList("PropertyDisplay", PropertyDisplayElement.class).withDescription("Array of PropertyDisplay elements.").build();
  public static final XMLChildListDeclaration<ExcludedPropertyElement> EXCLUDED_PROPERTIES = XMLNodeMetadataBuilder.childList("ExcludedProperty", ExcludedPropertyElement.class).withDescription("Array of ExcludedProperty elements.").build();

  @Override
  protected void onValidateSchema(final SchemaValidationResults results) {
    super.onValidateSchema(results);
    
    try {
      // Called only for its exceptions: a ClassNotFoundException means the name did not resolve,
      // and a ClassCastException means it resolved to a type that is not an entity type.
      getIncludeFromType();
    } catch (ClassNotFoundException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.AbstractPropertiesElement.TypeMustBeValid"), new Object[0]));
    } catch (ClassCastException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.AbstractPropertiesElement.TypeMustBeEntity"), new Object[0]));
    }
  }

  public IEntityType getIncludeFromType() throws ClassNotFoundException, ClassCastException {
    String includeFromTypeString = getAttributeValue(INCLUDE_FROM_TYPE);
    // An absent attribute is reported as an unresolvable type, so callers and validation handle it
    // the same way as an unknown name.
    if (includeFromTypeString == null) {
      throw new ClassNotFoundException("Couldn't locate include from type for null.");
    }
    // The cast throws ClassCastException for a type that is not an IEntityType; the type is looked
    // up again on every call and nothing is cached.
    return (IEntityType) TypeSystem.getByRelativeName(includeFromTypeString);
  }

  public List<PropertyDisplayElement> getPropertyDisplays() {
    return getChildList(PROPERTY_DISPLAYS);
  }

  public List<ExcludedPropertyElement> getExcludedProperties() {
    return getChildList(EXCLUDED_PROPERTIES);
  }

  @Override
  public IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent, Map<IType, IKeyedNodeGenerator> addNodeGenerators, Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                              Map<IType, IPropertyNodeGenerator> propNodeGenerators, Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {

    PropertyNodeGenerator propertyNodeGenerator = createPropertyNodeGenerator(parent);

    // Keyed by the resolved entity type, so a second element with the same includefromtype
    // replaces the earlier generator through Map.put.
    propNodeGenerators.put(getIncludeFromType(), propertyNodeGenerator);
    
    // Contributes no keyed generator of its own; its only output is the map entry above.
    return null;
  }

  private PropertyNodeGenerator createPropertyNodeGenerator(IKeyedNodeGenerator parent) throws Exception {
    // The generator carries this element's sort order, the parent generator passed in, and the
    // supplier chosen by the concrete subclass.
    PropertyNodeGenerator nodeGenerator = new PropertyNodeGenerator(getSortOrder(), parent, getParentEntitySupplierForGeneratorCreation());

    // Overrides are applied in document order, and all of them before any exclusion.
    for (PropertyDisplayElement display : getPropertyDisplays()) {
      nodeGenerator.overrideDisplay(display.getPropertyInfo(), display.getLabel(), display.getValue(), display.getSortOrder());
    }

    for (ExcludedPropertyElement excludedProperty : getExcludedProperties()) {
      nodeGenerator.excludeProperty(excludedProperty.getPropertyInfo());
    }
    
    return nodeGenerator;
  }

  protected abstract IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception;
}
