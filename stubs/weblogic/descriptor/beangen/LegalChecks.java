// Stand-in for the application server's class: the checks the generated bean setters run.
package weblogic.descriptor.beangen;

public class LegalChecks {
  public static void checkNonEmptyString(String property, String value) {
    if (value == null || value.length() == 0) {
      throw new IllegalArgumentException(property + " must not be empty");
    }
  }

  public static void checkNonNull(String property, Object value) {
    if (value == null) {
      throw new IllegalArgumentException(property + " must not be null");
    }
  }

  public static void checkIsSet(String property, boolean isSet) {
    if (!isSet) {
      throw new IllegalArgumentException(property + " must be set");
    }
  }
}
