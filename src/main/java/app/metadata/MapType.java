package app.metadata;

/**
 * 描述 TMap在元数据的类型
 */
public class MapType extends FieldType {

    /**
     * 键类型
     */
    public final FieldType keyType;

    /**
     * 值类型
     */
    public final FieldType valueType;

    /**
     * 通过给定键和值的类型描述来构造map类型实例
     *
     * @param typeId
     *            map类型
     * @param keyType
     *            非空的key类型描述
     * @param valueType
     *            非空的值类型描述
     */
    public MapType(byte typeId, FieldType keyType, FieldType valueType) {
        super(typeId);
        // Keys and values are documented as non-null but not checked here; a null is stored as
        // given.
        this.keyType = keyType;
        this.valueType = valueType;
    }

}
