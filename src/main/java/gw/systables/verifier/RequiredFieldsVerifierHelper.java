package gw.systables.verifier;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Verify that entities have non-null and non-empty values for the required fields
 */
public class RequiredFieldsVerifierHelper implements IGosuClassObject {
  VerifierBase _verifier;
  String[] _fieldsToVerify;
  String[] _elementsToVerify;
  List<String> _requiredFKFields;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Verify that entities have non-null non-empty values for the required fields
   *
   * @param verifier            The containing object that is trying to verify the entity
   * @param fieldsToVerify      The fields that need to be non-empty and non-null
   */
  public RequiredFieldsVerifierHelper(VerifierBase verifier, String[] fieldsToVerify) {
    // A null element-name array means every child of the import root is checked, whatever its
    // name.
    this(verifier, fieldsToVerify, (String[]) null);
  }

  /**
   * Verify that entities have non-null non-empty values for the required fields
   *
   * @param verifier            The containing object that is trying to verify the entity
   * @param fieldsToVerify      The fields that need to be non-empty and non-null
   * @param elementsToVerify    Only verify elements that have an element name from this array.
   */
  public RequiredFieldsVerifierHelper( VerifierBase verifier,
             String[] fieldsToVerify,
             String[] elementsToVerify) {
    // With a null foreign key list, verifyRequiredFKFields returns at once and only the plain
    // fields are checked.
    this(verifier, (List<String>) null, fieldsToVerify, elementsToVerify);
  }

  /**
   * Verify that entities have non-null non-empty values for the required fields
   *
   * @param verifier            The containing object that is trying to verify the entity
   * @param fieldsToVerify      The fields that need to be non-empty and non-null
   * @param requiredFKFields    Required foreign key fields
   * @param elementsToVerify    Only verify elements that have an element name from this array.
   */
  public RequiredFieldsVerifierHelper( VerifierBase verifier,
             List<String> requiredFKFields,
             String[] fieldsToVerify,
             String[] elementsToVerify) {
    _verifier = verifier;
    _fieldsToVerify = fieldsToVerify;
    _elementsToVerify = elementsToVerify;
    _requiredFKFields = requiredFKFields;
  }

  /**
   * Verify that entities have non-null and non-empty values for the required fields.
   * Validation errors are added to the given results map.
   *
   * @param importNode - The root element of the import XML data
   * @param results - A map of Entity nodes to lists of messages describing validation errors found on those nodes.
   */
  public void verify(PLXMLNode importNode, Map<PLXMLNode, List<String>> results) {
   // Only direct children of the import root are treated as entities. Deeper nodes are never
   // checked.
   List entities = importNode == null ? null : importNode.getChildren();
    if (_elementsToVerify != null)   {
      // Keeps only children whose element name appears in _elementsToVerify. A null array skips
      // this filter, but an empty array drops every child.
      entities = CoreIterableEnhancement.where(entities, new ElementFilter());
    }
    CoreIterableEnhancement.each(entities, new EntityVerifyAction(results));
  }

  public class ElementFilter extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object o) {
      PLXMLNode element = (PLXMLNode) o;
      return CoreArrayEnhancement.contains(_elementsToVerify, element == null ? null : element.getElementName());
    }
  }

  public class EntityVerifyAction extends Procedure1 {
    private final Map<PLXMLNode, List<String>> results;

    static {
      GosuClassPathThing.init();
    }

    public EntityVerifyAction(Map<PLXMLNode, List<String>> results) {
      this.results = results;
    }

    @Override
    public final void invoke(Object o) {
      PLXMLNode entity = (PLXMLNode) o;
      // Both checks run on every entity and both append to the same map, so one entity can collect
      // errors from each.
      verifyRequiredField( entity, results);
      verifyRequiredFKFields( entity, results);
    }
  }
  
  /**
   * Entity extensions should override this method to modify or replace the list of required fields.
   */
  public String[] getRequiredFields() {
    return _fieldsToVerify;
  }

  /**
   * This is the heart of the verifier. This code checks that each required field is not null or empty string
   */
  void verifyRequiredField(PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    // Read through the overridable getter, not the field, so a subclass can change or replace the
    // list. A null list skips the check entirely.
    String[] requiredFields = getRequiredFields();
    if (requiredFields != null) {
      for (String field : requiredFields) {
        // retrieve the field from the entity as a child element
        PLXMLNode fieldNode = (PLXMLNode) entity.getChildElement(QName.valueOf(field));
        String value = (fieldNode == null) ? null : fieldNode.getText();
        
        // A missing child element and a present one with zero-length text are both reported the
        // same way.
        if (value == null || CoreStringEnhancement.getlength(value) == 0) {
          // Each missing field gives its own error, so an entity lacking two required fields gets
          // two messages.
          _verifier.addErrorToResults(DisplayKey.get("Java.ValidationError.SystemTables.NullOrEmptyField", field), entity, results);
        }
      }
    }
  }
  
  /**
   * Checks that each required foreign key field carries a public-id attribute
   */
  void verifyRequiredFKFields(PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    if (_requiredFKFields == null) {
      return;
    }

    // Each listed foreign key field is checked on its own against this one entity.
    CoreIterableEnhancement.each(_requiredFKFields, new ForeignKeyVerifyAction(results, entity));
   }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class ForeignKeyVerifyAction extends Procedure1 {
    private final Map<PLXMLNode, List<String>> results;
    private final PLXMLNode entity;

    static {
      GosuClassPathThing.init();
    }

    public ForeignKeyVerifyAction(Map<PLXMLNode, List<String>> results, PLXMLNode entity) {
      this.results = results;
      this.entity = entity;
    }

    @Override
    public final void invoke(Object o) {
      String field = (String) o;
      String fk;

      PLXMLNode fkNode = (PLXMLNode) entity.getChildElement(QName.valueOf(field));
      // A foreign key counts as present only if its child element has a public-id attribute. The
      // element's text is never examined.
      fk = fkNode == null ? null : (String) fkNode.getAttributes().get("public-id");
      if (fk == null) {
        // An absent element and an element without public-id give the same message.
        _verifier.addErrorToResults("Required foreign key "+ field + " is missing.", entity, results);
      }
    }
  }
}
