// Stand-in for the application server's class: an accepted update could not be activated.
package weblogic.descriptor;

public class BeanUpdateFailedException extends Exception {
  public BeanUpdateFailedException(String message) {
    super(message);
  }
}
