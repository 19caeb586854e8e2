/*
 * Defines four fixed values, Estimated, Phone, Physical and Voluntary, each backed by a
 * TypeKeyImplManager created from the instance and its code string. Instance accessors ask that
 * manager for its current implementation object and return that object's answer, so labels,
 * ordering and retirement come from there and not from this class. Static methods look values up
 * through the TYPE reference. Java serialization goes through a replacement proxy, and the static
 * initializer registers hooks that let outside code build instances and clear their cached
 * implementation.
 */
package typekey;

import com.elnovio._generated.typekey.AuditMethodInternalAccess;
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

@ExtendedType
public class AuditMethod implements TypeKey {
  /**
   * These constants are created during class initialization, before the static block registers the
   * accessor, because static initializers run top to bottom.
   */
  public static final AuditMethod TC_ESTIMATED = new AuditMethod("Estimated");
  public static final AuditMethod TC_PHONE = new AuditMethod("Phone");
  public static final AuditMethod TC_PHYSICAL = new AuditMethod("Physical");
  public static final AuditMethod TC_VOLUNTARY = new AuditMethod("Voluntary");
  public static final TypeListTypeReference<AuditMethod> TYPE = new TypeListIntrinsicTypeCache("AuditMethod");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The constructor is private, so new values are created only here or through newInstance in the
   * registered accessor.
   */
  private AuditMethod(final String code) {
    _typeKeyImplManager =  TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(final TypeKey arg0) {
    // The comparison result comes from the implementation object, so the ordering is not
    // alphabetical by code unless that object makes it so.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated calling get() is not necessary
   */
  @Deprecated
  public AuditMethod get() {
    return this;
  }

  public static AuditMethod get(final String code) {
    // Same lookup as getTypeKey(String); both ask the type list behind TYPE for the instance
    // mapped to the code.
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AuditMethod> getAllTypeKeys() {
    // Includes retired values because it passes true.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // The only instance accessor that skips getTypeKeyImpl and reads the code straight from the
    // manager.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated use getDisplayName() instead.
   */
  @Deprecated
  public String getName() {
      return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
      return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return  _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static AuditMethod getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated using this will load all type keys, including retired ones
   */
  @Deprecated
  public static AuditMethod[] getTypeKeys() {
    // Loads the full list, retired values included, and copies it into an array whose size and
    // type toArray takes from the list and the empty array argument.
    return TYPE.get().getTypeKeys(true).toArray(new AuditMethod[0]);
  }

  public static java.util.List<AuditMethod> getTypeKeys(final boolean includeRetired) {
    // Passing false leaves retired values out of the list; passing true gives the same result as
    // getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AuditMethod getValue() {
   return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( final  java.io.ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization always fails here; the proxy from writeReplace is the supported path.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Printing a value shows its display name, not its code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this hook and writes the returned proxy in place of the instance.
    return new TypeKeySerializationProxy(this);
  }

  static {
    AuditMethodInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditMethod>()
    {
      public void clearCache(final AuditMethod typeKey) {
        // Resetting forces a new lookup of the implementation on the next accessor call.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(final AuditMethod typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public AuditMethod newInstance(final String code) {
        // Gives outside code a way to build instances despite the private constructor.
        return new AuditMethod(code);
      }
    });
  }
}
