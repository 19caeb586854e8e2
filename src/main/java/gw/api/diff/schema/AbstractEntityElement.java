/*
 * Base for XML elements that describe one entity type in the diff tree. Its attributes name the
 * type, an optional label expression, and four show flags declared with a default of true that
 * choose which generators are built. Schema validation resolves the type and builds and verifies
 * the label expression, reporting failures as parse errors. addNodeGenerator builds an entity
 * generator for the element and, per the flags, registers add and remove generators under the
 * entity type. It registers default property and window generators only for the first element of
 * each type. Subclasses supply the parent entity supplier used by the generators they create.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.expression.EntityLabelExpression;
import gw.api.diff.expression.IParentEntitySupplier;
import gw.api.diff.expression.SelfParentEntitySupplier;
import gw.api.diff.node.generator.AddNodeGenerator;
import gw.api.diff.node.generator.EntityNodeGenerator;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.api.diff.node.generator.PropertyNodeGenerator;
import gw.api.diff.node.generator.RemoveNodeGenerator;
import gw.api.diff.node.generator.WindowNodeGenerator;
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

public abstract class AbstractEntityElement extends AbstractSortOrderElement {

  /**
   * getType resolves this by relative name through the type system, and the result must be an
   * entity type.
   */
  public static final XMLAttributeDeclaration<String> TYPE = XMLNodeMetadataBuilder.attribute("type", String.class).asSubType("nmtoken").required().withDescription("Type of the entity for this element.").build();
  public static final XMLAttributeDeclaration<Boolean> SHOW_ADDS = XMLNodeMetadataBuilder.attribute("showadds", Boolean.class).withDefault(Boolean.TRUE.toString()).withDescription("Whether or not to show adds for this element.").build();
  public static final XMLAttributeDeclaration<Boolean> SHOW_REMOVES = XMLNodeMetadataBuilder.attribute("showremoves", Boolean.class).withDefault(Boolean.TRUE.toString()).withDescription("Whether or not to show removes for this element.").build();
  public static final XMLAttributeDeclaration<Boolean> SHOW_CHANGES = XMLNodeMetadataBuilder.attribute("showchanges", Boolean.class).withDefault(Boolean.TRUE.toString()).withDescription("Whether or not to show changes for this element.  A default Properties will be added if and only if this attribute is \"true\".  Note that this attribute doesn't affect any explicitly defined child Properties.").build();
  public static final XMLAttributeDeclaration<Boolean> SHOW_WINDOWS = XMLNodeMetadataBuilder.attribute("showwindows", Boolean.class).withDefault(Boolean.TRUE.toString()).withDescription("Whether or not to show window changes for this element.").build();
  public static final XMLAttributeDeclaration<String> LABEL = XMLNodeMetadataBuilder.attribute("label", String.class).withDescription("A gosu expression that returns the text for the label column when displaying this entity in the difference tree.  This expression has access to a special symbol, ENTITY, of the same type as the type attribute.  If this attribute is null, the entity's DisplayName will be used instead.").build();
  public static final XMLChildListDeclaration<SubSectionElement> SUBSECTIONS = XMLNodeMetadataBuilder.childList("SubSection", SubSectionElement.class).withDescription("Array of SubSection elements.").build();
  public static final XMLChildListDeclaration<EntityElement> ENTITIES = XMLNodeMetadataBuilder.childList("Entity", EntityElement.class).withDescription("Array of Entity elements.").build();
  public static final XMLChildListDeclaration<PropertiesElement> PROPERTIES = XMLNodeMetadataBuilder.childList("Properties", PropertiesElement.class).withDescription("Array of Properties elements.").build();

  /**
   * Cached label expression, created on the first getLabel call when a label attribute is present;
   * it stays null without one.
   */
  private EntityLabelExpression _label;

  @Override
  protected void onValidateSchema(SchemaValidationResults results) {
    super.onValidateSchema(results);

    // Verify type.
    try {
      // getType is called only to see whether it throws: an unresolvable name raises
      // ClassNotFoundException, and a non-entity type fails the IEntityType cast with
      // ClassCastException.
      getType();
    } catch (ClassNotFoundException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.AbstractEntityElement.TypeMustBeValid")));
    } catch (ClassCastException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.AbstractEntityElement.TypeMustBeEntity")));
    }

    // Getting the label initializes and caches the label expression.
    try {
      // getLabel builds the expression against getType, so the type failures can surface again
      // here; only InvalidExpressionException adds a new error.
      getLabel();
    } catch (InvalidExpressionException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), e.getMessage()));
    } catch (ClassNotFoundException ignored) {
    } catch (ClassCastException ignored) {
      // Already reported by the type check above.
    }
  }

  public IEntityType getType() throws ClassNotFoundException, ClassCastException {
    String typeString = getAttributeValue(TYPE);
    // A missing type attribute is reported as ClassNotFoundException, so callers handle it the
    // same way as an unknown type name.
    if (typeString == null) {
      throw new ClassNotFoundException("Couldn't locate type for null.");
    }
    return (IEntityType) TypeSystem.getByRelativeName(typeString);
  }

  public boolean getShowAdds() {
    return Boolean.valueOf(getAttributeValue(SHOW_ADDS));
  }

  public boolean getShowRemoves() {
    return Boolean.valueOf(getAttributeValue(SHOW_REMOVES));
  }

  public boolean getShowChanges() {
    return Boolean.valueOf(getAttributeValue(SHOW_CHANGES));
  }

  public boolean getShowWindows() {
    return Boolean.valueOf(getAttributeValue(SHOW_WINDOWS));
  }

  public EntityLabelExpression getLabel() throws InvalidExpressionException, ClassNotFoundException {
    String expressionText = getAttributeValue(LABEL);
    if (expressionText == null) {
      return null;
    }
    // _label is assigned before verify runs, so if verify throws, the expression stays cached and
    // later calls return it without verifying again.
    if (_label == null) {
      _label = new EntityLabelExpression(expressionText, getType());
      _label.verify();
    }
    return _label;
  }

  public List<SubSectionElement> getSubSections() {
    return getChildList(SUBSECTIONS);
  }

  public List<EntityElement> getEntities() {
    return getChildList(ENTITIES);
  }

  public List<PropertiesElement> getProperties() {
    return getChildList(PROPERTIES);
  }

  @Override
  public IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent,
                                              Map<IType, IKeyedNodeGenerator> addNodeGenerators,
                                              Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                              Map<IType, IPropertyNodeGenerator> propNodeGenerators,
                                              Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    // The entity generator is built whatever the flags say, because the default property and
    // window generators hang off it and child elements use it as their parent.
    EntityNodeGenerator generator = createEntityNodeGenerator(parent);
    IEntityType type = getType();
    if (getShowAdds()) {
      // Add and remove generators take the element's parent, not the entity generator, so they sit
      // beside it; a later element of the same type overwrites the earlier entry.
      IKeyedNodeGenerator addGenerator = createAddNodeGenerator(parent);
      addNodeGenerators.put(type, addGenerator);
    }
    if (getShowRemoves()) {
      IKeyedNodeGenerator removeGenerator = createRemoveNodeGenerator(parent);
      removeNodeGenerators.put(type, removeGenerator);
    }
    // These defaults use sort order 0 and the self supplier, unlike the add and remove generators,
    // which use the element's sort order and the subclass supplier.
    if (getShowChanges()) {
      if (!propNodeGenerators.containsKey(type)) {
        // Add this default property generation node generator for the given parent entity only once.
        IPropertyNodeGenerator propNodeGenerator = new PropertyNodeGenerator(0, generator, SelfParentEntitySupplier.INSTANCE);
        propNodeGenerators.put(type, propNodeGenerator);
      }
    }
    if (getShowWindows()) {
      if (!windowNodeGenerators.containsKey(type)) {
        // Add this default window node generator for the given parent entity only once.
        IWindowNodeGenerator windowNodeGenerator = new WindowNodeGenerator(0, generator, SelfParentEntitySupplier.INSTANCE);
        windowNodeGenerators.put(type, windowNodeGenerator);
      }
    }
    return generator;
  }

  private IKeyedNodeGenerator createAddNodeGenerator(IKeyedNodeGenerator parent) throws Exception {
    // getLabel may return null, in which case the generator receives no label expression.
    return new AddNodeGenerator(getSortOrder(), getLabel(), parent, getParentEntitySupplierForGeneratorCreation());
  }

  private IKeyedNodeGenerator createRemoveNodeGenerator(IKeyedNodeGenerator parent) throws Exception {
    return new RemoveNodeGenerator(getSortOrder(), getLabel(), parent, getParentEntitySupplierForGeneratorCreation());
  }

  private EntityNodeGenerator createEntityNodeGenerator(IKeyedNodeGenerator parent) throws Exception {
    return new EntityNodeGenerator(getSortOrder(), getLabel(), parent, getParentEntitySupplierForGeneratorCreation());
  }

  /**
   * Subclasses decide which entity the generators treat as the parent; this is called once for
   * each generator the element creates.
   */
  protected abstract IParentEntitySupplier getParentEntitySupplierForGeneratorCreation() throws Exception;

}
