/*
 * Helpers for an industry code picker. The two validate methods return a localized error message
 * when a code is unavailable, and null when it is acceptable. findCode resolves typed text to an
 * IndustryCode of the given type, returning null for empty text and throwing a
 * UserDisplayableException with the text when nothing is found.
 */
package gw.api.web.product;

import com.elnovio.pc.domain.product.IndustryCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.IndustryCode;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

import typekey.IndustryCodeType;

public class IndustryCodePickerUtil {

  public static String validateCode(IndustryCode code) {
    // Availability is judged against the system clock's current date and time.
    if (!code.isAvailable(PLDependencies.getSystemClock().getDateTime())) {
      return new DisplayKey("Java.IndustryCodePickerWidget.UnavailableCode").localize();
    }

    return null;
  }

  public static String validateValue(IndustryCode code, String previousCode, Date referenceDate) {
    // A null reference date falls back to the current system time, which matches validateCode.
    Date rDate = referenceDate == null ? PLDependencies.getSystemClock().getDateTime() : referenceDate;
    if (!code.isAvailable(rDate)) {
      // An unavailable code is still accepted when it equals the previous code, so a record can
      // keep the code it already had. With previousCode "1234", an unavailable "1234" returns
      // null, while an unavailable "5678" returns the message.
      if ( previousCode == null || !code.getCode().equals(previousCode)) {
        return new DisplayKey("Java.IndustryCodePickerWidget.UnavailableCode").localize();
      }
    }
    return null;
  }

  public static IndustryCode findCode(String code, IndustryCodeType domain) {
    // Only null or "" short-circuit; whitespace-only text still goes to the finder.
    if (StringUtils.isEmpty(code)) {
      return null;
    }

    IndustryCodeFinder industryCodeFinder = PCDependencies.getIndustryCodeFinder();
    IndustryCode industryCode = industryCodeFinder.findIndustryCodeByCodeAndType(code, domain, false);
    if (industryCode == null) {
      throw new UserDisplayableException(new DisplayKey("Java.IndustryCodePickerWidget.InvalidCode"), new Object[]{code});
    }

    return industryCode;
  }
}
