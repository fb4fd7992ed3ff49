/*
 * Field type that also carries a Class, which is fixed at construction.
 */
package app.metadata;

public class ClassField extends FieldType {
    public final Class fieldClass;

    public ClassField(byte type, Class fClass) {
        super(type);
        this.fieldClass = fClass;
    }

}
