/*
 * Models a small type list of override sources with two declared values, each instance holding
 * just a code-bound TypeKeyImplManager. Accessors for names, descriptions, ordinal, priority, sort
 * order, categories and flags all forward to the implementation object from that manager, while
 * getCode reads the manager directly. Lookups and listings run through the type list behind TYPE.
 * A friend accessor set up in the static block exposes construction and implementation reset to
 * framework code, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.OverrideSourceCategoryInternalAccess;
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
public class OverrideSourceCategory implements TypeKey {

  /**
   * Built during class initialization before TYPE and the friend accessor exist, so the
   * constructor must stay free of any dependency on them.
   */
  public static final OverrideSourceCategory TC_AUTO = new OverrideSourceCategory("auto");
  public static final OverrideSourceCategory TC_USER = new OverrideSourceCategory("user");
  /**
   * The cast through Object is unchecked and compiles only because of that detour; the generic
   * argument is not checked at run time.
   */
  public static final TypeListTypeReference<OverrideSourceCategory> TYPE = (TypeListTypeReference<OverrideSourceCategory>) (Object) new TypeListIntrinsicTypeCache("OverrideSourceCategory");

  static {
    // Registered once when the class initializes; the anonymous class can use the private
    // constructor and field that other code cannot reach.
    OverrideSourceCategoryInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OverrideSourceCategory>() {
        public void clearCache(OverrideSourceCategory overrideSourceCategory) {
          overrideSourceCategory._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface(OverrideSourceCategory overrideSourceCategory) {
          return overrideSourceCategory._typeKeyImplManager.getTypeKeyImpl();
        }

        public OverrideSourceCategory newInstance(String code) {
          return new OverrideSourceCategory(code);
        }
    });
  }

  /**
   * Final, so clearCache resets the implementation held by this same manager rather than replacing
   * the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private OverrideSourceCategory(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  @Deprecated
  public OverrideSourceCategory get() {
    return this;
  }

  /**
   * Identical to getTypeKey; both cast the type list's result to this class.
   */
  public static OverrideSourceCategory get(String code) {
    return (OverrideSourceCategory) TYPE.get().getTypeKey(code);
  }

  public static List<OverrideSourceCategory> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Read from the manager without calling getTypeKeyImpl.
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

  public static OverrideSourceCategory getTypeKey(String code) {
    return (OverrideSourceCategory) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OverrideSourceCategory[] getTypeKeys() {
    // Includes retired keys; toArray allocates a right-sized array of this class from the empty
    // one passed in.
    return (OverrideSourceCategory[]) TYPE.get().getTypeKeys(true).toArray(new OverrideSourceCategory[0]);
  }

  public static List<OverrideSourceCategory> getTypeKeys(boolean includeRetired) {
    // With true the result includes retired keys; with false they are left out.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public OverrideSourceCategory getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey cat) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(cat);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Fails direct deserialization so that instances can come back only through the serialization
   * proxy.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Shows the display name from getDisplayName, not the code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * During Java serialization the returned proxy is written in place of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
