/*
 * Models the LengthOfLease type list in Java: each key object stores a TypeKeyImplManager built
 * from its code and answers most calls by fetching that manager's implementation, casting it to
 * TypeKeyInternal and delegating. No codes are declared as constants, so callers obtain keys
 * through the static lookups on TYPE or through the friend accessor, which can also clear a key's
 * cached implementation. Keys are serialized only as TypeKeySerializationProxy objects.
 */
package typekey;

import com.elnovio._generated.typekey.LengthOfLeaseInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Only code holding the accessor can create keys, since the constructor is private and no
 * constants exist.
 */
@gw.internal.gosu.parser.ExtendedType
public class LengthOfLease implements TypeKey {
  /**
   * Never reassigned; a reset through clearCache acts on the manager's contents, not on this
   * reference.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * The two-step cast through the raw type retypes the cache for LengthOfLease keys; every static
   * lookup calls get() on it.
   */
  public static final TypeListTypeReference<LengthOfLease> TYPE = (TypeListTypeReference<LengthOfLease>)(TypeListTypeReference) new TypeListIntrinsicTypeCache("LengthOfLease");
  
  static {
    // This class initializes the accessor only when LengthOfLease itself is initialized; its
    // newInstance is the outside path to the private constructor.
    LengthOfLeaseInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LengthOfLease>() {
      @Override
      public void clearCache(LengthOfLease typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      @Override
      public TypeKeyInternal getInternalInterface(LengthOfLease typeKey) {
        return (TypeKeyInternal) typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      @Override
      public LengthOfLease newInstance(String code) {
        return new LengthOfLease(code);
      }
    });
  }
  
  private LengthOfLease(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  /**
   * Order comes from the implementation, so sorting these keys follows TypeKeyInternal.compareTo.
   */
  @Override()
  public int compareTo(TypeKey arg0) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).compareTo(arg0);
  }
  
  @Deprecated()
  public LengthOfLease get() {
    return this;
  }
  
  public static LengthOfLease get(String code) {
    return ((LengthOfLease)LengthOfLease.TYPE.get().getTypeKey(code));
  }
  
  /**
   * Retired keys are included, the same as getTypeKeys(true).
   */
  public static List<LengthOfLease> getAllTypeKeys() {
    return LengthOfLease.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getCategories();
  }
  
  /**
   * Answered from the manager without getTypeKeyImpl, unlike the other delegating methods.
   */
  @Override()
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDescription();
  }
  
  public String getDescription(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDescription(locale);
  }
  
  @Override()
  public String getDisplayName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDisplayName();
  }
  
  /* (non-Javadoc)
   * @see gw.entity.TypeKey#getDisplayName(gw.i18n.ILocale)
   */
  @Override()
  public String getDisplayName(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDisplayName(locale);
  }
  
  public IEntityType getEntityType() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getEntityType();
  }
  
  @Override()
  public ITypeList getIntrinsicType() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getIntrinsicType();
  }
  
  /**Returns the name of the typelist*/
  public String getListName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getListName();
  }
  
  @Deprecated()
  public String getName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getName();
  }
  
  public int getOrdinal() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getOrdinal();
  }
  
  @Override()
  public int getPriority() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getPriority();
  }
  
  public int getSortOrder(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getSortOrder(locale);
  }
  
  public static LengthOfLease getTypeKey(String code) {
    return ((LengthOfLease)LengthOfLease.TYPE.get().getTypeKey(code));
  }
  
  /**@deprecated Use {@link #getTypeKeys(boolean)} instead */
  @Deprecated()
  public static LengthOfLease[] getTypeKeys() {
    // Always includes retired keys; the zero-length array just fixes the element type.
    return (LengthOfLease[]) LengthOfLease.TYPE.get().getTypeKeys(true).toArray(new LengthOfLease[0]);
  }
  
  /**Returns the typekeys, with retired ones only if includeRetired is true*/
  public static List<LengthOfLease> getTypeKeys(boolean includeRetired) {
    return (List<LengthOfLease>) LengthOfLease.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getUnlocalizedName();
  }
  
  /**
   * Returns the key itself, as the deprecated get() does.
   */
  @Override()
  public LengthOfLease getValue() {
    return this;
  }
  
  public boolean hasCategory(TypeKey categoryToCheck) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).isInternal();
  }
  
  /**Returns true, if this type key is retired*/
  @Override()
  public boolean isRetired() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).isRetired();
  }
  
  /**
   * Any attempt to read a LengthOfLease directly from an object stream fails here; only the proxy
   * path restores keys.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override()
  public String toString() {
    // The display name, not the code, becomes the string form.
    return this.getDisplayName();
  }
  
  /**
   * Serialization writes this proxy in place of the key, the counterpart to readObject.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
  
}
