/*
 * Declares the three typelist values PIPOtherMed, PIPOtherMedandWork and PIPOtherWork as
 * constants. Each one is backed by a manager that holds its typecode and supplies an
 * implementation object, which answers the attribute queries. A friend accessor registered in the
 * static block lets other code create, inspect or reset instances. Static lookups resolve the
 * "CoordinatePIP" typelist through TYPE. This class has no getEntityIntrinsicType alias.
 */
package typekey;

import com.elnovio._generated.typekey.CoordinatePIPInternalAccess;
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
public class CoordinatePIP implements TypeKey {
  /**
   * The three constants are constructed in declaration order, all before TYPE is assigned and
   * before the friend accessor is registered.
   */
  public static final CoordinatePIP TC_PIPOTHERMED = new CoordinatePIP("PIPOtherMed");

  public static final CoordinatePIP TC_PIPOTHERMEDANDWORK = new CoordinatePIP("PIPOtherMedandWork");

  public static final CoordinatePIP TC_PIPOTHERWORK = new CoordinatePIP("PIPOtherWork");

  /**
   * The static lookups resolve this typed reference when they are called; the constants above do
   * not use it.
   */
  public static final TypeListTypeReference<CoordinatePIP> TYPE = (TypeListTypeReference<CoordinatePIP>) new TypeListIntrinsicTypeCache("CoordinatePIP");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The anonymous accessor closes over nothing, and each hook acts only on the instance or
    // typecode passed to it.
    CoordinatePIPInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CoordinatePIP>(){
      @Override
      public void clearCache(final CoordinatePIP typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final CoordinatePIP typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public CoordinatePIP newInstance(final String typecode) {
        // The private constructor is reachable from outside only through this hook, so any
        // typecode beyond the three constants is created here.
        return new CoordinatePIP(typecode);
      }
    }
    );
  }

  private CoordinatePIP(final String typecode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, typecode);
  }

  @Override
  public int compareTo(final TypeKey _internalOtherTypeCode) {
    // Works out the ordering through the implementation object and accepts any TypeKey as the
    // other operand.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(_internalOtherTypeCode);
  }

  @Deprecated
  public CoordinatePIP get() {
    return this;
  }

  public static CoordinatePIP get(final String code) {
    // Identical in effect to getTypeKey(String); both ask the typelist resolved from TYPE for the
    // given code.
    return CoordinatePIP.TYPE.get().getTypeKey(code);
  }

  public static List<CoordinatePIP> getAllTypeKeys() {
    // The true argument includes retired keys in the returned list.
    return CoordinatePIP.TYPE.get().getTypeKeys(true /* included retired typekeys */);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the typecode straight from the manager, the one value held without going through
    // getTypeKeyImpl.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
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

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static CoordinatePIP getTypeKey(final String typecode) {
    return CoordinatePIP.TYPE.get().getTypeKey(typecode);
  }

  /**
   * @deprecated Please use getAllTypeKeys() instead.
   */
  @Deprecated
  public static CoordinatePIP[] getTypeKeys() {
    // The same keys as getAllTypeKeys are copied into a new array; List.toArray sizes the array
    // itself, because the one passed in is empty.
    return CoordinatePIP.TYPE.get().getTypeKeys(true /* included retired typekeys */).toArray(new CoordinatePIP[]{});
  }

  public static List<CoordinatePIP> getTypeKeys(final boolean includeRetired) {
    return CoordinatePIP.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CoordinatePIP getValue() {
    // Returns the instance itself.
    return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(final ObjectInputStream ois) throws InvalidObjectException {
    // Rejects any stream that carries this class's own serialized form, so instances can be read
    // back only through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // The string form is the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // This private hook is called by Java serialization, which writes the returned proxy instead
    // of this object.
    return new TypeKeySerializationProxy(this);
  }
}
