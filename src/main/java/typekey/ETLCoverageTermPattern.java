/*
 * Stands for codes of the ETLCoverageTermPattern typelist, six of which are predeclared as
 * constants, and answers each query by forwarding to the object its TypeKeyImplManager returns
 * from getTypeKeyImpl(). Static lookups by code skip instances and ask the typelist obtained from
 * TYPE.get(), so they are not limited to the six constants. The static block registers a friend
 * accessor that lets code elsewhere reset an instance's implementation, reach it directly, or
 * build new instances. Writing an instance substitutes a proxy, and reading this class's own data
 * is refused.
 */
package typekey;

import com.elnovio._generated.typekey.ETLCoverageTermPatternInternalAccess;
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
public class ETLCoverageTermPattern implements TypeKey {
  /**
   * Each of the six constants is built with its own code string, and this one's code equals the
   * typelist name given to TYPE. Static fields and the static block run in textual order, so all
   * six exist before TYPE is assigned and before the accessor is registered.
   */
  public static final ETLCoverageTermPattern TC_ETLCOVERAGETERMPATTERN = new ETLCoverageTermPattern("ETLCoverageTermPattern");
  public static final ETLCoverageTermPattern TC_ETLDIRECTCOVTERMPATTERN = new ETLCoverageTermPattern("ETLDirectCovTermPattern");
  public static final ETLCoverageTermPattern TC_ETLGENERICCOVTERMPATTERN = new ETLCoverageTermPattern("ETLGenericCovTermPattern");
  public static final ETLCoverageTermPattern TC_ETLOPTIONCOVTERMPATTERN = new ETLCoverageTermPattern("ETLOptionCovTermPattern");
  public static final ETLCoverageTermPattern TC_ETLPACKAGECOVTERMPATTERN = new ETLCoverageTermPattern("ETLPackageCovTermPattern");
  public static final ETLCoverageTermPattern TC_ETLTYPEKEYCOVTERMPATTERN = new ETLCoverageTermPattern("ETLTypekeyCovTermPattern");
  public static final TypeListTypeReference<ETLCoverageTermPattern> TYPE = (TypeListTypeReference<ETLCoverageTermPattern>) new TypeListIntrinsicTypeCache("ETLCoverageTermPattern");

  static {
    // clearCache calls resetTypeKeyImpl, getInternalInterface hands out the object every public
    // accessor forwards to, and newInstance gives code outside this class access to the private
    // constructor.
    ETLCoverageTermPatternInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<ETLCoverageTermPattern>() {
          @Override
          public void clearCache( ETLCoverageTermPattern typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface( ETLCoverageTermPattern typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public ETLCoverageTermPattern newInstance( String code) {
            return new ETLCoverageTermPattern(code);
          }});
  }
  /**
   * Final and set only in the constructor, so each instance keeps one manager for its whole life.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private ETLCoverageTermPattern( String value) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, value);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Order comes wholly from the implementation object; nothing in this class compares codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * Returns the same typecode
   *
   * @deprecated use this (terse syntax!)
   */
  @Deprecated
  public ETLCoverageTermPattern get() {
    return this;
  }

  public static ETLCoverageTermPattern get( String code) {
    // Same lookup as getTypeKey(String); the cast is checked at run time, so a key of another
    // class would raise ClassCastException.
    return (ETLCoverageTermPattern) TYPE.get().getTypeKey(code);
  }

  public static List<ETLCoverageTermPattern> getAllTypeKeys() {
    // Passing true keeps retired codes in the result, so this can return more keys than
    // getTypeKeys(false).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // The only instance accessor here that reads from the manager itself instead of from
    // getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * @deprecated Use getEntityType()
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return this.getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ETLCoverageTermPattern getTypeKey( String typeCode) {
    return (ETLCoverageTermPattern) TYPE.get().getTypeKey(typeCode);
  }

  /**
   * @deprecated Use getAllTypeKeys()
   */
  @Deprecated
  public static ETLCoverageTermPattern[] getTypeKeys() {
    // Built from getAllTypeKeys, so retired codes are in the array; the zero-length array only
    // tells toArray which element type to allocate.
    return getAllTypeKeys().toArray(new ETLCoverageTermPattern[0]);
  }

  public static List<ETLCoverageTermPattern> getTypeKeys( boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns the same typecode
   */
  @Override
  public ETLCoverageTermPattern getValue() {
    return this;
  }

  public boolean hasCategory( TypeKey older) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(older);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private Object writeReplace() {
    // Java serialization calls this and writes a TypeKeySerializationProxy in place of this
    // object, so none of its fields are written.
    return new TypeKeySerializationProxy(this);
  }

  private void readObject( ObjectInputStream stream) throws InvalidObjectException {
    // Runs only if a stream carries this class's own data instead of the proxy; throwing rejects
    // that stream.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name, not the code, so concatenation and logging show display text; call
    // getCode when the code itself is needed.
    return getDisplayName();
  }

}
