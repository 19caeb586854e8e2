/*
 * Models the entries of the CoverageLookup type list as objects, with six constants built as the
 * class loads. Every instance holds a TypeKeyImplManager created from itself and its code; getCode
 * reads the manager directly, while most other instance methods fetch the manager's current
 * implementation on each call and delegate to it. A static block registers a friend accessor
 * through which internal code creates instances and clears or reads their implementation. TYPE
 * supports static lookup by code and listing, and serialization is forced through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.CoverageLookupInternalAccess;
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

@ExtendedType
@SuppressWarnings("unused")
public class CoverageLookup implements TypeKey {

  /**
   * The six constants are initialised in textual order, all before the static block runs, each
   * through the same private constructor.
   */
  public final static CoverageLookup TC_BACOVLOOKUP = new CoverageLookup("BACovLookup");

  public final static CoverageLookup TC_BAVEHICLECOVLOOKUP = new CoverageLookup("BAVehicleCovLookup");

  public final static CoverageLookup TC_COVERAGELOOKUP = new CoverageLookup("CoverageLookup");

  public final static CoverageLookup TC_CPBUILDINGCOVLOOKUP = new CoverageLookup("CPBuildingCovLookup");

  public final static CoverageLookup TC_HOPCOVERAGELOOKUP = new CoverageLookup("HOPCoverageLookup");

  public final static CoverageLookup TC_PAVEHICLECOVLOOKUP = new CoverageLookup("PAVehicleCovLookup");

  /**
   * Lookup handle for the list, created from the list name; the static get, getTypeKey and listing
   * methods all read from TYPE.get().
   */
  public final static TypeListTypeReference<CoverageLookup> TYPE = (TypeListTypeReference<CoverageLookup>) new TypeListIntrinsicTypeCache<CoverageLookup>("CoverageLookup");

  /**
   * Final and set once per instance; its implementation can be reset by clearCache without
   * creating a new manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Gives the internal access class three hooks: make an instance from a code, return an
    // instance's implementation, and reset it.
    CoverageLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoverageLookup>()
    {
      @Override
      public void clearCache(CoverageLookup typeKey)
      {
        // Because each delegating method fetches the implementation per call, a reset here is
        // picked up by the next call on the instance.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(CoverageLookup typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CoverageLookup newInstance(String code)
      {
        // Private constructor reached from outside only through this hook; the constants above
        // call it directly.
        return new CoverageLookup(code);
      }
    });
  }

  public static CoverageLookup getTypeKey(String code)
  {
    // Same lookup as get(String), resolving the code through the cached list.
    return TYPE.get().getTypeKey(code);
  }

  private CoverageLookup(String code)
  {
    // Passes this along with the code, so the manager knows its owning key.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Sort order comes from the implementation's comparison, not from the code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public CoverageLookup get(){
    // Deprecated; simply returns this, same as getValue.
    return this;
  }

  public static CoverageLookup get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<CoverageLookup> getAllTypeKeys() {
    // Includes retired keys since true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code from the manager itself, without fetching the implementation.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that always gives the same result as getEntityType.
    return getEntityType();
  }

  public IEntityType getEntityType()
  {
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
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  @Deprecated
  public static CoverageLookup[] getTypeKeys() {
    // Deprecated array version of getAllTypeKeys; the empty array only supplies the element type,
    // and toArray sizes the result.
    return TYPE.get().getTypeKeys(true).toArray(new CoverageLookup[0]);
  }

  public static java.util.List<CoverageLookup> getTypeKeys(boolean includeRetired) {
    // false drops retired keys, true keeps them.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CoverageLookup getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Any attempt to deserialize an instance directly throws, so it can only be restored via the
    // proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, so string concatenation shows display text, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy in place of the object, so the manager field is never
    // written.
    return new TypeKeySerializationProxy(this);
  }
}
