/*
 * Supplies the ImpactTestCaseStatus typelist as a Java type with three named keys whose codes are
 * Active, Draft and Staged. Each key owns a TypeKeyImplManager created from its code. getCode
 * reads the code from the manager, and the other getters ask the manager's implementation. Static
 * methods use TYPE to find keys by code or list them, and a friend accessor registered during
 * class initialisation lets outside code create keys and reset their cache. writeReplace and
 * readObject together force serialization through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ImpactTestCaseStatusInternalAccess;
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
@SuppressWarnings("all")
public class ImpactTestCaseStatus
    implements TypeKey
{

    /**
     * Created in declaration order while the class initialises, ahead of TYPE and the accessor
     * registration in the static block.
     */
    public static final ImpactTestCaseStatus TC_ACTIVE = new ImpactTestCaseStatus("Active");
    public static final ImpactTestCaseStatus TC_DRAFT = new ImpactTestCaseStatus("Draft");
    public static final ImpactTestCaseStatus TC_STAGED = new ImpactTestCaseStatus("Staged");
    /**
     * Typelist reference used by every static method; each call fetches it with TYPE.get().
     */
    public static final TypeListTypeReference<ImpactTestCaseStatus> TYPE = new TypeListIntrinsicTypeCache<ImpactTestCaseStatus>("ImpactTestCaseStatus");
    private final TypeKeyImplManager _typeKeyImplManager;

    static {
        // Bridges the private constructor and the private manager field to code outside this
        // class.
        ImpactTestCaseStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ImpactTestCaseStatus>() {


            @Override
            public void clearCache(ImpactTestCaseStatus typeKey) {
                // Delegates to the manager; the key instance itself is not replaced.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(ImpactTestCaseStatus typeKey) {
                // Returns the implementation the instance getters below delegate to, fetched the
                // same way.
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public ImpactTestCaseStatus newInstance(String code) {
                return new ImpactTestCaseStatus(code);
            }

        });
        
    }

    private ImpactTestCaseStatus(String code) {
        // Only assignment of the final manager field, which receives both this key and its code.
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    @Override
    public int compareTo(TypeKey arg0) {
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public ImpactTestCaseStatus get() {
        return this;
    }

    public static ImpactTestCaseStatus get(final String code) {
        // Identical to getTypeKey(code); either may be used to turn a code such as "Draft" into
        // its key.
        return TYPE.get().getTypeKey(code);
    }

    public static  List<ImpactTestCaseStatus> getAllTypeKeys() {
        // Forwards includeRetired as true, the same as getTypeKeys(true).
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    @Override
    public String getCode() {
        // Read from the manager directly rather than through getTypeKeyImpl.
        return _typeKeyImplManager.getCode();
    }

    public String getDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription();
    }

    public String getDescription(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
    }

    @Override
    public String getDisplayName() {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
    }

    @Override
    public String getDisplayName(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
    }

    public IEntityType getEntityType() {
        return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
    }

    @Override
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

    @Override
    public int getPriority() {
        return _typeKeyImplManager.getTypeKeyImpl().getPriority();
    }

    public int getSortOrder(final ILocale locale) {
        return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
    }

    public static ImpactTestCaseStatus getTypeKey(final String code) {
        return TYPE.get().getTypeKey(code);
    }

    @Deprecated
    public static ImpactTestCaseStatus[] getTypeKeys() {
        // Array copy of the includeRetired=true list; List.toArray sizes the result itself since
        // the argument array is empty.
        return TYPE.get().getTypeKeys(true).toArray(new ImpactTestCaseStatus[]{});
    }

    public static  List<ImpactTestCaseStatus> getTypeKeys(final boolean includeRetired) {
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    @Override
    public ImpactTestCaseStatus getValue() {
        return this;
    }

    public boolean hasCategory(final TypeKey categoryToCheck) {
        // Category membership is decided by the implementation; this class keeps no categories of
        // its own.
        return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
    }

    public boolean isInternal() {
        return _typeKeyImplManager.getTypeKeyImpl().isInternal();
    }

    @Override
    public boolean isRetired() {
        return _typeKeyImplManager.getTypeKeyImpl().isRetired();
    }

    private void readObject(ObjectInputStream in)
        throws InvalidObjectException
    {
        // Every direct read of this class fails with this exception, leaving
        // TypeKeySerializationProxy as the only way back.
        throw new InvalidObjectException("Proxy required");
    }

    @Override
    public String toString() {
        // Prints the display name, so string output is not the code; use getCode for that.
        return getDisplayName();
    }

    private Object writeReplace() {
        // Java serialization writes this proxy, built from this key, instead of the key.
        return new TypeKeySerializationProxy(this);
    }

}
