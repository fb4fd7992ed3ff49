/*
 * Describes one field by its name, type byte and FieldType, and keeps a static registry that maps
 * a Thrift TBase struct class to that struct's field-metadata map.
 */
package app.metadata;

import org.apache.thrift.TBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FieldMetaData implements Serializable {

    public final String fieldName;
    public final byte fieldType;
    public final FieldType valueMetaData;

    /**
     * 结构的map
     */
    private static Map<Class<? extends TBase>, Map<?, FieldMetaData>> structMap = new HashMap<Class<? extends TBase>, Map<?, FieldMetaData>>();

    public FieldMetaData(String name, byte type, FieldType mData) {
        this.fieldName = name;
        this.fieldType = type;
        this.valueMetaData = mData;
    }

    public static void registerStructMap(
            Class<? extends TBase> sClass,
            Map<?, FieldMetaData> map) {
        // put replaces any map already registered for the same class; because the registry is
        // static, it is shared by all callers and is never serialized.
        structMap.put(sClass, map);
    }

}
