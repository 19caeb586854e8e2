/*
 * Models the entries of one type list as objects. Each instance wraps a TypeKeyImplManager built
 * from itself and its code, and its instance methods, apart from getCode, get and getValue, read
 * through the manager's current implementation. Two constants are built when the class loads, and
 * TYPE gives static lookup by code and listing of all keys. The static block hands a friend
 * accessor to the internal access class so other code can create, inspect and reset instances.
 * Serialized instances travel as a proxy object, never as their own fields.
 */
package typekey;

import com.elnovio._generated.typekey.CoverageAvailabilityTypeInternalAccess;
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

@ExtendedType
@SuppressWarnings("unused")
public class CoverageAvailabilityType implements TypeKey {

  /**
   * Static initializers run in textual order, so both constants are constructed before the static
   * block below registers the friend accessor.
   */
  public final static CoverageAvailabilityType TC_AVAILABLE = new CoverageAvailabilityType("available");

  public final static CoverageAvailabilityType TC_UNAVAILABLE = new CoverageAvailabilityType("unavailable");

  /**
   * Shared lookup handle for the whole list, named by the list's string; every static lookup and
   * listing method goes through TYPE.get().
   */
  public final static TypeListTypeReference<CoverageAvailabilityType> TYPE = (TypeListTypeReference<CoverageAvailabilityType>) new TypeListIntrinsicTypeCache<CoverageAvailabilityType>("CoverageAvailabilityType");

  /**
   * Set once per instance. It holds the code, and the implementation it hands back can be reset
   * through the friend accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers three hooks with the internal access class: build an instance from a code, fetch
    // an instance's implementation, and reset it.
    CoverageAvailabilityTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoverageAvailabilityType>()
    {
      @Override
      public void clearCache(CoverageAvailabilityType typeKey)
      {
        // No method keeps its own copy of the implementation, so after this reset the next
        // delegating call sees whatever getTypeKeyImpl() then returns.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(CoverageAvailabilityType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CoverageAvailabilityType newInstance(String code)
      {
        // The constructor is private, so outside the constants this hook is how other code obtains
        // new instances.
        return new CoverageAvailabilityType(code);
      }
    });
  }

  public static CoverageAvailabilityType getTypeKey(String code)
  {
    // Same lookup as get(String); both ask the cached type list for the key with this code.
    return TYPE.get().getTypeKey(code);
  }

  private CoverageAvailabilityType(String code)
  {
    // Passes this so the manager is bound to its owner; the code itself is kept only inside the
    // manager.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Ordering is decided by the implementation against the other key, not by comparing codes
    // here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public CoverageAvailabilityType get(){
    return this;
  }

  public static CoverageAvailabilityType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<CoverageAvailabilityType> getAllTypeKeys() {
    // Passes true, so retired keys are included; getTypeKeys(false) leaves them out.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Read straight from the manager without fetching the implementation, unlike the other
    // instance getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  @Deprecated
  public static CoverageAvailabilityType[] getTypeKeys() {
    // Same list as getAllTypeKeys copied into an array; the zero-length argument only sets the
    // element type, and toArray allocates an array of the right size.
    return TYPE.get().getTypeKeys(true).toArray(new CoverageAvailabilityType[0]);
  }

  public static java.util.List<CoverageAvailabilityType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CoverageAvailabilityType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Rejects direct deserialization, so an instance can only be restored through the proxy that
    // writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Prints the display name rather than the code, so string concatenation and logs show display
    // text.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // When the object is serialized, Java writes this proxy in its place, so the manager field
    // never enters the stream.
    return new TypeKeySerializationProxy(this);
  }
}
