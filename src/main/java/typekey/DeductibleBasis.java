/*
 * Defines the typed key class for the DeductibleBasis type list, with the codes perclm and perocc
 * exposed as constants. Each key stores its code in a TypeKeyImplManager. Nearly every instance
 * getter forwards to the implementation object that manager returns, so names, descriptions,
 * ordering, categories and retirement come from there. Static lookups resolve the list through
 * TYPE and cast the result back to this class. A static block gives generated code a friend
 * accessor for creating keys, reaching their implementation and resetting it. Serialization goes
 * through a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.DeductibleBasisInternalAccess;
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
public class DeductibleBasis implements TypeKey {


  /**
   * Static fields initialise in textual order, so both constants are built before TYPE is assigned
   * and before the static block registers the friend accessor.
   */
  public static final DeductibleBasis TC_PERCLM = new DeductibleBasis("perclm");
  public static final DeductibleBasis TC_PEROCC = new DeductibleBasis("perocc");
  /**
   * Every static lookup calls get() on this reference to the list named DeductibleBasis; the raw
   * cast is what lets it carry this class as its type argument.
   */
  public static final TypeListTypeReference<DeductibleBasis> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DeductibleBasis");
  /**
   * Assigned once in the constructor; it keeps the code and supplies the implementation object
   * behind the instance getters.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

   static {DeductibleBasisInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DeductibleBasis>() {
      // Exposes the manager's reset to generated code; the getters below all go through
      // getTypeKeyImpl, so they are the calls a reset can affect.
      public void clearCache(DeductibleBasis typeKey) {typeKey._typeKeyImplManager.resetTypeKeyImpl();}

      public TypeKeyInternal getInternalInterface(DeductibleBasis typeKey) {return typeKey._typeKeyImplManager.getTypeKeyImpl();}

      // Because the constructor is private, this is how generated code builds keys for codes other
      // than the two constants.
      public DeductibleBasis newInstance(String code) {return new DeductibleBasis(code);}
    });
  }

  /**
   * The manager receives this key before construction has finished, together with its code.
   */
  private DeductibleBasis(java.lang.String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DeductibleBasis get() {
    return this;
  }

  public static DeductibleBasis get(java.lang.String code) {
    // Same lookup as getTypeKey(code); the cast throws ClassCastException if the list hands back a
    // key of another class.
    return (DeductibleBasis) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<DeductibleBasis> getAllTypeKeys() {
    // Passing true keeps retired keys in the result; getTypeKeys(false) leaves them out.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public java.lang.String getCode() {
    // Reads the code from the manager itself, not from the implementation object the other getters
    // use.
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

  public static DeductibleBasis getTypeKey(java.lang.String code) {
    return (DeductibleBasis) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static DeductibleBasis[] getTypeKeys() {
    // Same list as getAllTypeKeys, retired keys included, copied into an array; the zero-length
    // argument makes toArray allocate one of the right size and type.
    return (DeductibleBasis[]) TYPE.get().getTypeKeys(true).toArray(new DeductibleBasis[0]);
  }

  public static java.util.List<DeductibleBasis> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public java.lang.String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public java.lang.String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public DeductibleBasis getValue() {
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
    // Refuses direct deserialization, so a key can only be rebuilt from the proxy that
    // writeReplace writes.
    throw new java.io.InvalidObjectException("Proxy required");
  }

  public java.lang.String toString() {
    // Returns the display name, not the code; callers needing the stored value should use getCode.
    return getDisplayName();
  }

  private java.lang.Object writeReplace() {
    // Serialization writes a TypeKeySerializationProxy built from this key in its place, which
    // pairs with readObject refusing direct input.
    return new TypeKeySerializationProxy(this);
  }
}
