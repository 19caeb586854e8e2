/*
 * Defines a type key with a fixed set of codes, used as an enum-like value whose metadata lives in
 * a separate implementation object. Each instance keeps only a TypeKeyImplManager built from its
 * code, and nearly every instance method forwards to the implementation that manager returns.
 * Static lookups go through the TYPE reference, which resolves the whole type list. Serialization
 * swaps each instance for a proxy. The static block registers hooks that let outside code create
 * instances, reach the implementation or reset it.
 */
package typekey;

import com.elnovio._generated.typekey.AuditBusinessDayAdjustInternalAccess;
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
  public class AuditBusinessDayAdjust implements TypeKey {
    /**
     * These constants are built through the private constructor as the class initializes, in
     * textual order, before the static block at the end runs.
     */
    public static final AuditBusinessDayAdjust TC_ACTUALDAY = new AuditBusinessDayAdjust("ActualDay");
    public static final AuditBusinessDayAdjust TC_NEXTBUSINESSDAY = new AuditBusinessDayAdjust("NextBusinessDay");
    public static final AuditBusinessDayAdjust TC_PREVIOUSBUSINESSDAY = new AuditBusinessDayAdjust("PreviousBusinessDay");
    /**
     * Every static lookup below goes through this reference; get() on it yields the type list that
     * resolves codes to instances.
     */
    public static final TypeListTypeReference<AuditBusinessDayAdjust> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AuditBusinessDayAdjust");
    /**
     * Holds this key's code and supplies the implementation object that the delegating getters and
     * the friend hooks use.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so new instances come only from the constants above or from the friend accessor's
     * newInstance.
     */
    private AuditBusinessDayAdjust(final String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(final TypeKey arg0) {
        // Ordering is decided entirely by the implementation object, not by this class.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public AuditBusinessDayAdjust get() {
        return this;
    }

    public static AuditBusinessDayAdjust get(final String code) {
        // The type list returns a plain TypeKey, so the result is cast; getTypeKey(String) has the
        // same body.
        return (AuditBusinessDayAdjust) TYPE.get().getTypeKey(code);
    }

    public static List<AuditBusinessDayAdjust> getAllTypeKeys() {
        // Passing true includes retired keys, the same as getTypeKeys(true).
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
        // The only getter that reads from the manager itself rather than through getTypeKeyImpl().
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

    public static AuditBusinessDayAdjust getTypeKey(final String code) {
        return (AuditBusinessDayAdjust) TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static AuditBusinessDayAdjust[] getTypeKeys() {
        // Includes retired keys; the zero-length array lets toArray allocate one sized to the
        // list.
        return (AuditBusinessDayAdjust[]) TYPE.get().getTypeKeys(true).toArray(new AuditBusinessDayAdjust[0]);
    }

    public static List<AuditBusinessDayAdjust> getTypeKeys(final boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    /**
     * Returns this instance, as the deprecated get() does.
     */
    public AuditBusinessDayAdjust getValue() {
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
        // Always throws, so an instance cannot be rebuilt straight from a stream; only the proxy
        // from writeReplace is meant to be deserialized.
        throw new InvalidObjectException("Proxy required");
    }

    public String toString() {
        // Gives the display name rather than the code; call getCode where the code itself is
        // needed.
        return getDisplayName();
    }

    private Object writeReplace() {
        // During serialization the proxy is written in place of this object.
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Placed after all static fields, so the constants and TYPE already exist when the hooks
        // are registered.
        AuditBusinessDayAdjustInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditBusinessDayAdjust>() {

            @Override
            public void clearCache(final AuditBusinessDayAdjust typeKey) {
                // Exposes a reset of the private manager's implementation to code outside the
                // class.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(final AuditBusinessDayAdjust typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public AuditBusinessDayAdjust newInstance(final String code) {
                // Lets outside code build instances, including codes with no TC_ constant, through
                // the private constructor.
                return new AuditBusinessDayAdjust(code);
            }
        });
    }
}
