// Stand-in for the application server's class: a listener or the tree refuses an update.
package weblogic.descriptor;

public class BeanUpdateRejectedException extends Exception {
  public BeanUpdateRejectedException(String message) {
    super(message);
  }
}
