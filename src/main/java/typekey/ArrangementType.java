/*
 * Defines the ArrangementType typelist key with two predeclared constants, TC_FACULTATIVE and
 * TC_TREATY. It also offers lookups by code and listings, all of which go through the shared TYPE
 * reference. Each key stores only a TypeKeyImplManager, and it reads names, descriptions, ordering
 * and category checks from what getTypeKeyImpl returns on each call. The static block registers a
 * friend accessor so other code can create keys, or clear or fetch a key's cached implementation.
 * Serialization puts a TypeKeySerializationProxy in each key's place and refuses to read instances
 * back directly.
 */
package typekey;

import com.elnovio._generated.typekey.ArrangementTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

@ExtendedType
public class ArrangementType implements gw.entity.TypeKey
{
  /**
   * Final and private, so a key's link to its implementation can change only through the manager's
   * own reset, which is what clearCache calls.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Created at class initialization from fixed codes. They come ahead of TYPE and the static block
   * because Java runs static initializers in the order written.
   */
  public static final ArrangementType TC_FACULTATIVE = new ArrangementType("Facultative");
  public static final ArrangementType TC_TREATY = new ArrangementType("Treaty");

  /**
   * This is a raw cast, so a mismatch between the cached list and ArrangementType would show up
   * only as a ClassCastException in the static lookups.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<ArrangementType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ArrangementType");

  private ArrangementType(String code) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    ArrangementTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ArrangementType>()
    {
      public ArrangementType newInstance( String code) {
        // This is the only way outside code can call the private constructor.
        return new ArrangementType(code);
      }

      public void clearCache(ArrangementType key) {
          key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(ArrangementType key)  {
          return key._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  @Override
  public int compareTo(gw.entity.TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ArrangementType get() {
      return this;
  }

  public static ArrangementType get(String code) {
       // This is a second name for the same lookup as getTypeKey, so keep the two in step if
       // either changes.
       return (ArrangementType) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<ArrangementType> getAllTypeKeys() {
      return ArrangementType.TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
      // Unlike the neighbouring getters, this takes the code from the manager without calling
      // getTypeKeyImpl.
      return this._typeKeyImplManager.getCode();
  }

  public String getDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(gw.i18n.ILocale locale) {
      return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(gw.i18n.ILocale locale) {
      return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public gw.entity.IEntityType getEntityType() {
      return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public gw.entity.ITypeList getIntrinsicType() {
      return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
      return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
      return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(gw.i18n.ILocale locale) {
      return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ArrangementType getTypeKey(String code) {
      return (ArrangementType) ArrangementType.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ArrangementType[] getTypeKeys() {
      final java.util.List<ArrangementType> list = ArrangementType.TYPE.get().getTypeKeys(true);
      // An array sized to list.size() lets toArray fill it in place. Retired keys are included
      // because true is passed.
      return list.toArray(new ArrangementType[list.size()]);
  }

  public static java.util.List<ArrangementType> getTypeKeys(boolean includeRetired) {
      // Passes the flag straight through, while getAllTypeKeys and the array form both always pass
      // true.
      return ArrangementType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ArrangementType getValue() {
      return this;
  }

  public boolean hasCategory(gw.entity.TypeKey categoryToCheck) {
      return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
      return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
      return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

   /** No instances of this object may ever be read off the stream. */
  private void readObject( ObjectInputStream in )
      throws InvalidObjectException
  {
      // Works together with writeReplace: a stream written the normal way holds the proxy, so this
      // throws only when an ArrangementType itself is read.
      throw new InvalidObjectException( "Proxy required" );
  }

  public String toString() {
      // Gives the display name, so logs show that text rather than the code.
      return this.getDisplayName();
  }

  private Object writeReplace() {
      return new TypeKeySerializationProxy(this);
  }

}
