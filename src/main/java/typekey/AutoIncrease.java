/*
 * Represents one code of the AutoIncrease type list as a Java object, delegating everything except
 * the code to an implementation fetched from a TypeKeyImplManager on each call. Static lookups
 * resolve the list by name through TYPE. No constants are declared, so in the code shown instances
 * are created only by the newInstance hook that the static block registers with the friend
 * accessor, which can also read or reset the implementation. Java serialization is routed through
 * a proxy in both directions.
 */
package typekey;

import com.elnovio._generated.typekey.AutoIncreaseInternalAccess;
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
public class AutoIncrease implements TypeKey {
    /**
     * The list is found by this name string, so it must match the list this class stands for; each
     * static lookup calls TYPE.get() again rather than keeping the result.
     */
    public static final TypeListTypeReference<AutoIncrease> TYPE = (TypeListTypeReference) (new TypeListIntrinsicTypeCache("AutoIncrease"));
    /**
     * Holds the code and hands out the implementation; because the accessor can reset that
     * implementation, the getters call getTypeKeyImpl() every time instead of caching its result
     * in this class.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private, so only nested code reaches it; the manager receives both this instance and the
     * code.
     */
    private AutoIncrease(String code) {
        this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    @Override
    public int compareTo(TypeKey arg0) {
        return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Override
    public AutoIncrease getValue() {
        return this;
    }

    public static AutoIncrease getTypeKey(String code) {
        return (AutoIncrease) AutoIncrease.TYPE.get().getTypeKey(code);
    }

    /**
     * Identical lookup to getTypeKey(String); the cast fails with ClassCastException if the list
     * yields an object of another type.
     */
    public static AutoIncrease get(String code) {
        return (AutoIncrease) AutoIncrease.TYPE.get().getTypeKey(code);
    }

    /**
     * Array form of getAllTypeKeys, so retired keys are included.
     */
    @Deprecated
    public static AutoIncrease[] getTypeKeys() {
        return (AutoIncrease[])AutoIncrease.TYPE.get().getTypeKeys(true).toArray(new AutoIncrease[0]);
    }

    public static List<AutoIncrease> getTypeKeys(boolean includeRetired) {
        return AutoIncrease.TYPE.get().getTypeKeys(includeRetired);
    }

    public static List<AutoIncrease> getAllTypeKeys() {
        return AutoIncrease.TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    /**
     * The only getter that reads the code from the manager itself rather than from the
     * implementation.
     */
    @Override
    public String getCode() {
        return this._typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    @Override
    public String getDisplayName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public String getDisplayName(ILocale locale) {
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

    public int getSortOrder(ILocale locale) {
        return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public String getUnlocalizedDescription() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public boolean hasCategory(TypeKey categoryToCheck) {
        return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    @Deprecated
    public AutoIncrease get() {
        return this;
    }

    /**
     * Always throws, so a stream holding a raw AutoIncrease cannot be read back; writeReplace
     * never writes one.
     */
    private void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

    /**
     * Gives the display name, so pass getCode(), not this text, to get(String).
     */
    @Override
    public String toString() {
        return this.getDisplayName();
    }

    private Object writeReplace() {
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Runs once at class initialization; the anonymous class is nested, which is what lets it
        // touch the private field and constructor.
        AutoIncreaseInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AutoIncrease>() {
            // Resets the manager's implementation; later delegating calls go back through
            // getTypeKeyImpl().
            @Override
            public void clearCache(AutoIncrease typeKey) {
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(AutoIncrease typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public AutoIncrease newInstance(String code) {
                return new AutoIncrease(code);
            }
        });
    }
}
