/*
 * Declares the denormalised lookup table names as constants and registers each one in
 * ALL_CONSTANTS as the class initialises. Every constant goes through makeConstant, which marks it
 * not required and adds it to the set. Code that needs every table name can iterate the set
 * instead of listing the fields.
 */
package com.elnovio.pc.domain.productmodel.impl;

import java.util.HashSet;
import java.util.Set;

/**
 * A list of all denorm lookup table names as constants
 */
public class LookupTableNameConstants
{
  /**
   * Must be declared before the constants: static initialisers run in textual order, so if it were
   * moved below them, makeConstant would find it still null. The constant class does not override
   * equals, so the set holds entries by identity, and two constants with the same name would both
   * be kept.
   */
  public static final Set<LookupTableNameConstant> ALL_CONSTANTS = new HashSet<LookupTableNameConstant>();

  // Global Lookup Names
  public static final LookupTableNameConstant TC_PERIODQUESTIONSETLOOKUP = makeConstant("PeriodQuestionSetLookup");
  /**
   * Iteration over ALL_CONSTANTS follows HashSet order, not declaration order, so the order of
   * these fields carries no meaning.
   */
  public static final LookupTableNameConstant TC_LOCATIONQUESTIONSETLOOKUP = makeConstant("LocationQuestionSetLookup");
  public static final LookupTableNameConstant TC_LINEQUESTIONSETLOOKUP = makeConstant("LineQuestionSetLookup");
  public static final LookupTableNameConstant TC_PERIODQUESTIONLOOKUP = makeConstant("PeriodQuestionLookup");
  public static final LookupTableNameConstant TC_LINEQUESTIONLOOKUP = makeConstant("LineQuestionLookup");
  public static final LookupTableNameConstant TC_LOCATIONQUESTIONLOOKUP = makeConstant("LocationQuestionLookup");
  public static final LookupTableNameConstant TC_FORMLOOKUP = makeConstant("FormLookup");
  public static final LookupTableNameConstant TC_PRODUCTLOOKUP = makeConstant("ProductLookup");
  public static final LookupTableNameConstant TC_OFFERINGLOOKUP = makeConstant("OfferingLookup");
  public static final LookupTableNameConstant TC_AUDITPLANLOOKUP = makeConstant("AuditPlanLookup");
  public static final LookupTableNameConstant TC_REFDATELOOKUP = makeConstant("RefDateLookup");

  // Product Lookup Names
  public static final LookupTableNameConstant TC_PRODUCTMODIFIERLOOKUP = makeConstant("ProductModifier");
  /**
   * The registered name is the string argument, not the field name; here it has no "Lookup"
   * suffix, unlike the global names above.
   */
  public static final LookupTableNameConstant TC_PRODUCTRATEFACTORLOOKUP = makeConstant("ProductRateFactor");

  //Product Line Lookup Names
  // BOP
  public static final LookupTableNameConstant BOPLocationCov = makeConstant("BOPLocationCov");
  /**
   * Each field holds its own instance, so even names that share a stem are distinct entries in
   * ALL_CONSTANTS.
   */
  public static final LookupTableNameConstant BOPLocationCovTerm = makeConstant("BOPLocationCovTerm");
  public static final LookupTableNameConstant BOPLocationCovOpt = makeConstant("BOPLocationCovOpt");
  public static final LookupTableNameConstant BOPLocationCovPack = makeConstant("BOPLocationCovPack");
  public static final LookupTableNameConstant BOPBuildingCov = makeConstant("BOPBuildingCov");
  public static final LookupTableNameConstant BOPBuildingCovTerm = makeConstant("BOPBuildingCovTerm");
  public static final LookupTableNameConstant BOPBuildingCovOpt = makeConstant("BOPBuildingCovOpt");
  public static final LookupTableNameConstant BOPBuildingCovPack = makeConstant("BOPBuildingCovPack");
  public static final LookupTableNameConstant BOPModifier = makeConstant("BOPModifier");
  public static final LookupTableNameConstant BOPRateFactor = makeConstant("BOPRateFactor");

  // BA
  public static final LookupTableNameConstant BAModifier = makeConstant("BAModifier");
  /**
   * Code that uses getName gets the string literal, which here matches the field name exactly.
   */
  public static final LookupTableNameConstant BARateFactor = makeConstant("BARateFactor");

  // PA
  public static final LookupTableNameConstant PAModifier = makeConstant("PAModifier");
  public static final LookupTableNameConstant PARateFactor = makeConstant("PARateFactor");

  // WC
  public static final LookupTableNameConstant WCModifier = makeConstant("WCModifier");
  public static final LookupTableNameConstant WCRateFactor = makeConstant("WCRateFactor");
  // TestOnly denorm lookups
  
  // _test_only policy line
  public static final LookupTableNameConstant TestOnlyCov = makeConstant("TestOnlyCov");
  /**
   * These test-only constants are registered in ALL_CONSTANTS along with the production ones, so
   * anything iterating the set sees them too.
   */
  public static final LookupTableNameConstant TestOnlyExcl = makeConstant("TestOnlyExcl");
  public static final LookupTableNameConstant TestOnlyCond = makeConstant("TestOnlyCond");
  public static final LookupTableNameConstant TestOnlyCovTerm = makeConstant("TestOnlyCovTerm");
  public static final LookupTableNameConstant TestOnlyCovOpt = makeConstant("TestOnlyCovOpt");
  public static final LookupTableNameConstant TestOnlyExclOpt = makeConstant("TestOnlyExclOpt");
  public static final LookupTableNameConstant TestOnlyCondOpt = makeConstant("TestOnlyCondOpt");
  public static final LookupTableNameConstant TestOnlyCovPack = makeConstant("TestOnlyCovPack");
  public static final LookupTableNameConstant TestOnlyExclPack = makeConstant("TestOnlyExclPack");
  public static final LookupTableNameConstant TestOnlyCondPack = makeConstant("TestOnlyCondPack");
  public static final LookupTableNameConstant TestOnlyStateCov = makeConstant("TestOnlyStateCov");
  public static final LookupTableNameConstant TestOnlyStateCovTerm = makeConstant("TestOnlyStateCovTerm");
  public static final LookupTableNameConstant TestOnlyStateCovOpt = makeConstant("TestOnlyStateCovOpt");
  public static final LookupTableNameConstant TestOnlyStateCovPack = makeConstant("TestOnlyStateCovPack");

  public static final LookupTableNameConstant TestOnlyLocCov = makeConstant("TestOnlyLocCov");
  public static final LookupTableNameConstant TestOnlyLocExcl = makeConstant("TestOnlyLocExcl");
  public static final LookupTableNameConstant TestOnlyLocCond = makeConstant("TestOnlyLocCond");
  public static final LookupTableNameConstant TestOnlyLocCovTerm = makeConstant("TestOnlyLocCovTerm");
  public static final LookupTableNameConstant TestOnlyLocCovOpt = makeConstant("TestOnlyLocCovOpt");
  public static final LookupTableNameConstant TestOnlyLocExclOpt = makeConstant("TestOnlyLocExclOpt");
  public static final LookupTableNameConstant TestOnlyLocCondOpt = makeConstant("TestOnlyLocCondOpt");
  public static final LookupTableNameConstant TestOnlyLocCovPack = makeConstant("TestOnlyLocCovPack");
  public static final LookupTableNameConstant TestOnlyLocExclPack = makeConstant("TestOnlyLocExclPack");
  public static final LookupTableNameConstant TestOnlyLocCondPack = makeConstant("TestOnlyLocCondPack");
  /**
   * From here the field names use "TestOnly" while the registered names use "TO", e.g. getName on
   * TestOnlyModifier returns "TOModifier".
   */
  public static final LookupTableNameConstant TestOnlyModifier = makeConstant("TOModifier");
  public static final LookupTableNameConstant TestOnlyRateFactor = makeConstant("TORateFactor");
  public static final LookupTableNameConstant TestOnlyStateModifier = makeConstant("TOStateModifier");
  public static final LookupTableNameConstant TestOnlyStateRateFactor = makeConstant("TOStateRateFactor");

  // _default_test product
  public static final LookupTableNameConstant TC_TESTONLYTESTENTLOOKUP = makeConstant("TestOnlyTestEntLookup");
  /**
   * Field names in this group follow the TC_ upper-case pattern, while the registered names are
   * mixed case.
   */
  public static final LookupTableNameConstant TC_TESTONLYTESTSUBTYPELOOKUP = makeConstant("TestOnlyTestSubtypeLookup");
  public static final LookupTableNameConstant TC_TESTONLYTESTLOOKUPTABLE = makeConstant("TestOnlyTestLookupTable");
  public static final LookupTableNameConstant TC_TESTONLYTESTLOOKUPTABLE2 = makeConstant("TestOnlyTestLookupTable2");
  public static final LookupTableNameConstant TC_TESTONLYTESTLOOKUPTABLE3 = makeConstant("TestOnlyTestLookupTable3");
  public static final LookupTableNameConstant TC_TESTONLYTESTMULTIVALUELOOKUP = makeConstant("TestOnlyTestMultiValueLookup");
  public static final LookupTableNameConstant TC_TESTONLYTESTMVCOMBOSLOOKUP = makeConstant("TestOnlyTestMVCombosLookup");

  /**
   * Passes false for required on every constant, so isRequired is false for all of them, and it
   * adds each new instance to ALL_CONSTANTS.
   */
  private static LookupTableNameConstant makeConstant(String name)
  {
    final LookupTableNameConstant lookupTableNameConstant = new LookupTableNameConstant(name, false);
    ALL_CONSTANTS.add(lookupTableNameConstant);
    return lookupTableNameConstant;
  }


  /**
   * A lookup table name
   */
  public static class LookupTableNameConstant
  {
    private String _name;
    /**
     * Fixed at construction and never changed, as neither field has a setter.
     */
    private boolean _required;

    /**
     * Private, so only the enclosing class, through makeConstant, can create instances, which
     * keeps every instance in ALL_CONSTANTS.
     */
    private LookupTableNameConstant(String name, boolean required)
    {
      _name = name;
      _required = required;
    }

    public String getName()
    {
      return _name;
    }

    public boolean isRequired()
    {
      return _required;
    }
  }

}
