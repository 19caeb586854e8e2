/*
 * Gives the AreaLeased typelist a Java key class that declares no TC_ constants, so callers get
 * keys only by looking them up by code or by listing them through the shared TYPE reference. Each
 * instance holds one TypeKeyImplManager and forwards its getters to the implementation that
 * manager resolves. The constructor is private, so keys are created through the friend accessor
 * set up in the static block. Instances serialize as a TypeKeySerializationProxy and cannot be
 * read back directly.
 */
package typekey;

import com.elnovio._generated.typekey.AreaLeasedInternalAccess;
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
public class AreaLeased implements gw.entity.TypeKey
{
  /**
   * Assigned in the constructor from the code passed in and never replaced. clearCache resets what
   * the manager holds rather than swapping in a new manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  public static final gw.pl.persistence.type.TypeListTypeReference<AreaLeased> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AreaLeased");

  private AreaLeased(String code) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // With no constants declared, newInstance here is the only shown path that constructs
    // AreaLeased keys.
    AreaLeasedInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AreaLeased>()
    {
      public AreaLeased newInstance( String code) {
        return new AreaLeased(code);
      }

      public void clearCache(AreaLeased key) {
          // Resets only the passed key's manager; other keys keep theirs.
          key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(AreaLeased key)  {
          return key._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  @Override
  public int compareTo(gw.entity.TypeKey arg0) {
      // The result comes wholly from the resolved implementation, which receives arg0 unchanged.
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public AreaLeased get() {
      return this;
  }

  public static AreaLeased get(String code) {
       return (AreaLeased) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AreaLeased> getAllTypeKeys() {
      // Passing true keeps retired keys, so this matches getTypeKeys(true).
      return AreaLeased.TYPE.get().getTypeKeys(true);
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

  public static AreaLeased getTypeKey(String code) {
      return (AreaLeased) AreaLeased.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static AreaLeased[] getTypeKeys() {
      final java.util.List<AreaLeased> list = AreaLeased.TYPE.get().getTypeKeys(true);
      // Copies the list, retired keys included, into an array of the same size, so later writes to
      // the array do not touch the list.
      return list.toArray(new AreaLeased[list.size()]);
  }

  public static java.util.List<AreaLeased> getTypeKeys(boolean includeRetired) {
      return AreaLeased.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AreaLeased getValue() {
      // Returns the key itself, like the deprecated get().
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
      // The message points to the proxy path that writeReplace uses. Reading a raw instance always
      // fails here.
      throw new InvalidObjectException( "Proxy required" );
  }

  public String toString() {
      // Uses the display name from the no-argument call, so the text is whatever the
      // implementation returns without a locale.
      return this.getDisplayName();
  }

  private Object writeReplace() {
      // Java serialization calls this on write, so a stream carries the proxy built from this key
      // instead of the key.
      return new TypeKeySerializationProxy(this);
  }

}
