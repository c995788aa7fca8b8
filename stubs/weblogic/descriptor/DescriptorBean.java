// Stand-in for the application server's class: a bean of a descriptor tree.
package weblogic.descriptor;

public interface DescriptorBean {
  void addBeanUpdateListener(BeanUpdateListener listener);

  void removeBeanUpdateListener(BeanUpdateListener listener);

  Descriptor getDescriptor();
}
