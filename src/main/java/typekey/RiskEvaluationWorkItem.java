/*
 * Defines a typelist key type with a single constant, whose code is kept in a TypeKeyImplManager
 * while display names, descriptions, categories, ordinal, priority and retirement state are read
 * from the implementation the manager returns. Static lookups by code or over the whole list go
 * through the TYPE reference to the named typelist. A static initializer registers a friend
 * accessor so internal code can build keys from codes, read the internal implementation, or reset
 * it. Serialization replaces each key with a proxy, and reading a key back directly is refused.
 */
package typekey;

import com.elnovio._generated.typekey.RiskEvaluationWorkItemInternalAccess;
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
public class RiskEvaluationWorkItem implements TypeKey {
    /**
     * The only constant here. It holds just its code, and its remaining metadata is looked up
     * through the manager.
     */
    public static final RiskEvaluationWorkItem TC_RISKEVALUATIONWORKITEM = new RiskEvaluationWorkItem("RiskEvaluationWorkItem");
    /**
     * The raw cast turns the cache into the generic typelist reference that every static lookup in
     * this class uses.
     */
    public static final TypeListTypeReference<RiskEvaluationWorkItem> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RiskEvaluationWorkItem");

    /**
     * Final and assigned once per key. Each instance getter except getCode goes through
     * getTypeKeyImpl() on this manager.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static {
        // Hands internal code a way to create keys despite the private constructor. clearCache
        // calls resetTypeKeyImpl on the key's manager, and getInternalInterface returns the same
        // implementation object the getters read.
        RiskEvaluationWorkItemInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RiskEvaluationWorkItem>() {
            @Override
            public void clearCache(RiskEvaluationWorkItem typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(RiskEvaluationWorkItem typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public RiskEvaluationWorkItem newInstance(String code) {
                return new RiskEvaluationWorkItem(code);
            }
        });
    }

    private RiskEvaluationWorkItem(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    @Override
    public int compareTo(TypeKey arg0) {
        // Comparison is decided by the implementation rather than by the code text.
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public RiskEvaluationWorkItem get() {
        return this;
    }

    /**
     * Same lookup as getTypeKey(String). What an unknown code yields is up to the typelist.
     */
    public static RiskEvaluationWorkItem get(String code) {
        return (RiskEvaluationWorkItem) TYPE.get().getTypeKey(code);
    }

    /**
     * Passes true, so retired keys appear in the result.
     */
    public static List<RiskEvaluationWorkItem> getAllTypeKeys() {
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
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

    /**
     * Returns exactly what getEntityType returns.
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

    public static RiskEvaluationWorkItem getTypeKey(String code) {
        return (RiskEvaluationWorkItem) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static RiskEvaluationWorkItem[] getTypeKeys() {
        // Allocates a fresh array holding every key, retired ones included.
        return (RiskEvaluationWorkItem[]) TYPE.get().getTypeKeys(true).toArray(new RiskEvaluationWorkItem[0]);
    }

    /**
     * Passing false asks the typelist to leave retired keys out.
     */
    public static List<RiskEvaluationWorkItem> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public RiskEvaluationWorkItem getValue() {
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
     * Always throws, because keys are meant to arrive only through the serialization proxy.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Shows the display name, not the code, so do not parse it back into a key.
     */
    public String toString() {
        return getDisplayName();
    }

    /**
     * Substitutes a TypeKeySerializationProxy for this key whenever the key is serialized.
     */
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }
}
