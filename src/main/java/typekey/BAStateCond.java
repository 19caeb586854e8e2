/*
 * Makes the BAStateCond type list usable from Java, with one constant and a per-key
 * TypeKeyImplManager that answers almost every query. Class initialization builds TC_BASTATECOND,
 * then TYPE, then runs the static block that hands a friend accessor to BAStateCondInternalAccess,
 * so the constant exists before the accessor does. Static methods look keys up through TYPE,
 * instance methods delegate to the manager, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BAStateCondInternalAccess;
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
 * Typekey for BA state conditions.
 */
@ExtendedType
public class BAStateCond implements TypeKey
{
  /**
   * The only constant, created from the code "BAStateCond"; further keys can be made through the
   * accessor's newInstance.
   */
  public static final BAStateCond TC_BASTATECOND = new BAStateCond( "BAStateCond" );

  public static final TypeListTypeReference<BAStateCond> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BAStateCond");

  /**
   * Final and assigned once from TypeKeyImplManager.newInstance, which receives this key and its
   * code.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    BAStateCondInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAStateCond>() {
      // Forwards to resetTypeKeyImpl on the given key's manager; getters called afterwards still
      // go through getTypeKeyImpl on that same manager.
      public void clearCache(BAStateCond typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(BAStateCond typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      public BAStateCond newInstance(String code) {
        return new BAStateCond(code);
      }
    });
  }

  private BAStateCond( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use getValue instead
   */
  @Deprecated
  public BAStateCond get() {
    return this;
  }

  /**
   * Same as getTypeKey: fetches the code from the list behind TYPE and casts the result to this
   * class.
   */
  public static BAStateCond get(String code) {
    return (BAStateCond) TYPE.get().getTypeKey(code);
  }

  public static List<BAStateCond> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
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

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * @deprecated use getEntityType instead
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // A plain forward, so it always gives what getEntityType gives.
    return getEntityType();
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

  public static BAStateCond getTypeKey(String code) {
    return (BAStateCond) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAStateCond[] getTypeKeys() {
    // Includes retired keys and copies them into an array that toArray sizes from the list.
    return TYPE.get().getTypeKeys(true).toArray(new BAStateCond[0]);
  }

  public static List<BAStateCond> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAStateCond getValue()
  {
    // Returns this key via the deprecated get(), which has no other logic.
    return get();
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal( )
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Direct deserialization of this class is refused with InvalidObjectException; a key must be
    // read back from the proxy that writeReplace puts in the stream.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Uses the display name, not the code, so text built from a key shows the implementation's
    // label.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this before writing and stores the proxy instead of the key and its
    // manager.
    return new TypeKeySerializationProxy(this);
  }
}
