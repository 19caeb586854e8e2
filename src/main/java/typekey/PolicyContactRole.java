/*
 * Defines the type keys of the type list named "PolicyContactRole": a set of fixed constants, each
 * built from a code string, plus static lookups that reach the list through TYPE. Each instance
 * owns a TypeKeyImplManager, and most instance queries are forwarded to the implementation object
 * that manager returns. The static block hands other code a friend accessor, which is the only way
 * outside this class to create instances, read their internal implementation or reset it. Java
 * serialization writes a proxy in place of an instance and refuses to read an instance back
 * directly.
 */
package typekey;

import com.elnovio._generated.typekey.PolicyContactRoleInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class PolicyContactRole implements TypeKey {

  /**
   * Static initializers run in textual order, so these 21 constants are built before TYPE is
   * assigned and before the friend accessor is registered in the static block below.
   */
  public static final PolicyContactRole TC_BAPOLICYCONTACTROLE = new PolicyContactRole("BAPolicyContactRole");

  public static final PolicyContactRole TC_BOPPOLICYCONTACTROLE = new PolicyContactRole("BOPPolicyContactRole");

  public static final PolicyContactRole TC_CPPOLICYCONTACTROLE = new PolicyContactRole("CPPolicyContactRole");

  public static final PolicyContactRole TC_GLPOLICYCONTACTROLE = new PolicyContactRole("GLPolicyContactRole");

  public static final PolicyContactRole TC_IMPOLICYCONTACTROLE = new PolicyContactRole("IMPolicyContactRole");

  public static final PolicyContactRole TC_PAPOLICYCONTACTROLE = new PolicyContactRole("PAPolicyContactRole");

  public static final PolicyContactRole TC_PLCYNONPRINAMEDINSURED = new PolicyContactRole("PlcyNonPriNamedInsured");

  public static final PolicyContactRole TC_POLICYADDLINSURED = new PolicyContactRole("PolicyAddlInsured");

  public static final PolicyContactRole TC_POLICYADDLINTEREST = new PolicyContactRole("PolicyAddlInterest");

  public static final PolicyContactRole TC_POLICYADDLNAMEDINSURED = new PolicyContactRole("PolicyAddlNamedInsured");

  public static final PolicyContactRole TC_POLICYBILLINGCONTACT = new PolicyContactRole("PolicyBillingContact");

  public static final PolicyContactRole TC_POLICYCONTACTROLE = new PolicyContactRole("PolicyContactRole");

  public static final PolicyContactRole TC_POLICYDRIVER = new PolicyContactRole("PolicyDriver");

  public static final PolicyContactRole TC_POLICYLABORCLIENT = new PolicyContactRole("PolicyLaborClient");

  public static final PolicyContactRole TC_POLICYLABORCONTRACTOR = new PolicyContactRole("PolicyLaborContractor");

  public static final PolicyContactRole TC_POLICYNAMEDINSURED = new PolicyContactRole("PolicyNamedInsured");

  public static final PolicyContactRole TC_POLICYOWNEROFFICER = new PolicyContactRole("PolicyOwnerOfficer");

  public static final PolicyContactRole TC_POLICYPRINAMEDINSURED = new PolicyContactRole("PolicyPriNamedInsured");

  public static final PolicyContactRole TC_POLICYSECNAMEDINSURED = new PolicyContactRole("PolicySecNamedInsured");

  public static final PolicyContactRole TC_WCLABORCONTACT = new PolicyContactRole("WCLaborContact");

  public static final PolicyContactRole TC_WCPOLICYCONTACTROLE = new PolicyContactRole("WCPolicyContactRole");

  /**
   * The PolicyContactRole type list reference.
   */
  public static final TypeListTypeReference<PolicyContactRole> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PolicyContactRole");

  /**
   * Holds this key's code and supplies its implementation through getTypeKeyImpl; resetTypeKeyImpl
   * is reached only through the accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The constructor is private, so the accessor registered here gives code outside this class
    // its way to create keys and reach their internals.
    PolicyContactRoleInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PolicyContactRole>() {

      @Override
      public PolicyContactRole newInstance(String code) {
        // Creates a new object on every call and never returns a constant, so
        // newInstance("PolicyDriver") is a different object from TC_POLICYDRIVER.
        return new PolicyContactRole(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(PolicyContactRole typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(PolicyContactRole typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

    });
  }

  private PolicyContactRole(String code) {
    // Each instance gets its own manager, bound to this object and to its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // The ordering is decided entirely by the implementation object, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  /**
   * Returns this object.
   */
  @Deprecated
  public PolicyContactRole get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   */
  public static PolicyContactRole get(String code) {
    // Does the same as getTypeKey(code). The cast assumes the type list holds only
    // PolicyContactRole keys; any other type would throw ClassCastException.
    return (PolicyContactRole) TYPE.get().getTypeKey(code) ;
  }

  public static List<PolicyContactRole> getAllTypeKeys() {
    // Passes true, so retired keys are included; the result is the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true) ;
  }

  /**
   * Returns categories this type key belongs to.
   */
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code straight from the manager and does not go through getTypeKeyImpl, unlike the
    // other instance getters.
    return _typeKeyImplManager.getCode();
  }

  /**
   * Returns description for this code.
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * Returns description for this code in specified locale.
   */
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * Returns display name for this code.
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * Returns display name for this code in specified locale.
   */
  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Returns the type key's entity type.
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // A deprecated alias; it returns exactly what getEntityType returns.
    return getEntityType();
  }

  /**
   * Returns the type key's entity type.
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * Returns typecode type list name.
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * Returns name for this code.
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * Returns the ordinal for this code.
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * Returns an order for this code in the given locale.
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Returns the type key for the given code.
   */
  public static PolicyContactRole getTypeKey(String code) {
    return (PolicyContactRole) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys, including retired ones.
   */
  @Deprecated
  public static PolicyContactRole[] getTypeKeys() {
    // Always includes retired keys. The list is copied into a typed array, and a zero-length array
    // is passed so that toArray allocates one of the right size.
    return TYPE.get().getTypeKeys(true).toArray(new PolicyContactRole[0]);
  }

  /**
   * Returns all type keys, optionally including retired ones.
   */
  public static List<PolicyContactRole> getTypeKeys(boolean includeRetired) {
    // Passing false leaves retired keys out of the list; passing true gives the same list as
    // getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * Returns unlocalized description for this code.
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * Returns unlocalized name for this code.
   */
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this object.
   */
  @Override
  public PolicyContactRole getValue() {
    // The key is its own value, as with the deprecated get().
    return this;
  }

  /**
   * Returns true if <code>this</code> is in, or inherits from, the given category.
   */
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * Returns whether this type key is internal.
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Any stream that holds a raw PolicyContactRole fails here, so instances can only be rebuilt
    // through the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, not the code, so the text depends on the implementation's naming;
    // use getCode wherever the stored code is needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes this proxy in place of the key, which keeps the manager and its
    // implementation out of the stream; this pairs with readObject above, which rejects a raw
    // instance.
    return new TypeKeySerializationProxy(this);
  }

}
