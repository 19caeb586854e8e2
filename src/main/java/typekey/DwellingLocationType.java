/*
 * Models the values of the DwellingLocationType type list as objects whose only state is a
 * TypeKeyImplManager built from a code string. Nearly every instance query gets the impl from that
 * manager and forwards to it. The static lookups go through the TYPE reference and cast the result
 * back to this class. The static block gives generated code a friend accessor to reset, read or
 * create keys. Java serialization writes a TypeKeySerializationProxy in place of the object and
 * refuses to read the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.DwellingLocationTypeInternalAccess;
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
public class DwellingLocationType implements TypeKey {
    /**
     * Built during class initialization with fixed codes; for example TC_CITY holds "city", which
     * getCode returns. Static initializers run in textual order, so these exist before the static
     * block below runs.
     */
    public static final DwellingLocationType TC_CITY = new DwellingLocationType("city");
    public static final DwellingLocationType TC_FIRE = new DwellingLocationType("fire");
    public static final DwellingLocationType TC_OTHER = new DwellingLocationType("other");
    public static final DwellingLocationType TC_PROT = new DwellingLocationType("prot");
    public static final DwellingLocationType TC_UNPROT = new DwellingLocationType("unprot");
    /**
     * Reference to the list named "DwellingLocationType". Every static lookup calls TYPE.get()
     * again rather than keeping the list in a field.
     */
    public static final TypeListTypeReference<DwellingLocationType> TYPE = (TypeListTypeReference<DwellingLocationType>) new TypeListIntrinsicTypeCache("DwellingLocationType");

    /**
     * The only per-instance state. It is final, so clearCache can reset the impl it holds but can
     * never swap the manager.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static
    {
      // Runs once per class load. Its callbacks let outside code reset a key's impl, read it as
      // TypeKeyInternal, or make a key from a code despite the private constructor.
      DwellingLocationTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DwellingLocationType>(){
        public void clearCache(DwellingLocationType typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
        public TypeKeyInternal getInternalInterface(DwellingLocationType typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        public DwellingLocationType newInstance(String code) {
            return new DwellingLocationType(code);
          }
        });
    }

    /**
     * Hands the manager both this object and the code, binding one manager to one key for the
     * key's whole life.
     */
    private DwellingLocationType(String code) {
      this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public DwellingLocationType get() {return this;}
    
    /**
     * Looks the code up in the list from TYPE and casts the result. A key of another class would
     * throw ClassCastException. It has the same body as getTypeKey(String).
     */
    public static DwellingLocationType get(String code) {
      return (DwellingLocationType) TYPE.get().getTypeKey(code);
    }
    
    public static List<DwellingLocationType> getAllTypeKeys() {
      return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
    /**
     * Asks the manager for the code directly instead of going through getTypeKeyImpl like the
     * other delegating accessors.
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
    
    public static DwellingLocationType getTypeKey(String code) {
      return (DwellingLocationType) TYPE.get().getTypeKey(code);
    }
    
    /**
     * The zero-length array only supplies the element type. toArray allocates an array of the
     * list's size with that type, so the cast succeeds. Retired keys are included, as the true
     * flag passes.
     */
    @Deprecated
    public static DwellingLocationType[] getTypeKeys() {
      return (DwellingLocationType[]) TYPE.get().getTypeKeys(true).toArray(new DwellingLocationType[0]);
    }
    
    public static List<DwellingLocationType> getTypeKeys(boolean includeRetired) {
      return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @SuppressWarnings("all")
    public DwellingLocationType getValue() {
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
     * Java serialization calls this when a stream holds the class's own form. Throwing here makes
     * such streams fail, so a stream must carry the proxy.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
    } 
    
    public String toString() {return this.getDisplayName();}
    
    /**
     * Java serialization writes the returned proxy into the stream instead of this key.
     */
    private Object writeReplace() {
      return new TypeKeySerializationProxy((TypeKey) this);
    } 
}
