package gw.api.productmodel;

import com.google.common.collect.ImmutableList;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Interface for all {@link ProductModelClass} types whose top-level product model instances may
 * be activated or disabled.
 */
public interface ActivatableProductModelClass
    extends ProductModelClass {
  /**
   * Activation is asked of the product model upgrade util on each call, not stored on the
   * instance.
   */
  default boolean isActivated() {
    return PCDependencies.getProductModelUpgradeUtil().isActive(this);
  }

  /**
   * The children of this instance that may be activated. Used by the validation rule which ensures
   * that if an instance of the class is <b>NOT ACTIVATED</b>, then none of its child objects can be activated.
   * <p>
   * Implementations with activatable children should override this with a stream of those children.
   */
  default Stream<? extends ActivatableProductModelClass> getChildActivatablePatterns() {
      // With no children, the validation below never reports an issue.
      return Stream.of();
  }

    @Override
    default List<ProductModelVerificationIssue> runClassSpecificValidation() {
        // Only a non-activated parent is checked. An activated parent with inactive children
        // raises nothing.
        if (!isActivated()) {
            final Stream<? extends ActivatableProductModelClass> activatedChildren = getChildActivatablePatterns()
                    .filter(ActivatableProductModelClass::isActivated);
            // Gives one error per activated child.
            return activatedChildren
                    .map(this::createIssueForChild)
                    .collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    default ProductModelVerificationIssue createIssueForChild(ProductModelClass child) {
        // The message takes this pattern's public ID first, then the child's.
        final String issueMessage = new DisplayKey("Java.ValidationError.ProductModel.NonActivatedPatternHasAnActivatedChild").localize(getPublicID(), child.getPublicID());
        // Both objects are attached to the issue, parent first.
        return new ProductModelObjectVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, issueMessage, ImmutableList.of(this, child));
    }
}
