/*
 * Models a typekey type whose only declared constant is TC_RIRISK. Instance queries such as names,
 * descriptions, categories, ordinal and retirement are answered by the implementation held behind
 * a TypeKeyImplManager. Static queries by code or for the full list go through TYPE. Instances are
 * serialized as a proxy, and other code works with the private state through a friend accessor
 * registered in the static block.
 */
package typekey;

import com.elnovio._generated.typekey.RIRiskInternalAccess;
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
public class RIRisk implements TypeKey {

  public static final RIRisk TC_RIRISK = new RIRisk("RIRisk");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so keys come only from the constant or from the friend accessor's newInstance.
   */
  private RIRisk(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use RIRisk.TC_RIRISK directly in source code
   */
  public RIRisk get() {
    return this;
  }

  public static RIRisk get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true for includeRetired, the same call that the deprecated array form makes.
   */
  public static List<RIRisk> getAllTypeKeys() {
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
   * @deprecated Use getEntityType
   */
  public IEntityType getEntityIntrinsicType() {
    // Alias that returns exactly what getEntityType returns.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType() ;
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated
   */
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
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static RIRisk getTypeKey(String code) {
    // Looks the code up through TYPE, so it depends on what the type reference holds. It is
    // identical to get(String).
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use RIRisk.getAllTypeKeys() instead
   */
  public static RIRisk[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new RIRisk[0]);
  }

  public static List<RIRisk> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns this instance unchanged, as get() does.
   */
  public RIRisk getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck)  ;
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  /**
   * Java serialization calls this only when a stream contains this class's own form. Throwing here
   * means such a stream cannot rebuild an RIRisk directly.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Assigned after TC_RIRISK, so it is still null while that constant's constructor runs.
   */
  public static final TypeListTypeReference<RIRisk> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RIRisk");

  public String toString() {
    return this.getDisplayName();
  }

  static {
    RIRiskInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RIRisk>() {
      public void clearCache(RIRisk typeKey) {
        // Resets the manager's implementation. The pass-through methods request it on every call,
        // so later queries pick up the change.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(RIRisk typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public RIRisk newInstance(String code) {
        // Builds a key for any code string, which other code cannot do because the constructor is
        // private.
        return new RIRisk(code);
      }
    });
  }
}
