/*
 * Defines a type key with a small fixed set of codes whose names, descriptions, ordering and flags
 * all come from a separate implementation object. Each instance wraps a TypeKeyImplManager built
 * from its code and forwards its getters to the implementation that the manager returns. Static
 * lookups resolve codes through TYPE. Serialization substitutes a proxy, and the static block
 * registers hooks that create instances, return their implementation or reset it.
 */
package typekey;

import com.elnovio._generated.typekey.AuditFrequencyInternalAccess;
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
  public class AuditFrequency implements TypeKey {
    /**
     * Built through the private constructor during class initialization, before the static block
     * registers its hooks.
     */
    public static final AuditFrequency TC_MONTHLY = new AuditFrequency("Monthly");
    public static final AuditFrequency TC_QUARTERLY = new AuditFrequency("Quarterly");
    /**
     * The handle all static lookups use; get() returns the type list for this key.
     */
    public static final TypeListTypeReference<AuditFrequency> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AuditFrequency");
    /**
     * Holds the code and supplies the implementation used by the getters and the friend hooks.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so instances come only from the constants or the friend accessor.
     */
    private AuditFrequency(final String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(final TypeKey arg0) {
        // Ordering is left to the implementation object.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public AuditFrequency get() {
        return this;
    }

    public static AuditFrequency get(final String code) {
        // The type list returns TypeKey, hence the cast; getTypeKey(String) does the same.
        return (AuditFrequency) TYPE.get().getTypeKey(code);
    }

    public static List<AuditFrequency> getAllTypeKeys() {
        // true keeps retired keys in the list.
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
        // Read directly from the manager rather than from the implementation.
        return _typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    public String getDisplayName() {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    public String getDisplayName(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    public IEntityType getEntityType() {
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    public ITypeList getIntrinsicType() {
        return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
    }

    public String getListName() {
        return _typeKeyImplManager.getTypeKeyImpl().getListName();
    }

    @Deprecated
    public String getName() {
        return _typeKeyImplManager.getTypeKeyImpl().getName();
    }

    public int getOrdinal() {
        return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
    }

    public int getPriority() {
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public static AuditFrequency getTypeKey(final String code) {
        return (AuditFrequency) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static AuditFrequency[] getTypeKeys() {
        // Includes retired keys; toArray uses the zero-length array only for its type and sizes
        // the result itself.
        return (AuditFrequency[]) TYPE.get().getTypeKeys(true).toArray(new AuditFrequency[0]);
    }

    public static List<AuditFrequency> getTypeKeys(final boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    /**
     * Returns this instance, like the deprecated get().
     */
    public AuditFrequency getValue() {
        return this;
    }

    public boolean hasCategory(final TypeKey categoryToCheck) {
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    public boolean isRetired() {
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    private void readObject(final ObjectInputStream in) throws InvalidObjectException {
        // Always throws, so only the proxy from writeReplace can be read back from a stream.
        throw new InvalidObjectException("Proxy required");
    }

    public String toString() {
        // Shows the display name, not the code.
        return getDisplayName();
    }

    private Object writeReplace() {
        // The proxy is written instead of this object when it is serialized.
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Runs after all static fields, so the constants and TYPE already exist when the hooks are
        // registered.
        AuditFrequencyInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditFrequency>() {

            @Override
            public void clearCache(final AuditFrequency typeKey) {
                // Lets outside code reset the implementation held by the private manager.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(final AuditFrequency typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public AuditFrequency newInstance(final String code) {
                // Exposes the private constructor so that instances for any code can be created
                // from outside.
                return new AuditFrequency(code);
            }
        });
    }
}
