/*
 * Defines the ContrEquipPartCond typelist as key objects, declaring a single constant whose code
 * matches the list name. Each key wraps a TypeKeyImplManager created from its code, and nearly all
 * instance methods forward to the implementation that manager returns. TYPE performs code lookups
 * and list retrieval, the static block registers a friend accessor for framework code, and
 * serialization is routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ContrEquipPartCondInternalAccess;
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
 * Contractor's Equipment classified on the condition of its parts
  */
@ExtendedType
public class ContrEquipPartCond implements TypeKey {
  /**
   * Holds the only per-key state; since it is final, a key stays bound to the manager made for its
   * code.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The only declared constant; its code is the same string as the typelist name given to TYPE
   * below.
   */
  public static final ContrEquipPartCond TC_CONTREQUIPPARTCOND = new ContrEquipPartCond("ContrEquipPartCond");

  public static final TypeListTypeReference<ContrEquipPartCond> TYPE = new TypeListIntrinsicTypeCache<ContrEquipPartCond>("ContrEquipPartCond");

  static {
      // Runs after the constant and TYPE are initialized, registering callbacks that reach this
      // class's private members.
      ContrEquipPartCondInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContrEquipPartCond>() {
          public void clearCache(ContrEquipPartCond typeKey) {
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(ContrEquipPartCond typeKey) {
              // Exposes the implementation object that nearly all public getters here forward to.
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          public ContrEquipPartCond newInstance(String code) {
              // Codes other than the one constant can only be turned into keys through this
              // callback.
              return new ContrEquipPartCond(code);
          }
      });
  }

  private ContrEquipPartCond(String code) {
    super();
    this._typeKeyImplManager =
        TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The result comes from the implementation's compareTo, with no checks in this class.
   */
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  @Deprecated
  public ContrEquipPartCond get() { return this; }
   /**
    * Same code lookup as getTypeKey(String) below.
    */
   public static ContrEquipPartCond get(String code) { return TYPE.get().getTypeKey(code); }
   public static List<ContrEquipPartCond> getAllTypeKeys() {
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
   * Returns exactly what getEntityType returns, adding nothing.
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

  public static ContrEquipPartCond getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Builds an array from the same list getAllTypeKeys returns; toArray with a zero-length array
   * creates one of exact size.
   */
  @Deprecated
  public static ContrEquipPartCond[] getTypeKeys() {return TYPE.get().getTypeKeys(true).toArray(new ContrEquipPartCond[0]);}

  /**
   * The flag is passed through unchanged; getAllTypeKeys and the deprecated overload both use
   * true.
   */
  public static List<ContrEquipPartCond> getTypeKeys(boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ContrEquipPartCond getValue() { return this; }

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
   * Rejecting direct reads means a stream must carry the proxy produced by writeReplace to restore
   * a key.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
  }

  /**
   * A key prints as its display name, not its code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes this proxy instead of the key itself.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
