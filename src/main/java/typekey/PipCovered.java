package typekey;

import com.elnovio._generated.typekey.PipCoveredInternalAccess;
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

/**
 * Type key for the PipCovered type list. It declares no TC_ constants, so every instance comes
 * from newInstance in the friend accessor below, reached through lookups on TYPE.
 */
@ExtendedType
public class PipCovered implements TypeKey {

  /**
   * The PipCovered type list reference.
   */
  public static final TypeListTypeReference<PipCovered> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PipCovered");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers the only path outside this class that can create instances and reach their
    // internal implementation.
    PipCoveredInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<PipCovered>() {

      @Override
      public PipCovered newInstance(String code) {
        return new PipCovered(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(PipCovered typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(PipCovered typeKey) {
        // After the reset, later calls on this key obtain their implementation through
        // getTypeKeyImpl again.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

    });
  }

  /**
   * Private, so the friend accessor is the only way other code gets a new instance.
   */
  private PipCovered(String code) {
    // Passes this before the field is assigned, so newInstance must not call back into any method
    // that reads _typeKeyImplManager.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey other) {
    // The ordering is decided by the implementation object, not by this class.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  /**
   * Returns this object.
   */
  @Deprecated
  public PipCovered get() {
    return this;
  }

  /**
   * Returns the type key for the given code.
   */
  public static PipCovered get(String code) {
    return (PipCovered) TYPE.get().getTypeKey(code) ;
  }

  /**
   * Same result as getTypeKeys(true), so retired keys are included.
   */
  public static List<PipCovered> getAllTypeKeys() {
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
    // Reads the code from the manager itself rather than through getTypeKeyImpl.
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
  public static PipCovered getTypeKey(String code) {
    return (PipCovered) TYPE.get().getTypeKey(code);
  }

  /**
   * Returns all type keys, including retired ones.
   */
  @Deprecated
  public static PipCovered[] getTypeKeys() {
    // Copies into a new array on every call, so changing the array leaves the list unchanged.
    return TYPE.get().getTypeKeys(true).toArray(new PipCovered[0]);
  }

  /**
   * Returns all type keys, optionally including retired ones.
   */
  public static List<PipCovered> getTypeKeys(boolean includeRetired) {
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
  public PipCovered getValue() {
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
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name, not the code. Use getCode where the code string itself is needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the key's own fields.
    return new TypeKeySerializationProxy(this);
  }

}
