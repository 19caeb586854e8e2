/*
 * Wraps the codes of the BARatedOrderType type list as Java objects, each answering its queries
 * through a TypeKeyImplManager built from its code. No constants are declared, so the private
 * constructor is reached only through newInstance on the friend accessor that the static block
 * registers after TYPE is set. Static lookups read the list through TYPE, instance getters go
 * through the manager, and serialization substitutes a proxy for the key.
 */
package typekey;

import com.elnovio._generated.typekey.BARatedOrderTypeInternalAccess;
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
 * Typekey for BA rated order types.
 */
@ExtendedType
public class BARatedOrderType implements TypeKey
{
  /**
   * Every static lookup below starts from TYPE.get(), so the list is reached through this
   * reference rather than held in a field.
   */
  public static final TypeListTypeReference<BARatedOrderType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BARatedOrderType");

  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Registered once, when the class is initialized; clearCache, getInternalInterface and
    // newInstance each use private members that only code nested in this class can see.
    BARatedOrderTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BARatedOrderType>() {
      public void clearCache(BARatedOrderType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(BARatedOrderType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      public BARatedOrderType newInstance(String code) {
        return new BARatedOrderType(code);
      }
    });
  }

  private BARatedOrderType( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering comes entirely from the implementation object; this class adds no rule of its own.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use getValue instead
   */
  @Deprecated
  public BARatedOrderType get() {
    return this;
  }

  public static BARatedOrderType get(String code) {
    return (BARatedOrderType) TYPE.get().getTypeKey(code);
  }

  public static List<BARatedOrderType> getAllTypeKeys() {
    // Retired keys are included, giving the same list as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Taken from the manager itself, without fetching the implementation object that the other
   * getters use.
   */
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

  public static BARatedOrderType getTypeKey(String code) {
    return (BARatedOrderType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BARatedOrderType[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new BARatedOrderType[0]);
  }

  public static List<BARatedOrderType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this key by way of the deprecated get().
   */
  public BARatedOrderType getValue()
  {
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

  /**
   * Reading a key directly from a Java object stream always fails here; a stream must carry the
   * proxy made by writeReplace instead.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Prints the display name from the implementation, not the code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes this proxy in the key's place, so the manager field does not enter
   * the stream.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
