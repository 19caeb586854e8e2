/*
 * Wraps a list of issues and sums their warning and error counts once at construction. It then
 * uses those totals to choose log levels and a localized header. logIssues writes the header at
 * the most severe level present, followed by each issue's console text at that issue's own level.
 * The static counters compute the same sums for a list without building an instance.
 */
package gw.api.productmodel;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.pl.logging.LoggerCategory;

import java.util.List;

/**
 * Class that contains structured verification results specific to the product model.
 */
public class ProductModelVerificationResults {
  private List<ProductModelVerificationIssue> _issues;
  private int _warnings;
  private int _errors;

  public static int countWarnings(List<ProductModelVerificationIssue> issues) {
    int count = 0;
    for (ProductModelVerificationIssue issue : issues) {
      count += issue.getWarnings();
    }

    return count;
  }

  public static int countErrors(List<ProductModelVerificationIssue> issues) {
    int count = 0;
    for (ProductModelVerificationIssue issue : issues) {
      count += issue.getErrors();
    }

    return count;
  }

  public ProductModelVerificationResults(List<ProductModelVerificationIssue> issues) {
    // The list is kept by reference and the totals are fixed here, so issues added to it later are
    // logged but not counted in the header.
    _issues = issues;
    for (ProductModelVerificationIssue issue : issues) {
      _warnings += issue.getWarnings();
      _errors += issue.getErrors();
    }
  }

  public boolean hasIssues() {
    return _issues.size() > 0;
  }

  public boolean hasWarnings() {
    return _warnings > 0;
  }

  public boolean hasErrors() {
    return _errors > 0;
  }

  public void logIssues(String where) {
    if (hasIssues()) {
      if (hasErrors()) {
        LoggerCategory.CONFIG.error(formatHeader(where));
      } else if (hasWarnings()) {
        LoggerCategory.CONFIG.warn(formatHeader(where));
      } else {
        // Reached when issues exist but all report zero warnings and errors, such as INFO-level
        // issues.
        LoggerCategory.CONFIG.info(formatHeader(where));
      }

      for (ProductModelVerificationIssue issue : _issues) {
        if (issue.getErrors() > 0) {
          LoggerCategory.CONFIG.error(issue.formatForConsole());
        } else if (issue.getWarnings() > 0) {
          LoggerCategory.CONFIG.warn(issue.formatForConsole());
        } else {
          LoggerCategory.CONFIG.info(issue.formatForConsole());
        }
      }
    }
  }

  protected String formatHeader(String where) {
    if (_errors != 0 && _warnings != 0) {
      return new DisplayKey("Java.Validation.ProductModel.Main.ErrorsAndWarningsHeader").localize(_errors, _warnings, where);
    } else if (_errors != 0) {
      return new DisplayKey("Java.Validation.ProductModel.Main.ErrorsHeader").localize(_errors, where);
    } else {
      // Also chosen when both totals are zero, so INFO-only results get the warnings header with a
      // count of 0.
      return new DisplayKey("Java.Validation.ProductModel.Main.WarningsHeader").localize(_warnings, where);
    }
  }
}
