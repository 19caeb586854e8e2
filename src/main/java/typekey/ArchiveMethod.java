/*
 * Wraps one code of the ArchiveMethod typelist in a small Java object whose only state is a
 * TypeKeyImplManager. Nearly every instance getter forwards to the implementation that this
 * manager returns from getTypeKeyImpl. Static lookups go through the shared TYPE reference and
 * cast their results back to ArchiveMethod. Outside code can reach the private constructor only
 * through the friend accessor that the static block registers, and that accessor can also reset or
 * expose a key's resolved implementation. Serialization writes a TypeKeySerializationProxy in
 * place of each instance and rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.ArchiveMethodInternalAccess;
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
public class ArchiveMethod implements gw.entity.TypeKey
{
  /**
   * Set once in the constructor. Every instance method except getCode, get and getValue gets its
   * data through this manager's getTypeKeyImpl.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Java runs static initializers in the order written, so both constants are built before TYPE is
   * assigned and before the static block registers the friend accessor.
   */
  public static final ArchiveMethod TC_PURGE = new ArchiveMethod("Purge");
  public static final ArchiveMethod TC_STANDARD = new ArchiveMethod("Standard");

  /**
   * This is a raw cast, so the compiler does not check that the cache really yields ArchiveMethod
   * keys. Each static lookup calls TYPE.get() again rather than keeping the result.
   */
  public static final gw.pl.persistence.type.TypeListTypeReference<ArchiveMethod> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ArchiveMethod");

  private ArchiveMethod(String code) {
      _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Lets the generated access class build keys through the private constructor, and clear or
    // read a key's resolved implementation.
    ArchiveMethodInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ArchiveMethod>()
    {
      public ArchiveMethod newInstance( String code) {
        return new ArchiveMethod(code);
      }

      public void clearCache(ArchiveMethod key) {
          key._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(ArchiveMethod key)  {
          return key._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

  @Override
  public int compareTo(gw.entity.TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ArchiveMethod get() {
      return this;
  }

  public static ArchiveMethod get(String code) {
       // The cast throws ClassCastException if the typelist hands back a key of another class.
       // getTypeKey below does the same lookup.
       return (ArchiveMethod) TYPE.get().getTypeKey(code);
  }

  public static java.util.List<ArchiveMethod> getAllTypeKeys() {
      return ArchiveMethod.TYPE.get().getTypeKeys(true);
  }

  public gw.entity.TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
      // Reads the code from the manager directly, not from the resolved implementation that the
      // other getters use.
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

  public static ArchiveMethod getTypeKey(String code) {
      return (ArchiveMethod) ArchiveMethod.TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ArchiveMethod[] getTypeKeys() {
      final java.util.List<ArchiveMethod> list = ArchiveMethod.TYPE.get().getTypeKeys(true);
      return list.toArray(new ArchiveMethod[list.size()]);
  }

  public static java.util.List<ArchiveMethod> getTypeKeys(boolean includeRetired) {
      return ArchiveMethod.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ArchiveMethod getValue() {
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
      // A normal write stores the proxy from writeReplace, so an instance of this class itself
      // that reaches a stream is refused here.
      throw new InvalidObjectException( "Proxy required" );
  }

  public String toString() {
      // Shows the display name, not the code.
      return this.getDisplayName();
  }

  private Object writeReplace() {
      return new TypeKeySerializationProxy(this);
  }

}
