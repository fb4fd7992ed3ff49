/*
 * Field type that also records a Thrift TBase subclass, which is fixed at construction.
 */
package app.metadata;

import org.apache.thrift.TBase;

public class StructType extends FieldType {

    public final Class<? extends TBase> structClass;

    public StructType(byte type, Class<? extends TBase> sClass) {
        super(type);
        this.structClass = sClass;
    }

}
