// Stand-in for the host platform's Treaty: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class Treaty implements Facultative, RIAgreement {
}
