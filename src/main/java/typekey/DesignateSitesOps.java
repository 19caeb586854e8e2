/*
 * Models the DesignateSitesOps type list as objects that forward nearly all behavior to an
 * implementation object supplied by a per-instance TypeKeyImplManager. Two keys exist as
 * constants, for the codes "operation" and "site". Because the constructor is private, further
 * instances can be made only through newInstance on the friend accessor the static block
 * registers. Static lookups go through TYPE, toString returns the display name, and serialization
 * writes a proxy in each instance's place while refusing direct deserialization.
 */
package typekey;

import com.elnovio._generated.typekey.DesignateSitesOpsInternalAccess;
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
@SuppressWarnings("all")
public class DesignateSitesOps implements gw.entity.TypeKey {
  /**
   * Java runs static initializers in textual order. Both constants are therefore constructed while
   * TYPE is still null and before the static block registers the accessor.
   */
  public static final DesignateSitesOps TC_OPERATION = new DesignateSitesOps("operation");
  public static final DesignateSitesOps TC_SITE = new DesignateSitesOps("site");
  /**
   * Every static lookup below calls TYPE.get() afresh; the raw cast only adapts the cache object
   * to this typed field.
   */
  public static final TypeListTypeReference<DesignateSitesOps> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DesignateSitesOps");
  
  /**
   * Final and set once. No implementation object is cached in this class; each accessor asks the
   * manager anew, so a reset through clearCache affects later calls.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  static {
    DesignateSitesOpsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DesignateSitesOps>() {
        @Override
      public void clearCache(final DesignateSitesOps typeKey) {
          // Resets the manager of the key passed in; a null key throws NullPointerException.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }


        @Override
      public TypeKeyInternal getInternalInterface(final DesignateSitesOps typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
      public DesignateSitesOps newInstance(final String code) {
          // Builds a new object every time, so newInstance("site") yields an object distinct from
          // TC_SITE.
          return new DesignateSitesOps(code);
        }
      });
  }
  
  private DesignateSitesOps(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final gw.entity.TypeKey arg0) {
    // Delegates the ordering entirely; arg0 may be any TypeKey, not necessarily a
    // DesignateSitesOps.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public DesignateSitesOps get() {
    return this;
  }
  
  public static DesignateSitesOps get(final String code) {
    // Same as getTypeKey(String). The result is cast, so a key of another class would raise
    // ClassCastException.
    return (DesignateSitesOps)DesignateSitesOps.TYPE.get().getTypeKey(code);
  }
  
  public static List<DesignateSitesOps> getAllTypeKeys() {
    return DesignateSitesOps.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Unlike the other accessors, reads from the manager directly instead of going through
    // getTypeKeyImpl().
    return this._typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  @Override
  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  @Override
  public String getDisplayName(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  @Override
  public ITypeList getIntrinsicType() {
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
  
  @Override
  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static DesignateSitesOps getTypeKey(final String code) {
    return (DesignateSitesOps)DesignateSitesOps.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static DesignateSitesOps[] getTypeKeys() {
    // Includes retired keys. Passing a zero-length array makes toArray allocate an array of the
    // list's size.
    return (DesignateSitesOps[])(DesignateSitesOps.TYPE.get().getTypeKeys(true).toArray(new DesignateSitesOps[0]));
  }
  
  public static List<DesignateSitesOps> getTypeKeys(final boolean includeRetired) {
    // includeRetired passes straight through; getAllTypeKeys is this call with true.
    return DesignateSitesOps.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public DesignateSitesOps getValue() {
    return this;
  }
  
  public boolean hasCategory(final TypeKey categoryToCheck) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  @Override
  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  // Instances are only restored through the serialization proxy.
  private void readObject(final ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString() {
    // String concatenation and logging therefore show the display name rather than the code.
    return this.getDisplayName();
  }
  
  // Serializes the type key as a proxy.
  private Object writeReplace() {
    // Java serialization writes the returned proxy in place of this object, so this class's field
    // never reaches the stream.
    return new TypeKeySerializationProxy(this);
  }
}
