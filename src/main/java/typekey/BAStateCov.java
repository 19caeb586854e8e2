/*
 * Gives Java code typed access to the BAStateCov type list, with two constants and a
 * TypeKeyImplManager per key that answers its queries. Static fields and the static block run in
 * textual order, so both constants are built before TYPE is set and before the friend accessor is
 * registered with BAStateCovInternalAccess. Lookups by code and list queries go through TYPE,
 * per-key getters go through the manager, and serialization swaps the key for a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BAStateCovInternalAccess;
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
 * Typekey for BA state coverages.
 */
@ExtendedType
public class BAStateCov implements TypeKey
{
  /**
   * Built by the private constructor from the code strings shown; any other key has to come from
   * the accessor's newInstance.
   */
  public static final BAStateCov TC_BAHIREDSPECPERILCOV = new BAStateCov( "BAHiredSpecPerilCov" );
  public static final BAStateCov TC_BASTATECOV = new BAStateCov( "BAStateCov" );

  public static final TypeListTypeReference<BAStateCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BAStateCov");

  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Nested here so it may read the private _typeKeyImplManager and call the private constructor
    // on behalf of code holding the accessor.
    BAStateCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAStateCov>() {
      public void clearCache(BAStateCov typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(BAStateCov typeKey) {
        // Exposes the implementation object that the public getters below delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      public BAStateCov newInstance(String code) {
        return new BAStateCov(code);
      }
    });
  }

  private BAStateCov( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Compares by delegating to the implementation object, so the ordering rule lives there and not
   * in this class.
   */
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use getValue instead
   */
  @Deprecated
  public BAStateCov get() {
    return this;
  }

  public static BAStateCov get(String code) {
    return (BAStateCov) TYPE.get().getTypeKey(code);
  }

  public static List<BAStateCov> getAllTypeKeys() {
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
    // Forwards to getEntityType, so both always return the same value.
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

  /**
   * Looks the code up in the list from TYPE and casts the result to this class, exactly as
   * get(String) does.
   */
  public static BAStateCov getTypeKey(String code) {
    return (BAStateCov) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAStateCov[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new BAStateCov[0]);
  }

  public static List<BAStateCov> getTypeKeys(boolean includeRetired) {
    // Passes the flag through unchanged; the no-argument form and getAllTypeKeys both pass true.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAStateCov getValue()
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

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Throwing here stops a key from being read straight from a stream; it can be restored only
    // through the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Uses the default display name from the implementation rather than the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in the key's place, leaving the manager out of the
    // stream.
    return new TypeKeySerializationProxy(this);
  }
}
