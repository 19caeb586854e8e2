/*
 * Models one code of the LossHistoryType type list, with three codes held as public constants.
 * Each instance keeps a TypeKeyImplManager built from its code, and most methods send their query
 * to the implementation the manager returns. The friend accessor registered in the static block
 * creates instances for other codes and resets a manager's implementation. Static lookups resolve
 * through TYPE. Serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.LossHistoryTypeInternalAccess;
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
public class LossHistoryType implements TypeKey {

  /**
   * Fixed instances for the codes "att", "man" and "nol". They are declared before TYPE and the
   * static block, so their constructors run before TYPE is assigned and before the friend accessor
   * is registered. Moving these declarations changes that order.
   */
  public final static LossHistoryType TC_ATT = new LossHistoryType("att");
  public final static LossHistoryType TC_MAN = new LossHistoryType("man");
  public final static LossHistoryType TC_NOL = new LossHistoryType("nol");

  /**
   * Typed reference to the "LossHistoryType" type list; static lookups call TYPE.get() each time.
   */
  public static final TypeListTypeReference<LossHistoryType> TYPE = (TypeListTypeReference<LossHistoryType>) new TypeListIntrinsicTypeCache("LossHistoryType");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Supplies the hooks for making an instance from a code, exposing its internal implementation,
    // and calling resetTypeKeyImpl on its manager.
    LossHistoryTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LossHistoryType>()
    {
      @Override
      public void clearCache(LossHistoryType tk) {
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LossHistoryType tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public LossHistoryType newInstance(String code) {
        return new LossHistoryType(code);
      }
    });
  }

  /**
   * The manager receives both this instance and the code. getCode reads the code back from the
   * manager, and every other getter uses getTypeKeyImpl.
   */
  private LossHistoryType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The implementation compares this key against the argument.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public LossHistoryType get() {
    return this;
  }

  /**
   * Performs the same lookup and cast as getTypeKey(String).
   */
  public static LossHistoryType get(String code) {
    return (LossHistoryType) TYPE.get().getTypeKey(code);
  }

  /**
   * Equivalent to getTypeKeys(true); retired codes are in the list.
   */
  public static List<LossHistoryType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static LossHistoryType getTypeKey(String code) {
    return (LossHistoryType) TYPE.get().getTypeKey(code);
  }
  
  /**
   * Copies the list, with retired codes, into an array typed by the zero-length LossHistoryType[]
   * argument, which is why the cast does not fail.
   */
  @Deprecated
  public static LossHistoryType[] getTypeKeys() {
    return (LossHistoryType[]) TYPE.get().getTypeKeys(true).toArray(new LossHistoryType[0]);
  }

  public static List<LossHistoryType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public LossHistoryType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Always throws InvalidObjectException. A stream holds the TypeKeySerializationProxy from
   * writeReplace, never this class.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Gives the display name, not the code.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

} // end of public class LossHistoryType
