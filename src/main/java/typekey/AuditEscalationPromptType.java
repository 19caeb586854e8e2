/*
 * Defines a type key whose instances stand for a fixed set of codes, plus two named filters over
 * the same list. Each instance holds a TypeKeyImplManager for its code, and the instance getters
 * delegate to the implementation that manager returns, except getCode, which reads the manager
 * directly. Static lookups resolve codes through TYPE. Serialization writes a proxy and refuses
 * direct deserialization. A static block, run after every static field, registers hooks for
 * creating instances, fetching their implementation and resetting it.
 */
package typekey;

import com.elnovio._generated.typekey.AuditEscalationPromptTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

 @ExtendedType
  public class AuditEscalationPromptType implements TypeKey {
    /**
     * Created during class initialization through the private constructor, each holding only its
     * code.
     */
    public static final AuditEscalationPromptType TC_AUDITPERIODENDDATE = new AuditEscalationPromptType("AuditPeriodEndDate");
    public static final AuditEscalationPromptType TC_DUEDATE = new AuditEscalationPromptType("DueDate");
    public static final AuditEscalationPromptType TC_FIRSTESCALATIONDATE = new AuditEscalationPromptType("FirstEscalationDate");
    /**
     * Each filter is identified by the list name plus a filter name, unlike the constants, which
     * carry only a code.
     */
    public static final ITypeFilter<AuditEscalationPromptType> TF_FIRSTESCALATIONPROMPT = (ITypeFilter) new TypeFilterImpl("AuditEscalationPromptType", "FirstEscalationPrompt");
    public static final ITypeFilter<AuditEscalationPromptType> TF_SECONDESCALATIONPROMPT = (ITypeFilter) new TypeFilterImpl("AuditEscalationPromptType", "SecondEscalationPrompt");
    /**
     * Static lookups call get() on this reference to reach the type list that maps codes to
     * instances.
     */
    public static final TypeListTypeReference<AuditEscalationPromptType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AuditEscalationPromptType");
    /**
     * Source of the code and of the implementation object the instance methods forward to.
     */
    private final TypeKeyImplManager _typeKeyImplManager;

    /**
     * Private constructor; the only other caller is the friend accessor's newInstance.
     */
    private AuditEscalationPromptType(final String code) {
        _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
    }

    public int compareTo(final TypeKey arg0) {
        // Comparison is delegated, so the order depends on the implementation, not on declaration
        // order here.
        return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
    }

    @Deprecated
    public AuditEscalationPromptType get() {
        return this;
    }

    public static AuditEscalationPromptType get(final String code) {
        // Cast needed because the type list returns TypeKey; identical to getTypeKey(String).
        return ((AuditEscalationPromptType) TYPE.get().getTypeKey(code));
    }

    public static List<AuditEscalationPromptType> getAllTypeKeys() {
        // true means retired keys are kept in the result.
        return TYPE.get().getTypeKeys(true);
    }

    public TypeKey[] getCategories() {
        return _typeKeyImplManager.getTypeKeyImpl().getCategories();
    }

    public String getCode() {
        // Read from the manager without going through getTypeKeyImpl(), unlike the other getters.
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

    public static AuditEscalationPromptType getTypeKey(final String code) {
        return ((AuditEscalationPromptType) TYPE.get().getTypeKey(code));
    }

    @Deprecated
    public static AuditEscalationPromptType[] getTypeKeys() {
        // Same list as getAllTypeKeys(), retired keys included, copied into an array sized by
        // toArray from the zero-length argument.
        return (AuditEscalationPromptType[]) TYPE.get().getTypeKeys(true).toArray(new AuditEscalationPromptType[0]);
    }

    public static List<AuditEscalationPromptType> getTypeKeys(final boolean includeRetired) {
        // Pass false to leave retired keys out.
        return TYPE.get().getTypeKeys(includeRetired);
    }

    public String getUnlocalizedDescription() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
    }

    public String getUnlocalizedName() {
        return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
    }

    public AuditEscalationPromptType getValue() {
        // Returns this instance unchanged.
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
        // Throws unconditionally, so a stream must hold the proxy written by writeReplace instead
        // of this class's own fields.
        throw new InvalidObjectException("Proxy required");
    }

    public String toString() {
        // Uses the display name rather than the code, so the output is not a code to look keys up
        // by.
        return getDisplayName();
    }

    private Object writeReplace() {
        // Serialization writes this proxy in this object's place.
        return new TypeKeySerializationProxy(this);
    }

    static {
        // Registers the hooks with the generated access holder once, when the class initializes.
        AuditEscalationPromptTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditEscalationPromptType>() {

            @Override
            public void clearCache(final AuditEscalationPromptType typeKey) {
                // Gives outside code a way to reset the implementation held by the private manager
                // field.
                typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            @Override
            public TypeKeyInternal getInternalInterface(final AuditEscalationPromptType typeKey) {
                return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            @Override
            public AuditEscalationPromptType newInstance(final String code) {
                // Allows instances for any code to be created from outside, through the private
                // constructor.
                return new AuditEscalationPromptType(code);
            }
        });
    }
}
