// Stand-in for the application server's class: the base of every descriptor bean, with its set flags and parent link.
package weblogic.descriptor.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.Descriptor;
import weblogic.descriptor.DescriptorBean;

public abstract class AbstractDescriptorBean implements DescriptorBean, Serializable {
  private static final ReferenceManager referenceManager = new ReferenceManager();

  private final BitSet setFlags = new BitSet();
  private AbstractDescriptorBean parent;
  private int parentIndex = -1;
  private transient Descriptor descriptor;
  private transient AbstractDescriptorBeanHelper helper;
  private transient List<BeanUpdateListener> listeners = new ArrayList<BeanUpdateListener>();

  public AbstractDescriptorBean() {
  }

  public AbstractDescriptorBean(DescriptorBean parent, int propertyIndex) {
    this.parent = (AbstractDescriptorBean) parent;
    this.parentIndex = propertyIndex;
  }

  public void addBeanUpdateListener(BeanUpdateListener listener) {
    listeners.add(listener);
  }

  public void removeBeanUpdateListener(BeanUpdateListener listener) {
    listeners.remove(listener);
  }

  /** The listeners of this bean, as a copy that a listener may change the original under. */
  public List<BeanUpdateListener> getBeanUpdateListeners() {
    return new ArrayList<BeanUpdateListener>(listeners);
  }

  /** A root bean's own descriptor, made on first use; a child answers its root's. */
  public Descriptor getDescriptor() {
    if (parent != null) {
      return parent.getDescriptor();
    }
    if (descriptor == null) {
      descriptor = new Descriptor(this);
    }
    return descriptor;
  }

  protected void _initializeRootBean(Descriptor descriptor) {
    this.descriptor = descriptor;
  }

  protected boolean _isSet(int propertyIndex) {
    return setFlags.get(propertyIndex);
  }

  protected void _markSet(int propertyIndex, boolean isSet) {
    setFlags.set(propertyIndex, isSet);
  }

  protected void _postSet(int propertyIndex, Object oldValue, Object newValue) {
    _markSet(propertyIndex, true);
  }

  protected void _unSet(int propertyIndex) {
    _markSet(propertyIndex, false);
  }

  protected void _conditionalUnset(boolean unset, int propertyIndex) {
    if (unset) {
      _unSet(propertyIndex);
    }
  }

  public boolean _isAnythingSet() {
    return !setFlags.isEmpty();
  }

  /** Links child under parent at propertyIndex; false when it already is that child. */
  protected boolean _setParent(AbstractDescriptorBean child, AbstractDescriptorBean parent, int propertyIndex) {
    if (child.isChildProperty(parent, propertyIndex)) {
      return false;
    }
    child.parent = parent;
    child.parentIndex = propertyIndex;
    return true;
  }

  public boolean isChildProperty(AbstractDescriptorBean parent, int propertyIndex) {
    return this.parent == parent && parentIndex == propertyIndex;
  }

  protected void _checkIsPotentialChild(Object bean, int propertyIndex) {
    AbstractDescriptorBean child = (AbstractDescriptorBean) bean;
    if (child != null && child.parent != null && child.parent != this) {
      throw new IllegalArgumentException(bean + " belongs to another bean");
    }
  }

  protected void _postCreate(AbstractDescriptorBean bean) {
  }

  protected void _preDestroy(AbstractDescriptorBean bean) {
  }

  /** A destroyed bean no longer belongs to its parent. */
  protected void _markDestroyed(AbstractDescriptorBean bean) {
    bean.parent = null;
    bean.parentIndex = -1;
  }

  protected ReferenceManager _getReferenceManager() {
    return referenceManager;
  }

  public AbstractDescriptorBeanHelper _getHelper() {
    if (helper == null) {
      helper = _createHelper();
    }
    return helper;
  }

  public Object _getKey() {
    return null;
  }

  public boolean _hasKey() {
    return false;
  }

  public void _validate() throws IllegalArgumentException {
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
    return false;
  }

  /** The path of a property from the root element, e.g. url-template-config/url-template/name. */
  protected String _getPropertyXpath(String property) {
    String path = property;
    AbstractDescriptorBean bean = this;
    for (; bean.parent != null; bean = bean.parent) {
      path = bean.parent._getElementName(bean.parentIndex) + "/" + path;
    }
    String root = bean._getSchemaHelper2().getRootElementName();
    return root == null ? path : root + "/" + path;
  }

  protected abstract AbstractDescriptorBeanHelper _createHelper();

  public abstract Munger.SchemaHelper _getSchemaHelper();

  public abstract SchemaHelper _getSchemaHelper2();

  public abstract String _getElementName(int propertyIndex);

  protected abstract String getTargetNamespace();
}
