/*
 * Models a list of codes, with base and modification declared as constants, as objects that keep
 * only their code and take every other property from the implementation object supplied by
 * _typeKeyImplManager. Both constants exist from class load. Any further instance can only come
 * from the newInstance hook passed to FRIEND_ACCESSOR in the static block. Lookups by code and
 * list queries go through TYPE, and serialization writes a proxy and rejects a direct read.
 */
package typekey;

import com.elnovio._generated.typekey.ModificationInternalAccess;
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
public class Modification implements TypeKey {
  /**
   * Created before TYPE is assigned and before the static block runs, because static initializers
   * execute in textual order.
   */
  public static final Modification TC_BASE = new Modification("base");
  public static final Modification TC_MODIFICATION = new Modification("modification");
  public static final TypeListTypeReference<Modification> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("Modification");
  /**
   * Final and set once per instance; clearCache resets the implementation held by the manager but
   * never replaces the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private Modification(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    // The ordering is decided by the implementation object, not by comparing codes in this class.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Modification get() {
    return this;
  }

  public static Modification get(String code) {
    // Casts the type list's match for the code to Modification; getTypeKey(String) repeats this
    // exact lookup.
    return ((Modification) Modification.TYPE.get().getTypeKey(code));
  }

  public static List<Modification> getAllTypeKeys() {
    return Modification.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads from the manager, so TC_BASE.getCode() yields base without consulting getTypeKeyImpl.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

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

  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  static {
    // Registered once when the class initializes, after both constants and TYPE already hold
    // values.
    ModificationInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Modification>() {
      public void clearCache(Modification typekey) {
        typekey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(Modification typekey) {
        return typekey._typeKeyImplManager.getTypeKeyImpl();
      }

      public Modification newInstance(String code) {
        return new Modification(code);
      }
    });
  }

  public static Modification getTypeKey(String code) {
    return ((Modification) Modification.TYPE.get().getTypeKey(code));
  }

  @Deprecated
  public static Modification[] getTypeKeys() {
    // Copies all keys, retired ones too, into a new typed array sized by the list.
    return ((Modification[]) Modification.TYPE.get().getTypeKeys(true).toArray(new Modification[0]));
  }

  public static List<Modification> getTypeKeys(boolean includeRetired) {
    return Modification.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public Modification getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    // Any stream holding a bare Modification fails here; only the form written by writeReplace is
    // accepted.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // TC_MODIFICATION prints its display name, not the code modification.
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
