// Stand-in for the application server's class: a module could not be deployed.
package weblogic.application;

public class ModuleException extends Exception {
  public ModuleException(String message) {
    super(message);
  }
}
