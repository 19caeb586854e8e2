/*
 * Models the ETLClausePattern type list, which has one declared constant. Each instance holds only
 * a TypeKeyImplManager created from its code, and its queries fetch the impl from that manager and
 * forward to it. Static lookups resolve the list through TYPE and cast the results to this class.
 * A static block hands generated code a friend accessor for resetting, reading and creating keys.
 * Serialization writes a TypeKeySerializationProxy and rejects this class's own form on read.
 */
package typekey;

import com.elnovio._generated.typekey.ETLClausePatternInternalAccess;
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
public class ETLClausePattern implements TypeKey {
    /**
     * The single constant's code "ETLClausePattern" is the same string that names the list in
     * TYPE. It is built before the static block runs, because static initializers run in order.
     */
    public static final ETLClausePattern TC_ETLCLAUSEPATTERN = new ETLClausePattern("ETLClausePattern");
    /**
     * The static lookups call TYPE.get() each time instead of caching the list here.
     */
    public static final TypeListTypeReference<ETLClausePattern> TYPE = (TypeListTypeReference<ETLClausePattern>) new TypeListIntrinsicTypeCache("ETLClausePattern");

    /**
     * Final and assigned only in the constructor; clearCache resets what it holds but never the
     * field.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static
    {
      // Runs once per class load. It lets outside code clear or fetch a key's impl and create keys
      // from codes.
      ETLClausePatternInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ETLClausePattern>(){
        public void clearCache(ETLClausePattern typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }
        public TypeKeyInternal getInternalInterface(ETLClausePattern typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        public ETLClausePattern newInstance(String code) {
            return new ETLClausePattern(code);
          }
        });
    }

    /**
     * Reached only from the constant above and from the accessor's newInstance.
     */
    private ETLClausePattern(String code) {
      this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(TypeKey arg0) {
      return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }
    
    @Deprecated
    public ETLClausePattern get() {return this;}
    
    public static ETLClausePattern get(String code) {
      return (ETLClausePattern) TYPE.get().getTypeKey(code);
    }
    
    public static List<ETLClausePattern> getAllTypeKeys() {
      return TYPE.get().getTypeKeys(true);
    }
    
    public TypeKey[] getCategories() {
      return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }
    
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
    
    /**
     * Kept only as a second name for getEntityType, which it calls.
     */
    @Deprecated
    public IEntityType getEntityIntrinsicType() {
      return this.getEntityType();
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
    
    /**
     * Casts the list's answer for the code to this class. A key of another class would throw
     * ClassCastException. get(String) has the same body.
     */
    public static ETLClausePattern getTypeKey(String code) {
      return (ETLClausePattern) TYPE.get().getTypeKey(code);
    }
    
    /**
     * Passes true, so retired keys are included. The empty array only fixes the element type, and
     * toArray allocates the right size, so the cast holds.
     */
    @Deprecated
    public static ETLClausePattern[] getTypeKeys() {
      return (ETLClausePattern[]) TYPE.get().getTypeKeys(true).toArray(new ETLClausePattern[0]);
    }
    
    /**
     * Hands the caller's flag to the list unchanged; getAllTypeKeys is the true case.
     */
    public static List<ETLClausePattern> getTypeKeys(boolean includeRetired) {
      return TYPE.get().getTypeKeys(includeRetired);
    }
    
    public String getUnlocalizedDescription() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }
    
    public String getUnlocalizedName() {
      return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }
    
    @SuppressWarnings("all")
    public ETLClausePattern getValue() {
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
     * Java serialization calls this for a stream in the class's own form. The exception rejects
     * it, so only the proxy form is expected.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
      throw new InvalidObjectException("Proxy required");
    } 
    
    public String toString() {return this.getDisplayName();}
    
    /**
     * Java serialization writes this proxy instead of the key itself.
     */
    private Object writeReplace() {
      return new TypeKeySerializationProxy((TypeKey) this);
    } 
}
