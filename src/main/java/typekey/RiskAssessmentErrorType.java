/*
 * Defines a typelist key type whose instances store only a code and forward every other property
 * (names, descriptions, categories, ordering, retirement) to an implementation object held by a
 * TypeKeyImplManager. The static lookups resolve the typelist through the TYPE reference and
 * return the keys registered there. Because the constructor is private, a static initializer gives
 * internal code a friend accessor that can create keys from codes, reach the internal
 * implementation, or discard it. For Java serialization a proxy is written in place of the key,
 * and direct deserialization of a raw instance is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.RiskAssessmentErrorTypeInternalAccess;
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
public class RiskAssessmentErrorType implements TypeKey {
    /**
     * Each constant is built from its code alone, and its labels and ordering come from the
     * implementation the manager supplies.
     */
    public static final RiskAssessmentErrorType TC_LOCATION = new RiskAssessmentErrorType("Location");
    public static final RiskAssessmentErrorType TC_REQUEST = new RiskAssessmentErrorType("Request");
    /**
     * The raw cast adapts the intrinsic-type cache to the generic reference, and every static
     * lookup below calls get() on it to reach the typelist.
     */
    public static final TypeListTypeReference<RiskAssessmentErrorType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RiskAssessmentErrorType");

    /**
     * Set once in the constructor. getCode reads the code straight from the manager, while the
     * other instance properties go through getTypeKeyImpl().
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    static {
        // Registering here is the only path shown for code outside this class to construct keys.
        // clearCache calls resetTypeKeyImpl on the key's manager, and getInternalInterface exposes
        // the same implementation the public getters use.
        RiskAssessmentErrorTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RiskAssessmentErrorType>() {
            @Override
            public void clearCache(RiskAssessmentErrorType typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(RiskAssessmentErrorType typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public RiskAssessmentErrorType newInstance(String code) {
                return new RiskAssessmentErrorType(code);
            }
        });
    }

    private RiskAssessmentErrorType(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    /**
     * Ordering comes from the implementation, not from comparing code strings.
     */
    @Override
    public int compareTo(TypeKey arg0) {
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public RiskAssessmentErrorType get() {
        return this;
    }

    /**
     * Behaves the same as getTypeKey(String), and the typelist decides the result for an unknown
     * code.
     */
    public static RiskAssessmentErrorType get(String code) {
        return (RiskAssessmentErrorType) TYPE.get().getTypeKey(code);
    }

    /**
     * Passing true means retired keys are included, which matches getTypeKeys(true).
     */
    public static List<RiskAssessmentErrorType> getAllTypeKeys() {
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

    public static RiskAssessmentErrorType getTypeKey(String code) {
        return (RiskAssessmentErrorType) TYPE.get().getTypeKey(code);
    }

    /**
     * Copies the full list, including retired keys, into a new array on every call.
     */
    @Deprecated
    public static RiskAssessmentErrorType[] getTypeKeys() {
        return (RiskAssessmentErrorType[]) TYPE.get().getTypeKeys(true).toArray(new RiskAssessmentErrorType[0]);
    }

    public static List<RiskAssessmentErrorType> getTypeKeys(boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public RiskAssessmentErrorType getValue() {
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
     * This always throws, so a stream holding a raw instance instead of the proxy fails to
     * deserialize.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Returns the display name rather than the code, so use getCode for a stable identifier.
     */
    public String toString() {
        return getDisplayName();
    }

    /**
     * Serialization writes a TypeKeySerializationProxy built from this key in its place.
     */
    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }
}
