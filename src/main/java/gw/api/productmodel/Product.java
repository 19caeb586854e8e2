/*
 * Defines the product contract of the product model. Each static descriptor, built by
 * ProductModelFieldBuilders against Product.class, names one stored property with its type and
 * whether it is required, and the getters below read those properties. Array descriptors list the
 * child patterns a product owns, and display keys are located through DISPLAY_KEYS_PATH. The
 * lookup methods find policy lines, question sets and modifier patterns by public ID, code
 * identifier or reference code.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import entity.AnswerContainer;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.xml.parser2.PLXMLNode;

import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import typekey.ProductAccountType;
import typekey.ProductType;
import typekey.QuestionSetType;
import typekey.QuoteRoundingMode;
import typekey.TermType;

@PublishInGosu
public interface Product extends ProductModelClass, Comparable<Product> {

  // Used to return display keys for the Product entity
  DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    // The path comes from the product's code identifier, read straight off its XML node, and the
    // parent accessor is not consulted; for example, a code identifier of ABC gives Product_ABC.
    @Override
    public String getPath(PLXMLNode product, DisplayKeyParentAccessor parentAccessor) {
      return "Product_" + ProductInternal.CODE_IDENTIFIER.getFromXMLNode(product);
    }
  };

  // Product Field Declarations
  ProductModelField<String, Product> REF_CODE = new ProductModelFieldBuilders<Product>(Product.class).field("RefCode", String.class);
  /**
   * Name must be present, while DESCRIPTION below is optional. Both resolve under the same
   * Product_ path, so changing a product's code identifier changes where both keys are looked up.
   */
  ProductModelDisplayKey<Product> NAME = new ProductModelFieldBuilders<Product>(Product.class).requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
  ProductModelField<String, Product> ABBREVIATION = new ProductModelFieldBuilders<Product>(Product.class).field("Abbreviation", String.class);
  ProductModelField<TermType, Product> DEFAULT_TERM_TYPE = new ProductModelFieldBuilders<Product>(Product.class).requiredField("DefaultTermType", TermType.class);
  ProductModelField<ProductAccountType, Product> PRODUCT_ACCOUNT_TYPE = new ProductModelFieldBuilders<Product>(Product.class).requiredField("ProductAccountType", ProductAccountType.class);
  /**
   * Unlike the other scalar fields, the initialize script is built with storedAsChild, so its text
   * is kept as a child of the product's XML node rather than alongside the plain fields.
   */
  ProductModelField<String, Product> INITIALIZE_SCRIPT = new ProductModelFieldBuilders<Product>(Product.class).fieldBuilder("InitializeScript", String.class).storedAsChild().build();
  ProductModelDisplayKey<Product> DESCRIPTION = new ProductModelFieldBuilders<Product>(Product.class).displayKey("Description", DISPLAY_KEYS_PATH);
  ProductModelField<Integer, Product> PRIORITY = new ProductModelFieldBuilders<Product>(Product.class).requiredField("Priority", Integer.class);
  ProductModelField<Integer, Product> DAYS_UNTIL_QUOTE_NEEDED = new ProductModelFieldBuilders<Product>(Product.class).field("DaysUntilQuoteNeeded", Integer.class);
  ProductModelField<Integer, Product> QUOTE_ROUNDING_LEVEL = new ProductModelFieldBuilders<Product>(Product.class).field("QuoteRoundingLevel", Integer.class);
  ProductModelField<QuoteRoundingMode, Product> QUOTE_ROUNDING_MODE = new ProductModelFieldBuilders<Product>(Product.class).field("QuoteRoundingMode", QuoteRoundingMode.class);
  ProductModelField<Boolean, Product> OFFERING_REQUIRED = new ProductModelFieldBuilders<Product>(Product.class).field("OfferingRequired", Boolean.class);
  ProductModelField<ProductType, Product> PRODUCT_TYPE = new ProductModelFieldBuilders<Product>(Product.class).requiredField("ProductType", ProductType.class);
  /**
   * The trailing "Product" argument matches ProductModelArrayField's parentProperty: it names the
   * property that setBackPointer sets on an added element and that removeBackPointer clears.
   */
  ProductModelArrayField<ProductPolicyLinePattern, Product> POLICY_LINE_PATTERNS = new ProductModelFieldBuilders<Product>(Product.class).array("ProductPolicyLinePatterns", ProductPolicyLinePattern.class, "Product");
  ProductModelArrayField<ProductQuestionSetPattern, Product> QUESTION_SETS = new ProductModelFieldBuilders<Product>(Product.class).array("ProductQuestionSetPatterns", ProductQuestionSetPattern.class, "Product");
  ProductModelArrayField<DocTemplateRef, Product> DOCUMENT_TEMPLATES = new ProductModelFieldBuilders<Product>(Product.class).array("DocTemplateRefs", DocTemplateRef.class, "Product");
  ProductModelArrayField<AvailablePolicyTerm, Product> POLICY_TERMS = new ProductModelFieldBuilders<Product>(Product.class).array("AvailablePolicyTerms", AvailablePolicyTerm.class, "Product");
  ProductModelArrayField<ProductModifierPattern, Product> PRODUCT_MODIFIER_PATTERNS = new ProductModelFieldBuilders<Product>(Product.class).array("ProductModifierPatterns", ProductModifierPattern.class, "Product");

  /**
   * Offerings have no descriptor among the fields above, so this constant is the only name this
   * interface gives that array.
   */
  String OFFERINGS_ARRAY_NAME = "Offerings";

  /**
   * Policy line patterns can be looked up three ways. getLinePatterns returns them as an array,
   * while getProductPolicyLinePatterns returns the ProductPolicyLinePattern entries of
   * POLICY_LINE_PATTERNS.
   */
  PolicyLinePattern getPolicyLinePatternByPublicId(String id);
  PolicyLinePattern getPolicyLinePatternByCodeIdentifier(String id);
  PolicyLinePattern getPolicyLinePatternByRefCode(String refCode);
  PolicyLinePattern[] getLinePatterns();

  QuestionSet[] getQuestionSets();
  QuestionSet getQuestionSetByPublicId(String id);
  QuestionSet getQuestionSetByCodeIdentifier(String id);
  QuestionSet[] getQuestionSetsByType(QuestionSetType qsetype);
  /**
   * The Available variants take an AnswerContainer as well as the type filter, so their result can
   * vary with that container, whereas getQuestionSetsByType filters on type alone.
   */
  QuestionSet[] getAvailableQuestionSetsByType(QuestionSetType qsetype, AnswerContainer answerContainer);
  QuestionSet[] getQuestionSets(IEntityType entityType);
  QuestionSet[] getAvailableQuestionSets(AnswerContainer answerContainer);

  ProductModelAvailabilityInfo getAvailabilityInfo(LookupRoot lookup, Date effDate);

  /**
   * Allowed terms come back as TermType values, while getAvailablePolicyTerms returns the
   * AvailablePolicyTerm objects of POLICY_TERMS.
   */
  List<TermType> getAllowedPolicyTerms();
  List<? extends Offering> getOfferings();

  public String getRefCode();
  public String getName();
  public String getAbbreviation();

  public TermType getDefaultTermType();
  public ProductAccountType getProductAccountType();
  public ProductType getProductType();

  public String getInitializeScript();
  public String getDescription();
  public int getPriority();
  public int getDaysUntilQuoteNeeded();
  public int getQuoteRoundingLevel();
  /**
   * The stored field is the QuoteRoundingMode typekey, but this getter returns
   * java.math.RoundingMode, so an implementation has to map one to the other.
   */
  public RoundingMode getQuoteRoundingMode();
  public boolean isOfferingRequired();
  public List<? extends AvailablePolicyTerm> getAvailablePolicyTerms();
  public List<? extends DocTemplateRef> getDocTemplateRefs();
  public List<? extends ProductPolicyLinePattern> getProductPolicyLinePatterns();
  public List<? extends ProductQuestionSetPattern> getProductQuestionSetPatterns();
  public List<? extends ProductModifierPattern> getModifierPatterns();
  public ProductModifierPattern getModifierPatternByPublicId(String publicId);
  public ProductModifierPattern getModifierPatternByCodeIdentifier(String codeIdentifier);
}
