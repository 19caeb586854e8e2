/*
 * Turns text typed into a producer code field into a ProducerCode. Null or blank text gives null.
 * Text equal to the current value's string form returns that value unchanged. Any other text goes
 * to a partial-code search that must match exactly one code; zero or several matches throw a
 * UserDisplayableException with "Producer Code" and the text as arguments.
 */
package gw.api.web.product;

import com.elnovio.pc.domain.product.ProducerCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.ProducerCode;

import java.util.Iterator;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

public class ProducerCodePickerUtil {
  public static ProducerCode convertValueFromString( String requestValue, ProducerCode currentModelValue ) {
    if( requestValue == null ) {
      return null;
    }

    // Trimming comes first, so surrounding spaces affect neither the blank check, the comparison
    // with the current value nor the search.
    requestValue = requestValue.trim();
    if( StringUtils.isEmpty( requestValue ) ) {
      return null;
    }

    // ObjectUtils.toString gives "" for a null current value, which never equals the non-empty
    // text, so a null model always triggers a search.
    if( requestValue.equals( ObjectUtils.toString( currentModelValue ) ) ) {
      return currentModelValue;
    }

    ProducerCodeFinder producerCodeFinder = PCDependencies.getProducerCodeFinder();
    // The text goes to findProducerCodesByPartialCode, so it must narrow the search to a single
    // code. Text that matches two codes hits the multiple-match error below.
    Iterator<ProducerCode> producerCodes = producerCodeFinder.findProducerCodesByPartialCode(requestValue).iterator();
    if( !producerCodes.hasNext() ) {
      throw new UserDisplayableException( new DisplayKey( "Java.ProducerCodePickerWidget.Error.NoProducerCode" ),
                                          new Object[] { "Producer Code", requestValue } );
    }

    ProducerCode producerCode = producerCodes.next();
    if( producerCodes.hasNext() ) {
      // More than one producer code matches this partial code
      throw new UserDisplayableException( new DisplayKey( "Java.ProducerCodePickerWidget.Error.MultiProducerCodes" ),
                                          new Object[] { "Producer Code", requestValue } );
    }

    return producerCode;
  }
}
