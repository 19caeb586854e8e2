/*
 * Maps the AsyncQuoteIssueType typelist to a Java key class with four predeclared constants, for
 * the DisplayableException, Error, Info and Warning codes. Static lookups by code and the listing
 * methods fetch the typelist through TYPE and cast the results to this class. Each instance
 * forwards its getters to the implementation resolved by its own TypeKeyImplManager. A friend
 * accessor registered in the static block is the outside route to the private constructor and to a
 * key's cached implementation. On serialization a TypeKeySerializationProxy replaces the key, and
 * direct reads are rejected.
 */
package typekey;

import com.elnovio._generated.typekey.AsyncQuoteIssueTypeInternalAccess;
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
public class AsyncQuoteIssueType implements gw.entity.TypeKey
{
  /**
   * One manager per key, created from the key and its code. No other field holds per-key data.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * All four constants are built, in the order written, before TYPE is assigned and before the
   * friend accessor is registered.
   */
  public static final AsyncQuoteIssueType TC_DISPLAYABLEEXCEPTION = new AsyncQuoteIssueType("DisplayableException");
  public static final AsyncQuoteIssueType TC_ERROR = new AsyncQuoteIssueType("Error");
  public static final AsyncQuoteIssueType TC_INFO = new AsyncQuoteIssueType("Info");
  public static final AsyncQuoteIssueType TC_WARNING = new AsyncQuoteIssueType("Warning");

  /**
   * Built from the typelist name. Each static lookup calls TYPE.get() rather than keeping the
   * result.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<AsyncQuoteIssueType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AsyncQuoteIssueType");

  private AsyncQuoteIssueType(String code) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // init receives an anonymous accessor whose three methods each act on the one key passed to
    // them.
    AsyncQuoteIssueTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AsyncQuoteIssueType>()
    {
      public AsyncQuoteIssueType newInstance( String code) {
        return new AsyncQuoteIssueType(code);
      }

      public void clearCache(AsyncQuoteIssueType key) {
          // Resets the cache held in this key's manager. getInternalInterface then reads from that
          // same manager.
          key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(AsyncQuoteIssueType key)  {
          return key._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  @Override
  public int compareTo(gw.entity.TypeKey arg0) {
      // Hands off the whole comparison, so the sort order among these keys is whatever the
      // implementation's compareTo returns.
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public AsyncQuoteIssueType get() {
      return this;
  }

  public static AsyncQuoteIssueType get(String code) {
       // Returns the typelist's key for the given code, cast to this class. A key of another class
       // would throw ClassCastException.
       return (AsyncQuoteIssueType) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AsyncQuoteIssueType> getAllTypeKeys() {
      return AsyncQuoteIssueType.TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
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

  public static AsyncQuoteIssueType getTypeKey(String code) {
      return (AsyncQuoteIssueType) AsyncQuoteIssueType.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static AsyncQuoteIssueType[] getTypeKeys() {
      final java.util.List<AsyncQuoteIssueType> list = AsyncQuoteIssueType.TYPE.get().getTypeKeys(true);
      // Builds a new array from the full list, retired keys included, because true is passed
      // above.
      return list.toArray(new AsyncQuoteIssueType[list.size()]);
  }

  public static java.util.List<AsyncQuoteIssueType> getTypeKeys(boolean includeRetired) {
      // The only listing method that lets the caller choose whether retired keys come back.
      return AsyncQuoteIssueType.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AsyncQuoteIssueType getValue() {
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
      // Always throws, because instances travel only as the proxy that writeReplace produces.
      throw new InvalidObjectException( "Proxy required" );
  }

  public String toString() {
      // The display name, not the code, is the text form.
      return this.getDisplayName();
  }

  private Object writeReplace() {
      // Java serialization calls this before writing, so the stream holds the proxy built from
      // this key.
      return new TypeKeySerializationProxy(this);
  }

}
