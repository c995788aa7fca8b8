// Stand-in for the application server's class: the lifecycle of a deployed module.
package weblogic.application;

public interface Module {
  void prepare() throws ModuleException;

  void activate();

  void deactivate();

  void unprepare();
}
