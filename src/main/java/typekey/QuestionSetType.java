/*
 * Provides QuestionSetType keys whose behaviour lives in a per-instance TypeKeyImplManager. Four
 * constants are built from their code strings, and nearly every instance method fetches
 * getTypeKeyImpl() from that manager and forwards the call. Static lookups by code, or of the
 * whole list, go through TYPE.get() rather than the constants. The static block gives
 * QuestionSetTypeInternalAccess.FRIEND_ACCESSOR a callback into the private constructor and into
 * the manager's reset and impl access. Serialization swaps each instance for a
 * TypeKeySerializationProxy and refuses to read the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.QuestionSetTypeInternalAccess;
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
@SuppressWarnings({"UnusedDeclaration"})
public class QuestionSetType implements TypeKey {

  // Static fields initialize in textual order, so these four constants build their managers before
  // TYPE is assigned and before the static block registers the friend accessor.
  public static final QuestionSetType TC_LOCATION = new QuestionSetType("location");
  public static final QuestionSetType TC_OFFERING = new QuestionSetType("offering");
  public static final QuestionSetType TC_PREQUAL = new QuestionSetType("prequal");
  public static final QuestionSetType TC_SUPPLEMENTAL = new QuestionSetType("supplemental");

  // Every static lookup below calls TYPE.get() afresh on each use; nothing here caches its result.
  public static final TypeListTypeReference<QuestionSetType> TYPE
      = (TypeListTypeReference) new TypeListIntrinsicTypeCache("QuestionSetType");

  static {
    // Lets FRIEND_ACCESSOR create instances for any code through the private constructor, so keys
    // with codes other than the four constants can be made outside this class.
    QuestionSetTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<QuestionSetType>() {
      @Override
      public QuestionSetType newInstance(String code) {
        return new QuestionSetType(code);
      }

      // The only call to resetTypeKeyImpl in this class; getCode reads from the manager directly
      // and so does not pass through the impl being reset.
      @Override
      public void clearCache(QuestionSetType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(QuestionSetType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  // Final and assigned once in the constructor; it supplies both the code and the impl that the
  // delegating methods use.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Private, so within this class only the constants and newInstance construct keys.
  private QuestionSetType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  // Ordering is decided by the impl, not by the code string or by the order the constants are
  // declared.
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public QuestionSetType get() {
    return this;
  }

  // Same lookup as getTypeKey(String); the type list alone decides what an unknown or null code
  // yields.
  public static QuestionSetType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Equivalent to getTypeKeys(true), so retired keys are included.
  public static List<QuestionSetType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // The one getter that skips getTypeKeyImpl and asks the manager for the code.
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

  public static QuestionSetType getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Copies the full list, retired keys included, into a new array; passing a zero-length array
  // lets toArray size the result to the list.
  @Deprecated
  public static QuestionSetType[] getTypeKeys() {
    return TYPE.get().getTypeKeys(true).toArray(new QuestionSetType[0]);
  }

  public static List<QuestionSetType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public QuestionSetType getValue() {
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

  // Reading this class directly from an object stream always fails, so instances can only come
  // back through the proxy that writeReplace writes.
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  // Gives the localized display name, not the code, so pass getCode() rather than toString() to
  // get(String).
  @Override
  public String toString() {
    return getDisplayName();
  }

  // When serialized, the proxy is written in place of this object, which is why readObject can
  // refuse every direct read.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

}
