/*
 * Defines the typed key class for the DeductibleCauseofLoss type list. It declares no code
 * constants, so every key comes through the friend accessor or through a lookup on the list. Each
 * key holds its code in a TypeKeyImplManager, and the instance getters forward to the
 * implementation object it returns. Static lookups go through TYPE and cast back to this class.
 * Serialization is routed through a proxy, and direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.DeductibleCauseofLossInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class DeductibleCauseofLoss implements TypeKey {


  /**
   * Reference to the list named DeductibleCauseofLoss; the raw cast types it to this class, and
   * each static lookup starts with its get().
   */
  public static final TypeListTypeReference<DeductibleCauseofLoss> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DeductibleCauseofLoss");
  /**
   * Final and set in the constructor; all instance state lives here, including the code.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

   static {DeductibleCauseofLossInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DeductibleCauseofLoss>() {
      // Lets generated code reset the manager's implementation; any getter that calls
      // getTypeKeyImpl afterwards sees whatever the manager then returns.
      public void clearCache(DeductibleCauseofLoss typeKey) {typeKey._typeKeyImplManager.resetTypeKeyImpl();}

      public TypeKeyInternal getInternalInterface(DeductibleCauseofLoss typeKey) {return typeKey._typeKeyImplManager.getTypeKeyImpl();}

      // Within this class, this is the only place the private constructor is called, so generated
      // code creates every key.
      public DeductibleCauseofLoss newInstance(String code) {return new DeductibleCauseofLoss(code);}
    });
  }

  /**
   * Passes the key under construction and its code to the manager.
   */
  private DeductibleCauseofLoss(java.lang.String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DeductibleCauseofLoss get() {
    return this;
  }

  public static DeductibleCauseofLoss get(java.lang.String code) {
    // Identical to getTypeKey(code); a key of another class from the list would make the cast
    // throw ClassCastException.
    return (DeductibleCauseofLoss) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<DeductibleCauseofLoss> getAllTypeKeys() {
    // Retired keys are included because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public java.lang.String getCode() {
    // The only getter that asks the manager directly rather than its implementation object.
    return _typeKeyImplManager.getCode();
  }

  public java.lang.String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public java.lang.String getDescription(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public java.lang.String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public java.lang.String getDisplayName(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public java.lang.String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public java.lang.String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static DeductibleCauseofLoss getTypeKey(java.lang.String code) {
    return (DeductibleCauseofLoss) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static DeductibleCauseofLoss[] getTypeKeys() {
    // Copies the list with retired keys into an array; new DeductibleCauseofLoss[0] fixes the
    // array type and lets toArray size it.
    return (DeductibleCauseofLoss[]) TYPE.get().getTypeKeys(true).toArray(new DeductibleCauseofLoss[0]);
  }

  public static java.util.List<DeductibleCauseofLoss> getTypeKeys(boolean includeRetired) {
    // The flag is passed straight to the list, so false drops retired keys and true keeps them.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public java.lang.String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public java.lang.String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public DeductibleCauseofLoss getValue() {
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

  private void readObject(java.io.ObjectInputStream in) throws java.io.InvalidObjectException {
    // Always throws, so a key cannot be read back without the serialization proxy.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public java.lang.String toString() {
    // Output is the display name rather than the code.
    return getDisplayName();
  }

  private java.lang.Object writeReplace() {
    // Substitutes a TypeKeySerializationProxy for this key when it is serialized, matching
    // readObject's refusal of direct input.
    return new TypeKeySerializationProxy(this);
  }
}
