// Stand-in for the class of the schema library the server ships: loads a compiled type system, handing on to XMLBeans.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeSystem;

public class SchemaTypeSystemImpl extends org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl
  implements SchemaTypeSystem {
  /** Loads the type system whose index.xsb stands beside the given holder class. */
  public SchemaTypeSystemImpl(Class holder) {
    super(holder);
  }
}
