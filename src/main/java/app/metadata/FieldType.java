/*
 * Base metadata type for a type byte; the constructor always sets required to false and name to
 * null, so typeId is the only public value.
 */
package app.metadata;

import java.io.Serializable;

public class FieldType implements Serializable {

    public final byte typeId;
    private final String name;
    private final boolean required;

    /**
     * 构造一个给定类型的实例
     *
     * @param aType 类型
     */
    public FieldType(byte aType) {
        this.typeId = aType;
        this.required = false;
        this.name = null;
    }

}
