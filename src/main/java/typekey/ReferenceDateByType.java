/*
 * Each instance is one key of a typelist named by a code string, and three keys are declared as
 * constants. Almost every instance method asks _typeKeyImplManager for the current TypeKeyInternal
 * and forwards to it, so display text, ordinal, priority, sort order and categories come from that
 * implementation. Static lookups resolve the typelist through TYPE. The accessor registered in the
 * static block lets other code create keys from a code, read their implementation, or reset the
 * manager. Serialization writes a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.ReferenceDateByTypeInternalAccess;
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
public class ReferenceDateByType implements TypeKey {
  /**
   * The three constants are created in text order during class initialization, before TYPE is
   * assigned and before the accessor is registered; the constructor relies on neither.
   */
  public static final ReferenceDateByType TC_APPLICABLEOBJECT = new ReferenceDateByType("ApplicableObject");
  public static final ReferenceDateByType TC_DEFINEDOBJECT = new ReferenceDateByType("DefinedObject");
  public static final ReferenceDateByType TC_POLICYTERM = new ReferenceDateByType("PolicyTerm");
  /**
   * Reference to the typelist named "ReferenceDateByType"; the raw cast lets the static methods
   * return this class's type.
   */
  public static final TypeListTypeReference<ReferenceDateByType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ReferenceDateByType");
  /**
   * Set once per instance; provides the code and the implementation behind every forwarding
   * method.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registered at class initialization; it is the way shown for making keys from a code, since
    // the constructor is private.
    ReferenceDateByTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ReferenceDateByType>()
    {
      @Override
      public void clearCache(ReferenceDateByType typeKey)
      {
        // Resets the manager's implementation so that forwarding calls afterwards use whatever the
        // manager then provides.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(ReferenceDateByType typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ReferenceDateByType newInstance(String code)
      {
        return new ReferenceDateByType(code);
      }
    });
  }

  private ReferenceDateByType(String code) {
    // Passing this ties the manager to exactly this key and code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey otherKey) {
    // Compares through the implementation, so the order is not simply alphabetical by code.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
  }

  @Deprecated
  public ReferenceDateByType get() {
    return this;
  }

  public static ReferenceDateByType get(String code) {
    // Fetches the key for a code from the typelist and casts it; no check here guards an unknown
    // code or a key of another class.
    return (ReferenceDateByType) TYPE.get().getTypeKey(code);
  }

  public static List<ReferenceDateByType> getAllTypeKeys() {
    // Includes retired keys because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Comes straight from the manager, the only accessor here that skips the implementation.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ReferenceDateByType getTypeKey(String code) {
    // Performs the same lookup as get(String).
    return (ReferenceDateByType) TYPE.get().getTypeKey(code);
  }


  @Deprecated
  public static ReferenceDateByType[] getTypeKeys() {
    // Copies every key, retired ones included, into a fresh array.
    return (ReferenceDateByType[]) TYPE.get().getTypeKeys(true).toArray(new ReferenceDateByType[0]);
  }

  public static List<ReferenceDateByType> getTypeKeys(boolean includeRetired)
  {
    // Passing false excludes retired keys from the list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ReferenceDateByType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy instead of the key.
    return new TypeKeySerializationProxy(this);
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Direct deserialization always throws, so only the proxy form can be read.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Prints the display name, not the code.
    return getDisplayName();
  }
}
