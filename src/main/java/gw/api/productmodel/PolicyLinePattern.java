/*
 * Defines a policy line in the product model. It has descriptor fields for code, name, priority,
 * subtype and script, and child arrays of modifiers, official ID patterns, coverage categories,
 * symbol groups and currencies. It offers lookups of those children and of clause patterns by
 * public ID, code identifier or reference code. CoveragePatternIterator flattens every category's
 * coverage patterns into one sequence.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;

import entity.PolicyPeriod;

import gw.entity.IEntityType;
import gw.xml.parser2.PLXMLNode;

import java.util.Iterator;
import java.util.List;

import typekey.PolicyLine;

public interface PolicyLinePattern
extends ProductModelClass, Comparable<PolicyLinePattern> {
public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
@Override
public String getPath(PLXMLNode policyLine, DisplayKeyParentAccessor parentAccessor) {
// A root path that ignores parentAccessor, unlike PackageTerm's, so a line coded X gets
// PolicyLine_X.
return "PolicyLine_" + PolicyLinePatternInternal.CODE_IDENTIFIER.getFromXMLNode(policyLine);
}
};
public static final ProductModelField<String, PolicyLinePattern> REF_CODE = PolicyLinePatternInternal.builder().field("RefCode", String.class);
public static final ProductModelDisplayKey<PolicyLinePattern> NAME = PolicyLinePatternInternal.builder().requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
public static final ProductModelDisplayKey<PolicyLinePattern> DESCRIPTION = PolicyLinePatternInternal.builder().displayKey("Description", DISPLAY_KEYS_PATH);
public static final ProductModelField<Integer, PolicyLinePattern> PRIORITY = PolicyLinePatternInternal.builder().requiredField("Priority", Integer.class);
public static final ProductModelField<PolicyLine, PolicyLinePattern> POLICY_LINE_SUBTYPE = PolicyLinePatternInternal.builder().requiredField("PolicyLineSubtype", PolicyLine.class);
/**
 * Only InitializeScript uses storedAsChild; the other fields keep the builder defaults.
 */
public static final ProductModelField<String, PolicyLinePattern> INITIALIZE_SCRIPT = PolicyLinePatternInternal.builder().fieldBuilder("InitializeScript", String.class).storedAsChild().build();
/**
 * Each array's last argument names the child-side field back to this pattern, as
 * OfficialIdPattern.POLICY_LINE_PATTERN shows for OFFICIAL_ID_PATTERNS.
 */
public static final ProductModelArrayField<ModifierPattern, PolicyLinePattern> MODIFIER_PATTERNS = PolicyLinePatternInternal.builder().array("ModifierPatterns", ModifierPattern.class, "PolicyLinePattern");
public static final ProductModelArrayField<OfficialIdPattern, PolicyLinePattern> OFFICIAL_ID_PATTERNS = PolicyLinePatternInternal.builder().array("OfficialIdPatterns", OfficialIdPattern.class, "PolicyLinePattern");
public static final ProductModelArrayField<CoverageCategory, PolicyLinePattern> CATEGORIES = PolicyLinePatternInternal.builder().array("CoverageCategories", CoverageCategory.class, "PolicyLinePattern");
public static final ProductModelArrayField<CoverageSymbolGroupPattern, PolicyLinePattern> COVERAGE_SYMBOL_GROUP_PATTERNS = PolicyLinePatternInternal.builder().array("CoverageSymbolGroupPatterns", CoverageSymbolGroupPattern.class, "PolicyLinePattern");
public static final ProductModelField<Boolean, PolicyLinePattern> TERRITORY_CODE_NEEDED = PolicyLinePatternInternal.builder().field("TerritoryCodeNeeded", Boolean.class);
public static final ProductModelArrayField<AvailableCoverageCurrency, PolicyLinePattern> AVAILABLE_COVERAGE_CURRENCIES =PolicyLinePatternInternal.builder().array("AvailableCoverageCurrencies", AvailableCoverageCurrency.class, "PolicyLinePattern");

public void initDefaultValues();

public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern(String PrimaryCoverage);

public CoverageCategory getCoverageCategoryByPublicId(String publicId);

public CoverageCategory getCoverageCategoryByCodeIdentifier(String codeIdentifier);

public CoverageCategory getCoverageCategoryByRefCode(String refCode);

public ModifierPattern getModifierPatternByPublicId(String publicId);

public ModifierPattern getModifierPatternByCodeIdentifier(String codeIdentifier);

public ModifierPattern getModifierPatternByRefCode(String refCode);

public <T extends ClausePattern> T getClausePatternByPublicId(Class<T> clauseType, String publicId);

public <T extends ClausePattern> T getClausePatternByCodeIdentifier(Class<T> clauseType, String codeIdentifier);

public CoveragePattern getCoveragePatternByPublicId(String publicId);

public ExclusionPattern getExclusionPatternByPublicId(String publicId);

public ConditionPattern getConditionPatternByPublicId(String publicId);

public CoveragePattern getCoveragePatternByCodeIdentifier(String codeIdentifier);

public ExclusionPattern getExclusionPatternByCodeIdentifier(String codeIdentifier);

public ConditionPattern getConditionPatternByCodeIdentifier(String codeIdentifier); 

public <T extends ClausePattern> T getClausePatternByRefCode(Class<T> clauseType, String refCode);

public void initializePolicy(entity.PolicyLine policyLine);

public List<? extends CoverageCategory> getCoverageCategories();

public List<? extends CoverageSymbolGroupPattern> getCoverageSymbolGroupPatterns();

public List<? extends ModifierPattern> getModifierPatterns();

public List<? extends OfficialIdPattern> getOfficialIdPatterns();

public List<? extends AvailableCoverageCurrency> getAvailableCoverageCurrencies();

public List<? extends ProductPolicyLinePattern> getProductPolicyLinePatterns();

public String getRefCode();

public String getName();

public String getDescription();

/**
 * PRIORITY is a required Integer descriptor, while this getter returns a primitive int.
 */
public int getPriority();

public PolicyLine getPolicyLineSubtype();

public List<IEntityType> getAllCoverableEntityTypes();

public boolean isAvailable(PolicyPeriod policyPeriod);

public boolean getTerritoryCodeNeeded();

public PolicyLineSelection getPolicyLineSelection(Offering offering);

/**
 * Yields clause patterns from each category's getCoveragePatterns, in category order, and rejects
 * remove.
 */
public static class CoveragePatternIterator implements Iterator<ClausePattern> {
    /**
     * Outer cursor over categories, advanced only by nextCoveragePatternIterator.
     */
    private Iterator<? extends CoverageCategory> _categoryIterator;
    /**
     * Inner cursor that is either null, once every category is used up, or has at least one
     * element left.
     */
    private Iterator<? extends ClausePattern> _currentCoverageIterator;

    public CoveragePatternIterator(PolicyLinePattern policyLinePattern) {
        this._categoryIterator = policyLinePattern.getCoverageCategories().iterator();
        // Positions on the first non-empty category up front, so hasNext can be a plain null
        // check.
        this._currentCoverageIterator = nextCoveragePatternIterator();
    }

    private Iterator<? extends ClausePattern> nextCoveragePatternIterator() {
        // Skips empty categories: with sizes 0, 2, 0, 1 the first call returns the second
        // category's iterator, and a later call returns the fourth's.
        while (this._categoryIterator.hasNext()) {
            List<? extends ClausePattern> covPatList = this._categoryIterator.next().getCoveragePatterns();
            // This size check keeps the inner cursor non-empty, which hasNext relies on.
            if (covPatList.size() > 0) {
                return covPatList.iterator();
            }
        }

        return null;
    }

    public boolean hasNext() {
        // Holds only because of the invariant on _currentCoverageIterator.
        return _currentCoverageIterator != null;
    }

    public ClausePattern next() {
        // Precondition: hasNext must be true, since the inner cursor is used directly.
        ClausePattern nextCovPat = this._currentCoverageIterator.next();
        // Advances eagerly once the current category runs out, restoring the invariant before
        // returning; with sizes 2 and 1, the second call switches to the last category.
        if (!this._currentCoverageIterator.hasNext()) {
            this._currentCoverageIterator = nextCoveragePatternIterator();
        }
        return nextCovPat;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
}
