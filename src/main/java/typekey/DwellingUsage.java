/*
 * Models the values of the DwellingUsage type list as objects that hold only a TypeKeyImplManager
 * made from their code. Instance methods get the impl from the manager and delegate to it. Static
 * lookups resolve the list through TYPE and cast results to this class. A static block registers a
 * friend accessor so generated code can reset a key's impl, read it, or create keys. Serialization
 * goes through a TypeKeySerializationProxy, and reading the class directly is refused.
 */
package typekey;

import com.elnovio._generated.typekey.DwellingUsageInternalAccess;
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
public class DwellingUsage implements TypeKey {
    /**
     * Constructed during class initialization; for example TC_RENTAL has code "rental". They are
     * created ahead of the static block, because static initializers run in source order.
     */
    public static final DwellingUsage TC_PRIMARY = new DwellingUsage("primary");
    public static final DwellingUsage TC_RENTAL = new DwellingUsage("rental");
    public static final DwellingUsage TC_SEASONAL = new DwellingUsage("seasonal");
    public static final DwellingUsage TC_SECONDARY = new DwellingUsage("secondary");
    /**
     * Reference to the list named "DwellingUsage", resolved anew by TYPE.get() in each static
     * lookup.
     */
    public static final TypeListTypeReference<DwellingUsage> TYPE = (TypeListTypeReference<DwellingUsage>) new TypeListIntrinsicTypeCache("DwellingUsage");

    /**
     * Final and set once. The accessor's clearCache works through it rather than replacing it.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static
    {
      // Executes once when the class is initialized. From then on, generated code can reset or
      // fetch a key's impl and build keys despite the private constructor.
      DwellingUsageInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DwellingUsage>(){
        public void clearCache(DwellingUsage typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
        public TypeKeyInternal getInternalInterface(DwellingUsage typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        public DwellingUsage newInstance(String code) {
            return new DwellingUsage(code);
          }
        });
    }

    /**
     * Binds a fresh manager to this object and its code.
     */
    private DwellingUsage(String code) {
      this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public DwellingUsage get() {return this;}
    
    /**
     * Result of the list lookup, cast to DwellingUsage. A key of another class fails with
     * ClassCastException. getTypeKey(String) is identical.
     */
    public static DwellingUsage get(String code) {
      return (DwellingUsage) TYPE.get().getTypeKey(code);
    }
    
    public static List<DwellingUsage> getAllTypeKeys() {
      return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    /**
     * Reads the code straight from the manager, the one accessor here that skips getTypeKeyImpl.
     */
    public String getCode() {
      return this._typeKeyImplManager.getCode();
    }
    
    @SuppressWarnings("all")
    public String getDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
    }
    
    public String getDescription(ILocale locale) {
      return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }
    
    @SuppressWarnings("all")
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
    
    public static DwellingUsage getTypeKey(String code) {
      return (DwellingUsage) TYPE.get().getTypeKey(code);
    }
    
    /**
     * Includes retired keys by passing true. The zero-length array supplies the element type, and
     * toArray allocates a properly sized array of it, so the cast succeeds.
     */
    @Deprecated
    public static DwellingUsage[] getTypeKeys() {
      return (DwellingUsage[]) TYPE.get().getTypeKeys(true).toArray(new DwellingUsage[0]);
    }
    
    public static List<DwellingUsage> getTypeKeys(boolean includeRetired) {
      return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    /**
     * Returns the receiver itself, as the deprecated get() does.
     */
    @SuppressWarnings("all")
    public DwellingUsage getValue() {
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
    
    /**
     * Java serialization calls this when it finds the class's own form in a stream. Throwing means
     * only the proxy form is accepted.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
    } 
    
    /**
     * Shows the impl's display name, not the code.
     */
    public String toString() {return this.getDisplayName();}
    
    /**
     * Java serialization writes the returned proxy to the stream in this key's place.
     */
    private Object writeReplace() {
      return new TypeKeySerializationProxy((TypeKey) this);
    } 
}
