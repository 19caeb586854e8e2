/*
 * Extends the platform ValidationResult with helpers that record errors and warnings against beans
 * and bean fields, optionally tied to a wizard step. Each of these add methods passes its reason
 * through appendSliceDate. That method adds the slice date when an effective-dated slice sits on a
 * date other than its period's edit effective date. Query helpers extract the reason texts of
 * errors or warnings and detect warnings that an earlier result did not have. addValidations
 * copies a batch of EntityValidation entries in.
 */
package gw.validation;

import entity.EffDated;
import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.locale.DisplayKey;
import gw.api.validation.EntityValidation;
import gw.api.validation.ValidationIssue;
import gw.api.validation.ValidationResult;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.Date;
import java.util.List;

import typekey.ValidationLevel;

public class PCValidationResult extends ValidationResult implements IGosuClassObject {
   static {
     GosuClassPathThing.init();
   }

   /**
    * Records a load/save-level error whose message comes from the Java.Invariant.ErrorMessage
    * display key, filled with the bean's display name (null for a null bean) and the given key.
    */
   public void addInvariantError(final KeyableBean target, final String key) {
     ValidationLevel level = ValidationLevel.TC_LOADSAVE;
     KeyableBean bean = target;
     this.addError(target, level, DisplayKey.get("Java.Invariant.ErrorMessage", bean == null ? (String) null : bean.getDisplayName(), key));
   }

     public void addError(final KeyableBean problematicBean, final ValidationLevel level, final String reason, final String wizardStepId) {
       KeyableBean bean = problematicBean;
       // Passes the bean ID (null for a null bean), no field path, and the level and reason in the
       // error positions of reject, leaving null the two positions that addWarning fills.
       this.reject(bean == null ? (Key) null : bean.getID(), (KeyableBean) null, (String) null, level, this.appendSliceDate(problematicBean, reason), (ValidationLevel) null, (String) null, wizardStepId);
     }

     public void addError( final KeyableBean bean, final ValidationLevel errorLevel, final String errorReason) {
       // Same as the inherited addError, except that the reason may gain a slice date suffix.
       super.addError(bean, errorLevel, this.appendSliceDate(bean, errorReason));
     }

   /**
    * This method also for slices, errors are associated with a bean and a field propertyPath
    */
   public void addFieldError(final KeyableBean problematicBean, final String fieldPath, final ValidationLevel level, final String reason, final String wizardStepId) {
     // Same as the four-argument addError, but with fieldPath filled in, so the error is attached
     // to that property of the bean.
     KeyableBean bean = problematicBean;
     this.reject(bean == null ? (Key) null : bean.getID(), (KeyableBean) null, fieldPath, level, this.appendSliceDate(problematicBean, reason), (ValidationLevel) null, (String) null, wizardStepId);
   }

   public void addWarning(final KeyableBean problematicBean, final ValidationLevel level, final String reason, final String wizardStepId) {
     KeyableBean bean = problematicBean;
     // Level and reason go in the two positions after the error slots, which the error methods
     // leave null, so the issue is recorded as a warning only.
     this.reject(bean == null ? (Key) null : bean.getID(), (KeyableBean) null, (String) null, (ValidationLevel) null, (String) null, level, this.appendSliceDate(problematicBean, reason), wizardStepId);
   }

   /**
    * This method also for slices
    */
   public void addFieldWarning(final KeyableBean problematicBean, final String fieldPath, final ValidationLevel level, final String reason, final String wizardStepId) {
     KeyableBean bean = problematicBean;
     // Field-level counterpart of addWarning, with fieldPath set.
     this.reject(bean == null ? (Key) null : bean.getID(), (KeyableBean) null, fieldPath, (ValidationLevel) null, (String) null, level, this.appendSliceDate(problematicBean, reason), wizardStepId);
   }

   /*******************************************************************************
   Support Methods
   *******************************************************************************/

     /**
      * Appends the slice date in short format to the reason when the bean is an
      * effective-dated slice whose slice date differs from the period's edit
      * effective date.
      */
     public String appendSliceDate(final KeyableBean problematicBean, final String reason) {
       // Only EffDated beans can get a suffix; any other bean, or null, returns reason unchanged.
       // For a slice whose slice date differs from its period's edit effective date, the reason
       // "Missing value" becomes "Missing value (" plus the short-format slice date plus ")".
       // Equal dates, two null dates or a bean that is not a slice leave reason as it is.
       if (problematicBean instanceof EffDated) {
         KeyableBean bean = problematicBean;
         EffDated dated = !(bean instanceof EffDated) && bean != null ? (EffDated) TypeAsTransformer.coerceValue(bean, TypeSystem.getByFullName("entity.EffDated", "_default_"), RuntimeCoercer.instance()) : (EffDated) bean;
         EffDatedBranch branch = dated == null ? (EffDatedBranch) null : dated.getBranchUntyped();
         // The branch is taken as a PolicyPeriod to reach its edit effective date; a null branch
         // leaves that date null.
         PolicyPeriod policyPeriod = !(branch instanceof PolicyPeriod) && branch != null ? (PolicyPeriod) TypeAsTransformer.coerceValue(branch, TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), RuntimeCoercer.instance()) : (PolicyPeriod) branch;
         KeyableBean bean1 = problematicBean;
         EffDated dated1 = !(bean1 instanceof EffDated) && bean1 != null ? (EffDated) TypeAsTransformer.coerceValue(bean1, TypeSystem.getByFullName("entity.EffDated", "_default_"), RuntimeCoercer.instance()) : (EffDated) bean1;
         if (dated1 == null ? false : dated1.isSlice()) {
           PolicyPeriod period = policyPeriod;
           Date date = period == null ? (Date) null : period.getEditEffectiveDate();
           KeyableBean bean2 = problematicBean;
           EffDated dated2 = !(bean2 instanceof EffDated) && bean2 != null ? (EffDated) TypeAsTransformer.coerceValue(bean2, TypeSystem.getByFullName("entity.EffDated", "_default_"), RuntimeCoercer.instance()) : (EffDated) bean2;
           Date date1 = dated2 == null ? (Date) null : dated2.getSliceDate();
           // Null-aware inequality: true when exactly one of the dates is null, or when both are
           // set and not equal.
           if ((date != date1 && (date == null || date1 == null || !date.equals(date1)) ? 1 : 0) != 0) {
             StringBuilder builder = new StringBuilder().append(reason).append(" (");
             KeyableBean bean3 = problematicBean;
             EffDated dated3 = !(bean3 instanceof EffDated) && bean3 != null ? (EffDated) TypeAsTransformer.coerceValue(bean3, TypeSystem.getByFullName("entity.EffDated", "_default_"), RuntimeCoercer.instance()) : (EffDated) bean3;
             Date date2 = dated3 == null ? (Date) null : dated3.getSliceDate();
             String format = "short";
             // A null slice date with a non-null edit date reaches this check and throws
             // NullPointerException instead of formatting.
             if (date2 == null) {
               throw new NullPointerException();
             }
             return builder.append(GWBaseDateCoreEnhancement.format(date2, format)).append(")").toString();
           }
         }
       }
       return reason;
     }

    /**
     * Returns true if this result has warnings whose reasons are not among the
     * warning reasons of priorResult.
     */
     public boolean hasNewWarnings(final PCValidationResult priorResult) {
       // A result without warnings never has new ones, and when there is no prior result every
       // warning counts as new.
       if ((!hasWarnings())) {
         return false;
       }
       if (priorResult == null) {
         return true;
       }
       PCValidationResult result = this;
       List<ValidationIssue> list = result == null ? (List<ValidationIssue>) null : result.getWarnings();
       NewWarningReason newWarningReason = new NewWarningReason();
       if (list == null) {
         throw new NullPointerException();
       }
       // Warnings are compared by reason text only, so a warning with a reason already seen is not
       // new even if it concerns another bean. For example, current reasons A and B against prior
       // reason A give true, because B is missing from the prior result; A against A and B gives
       // false.
       List<String> list2 = CoreIterableEnhancement.map(list, newWarningReason);
       List[] lists = new List[1];
       PCValidationResult result1 = priorResult;
       List<ValidationIssue> list3 = result1 == null ? (List<ValidationIssue>) null : result1.getWarnings();
       PriorWarningReason priorWarningReason = new PriorWarningReason();
       if (list3 == null) {
         throw new NullPointerException();
       }
       lists[0] = CoreIterableEnhancement.map(list3, priorWarningReason);
       final List[] priorWarnings = lists;
       List<String> list1 = list2;
       NotInPrior notInPrior = new NotInPrior(priorWarnings);
       if (list1 == null) {
         throw new NullPointerException();
       }
       return CoreIterableEnhancement.hasMatch(list1, notInPrior);
     }

     /**
      * Maps a warning to its reason, first coercing an element that is not a ValidationIssue; a
      * null element yields null.
      */
     public class NewWarningReason extends Function1 {
       public final Object invoke( final Object warning) {
         Object o = warning;
         ValidationIssue issue = !(o instanceof ValidationIssue) && o != null ? (ValidationIssue) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"), RuntimeCoercer.instance()) : (ValidationIssue) o;
         return issue == null ? (String) null : issue.getReason();
       }
     }

     /**
      * Same mapping as NewWarningReason, applied to the prior result's warnings.
      */
     public class PriorWarningReason extends Function1 {
       public final Object invoke( final Object warning) {
         Object o = warning;
         ValidationIssue issue = !(o instanceof ValidationIssue) && o != null ? (ValidationIssue) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"), RuntimeCoercer.instance()) : (ValidationIssue) o;
         return issue == null ? (String) null : issue.getReason();
       }
     }

     public class NotInPrior extends Function1 {
       private final List[] val$priorWarnings;

       public NotInPrior(List[] lists) {
         super();
         this.val$priorWarnings = lists;
       }

       public final Object invoke( final Object o) {
         String warning = (String) o;
         // Uses List.contains, so a null reason counts as present only if the prior list also
         // holds a null.
         return !this.val$priorWarnings[0].contains(warning);
       }
     }

   /**
    * Returns the reason of each warning in list order, without bean or level details.
    */
   public List<String> getWarningMessagesOnly() {
     PCValidationResult result = this;
     List<ValidationIssue> list = result == null ? (List<ValidationIssue>) null : result.getWarnings();
     WarningMessage warningMessage = new WarningMessage();
     if (list == null) {
       throw new NullPointerException();
     }
     return CoreIterableEnhancement.map(list, warningMessage);
   }

   public class WarningMessage extends Function1 {
     public final Object invoke( final Object warning) {
       Object o = warning;
       ValidationIssue issue = !(o instanceof ValidationIssue) && o != null ? (ValidationIssue) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"), RuntimeCoercer.instance()) : (ValidationIssue) o;
       return issue == null ? (String) null : issue.getReason();
     }
   }

   /**
    * Error counterpart of getWarningMessagesOnly, using the same reason mapping.
    */
   public List<String> getErrorMessagesOnly() {
     PCValidationResult result = this;
     List<ValidationIssue> list = result == null ? (List<ValidationIssue>) null : result.getErrors();
     ErrorMessage errorMessage = new ErrorMessage();
     if (list == null) {
       throw new NullPointerException();
     }
     return CoreIterableEnhancement.map(list, errorMessage);
   }

   public class ErrorMessage extends Function1 {
     public final Object invoke( final Object error) {
       Object o = error;
       ValidationIssue issue = !(o instanceof ValidationIssue) && o != null ? (ValidationIssue) TypeAsTransformer.coerceValue(o, TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"), RuntimeCoercer.instance()) : (ValidationIssue) o;
       return issue == null ? (String) null : issue.getReason();
     }
   }

 public void addValidations( final EntityValidation[] validations) {
   EntityValidation[] validations1 = validations;
   // last is the final index: length 3 gives 2, so index runs 0, 1, 2. An empty array gives -1, so
   // the loop never starts, and a null array is skipped by the guard.
   int last = -1 + (validations1 == null ? -1 : (int) validations1.length);
   int index = -1;
   EntityValidation v = (EntityValidation) null;
   if (validations1 != null) {
     while (index != last) {
       index = index + 1;
       v = validations1[index];
       // Entries go through the inherited add one at a time, in array order.
       this.add(v);
     }
   }
 }

 public IType getIntrinsicType() {
   return GosuRuntimeMethods.getType(this);
 }
}
