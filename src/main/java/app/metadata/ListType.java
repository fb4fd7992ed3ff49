package app.metadata;

/**
 * 描述 TList在元数据的类型
 */
public class ListType extends FieldType {

    /**
     * 容器里面元素的类型
     */
    public final FieldType elementType;

    /**
     * 给定集合内对象的类型来构造一个列表实例。
     *
     * @param aType
     *            aType 类型
     * @param aElementType
     *            集合的元素类型
     */
    public ListType(byte aType, FieldType aElementType) {
        super(aType);
        // The element type may itself be a ListType or MapType, describing nested containers.
        this.elementType = aElementType;
    }

}
