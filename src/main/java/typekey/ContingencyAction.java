/*
 * Defines the contingency action typelist as a fixed set of key objects, each built from a code
 * and backed by a TypeKeyImplManager. Static constants hold the known codes, TYPE resolves codes
 * to instances, and the static block gives framework code a friend accessor to create, inspect and
 * reset keys. Nearly every getter forwards to the manager's current implementation object, and
 * serialization goes through a proxy rather than the key's own fields.
 */
package typekey;

import com.elnovio._generated.typekey.ContingencyActionInternalAccess;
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
 * Type defines available actions for a contingency
 */
@ExtendedType
public class ContingencyAction implements TypeKey {
  /**
   * Set once in the constructor; getCode reads the code straight from it, while the other getters
   * go through getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Static initializers run in textual order, so these keys exist before TYPE is assigned and
   * before the static block registers the accessor.
   */
  public static final ContingencyAction TC_CANCELREMAINDEROFTERM = new ContingencyAction("CancelRemainderOfTerm");
  public static final ContingencyAction TC_CANCELRETROACTIVELY = new ContingencyAction("CancelRetroactively");
  public static final ContingencyAction TC_CANCELREWRITE = new ContingencyAction("CancelRewrite");
  public static final ContingencyAction TC_CHANGEREMAINDEROFTERM = new ContingencyAction("ChangeRemainderOfTerm");
  public static final ContingencyAction TC_CHANGERETROACTIVELY = new ContingencyAction("ChangeRetroactively");

  /**
   * Every static lookup here, get(String), getTypeKey, getAllTypeKeys and both getTypeKeys
   * overloads, starts with TYPE.get().
   */
  public static final TypeListTypeReference<ContingencyAction> TYPE = new TypeListIntrinsicTypeCache<ContingencyAction>("ContingencyAction");

  static {
      // Hands framework code outside this class a way to reach the private manager field and the
      // private constructor.
      ContingencyActionInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContingencyAction>() {
          public void clearCache(ContingencyAction typeKey) {
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(ContingencyAction typeKey) {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          // Apart from the constants above, this is the only caller of the private constructor, so
          // a key for any other code is created here.
          public ContingencyAction newInstance(String code) {
              return new ContingencyAction(code);
          }
      });
  }

  private ContingencyAction(String code) {
    super();
    this._typeKeyImplManager =
        TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided entirely by the implementation object; this class adds no rule of its own.
   */
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  @Deprecated
  public ContingencyAction get() { return this; }
   public static ContingencyAction get(String code) { return TYPE.get().getTypeKey(code); }
   public static List<ContingencyAction> getAllTypeKeys() {
     // Passes true, the same flag the deprecated getTypeKeys() uses, so both return the same keys.
     return TYPE.get().getTypeKeys( true);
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

  public String getDisplayName() { // name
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

  public String getListName() { // typelist name
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() { // name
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

  public static ContingencyAction getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Same list as getAllTypeKeys copied into an array; toArray with an empty array allocates one of
   * exact size and element type.
   */
  @Deprecated
  public static ContingencyAction[] getTypeKeys() {return TYPE.get().getTypeKeys(true).toArray(new ContingencyAction[0]);}

  public static List<ContingencyAction> getTypeKeys(boolean includeRetired) { return TYPE.get().getTypeKeys(includeRetired); }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ContingencyAction getValue() { return this; }

  public boolean hasCategory(TypeKey categoryToCheck){
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Direct deserialization of this class always fails, so keys can come back from a stream only
   * through the proxy written by writeReplace.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name, not the code, so string concatenation and logs show getDisplayName's
   * text.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes the returned proxy in place of this object, which is why readObject
   * can reject the class outright.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
