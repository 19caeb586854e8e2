/*
 * Defines the ContrEquipPartCov typelist as key objects built from code strings, with one declared
 * constant. Each key owns a TypeKeyImplManager; getCode reads from the manager and most other
 * instance methods ask it for the current implementation and forward the call. TYPE answers static
 * lookups by code and list requests, while the friend accessor registered in the static block lets
 * framework code create keys and reset or fetch their implementation. Writing a key to a stream
 * substitutes a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ContrEquipPartCovInternalAccess;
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
 * Contractor's equipment coverage
 */
@ExtendedType
public class ContrEquipPartCov implements TypeKey {
  /**
   * Created in the constructor from this key's code and never reassigned.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Only declared key; like the list name, its code is ContrEquipPartCov.
   */
  public static final ContrEquipPartCov TC_CONTREQUIPPARTCOV = new ContrEquipPartCov("ContrEquipPartCov");

  /**
   * Every static lookup and listing method below calls TYPE.get() first.
   */
  public static final TypeListTypeReference<ContrEquipPartCov> TYPE = new TypeListIntrinsicTypeCache<ContrEquipPartCov>("ContrEquipPartCov");

  static {
      ContrEquipPartCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContrEquipPartCov>() {
          public void clearCache(ContrEquipPartCov typeKey) {
              // Resets the manager's implementation; this class calls resetTypeKeyImpl nowhere
              // else.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(ContrEquipPartCov typeKey) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          public ContrEquipPartCov newInstance(String code) {
              // The private constructor is reachable from outside only through this callback.
              return new ContrEquipPartCov(code);
          }
      });
  }

  private ContrEquipPartCov(String code) {
    super();
    this._typeKeyImplManager =
        TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    // Sorting follows the implementation's compareTo; this class only forwards the argument.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  @Deprecated
  public ContrEquipPartCov get() { return this; }
   /**
    * Identical to getTypeKey(String): both resolve the code through TYPE.get().
    */
   public static ContrEquipPartCov get(String code) { return TYPE.get().getTypeKey(code); }
   public static List<ContrEquipPartCov> getAllTypeKeys() {
     // True is the same flag the deprecated getTypeKeys() passes, so both list the same keys.
     return TYPE.get().getTypeKeys( true);
   }
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() { // name
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * Returns whatever getEntityType returns, with no extra lookup.
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() { // typelist name
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() { // name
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

  public static ContrEquipPartCov getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Copies the getTypeKeys(true) list into a new array of exact length via toArray.
   */
  @Deprecated
  public static ContrEquipPartCov[] getTypeKeys() {return TYPE.get().getTypeKeys(true).toArray(new ContrEquipPartCov[0]);}

  /**
   * Forwards the flag unchanged to the TYPE list.
   */
  public static List<ContrEquipPartCov> getTypeKeys(boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ContrEquipPartCov getValue() { return this; }

  public boolean hasCategory(TypeKey categoryToCheck){
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Throwing here blocks direct deserialization, so keys return from a stream only via the proxy
   * from writeReplace.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
  }

  /**
   * Shows the display name, not the code, wherever the key is printed.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization calls this and writes the proxy in the key's place.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
