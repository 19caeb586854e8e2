/*
 * Models the values of the DwellingOccupancyType type list, each instance wrapping a
 * TypeKeyImplManager created from its code. Instance queries such as names, descriptions, ordinal
 * and categories fetch the impl from the manager and return its answer. Static lookups fetch the
 * list through TYPE and cast what it returns to this class. The static block gives generated code
 * a friend accessor for resetting, reading and creating keys. Serialization substitutes a
 * TypeKeySerializationProxy on write and rejects the class's own form on read.
 */
package typekey;

import com.elnovio._generated.typekey.DwellingOccupancyTypeInternalAccess;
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
public class DwellingOccupancyType implements TypeKey {
    /**
     * Each constant is constructed with its code during class initialization; for example
     * TC_TENANT carries "tenant". This happens before the static block because static initializers
     * run top to bottom.
     */
    public static final DwellingOccupancyType TC_INCONST = new DwellingOccupancyType("inconst");
    public static final DwellingOccupancyType TC_OWNER = new DwellingOccupancyType("owner");
    public static final DwellingOccupancyType TC_TENANT = new DwellingOccupancyType("tenant");
    public static final DwellingOccupancyType TC_UOCCUPIED = new DwellingOccupancyType("uoccupied");
    public static final DwellingOccupancyType TC_VACANT = new DwellingOccupancyType("vacant");
    /**
     * Names the list "DwellingOccupancyType". The static methods re-resolve it with TYPE.get() on
     * every call.
     */
    public static final TypeListTypeReference<DwellingOccupancyType> TYPE = (TypeListTypeReference<DwellingOccupancyType>) new TypeListIntrinsicTypeCache("DwellingOccupancyType");

    /**
     * Final, so it is assigned once in the constructor; clearCache resets only what the manager
     * holds.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static
    {
      // Registers the accessor when the class initializes. Other code can then clear a key's impl,
      // obtain it as TypeKeyInternal, or create a key from a code.
      DwellingOccupancyTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DwellingOccupancyType>(){
        public void clearCache(DwellingOccupancyType typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
        public TypeKeyInternal getInternalInterface(DwellingOccupancyType typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        public DwellingOccupancyType newInstance(String code) {
            return new DwellingOccupancyType(code);
          }
        });
    }

    /**
     * The private constructor is reached only from the constants above and from the accessor's
     * newInstance.
     */
    private DwellingOccupancyType(String code) {
      this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    /**
     * The impl decides the ordering; no field of this class takes part.
     */
    public int compareTo(TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public DwellingOccupancyType get() {return this;}
    
    /**
     * Casts whatever the list returns for the code. A key of another class would raise
     * ClassCastException. getTypeKey(String) does the same.
     */
    public static DwellingOccupancyType get(String code) {
      return (DwellingOccupancyType) TYPE.get().getTypeKey(code);
    }
    
    /**
     * Shorthand for getTypeKeys(true), passing true to the list.
     */
    public static List<DwellingOccupancyType> getAllTypeKeys() {
      return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    /**
     * Unlike the other delegating accessors, this reads the code from the manager without calling
     * getTypeKeyImpl.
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
    
    public static DwellingOccupancyType getTypeKey(String code) {
      return (DwellingOccupancyType) TYPE.get().getTypeKey(code);
    }
    
    /**
     * Passes true to the list, like getAllTypeKeys. An empty DwellingOccupancyType array gives
     * toArray the element type, and toArray allocates a properly sized array, so the cast holds.
     */
    @Deprecated
    public static DwellingOccupancyType[] getTypeKeys() {
      return (DwellingOccupancyType[]) TYPE.get().getTypeKeys(true).toArray(new DwellingOccupancyType[0]);
    }
    
    /**
     * The caller's flag is passed unchanged to the list.
     */
    public static List<DwellingOccupancyType> getTypeKeys(boolean includeRetired) {
      return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @SuppressWarnings("all")
    public DwellingOccupancyType getValue() {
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
     * Java serialization invokes this for a stream in the class's own form. The exception makes
     * such streams unreadable, leaving the proxy form as the one expected.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
    } 
    
    /**
     * Prints the display name from the impl rather than the code.
     */
    public String toString() {return this.getDisplayName();}
    
    /**
     * Java serialization writes this proxy in place of the key.
     */
    private Object writeReplace() {
      return new TypeKeySerializationProxy((TypeKey) this);
    } 
}
