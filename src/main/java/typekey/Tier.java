/*
 * Represents one key of the Tier typelist by wrapping its code in a TypeKeyImplManager. Most
 * instance getters forward to the implementation object the manager supplies, and getCode reads
 * the manager directly. Static lookups resolve TYPE, the reference to the list named "Tier". The
 * static block registers a friend accessor that creates instances, exposes their internal
 * interface and resets it. Serialization goes through a proxy in both directions.
 */
package typekey;

import com.elnovio._generated.typekey.TierInternalAccess;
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
public class Tier implements TypeKey {
  public static final TypeListTypeReference<Tier> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("Tier");

  static {
    // Registered once when the class initializes; newInstance is how code outside the class
    // obtains a Tier for a code, as the constructor is private.
    TierInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Tier>() {
      // clearCache resets only the implementation held by this key's manager.
      public void clearCache(Tier typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      public TypeKeyInternal getInternalInterface(Tier typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public Tier newInstance(String code) {
        return new Tier(code);
      }
    });
  }
  
  /**
   * Final and assigned once in the constructor; every delegating getter reaches the key's data
   * through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private Tier(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  /**
   * Comparison is left wholly to the implementation object.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  @Deprecated
  public Tier get() {
    return this;
  }
  
  /**
   * Identical to getTypeKey(String): resolves TYPE and looks the code up in that typelist.
   */
  public static Tier get(String code) {
    return TYPE.get().getTypeKey(code);
  }
  
  /**
   * The true argument means retired keys are included.
   */
  public static List<Tier> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  public String getCode() {
    // Read from the manager itself rather than from the implementation object.
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  public String getDisplayName(ILocale locale) {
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
  
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }
  
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }
  
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static Tier getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static Tier[] getTypeKeys() {
    // Builds an array from the list that includes retired keys, matching getAllTypeKeys.
    return TYPE.get().getTypeKeys(true).toArray(new Tier[]{});
  }
  
  public static List<Tier> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  /**
   * Returns the key itself, as get() does.
   */
  public Tier getValue() {
    return this;
  }
  
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  // Instances are only deserialized through the serialization proxy.
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  public String toString() {
    // Shows the display name, not the code.
    return getDisplayName();
  }
  
  // Serialize as a proxy so the key resolves to the shared instance on read.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
